/*
 * Shows the level of a tower or a row as a background picture. The picture is picked from five
 * stages by the ratio of level to maximum, then by fraction (1 or 2), then by whether Settings
 * enables animation. It also shows the value and bonus texts with an arrow. initBinding,
 * initFields, initArrow, getImgBack and getImgBang are hooks that TowerRovRightView overrides, so
 * initView and runBangAnim draw into whichever layout is inflated. setModel must follow inflation.
 * runBangAnim plays a shadow frame animation chosen by similar thresholds.
 */
package by.quavovio.freedomorunion.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.databinding.TowerRowLeftBinding;
import by.quavovio.freedomorunion.model.TowerRovModel;
import by.quavovio.freedomorunion.util.Settings;

public class TowerRovLeftView extends RelativeLayout {

    private TowerRowLeftBinding binding;

    protected TowerRovModel model;

    /**
     * The singleton is fetched when the view is built, but isAnim is read fresh on each initView
     * and runBangAnim call.
     */
    private Settings settings = Settings.getInstance();

    public TowerRovLeftView(Context context) {
        super(context);
    }

    public TowerRovLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TowerRovLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TowerRovLeftView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Goes through the overridable initBinding. A subclass that inflates its own layout leaves
        // this class's binding null, so code here should reach views through the hooks.
        initBinding();
    }

    protected void initBinding(){
        binding = TowerRowLeftBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setModel(TowerRovModel model) {
        this.model = model;

        initView();
    }

    /**
     * The 20% threshold is inclusive. With max 50 the threshold is 10.0, so level 10 is tall and 9
     * is not. initView still puts level 10 of 50 in the lowest picture stage, because that stage
     * uses <=.
     */
    public boolean isTowerTall() {
        return model.getLevelValue() >= (model.getMaxValue() * 0.2);
    }

    /**
     * True for any positive level.
     */
    public boolean isRowTall() {
        return model.getLevelValue() > 0;
    }

    /**
     * The arrow goes on the right. A bonus of 0 would show the down arrow because the test is > 0,
     * but initFields hides the bonus text in that case.
     */
    protected void initArrow() {
        binding.txtValueBonus.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                model.getBonusValue() > 0 ? R.drawable.ic_bonus_up : R.drawable.ic_bonus_down, 0);
    }

    protected void initFields() {
        binding.txtValue.setText(model.strLevelValue());
        binding.txtValueBonus.setText(model.strBonusValue());
        // INVISIBLE rather than GONE keeps the text's space in the layout, so neighbouring views
        // do not shift.
        binding.txtValueBonus.setVisibility(model.getBonusValue() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Fields and arrow are drawn first, then the stage picture. Comparisons promote to double.
     * With max 100: value 85 gives stage 5, value 80 gives stage 4 (the upper bounds are
     * inclusive), value 41 gives stage 3, value 20 gives stage 1. Animated pictures use the
     * drawable without the _1 suffix, and static ones use the _1 drawable. A fraction other than 1
     * or 2 matches no branch and leaves the current background unchanged.
     */
    private void initView(){
        final boolean isAnim = settings.isAnim();
        final boolean isTower = model.isTowerRov();

        final int value = model.getLevelValue();
        final int maxValue = model.getMaxValue();
        final int fraction = model.getFraction();

        initFields();
        initArrow();

        if (value > (0.8 * maxValue)) {
            if (!isTower) {
                if (fraction == 1) {
                    if (isAnim) {
                        setImageAnim(R.drawable.rowsouth5left);
                    } else {
                        setImage(R.drawable.rowsouth5left_1);
                    }
                }
                if (fraction == 2) {
                    if (isAnim) {
                        setImageAnim(R.drawable.rownorth5left);
                    } else {
                        setImage(R.drawable.rownorth5left_1);
                    }
                }
            }
            if (isTower) {
                if (fraction == 1) {
                    if (isAnim) {
                        setImageAnim(R.drawable.towersouth5left);
                    } else {
                        setImage(R.drawable.towersouth5left_1);
                    }
                }
                if (fraction == 2) {
                    if (isAnim) {
                        setImageAnim(R.drawable.towernorth5left);
                    } else {
                        setImage(R.drawable.towernorth5left_1);
                    }
                }
            }
        } else if ((value <= (0.8 * maxValue)) && (value > (maxValue * 0.6))) {
            if (!isTower) {
                if (fraction == 1) {
                    if (isAnim) {
                        setImageAnim(R.drawable.rowsouth4left);
                    } else {
                        setImage(R.drawable.rowsouth4left_1);
                    }
                }
                if (fraction == 2) {
                    if (isAnim) {
                        setImageAnim(R.drawable.rownorth4left);
                    } else {
                        setImage(R.drawable.rownorth4left_1);
                    }
                }
            }
            if (isTower) {
                if (fraction == 1) {
                    if (isAnim) {
                        setImageAnim(R.drawable.towersouth4left);
                    } else {
                        setImage(R.drawable.towersouth4left_1);
                    }
                }
                if (fraction == 2) {
                    if (isAnim) {
                        setImageAnim(R.drawable.towernorth4left);
                    } else {
                        setImage(R.drawable.towernorth4left_1);
                    }
                }
            }
        } else if ((value <= (maxValue * 0.6)) && (value > (maxValue * 0.4))) {
            if (!isTower) {
                if (fraction == 1) {
                    if (isAnim) {
                        setImageAnim(R.drawable.rowsouth3left);
                    } else {
                        setImage(R.drawable.rowsouth3left_1);
                    }
                }
                if (fraction == 2) {
                    if (isAnim) {
                        setImageAnim(R.drawable.rownorth3left);
                    } else {
                        setImage(R.drawable.rownorth3left_1);
                    }
                }
            }
            if (isTower) {
                if (fraction == 1) {
                    if (isAnim) {
                        setImageAnim(R.drawable.towersouth3left);
                    } else {
                        setImage(R.drawable.towersouth3left_1);
                    }
                }
                if (fraction == 2) {
                    if (isAnim) {
                        setImageAnim(R.drawable.towernorth3left);
                    } else {
                        setImage(R.drawable.towernorth3left_1);
                    }
                }
            }
        } else if ((value <= (maxValue * 0.4)) && (value > (maxValue * 0.2))) {
            if (!isTower) {
                if (fraction == 1) {
                    if (isAnim) {
                        setImageAnim(R.drawable.rowsouth2left);
                    } else {
                        setImage(R.drawable.rowsouth2left_1);
                    }
                }
                if (fraction == 2) {
                    if (isAnim) {
                        setImageAnim(R.drawable.rownorth2left);
                    } else {
                        setImage(R.drawable.rownorth2left_1);
                    }
                }
            }
            if (isTower) {
                if (fraction == 1) {
                    if (isAnim) {
                        setImageAnim(R.drawable.towersouth2left);
                    } else {
                        setImage(R.drawable.towersouth2left_1);
                    }
                }
                if (fraction == 2) {
                    if (isAnim) {
                        setImageAnim(R.drawable.towernorth2left);
                    } else {
                        setImage(R.drawable.towernorth2left_1);
                    }
                }
            }
        } else if (value <= (maxValue * 0.2)) {
            if (!isTower) {
                if (fraction == 1) {
                    if (isAnim) {
                        setImageAnim(R.drawable.rowsouth1left);
                    } else {
                        setImage(R.drawable.rowsouth1left_1);
                    }
                }
                if (fraction == 2) {
                    if (isAnim) {
                        setImageAnim(R.drawable.rownorth1left);
                    } else {
                        setImage(R.drawable.rownorth1left_1);
                    }
                }
            }
            if (isTower) {
                if (fraction == 1) {
                    if (isAnim) {
                        setImageAnim(R.drawable.towersouth1left);
                    } else {
                        setImage(R.drawable.towersouth1left_1);
                    }
                }
                if (fraction == 2) {
                    if (isAnim) {
                        setImageAnim(R.drawable.towernorth1left);
                    } else {
                        setImage(R.drawable.towernorth1left_1);
                    }
                }
            }
        } else {
            setImage(0);
        }
    }

    protected ImageView getImgBack() {
        return binding.imgBack;
    }

    protected ImageView getImgBang() {
        return binding.imgBang;
    }

    /**
     * Sets a background, not the image source, so it replaces any running frame animation on
     * imgBack.
     */
    private void setImage(int res) {
        getImgBack().setBackgroundResource(res);
    }

    /**
     * The resource has to resolve to an AnimationDrawable, or the cast throws ClassCastException.
     * The animation restarts on every setModel.
     */
    private void setImageAnim(int res) {
        getImgBack().setBackgroundResource(res);

        AnimationDrawable frameAnimation = (AnimationDrawable) getImgBack().getBackground();
        frameAnimation.start();
    }

    /**
     * Does nothing when animation is off. Above 60% a row uses shadow 3 or 2 and a tower uses
     * shadow 2. From 20% to 60% both use shadow 1. At or below 20% a row still gets shadow 1,
     * while a tower gets -1 and its bang image is cleared, e.g. a tower at 15 of 100. Unlike
     * initView, any fraction other than 1 picks the north drawable here.
     */
    public void runBangAnim() {
        if (!settings.isAnim()) {
            return;
        }
        final boolean isTower = model.isTowerRov();

        final int value = model.getLevelValue();
        final int maxValue = model.getMaxValue();
        final int fraction = model.getFraction();

        int res = R.drawable.tower_south_shadow_2;

        if (value > (0.8 * maxValue)) {
            if (!isTower) {
                res = fraction == 1 ? R.drawable.row_south_shadow_3 : R.drawable.row_north_shadow_3;
            } else {
                if (fraction == 1) {
                    res = R.drawable.tower_south_shadow_2;
                } else {
                    res = R.drawable.tower_north_shadow_2;
                }
            }
        } else if ((value <= (0.8 * maxValue)) && (value > (maxValue * 0.6))) {
            if (!isTower) {
                res = fraction == 1 ? R.drawable.row_south_shadow_2 : R.drawable.row_north_shadow_2;
            } else {
                if (fraction == 1) {
                    res = R.drawable.tower_south_shadow_2;
                } else {
                    res = R.drawable.tower_north_shadow_2;
                }
            }
        } else if ((value <= (maxValue * 0.6)) && (value > (maxValue * 0.2))) {
            if (isTower) {
                if (fraction == 1) {
                    res = R.drawable.tower_south_shadow_1;
                } else {
                    res = R.drawable.tower_north_shadow_1;
                }
            } else {
                if (fraction == 1) {
                    res = R.drawable.row_south_shadow_1;
                } else {
                    res = R.drawable.row_north_shadow_1;
                }
            }
        } else if (value <= (maxValue * 0.2)) {
            if (!isTower) {
                res = fraction == 1 ? R.drawable.row_south_shadow_1 : R.drawable.row_north_shadow_1;
            } else {
                res = -1;
            }
        } else {
            res = -1;
        }

        // -1 means no bang animation, only clear the image
        if (res == -1) {
            getImgBang().setImageResource(R.drawable.background_transparent);
        } else {
            startAnimBang(res);
        }
    }

    /**
     * The -1 path in runBangAnim only resets the image, so an earlier bang can remain as the
     * background. This method resets both the image and the background to transparent and stops
     * any view animation before starting the new frames.
     */
    private void startAnimBang(int res) {
        getImgBang().clearAnimation();
        getImgBang().setImageResource(R.drawable.background_transparent);
        getImgBang().setBackgroundResource(R.drawable.background_transparent);

        getImgBang().setBackgroundResource(res);
        // res must name an animation-list drawable for this cast to succeed.
        AnimationDrawable frameAnimation = (AnimationDrawable) getImgBang().getBackground();
        frameAnimation.start();
    }
}

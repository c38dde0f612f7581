/*
 * Shows money, zavod and units, each as a current value, an incoming value and a bonus taken from
 * a ResModel. It draws its bonus arrows on the left side of the text, where ResourseLeftView draws
 * them on the right. The binding is created in onFinishInflate, so XML inflation must happen
 * before setModel or correctionRes. correctionRes updates the model already given to setModel and
 * then redraws every field.
 */
package by.quavovio.freedomorunion.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.databinding.ResImageRigthBinding;
import by.quavovio.freedomorunion.model.ResModel;
import by.quavovio.freedomorunion.net.response.games.CorrectItem;

public class ResourseRightView extends RelativeLayout {

    /**
     * Stays null until onFinishInflate, so calls made before inflation finishes throw
     * NullPointerException.
     */
    private ResImageRigthBinding binding;

    protected ResModel model;

    public ResourseRightView(Context context) {
        super(context);
    }

    public ResourseRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResourseRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        binding = ResImageRigthBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Needs a prior setModel, because it changes the stored model in place through setResourse
     * before redrawing.
     */
    public void correctionRes(CorrectItem item) {
        model.setResourse(item);
        initView();
    }

    public void setModel(ResModel model) {
        this.model = model;

        initView();
    }

    /**
     * Sets the nine texts and then calls initArrow so each bonus icon matches the values just
     * shown.
     */
    protected void initView() {
        binding.txtMoney.setText(model.strMoney());
        binding.txtInMoney.setText(model.strMoneyIn());
        binding.txtInMoneyBonus.setText(model.strMoneyBonus());

        binding.txtZavod.setText(model.strZavod());
        binding.txtInZavod.setText(model.strZavodIn());
        binding.txtInZavodBonus.setText(model.strZavodBonus());

        binding.txtUnits.setText(model.strUnits());
        binding.txtInUnits.setText(model.strUnitsIn());
        binding.txtInUnitsBonus.setText(model.strUnitsBonus());

        initArrow();
    }

    /**
     * The icon goes in the left-hand (first) drawable slot. The test is >= 0, so a zavod bonus of
     * 0 shows ic_bonus_up and -1 shows ic_bonus_down.
     */
    private void initArrow() {
        binding.txtInMoneyBonus.setCompoundDrawablesWithIntrinsicBounds(model.getMoneyBonus() >= 0 ?
                        R.drawable.ic_bonus_money_up : R.drawable.ic_bonus_money_down,
                0, 0, 0);

        binding.txtInZavodBonus.setCompoundDrawablesWithIntrinsicBounds(model.getZavodBonus() >= 0 ?
                        R.drawable.ic_bonus_up : R.drawable.ic_bonus_down,
                0, 0, 0);

        binding.txtInUnitsBonus.setCompoundDrawablesWithIntrinsicBounds(model.getUnitsBonus() >= 0 ?
                        R.drawable.ic_bonus_unit_up : R.drawable.ic_bonus_units_down,
                0, 0, 0);
    }

    /**
     * These return children of binding and are valid only after onFinishInflate.
     */
    public RelativeLayout getRlZavod() {
        return binding.rlZavod;
    }

    public RelativeLayout getRlUnits() {
        return binding.rlUnits;
    }

    public RelativeLayout getRlMoney() {
        return binding.rlMoney;
    }

    public TextView getTxtMoney() {
        return binding.txtMoney;
    }

    public TextView getTxtInMoney() {
        return binding.txtInMoney;
    }

    public TextView getTxtInMoneyBonus() {
        return binding.txtInMoneyBonus;
    }
}

/*
 * Mirrors the tower or row display: it inflates its own layout and overrides the hooks from
 * TowerRovLeftView. The inherited initView, runBangAnim and stage logic therefore draw into this
 * layout. The bonus arrow sits on the left here. The parent's own binding stays null in this
 * subclass, so a parent method that used binding directly would fail here.
 */
package by.quavovio.freedomorunion.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.databinding.TowerRowRigthBinding;

public class TowerRovRightView extends TowerRovLeftView {

    /**
     * Assigned by initBinding, which the parent's onFinishInflate calls after construction.
     */
    private TowerRowRigthBinding binding;

    public TowerRovRightView(Context context) {
        super(context);
    }

    public TowerRovRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TowerRovRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TowerRovRightView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initBinding() {
        binding = TowerRowRigthBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    protected void initFields() {
        binding.txtValue.setText(model.strLevelValue());
        binding.txtValueBonus.setText(model.strBonusValue());

        binding.txtValueBonus.setVisibility(model.getBonusValue() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void initArrow() {
        // The arrow uses the left drawable slot. A zero bonus gives ic_bonus_down, but initFields
        // hides that text anyway.
        binding.txtValueBonus.setCompoundDrawablesWithIntrinsicBounds(model.getBonusValue() > 0 ?
                        R.drawable.ic_bonus_up : R.drawable.ic_bonus_down,
                0, 0, 0);
    }

    /**
     * Redirects all parent picture and animation work to this layout's views.
     */
    @Override
    protected ImageView getImgBack() {
        return binding.imgBack;
    }

    @Override
    protected ImageView getImgBang() {
        return binding.imgBang;
    }
}

/*
 * Shows three resource groups (money, zavod and units) as a current value, an incoming value and a
 * bonus, all read from a ResModel. The child layout is inflated only in onFinishInflate, so this
 * view has to come from XML inflation before setModel or correctionRes is called. setModel stores
 * the model and redraws. correctionRes changes that same model and redraws, so it needs setModel
 * first. The getters hand the inner rows and money texts to callers.
 */
package by.quavovio.freedomorunion.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.databinding.ResImageLeftBinding;
import by.quavovio.freedomorunion.model.ResModel;
import by.quavovio.freedomorunion.net.response.games.CorrectItem;

public class ResourseLeftView extends RelativeLayout {

    /**
     * Null until onFinishInflate runs, so every method below except the constructors throws
     * NullPointerException if it is called earlier.
     */
    private ResImageLeftBinding binding;

    protected ResModel model;

    public ResourseLeftView(Context context) {
        super(context);
    }

    public ResourseLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResourseLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Passing this with attachToParent true adds the inflated rows as children of this layout.
        binding = ResImageLeftBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Applies the correction to the stored model in place and then redraws all nine texts and
     * three arrows; model is null until setModel, which makes this throw.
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
     * Texts are written before initArrow, and each bonus text then gets its arrow from the same
     * model.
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
     * The arrow goes in the right-hand drawable slot. A bonus of zero counts as up because the
     * test is >= 0, so a money bonus of 0 shows ic_bonus_money_up and one of -3 shows
     * ic_bonus_money_down.
     */
    private void initArrow() {
        binding.txtInMoneyBonus.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                model.getMoneyBonus() >= 0 ? R.drawable.ic_bonus_money_up : R.drawable.ic_bonus_money_down, 0);

        binding.txtInZavodBonus.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                model.getZavodBonus() >= 0 ? R.drawable.ic_bonus_up : R.drawable.ic_bonus_down, 0);

        binding.txtInUnitsBonus.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                model.getUnitsBonus() >= 0 ? R.drawable.ic_bonus_unit_up : R.drawable.ic_bonus_units_down, 0);
    }

    /**
     * These getters return children of binding, so they work only after onFinishInflate.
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

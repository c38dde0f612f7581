/*
 * Builds a fixed list of eleven armory categories, each with a title string, a repeating
 * background drawable and a color, and passes it to the view. Selecting a category opens a detail
 * screen with its position and title resource id in a Bundle. Positions 0–2 (hat, uniform, gun)
 * open MainUniformFragment, which MainUniformPresenter reads. Higher positions open CardsFragment.
 * The constructor casts the context to NavigationHandler, so the hosting context must implement it
 * or a ClassCastException is thrown.
 */
package by.quavovio.freedomorunion.fragments.presenters.info;

import android.content.Context;
import android.os.Bundle;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.base.NavigationHandler;
import by.quavovio.freedomorunion.fragments.CardsFragment;
import by.quavovio.freedomorunion.fragments.MainUniformFragment;
import by.quavovio.freedomorunion.fragments.views.info.MainArmoryView;
import by.quavovio.freedomorunion.model.ArmoryItem;
import by.quavovio.freedomorunion.util.game.UniformUtil;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MainArmoryPresenter extends MvpBasePresenter<MainArmoryView> {

    protected Context mContext;
    protected NavigationHandler mNavigationHandler;

    /**
     * onSelectedItem indexes into this list. Before initData it is empty, so a selection at that
     * point throws IndexOutOfBoundsException.
     */
    private List<ArmoryItem> models = new ArrayList<>();

    public MainArmoryPresenter(Context context) {
        this.mContext = context;
        this.mNavigationHandler = (NavigationHandler) context;
    }

    /**
     * Calls UniformUtil.loadBonus before the list is built. The list order fixes the positions
     * that onSelectedItem and MainUniformPresenter depend on.
     */
    public void initData() {
        UniformUtil.getInstance().loadBonus();

        models = new ArrayList<>();

        models.add(new ArmoryItem(R.string.title_pager_hat,
                R.drawable.back_repeat_kepi, R.color.blue_500));

        models.add(new ArmoryItem(R.string.title_pager_uniform,
                R.drawable.back_repeat_uniform, R.color.teal_500));

        models.add(new ArmoryItem(R.string.title_pager_gun,
                R.drawable.back_repeat_pistol, R.color.secondary_text));

        models.add(new ArmoryItem(R.string.title_pager_money,
                R.drawable.back_repeat_money, R.color.greenN));

        models.add(new ArmoryItem(R.string.title_pager_techo,
                R.drawable.back_repeat_techo, R.color.brown));

        models.add(new ArmoryItem(R.string.title_pager_units,
                R.drawable.back_repeat_units, R.color.blueN));

        models.add(new ArmoryItem(R.string.title_pager_res_bon,
                R.drawable.back_repeat_res, R.color.orange));

        models.add(new ArmoryItem(R.string.title_pager_res,
                R.drawable.back_repeat_res, R.color.light_green_500));

        models.add(new ArmoryItem(R.string.title_pager_csa,
                R.drawable.back_repeat_csa,  R.color.redN));

        models.add(new ArmoryItem(R.string.title_pager_usa,
                R.drawable.back_repeat_usa,  R.color.deep_orange_500));

        models.add(new ArmoryItem(R.string.title_pager_neutral,
                R.drawable.back_repeat_csa_usa,  R.color.grey_300));

        if (isViewAttached()) {
            getView().setData(models);
        }
    }

    public void onSelectedItem(int position) {
        Bundle arg = new Bundle();
        arg.putInt(MainUniformPresenter.ARGUMENT_PAGE_NUMBER, position);
        // Stores the string resource id, not the text; MainUniformPresenter resolves it with
        // getString.
        arg.putInt(MainUniformPresenter.ARGUMENT_PAGE_TITLE, models.get(position).getName());
        if (position<3) {
            mNavigationHandler.openFragment(MainUniformFragment.class, true, arg, false);
        } else {
            mNavigationHandler.openFragment(CardsFragment.class, true, arg, false);
        }

    }
}

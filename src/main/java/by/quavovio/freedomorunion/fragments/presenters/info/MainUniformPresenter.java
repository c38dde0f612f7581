/*
 * Reads the page position and title resource id that MainArmoryPresenter put in the Bundle, sets
 * the title, and loads the matching uniform items from UniformUtil for the view.
 */
package by.quavovio.freedomorunion.fragments.presenters.info;

import android.content.Context;
import android.os.Bundle;

import by.quavovio.freedomorunion.fragments.views.info.MainUniformView;
import by.quavovio.freedomorunion.net.response.load.Uniform;
import by.quavovio.freedomorunion.util.Settings;
import by.quavovio.freedomorunion.util.game.UniformUtil;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MainUniformPresenter extends MvpBasePresenter<MainUniformView> {
    /**
     * Bundle keys shared with MainArmoryPresenter, which writes both values.
     */
    public static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";
    public static final String ARGUMENT_PAGE_TITLE = "title";

    protected Context mContext;
    protected Settings settings = Settings.getInstance();
    protected UniformUtil uniformUtil = UniformUtil.getInstance();

    public MainUniformPresenter(Context context) {
        this.mContext = context;
    }

    public void initData(Bundle arg) {
        int position = arg.getInt(ARGUMENT_PAGE_NUMBER);
        String title = mContext.getString(arg.getInt(ARGUMENT_PAGE_TITLE));
        if (isViewAttached()) getView().setTitle(title);

        List<Uniform> list = new ArrayList<>();

        // Position 2 uses the same two combined ranges for every fraction. Positions 0 and 1 use
        // different ranges for fraction 1 and for any other fraction. Any other position leaves
        // the list empty.
        if (position == 2) {
            list = uniformUtil.getBonuses(11, 22);
            list.addAll(uniformUtil.getBonuses(38, 49));
        } else if (settings.getFraction() == 1) {
            if (position == 0) {
                list = uniformUtil.getBonuses(1, 6);
            }
            if (position == 1) {
                list = uniformUtil.getBonuses(22, 30);
            }
        } else {
            if (position == 0) {
                list = uniformUtil.getBonuses(6, 11);
            }
            if (position == 1) {
                list = uniformUtil.getBonuses(30, 38);
            }
        }

        if (isViewAttached()) {
            getView().setData(list, position);
        }
    }

}

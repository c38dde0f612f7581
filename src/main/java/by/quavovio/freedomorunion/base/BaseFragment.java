/*
 * Base for the app's MVP fragments, reaching the host activity through the NavigationHandler that
 * the activity sets after creating or restoring the fragment. View setup runs in a fixed order:
 * initBinding builds the view, then onViewCreated applies the locale, loads data, attaches
 * listeners and schedules hints half a second later. Each resume, and each return through the back
 * stack, reapplies the locale and calls updateView. Hint display goes through the presenter, which
 * must be a BasePresenter, and screen size checks are computed once per instance and cached.
 */
package by.quavovio.freedomorunion.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.activity.GameActivity;
import by.quavovio.freedomorunion.fragments.MainGameFragment;
import by.quavovio.freedomorunion.fragments.presenters.BasePresenter;
import by.quavovio.freedomorunion.util.Settings;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.joanfuentes.hintcase.HintCase;

import java.util.Locale;

public abstract class BaseFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {

    protected NavigationHandler mNavigationHandler;

    protected Toolbar mToolbar;

    public void setNavigationHandler(NavigationHandler navigationHandler) {
        mNavigationHandler = navigationHandler;
    }

    protected Settings settings = Settings.getInstance();
    protected boolean isShowHints = false;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        View rootView = null;
        try {
            // If initBinding throws, the error is logged, the host activity finishes, and null is
            // returned as the view.
            rootView = initBinding();

        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.getMessage(), e);
            getActivity().finish();
        }
        return rootView;
    }

    protected abstract View initBinding();

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setLocale();

        initData();

        initListener();

        startHints();
    }

    protected abstract void initData();

    protected void initListener() {
    }

    protected void startHints() {
        // The 500 ms delay lets the view lay out before hints look up their target views.
        new Handler().postDelayed(this::showHints, 500L);
    }

    protected void showHints() {
    }


    @Override
    public void onResume() {
        super.onResume();
        setLocale();
        updateView();
    }

    protected void updateView() {
    }

    public void update() {
    }

    protected void updateHintToGameBaseScreen() {
        // Works only when this fragment is nested inside a MainGameFragment.
        MainGameFragment mainGameFragment = (MainGameFragment) getParentFragment();
        mainGameFragment.updateShowHints();
    }

    protected void showHint(View targetView, int gravity, int color, HintCase.OnClosedListener listener) {
        P presenter = getPresenter();
        // Hint calls assume the presenter is a BasePresenter; any other presenter type makes the
        // cast throw.
        BasePresenter basePresenter = (BasePresenter) presenter;
        basePresenter.showHint(targetView, gravity, color, listener);
    }

    protected void showCircleHint(View targetView, int gravity, int color, HintCase.OnClosedListener listener) {
        P presenter = getPresenter();
        BasePresenter basePresenter = (BasePresenter) presenter;
        basePresenter.showCircleHint(targetView, gravity, color, listener);
    }

    protected int getNavBarHeight() {
        int result = 0;
        // Reads the platform's navigation bar height resource; returns 0 when the resource is not
        // found.
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    public void showError(String message) {
        if (message == null) return;

        showToast(message);
    }

    public void openGetInfoScreen() {
        Intent intent = new Intent(getActivity(), GameActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("StartCont", false);
        intent.putExtra("auto_load", false);
        intent.putExtra("singleMulti", true);
        mNavigationHandler.openActivity(intent, true);
    }

    public void onClose() {
        // Uses the host activity directly, so it works even before setNavigationHandler has been
        // called.
        NavigationHandler mNavigationHandler = (NavigationHandler) getActivity();
        mNavigationHandler.closeFragment(this);
    }

    protected boolean isNetworkConnected() {
        // Reports connected when no activity is attached; otherwise shows the no-network toast and
        // returns false when there is no active network.
        if (getActivity() != null && !isNetworkConnection()) {
            showToast(getString(R.string.not_found_lan));
            return false;
        }
        return true;
    }

    protected boolean isNetworkConnection() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null;
    }


    public void showToast(String text) {
        mNavigationHandler.showToast(text);
    }

    public void onStopSound() {
    }

    public void showHintInItemPager() {
    }

    protected void setLocale() {
        String valueDef = settings.getLanguage();

        setLocale(valueDef);
    }

    protected void setLocale(String language) {
        settings.restore();

        boolean isDef = false;
        // "def" means follow the device language. The stored value stays "def", so a later change
        // of device language is picked up. Example: stored "def" on a Russian device applies "ru"
        // but saves "def".
        if (language.equals("def")) {
            isDef = true;
            language = Locale.getDefault().getLanguage();
        }

        Locale myLocale = new Locale(language);
        getResources().getConfiguration().locale = myLocale;
        getResources().updateConfiguration(getResources().getConfiguration(), getResources().getDisplayMetrics());

        if (isDef) {
            settings.saveParamsLang("def");
        } else {
            settings.saveParamsLang(language);
        }

    }

    private boolean isTabletModeDetermined = false;
    private boolean isTabletMode = false;
    private boolean isTabletModeDetermined700 = false;
    private boolean isTabletMode700 = false;

    protected boolean isTablet600() {
        if (!isTabletModeDetermined) {
            // True only for a smallest width from 600 up to 699 dp: 650 gives true here and false
            // in isTablet700, while 720 gives the reverse. The first result is cached for the life
            // of this instance.
            boolean c1 = getResources().getConfiguration().smallestScreenWidthDp >= 600;
            boolean c2 = getResources().getConfiguration().smallestScreenWidthDp < 700;
            if (c1 && c2) {
                isTabletMode = true;
            }
            isTabletModeDetermined = true;
        }
        return isTabletMode;
    }

    protected boolean isTablet700() {
        if (!isTabletModeDetermined700) {
            boolean c1700 = getResources().getConfiguration().smallestScreenWidthDp >= 700;
            if (c1700) {
                isTabletMode700 = true;
            }
            isTabletModeDetermined700 = true;
        }
        return isTabletMode700;
    }

    public void setToolbar(final Toolbar toolbar) {
        mToolbar = toolbar;
    }

    //For updates when returning through the Backstack

    public void onResumeFromBackStack() {
        setLocale();
        updateView();
    }

    public void onOpenScreenEvent() {

    }

    /**
     * The name used for this fragment's back stack entry; subclasses may override it, and the
     * default is null.
     */
    public String getPopBakStackTag() {
        return null;
    }

}

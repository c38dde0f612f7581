/*
 * Mosby MvpView through which a presenter delivers loaded information, toggles progress, shows
 * toasts and enables or disables the next button.
 */
package by.quavovio.freedomorunion.fragments.views.info;

import by.quavovio.freedomorunion.net.response.load.Information;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface InformationView extends MvpView {

    void showToast(String message);

    void showProgress(boolean isShow);

    void onLoadInfo(Information information);

    void enableNextBtn(boolean isEnable);
}

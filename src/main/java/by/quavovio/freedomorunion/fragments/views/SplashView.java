/*
 * Mosby MVP view contract for reporting load progress, errors and completion.
 */
package by.quavovio.freedomorunion.fragments.views;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface SplashView extends MvpView {

    void onLoad(int progress);

    void showError(String message);

    void onFinish();
}

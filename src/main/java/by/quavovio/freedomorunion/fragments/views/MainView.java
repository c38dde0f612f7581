/*
 * Mosby MVP view contract for showing an error message and showing hints.
 */
package by.quavovio.freedomorunion.fragments.views;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface MainView extends MvpView {

    void showError(String message);

    void showHints();
}

/*
 * Mosby MvpView letting a presenter fill the screen or show an error text.
 */
package by.quavovio.freedomorunion.fragments.views.game;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface MainGameView extends MvpView {

    void setData();

    void showError(String error);

}

/*
 * Mosby MvpView that receives a left and a right uniform to display.
 */
package by.quavovio.freedomorunion.fragments.views.info;

import by.quavovio.freedomorunion.net.response.load.Uniform;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface ArmoryUniformView extends MvpView {

    void setData(Uniform left, Uniform right);

}

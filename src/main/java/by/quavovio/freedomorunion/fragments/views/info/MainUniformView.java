/*
 * Mosby MvpView that receives a title and the uniforms for one side, given as an integer.
 */
package by.quavovio.freedomorunion.fragments.views.info;

import by.quavovio.freedomorunion.net.response.load.Uniform;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

public interface MainUniformView extends MvpView {

    void setTitle(String name);

    void setData(List<Uniform> uniformList, int side);

}

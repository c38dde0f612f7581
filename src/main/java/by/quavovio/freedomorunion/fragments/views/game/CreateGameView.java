/*
 * Mosby MvpView contract a presenter uses to report errors, supply the avatar list and chosen
 * avatar, and signal load completion.
 */
package by.quavovio.freedomorunion.fragments.views.game;

import by.quavovio.freedomorunion.net.response.load.Battle;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

public interface CreateGameView extends MvpView {

    void showError(String error);

    void initListAvatar(List<Battle> officers);

    void initAvatar(String avatar);

    void finishLoad(boolean success);

}

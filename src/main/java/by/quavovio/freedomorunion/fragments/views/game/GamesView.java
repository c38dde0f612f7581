/*
 * Mosby loading-content-error view for a list of games, adding paging, text errors and a refresh
 * hook.
 */
package by.quavovio.freedomorunion.fragments.views.game;

import by.quavovio.freedomorunion.net.response.games.Game;

import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

import java.util.List;

public interface GamesView extends MvpLceView<List<Game>> {

    void upLastPage();

    void showError(String text);

    void update();
}

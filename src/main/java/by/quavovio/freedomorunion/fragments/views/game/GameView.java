/*
 * Mosby MvpView contract a game presenter drives: it closes or reloads the screen, runs and pauses
 * a turn timer, moves played and escaped cards into zones, and updates avatars, bonuses and click
 * enabling.
 */
package by.quavovio.freedomorunion.fragments.views.game;

import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.net.response.games.Correct;
import by.quavovio.freedomorunion.net.response.games.TurnCard;
import by.quavovio.freedomorunion.views.CardItemView;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface GameView extends MvpView {

    void close();

    void initViews();

    void pauseProgress();

    void finishTime();

    void startProgress();

    void setProgress(int value);

    void updateProgress();

    void endTurnCard(CardItemView trgt, int zone, TurnCard turnCard);

    /**
     * Unlike endTurnCard, this variant also receives the card's model along with the target view
     * and zone.
     */
    void endTurnEscCard(CardModel model, CardItemView trgt, int zone, TurnCard turnCard);

    void showToast(String text);

    void removeBonusEnemy(CardModel res);

    void correctionRes(Correct correct);

    void updateBackCards(CardModel first, CardModel second);

    void updateCards(boolean isplayer, CardModel model);

    void initAvatars(String ava1, String ava2, String ava3, String ava4);

    void setClicker(boolean isEnableClick);

    void updateViews();

    void onReloadGame();

    void btnTag();

    void showLoading(boolean val);
}

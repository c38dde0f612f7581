/*
 * Callback interface taking a card model and a player-turn flag.
 */
package by.quavovio.freedomorunion.intelegent;

import by.quavovio.freedomorunion.model.CardModel;

public interface TurnBotListener {
    void onTurnCard(CardModel model, boolean playerIsTurn);
}

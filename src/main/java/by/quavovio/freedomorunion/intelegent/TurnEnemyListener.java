/*
 * Callback interface that receives a card model together with a TurnCard response object.
 */
package by.quavovio.freedomorunion.intelegent;

import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.net.response.games.TurnCard;

public interface TurnEnemyListener {
    void onFinishTurnEnemy(CardModel model, TurnCard turnCard);
}

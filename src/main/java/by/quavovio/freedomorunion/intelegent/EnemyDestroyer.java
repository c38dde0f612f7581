/*
 * Picks and plays one card for the computer opponent per runTurn call, reading hand, resources and
 * bonus slots from the shared GameUtil singleton. runTurn walks a fixed priority chain: forced
 * escape, card type 9, bonus attacks, blocks of type tries ordered by which enemy resource totals
 * are at or below MAX_BONUS, types 4 and 14, then turnEscape. Each try scans a type's cards
 * through isCorrectCardForTurn, and the chosen card leaves through endTurn in single mode or
 * listenerBot otherwise, with lastCard carrying success between steps.
 */
package by.quavovio.freedomorunion.intelegent;

import android.util.Log;

import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.net.response.games.TurnCard;
import by.quavovio.freedomorunion.util.game.BlockingCard;
import by.quavovio.freedomorunion.util.game.GameUtil;
import by.quavovio.freedomorunion.util.game.SearchEscapeUtil;

import java.util.List;

public class EnemyDestroyer {

    /**
     * Threshold for resource totals (base plus bonus) in runTurn and the size of each bonus-slot
     * group in isTurnAtackBonus.
     */
    protected final int MAX_BONUS = 3;
    protected GameUtil gameUtil = GameUtil.getInstance();
    protected int numberFind;
    /**
     * listener hears about played cards after GameUtil applies them; listenerEsc about escaped
     * cards, with no GameUtil call.
     */
    protected TurnEnemyListener listener;
    protected TurnEnemyListener listenerEsc;
    /**
     * Set by the four-argument constructor; the two-argument one leaves it null and isSingle true,
     * so the bot path is not taken then.
     */
    protected TurnBotListener listenerBot;
    /**
     * Both factions are read once from GameUtil in the constructors.
     */
    protected int fractionEnemy;
    protected int fractionPlayer;
    /**
     * True once a card has been played this turn; every try step checks it, and runTurn returns as
     * soon as it is set.
     */
    protected boolean lastCard;
    protected boolean lastAtlas;
    /**
     * True routes choices through endTurn; false hands them to listenerBot.onTurnCard.
     */
    protected boolean isSingle = true;
    /**
     * Blocks every try step while true; reset to false at the start of runTurn and of each
     * isCorrectCardForTurn scan.
     */
    protected boolean isSecondAgain;

    public EnemyDestroyer(TurnEnemyListener listener, TurnEnemyListener listenerEsc) {
        this.listener = listener;
        this.listenerEsc = listenerEsc;
        this.fractionEnemy = gameUtil.getFractionEnemy();
        this.fractionPlayer = gameUtil.getFractionPlayer();
    }

    public EnemyDestroyer(TurnEnemyListener listener, TurnEnemyListener listenerEsc, TurnBotListener listenerBot, boolean single) {
        this.isSingle = single;
        this.listenerBot = listenerBot;
        this.listener = listener;
        this.listenerEsc = listenerEsc;
        this.fractionEnemy = gameUtil.getFractionEnemy();
        this.fractionPlayer = gameUtil.getFractionPlayer();
    }

    /**
     * With move true, GameUtil applies the card for fractionEnemy before listener is told, so the
     * listener sees the updated state; with move false the card goes to listenerEsc only. The
     * shown callers pass a null TurnCard.
     */
    public void endTurn(final CardModel model, final TurnCard card, boolean move) {
        if (move) {
            gameUtil.turnCard(model, false, fractionEnemy);
            listener.onFinishTurnEnemy(model, card);
        } else {
            listenerEsc.onFinishTurnEnemy(model, card);
        }
    }

    /**
     * When GameUtil demands an escape, the main escape position is looked up, that card is routed
     * with move false, and true tells runTurn to stop; otherwise nothing happens and false is
     * returned.
     */
    protected boolean runEscapeTurn() {
        if (gameUtil.youMustEscape()) {
            numberFind = getPositionEscape(true);
            CardModel model = gameUtil.getCard(numberFind);
            if (isSingle) {
                endTurn(model, null, false);
            } else {
                listenerBot.onTurnCard(model, false);
            }
            return true;
        }
        return false;
    }

    protected int getPositionEscape(boolean isFind) {
        return SearchEscapeUtil.getDestPosition(fractionEnemy, isFind);
    }

    /**
     * Shared try step for one card type: scans only when cards of that type exist, nothing has
     * been played and isSecondAgain is clear. It returns lastCard, so if a card was already played
     * it reports true without scanning.
     */
    protected boolean isTurnBase(int type) {
        if (!gameUtil.isEmptyCardsType(type) && !lastCard && !isSecondAgain) {
            lastCard = isCorrectCardForTurn(type);
        }
        return lastCard;
    }

    protected boolean isTurnAgain() {
        return isTurnBase(9);
    }

    protected boolean isTurnAtackRes() {
        return isTurnBase(4);
    }

    protected boolean isTurnEscapeEnemy() {
        return isTurnBase(14);
    }

    protected void turnEscape() {
        numberFind = getPositionEscape(false);
        // Values below 10 mean discard: the card at that position is flagged as escaped and routed
        // with move false.
        if (numberFind < 10) {
            CardModel model = gameUtil.getCard(numberFind);
            model.setEscape(true);
            if (isSingle) {
                endTurn(model, null, false);
            } else {
                listenerBot.onTurnCard(model, false);
            }
        } else if (numberFind > 9) {
            numberFind = numberFind - 9;
            lastCard = true;
            CardModel model = gameUtil.getCard(numberFind);
            model.setEscape(false);
            if (isSingle) {
                endTurn(model, null, true);
            } else {
                listenerBot.onTurnCard(model, true);
            }
        }
    }

    /**
     * Matches type 12 with bonus slots 6 to 8, type 11 with 3 to 5 and type 10 with 0 to 2, in
     * that order; a slot counts when getIntrandOld is not -1. Example: with only slot 4 occupied,
     * the type-12 loop tries nothing and the type-11 loop scans at i = 4; a failed scan is
     * repeated at each further occupied slot of the group.
     */
    protected boolean isTurnAtackBonus() {
        if (!gameUtil.isEmptyCardsType(12) && !lastCard && !isSecondAgain) {
            for (int i = 6; i < 9; i++) {
                if (gameUtil.getBonusPl(i).getIntrandOld() != -1) {
                    if (!lastCard) {
                        lastCard = isCorrectCardForTurn(12);
                    }
                }
                if (lastCard) {
                    return true;
                }
            }
        }
        if (!gameUtil.isEmptyCardsType(11) && !lastCard && !isSecondAgain) {
            for (int i = 3; i < 6; i++) {
                if (gameUtil.getBonusPl(i).getIntrandOld() != -1) {
                    if (!lastCard) {
                        lastCard = isCorrectCardForTurn(11);
                    }
                }
                if (lastCard) {
                    return true;
                }
            }
        }
        if (!gameUtil.isEmptyCardsType(10) && !lastCard && !isSecondAgain) {
            for (int i = 0; i < MAX_BONUS; i++) {
                if (gameUtil.getBonusPl(i).getIntrandOld() != -1) {
                    if (!lastCard) {
                        lastCard = isCorrectCardForTurn(10);
                    }
                }
                if (lastCard) {
                    return true;
                }
            }
        }
        return false;
    }

    protected boolean isTurnOfficer() {
        return isTurnBase(1);
    }

    protected boolean isTurnZavods() {
        return isTurnBase(2);
    }

    protected boolean isTurnMine() {
        return isTurnBase(5);
    }

    protected boolean isTurnUnits() {
        return isTurnBase(3);
    }

    public void runTurn() {
        lastCard = false;
        lastAtlas = false;
        isSecondAgain = false;
        gameUtil.initMapType();
        if (runEscapeTurn()) return;
        lastCard = isTurnAgain();
        if (lastCard) {
            return;
        }
        lastCard = isTurnAtackBonus();
        if (lastCard) {
            return;
        }
        // First block applies when units plus units bonus is at most MAX_BONUS. Example: units 2
        // and bonus 1 give 3, so isTurnUnits, atackSouthNorth, isTurnMine, isTurnOfficer and
        // isTurnZavods are tried in that order.
        if (gameUtil.getResEnemy().getUnits() + gameUtil.getResEnemy().getUnitsBonus() <= MAX_BONUS) {
            lastCard = isTurnUnits();
            if (lastCard) {
                return;
            }
            lastCard = atackSouthNorth();
            if (lastCard) {
                return;
            }
            lastCard = isTurnMine();
            if (lastCard) {
                return;
            }
            lastCard = isTurnOfficer();
            if (lastCard) {
                return;
            }
            lastCard = isTurnZavods();
            if (lastCard) {
                return;
            }
        }
        // Blocks are not exclusive: one whose tries all fail falls through to the next condition.
        // This one needs units above MAX_BONUS or type-3 cards present, and a money total at most
        // MAX_BONUS; units 3+1 = 4 with money 1+1 = 2 starts with isTurnOfficer.
        if ((gameUtil.getResEnemy().getUnits() + gameUtil.getResEnemy().getUnitsBonus() > MAX_BONUS || !gameUtil.isEmptyCardsType(3)) && (gameUtil.getResEnemy().getMoney() + gameUtil.getResEnemy().getMoneyBonus() <= MAX_BONUS)) {
            lastCard = isTurnOfficer();
            if (lastCard) {
                return;
            }
            lastCard = isTurnMine();
            if (lastCard) {
                return;
            }
            lastCard = atackSouthNorth();
            if (lastCard) {
                return;
            }
            lastCard = isTurnUnits();
            if (lastCard) {
                return;
            }
            lastCard = isTurnZavods();
            if (lastCard) {
                return;
            }
        }
        // Money and units satisfied but zavod total at most MAX_BONUS: isTurnZavods leads.
        if ((gameUtil.getResEnemy().getMoney() + gameUtil.getResEnemy().getMoneyBonus() > MAX_BONUS || !gameUtil.isEmptyCardsType(1)) && (gameUtil.getResEnemy().getUnits() + gameUtil.getResEnemy().getUnitsBonus() > MAX_BONUS || !gameUtil.isEmptyCardsType(3)) && (gameUtil.getResEnemy().getZavod() + gameUtil.getResEnemy().getZavodBonus() <= MAX_BONUS)) {
            lastCard = isTurnZavods();
            if (lastCard) {
                return;
            }
            lastCard = isTurnMine();
            if (lastCard) {
                return;
            }
            lastCard = atackSouthNorth();
            if (lastCard) {
                return;
            }
            lastCard = isTurnUnits();
            if (lastCard) {
                return;
            }
            lastCard = isTurnOfficer();
            if (lastCard) {
                return;
            }
        }
        // All three totals above MAX_BONUS or their types present: atackSouthNorth comes first.
        if ((gameUtil.getResEnemy().getMoney() + gameUtil.getResEnemy().getMoneyBonus() > MAX_BONUS || !gameUtil.isEmptyCardsType(1)) && (gameUtil.getResEnemy().getZavod() + gameUtil.getResEnemy().getZavodBonus() > MAX_BONUS || !gameUtil.isEmptyCardsType(2)) && (gameUtil.getResEnemy().getUnits() + gameUtil.getResEnemy().getUnitsBonus() > MAX_BONUS || !gameUtil.isEmptyCardsType(3))) {
            lastCard = atackSouthNorth();
            if (lastCard) {
                return;
            }
            lastCard = isTurnUnits();
            if (lastCard) {
                return;
            }
            lastCard = isTurnMine();
            if (lastCard) {
                return;
            }
            lastCard = isTurnOfficer();
            if (lastCard) {
                return;
            }
            lastCard = isTurnZavods();
            if (lastCard) {
                return;
            }
        }
        lastCard = isTurnAtackRes();
        if (lastCard) {
            return;
        }
        lastCard = isTurnEscapeEnemy();
        if (lastCard) {
            return;
        }
        // Every success returned above, so lastCard is false here and turnEscape runs as the last
        // resort.
        if (lastCard && !isSecondAgain) {
            return;
        } else {
            turnEscape();
        }
    }

    protected boolean isMapsDeponResObtained(CardModel cardModel) {
        return MapsDeponResObtained.mapsDeponResObtainedAtack(cardModel);
    }

    /**
     * Scans one type's cards from index 0 and plays the first that passes isMapsDeponResObtained
     * and BlockingCard.isCostCorrect, logging its name and intrandOld. Each failing card clears
     * lastCard; when the last one fails, lastAtlas is set and false returned. Example: with three
     * type-3 cards where only the second passes, index 0 fails and index 1 is played. Callers
     * check isEmptyCardsType first, since index 0 is read before any size check.
     */
    public boolean isCorrectCardForTurn(int type) {
        lastAtlas = false;
        isSecondAgain = false;
        final List<CardModel> models = gameUtil.getCardsType(type);
        int findPos = 0;
        do {
            CardModel model = gameUtil.getCardsType(type).get(findPos);
            if (isMapsDeponResObtained(model)) {
                if (BlockingCard.isCostCorrect(model)) {
                    lastCard = true;
                    Log.e("EnemyDestroyer", (model.getName() + " " + model.getIntrandOld()));
                    if (isSingle) {
                        endTurn(model, null, true);
                    } else {
                        listenerBot.onTurnCard(model, true);
                    }
                    return true;
                }
            }
            lastCard = false;
            if (models.size() > findPos + 1) {
                findPos++;
            } else {
                lastAtlas = true;
            }
            if (lastAtlas) {
                return false;
            }
        } while (!lastCard);

        return true;
    }

    /**
     * Tries attack types 6, 7 and 8 in an order set by fractionPlayer: 7, 8, 6 when it is 1,
     * otherwise 6, 8, 7. Each try is skipped once a card is played, and the result is lastCard.
     */
    public boolean atackSouthNorth() {
        if (fractionPlayer == 1) {
            if (!gameUtil.isEmptyCardsType(7) && !lastCard && !isSecondAgain) {
                lastCard = isCorrectCardForTurn(7);
            }
            if (!gameUtil.isEmptyCardsType(8) && !lastCard && !isSecondAgain) {
                lastCard = isCorrectCardForTurn(8);
            }
            if (!gameUtil.isEmptyCardsType(6) && !lastCard && !isSecondAgain) {
                lastCard = isCorrectCardForTurn(6);
            }
        } else {
            if (!gameUtil.isEmptyCardsType(6) && !lastCard && !isSecondAgain) {
                lastCard = isCorrectCardForTurn(6);
            }
            if (!gameUtil.isEmptyCardsType(8) && !lastCard && !isSecondAgain) {
                lastCard = isCorrectCardForTurn(8);

            }
            if (!gameUtil.isEmptyCardsType(7) && !lastCard && !isSecondAgain) {
                lastCard = isCorrectCardForTurn(7);
            }
        }
        return lastCard;
    }

}

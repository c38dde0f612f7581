/*
 * Computer opponent that reuses EnemyDestroyer's turn machinery and flags but changes its
 * policies. Escape positions come from SearchEscapeUtil.getDoerPosition, card eligibility from
 * MapsDeponResObtained.mapsDeponResObtainedDefense, bonus attacks try type 10 first, and runTurn
 * keys its priority blocks on the money, then zavod, then units totals. Both constructors pass
 * straight to the parent.
 */
package by.quavovio.freedomorunion.intelegent;

import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.util.game.SearchEscapeUtil;

public class EnemyDefender extends EnemyDestroyer {

    public EnemyDefender(TurnEnemyListener listener, TurnEnemyListener listenerEsc) {
        super(listener, listenerEsc);
    }

    public EnemyDefender(TurnEnemyListener listener, TurnEnemyListener listenerEsc, TurnBotListener listenerBot, boolean single) {
        super(listener, listenerEsc, listenerBot, single);
    }

    /**
     * Both escape searches, the forced one in runEscapeTurn and the fallback in turnEscape, go
     * through getDoerPosition here.
     */
    @Override
    protected int getPositionEscape(boolean isMain) {
        return SearchEscapeUtil.getDoerPosition(fractionEnemy, isMain);
    }

    @Override
    protected boolean isMapsDeponResObtained(CardModel cardModel) {
        return MapsDeponResObtained.mapsDeponResObtainedDefense(cardModel);
    }

    /**
     * Same slot matching as the parent (type 10 with slots 0 to 2, type 11 with 3 to 5, type 12
     * with 6 to 8, a slot counting when getIntrandOld is not -1), but checked from type 10 upward.
     * Example: with slots 1 and 7 occupied and playable cards of both types, this plays type 10
     * where the parent would play type 12.
     */
    @Override
    protected boolean isTurnAtackBonus() {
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
        return false;
    }

    /**
     * Same skeleton as the parent's runTurn: forced escape, type 9, bonus attacks, four resource
     * blocks, types 4 and 14, then turnEscape; only the block conditions and try orders differ.
     */
    @Override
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
        // Money plus money bonus at most MAX_BONUS: isTurnOfficer leads. Example: money 2 and
        // bonus 1 give 3, so officer, zavods, units and mine are tried; atackSouthNorth is tried
        // only in the fourth block.
        if (gameUtil.getResEnemy().getMoney() + gameUtil.getResEnemy().getMoneyBonus() <= MAX_BONUS) {
            lastCard = isTurnOfficer();
            if (lastCard) {
                return;
            }
            lastCard = isTurnZavods();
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
        }
        // Money satisfied (total above MAX_BONUS or type-1 cards present) and zavod total at most
        // MAX_BONUS: zavods lead. Blocks are not exclusive, so a failing earlier block falls
        // through to here.
        if ((gameUtil.getResEnemy().getMoney() + gameUtil.getResEnemy().getMoneyBonus() > MAX_BONUS || !gameUtil.isEmptyCardsType(1)) && (gameUtil.getResEnemy().getZavod() + gameUtil.getResEnemy().getZavodBonus() <= MAX_BONUS)) {
            lastCard = isTurnZavods();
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
            lastCard = isTurnMine();
            if (lastCard) {
                return;
            }
        }
        // Money and zavod satisfied, units total at most MAX_BONUS: isTurnUnits leads.
        if ((gameUtil.getResEnemy().getMoney() + gameUtil.getResEnemy().getMoneyBonus() > MAX_BONUS || !gameUtil.isEmptyCardsType(1)) && (gameUtil.getResEnemy().getZavod() + gameUtil.getResEnemy().getZavodBonus() > MAX_BONUS || !gameUtil.isEmptyCardsType(2)) && (gameUtil.getResEnemy().getUnits() + gameUtil.getResEnemy().getUnitsBonus() <= MAX_BONUS)) {
            lastCard = isTurnUnits();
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
            lastCard = isTurnMine();
            if (lastCard) {
                return;
            }
        }
        // All three satisfied: atackSouthNorth first, then isTurnMine ahead of officer, zavods and
        // units.
        if ((gameUtil.getResEnemy().getMoney() + gameUtil.getResEnemy().getMoneyBonus() > MAX_BONUS || !gameUtil.isEmptyCardsType(1)) && (gameUtil.getResEnemy().getZavod() + gameUtil.getResEnemy().getZavodBonus() > MAX_BONUS || !gameUtil.isEmptyCardsType(2)) && (gameUtil.getResEnemy().getUnits() + gameUtil.getResEnemy().getUnitsBonus() > MAX_BONUS || !gameUtil.isEmptyCardsType(3))) {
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
            lastCard = isTurnUnits();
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
}

/*
 * Decides whether a card is acceptable to play, with one public entry for defense and one for
 * attack; each returns true to accept and false to reject. Both first apply the same three
 * rejections (two GameUtil checks and isResMinus). They then rank the enemy's money, zavod and
 * units, each plus its bonus, against mMaxBonus into a status from 1 to 4. Finally they branch on
 * the card's getBack_image() value and that status. The two entries differ mainly in the order the
 * resources are ranked and in which card fields each branch tests. All state is read from the
 * shared GameUtil singleton at call time and nothing here writes to it, so results follow whatever
 * game state it holds then.
 */
package by.quavovio.freedomorunion.intelegent;

import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.util.game.BlockingCard;
import by.quavovio.freedomorunion.util.game.GameUtil;

public class MapsDeponResObtained {

    /**
     * Inclusive threshold at or below which an enemy resource (base plus bonus) counts as empty
     * when the status is ranked.
     */
    private static final int mMaxBonus = 3;

    /**
     * Returns false only when some resource fails its test; the resources are checked in the order
     * units, zavod, money. A resource fails when the card's *_in value is negative, the enemy's
     * xIn minus the card's cost still covers that value's magnitude, and xIn minus cost plus *_in
     * plus the enemy's base and bonus totals under 20. Example: unitsIn 10, cost 2, units_in -3,
     * units 4, bonus 1 gives 10 - 2 - 3 + 4 + 1 = 10 < 20 and 8 >= 3, so it returns false. A card
     * with no negative *_in always passes.
     */
    private static  boolean isCheckFullDecrRes(final  CardModel model) {

        if ((gameUtil.getResEnemy().getUnitsIn() - model.getCost_units() + model.getUnits_in() + gameUtil.getResEnemy().getUnits() + gameUtil.getResEnemy().getUnitsBonus() < 20)
                && gameUtil.getResEnemy().getUnitsIn() - model.getCost_units() >= Math.abs(model.getUnits_in()) && model.getUnits_in() < 0) {
            return false;
        }

        if (gameUtil.getResEnemy().getZavodIn() - model.getCost_zavod() + model.getZavod_in() + gameUtil.getResEnemy().getZavod() + gameUtil.getResEnemy().getZavodBonus() < 20
                && gameUtil.getResEnemy().getZavodIn() - model.getCost_zavod() >= Math.abs(model.getZavod_in()) && model.getZavod_in() < 0) {
            return false;
        }

        if (gameUtil.getResEnemy().getMoneyIn() - model.getCost_money() + model.getMoney_in() + gameUtil.getResEnemy().getMoney() + gameUtil.getResEnemy().getMoneyBonus() < 20
                && gameUtil.getResEnemy().getMoneyIn() - model.getCost_money() >= Math.abs(model.getMoney_in()) && model.getMoney_in() < 0) {
            return false;
        }

        return true;
    }

    /**
     * Returns true when a negative *_in value on the card would leave the enemy's base plus bonus
     * for that resource below 2; units, zavod and money are checked in that order. Cards whose
     * getBack_image() is 4 or more are never rejected here. Example: money 2, bonus 0, money_in -1
     * gives 1 < 2, so true; money_in 0 never triggers because the value must be negative.
     */
    private static boolean isResMinus(final CardModel model) {
        if ((gameUtil.getResEnemy().getUnits() + gameUtil.getResEnemy().getUnitsBonus() + model.getUnits_in()) < 2 && model.getUnits_in() < 0 && model.getBack_image() < 4) {
            return true;
        }

        if ((gameUtil.getResEnemy().getZavod() + gameUtil.getResEnemy().getZavodBonus() + model.getZavod_in()) < 2 && model.getZavod_in() < 0 && model.getBack_image() < 4) {
            return true;
        }

        if ((gameUtil.getResEnemy().getMoney() + gameUtil.getResEnemy().getMoneyBonus() + model.getMoney_in()) < 2 && model.getMoney_in() < 0 && model.getBack_image() < 4) {
            return true;
        }

        return false;
    }

    /**
     * Shared singleton read by every method. Because it is static, it is set when the class
     * initializes, before any of the static methods can run, even though it is declared below
     * them.
     */
    private static GameUtil gameUtil = GameUtil.getInstance();

    /**
     * Returns true when the card passes the defense rules. The three early checks reject outright.
     * After that, the status ranked from money, then zavod, then units, together with the
     * getBack_image() switch, picks the test. Back image values outside 1 to 8 fall through to the
     * final false.
     */
    public static boolean mapsDeponResObtainedDefense(final CardModel model) {

        // Rejects the card unless GameUtil.isAllBonusLess accepts it at the card's own
        // getBack_image() level.
        if (!gameUtil.isAllBonusLess(model, false, model.getBack_image())) {
            return false;
        }

        // Any result other than -1 from isEqualsBonusEn rejects the card; only -1 lets it
        // continue.
        if (gameUtil.isEqualsBonusEn(model) != -1) {
            return false;
        }

        if (isResMinus(model)) {
            return false;
        }

        // Each total is the enemy's base value plus its bonus; several back image 5 tests below
        // compare base values only.
        int money = (gameUtil.getResEnemy().getMoney() + gameUtil.getResEnemy().getMoneyBonus());
        int units = (gameUtil.getResEnemy().getUnits() + gameUtil.getResEnemy().getUnitsBonus());
        int zavod = (gameUtil.getResEnemy().getZavod() + gameUtil.getResEnemy().getZavodBonus());

        // Base plus bonus at or under mMaxBonus counts as empty, so 3 is empty and 4 is not.
        boolean isEmptyUnitsDep = (units <= mMaxBonus);
        boolean isEmptyZavodDep = (zavod <= mMaxBonus);

        // Each level is entered only when the previous resource is above mMaxBonus or its card
        // type (1, then 2) is reported empty, and an empty resource at that level sets 2 or 3.
        // Example: money 5, zavod 5, units 2 leaves 1 after the zavod test, then enters the next
        // level and the empty units gives 3, so 2 can be skipped. Reaching the innermost test
        // gives 4 whatever was set before.
        int statusEnemyDeponRes = 1;

        if (money >  mMaxBonus
                || gameUtil.isEmptyCardsType(1)) {
            if (isEmptyZavodDep) {
                statusEnemyDeponRes = 2;
            }

            if (zavod > mMaxBonus
                    || gameUtil.isEmptyCardsType(2)) {
                if (isEmptyUnitsDep) {
                    statusEnemyDeponRes = 3;
                }

                if (units > mMaxBonus
                        || gameUtil.isEmptyCardsType(3)) {
                    statusEnemyDeponRes = 4;
                }
            }
        }

        // True when any of the card's three *_in_en values is negative; several branches then
        // accept the card even with a negative *_in of its own.
        boolean enemyIncrZavod = model.getUnits_in_en() < 0 || model.getMoney_in_en() < 0 || model.getZavod_in_en() < 0;

        // Under back image 1, statuses 1 and 4 only need a non-negative money_in. Status 2 also
        // needs at_def_pl_tow non-negative or at_def_en_tow negative, and status 3 accepts the
        // matching rov fields as further alternatives.
        switch (model.getBack_image()) {
            case 1: {
                switch (statusEnemyDeponRes) {
                    case 1: {
                        if (model.getMoney_in() >= 0) {
                            return true;
                        }
                    } break;
                    case 2: {
                        if ((model.getMoney_in() >= 0 || enemyIncrZavod)
                                && (model.getAt_def_pl_tow() >= 0 || model.getAt_def_en_tow() < 0)) {
                            return true;
                        }
                    } break;
                    case 3: {
                        if ((model.getMoney_in() >= 0 || enemyIncrZavod)
                                && (model.getAt_def_pl_tow() >= 0 || (model.getAt_def_en_tow() < 0)
                                || (model.getAt_def_pl_rov() >= 0) || model.getAt_def_en_rov() < 0)) {
                            return true;
                        }
                    } break;
                    case 4: {
                        if (model.getMoney_in() >= 0) {
                            return true;
                        }
                    } break;
                }

            } break;

            // Back image 2 needs a strictly positive money_in at status 1, so money_in 0 is
            // rejected here though it passes under back image 1.
            case 2: {
                switch (statusEnemyDeponRes) {
                    case 1: {
                        if (model.getMoney_in() > 0) {
                            return true;
                        }
                    } break;
                    case 2: {
                        if ((model.getZavod_in() >= 0 || enemyIncrZavod)
                                && (model.getAt_def_pl_tow() >= 0 || model.getAt_def_en_tow() < 0)) {
                            return true;
                        }
                    } break;
                    // Both the zavod_in and units_in requirements are waived when enemyIncrZavod
                    // holds; the tow or rov alternative must still hold.
                    case 3: {
                        if ((enemyIncrZavod || model.getZavod_in() >= 0)
                                && (enemyIncrZavod || model.getUnits_in() >= 0)
                                && ((model.getAt_def_pl_tow() >= 0)
                                || (model.getAt_def_en_tow() < 0) || (model.getAt_def_pl_rov() >= 0) || model.getAt_def_en_rov() < 0)) {
                            return true;
                        }
                    } break;
                    case 4: {
                        if (model.getZavod_in() >= 0) {
                            return true;
                        }
                    } break;
                }
            } break;

            // Same shape as back image 2, but status 3 tests only units_in, and status 4 accepts
            // on a non-negative units_in.
            case 3: {
                switch (statusEnemyDeponRes) {
                    case 1: {
                        if (model.getMoney_in() > 0) {
                            return true;
                        }
                    } break;
                    case 2: {
                        if ((enemyIncrZavod || model.getZavod_in() >= 0)
                                && (model.getAt_def_pl_tow() >= 0 || model.getAt_def_en_tow() < 0)) {
                            return true;
                        }
                    } break;
                    case 3: {
                        if ((enemyIncrZavod || model.getUnits_in() >= 0) && ((model.getAt_def_pl_tow() >= 0)
                                || (model.getAt_def_en_tow() < 0) || (model.getAt_def_pl_rov() >= 0) || model.getAt_def_en_rov() < 0)) {
                            return true;
                        }
                    } break;
                    case 4: {
                        if (model.getUnits_in() >= 0) {
                            return true;
                        }
                    } break;
                }

            } break;

            // Accepted only when getRow_or_tow() is 2 and GameUtil reports the card's bonus type
            // empty; otherwise break leads to the final false.
            case 4: {
                if (model.getRow_or_tow() == 2 && gameUtil.isEmptyBonusType(model)) {
                    return true;
                } break;
            }

            // Back image 5 runs a list of independent acceptance tests in order; the first match
            // returns true, and the status switch below is reached only if none matches.
            case 5: {
                if (model.getUnits() == -1 && model.getUnits_in() == 15) {
                    // Player units plus bonus above 3, or base units exactly 1, accept this card.
                    if ((gameUtil.getResPlayer().getUnits() +
                            gameUtil.getResPlayer().getUnitsBonus()) > 3 || gameUtil.getResPlayer().getUnits() == 1) {
                        return true;
                    }
                }

                // Compares base units only, without bonuses; the enemy must hold strictly fewer
                // than the player.
                if ((model.getUnits() == -2 || model.getUnits() == -4)
                        && model.getRow_or_tow() == 2 && gameUtil.getResEnemy().getUnits() < gameUtil.getResPlayer().getUnits()) {
                    return true;
                }

                if (model.getUnits() == -3 && model.getRow_or_tow() == 2) {
                    return true;
                }

                // The *_en tests compare against the player's base value: -1 needs more than 1 and
                // -2 needs more than 2. So a player with exactly 2 money passes the -1 test but
                // not the -2 one.
                if (model.getMoey_en() == -1 && gameUtil.getResPlayer().getMoney() > 1) {
                    return true;
                }

                if (model.getMoey_en() == -2 && gameUtil.getResPlayer().getMoney() > 2) {
                    return true;
                }

                if (model.getUnits_en() == -1 && gameUtil.getResPlayer().getUnits() > 1) {
                    return true;
                }

                if (model.getUnits_en() == -2 && gameUtil.getResPlayer().getUnits() > 2) {
                    return true;
                }

                if (model.getZavod_en() == -1 && gameUtil.getResPlayer().getZavod() > 1) {
                    return true;
                }

                if (model.getZavod_en() == -2 && gameUtil.getResPlayer().getZavod() > 2) {
                    return true;
                }

                // With getRow_or_tow() 1, the card is accepted when the GameUtil list for the card
                // type tied to its getAgain() value holds more than 2 cards.
                if (model.getRow_or_tow() == 1 && model.getAgain() == 1 && gameUtil.getCardsType(16).size() > 2) {
                    return true;
                }
                if (model.getRow_or_tow() == 1 && model.getAgain() == 2 && gameUtil.getCardsType(17).size() > 2) {
                    return true;
                }
                if (model.getRow_or_tow() == 1 && model.getAgain() == 2 && gameUtil.getCardsType(18).size() > 2) {
                    return true;
                }

                // Each status also runs the checks of the following ones (fall-through)
                switch (statusEnemyDeponRes) {
                    // Each level's first test needs that status's *_in field to be positive
                    // (money_in, zavod_in, units_in), or any positive units, money or zavod;
                    // failing it returns false at once. When it passes, a non-null getEqualityMine
                    // result decides. A null result falls into the next case, and null after case
                    // 4 leaves the switch and ends in false.
                    case 1: {
                        if (model.getMoney_in() > 0 || model.getUnits() > 0
                                || model.getMoney() > 0 || model.getZavod() > 0) {

                            if (getEqualityMine(model) != null) {
                                return getEqualityMine(model);
                            }
                        } else {
                            return false;
                        }
                    }

                    case 2: {
                        if (model.getZavod_in() > 0 || model.getUnits() > 0
                                || model.getMoney() > 0 || model.getZavod() > 0) {

                            if (getEqualityMine(model) != null) {
                                return getEqualityMine(model);
                            }
                        } else {
                            return false;
                        }
                    }

                    case 3: {
                        if (model.getUnits_in() > 0 || model.getUnits() > 0
                                || model.getMoney() > 0 || model.getZavod() > 0) {

                            if (getEqualityMine(model) != null) {
                                return getEqualityMine(model);
                            }
                        } else {
                            return false;
                        }
                    }

                    // Unlike the levels above, a units_in of exactly 0 passes here.
                    case 4: {
                        if (model.getUnits_in() >= 0 || model.getUnits() > 0
                                || model.getMoney() > 0 || model.getZavod() > 0) {

                            if (getEqualityMine(model) != null) {
                                return getEqualityMine(model);
                            }
                        } else {
                            return false;
                        }
                    }
                }
            } break;

            // Back images 6 to 8 share one test: isCheckFullDecrRes and BlockingCard.isCostCorrect
            // must both pass.
            case 6:
            case 7:
            case 8: {
                {
                    if (isCheckFullDecrRes(model) && BlockingCard.isCostCorrect(model)) {
                        return true;
                    }
                } break;
            }
        }


        return false;
    }

    /**
     * Three-way answer used by back image 5: true accepts, false rejects and null means no
     * decision. Any row_or_tow other than 2 gives true. For row_or_tow 2 it checks money, then
     * zavod, then units. A card value of 1 or 3 rejects when the player's base value is not above
     * the enemy's, 4 accepts at once, and other values move on. Example: money 3 with player money
     * 4 and enemy 2 passes, then zavod 4 returns true. If all three values lie outside 1, 3 and 4,
     * the result is null.
     */
    private static Boolean getEqualityMine(final CardModel model) {
        if (model.getRow_or_tow() == 2) {
            if (model.getMoney() == 3 || model.getMoney() == 1) {
                if (gameUtil.getResPlayer().getMoney() <= gameUtil.getResEnemy().getMoney()) {
                    return false;
                }
            } else if (model.getMoney() == 4) {
                return true;
            }

            if (model.getZavod() == 3 || model.getZavod() == 1) {
                if (gameUtil.getResPlayer().getZavod() <= gameUtil.getResEnemy().getZavod()) {
                    return false;
                }
            } else if (model.getZavod() == 4) {
                return true;
            }

            if (model.getUnits() == 3 || model.getUnits() == 1) {
                if (gameUtil.getResPlayer().getUnits() <= gameUtil.getResEnemy().getUnits()) {
                    return false;
                }
            } else if (model.getUnits() == 4) {
                return true;
            }
            return null;
        }
        return true;
    }

    /**
     * True when isResMinus does not reject the card and isAllBonusLess accepts it at the given
     * level; the attack branches pass the current status as that level.
     */
    private static boolean isNoIncrModel(final CardModel model, final int level) {
        if (!isResMinus(model) && gameUtil.isAllBonusLess(model, false, level)) {
            return true;
        }
        return false;
    }

    /**
     * Attack counterpart of the defense check, with the same three early rejections. Status is
     * ranked from units, then money, then zavod, with card types 3, 1 and 2 letting a level be
     * entered when the resource is not above mMaxBonus. Several branches accept through
     * isNoIncrModel as an alternative.
     */
    public static boolean mapsDeponResObtainedAtack(final CardModel modelAtack) {
        final CardModel model = modelAtack;

        if (!gameUtil.isAllBonusLess(model, false, model.getBack_image())) {
            return false;
        }

        if (gameUtil.isEqualsBonusEn(model) != -1) {
            return false;
        }

        if (isResMinus(model)) {
            return false;
        }

        int money = (gameUtil.getResEnemy().getMoney() + gameUtil.getResEnemy().getMoneyBonus());
        int units = (gameUtil.getResEnemy().getUnits() + gameUtil.getResEnemy().getUnitsBonus());
        int zavod = (gameUtil.getResEnemy().getZavod() + gameUtil.getResEnemy().getZavodBonus());

        boolean isEmptyMoneyDep = (money <= mMaxBonus);
        boolean isEmptyZavodDep = (zavod <= mMaxBonus);

        // Example: units 5, money 2, zavod 2 gives 2. Money is empty, so the result is 2, and it
        // stays 2 while cards of type 1 exist. With money 5 instead, the next level is entered and
        // the empty zavod gives 3.
        int statusEnemyDeponRes = 1;

        // Entered when units are above mMaxBonus or GameUtil reports no cards of type 3; the
        // nested levels repeat this with money and type 1, then zavod and type 2.
        if ((units >  mMaxBonus)
                || gameUtil.isEmptyCardsType(3)) {
            if (isEmptyMoneyDep) {
                statusEnemyDeponRes = 2;
            }
            if (money > mMaxBonus
                    || gameUtil.isEmptyCardsType(1)) {
                if (isEmptyZavodDep) {
                    statusEnemyDeponRes = 3;
                }

                if (zavod > mMaxBonus
                        || gameUtil.isEmptyCardsType(2)) {
                    statusEnemyDeponRes = 4;
                }
            }
        }

        boolean enemyIncrZavod = model.getUnits_in_en() < 0 || model.getMoney_in_en() < 0 || model.getZavod_in_en() < 0;

        switch (model.getBack_image()) {
            case 1: {
                switch (statusEnemyDeponRes) {
                    case 1: {
                        // A card with a negative units_in can still pass here when isNoIncrModel
                        // accepts it at status 1.
                        if (model.getUnits_in() >= 0 || isNoIncrModel(model, statusEnemyDeponRes)) {
                            return true;
                        }
                    } break;
                    case 2: {
                        if ((model.getUnits_in() >= 0 || enemyIncrZavod)
                                && (model.getAt_def_pl_tow() >= 0 || model.getAt_def_en_tow() < 0)) {
                            return true;
                        }
                    } break;
                    case 3: {
                        if ((model.getUnits_in() >= 0 || enemyIncrZavod)
                                && (model.getAt_def_pl_tow() >= 0 || (model.getAt_def_en_tow() < 0)
                                || (model.getAt_def_pl_rov() >= 0) || model.getAt_def_en_rov() < 0)) {
                            return true;
                        }
                    } break;
                    case 4: {
                        if (model.getUnits_in() >= 0 || isNoIncrModel(model, statusEnemyDeponRes)) {
                            return true;
                        }
                    } break;
                }
            } break;

            case 2: {
                switch (statusEnemyDeponRes) {
                    case 1: {
                        // Status 1 under back image 2 needs units_in strictly above 0, unlike back
                        // image 1, where 0 is enough.
                        if (model.getUnits_in() > 0 || isNoIncrModel(model, statusEnemyDeponRes)) {
                            return true;
                        }
                    } break;
                    case 2: {
                        if ((model.getMoney_in() >= 0 || enemyIncrZavod)
                                && (model.getAt_def_pl_tow() >= 0 || model.getAt_def_en_tow() < 0)) {
                            return true;
                        }
                    } break;
                    case 3: {
                        if ((enemyIncrZavod || model.getMoney_in() >= 0)
                                && (enemyIncrZavod || model.getZavod_in() >= 0)
                                && (model.getAt_def_pl_tow() >= 0 || (model.getAt_def_pl_tow() >= 0)
                                || (model.getAt_def_en_tow() < 0) || (model.getAt_def_pl_rov() >= 0) || model.getAt_def_en_rov() < 0)) {
                            return true;
                        }
                    } break;
                    case 4: {
                        if (model.getUnits_in() >= 0 || isNoIncrModel(model, statusEnemyDeponRes)) {
                            return true;
                        }
                    } break;
                }
            } break;

            case 3: {
                switch (statusEnemyDeponRes) {
                    case 1: {
                        // && binds tighter than ||, so this reads units_in > 0 or (atack negative
                        // and isNoIncrModel). A card with non-negative atack can pass only through
                        // a positive units_in.
                        if (model.getUnits_in() > 0 || model.getAtack() < 0 && isNoIncrModel(model, statusEnemyDeponRes)) {
                            return true;
                        }
                    } break;
                    case 2: {
                        if ((enemyIncrZavod || model.getMoney_in() >= 0)
                                && (model.getAt_def_pl_tow() >= 0 || model.getAt_def_en_tow() < 0)) {
                            return true;
                        }
                    } break;
                    case 3: {
                        if ((enemyIncrZavod || model.getZavod_in() >= 0)
                                && (model.getAt_def_pl_tow() >= 0 || (model.getAt_def_en_tow() < 0)
                                || (model.getAt_def_pl_rov() >= 0) || model.getAt_def_en_rov() < 0)) {
                            return true;
                        }
                    } break;
                    case 4: {
                        if (model.getUnits_in() >= 0 || isNoIncrModel(model, statusEnemyDeponRes)) {
                            return true;
                        }
                    } break;
                }
            } break;

            case 4: {
                if (model.getRow_or_tow() == 2 && gameUtil.isEmptyBonusType(model)) {
                    return true;
                } break;
            }

            // Same ordered acceptance tests as the defense version; only the switch below differs,
            // in which *_in field each status checks.
            case 5: {
                if (model.getUnits() == -1 && model.getUnits_in() == 15) {
                    if ((gameUtil.getResPlayer().getUnits()
                            + gameUtil.getResPlayer().getUnitsBonus()) > 3 || gameUtil.getResPlayer().getUnits() == 1) {
                        return true;
                    }
                }

                if ((model.getUnits() == -2 || model.getUnits() == -4)
                        && model.getRow_or_tow() == 2 && gameUtil.getResEnemy().getUnits() < gameUtil.getResPlayer().getUnits()) {
                    return true;
                }

                if (model.getUnits() == -3 && model.getRow_or_tow() == 2) {
                    return true;
                }

                if (model.getMoey_en() == -1 && gameUtil.getResPlayer().getMoney() > 1) {
                    return true;
                }

                if (model.getMoey_en() == -2 && gameUtil.getResPlayer().getMoney() > 2) {
                    return true;
                }

                if (model.getUnits_en() == -1 && gameUtil.getResPlayer().getUnits() > 1) {
                    return true;
                }

                if (model.getUnits_en() == -2 && gameUtil.getResPlayer().getUnits() > 2) {
                    return true;
                }

                if (model.getZavod_en() == -1 && gameUtil.getResPlayer().getZavod() > 1) {
                    return true;
                }

                if (model.getZavod_en() == -2 && gameUtil.getResPlayer().getZavod() > 2) {
                    return true;
                }

                if (model.getRow_or_tow() == 1 && model.getAgain() == 1 && gameUtil.getCardsType(16).size() > 2) {
                    return true;
                }
                if (model.getRow_or_tow() == 1 && model.getAgain() == 2 && gameUtil.getCardsType(17).size() > 2) {
                    return true;
                }
                if (model.getRow_or_tow() == 1 && model.getAgain() == 2 && gameUtil.getCardsType(18).size() > 2) {
                    return true;
                }

                // Each status also runs the checks of the following ones (fall-through)
                switch (statusEnemyDeponRes) {
                    // The per-status fields follow this method's order: units_in at 1, money_in at
                    // 2, zavod_in at 3, and units_in again, allowing 0, at 4.
                    case 1: {
                        if (model.getUnits_in() > 0 || model.getUnits() > 0
                                || model.getMoney() > 0 || model.getZavod() > 0) {

                            if (getEqualityMine(model) != null) {
                                return getEqualityMine(model);
                            }
                        } else {
                            return false;
                        }
                    }

                    case 2: {
                        if (model.getMoney_in() > 0 || model.getUnits() > 0
                                || model.getMoney() > 0 || model.getZavod() > 0) {

                            if (getEqualityMine(model) != null) {
                                return getEqualityMine(model);
                            }
                        } else {
                            return false;
                        }
                    }

                    case 3: {
                        if (model.getZavod_in() > 0 || model.getUnits() > 0
                                || model.getMoney() > 0 || model.getZavod() > 0) {

                            if (getEqualityMine(model) != null) {
                                return getEqualityMine(model);
                            }
                        } else {
                            return false;
                        }
                    }

                    case 4: {
                        if (model.getUnits_in() >= 0 || model.getUnits() > 0
                                || model.getMoney() > 0 || model.getZavod() > 0) {

                            if (getEqualityMine(model) != null) {
                                return getEqualityMine(model);
                            }
                        } else {
                            return false;
                        }
                    }
                }
            } break;

            // Same test as the defense version for back images 6 to 8.
            case 6:
            case 7:
            case 8: {
                {
                    if (isCheckFullDecrRes(model) && BlockingCard.isCostCorrect(model)) {
                        return true;
                    }
                } break;
            }
        }
        // Reached for back image values outside 1 to 8 and for any branch that did not accept.
        return false;
    }
}

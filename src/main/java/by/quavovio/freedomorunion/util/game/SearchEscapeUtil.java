/*
 * Chooses a board position for an automated move by checking a fixed list of priority rules in
 * order and returning the first match. Both public methods read shared game state through the
 * GameUtil singleton: cards in slots 5 to 9 come from getCard, and lists of cards come from
 * getCardsType. Positions of matched cards come from getPositionCardEnemy. A matched own-field
 * slot is returned shifted by 9, so slot i becomes i + 9. When no rule matches, the private
 * validity checks pick a fallback slot.
 */
package by.quavovio.freedomorunion.util.game;

import by.quavovio.freedomorunion.model.CardModel;

public class SearchEscapeUtil {
    /**
     * Captured once when the class loads, so every call reads whichever state the GameUtil
     * singleton holds at that moment.
     */
    private static GameUtil gameUtil = GameUtil.getInstance();

    /**
     * Returns the first rule that matches, so the order of the blocks below is the priority order.
     * level only changes the order of the type 7 and type 6 rules, and onlyField set to true skips
     * the own-field scan.
     */
    public static int getDestPosition(int level, boolean onlyField) {
        // Top rule: a slot from 5 to 9 whose card shares getIntrandOld with any non-null entry of
        // getBonusEn returns that slot number directly. Empty slots are skipped.
        for (int i = 5; i < 10; i++)
            for (CardModel bonus : gameUtil.getBonusEn())
                if (gameUtil.getCard(i) != null && bonus != null)
                        if (gameUtil.getCard(i).getIntrandOld() == bonus.getIntrandOld()) {
                            return i;
                        }

        // A non-empty type 0 list wins outright with the position of its first card, whatever that
        // card's values are. This rule exists only in this method.
        if (!gameUtil.getCardsType(0).isEmpty()) {
            return gameUtil.getPositionCardEnemy(gameUtil
                    .getCardsType(
                            0).get(0));
        }

        // Type 13 works the same way, taking the position of its first card.
        if (!gameUtil.getCardsType(13).isEmpty()) {
            return gameUtil.getPositionCardEnemy(gameUtil
                    .getCardsType(
                            13).get(0));
        }

        // In type 9, only a card with getAgain equal to 2 and getEscape equal to 9 matches, and
        // the first such card is taken.
        if (!gameUtil.getCardsType(9).isEmpty())
            for (int i = 0; i < gameUtil.getCardsType(9).size(); i++)
                if (gameUtil.getCardsType(9).get(i).getAgain() == 2 &&
                        gameUtil.getCardsType(9).get(i).getEscape() == 9) {
                    return gameUtil.getPositionCardEnemy(
                            gameUtil.getCardsType(
                                    9).get(i));
                }

        // Types 3, 2, 1 and 5 are checked in that order. In each, the first card with negative
        // getUnits_in is taken.
        if (!gameUtil.getCardsType(3).isEmpty())
            for (int i = 0; i < gameUtil.getCardsType(3).size(); i++)
                if (gameUtil.getCardsType(3).get(i).getUnits_in() < 0) {
                    return gameUtil.getPositionCardEnemy(
                            gameUtil.getCardsType(
                                    3).get(i));
                }

        if (!gameUtil.getCardsType(2).isEmpty())
            for (int i = 0; i < gameUtil.getCardsType(2).size(); i++)
                if (gameUtil.getCardsType(2).get(i).getUnits_in() < 0) {
                    return gameUtil.getPositionCardEnemy(
                            gameUtil.getCardsType(
                                    2).get(i));
                }

        if (!gameUtil.getCardsType(1).isEmpty())
            for (int i = 0; i < gameUtil.getCardsType(1).size(); i++)
                if (gameUtil.getCardsType(1).get(i).getUnits_in() < 0) {
                    return gameUtil.getPositionCardEnemy(
                            gameUtil.getCardsType(
                                    1).get(i));
                }

        if (!gameUtil.getCardsType(5).isEmpty())
            for (int i = 0; i < gameUtil.getCardsType(5).size(); i++)
                if (gameUtil.getCardsType(5).get(i).getUnits_in() < 0) {
                    return gameUtil.getPositionCardEnemy(
                            gameUtil.getCardsType(
                                    5).get(i));
                }

        // Scans own slots 5 to 9 and returns the slot plus 9, so slot 7 gives 16. A card must pass
        // isCostCorrect and isValid. A card with getBack_image equal to 5 must also pass
        // isValidEquality.
        if (!onlyField) {
            for (int i = 5; i < 10; i++) {
                CardModel field = gameUtil.getCard(i);
                if (BlockingCard.isCostCorrect(field))
                    if (field.getBack_image() == 5) {
                        if (isValidEquality(field) && isValid(field)) {
                            return i + 9;
                        }
                    } else {
                        if (isValid(field)) {
                            return i + 9;
                        }
                    }
            }
        }

        // Type 8 is checked at every level, using the same negative getUnits_in test.
        if (!gameUtil.getCardsType(8).isEmpty())
            for (int i = 0; i < gameUtil.getCardsType(8).size(); i++)
                if (gameUtil.getCardsType(8).get(i).getUnits_in() < 0) {
                    return gameUtil.getPositionCardEnemy(gameUtil
                            .getCardsType(8)
                            .get(i));
                }

        // Level 1 prefers type 7 over type 6, and level 2 reverses that order. Any other level
        // skips both types entirely.
        if (level == 1) {
            if (!gameUtil.getCardsType(7).isEmpty())
                for (int i = 0; i < gameUtil
                        .getCardsType(7).size(); i++)
                    if (gameUtil
                            .getCardsType(7).get(i).getUnits_in() < 0) {
                        return gameUtil.getPositionCardEnemy(gameUtil
                                .getCardsType(7)
                                .get(i));
                    }

            if (!gameUtil.getCardsType(6).isEmpty())
                for (int i = 0; i < gameUtil
                        .getCardsType(6).size(); i++)
                    if (gameUtil
                            .getCardsType(6).get(i).getUnits_in() < 0) {
                        return gameUtil.getPositionCardEnemy(gameUtil
                                .getCardsType(6)
                                .get(i));
                    }
        }

        if (level == 2) {
            if (!gameUtil.getCardsType(6).isEmpty())
                for (int i = 0; i < gameUtil
                        .getCardsType(6).size(); i++)
                    if (gameUtil
                            .getCardsType(6).get(i).getUnits_in() < 0) {
                        return gameUtil.getPositionCardEnemy(gameUtil
                                .getCardsType(6)
                                .get(i));
                    }

            if (!gameUtil.getCardsType(7).isEmpty())
                for (int i = 0; i < gameUtil
                        .getCardsType(7).size(); i++)
                    if (gameUtil
                            .getCardsType(7).get(i).getUnits_in() < 0) {
                        return gameUtil.getPositionCardEnemy(gameUtil
                                .getCardsType(7)
                                .get(i));
                    }
        }

        // Fallback walks from slot 9 down to slot 5 and returns the highest slot whose card is in
        // none of the type 10, 11, 12 or 15 lists.
        for (int i = 9; i > 4; i--)
            if (isValidEnd(gameUtil.getCard(i))) {
                return i;
            }

        // Reached only when all five slots are excluded by isValidEnd.
        return 9;
    }

    /**
     * Same chain as getDestPosition with two differences: there is no type 0 rule, and types 3, 2,
     * 1 and 5 are tested on getMoney_in instead of getUnits_in. The type 8, 7 and 6 rules still
     * test getUnits_in.
     */
    public static int getDoerPosition(int level, boolean onlyField) {
        for (int i = 5; i < 10; i++)
            for (CardModel bonus : gameUtil.getBonusEn())
                if (gameUtil.getCard(i) != null && bonus != null)
                        if (gameUtil.getCard(i).getIntrandOld() == bonus.getIntrandOld()) {
                            return i;
                        }

        if (!gameUtil.getCardsType(13).isEmpty()) {
            return gameUtil.getPositionCardEnemy(gameUtil
                    .getCardsType(
                            13).get(0));
        }

        if (!gameUtil.getCardsType(9).isEmpty())
            for (int i = 0; i < gameUtil.getCardsType(9).size(); i++)
                if (gameUtil.getCardsType(9).get(i).getAgain() == 2 &&
                        gameUtil.getCardsType(9).get(i).getEscape() == 9) {
                    return gameUtil.getPositionCardEnemy(
                            gameUtil.getCardsType(
                                    9).get(i));
                }

        // From here to the own-field scan, money_in replaces units_in. A card with money_in of -1
        // matches, and a card with 0 does not.
        if (!gameUtil.getCardsType(3).isEmpty())
            for (int i = 0; i < gameUtil.getCardsType(3).size(); i++)
                if (gameUtil.getCardsType(3).get(i).getMoney_in() < 0) {
                    return gameUtil.getPositionCardEnemy(
                            gameUtil.getCardsType(
                                    3).get(i));
                }

        if (!gameUtil.getCardsType(2).isEmpty())
            for (int i = 0; i < gameUtil.getCardsType(2).size(); i++)
                if (gameUtil.getCardsType(2).get(i).getMoney_in() < 0) {
                    return gameUtil.getPositionCardEnemy(
                            gameUtil.getCardsType(
                                    2).get(i));
                }

        if (!gameUtil.getCardsType(1).isEmpty())
            for (int i = 0; i < gameUtil.getCardsType(1).size(); i++)
                if (gameUtil.getCardsType(1).get(i).getMoney_in() < 0) {
                    return gameUtil.getPositionCardEnemy(
                            gameUtil.getCardsType(
                                    1).get(i));
                }

        if (!gameUtil.getCardsType(5).isEmpty())
            for (int i = 0; i < gameUtil.getCardsType(5).size(); i++)
                if (gameUtil.getCardsType(5).get(i).getMoney_in() < 0) {
                    return gameUtil.getPositionCardEnemy(
                            gameUtil.getCardsType(
                                    5).get(i));
                }

        // Gives the same i + 9 mapping and the same checks as the scan in getDestPosition.
        if (!onlyField) {
            for (int i = 5; i < 10; i++) {
                CardModel field = gameUtil.getCard(i);
                if (BlockingCard.isCostCorrect(field))
                    if (field.getBack_image() == 5) {
                        if (isValidEquality(field) && isValid(field)) {
                            return i + 9;
                        }
                    } else {
                        if (isValid(field)) {
                            return i + 9;
                        }
                    }
            }
        }

        if (!gameUtil.getCardsType(8).isEmpty())
            for (int i = 0; i < gameUtil.getCardsType(8).size(); i++)
                if (gameUtil.getCardsType(8).get(i).getUnits_in() < 0) {
                    return gameUtil.getPositionCardEnemy(gameUtil
                            .getCardsType(8)
                            .get(i));
                }

        if (level == 1) {
            if (!gameUtil.getCardsType(7).isEmpty())
                for (int i = 0; i < gameUtil
                        .getCardsType(7).size(); i++)
                    if (gameUtil
                            .getCardsType(7).get(i).getUnits_in() < 0) {
                        return gameUtil.getPositionCardEnemy(gameUtil
                                .getCardsType(7)
                                .get(i));
                    }

            if (!gameUtil.getCardsType(6).isEmpty())
                for (int i = 0; i < gameUtil
                        .getCardsType(6).size(); i++)
                    if (gameUtil
                            .getCardsType(6).get(i).getUnits_in() < 0) {
                        return gameUtil.getPositionCardEnemy(gameUtil
                                .getCardsType(6)
                                .get(i));
                    }
        }

        if (level == 2) {
            if (!gameUtil.getCardsType(6).isEmpty())
                for (int i = 0; i < gameUtil
                        .getCardsType(6).size(); i++)
                    if (gameUtil
                            .getCardsType(6).get(i).getUnits_in() < 0) {
                        return gameUtil.getPositionCardEnemy(gameUtil
                                .getCardsType(6)
                                .get(i));
                    }

            if (!gameUtil.getCardsType(7).isEmpty())
                for (int i = 0; i < gameUtil
                        .getCardsType(7).size(); i++)
                    if (gameUtil
                            .getCardsType(7).get(i).getUnits_in() < 0) {
                        return gameUtil.getPositionCardEnemy(gameUtil
                                .getCardsType(7)
                                .get(i));
                    }
        }

        // Gives the same fallback as getDestPosition, scanning 9 down to 5 with a final default of
        // 9.
        for (int i = 9; i > 4; i--)
            if (isValidEnd(gameUtil.getCard(i))) {
                return i;
            }

        return 9;
    }

    /**
     * Returns true when the card appears in none of the type 10, 11, 12 or 15 lists. An empty list
     * counts as no exclusion, so contains is never called on it.
     */
    private static boolean isValidEnd(CardModel field) {
        boolean card_10 = true;
        if (!gameUtil.getCardsType(10).isEmpty()) {
            card_10 = !gameUtil.getCardsType(10).contains(field);
        }

        boolean card_11 = true;
        if (!gameUtil.getCardsType(11).isEmpty()) {
            card_11 = !gameUtil.getCardsType(11).contains(field);
        }

        boolean card_12 = true;
        if (!gameUtil.getCardsType(12).isEmpty()) {
            card_12 = !gameUtil.getCardsType(12).contains(field);
        }

        boolean card_15 = true;
        if (!gameUtil.getCardsType(15).isEmpty()) {
            card_15 = !gameUtil.getCardsType(15).contains(field);
        }

        return card_10 && card_12 && card_11 && card_15;
    }

    /**
     * A slot card passes only if it is absent from the type 10, 11, 12 and 9 lists and its values
     * meet the sign rules below.
     */
    private static boolean isValid(CardModel field) {
        boolean card_10 = true;
        if (!gameUtil.getCardsType(10).isEmpty()) {
            card_10 = !gameUtil.getCardsType(10).contains(field);
        }

        boolean card_11 = true;
        if (!gameUtil.getCardsType(11).isEmpty()) {
            card_11 = !gameUtil.getCardsType(11).contains(field);
        }

        boolean card_12 = true;
        if (!gameUtil.getCardsType(12).isEmpty()) {
            card_12 = !gameUtil.getCardsType(12).contains(field);
        }

        boolean card_9 = true;
        if (!gameUtil.getCardsType(9).isEmpty()) {
            card_9 = !gameUtil.getCardsType(9).contains(field);
        }

        // Requires these values to be zero or more: the card's own incoming and stock values of
        // money, units and zavod, the enemy stocks, and both enemy at_def values. The three enemy
        // incoming values must be zero or less, and getAtack must be zero or less. For example, a
        // card with getUnits_in_en of 2 fails.
        boolean constant = field.getMoney_in() >= 0 && field.getUnits_in() >= 0
                && field.getZavod_in() >= 0
                && field.getMoney() >= 0 && field.getUnits() >= 0 && field.getZavod() >= 0
                && (field.getAt_def_pl_tow() <= 0 || field.getAt_def_pl_tow() >= 0)
                && (field.getAt_def_pl_rov() <= 0 || field.getAt_def_pl_rov() >= 0)
                && field.getAt_def_en_rov() >= 0 && field.getAt_def_en_tow() >= 0
                && field.getMoney_in_en() <= 0 && field.getUnits_in_en() <= 0 && field.getZavod_in_en() <= 0
                && field.getMoey_en() >= 0 && field.getUnits_en() >= 0 && field.getZavod_en() >= 0
                && field.getAtack() <= 0 && card_10 && card_12 && card_11 && card_9;

        return constant;
    }

    /**
     * Rejects only cards whose getRow_or_tow equals 2. The own-field scan applies it only to cards
     * with back image 5.
     */
    private static boolean isValidEquality(CardModel field) {
        boolean constant = field.getRow_or_tow() != 2;

        return constant;
    }
}

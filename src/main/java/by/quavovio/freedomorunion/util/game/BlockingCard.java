/*
 * Greys out and disables the five card views of the player's hand, or restores them, by setting
 * alpha and the active flag together. The views are held in static fields filled by init, which
 * must run before any static method. The cost check enables a card only when each of its three
 * costs fits the matching income value from GameUtil. A separate check applies the same test to
 * the enemy's resources without touching any view.
 */
package by.quavovio.freedomorunion.util.game;

import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.model.ResModel;
import by.quavovio.freedomorunion.views.CardItemView;

public class BlockingCard {
    private static BlockingCard INSTANCE;

    /**
     * Full opacity marks playable cards; aBlock at 0.5f draws blocked cards half-transparent.
     */
    private static float aActive = 1f;
    private static float aBlock = 0.5f;
    private static CardItemView cardItemView1;
    private static CardItemView cardItemView2;
    private static CardItemView cardItemView3;
    private static CardItemView cardItemView4;
    private static CardItemView cardItemView5;

    public static BlockingCard getInstance() {
        if (INSTANCE == null) {
            synchronized (BlockingCard.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BlockingCard();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * An instance method writing static fields, so the last init call sets the views for all
     * callers.
     */
    public void init(CardItemView cardItemView1, CardItemView cardItemView2, CardItemView cardItemView3,
                     CardItemView cardItemView4, CardItemView cardItemView5) {
        BlockingCard.cardItemView1 = cardItemView1;
        BlockingCard.cardItemView2 = cardItemView2;
        BlockingCard.cardItemView3 = cardItemView3;
        BlockingCard.cardItemView4 = cardItemView4;
        BlockingCard.cardItemView5 = cardItemView5;
    }

    //Блокировка игрока
    public static void allBlockingCard() {
        cardItemView1.setAlpha(aBlock);
        cardItemView1.setActive(false);
        cardItemView2.setAlpha(aBlock);
        cardItemView2.setActive(false);
        cardItemView3.setAlpha(aBlock);
        cardItemView3.setActive(false);
        cardItemView4.setAlpha(aBlock);
        cardItemView4.setActive(false);
        cardItemView5.setAlpha(aBlock);
        cardItemView5.setActive(false);
    }

    //Разблокировка игрока
    public static void allUnBlockingCard() {
        cardItemView1.setAlpha(aActive);
        cardItemView1.setActive(true);
        cardItemView2.setAlpha(aActive);
        cardItemView2.setActive(true);
        cardItemView3.setAlpha(aActive);
        cardItemView3.setActive(true);
        cardItemView4.setAlpha(aActive);
        cardItemView4.setActive(true);
        cardItemView5.setAlpha(aActive);
        cardItemView5.setActive(true);
    }

    //Блокировка карт игрока по стоимости
    public static void allReverseBlockingCard() {
        // Each card is judged on its own, so the hand can end up partly blocked.
        blockingCardPlayer(cardItemView1);
        blockingCardPlayer(cardItemView2);
        blockingCardPlayer(cardItemView3);
        blockingCardPlayer(cardItemView4);
        blockingCardPlayer(cardItemView5);
    }

    //Блокировка карты игрока
    public static void blockingCard(CardItemView cardItemView) {
        cardItemView.setAlpha(aBlock);
        cardItemView.setActive(false);
    }

    //Блокировка карты Игрока, если не хватает ресурсов
    public static void blockingCardPlayer(CardItemView cardItemView) {
        // An empty slot with no model keeps its current alpha and active state.
        if (cardItemView.getModel() == null)
            return;
        ResModel myRes = GameUtil.getInstance().getResPlayer();
        // Costs are compared with the income values (MoneyIn, UnitsIn, ZavodIn), not with the
        // stored totals: a money cost of 5 against MoneyIn 4 blocks the card whatever the other
        // two costs are.
        if (cardItemView.getModel().getCost_money() <= myRes.getMoneyIn()) {
            if (cardItemView.getModel().getCost_units() <= myRes.getUnitsIn()) {
                if (cardItemView.getModel().getCost_zavod() <= myRes.getZavodIn()) {
                    cardItemView.setAlpha(aActive);
                    cardItemView.setActive(true);
                } else {
                    cardItemView.setAlpha(aBlock);
                    cardItemView.setActive(false);
                }
            } else {
                cardItemView.setAlpha(aBlock);
                cardItemView.setActive(false);
            }
        } else {
            cardItemView.setAlpha(aBlock);
            cardItemView.setActive(false);
        }
    }

    /**
     * Same three comparisons as blockingCardPlayer, but against the enemy's income values and
     * without changing any view; a null model counts as not affordable.
     */
    public static boolean isCostCorrect(CardModel model) {
        if (model == null)
            return false;
        ResModel myRes = GameUtil.getInstance().getResEnemy();
        return model.getCost_money() <= myRes.getMoneyIn()
                && model.getCost_units() <= myRes.getUnitsIn()
                && model.getCost_zavod() <= myRes.getZavodIn();
    }

}

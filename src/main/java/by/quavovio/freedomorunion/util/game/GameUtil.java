/*
 * Holds the state of one card match and applies played cards to it. The atlas map keeps both hands
 * (positions 0 to 4 player, 5 to 9 enemy), two nine-slot boards hold placed bonus cards, and
 * per-side ResModel and TowerRovModel objects hold resources, tower and robots, while one
 * BonusModel sums board effects. turnCard applies a played card and routes board cards through
 * turnBonus, which rearranges the boards and calls ArMasUPDown before updateElements so totals and
 * display deltas agree; upResourse adds per-turn income. Several methods read board slots without
 * null checks, so initBonus or initBonusDefault must fill them first.
 */
package by.quavovio.freedomorunion.util.game;

import by.quavovio.freedomorunion.model.BonusModel;
import by.quavovio.freedomorunion.model.BonusViewsModel;
import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.model.ResModel;
import by.quavovio.freedomorunion.model.TowerRovModel;
import by.quavovio.freedomorunion.net.response.games.TurnCard;
import by.quavovio.freedomorunion.util.Settings;
import by.quavovio.freedomorunion.views.CardItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Access goes through getInstance, which creates one shared instance lazily under a lock on the
 * class; the constructor is public too, so a separately built object would hold its own
 * independent state.
 */
public class GameUtil {

    /**
     * Created on the first getInstance call and kept for the life of the class.
     */
    private static GameUtil instance;
    /**
     * UP becomes direction +1 and DOWN -1 in updateElements, and the same flag tells ArMasUPDown
     * whether a card's effects are being added to or removed from bonuses.
     */
    public static final boolean UP = true;
    public static final boolean DOWN = false;
    public static final boolean ESCAPE = false;
    public static final boolean WAITING = true;
    /**
     * Set by offClickable (true) and cleared by onClickable (false); read back through
     * isBlockCard.
     */
    private boolean blockCard = false;
    public static final boolean TURN = true;
    /**
     * True is the player's side: isShowAnimPlayer requires it true and isShowAnimEnemy requires it
     * false. initDefault resets it to TURN.
     */
    private boolean whoTurn = TURN;
    private AtlasCards atlasCards;
    private Settings settings;
    /**
     * viewsPlayer and viewsEnemy receive signed display deltas from updateElements and the
     * fraction attack value from turnCard; initDefault swaps in fresh objects.
     */
    private BonusViewsModel viewsPlayer;
    private BonusViewsModel viewsEnemy;
    public final static int PLAYER = -1;
    public final static int BOT = 1;
    public final static int TURN_INT = 0;
    public final static int ESCAPE_INT = 1;
    public final static int BONUS_INT = 2;
    /**
     * Side flags passed as isPlayer or isMy: true acts for the player, false for the enemy.
     */
    public static final boolean TURN_ENEMY = false;
    public static final boolean TURN_PLAYER = true;
    private boolean isBlockAllFirst = false;
    /**
     * Both hands in one map: keys 0 to 4 are the player's cards and 5 to 9 the enemy's, as
     * getCardAtlas, getAtlasPlayer and getAtlasEnemy read them. Card identity throughout is
     * getIntrandOld(), and a value of -1 is treated as an empty card.
     */
    private Map<Integer, CardModel> atlas;
    /**
     * Nine board slots per side in three groups of three: slots 0 to 2 take back image 1, 3 to 5
     * back image 2, and 6 to 8 back image 3, matching the ranges in turnBonus and isAllBonusLess.
     */
    private Map<Integer, CardModel> bonusMapPlayer;
    private Map<Integer, CardModel> bonusMapEnemy;


    // ресурсы
    private TowerRovModel towerPlayer;
    private TowerRovModel towerEnemy;
    /**
     * Loaded from settings in initDefault and exposed through getTowerMax and setTowerMax; none of
     * the rules here read it.
     */
    private int towerMax;

    /**
     * Robots absorb attacks first: when an attack pushes robots below zero, turnCard,
     * turnCardBonus and upResourse set them to zero and take the deficit from the same side's
     * tower.
     */
    private TowerRovModel rovPlayer;
    private TowerRovModel rovEnemy;

    /**
     * Money, zavod and units on a ResModel are per-turn amounts; upResourse adds them plus the
     * bonus to the stock values (MoneyIn, ZavodIn, UnitsIn), and resCostMinus takes card costs out
     * of the stock.
     */
    private ResModel resPlayer;
    private ResModel resEnemy;
    private String namePlayer;
    private String nameEnemy;
    private Long lastTime = 0L;

    private String avatarPlayer; // Свой аватар http  . Для фона
    private String avatarEnemy; // Авва противника для фона

    //Карты
    private CardModel modelTop;
    /**
     * modelTop, modelBack and modelEnemy drive isAgainTurn and isAgainResTurn; a null modelBack
     * switches both to a shorter rule. initDefault clears all three.
     */
    private CardModel modelBack;
    private CardModel modelEnemy;

    // бонусы за ход
    private BonusModel bonuses;
    /**
     * Null makes iParent return true; otherwise iParent compares it with the public id from
     * Settings.
     */
    private String idParent;

    //Turn
    private int turnCount = 0;

    //Settings
    private int fractionPlayer;
    private int fractionEnemy;


    /**
     * Orders cards by ascending getIntrandOld(); hand lists are sorted with it before initMapType
     * files them, so every category list ends up in that order.
     */
    private Comparator compAtlas = (Comparator<CardModel>) (model1, model2) -> Integer.valueOf(model1.getIntrandOld()).compareTo(model2.getIntrandOld());
    /**
     * Category key to card list, rebuilt by initMapType: keys 0 to 15 hold enemy hand cards and 16
     * to 18 player hand cards.
     */
    private HashMap<Integer, List<CardModel>> mapAtlasType;

    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, and the
     * inner test stops a thread that waited on the lock from building a second one.
     */
    public static GameUtil getInstance() {
        if (instance == null) {
            synchronized (GameUtil.class) {
                if (instance == null) {
                    instance = new GameUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Builds empty models and maps; towerMax and the names stay unset until initDefault runs.
     */
    public GameUtil() {
        atlasCards = AtlasCards.getInstance();
        mapAtlasType = new HashMap<>();
        settings = Settings.getInstance();

        viewsPlayer = new BonusViewsModel();
        viewsEnemy = new BonusViewsModel();
        atlas = new HashMap<>();
        bonusMapPlayer = new HashMap<>();
        bonusMapEnemy = new HashMap<>();
        towerPlayer = new TowerRovModel();
        towerEnemy = new TowerRovModel();
        rovPlayer = new TowerRovModel();
        rovEnemy = new TowerRovModel();
        resPlayer = new ResModel();
        resEnemy = new ResModel();
        bonuses = new BonusModel();
    }

    /**
     * Resets per-match state before a new game. The atlas and board maps are cleared in place, but
     * the resource, tower, robot, view and bonus objects are replaced, so references fetched
     * earlier through the getters stop tracking the live state. turnCount, fractions, avatars,
     * blockCard and mapAtlasType keep their values, and the boards stay empty until initBonus or
     * initBonusDefault refills them.
     */
    public void initDefault() {
        whoTurn = TURN;
        towerMax = settings.getTowerMax();
        resPlayer = new ResModel();
        resEnemy = new ResModel();
        namePlayer = "";
        nameEnemy = "";
        lastTime = 0L;

        viewsPlayer = new BonusViewsModel();
        viewsEnemy = new BonusViewsModel();
        bonuses = new BonusModel();

        idParent = null;
        modelTop = null;
        modelBack = null;
        modelEnemy = null;

        isBlockAllFirst = false;

        atlas.clear();
        bonusMapPlayer.clear();
        bonusMapEnemy.clear();

        towerPlayer = new TowerRovModel();
        towerEnemy = new TowerRovModel();
        rovPlayer = new TowerRovModel();
        rovEnemy = new TowerRovModel();

    }

    public boolean isWhoTurn() {
        return whoTurn;
    }

    public void setWhoTurn(boolean whoTurn) {
        this.whoTurn = whoTurn;
    }

    /**
     * Copies the summed bonus totals into the bonus fields of each side's tower, robot and
     * resource models; levels and stocks are not changed.
     */
    public void updateValueBonus() {
        towerPlayer.setBonusValue(bonuses.getFort());
        rovPlayer.setBonusValue(bonuses.getVal());
        towerEnemy.setBonusValue(bonuses.getFortEnemy());
        rovEnemy.setBonusValue(bonuses.getValEnemy());

        // Дополнительно заводы, юниты и деньги на ход
        resPlayer.setMoneyBonus(bonuses.getMoney());
        resPlayer.setZavodBonus(bonuses.getZavod());
        resPlayer.setUnitsBonus(bonuses.getUnits());
        resEnemy.setMoneyBonus(bonuses.getMoneyEnemy());
        resEnemy.setZavodBonus(bonuses.getZavodEnemy());
        resEnemy.setUnitsBonus(bonuses.getUnitsEnemy());
    }

    public void initParentId(String idParent) {
        this.idParent = idParent;
    }

    /**
     * True when no parent id is set or when it equals the public id held by Settings.
     */
    public boolean iParent() {
        if (idParent == null) {
            return true;
        }

        return idParent.equals(settings.getPublicId());
    }

    public BonusModel getBonus() {
        return bonuses;
    }

    public void setBonus(BonusModel bonuses) {
        this.bonuses = bonuses;
    }

    /**
     * True only while the player has a nonzero board attack total and whoTurn is true;
     * isShowAnimEnemy mirrors this for the enemy with whoTurn false.
     */
    public boolean isShowAnimPlayer() {
        if (bonuses.getAtack() != 0 && whoTurn) {
            return true;
        }
        return false;
    }

    public boolean isShowAnimEnemy() {
        if (bonuses.getAtackEnemy() != 0 && !whoTurn) {
            return true;
        }
        return false;
    }

    public CardModel getCardTop() {
        return modelTop;
    }

    public void setCardTop(CardModel model) {
        this.modelTop = model;
    }

    public CardModel getCardBack() {
        return modelBack;
    }

    public void setCardBack(CardModel model) {
        this.modelBack = model;
    }

    public CardModel getCardEnemy() {
        return modelEnemy;
    }

    public void setCardEnemy(CardModel model) {
        this.modelEnemy = model;
    }

    public ResModel getResPlayer() {
        return resPlayer;
    }

    public void setResPlayer(ResModel resPlayer) {
        this.resPlayer = resPlayer;
    }

    public ResModel getResEnemy() {
        return resEnemy;
    }

    public void setResEnemy(ResModel resEnemy) {
        this.resEnemy = resEnemy;
    }

    public TowerRovModel getTowerPlayer() {
        return towerPlayer;
    }

    public void setTowerPlayer(TowerRovModel towerPlayer) {
        this.towerPlayer = towerPlayer;
    }

    public TowerRovModel getTowerEnemy() {
        return towerEnemy;
    }

    public void setTowerEnemy(TowerRovModel towerEnemy) {
        this.towerEnemy = towerEnemy;
    }

    public TowerRovModel getRovPlayer() {
        return rovPlayer;
    }

    public void setRovPlayer(TowerRovModel rovPlayer) {
        this.rovPlayer = rovPlayer;
    }

    public TowerRovModel getRovEnemy() {
        return rovEnemy;
    }

    public void setRovEnemy(TowerRovModel rovEnemy) {
        this.rovEnemy = rovEnemy;
    }

    public void setViewsPlayer(BonusViewsModel viewsPlayer) {
        this.viewsPlayer = viewsPlayer;
    }

    public void setViewsEnemy(BonusViewsModel viewsEnemy) {
        this.viewsEnemy = viewsEnemy;
    }

    public void addItemAtlas(int position, CardModel model) {
        atlas.put(position, model);
    }

    /**
     * Returns null when position is not below the atlas size. With all ten positions 0 to 9
     * filled, positions 0 to 9 resolve and 10 or more give null.
     */
    public CardModel getCard(int position) {
        if (atlas.size() > position) {
            return atlas.get(position);
        }
        return null;
    }

    /**
     * Looks for a card with the same getIntrandOld() in the acting side's hand (positions 0 to 4
     * for the player, 5 to 9 for the enemy) and returns that hand instance, which turnBonus then
     * applies to the board totals.
     */
    public CardModel getCardAtlas(CardModel model, boolean isPlayer) {
        int start;
        int finish;
        if (isPlayer) {
            start = 0;
        } else {
            start = 5;
        }

        if (isPlayer) {
            finish = 5;
        } else {
            finish = 10;
        }

        // Every position in the range must hold a card, since each one is dereferenced without a
        // null check.
        for (int i = start; i < finish; i++) {
            if (model.getIntrandOld() == atlas.get(i).getIntrandOld()) {
                return atlas.get(i);
            }
        }

        // No match in the hand: the caller's own model is returned unchanged.
        return model;
    }

    /**
     * Returns true when the card for the given id is in neither hand yet, and false when any hand
     * position already holds it; getCardNew, getCardEnemyNew and escBackCard loop until it is
     * true, so no card repeats across the ten positions.
     */
    public boolean isEqualsAtlas(int checked) {
        boolean isEmpty = true;

        CardModel checkedCard = getCardRealId(checked);

        for (Map.Entry<Integer, CardModel> entry : atlas.entrySet()) {
            CardModel model = entry.getValue();
            if (model != null && model.getIntrandOld() == checkedCard.getIntrandOld()) {
                // данный ключ есть в массиве
                isEmpty = false;
            }
        }

        return isEmpty;
    }

    public CardModel getCardRealId(int id) {
        return atlasCards.getCardReal(id);
    }

    /**
     * Places the card the caller picked by id, without the duplicate check the random draws
     * perform.
     */
    public CardModel getCardNewBot(int position, int id) {
        CardModel card = atlasCards.getCardReal(id);
        addItemAtlas(position, card);
        return card;
    }

    /**
     * Draws random ids until one is free in both hands, stores that card at position and returns
     * it. The loop only ends once an unused id is drawn.
     */
    public CardModel getCardNew(int position) {
        CardModel card = null;
        Random rand = new Random();
        boolean ok = false;
        do {
            // nextInt(195) gives 0 to 194, so ids run from 1 to 195.
            int value = rand.nextInt(195) + 1;

            ok = isEqualsAtlas(value);
            if (ok) {
                card = atlasCards.getCard(value);
                addItemAtlas(position, card);
            }
        } while (!ok);
        return card;
    }

    /**
     * Same draw as getCardNew, restricted to the id range set in Settings.
     */
    public CardModel getCardEnemyNew(int position) {
        CardModel card = null;
        Random rand = new Random();
        boolean ok = false;
        do {
            // nextInt(max - start) + start covers start inclusive to max exclusive; for example
            // start 10 and max 50 give ids 10 to 49. max must exceed start, since nextInt rejects
            // a bound of zero or below.
            int value = rand.nextInt(settings.getMaxAltlas() - settings.getStartAltlas()) + settings.getStartAltlas();

            ok = isEqualsAtlas(value);
            if (ok) {
                card = atlasCards.getCard(value);
                addItemAtlas(position, card);
            }
        } while (!ok);
        return card;
    }

    /**
     * Puts an empty card in all nine slots of both boards and starts a fresh BonusModel, so the
     * totals match the now empty boards.
     */
    public void initBonus() {
        for (int i = 0; i < 9; i++) {
            addItemBonusPl(i, atlasCards.getEmptyCard());
            addItemBonusEn(i, atlasCards.getEmptyCard());
        }
        bonuses = new BonusModel();
    }

    public void addItemBonusPl(int position, CardModel model) {
        bonusMapPlayer.put(position, model);
    }

    /**
     * Gives a new CardModel instead of null for an unset slot, so callers can read it directly.
     */
    public CardModel getBonusPl(int position) {
        return bonusMapPlayer.get(position) != null ? bonusMapPlayer.get(position) : new CardModel();
    }

    /**
     * Returns true when no player slot holds the id and false as soon as one does.
     */
    public boolean isEqualsBonusPl(int checked) {
        // isEmpty - нет
        boolean isEmpty = true;

        for (Map.Entry<Integer, CardModel> entry : bonusMapPlayer.entrySet()) {
            CardModel model = entry.getValue();
            if (model != null && model.getIntrandOld() == checked) {
                // данный ключ есть в массиве
                return false;
            }
        }

        return isEmpty;
    }

    /**
     * Lists slots 0 to 8 in order; unset slots come through as null.
     */
    public List<CardModel> getBonusPl() {
        List<CardModel> list = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            CardModel card = bonusMapPlayer.get(i);
            list.add(card);
        }
        return list;
    }

    /**
     * Takes the player's card off the board: ArMasUPDown with DOWN runs first, so updateElements
     * copies totals that already exclude the card, then the slot gets the empty card.
     */
    public void removeBonus(CardModel model, int position) {
        bonuses.ArMasUPDown(DOWN, model, TURN_PLAYER);
        updateElements(TURN_PLAYER, DOWN, model);
        bonusMapPlayer.put(position, atlasCards.getEmptyCard());
    }

    /**
     * Enemy version of removeBonus; the slot is looked up by the card's id because the caller
     * passes no position.
     */
    public void removeBonusEnemy(CardModel model) {
        bonuses.ArMasUPDown(DOWN, model, TURN_ENEMY);
        updateElements(TURN_ENEMY, DOWN, model);

        // Нужно найти позицию удаленной карты из списка у противника
        int j = 0;
        // If no enemy slot holds the id, j stays 0 and slot 0 is emptied. Each slot value must be
        // set, as the loop reads it directly.
        for (Map.Entry<Integer, CardModel> entry : bonusMapEnemy.entrySet()) {
            if (entry.getValue().getIntrandOld() == model.getIntrandOld()) {
                j = entry.getKey();
                break;
            }
        }

        bonusMapEnemy.put(j, atlasCards.getEmptyCard());
    }

    public List<CardModel> getBonusEn() {
        List<CardModel> list = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            CardModel card = bonusMapEnemy.get(i);
            list.add(card);
        }
        return list;
    }

    public void addItemBonusEn(int position, CardModel model) {
        bonusMapEnemy.put(position, model);
    }

    public CardModel getBonusEn(int position) {
        return bonusMapEnemy.get(position) != null ? bonusMapEnemy.get(position) : new CardModel();
    }

    public boolean isEqualsBonusEn(int checked) {
        // isEmpty - нет
        boolean isEmpty = true;

        for (Map.Entry<Integer, CardModel> entry : bonusMapEnemy.entrySet()) {
            CardModel model = entry.getValue();
            if (model != null && model.getIntrandOld() == checked) {
                // данный ключ есть в массиве
                return false;
            }
        }

        return isEmpty;
    }

    /**
     * Puts the card with id old onto a board slot and adds its effects to bonuses.
     */
    public void setBonus(int item, int old, boolean isPlayer) {
        // Id 196 is ignored and nothing changes.
        if (old == 196) {
            return;
        }
        CardModel model = atlasCards.getCardReal(old);
        if (isPlayer) {
            bonusMapPlayer.put(item, model);
        } else {
            // Enemy slots arrive offset by nine: item 12 lands in enemy slot 3. Player items are
            // used as given.
            bonusMapEnemy.put(item - 9, model);
        }

        // Only the BonusModel totals change here; updateElements is not called, so the ResModel
        // and tower or robot bonus fields keep their old values until updateValueBonus or
        // updateElements refreshes them.
        bonuses.ArMasUPDown(UP, model, isPlayer);
    }

    /**
     * Collects ids of enemy board cards with a negative income field in a resource the enemy is
     * short of: its per-turn amount plus bonus is below 2 and its stock is under a limit (units
     * 30, money 20, zavod 20).
     */
    public List<Integer> getCardsEnemyForEscape() {
        Set<Integer> list = new HashSet<>();

        // Per-turn amount plus board bonus for each resource, computed once before the loop.
        int unitsEscape = getResEnemy().getUnits() + getResEnemy().getUnitsBonus();
        int techEscape = getResEnemy().getZavod() + getResEnemy().getZavodBonus();
        int moneyEscape = getResEnemy().getMoney() + getResEnemy().getMoneyBonus();

        for (CardModel model : bonusMapEnemy.values()) {
            if (model == null || model.isEmptyCard()) {
                continue;
            }

            // Example: units 1 plus bonus 0 is 1, the card has units_in -1 and the stock is 25, so
            // the id is added and that card's money and zavod checks are skipped.
            if (unitsEscape < 2 && model.getUnits_in() < 0 && getResEnemy().getUnitsIn() < 30) {
                list.add(model.getIntrandOld());
                continue;
            }

            if (moneyEscape < 2 && model.getMoney_in() < 0 && getResEnemy().getMoneyIn() < 20) {
                list.add(model.getIntrandOld());
                continue;
            }

            if (techEscape < 2 && model.getZavod_in() < 0 && getResEnemy().getZavodIn() < 20) {
                list.add(model.getIntrandOld());
            }
        }

        // The set drops repeated ids; its order is not defined, so neither is the returned list's.
        return new ArrayList<Integer>(list);
    }

    /**
     * True when the group for type (1 = slots 0 to 2, 2 = slots 3 to 5, 3 = slots 6 to 8) has a
     * null or empty slot, or a slot whose card id is below model's. Any other type leaves the
     * range empty and returns false.
     */
    public boolean isAllBonusLess(CardModel model, boolean isPlayer, int type) {

        int start = 0;
        int finish = 0;

        switch (type) {
            case 1:
                finish = 3;
                start = 0;
                break;
            case 2:
                finish = 6;
                start = 3;
                break;
            case 3:
                finish = 9;
                start = 6;
                break;
        }

        for (int i = start; i < finish; i++) {
            CardModel cardMap;
            if (isPlayer) {
                cardMap = bonusMapPlayer.get(i);
            } else {
                cardMap = bonusMapEnemy.get(i);
            }

            // An empty slot returns true at once, whatever the other slots hold.
            if (cardMap == null || cardMap.getIntrandOld() == -1) {
                return true;
            }
            if (cardMap.getIntrandOld() < model.getIntrandOld()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the enemy slot key holding a card with checked's id, or -1 when none does.
     */
    public int isEqualsBonusEn(CardModel checked) {
        // -1 нет
        int isEmpty = -1;

        for (Map.Entry<Integer, CardModel> entry : bonusMapEnemy.entrySet()) {
            CardModel model = entry.getValue();
            if (model != null && model.getIntrandOld() == checked.getIntrandOld()) {
                // данный ключ есть в массиве
                return entry.getKey();
            }
        }

        return isEmpty;
    }

    /**
     * Maps a card's opponent field to a board group and reports whether the player's board has any
     * card with that back image: zavod_en gives 2, units_en 3 and money_en 1, later tests
     * overriding earlier ones.
     */
    public boolean isEmptyBonusType(CardModel model) {

        boolean isEmpty = false;
        int type = 0;

        // Example: a card with both zavod_en and money_en set ends with type 1. A card with none
        // of the three set keeps type 0.
        if (model.getZavod_en() != 0) {
            type = 2;
        }
        if (model.getUnits_en() != 0) {
            type = 3;
        }
        if (model.getMoey_en() != 0) {
            type = 1;
        }

        int count = 0;
        // Only the player's board is counted; empty slots (id -1) are skipped.
        for (Map.Entry<Integer, CardModel> entry : bonusMapPlayer.entrySet()) {
            CardModel cardModel = entry.getValue();
            if (cardModel != null && cardModel.getIntrandOld() != -1) {
                if (cardModel.getBack_image() == type) {
                    count++;
                }
            }
        }

        // True when at least one match is found; the count itself is not returned.
        if (count > 0) {
            isEmpty = true;
        }

        return isEmpty;
    }

    /**
     * Player counterpart of isEqualsBonusEn(CardModel): slot key or -1.
     */
    private int isEqualsBonusPl(CardModel checked) {
        // -1 нет
        int isEmpty = -1;

        for (Map.Entry<Integer, CardModel> entry : bonusMapPlayer.entrySet()) {
            CardModel model = entry.getValue();
            if (model != null && model.getIntrandOld() == checked.getIntrandOld()) {
                // данный ключ есть в массиве
                return entry.getKey();
            }
        }

        return isEmpty;
    }

    /**
     * Same slot filling as initBonus, but the current BonusModel totals are kept.
     */
    public void initBonusDefault() {
        AtlasCards atlasCards = AtlasCards.getInstance();
        for (int i = 0; i < 9; i++) {
            addItemBonusPl(i, atlasCards.getEmptyCard());
            addItemBonusEn(i, atlasCards.getEmptyCard());
        }
    }

    public boolean isBlockCard() {
        return blockCard;
    }

    public void setBlockCard(boolean blockCard) {
        this.blockCard = blockCard;
    }

    /**
     * Clears blockCard; offClickable sets it.
     */
    public final void onClickable() {
        setBlockCard(false);
    }

    public final void offClickable() {
        setBlockCard(true);
    }

    /**
     * Per-turn update for one side: fart true for the player, false for the enemy. Adds each
     * positive per-turn sum to its stock, raises tower and robots by positive board bonuses,
     * applies the side's board attack to the other side, then clamps all four tower and robot
     * levels at zero.
     */
    public void upResourse(boolean fart) {

        if (fart) {
            int moneyIn = resPlayer.getMoneyIn();
            // Example: stock 10, per-turn 3 and bonus -5 give -2, so nothing is added and the
            // stock stays 10; a negative sum never lowers the stock here.
            int moneyAdd = resPlayer.getMoney() + bonuses.getMoney();
            moneyIn += moneyAdd > 0 ? moneyAdd : 0; // у нас может быть ресурс 0 + бонус -5 итого -5. Но в функции бонус не писался
            moneyIn = moneyIn < 0 ? 0 : moneyIn;
            resPlayer.setMoneyIn(moneyIn);

            int zavodIn = resPlayer.getZavodIn();
            int zavodAdd = resPlayer.getZavod() + bonuses.getZavod();
            zavodIn += zavodAdd > 0 ? zavodAdd : 0;
            zavodIn = zavodIn < 0 ? 0 : zavodIn;
            resPlayer.setZavodIn(zavodIn);

            int unitIn = resPlayer.getUnitsIn();
            int unitAdd = resPlayer.getUnits() + bonuses.getUnits();
            unitIn += unitAdd > 0 ? unitAdd : 0;
            unitIn = unitIn < 0 ? 0 : unitIn;
            resPlayer.setUnitsIn(unitIn);
        }

        // Same steps for the enemy, using the enemy totals from bonuses.
        if (!fart) {
            int moneyIn = resEnemy.getMoneyIn();
            int moneyAdd = resEnemy.getMoney() + bonuses.getMoneyEnemy();
            moneyIn += moneyAdd > 0 ? moneyAdd : 0;
            moneyIn = moneyIn < 0 ? 0 : moneyIn;
            resEnemy.setMoneyIn(moneyIn);

            int zavodIn = resEnemy.getZavodIn();
            int zavodAdd = resEnemy.getZavod() + bonuses.getZavodEnemy();
            zavodIn += zavodAdd > 0 ? zavodAdd : 0;
            zavodIn = zavodIn < 0 ? 0 : zavodIn;
            resEnemy.setZavodIn(zavodIn);

            int unitIn = resEnemy.getUnitsIn();
            int unitAdd = resEnemy.getUnits() + bonuses.getUnitsEnemy();
            unitIn += unitAdd > 0 ? unitAdd : 0;
            unitIn = unitIn < 0 ? 0 : unitIn;
            resEnemy.setUnitsIn(unitIn);
        }

        if (bonuses.getFort() != 0 && fart) {

            // The bonus value is refreshed whatever its sign, but only a positive bonus raises the
            // level below.
            towerPlayer.setBonusValue(bonuses.getFort());

            int towPl = towerPlayer.getLevelValue();

            if (bonuses.getFort() > 0) {
                towPl += bonuses.getFort();
            }

            towerPlayer.setLevelValue(towPl);
        }

        if (bonuses.getVal() != 0 && fart) {
            rovPlayer.setBonusValue(bonuses.getVal());

            int rovPl = rovPlayer.getLevelValue();

            if (bonuses.getVal() > 0) {
                rovPl += bonuses.getVal();
            }

            rovPlayer.setLevelValue(rovPl);
        }

        if (bonuses.getFortEnemy() != 0 && !fart) {

            towerEnemy.setBonusValue(bonuses.getFortEnemy());

            int towEn = towerEnemy.getLevelValue();

            if (bonuses.getFortEnemy() > 0) {
                towEn += bonuses.getFortEnemy();
            }

            towerEnemy.setLevelValue(towEn);
        }

        if (bonuses.getValEnemy() != 0 && !fart) {

            rovEnemy.setBonusValue(bonuses.getValEnemy());

            int rovEn = rovEnemy.getLevelValue();

            if (bonuses.getValEnemy() > 0) {
                rovEn += bonuses.getValEnemy();
            }

            rovEnemy.setLevelValue(rovEn);
        }

        // Runs only on the player's update and only while enemy robots are at zero or above; the
        // attack total is added to enemy robots, so a negative total reduces them.
        if (bonuses.getAtack() != 0 && fart && rovEnemy.getLevelValue() >= 0) {

            int rovEn = rovEnemy.getLevelValue();

            rovEn += bonuses.getAtack();

            if (rovEn >= 0) {
                rovEnemy.setLevelValue(rovEn);
            }

            // Overflow goes to the tower. Example: robots 3 and attack -5 give -2; robots become
            // 0, towEn starts at that 0 plus -2 and then adds the tower level, so tower 20 becomes
            // 18.
            if (rovEn < 0) {
                rovEnemy.setLevelValue(0);
                int towEn = rovEnemy.getLevelValue();

                towEn += rovEn;
                if (towEn < 0) {
                    towEn += towerEnemy.getLevelValue();
                }
                towerEnemy.setLevelValue(towEn);
            }
        }

        // Enemy attack on the player, with the same overflow rule but the player's tower level
        // added directly.
        if (bonuses.getAtackEnemy() != 0 && !fart && rovPlayer.getLevelValue() >= 0) {

            int rovPl = rovPlayer.getLevelValue();

            rovPl += bonuses.getAtackEnemy();
            if (rovPl >= 0) {
                rovPlayer.setLevelValue(rovPl);
            }

            if (rovPl < 0) {
                rovPlayer.setLevelValue(0);
                int towPl = towerPlayer.getLevelValue();

                towPl += rovPl;
                towerPlayer.setLevelValue(towPl);
            }
        }


        // Final clamp: no tower or robot level leaves this method below zero, whatever the
        // overflow did.
        if (rovPlayer.getLevelValue() < 0) {
            rovPlayer.setLevelValue(0);
        }

        if (towerPlayer.getLevelValue() < 0) {
            towerPlayer.setLevelValue(0);
        }

        if (rovEnemy.getLevelValue() < 0) {
            rovEnemy.setLevelValue(0);
        }

        if (towerEnemy.getLevelValue() < 0) {
            towerEnemy.setLevelValue(0);
        }

    }

    /**
     * Same per-turn income, level and attack steps as upResourse, run at the end of turnBonus for
     * the side that played the board card; unlike upResourse it does not refresh the bonus values
     * on the tower and robot models.
     */
    private void turnCardBonus(boolean isPlayer) {

        if (isPlayer) {
            int moneyIn = resPlayer.getMoneyIn();
            int moneyAdd = resPlayer.getMoney() + bonuses.getMoney();
            moneyIn += moneyAdd > 0 ? moneyAdd : 0; // у нас может быть ресурс 0 + бонус -5 итого -5. Но в функции бонус не писался
            moneyIn = moneyIn < 0 ? 0 : moneyIn;
            resPlayer.setMoneyIn(moneyIn);

            int zavodIn = resPlayer.getZavodIn();
            int zavodAdd = resPlayer.getZavod() + bonuses.getZavod();
            zavodIn += zavodAdd > 0 ? zavodAdd : 0;
            zavodIn = zavodIn < 0 ? 0 : zavodIn;
            resPlayer.setZavodIn(zavodIn);

            int unitIn = resPlayer.getUnitsIn();
            int unitAdd = resPlayer.getUnits() + bonuses.getUnits();
            unitIn += unitAdd > 0 ? unitAdd : 0;
            unitIn = unitIn < 0 ? 0 : unitIn;
            resPlayer.setUnitsIn(unitIn);
        }

        if (!isPlayer) {

            int moneyIn = resEnemy.getMoneyIn();
            int moneyAdd = resEnemy.getMoney() + bonuses.getMoneyEnemy();
            moneyIn += moneyAdd > 0 ? moneyAdd : 0; // у нас может быть ресурс 0 + бонус -5 итого -5. Но в функции бонус не писался
            moneyIn = moneyIn < 0 ? 0 : moneyIn;
            resEnemy.setMoneyIn(moneyIn);

            int zavodIn = resEnemy.getZavodIn();
            int zavodAdd = resEnemy.getZavod() + bonuses.getZavodEnemy();
            zavodIn += zavodAdd > 0 ? zavodAdd : 0;
            zavodIn = zavodIn < 0 ? 0 : zavodIn;
            resEnemy.setZavodIn(zavodIn);

            int unitIn = resEnemy.getUnitsIn();
            int unitAdd = resEnemy.getUnits() + bonuses.getUnitsEnemy();
            unitIn += unitAdd > 0 ? unitAdd : 0;
            unitIn = unitIn < 0 ? 0 : unitIn;
            resEnemy.setUnitsIn(unitIn);

        }

        if (bonuses.getFort() != 0 && isPlayer) {

            int towPl = towerPlayer.getLevelValue();


            if (bonuses.getFort() > 0) {
                towPl += bonuses.getFort();

            }

            towerPlayer.setLevelValue(towPl);

        }

        if (bonuses.getVal() != 0 && isPlayer) {
            int rovPl = rovPlayer.getLevelValue();

            if (bonuses.getVal() > 0) {
                rovPl += bonuses.getVal();
            }

            rovPlayer.setLevelValue(rovPl);

        }

        if (bonuses.getFortEnemy() != 0 && !isPlayer) {

            int towEn = towerEnemy.getLevelValue();

            if (bonuses.getFortEnemy() > 0) {
                towEn += bonuses.getFortEnemy();
            }

            towerEnemy.setLevelValue(towEn);

        }

        if (bonuses.getValEnemy() != 0 && !isPlayer) {

            int rovEn = rovEnemy.getLevelValue();

            if (bonuses.getValEnemy() > 0) {
                rovEn += bonuses.getValEnemy();
            }

            rovEnemy.setLevelValue(rovEn);

        }

        // Same attack and overflow as in upResourse: robots 4 with attack -6 end at 0 and the
        // enemy tower loses 2.
        if (bonuses.getAtack() != 0 && isPlayer && rovEnemy.getLevelValue() >= 0) {

            int rovEn = rovEnemy.getLevelValue();

                rovEn += bonuses.getAtack();

                if (rovEn >= 0) {
                    rovEnemy.setLevelValue(rovEn);
                }

                if (rovEn < 0) {
                    rovEnemy.setLevelValue(0);

                    int towEn = towerEnemy.getLevelValue();

                    towEn += rovEn;
                    towerEnemy.setLevelValue(towEn);

                }
        }

        if (bonuses.getAtackEnemy() != 0 && !isPlayer && rovPlayer.getLevelValue() >= 0) {

            int rovPl = rovPlayer.getLevelValue();

                rovPl += bonuses.getAtackEnemy();

                if (rovPl >= 0) {
                    rovPlayer.setLevelValue(rovPl);
                }

                if (rovPl < 0) {
                    rovPlayer.setLevelValue(0);

                    int towPl = towerPlayer.getLevelValue();

                    towPl += rovPl;
                    towerPlayer.setLevelValue(towPl);
                }
        }

        // Clamp so all four levels end at zero or above.
        if (rovPlayer.getLevelValue() < 0) {
            rovPlayer.setLevelValue(0);
        }

        if (towerPlayer.getLevelValue() < 0) {
            towerPlayer.setLevelValue(0);
        }

        if (rovEnemy.getLevelValue() < 0) {
            rovEnemy.setLevelValue(0);
        }

        if (towerEnemy.getLevelValue() < 0) {
            towerEnemy.setLevelValue(0);
        }
    }

    /**
     * Applies one played card for a side (isMy true for the player). Cards handled by turnBonus
     * stop there; every other card pays its cost, then applies its fields in a fixed order:
     * per-turn amounts, stocks, own tower and robots, robot deficit into tower, opponent tower and
     * robots, and finally the attack.
     */
    public void turnCard(CardModel model, boolean isMy, int fract) {
        // The player's fraction comes from Settings; for the enemy the caller's fract is used. It
        // decides the fraction attack boost below.
        int valFract = fract;
        if (isMy) {
            valFract = Settings.getInstance().getFraction();
        }

        // turnBonus returns true for board cards (back 1 to 4) and for resource levelling cards
        // (back 5 with row_or_tow 2), after already paying their cost.
        if (turnBonus(model, isMy)) {
            // Это карта бонус И она сработала в предыдущей функции
            return;
        }

        // ВЫЧИТАНИЕ РАСХОДНИКОВ
        resCostMinus(model, isMy);

        // ПРОИЗВОДСТВО и ЭФФЕКТ
        // Деньги
        if (model.getMoney() != 0) {
            // Plain fields change the acting side's per-turn amounts; the sum is stored as
            // computed, so it can drop below zero.
            int money = isMy ? resPlayer.getMoney() + model.getMoney() : resEnemy.getMoney() + model.getMoney();
            if (isMy) {
                resPlayer.setMoney(money);
            } else {
                resEnemy.setMoney(money);
            }
        }

        // Заводы
        if (model.getZavod() != 0) {
            int zavod = isMy ? resPlayer.getZavod() + model.getZavod() : resEnemy.getZavod() + model.getZavod();
            if (isMy) {
                resPlayer.setZavod(zavod);
            } else {
                resEnemy.setZavod(zavod);
            }
        }

        // Юниты
        if (model.getUnits() != 0) {
            int unit = isMy ? resPlayer.getUnits() + model.getUnits() : resEnemy.getUnits() + model.getUnits();
            if (isMy) {
                resPlayer.setUnits(unit);
            } else {
                resEnemy.setUnits(unit);
            }
        }

        // Деньги - противнику
        if (model.getMoey_en() != 0) {
            // _en fields hit the other side: with isMy true the enemy's per-turn money changes,
            // with isMy false the player's.
            int money_en = !isMy ? resPlayer.getMoney() + model.getMoey_en() : resEnemy.getMoney() + model.getMoey_en(); // Противнику
            if (!isMy) {
                resPlayer.setMoney(money_en); // Мне
            } else {
                resEnemy.setMoney(money_en);
            }
        }

        // Заводы - противнику
        if (model.getZavod_en() != 0) {
            int zavod_en = !isMy ? resPlayer.getZavod() + model.getZavod_en() : resEnemy.getZavod() + model.getZavod_en();
            if (!isMy) {
                resPlayer.setZavod(zavod_en);
            } else {
                resEnemy.setZavod(zavod_en);
            }
        }

        // Юниты - противнику
        if (model.getUnits_en() != 0) {
            int unit_en = !isMy ? resPlayer.getUnits() + model.getUnits_en() : resEnemy.getUnits() + model.getUnits_en();
            if (!isMy) {
                resPlayer.setUnits(unit_en);
            } else {
                resEnemy.setUnits(unit_en);
            }
        }

        // ДОХОД
        // Деньги ДОХОД
        if (model.getMoney_in() != 0) {
            // _in fields change the acting side's stocks directly, without the zero floor that
            // resCostMinus applies.
            int money_in = isMy ? resPlayer.getMoneyIn() + model.getMoney_in() : resEnemy.getMoneyIn() + model.getMoney_in();
            if (isMy) {
                resPlayer.setMoneyIn(money_in);
            } else {
                resEnemy.setMoneyIn(money_in);
            }
        }

        // Заводы ДОХОД
        if (model.getZavod_in() != 0) {
            int zavod_in = isMy ? resPlayer.getZavodIn() + model.getZavod_in() : resEnemy.getZavodIn() + model.getZavod_in();
            if (isMy) {
                resPlayer.setZavodIn(zavod_in);
            } else {
                resEnemy.setZavodIn(zavod_in);
            }
        }

        // Юниты ДОХОД
        if (model.getUnits_in() != 0) {
            int unit_in = isMy ? resPlayer.getUnitsIn() + model.getUnits_in() : resEnemy.getUnitsIn() + model.getUnits_in();
            if (isMy) {
                resPlayer.setUnitsIn(unit_in);
            } else {
                resEnemy.setUnitsIn(unit_in);
            }
        }


        // Деньги ДОХОД - противнику
        if (model.getMoney_in_en() != 0) {
            // _in_en fields change the other side's stocks.
            int money_in_en = !isMy ? resPlayer.getMoneyIn() + model.getMoney_in_en() : resEnemy.getMoneyIn() + model.getMoney_in_en(); // Противнику
            if (!isMy) {
                resPlayer.setMoneyIn(money_in_en); // Мне
            } else {
                resEnemy.setMoneyIn(money_in_en);
            }
        }

        // Заводы ДОХОД - противнику
        if (model.getZavod_in_en() != 0) {
            int zavod_in_en = !isMy ? resPlayer.getZavodIn() + model.getZavod_in_en() : resEnemy.getZavodIn() + model.getZavod_in_en();
            if (!isMy) {
                resPlayer.setZavodIn(zavod_in_en);
            } else {
                resEnemy.setZavodIn(zavod_in_en);
            }
        }

        // Юниты ДОХОД - противнику
        if (model.getUnits_in_en() != 0) {
            int unit_in_en = !isMy ? resPlayer.getUnitsIn() + model.getUnits_in_en() : resEnemy.getUnitsIn() + model.getUnits_in_en();
            if (!isMy) {
                resPlayer.setUnitsIn(unit_in_en);
            } else {
                resEnemy.setUnitsIn(unit_in_en);
            }
        }

        // Защита tower + мне
        if (model.getAt_def_pl_tow() != 0) {
            // The tower change starts from getLevelRealValue() and is stored with setLevelValue().
            int tower_def = isMy ? towerPlayer.getLevelRealValue() + model.getAt_def_pl_tow() : towerEnemy.getLevelRealValue() + model.getAt_def_pl_tow();
            if (isMy) {
                towerPlayer.setLevelValue(tower_def);
            } else {
                towerEnemy.setLevelValue(tower_def);
            }
        }

        // Захитить robots
        if (model.getAt_def_pl_rov() != 0) {
            // With row_or_tow 1 the robot level is floored at zero here; other cards may leave it
            // negative for the step below.
            int robots_def = isMy ? rovPlayer.getLevelRealValue() + model.getAt_def_pl_rov() : rovEnemy.getLevelRealValue() + model.getAt_def_pl_rov();

           // Оборону нельзя ослабить ниже 0
            if (model.getRow_or_tow() == 1 && robots_def < 0) {
                robots_def = 0;
            }

            if (isMy) {
                rovPlayer.setLevelValue(robots_def);
            } else {
                rovEnemy.setLevelValue(robots_def);
            }
        }

        // проверка если отрицательно
        if (((rovPlayer.getLevelRealValue() < 0 && isMy) || (rovEnemy.getLevelRealValue() < 0 && !isMy)) && model.getRow_or_tow() != 1) {
            // The acting side's robots are below zero and row_or_tow is not 1: the deficit moves
            // to that side's tower. Example: tower 10 and robots -3 give tower 7 and robots 0.
            int towHp = isMy ? towerPlayer.getLevelRealValue() : towerEnemy.getLevelRealValue();
            int rowHp = isMy ? rovPlayer.getLevelRealValue() : rovEnemy.getLevelRealValue();

            int totalHp = towHp + rowHp;
            if (isMy) {
                towerPlayer.setLevelValue(totalHp);
                rovPlayer.setLevelValue(0);
            } else {
                towerEnemy.setLevelValue(totalHp);
                rovEnemy.setLevelValue(0);
            }
        }

        // защита tower - противнику
        if (model.getAt_def_en_tow() != 0) {
            // Opponent tower change, from the same real value as the own-tower step.
            int tower_def = !isMy ? towerPlayer.getLevelRealValue() + model.getAt_def_en_tow() : towerEnemy.getLevelRealValue() + model.getAt_def_en_tow();
            if (!isMy) {
                towerPlayer.setLevelValue(tower_def);
            } else {
                towerEnemy.setLevelValue(tower_def);
            }
        }

        // Захитить robots - противнику
        if (model.getAt_def_en_rov() != 0) {
            // Opponent robot change, with the same row_or_tow 1 floor.
            int robots_def = !isMy ? rovPlayer.getLevelRealValue() + model.getAt_def_en_rov() : rovEnemy.getLevelRealValue() + model.getAt_def_en_rov();

            // Оборону нельзя ослабить ниже 0
            if (model.getRow_or_tow() == 1 && robots_def < 0) {
                robots_def = 0;
            }

            if (!isMy) {
                rovPlayer.setLevelValue(robots_def);
            } else {
                rovEnemy.setLevelValue(robots_def);
            }
        }

        // atack Robots
        if (model.getAtack() != 0 && ((rovPlayer.getLevelRealValue() >= 0 && isMy) || (rovEnemy.getLevelRealValue() >= 0 && !isMy))) {
            // The gate tests the acting side's robots, while the damage is dealt to the other
            // side's robots held in rov_atack.
            int rov_atack = !isMy ? rovPlayer.getLevelRealValue() : rovEnemy.getLevelRealValue();

            // The corrected value is kept only on the fraction match below; otherwise atack
            // reverts to the card's raw value.
            int atack = getCorrectAtack(model.getAtack());

            if (isMy) {
                // Fraction 1 with back image 6, or fraction 2 with back image 7, keeps the
                // stronger attack and records its size for display. Example: raw -5 corrects to -6
                // and 6 is stored.
                if ((valFract == 1 && model.getBack_image() == 6) || (valFract == 2 && model.getBack_image() == 7)) {
                    viewsPlayer.setAtackTx(atack * -1);
                } else {
                    atack = model.getAtack();
                }
            }

            if (!isMy) {
                if ((valFract == 1 && model.getBack_image() == 6) || (valFract == 2 && model.getBack_image() == 7)) {
                    viewsEnemy.setAtackTx(atack * -1);
                } else {
                    atack = model.getAtack();
                }
            }

            // Example: target robots 4 and attack -6 give -2, so the branch below runs.
            int rov_def = rov_atack + atack;

            if (rov_def >= 0) {

                if (!isMy) {
                    rovPlayer.setLevelValue(rov_def);
                } else {
                    rovEnemy.setLevelValue(rov_def);
                }
            }

            if (rov_def < 0) {
                // The deficit passes to the target's tower: tower 20 with rov_def -2 becomes 18
                // and the robots become 0.
                int tow_atack = isMy ? towerEnemy.getLevelRealValue() : towerPlayer.getLevelRealValue();

                int def_hp = rov_def + tow_atack;

                if (!isMy) {
                    towerPlayer.setLevelValue(def_hp);
                    rovPlayer.setLevelValue(0);
                } else {
                    towerEnemy.setLevelValue(def_hp);
                    rovEnemy.setLevelValue(0);
                }
            }
        }
    }


    /**
     * Returns false for cards it does not handle, leaving them to turnCard. Back images 1 to 4
     * always return true: 1 to 3 go onto a board group, and 4 with row_or_tow 2 removes or steals
     * opposing board cards; back 5 with row_or_tow 2 levels resources. Handled cards pay their
     * cost before returning.
     */
    private boolean turnBonus(CardModel model, boolean isPlayer) {

        int cardBack = model.getBack_image();

        // Outside 1 to 4 only back 5 with row_or_tow 2 is handled; every other back image returns
        // false.
        if (cardBack < 1 || cardBack >= 5) {
            // Карта выравнивания ресурсов
            if (cardBack == 5 && model.getRow_or_tow() == 2) {

                // Юниты
                int units = model.getUnits();
                // Units code -4: the acting side rises to the other's units if it has fewer; the
                // other side is never lowered.
                if (units == -4) {
                    if (resEnemy.getUnits() > resPlayer.getUnits() && isPlayer) {
                        resPlayer.setUnits(resEnemy.getUnits());
                    }
                    if (resEnemy.getUnits() < resPlayer.getUnits() && !isPlayer) {
                        resEnemy.setUnits(resPlayer.getUnits());
                    }
                } else if (units == -3) {
                    // Units code -3: the acting side gains 2 when behind and 1 otherwise. Money
                    // and zavod use -2 for this rule.
                    if (isPlayer) {
                        if (resEnemy.getUnits() > resPlayer.getUnits()) {
                            resPlayer.setUnits(resPlayer.getUnits() + 2);
                        } else {
                            resPlayer.setUnits(resPlayer.getUnits() + 1);
                        }
                    } else if (resPlayer.getUnits() > resEnemy.getUnits()) {
                        resEnemy.setUnits(resEnemy.getUnits() + 2);
                    } else {
                        resEnemy.setUnits(resEnemy.getUnits() + 1);
                    }
                } else if (units == -2) {
                    // Units code -2: whichever side has fewer units is raised to the higher value,
                    // so both end equal. Money and zavod use -3 for this rule.
                    if (isPlayer) {
                        if (resEnemy.getUnits() > resPlayer.getUnits()) {
                            resPlayer.setUnits(resEnemy.getUnits());
                        } else {
                            resEnemy.setUnits(resPlayer.getUnits());
                        }
                    } else if (resPlayer.getUnits() > resEnemy.getUnits()) {
                        resEnemy.setUnits(resPlayer.getUnits());
                    } else {
                        resPlayer.setUnits(resEnemy.getUnits());
                    }
                }

                // Деньги
                int money = model.getMoney();
                // Money code -4: the acting side rises to the other's money if it has less.
                if (money == -4) {
                    if (isPlayer) {
                        if (resEnemy.getMoney() > resPlayer.getMoney()) {
                            resPlayer.setMoney(resEnemy.getMoney());
                        }
                    } else if (resPlayer.getMoney() > resEnemy.getMoney()) {
                        resEnemy.setMoney(resPlayer.getMoney());
                    }
                } else if (money == -3) {
                    // Money code -3: both sides end at the higher money value.
                    if (isPlayer) {
                        if (resEnemy.getMoney() > resPlayer.getMoney()) {
                            resPlayer.setMoney(resEnemy.getMoney());
                        } else {
                            resEnemy.setMoney(resPlayer.getMoney());
                        }
                    } else if (resPlayer.getMoney() > resEnemy.getMoney()) {
                        resEnemy.setMoney(resPlayer.getMoney());
                    } else {
                        resPlayer.setMoney(resEnemy.getMoney());
                    }
                } else if (money == -2) {
                    // Money code -2: +2 when behind, +1 otherwise. Example: player 3 against enemy
                    // 5 ends at 5.
                    if (isPlayer) {
                        if (resEnemy.getMoney() > resPlayer.getMoney()) {
                            resPlayer.setMoney(resPlayer.getMoney() + 2);
                        } else {
                            resPlayer.setMoney(resPlayer.getMoney() + 1);
                        }
                    } else if (resPlayer.getMoney() > resEnemy.getMoney()) {
                        resEnemy.setMoney(resEnemy.getMoney() + 2);
                    } else {
                        resEnemy.setMoney(resEnemy.getMoney() + 1);
                    }
                }

                // Заводы
                int zavod = model.getZavod();
                // Zavod codes follow the money codes: -4 catches up, -3 equalises both, -2 adds 2
                // or 1.
                if (zavod == -4) {
                    if (isPlayer) {
                        if (resEnemy.getZavod() > resPlayer.getZavod()) {
                            resPlayer.setZavod(resEnemy.getZavod());
                        }
                    } else if (resPlayer.getZavod() > resEnemy.getZavod()) {
                        resEnemy.setZavod(resPlayer.getZavod());
                    }
                } else if (zavod == -3) {
                    if (isPlayer) {
                        if (resEnemy.getZavod() > resPlayer.getZavod()) {
                            resPlayer.setZavod(resEnemy.getZavod());
                        } else {
                            resEnemy.setZavod(resPlayer.getZavod());
                        }
                    } else if (resPlayer.getZavod() > resEnemy.getZavod()) {
                        resEnemy.setZavod(resPlayer.getZavod());
                    } else {
                        resPlayer.setZavod(resEnemy.getZavod());
                    }
                } else if (zavod == -2) {
                    if (isPlayer) {
                        if (resEnemy.getZavod() > resPlayer.getZavod()) {
                            resPlayer.setZavod(resPlayer.getZavod() + 2);
                        } else {
                            resPlayer.setZavod(resPlayer.getZavod() + 1);
                        }
                    } else if (resPlayer.getZavod() > resEnemy.getZavod()) {
                        resEnemy.setZavod(resEnemy.getZavod() + 2);
                    } else {
                        resEnemy.setZavod(resEnemy.getZavod() + 1);
                    }
                }

                // ВЫЧИТАНИЕ РАСХОДНИКОВ
                resCostMinus(model, isPlayer);
                // Resource levelling ends the card; turnCard's field effects are skipped.
                return true;
            }
            return false;
        }

        // Перезатирание бонусной карты

        int start = 0;
        int finish = 0;
        int minSlot = 0;
        // minSlot becomes the target slot on the acting board; maxSlot tracks the highest id,
        // which the steal branch reads on the opposing board.
        int maxSlot = 0; // ID  - самого большого ID в списке, кандидат на вылет или замену.


        // Back 4 falls to default with an empty range; it gets its own range in the block further
        // down.
        switch (cardBack) {
            case 1:
                finish = 3;
                start = 0;
                minSlot = 0;
                maxSlot = 0;
                break;
            case 2:
                finish = 6;
                start = 3;
                minSlot = 3;
                maxSlot = 3;
                break;
            case 3:
                finish = 9;
                start = 6;
                minSlot = 6;
                maxSlot = 6;
                break;
            default:
                maxSlot = 9;
                break;
        }

        // Back 1 to 3: place the card into its group on the acting side's board.
        if (model.getBack_image() >= 1 && model.getBack_image() < 4) {

            // A slot already holding this card wins over the lowest-id search below, so the card
            // replaces its own copy instead of taking a second slot.
            int posMinPlayer = isEqualsBonusPl(model); // Если есть такой бонус уже

            int posMinEnemy = isEqualsBonusEn(model); // Если есть такой бонус уже

            // Both the minSlot slot and slot i must be set, or the step is skipped.
            for (int i = start; i < finish; i++) {
                if (isPlayer) {
                    if (bonusMapPlayer.get(minSlot) == null || bonusMapPlayer.get(i) == null) {
                        continue;
                    }
                    if (posMinPlayer != -1) {
                        minSlot = posMinPlayer;
                    }
                } else {
                    if (bonusMapEnemy.get(minSlot) == null || bonusMapEnemy.get(i) == null) {
                        continue;
                    }
                    if (posMinEnemy != -1) {
                        minSlot = posMinEnemy;
                    }
                }


                if (isPlayer) {
                    // Without a copy, minSlot moves to the lowest id in the group; an empty slot
                    // (-1) sorts lowest and is taken first. Example: slots 3 to 5 hold 40, -1, 70,
                    // so slot 4 is chosen; with 40, 60, 70 slot 3 is replaced.
                    if (bonusMapPlayer.get(minSlot).getIntrandOld() > bonusMapPlayer.get(i).getIntrandOld() && posMinPlayer == -1) {
                        minSlot = i;
                    }
                } else {
                    if (bonusMapEnemy.get(minSlot).getIntrandOld() > bonusMapEnemy.get(i).getIntrandOld() && posMinEnemy == -1) {
                        minSlot = i;
                    }
                }

                if (isPlayer) {
                    if (bonusMapPlayer.get(maxSlot).getIntrandOld() < bonusMapPlayer.get(i).getIntrandOld()) {
                        maxSlot = i;
                    }
                } else {
                    if (bonusMapEnemy.get(maxSlot).getIntrandOld() < bonusMapEnemy.get(i).getIntrandOld()) {
                        maxSlot = i;
                    }
                }
            }

            if (isPlayer) {
                // Empty target: only the new card's effects are added.
                if (bonusMapPlayer.get(minSlot) == null || bonusMapPlayer.get(minSlot).getIntrandOld() == -1) {
                    bonuses.ArMasUPDown(UP, model, isPlayer);
                    updateElements(isPlayer, UP, model);
                    bonusMapPlayer.put(minSlot, model);
                } else {
                    // Occupied target: the old card's effects come off before the new card goes
                    // in, so the totals never count both.
                    CardModel oldModel = bonusMapPlayer.get(minSlot);
                    bonuses.ArMasUPDown(DOWN, oldModel, isPlayer);
                    updateElements(isPlayer, DOWN, oldModel);

                    bonusMapPlayer.put(minSlot, model);
                    // Effects are applied from the hand's instance of the card when it is found
                    // there, while the board stores the played model.
                    CardModel newModel = getCardAtlas(model, isPlayer);
                    bonuses.ArMasUPDown(UP, newModel, isPlayer);
                    updateElements(isPlayer, UP, newModel);
                }
            } else {
                if (bonusMapEnemy.get(minSlot) == null || bonusMapEnemy.get(minSlot).getIntrandOld() == -1) {
                    bonuses.ArMasUPDown(UP, model, isPlayer);
                    updateElements(isPlayer, UP, model);
                    bonusMapEnemy.put(minSlot, model);
                } else {
                    CardModel oldModel = bonusMapEnemy.get(minSlot);
                    bonuses.ArMasUPDown(DOWN, oldModel, isPlayer);
                    updateElements(isPlayer, DOWN, oldModel);

                    bonusMapEnemy.put(minSlot, model);
                    CardModel newModel = getCardAtlas(model, isPlayer);
                    bonuses.ArMasUPDown(UP, newModel, isPlayer);
                    updateElements(isPlayer, UP, newModel);
                }
            }

        }

        // Back 4 with row_or_tow 2 targets the opponent's board group chosen by which opponent
        // field is -2, -1 or 1; a card meeting none keeps the empty range and changes nothing in
        // this block.
        if (model.getBack_image() == 4 && model.getRow_or_tow() == 2) {

            // When several fields qualify, the later test wins: units over zavod over money.
            if (model.getMoey_en() == -2 || model.getMoey_en() == -1 || model.getMoey_en() == 1) {
                start = 0;
                finish = 3;
                minSlot = 0;
                maxSlot = 0;
            }
            if (model.getZavod_en() == -2 || model.getZavod_en() == -1 || model.getZavod_en() == 1) {
                start = 3;
                finish = 6;
                minSlot = 3;
                maxSlot = 3;
            }
            if (model.getUnits_en() == -2 || model.getUnits_en() == -1 || model.getUnits_en() == 1) {
                start = 6;
                finish = 9;
                minSlot = 6;
                maxSlot = 6;
            }

            // Code -2: removes up to two opponent cards with the highest ids in the group.
            if (model.getMoey_en() == -2 || model.getZavod_en() == -2 || model.getUnits_en() == -2) {

                List<Integer> listIntranMin = new ArrayList<>();

                for (int i = start; i < finish; i++) {
                    if (isPlayer) {
                        if (bonusMapEnemy.get(i) == null || bonusMapEnemy.get(i).getIntrandOld() == -1) {
                            continue;
                        }
                        listIntranMin.add(bonusMapEnemy.get(i).getIntrandOld());
                    } else {
                        if (bonusMapPlayer.get(i) == null || bonusMapPlayer.get(i).getIntrandOld() == -1) {
                            continue;
                        }
                        listIntranMin.add(bonusMapPlayer.get(i).getIntrandOld());
                    }
                }
                // Fewer than two candidates lowers the count to that number; an empty list removes
                // nothing.
                int cardDell = 2;

                if (listIntranMin.size() < 2) {
                    cardDell = listIntranMin.size();
                }

                if (!listIntranMin.isEmpty()) {
                    // Highest ids first. Example: opponent slots hold 12, 80 and 45; sorted they
                    // are 80, 45, 12, so 80 and 45 are removed.
                    Collections.sort(listIntranMin, Collections.reverseOrder());

                    for (int i = 0; i < listIntranMin.size(); i++) {
                        if (cardDell <= 0) {
                            break;
                        }
                        // The slot search covers all nine slots by id; if none matched, position
                        // would stay 0.
                        int position = 0;
                        for (int j = 0; j < 9; j++) {
                            if (isPlayer) {
                                if (bonusMapEnemy.get(j) == null || bonusMapEnemy.get(j).getIntrandOld() != listIntranMin.get(i)) {
                                    continue;
                                }
                                position = j;
                                break;
                            } else {
                                if (bonusMapPlayer.get(j) == null || bonusMapPlayer.get(j).getIntrandOld() != listIntranMin.get(i)) {
                                    continue;
                                }
                                position = j;
                                break;
                            }
                        }
                        CardModel removeModel = atlasCards.getCardReal(listIntranMin.get(i));
                        // Effects come off the opponent's side (!isPlayer) before its slot is
                        // emptied.
                        bonuses.ArMasUPDown(DOWN, removeModel, !isPlayer);
                        updateElements(!isPlayer, DOWN, removeModel);

                        if (isPlayer) {
                            bonusMapEnemy.put(position, atlasCards.getEmptyCard());
                        } else {
                            bonusMapPlayer.put(position, atlasCards.getEmptyCard());
                        }
                        cardDell--;
                    }
                }
            }

            // Code -1: the same removal, one card only.
            if (model.getMoey_en() == -1 || model.getZavod_en() == -1 || model.getUnits_en() == -1) {

                List<Integer> listIntranMin = new ArrayList<>();

                for (int i = start; i < finish; i++) {
                    if (isPlayer) {
                        if (bonusMapEnemy.get(i) == null || bonusMapEnemy.get(i).getIntrandOld() == -1) {
                            continue;
                        }
                        listIntranMin.add(bonusMapEnemy.get(i).getIntrandOld());
                    } else {
                        if (bonusMapPlayer.get(i) == null || bonusMapPlayer.get(i).getIntrandOld() == -1) {
                            continue;
                        }
                        listIntranMin.add(bonusMapPlayer.get(i).getIntrandOld());
                    }
                }

                // теперь выборка
                int cardDell = 1;

                if (!listIntranMin.isEmpty()) {
                    Collections.sort(listIntranMin, Collections.reverseOrder());

                    for (int i = 0; i < listIntranMin.size(); i++) {
                        if (cardDell <= 0) {
                            break;
                        }
                        int position = 0;
                        for (int j = 0; j < 9; j++) {
                            if (isPlayer) {
                                if (bonusMapEnemy.get(j) == null || bonusMapEnemy.get(j).getIntrandOld() != listIntranMin.get(i)) {
                                    continue;
                                }
                                position = j;
                                break;
                            } else {
                                if (bonusMapPlayer.get(j) == null || bonusMapPlayer.get(j).getIntrandOld() != listIntranMin.get(i)) {
                                    continue;
                                }
                                position = j;
                                break;
                            }
                        }
                        CardModel removeModel = atlasCards.getCardReal(listIntranMin.get(i));
                        bonuses.ArMasUPDown(DOWN, removeModel, !isPlayer);
                        updateElements(!isPlayer, DOWN, removeModel);

                        if (isPlayer) {
                            bonusMapEnemy.put(position, atlasCards.getEmptyCard());
                        } else {
                            bonusMapPlayer.put(position, atlasCards.getEmptyCard());
                        }
                        cardDell--;
                    }
                }
            }


            // Code 1: swaps the acting side's weakest card in the group for the opponent's
            // strongest, which the opponent then loses.
            if (model.getMoey_en() == 1 || model.getZavod_en() == 1 || model.getUnits_en() == 1) {
                for (int i = start; i < finish; i++) {
                    // мой ход
                    if (isPlayer) {
                        // Acting side: lowest non-empty id so far, tracked in minSlot.
                        if (bonusMapPlayer.get(i) != null && bonusMapPlayer.get(i).getIntrandOld() != -1) {
                            if (bonusMapPlayer.get(i).getIntrandOld() < bonusMapPlayer.get(minSlot).getIntrandOld()) {
                                minSlot = i;
                            }
                        }
                        // Opponent side: highest id so far in maxSlot; if the group is all empty,
                        // maxSlot stays on the group's first slot.
                        if (bonusMapEnemy.get(i) != null && bonusMapEnemy.get(i).getIntrandOld() != -1) {
                            if (bonusMapEnemy.get(i).getIntrandOld() > bonusMapEnemy.get(maxSlot).getIntrandOld()) {
                                maxSlot = i;
                            }
                        }
                        // An empty acting slot then overrides the lowest-id pick, so the first
                        // empty slot in the group becomes the target when one exists.
                        if (bonusMapPlayer.get(i) != null && bonusMapPlayer.get(i).getIntrandOld() != -1) {
                            continue;
                        }
                        if (bonusMapPlayer.get(minSlot) != null && bonusMapPlayer.get(minSlot).getIntrandOld() != -1) {
                            minSlot = i;
                        }
                    } // ход вражеский
                    else {
                        if (bonusMapEnemy.get(i) != null && bonusMapEnemy.get(i).getIntrandOld() != -1) {
                            if (bonusMapEnemy.get(i).getIntrandOld() < bonusMapEnemy.get(minSlot).getIntrandOld()) {
                                minSlot = i;
                            }
                        }
                        if (bonusMapPlayer.get(i) != null && bonusMapPlayer.get(i).getIntrandOld() != -1) {
                            if (bonusMapPlayer.get(i).getIntrandOld() > bonusMapPlayer.get(maxSlot).getIntrandOld()) {
                                maxSlot = i;
                            }
                        }
                        if (bonusMapEnemy.get(i) != null && bonusMapEnemy.get(i).getIntrandOld() != -1) {
                            continue;
                        }
                        if (bonusMapEnemy.get(minSlot) != null && bonusMapEnemy.get(minSlot).getIntrandOld() != -1) {
                            minSlot = i;
                        }
                    }

                }

                // The card to take from the opponent.
                CardModel maxCard = null;

                if (isPlayer) {
                    maxCard = bonusMapEnemy.get(maxSlot);
                } else {
                    maxCard = bonusMapPlayer.get(maxSlot);
                }

                // An unset acting slot is read as a new CardModel.
                CardModel minCard;

                if (isPlayer) {
                    if (bonusMapPlayer.get(minSlot) != null) {
                        minCard = bonusMapPlayer.get(minSlot);
                    } else {
                        minCard = new CardModel();
                    }
                } else {
                    if (bonusMapEnemy.get(minSlot) != null) {
                        minCard = bonusMapEnemy.get(minSlot);
                    } else {
                        minCard = new CardModel();
                    }
                }

                // Precedence: && binds first, so this reads maxCard == null || ((acting board
                // already holds maxCard's id) && ids differ from minCard). In that case a new
                // CardModel is taken instead, so the acting board gets no second copy.
                if (maxCard == null || ((isEqualsBonusEn(maxCard) != -1 && !isPlayer) || (isEqualsBonusPl(maxCard) != -1 && isPlayer)) && (maxCard.getIntrandOld() != minCard.getIntrandOld())) {
                    maxCard = new CardModel();
                }


                // действие

                bonuses.ArMasUPDown(DOWN, minCard, isPlayer);
                updateElements(isPlayer, DOWN, minCard);

                bonuses.ArMasUPDown(UP, maxCard, isPlayer);
                updateElements(isPlayer, UP, maxCard);

                // Acting side: minCard's effects came off and maxCard's went on before the slot is
                // written.
                if (isPlayer) {
                    bonusMapPlayer.put(minSlot, maxCard);
                } else {
                    bonusMapEnemy.put(minSlot, maxCard);
                }

                // The opponent then loses the taken card's effects, and its slot gets the empty
                // card.
                bonuses.ArMasUPDown(DOWN, maxCard, !isPlayer);
                updateElements(!isPlayer, DOWN, maxCard);
                if (isPlayer) {
                    bonusMapEnemy.put(maxSlot, atlasCards.getEmptyCard());
                } else {
                    bonusMapPlayer.put(maxSlot, atlasCards.getEmptyCard());
                }

            }
        }

        // ВЫЧИТАНИЕ РАСХОДНИКОВ
        resCostMinus(model, isPlayer);

        // бонусы карт
        turnCardBonus(isPlayer);
        // Every back 1 to 4 card ends here: its cost is paid and turnCardBonus runs the acting
        // side's per-turn income, levels and attack, even when no board slot changed.
        return true;
    }

    // минус расходники
    private void resCostMinus(CardModel model, boolean isPlayer) {
        // РАСХОД
        // Заводы
        if (model.getCost_zavod() > 0) {
            // Costs come out of stocks and floor at zero: zavodIn 3 with cost 5 ends at 0. Costs
            // of zero or below are skipped.
            int zavod_cost = isPlayer ? resPlayer.getZavodIn() - model.getCost_zavod() : resEnemy.getZavodIn() - model.getCost_zavod();
            zavod_cost = zavod_cost <= 0 ? 0 : zavod_cost;

            if (isPlayer) {
                resPlayer.setZavodIn(zavod_cost);
            } else {
                resEnemy.setZavodIn(zavod_cost);
            }
        }

        // Деньги
        if (model.getCost_money() > 0) {
            int money_cost = isPlayer ? resPlayer.getMoneyIn() - model.getCost_money() : resEnemy.getMoneyIn() - model.getCost_money();
            money_cost = money_cost <= 0 ? 0 : money_cost;

            if (isPlayer) {
                resPlayer.setMoneyIn(money_cost);
            } else {
                resEnemy.setMoneyIn(money_cost);
            }
        }

        // Юниты
        if (model.getCost_units() > 0) {
            int units_cost = isPlayer ? resPlayer.getUnitsIn() - model.getCost_units() : resEnemy.getUnitsIn() - model.getCost_units();
            units_cost = units_cost <= 0 ? 0 : units_cost;

            if (isPlayer) {
                resPlayer.setUnitsIn(units_cost);
            } else {
                resEnemy.setUnitsIn(units_cost);
            }
        }
    }

    /**
     * slot is a group's first index (0, 3 or 6); true when any of its three player slots holds an
     * empty card. All three slots must be set.
     */
    public boolean isBonusPl(int slot) {
        boolean isTechFree = false;
        if (bonusMapPlayer.get(0 + slot).getIntrandOld() == -1
                || bonusMapPlayer.get(1 + slot).getIntrandOld() == -1
                || bonusMapPlayer.get(2 + slot).getIntrandOld() == -1) {
            isTechFree = true;
        }

        return isTechFree;
    }

    /**
     * Enemy version of isBonusPl.
     */
    public boolean isBonusEn(int slot) {
        boolean isTechFree = false;
        if (bonusMapEnemy.get(0 + slot).getIntrandOld() == -1
                || bonusMapEnemy.get(1 + slot).getIntrandOld() == -1
                || bonusMapEnemy.get(2 + slot).getIntrandOld() == -1) {
            isTechFree = true;
        }
        return isTechFree;
    }

    /**
     * Updates display deltas and copied bonus totals after ArMasUPDown has changed bonuses for
     * model. Own fields update the acting side's views and models; _en fields update the other
     * side's.
     */
    private void updateElements(boolean isMy, boolean up, CardModel model) {
        // Empty cards carry no effects, so nothing is shown for them.
        if (model.getIntrandOld() == -1) {
            return;
        }

        // Example: removing a card with money_in 3 sets the money delta to -3.
        int direction = up ? 1 : -1; // ДА ИЛИ НЕТ - да бонус добавлен

        // Деньги
        if (model.getMoney_in() != 0) {
            if (isMy) {
                viewsPlayer.setMoneyTx(direction * model.getMoney_in());
                resPlayer.setMoneyBonus(bonuses.getMoney()); // это для +5 рядом с money Базой
            } else {
                viewsEnemy.setMoneyTx(direction * model.getMoney_in());
                resEnemy.setMoneyBonus(bonuses.getMoneyEnemy());
            }
        }

        // Заводы
        if (model.getZavod_in() != 0) {
            if (isMy) {
                viewsPlayer.setTechnoTx(direction * model.getZavod_in());
                resPlayer.setZavodBonus(bonuses.getZavod());
            } else {
                viewsEnemy.setTechnoTx(direction * model.getZavod_in());
                resEnemy.setZavodBonus(bonuses.getZavodEnemy());
            }
        }

        // Юниеы
        if (model.getUnits_in() != 0) {

            if (isMy) {
                viewsPlayer.setUnitsTx(direction * model.getUnits_in());
                resPlayer.setUnitsBonus(bonuses.getUnits());
            } else {
                viewsEnemy.setUnitsTx(direction * model.getUnits_in());
                resEnemy.setUnitsBonus(bonuses.getUnitsEnemy());
            }
        }

        // Защита tower + мне
        if (model.getAt_def_pl_tow() != 0) {

            if (isMy) {
                viewsPlayer.setTowerTx(direction * model.getAt_def_pl_tow());
                towerPlayer.setBonusValue(bonuses.getFort());
            } else {
                viewsEnemy.setTowerTx(direction * model.getAt_def_pl_tow());
                towerEnemy.setBonusValue(bonuses.getFortEnemy());
            }
        }

        // Захитить robots
        if (model.getAt_def_pl_rov() != 0) {

            if (isMy) {
                viewsPlayer.setRowTx(direction * model.getAt_def_pl_rov());
                rovPlayer.setBonusValue(bonuses.getVal());
            } else {
                viewsEnemy.setRowTx(direction * model.getAt_def_pl_rov());
                rovEnemy.setBonusValue(bonuses.getValEnemy());
            }
        }

        // Захитить robots - противнику
        if (model.getAt_def_en_rov() != 0) {
            // _en robot defence belongs to the other side: with isMy true the enemy's views and
            // robot bonus change.
            if (isMy) {
                viewsEnemy.setRowTx(direction * model.getAt_def_en_rov());
                rovEnemy.setBonusValue(bonuses.getValEnemy());
            } else {
                viewsPlayer.setRowTx(direction * model.getAt_def_en_rov());
                rovPlayer.setBonusValue(bonuses.getVal());
            }
        }

        // защита tower - противнику
        if (model.getAt_def_en_tow() != 0) {
            if (isMy) {
                viewsEnemy.setTowerTx(direction * model.getAt_def_en_tow());
                towerEnemy.setBonusValue(bonuses.getFortEnemy());
            } else {
                viewsPlayer.setTowerTx(direction * model.getAt_def_en_tow());
                towerPlayer.setBonusValue(bonuses.getFort());
            }
        }

        // Деньги ДОХОД - противнику
        if (model.getMoney_in_en() != 0) {
            if (isMy) {
                viewsEnemy.setMoneyTx(direction * model.getMoney_in_en());
                resEnemy.setMoneyBonus(bonuses.getMoneyEnemy());
            } else {
                viewsPlayer.setMoneyTx(direction * model.getMoney_in_en());
                resPlayer.setMoneyBonus(bonuses.getMoney());
            }
        }

        // Заводы ДОХОД - противнику
        if (model.getZavod_in_en() != 0) {
            if (isMy) {
                viewsEnemy.setTechnoTx(direction * model.getZavod_in_en());
                resEnemy.setZavodBonus(bonuses.getZavodEnemy());
            } else {
                viewsPlayer.setTechnoTx(direction * model.getZavod_in_en());
                resPlayer.setZavodBonus(bonuses.getZavod());
            }
        }

        // Юниты ДОХОД - противнику
        if (model.getUnits_in_en() != 0) {
            if (isMy) {
                viewsEnemy.setUnitsTx(direction * model.getUnits_in_en());
                resEnemy.setUnitsBonus(bonuses.getUnitsEnemy());
            } else {
                viewsPlayer.setUnitsTx(direction * model.getUnits_in_en());
                resPlayer.setUnitsBonus(bonuses.getUnits());
            }
        }
    }

    /**
     * After the enemy plays model, redraws the other enemy hand cards (positions 5 to 9) whose
     * back image equals fraction 1, 2 or 3, or all of them for fraction 10. Example: fraction 2
     * replaces each other enemy card with back 2.
     */
    public void replaceEnemyCards(int fraction, CardModel model) {
        for (int i = 5; i < 10; i++) {
            CardModel backCard = atlas.get(i);
            // The played card itself is skipped and keeps its position.
            if (model.getIntrandOld() == backCard.getIntrandOld()) {
                continue;
            }
            if (fraction == 1 && backCard.getBack_image() == 1) {
                escBackCard(i);
            }
            if (fraction == 2 && backCard.getBack_image() == 2) {
                escBackCard(i);
            }
            if (fraction == 3 && backCard.getBack_image() == 3) {
                escBackCard(i);
            }
            if (fraction == 10) {
                escBackCard(i);
            }
        }
    }


    /**
     * Same as the CardModel version, using the view's model.
     */
    public void replaceEnemyCards(int fraction, CardItemView view) {
        replaceEnemyCards(fraction, view.getModel());
    }

    /**
     * Same selection as replaceEnemyCards, but the new ids come from turnCard's atlas list at the
     * same index i.
     */
    public void replaceEnemyBotCards(int fraction, CardModel model, TurnCard turnCard) {
        for (int i = 5; i < 10; i++) {
            CardModel backCard = atlas.get(i);
            if (model.getIntrandOld() == backCard.getIntrandOld()) {
                continue;
            }
            if (fraction == 1 && backCard.getBack_image() == 1) {
                // turnCard.getAtlas() is indexed by atlas position, so it needs at least ten
                // entries.
                addItemAtlas(i, atlasCards.getCardReal(turnCard.getAtlas().get(i)));
            }
            if (fraction == 2 && backCard.getBack_image() == 2) {
                addItemAtlas(i, atlasCards.getCardReal(turnCard.getAtlas().get(i)));
            }
            if (fraction == 3 && backCard.getBack_image() == 3) {
                addItemAtlas(i, atlasCards.getCardReal(turnCard.getAtlas().get(i)));
            }
            if (fraction == 10) {
                addItemAtlas(i, atlasCards.getCardReal(turnCard.getAtlas().get(i)));
            }
        }
    }

    /**
     * Draws a random id that is free in both hands and not 196, and stores that card at position
     * i.
     */
    private void escBackCard(int i) {
        Random rand = new Random();
        boolean ok = false;
        do {
            // nextInt(max - 1) + 1 gives 1 to max - 1; max must be at least 2.
            int value = rand.nextInt(settings.getMaxAltlas() - 1) + 1;
            if (isEqualsAtlas(value) && value != 196) {
                CardModel card = atlasCards.getCard(value);
                addItemAtlas(i, card);
                ok = true;
            }
        } while (!ok);
    }

    /**
     * Enemy hand as a list in position order 5 to 9; unset positions show as null.
     */
    private List<CardModel> getAtlasEnemy() {
        List<CardModel> list = new ArrayList<>(5);
        for (int i = 5; i < 10; i++) {
            list.add(atlas.get(i));
        }
        return list;
    }

    private List<CardModel> getAtlasPlayer() {
        List<CardModel> list = new ArrayList<>(5);
        for (int i = 0; i < 5; i++) {
            list.add(atlas.get(i));
        }
        return list;
    }

    /**
     * Sorts the fresh list built by getAtlasPlayer, so atlas itself keeps its order.
     */
    private List<CardModel> getAtlasPlayerSort() {
        List<CardModel> list = getAtlasPlayer();
        Collections.sort(list, compAtlas);
        return list;
    }

    private List<CardModel> getAtlasEnemySort() {
        List<CardModel> list = getAtlasEnemy();
        Collections.sort(list, compAtlas);
        return list;
    }


    /**
     * Fresh empty lists for keys 0 to 18, dropping anything an earlier initMapType filed.
     */
    private void initDefaultMapType() {
        mapAtlasType.put(0, new ArrayList<CardModel>());
        mapAtlasType.put(1, new ArrayList<CardModel>());
        mapAtlasType.put(2, new ArrayList<CardModel>());
        mapAtlasType.put(3, new ArrayList<CardModel>());
        mapAtlasType.put(4, new ArrayList<CardModel>());
        mapAtlasType.put(5, new ArrayList<CardModel>());
        mapAtlasType.put(6, new ArrayList<CardModel>());
        mapAtlasType.put(7, new ArrayList<CardModel>());
        mapAtlasType.put(8, new ArrayList<CardModel>());
        mapAtlasType.put(9, new ArrayList<CardModel>());
        mapAtlasType.put(10, new ArrayList<CardModel>());
        mapAtlasType.put(11, new ArrayList<CardModel>());
        mapAtlasType.put(12, new ArrayList<CardModel>());
        mapAtlasType.put(13, new ArrayList<CardModel>());
        mapAtlasType.put(14, new ArrayList<CardModel>());
        mapAtlasType.put(15, new ArrayList<CardModel>());
        mapAtlasType.put(16, new ArrayList<CardModel>());
        mapAtlasType.put(17, new ArrayList<CardModel>());
        mapAtlasType.put(18, new ArrayList<CardModel>());
    }

    /**
     * Null before initMapType has run or for keys outside 0 to 18.
     */
    public List<CardModel> getCardsType(int key) {
        return mapAtlasType.get(key);
    }

    /**
     * Needs the list to exist, as getCardsType returns it unchecked.
     */
    public boolean isEmptyCardsType(int key) {
        return getCardsType(key).isEmpty() ? true : false;
    }


    /**
     * Files enemy hand cards under category keys 0 to 15 and player hand cards under keys 16 to
     * 18, each list in ascending id order. One card can land in several lists.
     */
    public void initMapType() {
        initDefaultMapType();

        for (CardModel card : getAtlasEnemySort()) {
            // Back 1, 2, 3, 6, 7 and 8 use the back image itself as the key.
            switch (card.getBack_image()) {
                case 1:
                case 2:
                case 3:
                case 6:
                case 7:
                case 8:
                    addItemMapType(card, card.getBack_image());
                    break;
                // Back 4: key 4 if any opponent field is set, plus 10, 11 and 12 for nonzero
                // money_en, zavod_en and units_en.
                case 4:
                    if (!(card.getMoey_en() == 0 && card.getUnits_en() == 0 && card.getZavod_en() == 0
                            && card.getMoney_in_en() == 0 && card.getUnits_in_en() == 0 && card.getZavod_in_en() == 0)) {
                        addItemMapType(card, card.getBack_image());
                    }

                    if (card.getMoey_en() != 0) {
                        addItemMapType(card, 10);
                    }
                    if (card.getZavod_en() != 0) {
                        addItemMapType(card, 11);
                    }
                    if (card.getUnits_en() != 0) {
                        addItemMapType(card, 12);
                    }
                    break;
                // Back 5: key 5 if any listed resource field is nonzero.
                case 5:
                    if (!(card.getMoney() == 0 && card.getUnits() == 0 && card.getZavod() == 0
                            && card.getMoney_in() == 0 && card.getUnits_in() == 0 && card.getZavod_in() == 0 && card.getUnits_en() == 0 && card.getZavod_en() == 0 && card.getMoey_en() == 0)) {
                        addItemMapType(card, card.getBack_image());
                    }

                    // again 2 together with escape 9 also files the card under key 0.
                    if (card.getAgain() == 2 && card.getEscape() == 9) {
                        addItemMapType(card, 0);
                    }
                    break;
                // Other back images: again nonzero gives key 9; an escape other than 0 and 9 gives
                // 13, or 14 when row_or_tow is 1.
                default:
                    if (card.getAgain() != 0) {
                        addItemMapType(card, 9);
                    }
                    if (card.getEscape() != 0 && card.getEscape() != 9) {
                        int idEscape = 13;
                        if (card.getRow_or_tow() == 1) {
                            idEscape = 14;
                        }
                        addItemMapType(card, idEscape);
                    }

                    // Back 3 never reaches this branch, so the atack part is always true and key
                    // 15 needs at_def_pl_tow or at_def_pl_rov of 2 or more with no negative income
                    // field. Example: tower defence 3 with all income fields 0 gives key 15.
                    if (!((card.getAt_def_pl_tow() < 2 && card.getAt_def_pl_rov() < 2 && (card.getAtack() > -2 || card.getBack_image() != 3))
                            || card.getMoney_in() < 0 || card.getZavod_in() < 0 || card.getUnits_in() < 0)) {
                        addItemMapType(card, 15);
                    }
                    break;
            }
        }

        // Player hand: back 1, 2 and 3 go to keys 16, 17 and 18; other backs are not filed.
        for (CardModel card : getAtlasPlayerSort()) {
            int id;
            switch (card.getBack_image()) {
                case 1:
                    id = 16;
                    addItemMapType(card, id);
                    break;
                case 2:
                    id = 17;
                    addItemMapType(card, id);
                    break;
                case 3:
                    id = 18;
                    addItemMapType(card, id);
                    break;
            }
        }

    }

    /**
     * Position 5 to 9 of the enemy card with model's id, or 0 if none; 0 is also a player
     * position. Each of these positions must return a card.
     */
    public int getPositionCardEnemy(CardModel model) {
        for (int i = 5; i < 10; i++) {
            CardModel checkModel = getCard(i);
            if (model.getIntrandOld() == checkModel.getIntrandOld()) {
                return i;
            }
        }
        return 0;
    }


    /**
     * The list must exist, so initDefaultMapType has to run first.
     */
    private void addItemMapType(CardModel card, int valueKey) {
        List<CardModel> list = mapAtlasType.get(valueKey);
        list.add(card);
        mapAtlasType.put(valueKey, list);
    }

    /**
     * True when modelEnemy is set with again 2 and isEscape() false.
     */
    public boolean youMustEscape() {
        if (modelEnemy == null) {
            return false;
        }

        if (!modelEnemy.isEscape() && modelEnemy.getAgain() == 2) {
            return true;
        }
        return false;
    }

    /**
     * Same test for again 1.
     */
    private boolean youMustAgain() {
        if (modelEnemy == null) {
            return false;
        }

        if (!modelEnemy.isEscape() && modelEnemy.getAgain() == 1) {
            return true;
        }
        return false;
    }

    /**
     * The result equals: modelBack set with again 2 and isEscape() false, or modelEnemy set with
     * isEscape() false and again 1 or 2. Example: modelBack null and enemy again 2 gives true
     * through youMustEscape.
     */
    public boolean isAgainTurn() {

        if (modelBack == null) {
            // Проверка враг
            if (youMustAgain()) {
                return true;
            }
        } else {
            if (modelBack.getAgain() == 2 && !modelBack.isEscape()) {
                return true;
            } else {
                if (youMustAgain()) {
                    return true;
                }
            }
        }

        return youMustEscape();
    }


    /**
     * Same test as youMustEscape, applied to the given card.
     */
    public boolean youMustResEscape(CardModel modelTop) {
        if (!modelTop.isEscape() && modelTop.getAgain() == 2) {
            return true;
        }
        return false;
    }

    private boolean youMustResAgain(CardModel modelRes) {
        if (!modelRes.isEscape() && modelRes.getAgain() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Decides whether modelRes earns another turn. With modelBack null the answer is true when
     * modelRes has again 1 or 2 and isEscape() false.
     */
    public boolean isAgainResTurn(CardModel modelRes) {
        if (modelBack == null) {
            // Проверка враг
            if (youMustResAgain(modelRes)) {
                return true;
            }
        } else {

            // With modelBack set, rules apply in order and the first match decides; cards are
            // compared by getIntrand(), not getIntrandOld(). modelBack again 2 gives true only
            // when modelRes matches modelTop, and modelBack again 1 gives false for a match.
            if (modelRes.getIntrand() != modelTop.getIntrand() && modelBack.getAgain() == 2 && !modelBack.isEscape()) {
                return false;
            }
            if (modelRes.getIntrand() == modelTop.getIntrand() && modelBack.getAgain() == 2 && !modelBack.isEscape()) {
                return true;
            }

            if (modelRes.getIntrand() == modelTop.getIntrand() && modelBack.getAgain() == 1 && !modelBack.isEscape()) {
                return false;
            }

            // Next modelTop, then modelEnemy: again 1 ends with false and again 2 with true, each
            // only when isEscape() is false. modelTop and modelEnemy must be set here.
            if (modelTop.getAgain() == 1 && !modelTop.isEscape()) {
                return false;
            }

            if (modelTop.getAgain() == 2 && !modelTop.isEscape()) {
                return true;
            }

            if (modelEnemy.getAgain() == 1 && !modelEnemy.isEscape()) {
                return false;
            }

            if (modelEnemy.getAgain() == 2 && !modelEnemy.isEscape()) {
                return true;
            }

            // Finally modelRes itself: again 1 gives true, and again 2 through the return below.
            if (youMustResAgain(modelRes)) {
                return true;
            }

        }

        return youMustResEscape(modelRes);
    }

    /**
     * Ids of all atlas cards in the map's iteration order; every value must be set.
     */
    public List<Integer> getAtlas() {
        List<Integer> atlasList = new ArrayList<>();
        for (CardModel card : atlas.values()) {
            atlasList.add(card.getIntrandOld());
        }
        return atlasList;
    }

    public int getFractionPlayer() {
        return fractionPlayer;
    }

    public void setFractionPlayer(int fractionPlayer) {
        this.fractionPlayer = fractionPlayer;
    }

    public int getFractionEnemy() {
        return fractionEnemy;
    }

    public void setFractionEnemy(int fractionEnemy) {
        this.fractionEnemy = fractionEnemy;
    }

    public String getAvatarEnemy() {
        return avatarEnemy;
    }

    public void setAvatarEnemy(String avatarEnemy) {
        this.avatarEnemy = avatarEnemy;
    }

    public String getNamePlayer() {
        return namePlayer;
    }

    public void setNamePlayer(String namePlayer) {
        this.namePlayer = namePlayer;
    }

    public String getAvatarPlayer() {
        return avatarPlayer;
    }

    public void setAvatarPlayer(String avatarPlayer) {
        this.avatarPlayer = avatarPlayer;
    }

    public String getNameEnemy() {
        return nameEnemy;
    }

    public void setNameEnemy(String nameEnemy) {
        this.nameEnemy = nameEnemy;
    }

    public int getTowerMax() {
        return towerMax;
    }

    public void setTowerMax(int towerMax) {
        this.towerMax = towerMax;
    }

    public Long getLastTime() {
        return lastTime;
    }

    public int getTurnCount() {
        return turnCount;
    }

    public void setTurnCount(int turnCount) {
        this.turnCount = turnCount;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }


    public boolean isBlockAllFirst() {
        return isBlockAllFirst;
    }

    public void setBlockAllFirst(boolean blockAllFirst) {
        isBlockAllFirst = blockAllFirst;
    }

    /**
     * Strengthens an attack by a step that grows with its size. Examples: -5 gives -6, -15 gives
     * -17, -25 gives -28, -35 gives -41, -45 gives -54.
     */
    private int getCorrectAtack(int atack) {
        /*
        В силу вступает формула:
        -1 - сумма всех уроновв до -10 урона
        -2 - сумма всех уроновв до -20 урона
        -3 - сумма всех уроновв до -30 урона
        -6 - сумма всех уроновв до -40 урона
        -9 - сумма всех уроновв до -50 урона
         */

        if (atack >= -10) {
            // Any value of -10 or above falls here, positive ones included: 3 gives 2.
            return atack - 1;
        }

        if (atack >= -20 && atack < -10) {
            return atack - 2;
        }

        if (atack >= -30 && atack < -20) {
            return atack - 3;
        }

        if (atack >= -40 && atack < -30) {
            return atack - 6;
        }

        if (atack >= -50 && atack < -40) {
            return atack - 9;
        }

        // Below -50 the value is returned unchanged.
        return atack;
    }

}

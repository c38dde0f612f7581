/*
 * Prepares the shared game state held in the GameUtil singleton before a game screen opens, while
 * this screen shows a random Information record. initData reads the records first. For single play
 * it fills default resources, towers, rows, bonuses and a random ten-card hand from Settings. For
 * multiplayer it requests game info through GameManager, and onGameInfo maps the server's parent
 * and child onto the player and enemy sides, rebuilds the hand, restores the first two sorted
 * turns and decides whose move it is. A TurnUtil listener reloads that state after an opponent's
 * move, or shows the winner dialog when the move carries a result. openGame then picks the game
 * fragment from isMulti and isBot.
 */
package by.quavovio.freedomorunion.fragments.presenters.info;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;

import by.quavovio.freedomorunion.db.AchivimentDBService;
import by.quavovio.freedomorunion.db.InfoDBService;
import by.quavovio.freedomorunion.db.UserStatDBService;
import by.quavovio.freedomorunion.fragments.GameBotFragment;
import by.quavovio.freedomorunion.fragments.GameFragment;
import by.quavovio.freedomorunion.fragments.GameNetFragment;
import by.quavovio.freedomorunion.fragments.presenters.BasePresenter;
import by.quavovio.freedomorunion.fragments.views.info.InformationView;
import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.model.ResModel;
import by.quavovio.freedomorunion.model.TowerRovModel;
import by.quavovio.freedomorunion.net.gcm.Data;
import by.quavovio.freedomorunion.net.manager.GameManager;
import by.quavovio.freedomorunion.net.response.games.Achievement;
import by.quavovio.freedomorunion.net.response.games.Child;
import by.quavovio.freedomorunion.net.response.games.GetGameInfo;
import by.quavovio.freedomorunion.net.response.games.Parent;
import by.quavovio.freedomorunion.net.response.games.Stat;
import by.quavovio.freedomorunion.net.response.games.Turn;
import by.quavovio.freedomorunion.net.response.load.Information;
import by.quavovio.freedomorunion.util.DialogUtil;
import by.quavovio.freedomorunion.util.game.AtlasCards;
import by.quavovio.freedomorunion.util.game.GameUtil;
import by.quavovio.freedomorunion.util.game.SaveGameUtil;
import by.quavovio.freedomorunion.util.game.TurnUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class InformationPresenter extends BasePresenter<InformationView> implements GameManager.GameInfoListener {
    protected InfoDBService infoDBService;
    protected GameUtil gameUtil = GameUtil.getInstance();
    protected AtlasCards atlasCards = AtlasCards.getInstance();
    protected UserStatDBService userStatDBService = new UserStatDBService();
    protected AchivimentDBService achDBService = new AchivimentDBService();
    /**
     * Created with this presenter as listener, so results of getGameInfo come back through
     * onGameInfo, onError and onLoaded.
     */
    private GameManager manager;

    /**
     * Copied from the "singleMulti" bundle flag inside the initData callback; it chooses both the
     * loading branch and the fragment in openGame.
     */
    private boolean isMulti;
    /**
     * True when the server reports the same id for parent and child. It stays false until the
     * first onGameInfo, so openGame called earlier in a multiplayer game opens GameNetFragment.
     */
    private boolean isBot;

    public InformationPresenter(Context context) {
        super(context);
        manager = new GameManager(api, InformationPresenter.this);
    }

    public void initSound() {
        mNavigationHandler.updateTypeSound(1);
    }

    public void stopSound() {
        mNavigationHandler.releaseMP();
    }

    /**
     * The turn listener and sound start at once, but all game-state setup runs inside the readAll
     * callback.
     */
    public void initData(final Bundle arg) {
        initTurnListener();

        mNavigationHandler.updatePositionTrackInfo(false);

        initSound();

        infoDBService = new InfoDBService();
        infoDBService.readAll(models -> {
            // With no stored records nothing below runs, so neither the single nor the multiplayer
            // state is prepared and the progress indicator is left as it is.
            if (models.isEmpty()) return;
            // The index is drawn from 1 to size-1, so the record at index 0 is shown only when it
            // is the only one.
            Information information = models.get(models.size() > 1
                    ? new Random().nextInt(models.size() - 1) + 1 : 0);
            if (isViewAttached()) getView().onLoadInfo(information);

            isMulti = arg.getBoolean("singleMulti");

            // Resets GameUtil before either branch, so the state from a previous game does not
            // leak into this one.
            gameUtil.initDefault();
            if (isMulti) {
                initLoadData();
            } else {
                if (isViewAttached()) getView().showProgress(false);
                initDefaultSingle();

                // Runs after initDefaultSingle, so whatever SaveGameUtil.loadAll restores is
                // applied after the defaults have been set.
                if (arg.getBoolean("auto_load") && !isMulti) {
                    SaveGameUtil.getInstance().loadAll();
                }

            }
        });
    }

    private void initTurnListener() {
        // Replaces any listener already held by TurnUtil. onWait is ignored, and onTurn hands the
        // opponent's move to turnEnemy.
        TurnUtil.getInstance().setListener(new TurnUtil.TurnListener() {
            @Override
            public void onWait() {

            }

            @Override
            public void onTurn(Data data) {
                turnEnemy(data);
            }
        });
    }

    /**
     * The next button stays disabled until a reload finishes (initLoadMulty re-enables it). A
     * nonzero progress value means the game ended: it is passed to the dialog as the music type,
     * and dismissing the dialog leaves the screen. A zero value reloads the full game state from
     * the server.
     */
    private void turnEnemy(Data data) {
        if (isViewAttached()) getView().enableNextBtn(false);

        if (data.getProgress() != 0) {
            showDialogWin(data.getProgress(), data.getAchievements(),
                    data.getStat(), new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ((Activity) mContext).onBackPressed();
                        }
                    });
        } else {
            initLoadData();
        }
    }

    /**
     * Copies the four network counters from stats into the stored user stat and saves it. Only
     * after that does it show the winner dialog. The id comes from the auth setting, or from
     * ANDROID_ID when that is null.
     */
    protected void showDialogWin(final int typeMusic,
                                 final Achievement achievement,
                                 final Stat stats, final DialogInterface.OnDismissListener listener) {

        String id = settings.getAuth();
        if (id == null) {
            id = Settings.Secure.getString(mContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        userStatDBService.getUserStat(id, userStat -> {

            userStat.setGameOnlyNet(stats.getGameOnly());
            userStat.setGameWinNet(stats.getGameWin());
            userStat.setGameWinLoseNet(stats.getGameLoseWin());
            userStat.setGameLoseNet(stats.getGameLose());

            userStatDBService.reSaveItem(userStat, () -> {

                // With no achievement no dialog is shown, so the dismiss listener never fires and
                // turnEnemy's back navigation does not happen.
                if (achievement == null) return;

                achDBService.readItemsForDialog(achievement,
                        models -> DialogUtil.showWinnerDialog(mContext, userStat,
                                models, typeMusic, true, listener));
            });
        });
    }

    /**
     * Resets GameUtil and fills default bonuses and resources before the request, so the board has
     * values while the response is pending. The response arrives in onGameInfo.
     */
    public void initLoadData() {
        if (isViewAttached()) {
            getView().enableNextBtn(false);
            getView().showProgress(true);
        }

        gameUtil.initDefault();
        gameUtil.onClickable();

        initDefaultBonus();
        initDefaultResourse();

        subscriptions.add(manager.getGameInfo());

    }

    @Override
    public void onGameInfo(GetGameInfo event) {
        initLoadMulty(event);
    }

    /**
     * The parent's atlas ids are used in their given order, while the child's pass through
     * correctAtlas first. Every load helper decides the local side by the same rule: the player is
     * the parent in a bot game or when the parent id equals the public id, and otherwise the
     * player is the child.
     */
    private void initLoadMulty(GetGameInfo event) {
        Parent parent = event.getGame().getParent();
        Child child = event.getGame().getChild();

        isBot = parent.getId().equals(child.getId());

        gameUtil.initParentId(parent.getId());

        if (gameUtil.iParent()) {
            for (int i = 0; i < event.getAtlas().size(); i++) {
                gameUtil.addItemAtlas(i,
                        atlasCards.getCardReal(event.getAtlas().get(i)));
            }

        } else {
            List<Integer> correct = atlasCards.correctAtlas(event.getAtlas());

            for (int i = 0; i < correct.size(); i++) {
                gameUtil.addItemAtlas(i,
                        atlasCards.getCardReal(correct.get(i)));
            }
        }

        loadRes(parent, child);
        loadTowRov(parent, child, event.getGame().getTowerMax());
        loadBonus(parent, child);
        loadParam(parent, child);

        gameUtil.setLastTime(event.getLatsTime());
        gameUtil.setTurnCount(event.getTurnCount());

        // Default used when there are no turns: true when this device is not the parent, or in a
        // bot game.
        gameUtil.setWhoTurn(!event.getGame().getParent().getId().equals(settings.getPublicId())
                || isBot);

        List<Turn> turns = event.getTurns();
        if (!turns.isEmpty()) {
            // Ascending by time, so index 0 is the earliest turn. Only indices 0 and 1 feed the
            // cards below.
            Collections.sort(turns, new Comparator<Turn>() {
                @Override
                public int compare(Turn lhs, Turn rhs) {
                    return (int) (lhs.getTime() - rhs.getTime());
                }
            });

            // получаем первый ход
            CardModel card = atlasCards.getCardReal(turns.get(0).getCard(),
                    turns.get(0).getEscape() == 1);
            gameUtil.setCardTop(card);
            gameUtil.setCardEnemy(card);

            // получаем второй ход
            if (turns.size() > 1) {
                // With two or more turns, the second card replaces the first on top and the first
                // becomes the back card.
                CardModel cardNext = atlasCards.getCardReal(turns.get(1).getCard(),
                        turns.get(1).getEscape() == 1);
                gameUtil.setCardTop(cardNext);
                gameUtil.setCardEnemy(cardNext);

                // задняя карта
                gameUtil.setCardBack(card);
            }

            gameUtil.setWhoTurn(whoTurn(turns));
        }

        // Input is enabled only on this player's move. The next button is enabled only after all
        // of the state above has been filled.
        if (gameUtil.isWhoTurn()) {
            gameUtil.onClickable();
        } else {
            gameUtil.offClickable();
        }

        if (isViewAttached()) getView().enableNextBtn(true);
    }

    /**
     * Base rule: the side that did not play the last turn moves next. In a bot game that is read
     * from getBot; otherwise it is read by comparing the gamer id with the public id. Example (not
     * a bot game): the last turn was played by another id, so the result is true. If that card has
     * again 1 or 2 and was not escaped, the same side moves again and the result flips to false.
     */
    private boolean whoTurn(List<Turn> turns) {
        boolean whoTurn = true;

        Turn last = turns.get(turns.size() - 1);

        if (isBot) {
            whoTurn = last.getBot();
        } else {
            whoTurn = !last.getIdGamer().equals(settings.getPublicId());
        }

        if ((atlasCards.getCardReal(last.getCard()).getAgain() == 1
                || atlasCards.getCardReal(last.getCard()).getAgain() == 2)
                && (last.getEscape() == 0)) {
            if (isBot) {
                whoTurn = !last.getBot();
            } else {
                whoTurn = last.getIdGamer().equals(settings.getPublicId());
            }

            // Blocks all first when the last card has escape 9, was not played by the bot and was
            // not escaped.
            gameUtil.setBlockAllFirst((atlasCards.getCardReal(last.getCard()).getEscape() == 9
                    && !last.getBot() && last.getEscape() == 0));

        }

        if (turns.size() > 1) {
            // turns.get(0) is the earliest turn, which is the one before last only when the list
            // has exactly two entries.
            Turn lastLast = turns.get(0);

            // The same block rule is reapplied here whether or not the again check above matched,
            // so with two or more turns it is always set from the last card.
            gameUtil.setBlockAllFirst((atlasCards.getCardReal(last.getCard()).getEscape() == 9
                    && !last.getBot() && last.getEscape() == 0));

            // Example (not a bot game, two turns): turn 0 is mine with again 2 and not escaped,
            // and turn 1 is escaped. Then the move returns to me (true), and the method returns
            // before the check below.
            if (atlasCards.getCardReal(lastLast.getCard()).getAgain() == 2
                    && (lastLast.getEscape() == 0)) {
                if (last.getEscape() == 1) {
                    if (isBot) {
                        whoTurn = !lastLast.getBot();
                    } else {
                        whoTurn = lastLast.getIdGamer().equals(settings.getPublicId());
                    }

                    return whoTurn;
                }
            }

            if ((atlasCards.getCardReal(last.getCard()).getAgain() == 1
                    || atlasCards.getCardReal(last.getCard()).getAgain() == 2)
                    && (last.getEscape() == 0)) {
                if (isBot) {
                    whoTurn = !last.getBot();
                } else {
                    whoTurn = last.getIdGamer().equals(settings.getPublicId());
                }
            }
        }

        return whoTurn;
    }

    /**
     * Towers get the game's tower maximum and rows (the false constructor) get no maximum. Level
     * and fraction follow the side mapping used in initLoadMulty.
     */
    private void loadTowRov(Parent parent, Child child, int towerMax) {
        gameUtil.setTowerMax(towerMax);

        TowerRovModel towerPlayer = new TowerRovModel();
        TowerRovModel towerEnemy = new TowerRovModel();
        TowerRovModel rovPlayer = new TowerRovModel(false);
        TowerRovModel rovEnemy = new TowerRovModel(false);

        towerPlayer.setMaxValue(towerMax);
        towerEnemy.setMaxValue(towerMax);

        if (parent.getId().equals(child.getId()) || parent.getId().equals(settings.getPublicId())) {
            towerPlayer.setLevelValue(parent.getTower());
            towerPlayer.setFraction(parent.getFraction());

            towerEnemy.setLevelValue(child.getTower());
            towerEnemy.setFraction(child.getFraction());

            rovPlayer.setLevelValue(parent.getRow());
            rovPlayer.setFraction(parent.getFraction());

            rovEnemy.setLevelValue(child.getRow());
            rovEnemy.setFraction(child.getFraction());
        } else {
            towerPlayer.setLevelValue(child.getTower());
            towerPlayer.setFraction(child.getFraction());

            towerEnemy.setLevelValue(parent.getTower());
            towerEnemy.setFraction(parent.getFraction());

            rovPlayer.setLevelValue(child.getRow());
            rovPlayer.setFraction(child.getFraction());

            rovEnemy.setLevelValue(parent.getRow());
            rovEnemy.setFraction(parent.getFraction());
        }

        gameUtil.setRovEnemy(rovEnemy);
        gameUtil.setRovPlayer(rovPlayer);
        gameUtil.setTowerEnemy(towerEnemy);
        gameUtil.setTowerPlayer(towerPlayer);

    }

    /**
     * Slots 0–8 are the player's and 9–17 the enemy's, three each for money, techo and units. The
     * boolean is true only for the player's slots. Defaults are reset first.
     */
    private void loadBonus(Parent parent, Child child) {
        initDefaultBonus();

        if (parent.getId().equals(child.getId()) || parent.getId().equals(settings.getPublicId())) {
            gameUtil.setBonus(0, parent.getBonusMoney1(), true);
            gameUtil.setBonus(1, parent.getBonusMoney2(), true);
            gameUtil.setBonus(2, parent.getBonusMoney3(), true);

            gameUtil.setBonus(3, parent.getBonusTecho1(), true);
            gameUtil.setBonus(4, parent.getBonusTecho2(), true);
            gameUtil.setBonus(5, parent.getBonusTecho3(), true);

            gameUtil.setBonus(6, parent.getBonusUnits1(), true);
            gameUtil.setBonus(7, parent.getBonusUnits2(), true);
            gameUtil.setBonus(8, parent.getBonusUnits3(), true);

            gameUtil.setBonus(9, child.getBonusMoney1(), false);
            gameUtil.setBonus(10, child.getBonusMoney2(), false);
            gameUtil.setBonus(11, child.getBonusMoney3(), false);

            gameUtil.setBonus(12, child.getBonusTecho1(), false);
            gameUtil.setBonus(13, child.getBonusTecho2(), false);
            gameUtil.setBonus(14, child.getBonusTecho3(), false);

            gameUtil.setBonus(15, child.getBonusUnits1(), false);
            gameUtil.setBonus(16, child.getBonusUnits2(), false);
            gameUtil.setBonus(17, child.getBonusUnits3(), false);
        } else {
            gameUtil.setBonus(0, child.getBonusMoney1(), true);
            gameUtil.setBonus(1, child.getBonusMoney2(), true);
            gameUtil.setBonus(2, child.getBonusMoney3(), true);

            gameUtil.setBonus(3, child.getBonusTecho1(), true);
            gameUtil.setBonus(4, child.getBonusTecho2(), true);
            gameUtil.setBonus(5, child.getBonusTecho3(), true);

            gameUtil.setBonus(6, child.getBonusUnits1(), true);
            gameUtil.setBonus(7, child.getBonusUnits2(), true);
            gameUtil.setBonus(8, child.getBonusUnits3(), true);

            gameUtil.setBonus(9, parent.getBonusMoney1(), false);
            gameUtil.setBonus(10, parent.getBonusMoney2(), false);
            gameUtil.setBonus(11, parent.getBonusMoney3(), false);

            gameUtil.setBonus(12, parent.getBonusTecho1(), false);
            gameUtil.setBonus(13, parent.getBonusTecho2(), false);
            gameUtil.setBonus(14, parent.getBonusTecho3(), false);

            gameUtil.setBonus(15, parent.getBonusUnits1(), false);
            gameUtil.setBonus(16, parent.getBonusUnits2(), false);
            gameUtil.setBonus(17, parent.getBonusUnits3(), false);
        }
    }

    /**
     * Name, avatar and fraction for each side, using the same parent/child mapping as loadRes and
     * loadTowRov.
     */
    private void loadParam(Parent parent, Child child) {
        if (parent.getId().equals(child.getId()) || parent.getId().equals(settings.getPublicId())) {
            gameUtil.setNamePlayer(parent.getName());
            gameUtil.setAvatarPlayer(parent.getAvatar());
            gameUtil.setFractionPlayer(parent.getFraction());

            gameUtil.setNameEnemy(child.getName());
            gameUtil.setAvatarEnemy(child.getAvatar());
            gameUtil.setFractionEnemy(child.getFraction());
        } else {
            gameUtil.setNamePlayer(child.getName());
            gameUtil.setAvatarPlayer(child.getAvatar());
            gameUtil.setFractionPlayer(child.getFraction());

            gameUtil.setNameEnemy(parent.getName());
            gameUtil.setAvatarEnemy(parent.getAvatar());
            gameUtil.setFractionEnemy(parent.getFraction());
        }

    }

    private void loadRes(Parent parent, Child child) {
        ResModel resPlayer = new ResModel();
        ResModel resEnemy = new ResModel();

        // Here ResModel reads resources from the server player objects, whereas
        // initDefaultResourse fills them from settings.
        if (parent.getId().equals(child.getId()) || parent.getId().equals(settings.getPublicId())) {
            resPlayer.setResourse(parent);
            resEnemy.setResourse(child);
        } else {
            resPlayer.setResourse(child);
            resEnemy.setResourse(parent);
        }
        gameUtil.setResPlayer(resPlayer);
        gameUtil.setResEnemy(resEnemy);
    }

    /**
     * The single-player start. Both sides get identical resources, towers and rows from Settings,
     * and only the hand is random.
     */
    public void initDefaultSingle() {
        gameUtil.onClickable();

        initDefaultResourse();
        initDefaultTowerRov();
        initDefaultAtlas();
        initDefaultBonus();
    }

    private void initDefaultBonus() {
        gameUtil.initBonusDefault();

    }

    /**
     * Each slot loops until isEqualsAtlas accepts a drawn key, and the loops have no other exit.
     * The first five keys come from 1–195, because nextInt(195) returns 0–194 and one is added.
     * The last five come from 1 to getMaxAltlas()-1, excluding 196. getMaxAltlas() must be above
     * 1, or nextInt throws IllegalArgumentException.
     */
    private void initDefaultAtlas() {
        Random rand = new Random();

        // стартовая сдача - первые 5 карт
        for (int i = 0; i < 5; i++) {

            boolean equals = false;

            while (!equals) {
                int key = rand.nextInt(195) + 1;
                if (gameUtil.isEqualsAtlas(key)) {
                    gameUtil.addItemAtlas(i, atlasCards.getCard(key));
                    equals = true;
                }

            }
        }

        for (int i = 5; i < 10; i++) {
            boolean equals = false;

            while (!equals) {
                int key = rand.nextInt((settings.getMaxAltlas() - 1)) + 1;
                if (gameUtil.isEqualsAtlas(key) && key != 196) {
                    gameUtil.addItemAtlas(i, atlasCards.getCard(key));
                    equals = true;
                }

            }
        }
    }

    /**
     * Both sides start from the same settings resources, each in its own ResModel instance.
     */
    private void initDefaultResourse() {
        ResModel resPlayer = new ResModel();
        resPlayer.setResourse(settings.getRes());

        ResModel resEnemy = new ResModel();
        resEnemy.setResourse(settings.getRes());

        gameUtil.setResPlayer(resPlayer);
        gameUtil.setResEnemy(resEnemy);
    }

    /**
     * Fractions are stored first because the tower and row models below read them back from
     * GameUtil. All four models start with a bonus value of 0.
     */
    private void initDefaultTowerRov() {
        gameUtil.setFractionPlayer(settings.getFraction());
        gameUtil.setFractionEnemy(settings.getFractionEnemy());

        TowerRovModel towerPlayer = new TowerRovModel();
        towerPlayer.setMaxValue(settings.getTowerMax());
        towerPlayer.setLevelValue(settings.getTower());
        towerPlayer.setFraction(gameUtil.getFractionPlayer());
        towerPlayer.setBonusValue(0);

        TowerRovModel towerEnemy = new TowerRovModel();
        towerEnemy.setMaxValue(settings.getTowerMax());
        towerEnemy.setLevelValue(settings.getTower());
        towerEnemy.setFraction(gameUtil.getFractionEnemy());
        towerEnemy.setBonusValue(0);

        TowerRovModel rovPlayer = new TowerRovModel(false);
        rovPlayer.setLevelValue(settings.getRow());
        rovPlayer.setFraction(gameUtil.getFractionPlayer());
        rovPlayer.setBonusValue(0);

        TowerRovModel rovEnemy = new TowerRovModel(false);
        rovEnemy.setLevelValue(settings.getRow());
        rovEnemy.setFraction(gameUtil.getFractionEnemy());
        rovEnemy.setBonusValue(0);

        gameUtil.setRovEnemy(rovEnemy);
        gameUtil.setRovPlayer(rovPlayer);
        gameUtil.setTowerEnemy(towerEnemy);
        gameUtil.setTowerPlayer(towerPlayer);

    }

    /**
     * Sound stops before navigation. GameFragment is used for single play; in multiplayer it is
     * GameBotFragment for bot games and GameNetFragment otherwise.
     */
    public void openGame() {
        stopSound();
        Class fragmentToGo = GameFragment.class;
        if (isMulti) {
            if (isBot) fragmentToGo = GameBotFragment.class;
            else fragmentToGo = GameNetFragment.class;
        }

        mNavigationHandler.openRootFragment(fragmentToGo, null);
    }

    /**
     * Returns early when the block is already visible, so the animation is not restarted on
     * repeated calls.
     */
    public void showBlock(View block, Animation animation) {
        if (block.getVisibility() == View.VISIBLE) {
            return;
        }
        block.setVisibility(View.VISIBLE);
        block.startAnimation(animation);
    }

    /**
     * Hides the progress indicator after a failed request and shows the error text. The next
     * button stays disabled.
     */
    @Override
    public void onError(String error) {
        if (isViewAttached()) {
            getView().showToast(error);
            getView().showProgress(false);
        }
    }

    @Override
    public void onLoaded() {
        if (isViewAttached()) getView().showProgress(false);
    }

}

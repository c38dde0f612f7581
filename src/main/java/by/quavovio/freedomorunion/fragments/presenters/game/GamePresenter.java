/*
 * Runs the game screen against a local bot and holds the rules its network subclass reuses. Player
 * and enemy moves alternate through startTurnEnemy, startTurnEnemyAgain and updateEndEnemy, which
 * use the shared GameUtil state (whose turn it is, repeat turns, click locks) to hand the move to
 * the bot or back to the player. updateRes and updateContent grant resources after cards are
 * played, and isGameOver checks both towers after every move. A finished game increments the local
 * stat record, saves it and shows the winner dialog, whose dismissal closes the screen.
 */
package by.quavovio.freedomorunion.fragments.presenters.game;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.provider.Settings;
import android.util.Log;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.db.AchivimentDBService;
import by.quavovio.freedomorunion.db.UserStatDBService;
import by.quavovio.freedomorunion.fragments.presenters.BasePresenter;
import by.quavovio.freedomorunion.fragments.views.game.GameView;
import by.quavovio.freedomorunion.intelegent.EnemyDefender;
import by.quavovio.freedomorunion.intelegent.EnemyDestroyer;
import by.quavovio.freedomorunion.intelegent.TurnEnemyListener;
import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.net.manager.GameManager;
import by.quavovio.freedomorunion.net.manager.base.BaseManager;
import by.quavovio.freedomorunion.net.request.game.TurnCardOffRequest;
import by.quavovio.freedomorunion.net.response.games.Achievement;
import by.quavovio.freedomorunion.net.response.games.Stat;
import by.quavovio.freedomorunion.util.DialogUtil;
import by.quavovio.freedomorunion.util.game.AnimationUtil;
import by.quavovio.freedomorunion.util.game.AtlasCards;
import by.quavovio.freedomorunion.util.game.BlockingCard;
import by.quavovio.freedomorunion.util.game.GameUtil;
import by.quavovio.freedomorunion.util.game.SaveGameUtil;
import by.quavovio.freedomorunion.util.net.TagUtil;
import by.quavovio.freedomorunion.views.CardItemView;

import java.util.ArrayList;
import java.util.Random;

public class GamePresenter extends BasePresenter<GameView> {

    /**
     * The two bot strategies; both are created in initEnemy and must exist before startTurn runs.
     */
    protected EnemyDestroyer enemyDestroyer;
    protected EnemyDefender enemyDefender;
    /**
     * True for the local bot game; subclasses set it to false to switch saving, card refill and
     * stat counters to network mode.
     */
    protected boolean isSingle = true;

    protected AnimationUtil animationUtil = AnimationUtil.getInstance();
    protected GameUtil gameUtil = GameUtil.getInstance();
    protected AtlasCards atlasCards = AtlasCards.getInstance();
    protected BlockingCard blockingCard = BlockingCard.getInstance();

    protected UserStatDBService userStatDBService = new UserStatDBService();
    protected AchivimentDBService achDBService = new AchivimentDBService();

    /**
     * Set while a result or wait dialog is open; subclasses use it to hold back turn processing.
     */
    protected boolean isOpenWaitDialog = false;

    /**
     * Server statistics and achievements from the last network message; stat overrides the network
     * counters when a result is saved.
     */
    protected Stat stat;
    protected Achievement lastAch;

    public GamePresenter(Context mContext) {
        super(mContext);
    }

    /**
     * Sound starts even without an attached view; avatars and views are set up only when one is
     * attached.
     */
    public void initData() {
        initSound();
        if (isViewAttached()) {
            initAvatars();
            getView().initViews();
        }
    }

    public void turnOffline(TurnCardOffRequest request) {
        // The listener ignores errors and completion, so an offline turn upload that fails is not
        // reported.
        GameManager gameManager = new GameManager(api, new BaseManager.BaseListener() {
            @Override
            public void onErrorAuth(int type) {
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onLoaded() {
            }
        });
        subscriptions.add(gameManager.turnOffline(request));
    }

    protected void initAvatars() {
        Random rand = new Random();

        int min = 0, max = 15;

        // The player's officer index is picked from 0 to 15 and the enemy's from 16 to the last
        // OFFICER entry. Example: with 32 entries, k1 falls in 16..31. The officer name array must
        // be at least as long as OFFICER.
        int k0 = rand.nextInt(max - min + 1) + min;
        min = 16;
        max = TagUtil.OFFICER.length - 1;
        int k1 = rand.nextInt(max - min + 1) + min;

        String offLevel0 = "file:///android_asset/officers/" + TagUtil.OFFICER[k0];
        String offLevel1 = "file:///android_asset/officers/" + TagUtil.OFFICER[k1];

        String name0 = mContext.getResources().getStringArray(R.array.officer)[k0];
        String name1 = mContext.getResources().getStringArray(R.array.officer)[k1];
        String name = null;
        String nameE = null;
        // Fraction 1 gets the low-index officer; any other fraction swaps both the portraits and
        // the names, so name0 always belongs to the player.
        if (settings.getFraction() == 1) {
            name = offLevel0;
            nameE = offLevel1;
        } else {
            name = offLevel1;
            nameE = offLevel0;

            name0 = mContext.getResources().getStringArray(R.array.officer)[k1];
            name1 = mContext.getResources().getStringArray(R.array.officer)[k0];
        }

        gameUtil.setNameEnemy(name1);
        gameUtil.setNamePlayer(name0);

        if (isViewAttached()) getView().initAvatars(name, nameE, name0, name1);
    }

    public void startTurnEnemyAgain() {
        // The turn is handed to the enemy before the save, so a saved single game resumes on the
        // enemy's move.
        gameUtil.setWhoTurn(false);

		if (isSingle) SaveGameUtil.getInstance().saveAll();

		((Activity) mContext).runOnUiThread(() -> {
            if (isViewAttached()) {
				getView().updateProgress();
				getView().setClicker(true);
			}
			clearCountError();
			startTurnDelay();
		});
    }

    protected void startTurnDelay() {
        startTurn();
    }

    protected void startTurn() {
        // Level 2 and network games use the destroyer bot; other single-player levels use the
        // defender.
        if (settings.getLevel() == 2 || !isSingle) {
            enemyDestroyer.runTurn();
        } else {
            enemyDefender.runTurn();
        }
    }

    public void removeBonusEnemy() {
        // Each enemy card marked for escape is removed from the view, then turn handling continues
        // as after a normal card.
        for (Integer cardId : gameUtil.getCardsEnemyForEscape()) {
            CardModel card = atlasCards.getCard(cardId);
            getView().removeBonusEnemy(card);
        }

        startTurnEnemy();
    }

    public void startTurnEnemy() {
        // Clicks are locked first and stay locked when the game is over.
        gameUtil.offClickable();

        if (isGameOver()) return;

        // When the player keeps the turn, the cards are blocked if the player must escape and
        // unblocked otherwise, and clicks are re-enabled; otherwise the move passes to the enemy.
        if (gameUtil.isAgainTurn() && gameUtil.isWhoTurn()) {
            if (gameUtil.youMustEscape()) {
                BlockingCard.allBlockingCard();
            } else {
                BlockingCard.allReverseBlockingCard();
            }

            gameUtil.onClickable();
        } else {
            startTurnEnemyAgain();
        }
    }

    public void initEnemy(TurnEnemyListener turnEnemy, TurnEnemyListener card) {
        enemyDestroyer = new EnemyDestroyer(card, turnEnemy);
        enemyDefender = new EnemyDefender(card, turnEnemy);
    }

    public void updateEndEnemy(CardModel model, CardModel card) {
        // Called after the enemy's card has been shown; the board is saved before the game-over
        // check so a finished single game is stored with its last move.
        if (isViewAttached()) getView().updateBackCards(model, card);

        if (isSingle) {
            SaveGameUtil.getInstance().saveAll();
        }

        if (isGameOver()) return;

        // A repeat turn lets the enemy move again with the player's clicks still locked; otherwise
        // control returns to the player with all cards unblocked.
        if (gameUtil.isAgainTurn()) {
            gameUtil.offClickable();
            startTurnEnemyAgain();
        } else {
            gameUtil.onClickable();
            BlockingCard.allReverseBlockingCard();
            gameUtil.setWhoTurn(true);
            if (isSingle) {
                SaveGameUtil.getInstance().saveAll();
            }

            if (isViewAttached()) {
                getView().updateProgress();
            }
        }
    }

    public void updateRes(CardModel card, int n, boolean decr) {
        if (isViewAttached()) {
            getView().updateCards(decr, card);
        }

        CardModel last = gameUtil.getCardTop();
        // True when the top card is a played card with again 2 and escape 9; such a card stops the
        // enemy's resource growth for this move.
        boolean isLastAgainTurn = last != null && !last.isEscape() &&
                last.getAgain() == 2 && last.getEscape() == 9;

        // Enemy resources grow only when the card is not a repeat-resource turn, is discarded or
        // has a back image above 4, and the top card is not the case above.
        if (!gameUtil.isAgainResTurn(card) && (card.getBack_image() > 4 || card.isEscape()) && !isLastAgainTurn) {
            gameUtil.upResourse(false);
        }

        // A single game deals the enemy a new card locally; network mode calls updCard, which does
        // nothing in this class.
        if (isSingle) {
            gameUtil.getCardEnemyNew(n);
        } else {
            updCard(n);
        }

        if (isViewAttached()) {
            getView().updateViews();
        }
    }

    protected void updCard(int n) {
    }

    public void upButton(CardItemView v) {
        if (v.getTag() != "1") {
            if (isViewAttached()) getView().btnTag();
            animationUtil.upButton(v);
        }
    }

    public void updateContent(boolean right, CardModel card) {
        if (!isViewAttached()) return;

        if (card == null) {
            Log.e("GamePresenter", "Model->NUll");
            return;
        }

        // A card played to the right goes onto the board for the player and grows resources only
        // when its back image is above 4; any other move grows them unless the card is a
        // repeat-resource turn.
        if (right) {
            gameUtil.turnCard(card, true, settings.getFractionEnemy());

            if (!gameUtil.isAgainResTurn(card)) {
                if (card.getBack_image() > 4) {
                    gameUtil.upResourse(true);
                }
            }
        } else {
            if (!gameUtil.isAgainResTurn(card)) {
                gameUtil.upResourse(true);
            }
        }

        if (isViewAttached()) getView().updateViews();
    }

    private boolean isGameOver() {
        int towerPlayer = gameUtil.getTowerPlayer().getLevelValue();
        int towerEnemy = gameUtil.getTowerEnemy().getLevelValue();

        // Result codes: 1 is a draw, 2 a win for the player, 3 a loss. The draw test runs first.
        // Example: with both towers at 0, or both at the maximum, the code is 1, not 2.
        if ((towerEnemy <= 0 && towerPlayer <= 0) ||
                (towerEnemy >= gameUtil.getTowerMax() && towerPlayer >= gameUtil.getTowerMax())
        ) {
            showDialogWin(1, lastAch);
            return true;
        } else if (towerEnemy <= 0 || towerPlayer >= gameUtil.getTowerMax()) {
            showDialogWin(2, lastAch);
            return true;
        } else if (towerPlayer <= 0 || towerEnemy >= gameUtil.getTowerMax()) {
            showDialogWin(3, lastAch);
            return true;
        }

        return false;
    }

    private void showDialogWin(int isWin, Achievement lastAch) {
        // Single-player results are stored under the device's ANDROID_ID.
        String id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        showDialogWin(isWin, id, lastAch);
    }

    void showDialogWin(int i, String id, Achievement lastAch) {

        // Set before the stat lookup so turn processing in subclasses stops as soon as a result is
        // known.
        isOpenWaitDialog = true;
        userStatDBService.getUserStat(id, userStat -> {

            if (isSingle) {
                userStat.setGameOnly(userStat.getGameOnly() + 1);
            } else {
                userStat.setGameOnlyNet(userStat.getGameOnlyNet() + 1);
            }

            switch (i) {
                case 1:
                    if (isSingle) {
                        userStat.setGameWinLose(userStat.getGameWinLose() + 1);
                    } else {
                        userStat.setGameWinLoseNet(userStat.getGameWinLoseNet() + 1);
                    }

                    break;
                case 2:
                    if (isSingle) {
                        userStat.setGameWin(userStat.getGameWin() + 1);
                    } else {
                        // In network games, codes 2 and 3 count from the parent player's side, so
                        // for the other player they are swapped.
                        if (gameUtil.iParent()) {
                            userStat.setGameWinNet(userStat.getGameWinNet() + 1);
                        } else {
                            userStat.setGameLoseNet(userStat.getGameLoseNet() + 1);
                        }
                    }
                    break;
                case 3:
                    if (isSingle) {
                        userStat.setGameLose(userStat.getGameLose() + 1);
                    } else {
                        if (gameUtil.iParent()) {
                            userStat.setGameLoseNet(userStat.getGameLoseNet() + 1);
                        } else {
                            userStat.setGameWinNet(userStat.getGameWinNet() + 1);
                        }
                    }
                    break;
            }

            // With server statistics present, the network counters take the server's totals and
            // the increments above are replaced.
            if (stat != null) {
                userStat.setGameOnlyNet(stat.getGameOnly());
                userStat.setGameWinNet(stat.getGameWin());
                userStat.setGameWinLoseNet(stat.getGameLoseWin());
                userStat.setGameLoseNet(stat.getGameLose());
            }

            userStatDBService.reSaveItem(userStat, () -> {
                // A passed achievement replaces the stored one; with none at all, the winner
                // dialog opens with an empty list.
                if (lastAch != null) this.lastAch = lastAch;

                if (this.lastAch == null) {
                    DialogUtil.showWinnerDialog(mContext, userStat,
                            new ArrayList<>(), i, !isSingle, dismissListener);
                } else {
                    achDBService.readItemsForDialog(this.lastAch,
                            list -> DialogUtil.showWinnerDialog(mContext, userStat, list, i, !isSingle, dismissListener));
                }
            });
        });
    }

    /**
     * Closing any result dialog closes the game screen if the view is still attached.
     */
    final DialogInterface.OnDismissListener dismissListener = dialog -> {
        if (isViewAttached()) {
            getView().close();
        }
    };

    public void initSound() {
        mNavigationHandler.updateTypeSound(2);
    }

    public void stopSound() {
        mNavigationHandler.releaseMP();
    }
}

/*
 * Drives the network version of the game screen, where the opponent's moves arrive as pushed
 * messages instead of being computed by a local bot. initTurnListener subscribes to TurnUtil; each
 * message for the current game replaces the turnsEnemy queue, and the queue head is applied
 * through the card listeners given to initEnemy. startTurn drains further queued turns, and the
 * 20-second timer path retries it. When the turn timer expires, finishTime shows a lose or wait
 * dialog and may end the game through the manager, whose result callbacks update stats and retry
 * failed removals.
 */
package by.quavovio.freedomorunion.fragments.presenters.game;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.intelegent.TurnEnemyListener;
import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.net.gcm.Data;
import by.quavovio.freedomorunion.net.manager.GameManager;
import by.quavovio.freedomorunion.net.request.game.RemoveGameRequest;
import by.quavovio.freedomorunion.net.response.games.RemoveGame;
import by.quavovio.freedomorunion.net.response.games.Turn;
import by.quavovio.freedomorunion.net.response.games.TurnCard;
import by.quavovio.freedomorunion.util.DialogUtil;
import by.quavovio.freedomorunion.util.game.TurnUtil;
import by.quavovio.freedomorunion.views.CardItemView;

import java.util.ArrayList;
import java.util.List;

public class GameNetPresenter extends GameBotPresenter implements GameManager.GameTurnListener {

    /**
     * Receives opponent turns with escape 0, which are played on the board; listenerEsc receives
     * the other non-bonus turns. Both stay null until initEnemy runs, so it must be called before
     * any turn is applied.
     */
    private TurnEnemyListener listener;
    private TurnEnemyListener listenerEsc;
    /**
     * Pending opponent turns, oldest first; each entry is removed once it is applied or found
     * stale.
     */
    protected List<Turn> turnsEnemy = new ArrayList<>();
    /**
     * The lose or wait dialog opened by finishTime; it is dismissed when a wait signal arrives or
     * a result dialog opens, and reset to null by its own callbacks.
     */
    private AlertDialog dialogShow;

    public GameNetPresenter(Context context) {
        super(context);
        // With isSingle false, the base class skips local game saves, routes new cards to updCard
        // and books results into the network counters.
        isSingle = false;
        isBot = -1;
    }

    public void initTurnListener() {

        TurnUtil.getInstance().setListener(new TurnUtil.TurnListener() {
            @Override
            public void onTurn(Data data) {
                // Messages for any other game id are dropped, so a late push from a finished game
                // cannot change the current board.
                if (!data.getData().getGameId().equals(settings.getGameId())) {
                    return;
                }
                ((Activity) mContext).runOnUiThread(() -> {
                    turnEnemy(data);
                });
            }

            @Override
            public void onWait() {

                if (dialogShow != null) {
                    dialogShow.dismiss();
                }

                isOpenWaitDialog = false;
                isStopTimer = false;
                myHandler.removeCallbacks(updateTimerMethod);
                if (isViewAttached()) {
                    getView().updateProgress();
                }
            }
        });
    }

    private void turnEnemy(Data data) {
        // Each message replaces the whole queue, and its stats and achievements are kept for the
        // result dialog.
        turnsEnemy = data.getTurns();
        lastAch = data.getAchievements();
        stat = data.getStat();
        if (turnsEnemy.isEmpty()) return;
        Turn turn = turnsEnemy.get(0);
        // Only the head turn gets the message's atlas before it is applied.
        turn.setAtlas(data.getAtlas());
        turnEnemy(turn);
    }

    private void showDialogWinNet(int i) {

        // Dismisses the lose or wait dialog so it cannot stay open under the result dialog.
        if (dialogShow != null) {
            dialogShow.dismiss();
        }

        String id = settings.getAuth();

        // Without a saved auth id, the device's ANDROID_ID is used as the key of the local stat
        // record.
        if (id == null) {
            id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        userStatDBService.getUserStat(id, userStat -> {

            // Network counters are overwritten with the server's totals from the last message, not
            // incremented.
            userStat.setGameOnlyNet(stat.getGameOnly());
            userStat.setGameWinNet(stat.getGameWin());
            userStat.setGameWinLoseNet(stat.getGameLoseWin());
            userStat.setGameLoseNet(stat.getGameLose());

            userStatDBService.reSaveItem(userStat, () -> {

                // With no achievements from the server, the stats are saved but no result dialog
                // is shown.
                if (lastAch == null) return;

                achDBService.readItemsForDialog(lastAch, achievements -> DialogUtil.showWinnerDialog(mContext, userStat, achievements, i, true, dismissListener));
            });
        });
    }

    @Override
    public void initEnemy(TurnEnemyListener turnEnemy, TurnEnemyListener card) {
        // Unlike the base class, no local bot is created; the listeners are stored and fed with
        // turns received from the network.
        listenerEsc = turnEnemy;
        listener = card;
    }

    @Override
    public void turnCard(CardModel cardModel, CardItemView cardItemView, int deviation, int key, int myColor, int enemyColor) {
        // The enemy colour is always forced to -1 here, whatever the caller passes.
        super.turnCard(cardModel, cardItemView, deviation, key, myColor, -1);
    }

    @Override
    public void removeBonus(int key) {
        removeBonus(key, -1);
    }

    @Override
    protected void startTurn() {
        // Turn processing pauses while a lose or wait dialog is open or once the game id has been
        // cleared.
        if (isOpenWaitDialog|| settings.getGameId() == null) {
            return;
        }

        if (isViewAttached() && !turnsEnemy.isEmpty()) {
            Turn turn = turnsEnemy.get(0);
            turnEnemy(turn);
        }
    }

    private void turnEnemy(Turn turn) {
        // A turn whose time is not newer than the last applied one is a duplicate or stale; it is
        // dropped and the next queued turn is tried. Example: last time 1200, queue times 1200
        // then 1300, so the first is removed and 1300 is applied.
        if (gameUtil.getLastTime() >= turn.getTime()) {
            turnsEnemy.remove(turn);
            if (!turnsEnemy.isEmpty()) {
                Turn turnN = turnsEnemy.get(0);
                turnEnemy(turnN);
            }

            return;
        }

        // Time and turn count are recorded before the turn is applied, so a repeat of the same
        // message is skipped by the check above.
        gameUtil.setLastTime(turn.getTime());
        gameUtil.setTurnCount(turn.getTurnCount());
        turnsEnemy.remove(turn);

        // A non-zero progress marks the end of the game: the result dialog opens, the timer stops
        // and no card is played.
        if (turn.getProgress() != 0) {
            showDialogWinNet(turn.getProgress());
            isStopTimer = true;
            pauseProgress();
            // Progress values below 4 also ask the server to remove the game.
            if (turn.getProgress() < 4) {
                manager.onlyRemoveGame(new RemoveGameRequest());
            }

            return;
        }

        CardModel cardModel = gameUtil.getCardRealId(turn.getCard());
        // Escape code 1 marks the card as discarded; code 2 only removes an enemy bonus card and
        // then moves on to the next queued turn.
        cardModel.setEscape(turn.getEscape() == 1);
        if (turn.getEscape() == 2) {
            getView().removeBonusEnemy(cardModel);
            startTurn();
        } else {
            // The TurnCard carries the card that replaces the one played and is stored as
            // turnModel for use after the animation.
            TurnCard tc = new TurnCard();
            tc.setAtlas(turn.getAtlas());
            tc.setCard(turn.getCardNew());
            tc.setTime(turn.getTime());
            tc.setProgress(turn.getProgress());

            turnModel = tc;

            whoTurn(turn);
            // Only escape 0 plays the card on the board with the enemy fraction before the
            // animation listener runs; other codes go to the escape listener without changing the
            // board.
            if (turn.getEscape() == 0) {
                gameUtil.turnCard(cardModel, false, gameUtil.getFractionEnemy());
                listener.onFinishTurnEnemy(cardModel, tc);
            } else {
                listenerEsc.onFinishTurnEnemy(cardModel, tc);
            }
        }
    }

    private void whoTurn(Turn turn) {
        // By default the turn passes to whichever player did not send this turn, so the stored
        // flag is true when the opponent sent it.
        boolean isWho = !turn.getIdGamer().equals(settings.getPublicId());

        // A played, not discarded, card whose again value is 1 or 2 keeps the turn with its
        // sender. Example: the opponent plays such a card, so the flag becomes false and the
        // opponent moves again.
        if ((atlasCards.getCardReal(turn.getCard()).getAgain() == 1 || atlasCards.getCardReal(turn.getCard()).getAgain() == 2)
                && turn.getEscape() == 0) {
            isWho = turn.getIdGamer().equals(settings.getPublicId());
        }

        gameUtil.setWhoTurn(isWho);
    }

    @Override
    protected void startTurnDelay() {
        // In network mode the next turn is not computed; startTurn is retried 20 seconds later in
        // case new turns have been queued.
        restartTurn();
    }

    private void restartTurn() {
        // The Handler is bound to the calling thread's looper, so this must run on a thread that
        // has one.
        new Handler().postDelayed(this::startTurn, 20000);
    }

    @Override
    protected void finishTime() {
        // isStopTimer makes the timeout handled once, and isOpenWaitDialog blocks startTurn until
        // the dialog is answered.
        if (isViewAttached() && !isStopTimer) {
            isStopTimer = true;
            isOpenWaitDialog = true;
            myHandler.removeCallbacks(updateTimerMethod);
            // When the timer runs out on the player's own turn, the player is offered the lose
            // dialog; a confirmed loss ends the game with code 7 for the parent side and 9
            // otherwise.
            if (gameUtil.isWhoTurn()) {
                dialogShow = DialogUtil.showYouLoseDialog(mContext, isRemoove -> {
                    isOpenWaitDialog = false;
                    isStopTimer = false;
                    if (isRemoove) {
                        removeGame(gameUtil.iParent() ? 7 : 9);
                    }
                    dialogShow = null;
                });
            } else {
                // When the opponent's time ran out, the player can wait, which notifies the
                // server, restarts the timer and retries turns, or end the game with the codes
                // swapped: 9 for the parent, 7 otherwise.
                dialogShow = DialogUtil.showWaitDialog(mContext, isWait -> {
                    isOpenWaitDialog = false;
                    if (isWait) {
                        manager.waitEnemy();
                        isStopTimer = false;
                        startNewTime();
                        restartTurn();
                    } else {
                        removeGameEnemy(gameUtil.iParent() ? 9 : 7);
                    }

                    dialogShow = null;
                });
            }

        }

        // This runs even when the timeout had already been handled.
        getView().finishTime();
    }

    public void removeGameEnemy(int i) {
        // The loading state and stopped timer are set before the game id check, so they also hold
        // when there is no game to remove.
        if (isViewAttached()) {
            getView().showLoading(true);
            isStopTimer = true;
            pauseProgress();
        }

        if (settings.getGameId() == null) {
            return;
        }

        RemoveGameRequest removeGameModel = new RemoveGameRequest();
        removeGameModel.setProgress(i);
        // The server answer arrives in onRemoveEnemyGame or onErrorEnemyRemoveGame.
        subscriptions.add(manager.removeGameEnemy(removeGameModel));
    }

    @Override
    public void onRemoveEnemyGame(RemoveGame removeGame) {
        if (isViewAttached()) {
            // The game id is cleared and saved first, so startTurn and later removal requests stop
            // for this game.
            settings.setGameId(null);
            settings.saveAll();
            lastAch = removeGame.getAchievements();
            saveStatShow(removeGame.getStat(), removeGame.getProgress(), lastAch);
        }
    }

    @Override
    public void onErrorEnemyRemoveGame(int i) {
        if (isViewAttached()) {
            getView().showToast(mContext.getString(R.string.error_lan_wait));
            // Each failure schedules another attempt five seconds later while the view is
            // attached, so retries go on until the server accepts the removal.
            restartRemoveEnemyGame(i);
        }
    }

    private void restartRemoveEnemyGame(int i) {
        new Handler().postDelayed(() -> removeGameEnemy(i), 5000);
    }
}

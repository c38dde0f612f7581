/*
 * Presents a paged list of network games and lets the player join, open, leave or create a game.
 * getGames asks the GameManager for a page, and the manager answers through onGetGame, onJoinGame,
 * onRemoveGame, onError or onLoaded, each of which touches the view only while it is attached.
 * gamesList collects every loaded page with duplicate ids skipped, and getItem indexes into it;
 * clearList empties it for a fresh load. The current game id kept in Settings is the shared state:
 * a games response overwrites it, joining sets it, removing clears it, and the dialog and
 * create-game checks read it.
 */
package by.quavovio.freedomorunion.fragments.presenters.game;

import android.content.Context;
import android.content.Intent;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.activity.CreateGameActivity;
import by.quavovio.freedomorunion.activity.GameActivity;
import by.quavovio.freedomorunion.base.BaseActivity;
import by.quavovio.freedomorunion.db.UserStatDBService;
import by.quavovio.freedomorunion.fragments.presenters.BasePresenter;
import by.quavovio.freedomorunion.fragments.views.game.GamesView;
import by.quavovio.freedomorunion.net.manager.GameManager;
import by.quavovio.freedomorunion.net.request.game.RemoveGameRequest;
import by.quavovio.freedomorunion.net.response.games.Game;
import by.quavovio.freedomorunion.net.response.games.GamesResponse;
import by.quavovio.freedomorunion.net.response.games.RemoveGame;
import by.quavovio.freedomorunion.net.response.games.Stat;
import by.quavovio.freedomorunion.util.DialogUtil;
import by.quavovio.freedomorunion.util.Settings;

import java.util.ArrayList;
import java.util.List;

public class GamesPresenter extends BasePresenter<GamesView> implements GameManager.GameListener {

    /**
     * Built in the constructor with this presenter as listener, so every network result comes back
     * through the GameListener methods below.
     */
    private GameManager manager;

    public GamesPresenter(Context mContext) {
        super(mContext);
        manager = new GameManager(api, this);
    }

    /**
     * Used by saveStatShow to store the statistics returned after a game is removed.
     */
    protected UserStatDBService userStatDBService = new UserStatDBService();

    /**
     * Games from every page loaded so far, in arrival order; positions passed to getItem refer to
     * this list.
     */
    private List<Game> gamesList = new ArrayList<>();

    /**
     * The player's own game from the latest response, or null; openCreateGameScreen reopens its
     * dialog when the player already has a game.
     */
    private Game gameUser;

    /**
     * Settings are restored before the first request so that publicId and gameId are current when
     * the response and the dialogs compare against them.
     */
    public void initData() {
        settings = Settings.getInstance();
        settings.restore();
        getGames(0);
    }

    public void getItem(int position) {
        // Positions beyond the games loaded so far are ignored instead of throwing.
        if (position >= gamesList.size()) return;
        showDialogConnect(gamesList.get(position));
    }

    public boolean isEmpty() {
        return gamesList.isEmpty();
    }

    private void showDialogConnect(Game game) {

        // Remove is offered only when the current user is the parent or the child of this game;
        // otherwise null is passed for it.
        DialogUtil.ListenerPassword rListener = null;
        if (game.getIdParent().equals(settings.getPublicId()) || game.getIdChild().equals(settings.getPublicId())) {
            rListener = () -> removeGame(game);
        }


        // Join is offered only for a game with no child yet and only while the user has no current
        // game id.
        DialogUtil.ListenerPassword gListener = null;
        if (game.getIdChild().isEmpty() && settings.getGameId() == null) {
            gListener = () -> connectGame(game.getId());
        }

        // When the user is one side and the other side is filled, the main action opens the game
        // screen instead, replacing any join action; e.g. parent equal to publicId with child
        // "abc" gives the open action.
        if ((game.getIdParent().equals(settings.getPublicId()) && !game.getIdChild().isEmpty()) ||  (game.getIdChild().equals(settings.getPublicId()) && !game.getIdParent().isEmpty()) ) {
            gListener = () -> openGetInfoScreen();
        }

        DialogUtil.showConnectDialog(mContext, game.getName(),
                game.getPassword(),
                game.getAvatarUrl(),
                gListener,
                rListener);
    }


    /**
     * Receives the game id, not its name; the outcome arrives in onJoinGame or onError, which hide
     * the loading indicator again.
     */
    private void connectGame(String name) {
        if (isViewAttached()) {
            getView().showLoading(true);
        }
        subscriptions.add(manager.joinGame(name));
    }

    @Override
    public void onJoinGame(String name) {
        if (isViewAttached()) {
            getView().showLoading(false);
            // The joined id becomes the current game and is persisted before the game screen
            // opens; with no view attached nothing is saved.
            settings.setGameId(name);
            settings.saveAll();
            openGetInfoScreen();
        }
    }


    private void openGetInfoScreen() {
        Intent intent = new Intent(mContext, GameActivity.class);
        intent.putExtra("StartCont", false);
        intent.putExtra("auto_load", false);
        intent.putExtra("singleMulti", true);

        // Without a navigation handler the context is cast to BaseActivity, so this path needs
        // mContext to be one.
        if (mNavigationHandler != null) {
            mNavigationHandler.openActivity(intent, true);
        } else {
            ((BaseActivity) mContext).openActivity(intent, true);
        }
    }


    public void clearList() {
        gamesList.clear();
    }

    public void getGames(int page) {
        subscriptions.add(manager.getGames(page));
    }

    @Override
    public void onGetGame(GamesResponse gamesResponse) {
        success(gamesResponse);
    }

    /**
     * Leaving sends progress 6 by default and 8 when the user is not the parent; isBot is 0 when
     * parent and child ids match and -1 otherwise. Example: parent "p1", child "p1", publicId "p1"
     * gives progress 6 and isBot 0. If either id is null both defaults are kept.
     */
    private void removeGame(Game game) {
        if (isViewAttached()) {
            getView().showLoading(true);
        }
        int progress = 6;
        int idBot = -1;
        if (game.getIdParent() != null && game.getIdChild() != null) {
            if (game.getIdParent().equals(game.getIdChild())) {
                idBot = 0;
            }

            if (!game.getIdParent().equals(settings.getPublicId())) {
                progress = 8;
            }
        }

        RemoveGameRequest gameRequest = new RemoveGameRequest();
        gameRequest.setProgress(progress);
        gameRequest.setIsBot(idBot);
        gameRequest.setIdGame(game.getId());

        subscriptions.add(manager.removeGame(gameRequest));

    }

    @Override
    public void onRemoveGame(RemoveGame removeGame) {
        updateInfo(removeGame.getStat());
    }

    /**
     * Clears and persists the current game id, stores the returned statistics locally, then asks
     * the view to refresh.
     */
    public void updateInfo(Stat stat) {
        settings.setGameId(null);
        settings.saveAll();
        saveStatShow(stat);
        if (isViewAttached()) {
            getView().update();
        }
    }


    private void saveStatShow(Stat stat) {
        // Statistics are keyed by the auth value, or by the device ANDROID_ID when no auth is
        // stored, so signed-out users still get a record.
        String auth = settings.getAuth();
        if (auth == null) {
            auth = android.provider.Settings.Secure.getString(mContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        }

        // The four network counters are copied onto the stored record and written back; the save's
        // completion callback does nothing.
        userStatDBService.getUserStat(auth, (userStat -> {
            userStat.setGameOnlyNet(stat.getGameOnly());
            userStat.setGameWinNet(stat.getGameWin());
            userStat.setGameWinLoseNet(stat.getGameLoseWin());
            userStat.setGameLoseNet(stat.getGameLose());
            userStatDBService.reSaveItem(userStat, () -> {
            });
        }));
    }

    private void success(GamesResponse gamesResponse) {
        // A response arriving while the view is detached is dropped entirely, including the game
        // id it carries.
        if (isViewAttached()) {

            gameUser = gamesResponse.getGame();
            // The game id is updated from the response before the empty-page check, so even an
            // empty page resets it to the player's game or null.
            settings.setGameId(gameUser != null ? gameUser.getId() : null);
            settings.saveAll();


            List<Game> list = gamesResponse.getGames();
            // An empty page stops the loading indicator and skips upLastPage and setData, leaving
            // the shown list unchanged.
            if (list.isEmpty()) {
                getView().showLoading(false);
                return;
            }
            // Skipped by id as the view's list skips them, so a position means the same game in both.
            for (Game game : list) {
                boolean contain = false;
                for (Game old : gamesList) {
                    if (game.getId().equals(old.getId())) {
                        contain = true;
                    }
                }
                if (!contain) {
                    gamesList.add(game);
                }
            }
            getView().upLastPage();

            // The view receives the page exactly as returned, not the merged gamesList.
            getView().setData(list);
            getView().showContent();
            getView().showLoading(false);
        }
    }


    public void openCreateGameScreen() {

        // Nothing happens without a navigation handler, because startCreateGameScreen opens
        // through it.
        if (mNavigationHandler == null) return;

        if (settings.getGameId() == null && isViewAttached()) {
            startCreateGameScreen();
            return;
        }

        // A non-empty game id means the player already has a game: its dialog is shown if known,
        // together with an error; an empty-string id counts as no game and reaches
        // startCreateGameScreen.
        if (!settings.getGameId().isEmpty() && isViewAttached()) {

            if (gameUser != null) {
                showDialogConnect(gameUser);
            }

            getView().showError(mContext.getString(R.string.game_already));

            return;
        }

        startCreateGameScreen();

    }

    private void startCreateGameScreen() {
        Intent intent = new Intent(mContext, CreateGameActivity.class);
        mNavigationHandler.openActivity(intent, 1550, true);
    }

    @Override
    public void onError(String text) {
        // Both failures and completions stop the loading indicator; failures also show the
        // message.
        if (isViewAttached()) {
            getView().showLoading(false);
            getView().showError(text);
        }
    }

    @Override
    public void onLoaded() {
        if (isViewAttached())
            getView().showLoading(false);
    }

}

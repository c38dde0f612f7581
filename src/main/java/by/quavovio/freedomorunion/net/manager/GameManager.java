/*
 * Wraps the game-related Api calls in RxJava chains: each public method builds its request from
 * the default time-zone ID plus the app key and language held in settings, runs it on a background
 * scheduler and delivers the outcome on the Android main thread. Results go to the one listener
 * given to the constructor, which each method casts to the listener interface it needs, so the
 * caller must pass a listener implementing that interface. Most responses must pass isOk before a
 * listener method runs, and transport errors go either to the shared consumerError or to a
 * per-call handler with extra failure callbacks. Each call returns its Disposable so the caller
 * can cancel it.
 */
package by.quavovio.freedomorunion.net.manager;

import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.net.Api;
import by.quavovio.freedomorunion.net.manager.base.BaseManager;
import by.quavovio.freedomorunion.net.request.game.CreateGameRequest;
import by.quavovio.freedomorunion.net.request.game.JoinRequest;
import by.quavovio.freedomorunion.net.request.game.RemoveBonusRequest;
import by.quavovio.freedomorunion.net.request.game.RemoveGameRequest;
import by.quavovio.freedomorunion.net.request.game.TurnCardOffRequest;
import by.quavovio.freedomorunion.net.request.game.TurnCardRequest;
import by.quavovio.freedomorunion.net.response.games.Correct;
import by.quavovio.freedomorunion.net.response.games.GamesResponse;
import by.quavovio.freedomorunion.net.response.games.GetGameInfo;
import by.quavovio.freedomorunion.net.response.games.RemoveBonus;
import by.quavovio.freedomorunion.net.response.games.RemoveGame;
import by.quavovio.freedomorunion.net.response.games.TurnCard;
import by.quavovio.freedomorunion.net.response.games.TurnsEnemyResponse;
import by.quavovio.freedomorunion.views.CardItemView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.TimeZone;

/**
 * Keeps no state of its own; it works through the api, settings, listener, isOk, consumerError and
 * complite members inherited from BaseManager.
 */
public class GameManager extends BaseManager {


    public GameManager(Api api, BaseListener listener) {
        super(api, listener);
    }

    /**
     * Requests one page of the game list with the auth token from settings. It runs on the
     * computation scheduler, while the other calls here use io. The listener must be a
     * GameListener or the cast in the success handler throws ClassCastException.
     */
    public Disposable getGames(int page) {
        return api.getGames(TimeZone.getDefault().getID(), settings.getAppKey(), settings.getLanguage(), settings.getAuth(), page)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // When isOk rejects the response, the handler returns before onGetGame, so the
                    // listener sees no game list for that page.
                    if (!isOk(response.getSuccess(), response.getMessage()))
                        return;

                    ((GameListener) listener).onGetGame(response.getData());

                }, consumerError, complite);
    }

    /**
     * Sends a JoinRequest built from the id, without the auth token. On success it passes that
     * same id back to onJoinGame rather than anything from the response body.
     */
    public Disposable joinGame(String id) {
        return api.joinGame(TimeZone.getDefault().getID(), settings.getAppKey(), settings.getLanguage(), new JoinRequest(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage()))
                        return;

                    ((GameListener) listener).onJoinGame(id);

                }, consumerError, complite);
    }

    /**
     * Checks both listener kinds independently, so a listener implementing GameTurnListener and
     * GameListener gets both onRemoveGame calls, the turn one first. A listener implementing
     * neither gets nothing on success.
     */
    public Disposable removeGame(RemoveGameRequest removeGameRequest) {
        return api.removeGame(TimeZone.getDefault().getID(), settings.getAppKey(), settings.getLanguage(), removeGameRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage()))
                        return;

                    if (listener instanceof GameTurnListener)
                        ((GameTurnListener) listener).onRemoveGame(response.getData());

                    if (listener instanceof GameListener)
                        ((GameListener) listener).onRemoveGame(response.getData());

                }, error -> {
                    // On a transport error the message always goes to onError, and only a
                    // GameTurnListener also gets the progress value taken from the original
                    // request.
                    listener.onError(error.getMessage());
                    if (listener instanceof GameTurnListener)
                        ((GameTurnListener) listener).onErrorRemoveGame(removeGameRequest.getProgress());
                }, complite);
    }

    /**
     * Calls the separate onlyRemoveGame endpoint and informs only a GameListener; a failure
     * reaches neither onError nor any listener method.
     */
    public Disposable onlyRemoveGame(RemoveGameRequest removeGameRequest) {
        return api.onlyRemoveGame(TimeZone.getDefault().getID(), settings.getAppKey(), settings.getLanguage(), removeGameRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage()))
                        return;

                    if (listener instanceof GameListener)
                        ((GameListener) listener).onRemoveGame(response.getData());

                }, error -> {
                    // errors are ignored here
                }, complite);
    }

    /**
     * Reads both the auth token and the current game id from settings, so the game id must be
     * stored there before this call. The listener must be a GameInfoListener.
     */
    public Disposable getGameInfo() {
        return api.getGameInfo(TimeZone.getDefault().getID(), settings.getAppKey(), settings.getLanguage(), settings.getAuth(), settings.getGameId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage()))
                        return;

                    ((GameInfoListener) listener).onGameInfo(response.getData());

                }, consumerError, complite);
    }

    /**
     * isBot chooses createGameBot or createGame; both take the same arguments and share one chain,
     * and the flag is handed on to onCreateGame. Example: createGame(true, req) calls
     * createGameBot and, once isOk accepts, ends in onCreateGame(data, true).
     */
    public Disposable createGame(boolean isBot, CreateGameRequest createGameRequest) {
        return (isBot ? api.createGameBot(TimeZone.getDefault().getID(), settings.getAppKey(), settings.getLanguage(), createGameRequest) :
                api.createGame(TimeZone.getDefault().getID(), settings.getAppKey(), settings.getLanguage(), createGameRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage()))
                        return;

                    ((GameCreateListener) listener).onCreateGame(response.getData(), isBot);

                }, consumerError, complite);
    }

    /**
     * Sends an empty RemoveBonusRequest as the body. The boolean from isOk is thrown away, so no
     * listener callback is made on success, and errors go straight to onError.
     */
    public Disposable waitEnemy() {
        return api.waitEnemy(TimeZone.getDefault().getID(), settings.getAppKey(), settings.getLanguage(), new RemoveBonusRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> isOk(response.getSuccess(), response.getMessage()), error ->
                        listener.onError(error.getMessage()), complite);
    }

    /**
     * Asks for the enemy's turns for the given turnId, using the public id and game id stored in
     * settings. The listener must be a GameTurnsListener.
     */
    public Disposable turnsEnemy(Long turnId) {
        return api.turnsEnemy(TimeZone.getDefault().getID(), settings.getAppKey(), settings.getLanguage(), settings.getPublicId(), turnId, settings.getGameId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage()))
                        return;

                    ((GameTurnsListener) listener).onGetEnemyTurn(response.getData());

                }, error -> {
                    // On failure onError runs first and then onErrorEnemyTurn, which is the turns
                    // listener's only failure signal.
                    listener.onError(error.getMessage());
                    ((GameTurnsListener) listener).onErrorEnemyTurn();

                }, complite);
    }

    /**
     * Posts the offline turn through the same turnCard endpoint used by the online moves; the
     * listener hears only of transport errors, through onError.
     */
    public Disposable turnOffline(TurnCardOffRequest request) {
        return api.turnCard(TimeZone.getDefault().getID(), settings.getAppKey(), settings.getLanguage(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // the response is not used
                }, error -> {
                    listener.onError(error.getMessage());
                }, complite);
    }

    /**
     * The status is checked in a fixed order: 400 and 700 are handled before isOk, so those
     * responses never reach it. Example: success 700 calls onCorrectData with getCorrect() and
     * returns. Only a response that isOk accepts reaches onTurnCard, with model and isEnemy passed
     * through unchanged.
     */
    public Disposable turnCard(TurnCardRequest request, CardModel model, boolean isEnemy) {
        return api.turnCard(TimeZone.getDefault().getID(), settings.getAppKey(), settings.getLanguage(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getSuccess() == 400) {
                        ((GameTurnListener) listener).onErrorCardFound(response.getData().getAtlas());
                        return;
                    }

                    if (response.getSuccess() == 700) {
                        ((GameTurnListener) listener).onCorrectData(response.getData().getCorrect());
                        return;
                    }

                    if (!isOk(response.getSuccess(), response.getMessage()))
                        return;

                    ((GameTurnListener) listener).onTurnCard(response.getData(), model, isEnemy);

                }, error -> {
                    listener.onError(error.getMessage());
                    // In this overload onError runs for every failure, timeouts included, and then
                    // a SocketTimeoutException selects onErrorTimeOut while any other error
                    // selects onErrorTurnCard.
                    if (error instanceof SocketTimeoutException) {
                        ((GameTurnListener) listener).onErrorTimeOut();
                    } else
                        ((GameTurnListener) listener).onErrorTurnCard(model, isEnemy);
                }, complite);
    }

    /**
     * Same status order as the three-argument overload, but the caller's cardEnemy, progress,
     * attackEnemy, bonus and turns travel untouched to onTurnCard or onErrorTurnCard, so the
     * listener gets back exactly the values it sent.
     */
    public Disposable turnCard(TurnCardRequest request, CardModel model, CardItemView cardEnemy,
                               int progress, int attackEnemy, int bonus, int turns) {
        return api.turnCard(TimeZone.getDefault().getID(), settings.getAppKey(), settings.getLanguage(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getSuccess() == 400) {
                        ((GameTurnListener) listener).onErrorCardFound(response.getData().getAtlas());
                        return;
                    }

                    if (response.getSuccess() == 700) {
                        ((GameTurnListener) listener).onCorrectData(response.getData().getCorrect());
                        return;
                    }

                    if (!isOk(response.getSuccess(), response.getMessage()))
                        return;

                    ((GameTurnListener) listener).onTurnCard(response.getData(), model, cardEnemy, progress, attackEnemy, bonus, turns);

                }, error -> {
                    // Unlike the other overload, a timeout here skips onError and calls only
                    // onErrorTimeOut.
                    if (error instanceof SocketTimeoutException) {
                        ((GameTurnListener) listener).onErrorTimeOut();
                    } else {
                        listener.onError(error.getMessage());
                        ((GameTurnListener) listener).onErrorTurnCard(model, cardEnemy, progress, attackEnemy, bonus, turns);
                    }
                }, complite);
    }

    /**
     * A response rejected by isOk also calls onErrorRemoveBonus with the request's card, so the
     * listener gets that callback both for rejected replies and for non-timeout errors. isBot only
     * reaches the success callback.
     */
    public Disposable removeBonus(RemoveBonusRequest request, boolean isBot) {
        return api.removeBonus(TimeZone.getDefault().getID(), settings.getAppKey(), settings.getLanguage(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage())) {
                        ((GameTurnListener) listener).onErrorRemoveBonus(request.getCard());
                        return;
                    }

                    ((GameTurnListener) listener).onRemoveBonus(response.getData(), isBot);

                }, error -> {
                    // A timeout calls only onErrorTimeOut; any other error calls onError and then
                    // onErrorRemoveBonus.
                    if (error instanceof SocketTimeoutException) {
                        ((GameTurnListener) listener).onErrorTimeOut();
                    } else {
                        listener.onError(error.getMessage());
                        ((GameTurnListener) listener).onErrorRemoveBonus(request.getCard());
                    }
                }, complite);
    }

    /**
     * Like removeGame but always casts to GameTurnListener; on error it reports the message and
     * returns the request's progress through onErrorEnemyRemoveGame.
     */
    public Disposable removeGameEnemy(RemoveGameRequest removeGameRequest) {
        return api.removeGameEnemy(TimeZone.getDefault().getID(), settings.getAppKey(), settings.getLanguage(), removeGameRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage()))
                        return;

                    ((GameTurnListener) listener).onRemoveEnemyGame(response.getData());

                }, error -> {
                    listener.onError(error.getMessage());
                    ((GameTurnListener) listener).onErrorEnemyRemoveGame(removeGameRequest.getProgress());
                }, complite);
    }

    /**
     * Receives the String from the create response's data together with the bot flag that chose
     * the endpoint.
     */
    public interface GameCreateListener extends BaseListener {
        void onCreateGame(String name, boolean isBot);
    }

    /**
     * Serves the game list screen; both removeGame and onlyRemoveGame deliver to onRemoveGame
     * here.
     */
    public interface GameListener extends BaseListener {
        void onGetGame(GamesResponse gamesResponse);

        void onJoinGame(String id);

        void onRemoveGame(RemoveGame response);
    }

    public interface GameInfoListener extends BaseListener {
        void onGameInfo(GetGameInfo response);
    }

    /**
     * Used only by turnsEnemy; onErrorEnemyTurn always follows onError on a transport failure.
     */
    public interface GameTurnsListener extends BaseListener {

        void onGetEnemyTurn(TurnsEnemyResponse response);

        void onErrorEnemyTurn();
    }


    /**
     * The two turnCard overloads, removeBonus and removeGameEnemy report here, as does removeGame
     * when the listener implements this interface. The error callbacks that take arguments get
     * back values from the request or the caller, except onErrorCardFound, which gets the atlas
     * list from the response.
     */
    public interface GameTurnListener extends BaseListener {

        void onRemoveGame(RemoveGame response);

        void onErrorRemoveGame(int progress);

        void onTurnCard(TurnCard response, CardModel cardModel, boolean isBot);

        void onTurnCard(TurnCard response, CardModel cardModel, CardItemView cardEnemy, int progress, int attackEnemy, int bonus, int turns);

        void onErrorTurnCard(CardModel cardModel, boolean isBot);

        void onErrorTurnCard(CardModel cardModel, CardItemView cardEnemy, int progress, int attackEnemy, int bonus, int turns);

        void onRemoveBonus(RemoveBonus response, boolean isBot);

        void onErrorRemoveBonus(int index);

        void onRemoveEnemyGame(RemoveGame response);

        void onErrorEnemyRemoveGame(int progress);

        /**
         * Called when the turn response has success 400, with the integer list from the response's
         * atlas.
         */
        void onErrorCardFound(List<Integer> removeCards);

        void onErrorTimeOut();

        void onCorrectData(Correct correct);
    }

}

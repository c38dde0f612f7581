/*
 * Holds the Api, the Settings singleton and the listener shared by managers, and turns stream
 * errors, completion and server result codes into listener calls. Subscribers pass consumerError
 * and complite so that failures reach onError with the throwable's message and completion reaches
 * onLoaded.
 */
package by.quavovio.freedomorunion.net.manager.base;

import by.quavovio.freedomorunion.net.Api;
import by.quavovio.freedomorunion.util.Settings;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class BaseManager {

    protected Settings settings;
    protected Api api;
    protected BaseListener listener;

    protected final Consumer<Throwable> consumerError = e -> listener.onError(e.getMessage());

    protected final Action complite = () -> listener.onLoaded();

    public BaseManager(Api api, BaseListener listener) {
        this.settings = Settings.getInstance();
        this.api = api;
        this.listener = listener;
    }

    /**
     * Code 100 passes. Code 300 calls onErrorAuth(300) but still returns true, so the caller goes
     * on. Any other code, for example 400, calls onError(message), then onErrorAuth(400), and
     * returns false.
     */
    protected boolean isOk(int code, String message) {
        if (code == 300) {
            listener.onErrorAuth(code);
            return true;
        } else if (code != 100) {
            listener.onError(message);
            listener.onErrorAuth(code);
            return false;
        }
        return true;
    }

    public interface BaseListener {

        void onErrorAuth(int code);

        void onError(String message);

        void onLoaded();
    }

}

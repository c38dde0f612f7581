/*
 * Sends a user rating through Api.sendRating on the io scheduler and, once isOk accepts the reply,
 * notifies a SendRatingListener on the main thread; transport errors go to the shared
 * consumerError handler.
 */
package by.quavovio.freedomorunion.net.manager;

import by.quavovio.freedomorunion.net.Api;
import by.quavovio.freedomorunion.net.manager.base.BaseManager;
import by.quavovio.freedomorunion.net.request.system.SendRatingRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.TimeZone;

public class SystemManager extends BaseManager {

    public SystemManager(Api api, BaseListener listener) {
        super(api, listener);
    }


    /**
     * The constructor's listener must implement SendRatingListener or the cast in the success
     * handler throws. onSendRating receives no data from the response.
     */
    public Disposable sendRaiting(SendRatingRequest ratingRequest) {
        return api.sendRating(TimeZone.getDefault().getID(), settings.getAppKey(), settings.getLanguage(), ratingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage()))
                        return;

                    ((SendRatingListener) listener).onSendRating();

                }, consumerError, complite);
    }


    public interface SendRatingListener extends BaseListener {
        void onSendRating();
    }
}

/*
 * Fetches the app's startup data through separate Api calls: versions, avatars, events,
 * information entries, uniforms, achievements, cards and banners. Each call sends the default
 * time-zone ID, app key and language, runs on a background scheduler, returns on the main thread,
 * and passes data on only when isOk accepts the response. Every call except loadBanners casts the
 * listener to LoadListener; loadBanners casts to LoadBannersListener, so a listener that wants
 * banners alone need not implement the other callbacks. getVersion is the only call that reshapes
 * its data and has a failure callback of its own.
 */
package by.quavovio.freedomorunion.net.manager;

import by.quavovio.freedomorunion.net.Api;
import by.quavovio.freedomorunion.net.manager.base.BaseManager;
import by.quavovio.freedomorunion.net.response.load.Achievement;
import by.quavovio.freedomorunion.net.response.load.AvatarsResponse;
import by.quavovio.freedomorunion.net.response.load.Banner;
import by.quavovio.freedomorunion.net.response.load.Cards;
import by.quavovio.freedomorunion.net.response.load.Event;
import by.quavovio.freedomorunion.net.response.load.Information;
import by.quavovio.freedomorunion.net.response.load.Uniform;
import by.quavovio.freedomorunion.net.response.load.Version;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class LoadManager extends BaseManager {


    public LoadManager(Api api, BaseListener listener) {
        super(api, listener);
    }


    /**
     * Runs on the computation scheduler, unlike the other loads. Both a rejected response and a
     * transport error end in onErrorVersion; on the error path onError runs first.
     */
    public Disposable getVersion() {
        return api.getVersion(TimeZone.getDefault().getID(),
                settings.getAppKey(),
                settings.getLanguage())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {


                    if (!isOk(response.getSuccess(), response.getMessage())) {
                        ((LoadListener) listener).onErrorVersion();
                        return;
                    }

                    // Indexes versions by server id; if two entries share an id, the later one in
                    // the list replaces the earlier. Example: ids 1, 2, 1 give a map with two
                    // keys, where key 1 holds the third entry.
                    Map<Long, Version> map = new HashMap<>();
                    for (Version version : response.getData().getVersion()) {
                        map.put(version.getServerId(), version);
                    }

                    ((LoadListener) listener).onVersion(map);

                }, error -> {
                    listener.onError(error.getMessage());
                    ((LoadListener) listener).onErrorVersion();
                }, complite);
    }

    /**
     * Passes AvatarsResponse through unchanged; failures use the shared consumerError, so there is
     * no avatar-specific error callback.
     */
    public Disposable loadAvatars() {
        return api.loadAvatars(TimeZone.getDefault().getID(),
                settings.getAppKey(),
                settings.getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage()))
                        return;

                    ((LoadListener) listener).onAvatars(response.getData());

                }, consumerError, complite);
    }

    /**
     * Delivers the event list as returned; a rejected response produces no onEvents call.
     */
    public Disposable loadEvents() {
        return api.loadEvents(TimeZone.getDefault().getID(),
                settings.getAppKey(),
                settings.getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage()))
                        return;

                    ((LoadListener) listener).onEvents(response.getData());

                }, consumerError, complite);
    }

    /**
     * Delivers the information list to onInforms only after isOk accepts it.
     */
    public Disposable loadInformations() {
        return api.loadInformations(TimeZone.getDefault().getID(),
                settings.getAppKey(),
                settings.getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage()))
                        return;

                    ((LoadListener) listener).onInforms(response.getData());

                }, consumerError, complite);
    }

    /**
     * Delivers the uniform list to onUniforms only after isOk accepts it.
     */
    public Disposable loadUniforms() {
        return api.loadUniforms(TimeZone.getDefault().getID(),
                settings.getAppKey(),
                settings.getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage()))
                        return;

                    ((LoadListener) listener).onUniforms(response.getData());

                }, consumerError, complite);
    }


    /**
     * Calls the Api's loadAchievements and reports to onAchivements; both names must be used as
     * spelled here.
     */
    public Disposable loadAchiviments() {
        return api.loadAchievements(TimeZone.getDefault().getID(),
                settings.getAppKey(),
                settings.getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage()))
                        return;

                    ((LoadListener) listener).onAchivements(response.getData());

                }, consumerError, complite);
    }

    /**
     * Cards arrive as a single Cards object rather than a list and go to onCards unchanged.
     */
    public Disposable loadCards() {
        return api.loadCards(TimeZone.getDefault().getID(),
                settings.getAppKey(),
                settings.getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage()))
                        return;

                    ((LoadListener) listener).onCards(response.getData());

                }, consumerError, complite);
    }

    /**
     * The only load that casts to LoadBannersListener; a listener implementing only LoadListener
     * fails this cast with ClassCastException.
     */
    public Disposable loadBanners() {
        return api.loadBanners(TimeZone.getDefault().getID(),
                settings.getAppKey(),
                settings.getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage()))
                        return;

                    ((LoadBannersListener) listener).onBanners(response.getData());
                }, consumerError, complite);
    }

    /**
     * Every load except banners reports here; onErrorVersion is the only load-specific failure
     * callback, and the other loads have no failure callback of their own.
     */
    public interface LoadListener extends BaseListener {
        void onVersion(Map<Long, Version> data);

        void onErrorVersion();

        void onAvatars(AvatarsResponse data);

        void onEvents(List<Event> data);

        void onInforms(List<Information> data);

        void onUniforms(List<Uniform> data);

        void onAchivements(List<Achievement> data);

        void onCards(Cards data);
    }

    public interface LoadBannersListener extends BaseListener {
        void onBanners(List<Banner> banners);
    }
}

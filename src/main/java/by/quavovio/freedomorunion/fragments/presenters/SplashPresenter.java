/*
 * Runs the startup sync. It reads the stored version of each data section, asks the server for its
 * versions, and then walks a fixed chain: cards, uniforms, avatars, banners, achievements, info,
 * events. A section whose local version is current is skipped; otherwise it is downloaded and its
 * tables are rewritten. The chain ends by saving the server versions and finishing the view. Each
 * step's completion calls the next, so the order is kept by callbacks rather than a loop. A
 * failure after the server versions arrive ends the same way a failed version request does.
 */
package by.quavovio.freedomorunion.fragments.presenters;

import android.content.Context;
import android.util.Log;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.db.AchivimentDBService;
import by.quavovio.freedomorunion.db.BannerDBService;
import by.quavovio.freedomorunion.db.BattlesDBService;
import by.quavovio.freedomorunion.db.CardsDBService;
import by.quavovio.freedomorunion.db.EventsDBService;
import by.quavovio.freedomorunion.db.IiCardsDBService;
import by.quavovio.freedomorunion.db.InfoDBService;
import by.quavovio.freedomorunion.db.OfficersDBService;
import by.quavovio.freedomorunion.db.UniformDBService;
import by.quavovio.freedomorunion.db.VersionDBService;
import by.quavovio.freedomorunion.fragments.views.SplashView;
import by.quavovio.freedomorunion.net.manager.LoadManager;
import by.quavovio.freedomorunion.net.response.load.Achievement;
import by.quavovio.freedomorunion.net.response.load.AvatarsResponse;
import by.quavovio.freedomorunion.net.response.load.Banner;
import by.quavovio.freedomorunion.net.response.load.Cards;
import by.quavovio.freedomorunion.net.response.load.Event;
import by.quavovio.freedomorunion.net.response.load.Information;
import by.quavovio.freedomorunion.net.response.load.Uniform;
import by.quavovio.freedomorunion.net.response.load.Version;
import by.quavovio.freedomorunion.util.Settings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashPresenter extends BasePresenter<SplashView> implements LoadManager.LoadListener,
        LoadManager.LoadBannersListener {
    /**
     * Section ids used as keys in both version maps. HISTORY is the events section.
     */
    private static final long AVATAR = 1;
    private static final long INFORMATION = 2;
    private static final long UNIFORM = 3;
    private static final long ACHIVIMENTS = 4;
    private static final long CARDS = 5;
    private static final long BANNER = 6;
    private static final long HISTORY = 7;

    private LoadManager manager;

    /**
     * version holds the locally stored versions and versionServer the server's, both keyed by
     * section id.
     */
    private Map<Long, Version> version = new HashMap<>();
    private Map<Long, Version> versionServer = new HashMap<>();

    public SplashPresenter(Context context) {
        super(context);
        manager = new LoadManager(api, this);
    }

    @Override
    protected void initNavigationHandler() {

    }

    public void initData() {
        // Settings are restored here before any step reads them or onCards writes the card limits.
        settings = Settings.getInstance();
        settings.restore();
        loadVersion();
    }

    private void loadVersion() {
        VersionDBService service = new VersionDBService();
        // The server request is sent only after the local map has been read, so every later isLoad
        // compares against a filled map.
        service.readVersion(version -> {
            this.version = version;
            subscriptions.add(manager.getVersion());
        });
    }

    private boolean isLoad(long id) {
        // A section is skipped only when local versions exist and the local version is at least
        // the server's. Local 3 against server 3 skips; local 2 against server 3 downloads. On a
        // first run the local map is empty, so every section downloads.
        return !version.isEmpty() && version.get(id).getVersion() >= versionServer.get(id).getVersion();
    }

    public void loadCards() {
        if (isLoad(CARDS)) {
            loadUniform();
            return;
        }
        if (isViewAttached()) {
            // Each load step shows its progress text before sending the request, and the result
            // arrives in the matching on-method.
            getView().onLoad(R.string.load_cards);
        }
        subscriptions.add(manager.loadCards());
    }

    public void loadUniform() {
        if (isLoad(UNIFORM)) {
            loadAvatar();
            return;
        }
        if (isViewAttached()) {
            getView().onLoad(R.string.load_uniforms);
        }
        subscriptions.add(manager.loadUniforms());
    }

    public void loadAvatar() {
        if (isLoad(AVATAR)) {
            loadBanners();
            return;
        }
        if (isViewAttached()) {
            getView().onLoad(R.string.load_avatars);
        }
        subscriptions.add(manager.loadAvatars());
    }

    public void loadInfo() {
        if (isLoad(INFORMATION)) {
            loadEvents();
            return;
        }
        if (isViewAttached()) {
            getView().onLoad(R.string.load_info);
        }
        subscriptions.add(manager.loadInformations());
    }

    public void loadEvents() {
        if (isLoad(HISTORY)) {
            saveVersion();
            return;
        }
        if (isViewAttached()) {
            getView().onLoad(R.string.load_events);
        }
        subscriptions.add(manager.loadEvents());
    }

    public void loadBanners() {
        if (isLoad(BANNER)) {
            loadAchiviments();
            return;
        }
        if (isViewAttached()) {
            getView().onLoad(R.string.load_baners);
        }
        subscriptions.add(manager.loadBanners());
    }

    public void loadAchiviments() {
        if (isLoad(ACHIVIMENTS)) {
            loadInfo();
            return;
        }
        if (isViewAttached()) {
            getView().onLoad(R.string.load_achiviments);
        }
        subscriptions.add(manager.loadAchiviments());
    }

    @Override
    public void onVersion(Map<Long, Version> versionServer) {
        this.versionServer = versionServer;
        loadCards();
    }

    @Override
    public void onAvatars(AvatarsResponse response) {
        BattlesDBService service = new BattlesDBService();
        // The avatar response carries battles and officers. Officers are rewritten only after
        // battles finish, and then the chain moves to banners.
        service.reWrite(response.getBattles(), () -> {
            OfficersDBService oService = new OfficersDBService();
            oService.reWrite(response.getOfficers(), () -> {
                loadBanners();
            });
        });
    }

    @Override
    public void onEvents(List<Event> list) {
        EventsDBService ssEvent = new EventsDBService();
        ssEvent.reWrite(list, () -> {
            saveVersion();
        });
    }

    private void saveVersion() {
        VersionDBService service = new VersionDBService();
        // Server versions are written only here at the end. A sync stopped midway keeps the old
        // local versions, so its sections compare as stale on the next run.
        service.reSaveAll(versionServer, () -> {
            if (isViewAttached()) {
                getView().onFinish();
            }
        });
    }

    @Override
    public void onCards(Cards cards) {
        // The card limits go into settings and are persisted before the card tables are rewritten.
        settings.setMaxCard(cards.getMaxCard());
        settings.setMaxCardAtack(cards.getMaxCardAtack());
        settings.setMaxCardDefence(cards.getMaxCardDefence());
        settings.saveAll();
        CardsDBService service = new CardsDBService();
        service.reWrite(cards.getCards(), () -> {
            IiCardsDBService iiService = new IiCardsDBService();
            iiService.reWrite(cards.getIiCards(), () -> {
                loadUniform();
            });
        });
    }

    @Override
    public void onBanners(List<Banner> list) {
        BannerDBService service = new BannerDBService();
        service.reWrite(list, () -> {
            loadAchiviments();
        });
    }

    @Override
    public void onAchivements(List<Achievement> list) {
        AchivimentDBService service = new AchivimentDBService();
        service.reWrite(list, () -> {
            loadInfo();
        });
    }

    @Override
    public void onInforms(List<Information> list) {
        InfoDBService service = new InfoDBService();
        service.reWrite(list, () -> {
            loadEvents();
        });
    }

    @Override
    public void onUniforms(List<Uniform> list) {
        UniformDBService service = new UniformDBService();
        service.reWrite(list, () -> {
            loadAvatar();
        });
    }

    @Override
    public void onErrorVersion() {
        if (isViewAttached()) {
            // With no local versions there is no stored data to fall back on, so an error is
            // shown. Otherwise the view finishes with what is stored.
            if (version.isEmpty()) {
                getView().showError(mContext.getString(R.string.error_lan));
            } else {
                getView().onFinish();
            }
        }
    }

    @Override
    public void onError(String message) {
        // The error is logged. A failed step after the version request ends as that request does:
        // the view finishes on cached data or shows an error. The version request's own failure
        // gets onErrorVersion from the manager.
        Log.e("onError", message);
        if (!versionServer.isEmpty()) {
            onErrorVersion();
        }
    }

    @Override
    public void onLoaded() {

    }
}

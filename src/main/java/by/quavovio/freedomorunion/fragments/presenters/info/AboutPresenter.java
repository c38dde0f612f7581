/*
 * Shows the about page as a header with the about text followed by a list of banners. Banners are
 * first read from the local database so something appears at once, then fetched through
 * LoadManager; onBanners rewrites the local store and passes the fresh list to the view. A
 * UserManager is also created with this presenter as listener, but its user callbacks do nothing.
 * initData inflates the header from mContext, which must therefore be an Activity.
 */
package by.quavovio.freedomorunion.fragments.presenters.info;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.db.BannerDBService;
import by.quavovio.freedomorunion.fragments.presenters.BasePresenter;
import by.quavovio.freedomorunion.fragments.views.info.AboutView;
import by.quavovio.freedomorunion.net.manager.LoadManager;
import by.quavovio.freedomorunion.net.manager.UserManager;
import by.quavovio.freedomorunion.net.response.load.Banner;
import by.quavovio.freedomorunion.net.response.user.Equipment;
import by.quavovio.freedomorunion.net.response.user.UserFull;

import java.util.List;

public class AboutPresenter extends BasePresenter<AboutView> implements LoadManager.LoadBannersListener, UserManager.UserListener {

    private LoadManager manager;
    private UserManager managerUser;

    public AboutPresenter(Context mContext) {
        super(mContext);
        manager = new LoadManager(api, this);
        managerUser = new UserManager(api, this);
    }

    /**
     * Set by createHeader to the header's text view.
     */
    protected TextView txtContent;

    protected View footer;
    protected View header;


    public void initData() {
        header = createHeader();
        loadBanners();
    }

    /**
     * The banner link is appended to the app_url string; if no app can handle that link, a second
     * view intent built from app_url plus this package name is started instead, and that one is
     * not caught.
     */
    public void openBanner(String link) {
        String uriLink = mContext.getString(R.string.app_url) + link;
        Uri uri = Uri.parse(uriLink);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            mContext.startActivity(goToMarket);

        } catch (ActivityNotFoundException e) {

            mContext.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(mContext.getString(R.string.app_url) +
                            mContext.getPackageName())));
        }

    }

    @Override
    public void onBuyUniform(Equipment equipment) {

    }

    @Override
    public void onEquipUniform(Equipment equipment) {

    }

    @Override
    public void onUserInfo(UserFull userFull) {

    }

    private void loadBanners() {
        // The header and footer are handed to the view before any banners arrive.
        if (isViewAttached()) {
            getView().initHeaderFooter(header, footer);
        }

        // The attached check sits inside the callback because readAll may answer later; an empty
        // cache leaves the content hidden until onLoaded.
        new BannerDBService().readAll((bannerList -> {
            if (!bannerList.isEmpty() && isViewAttached()) {
                getView().setData(bannerList);
                getView().showContent();
            }
        }));

        manager.loadBanners();
    }

    @Override
    public void onBanners(List<Banner> bannerList) {
        // The view is updated only after the rewrite completes, so what it shows matches what was
        // stored.
        new BannerDBService().reWrite(bannerList, () -> {
            if (isViewAttached()) {
                getView().setData(bannerList);
            }
        });
    }

    @Override
    public void onError(String text) {
        if (isViewAttached()) {
            getView().showToast(text);
        }
    }

    @Override
    public void onLoaded() {
        if (isViewAttached()) {
            getView().showContent();
        }
    }

    private View createHeader() {
        // Inflated with no parent, so the header's own layout parameters are not applied until the
        // list attaches it.
        View header = ((Activity) mContext).getLayoutInflater().inflate(R.layout.footer_banner, null);
        txtContent = (TextView) header.findViewById(R.id.txtContent);
        txtContent.setText(R.string.about_text);
        return header;
    }
}

/*
 * Drives the main game screen: initData starts a token refresh through UserManager for signed-in
 * users and then fills the view without waiting for it, and the manager's callbacks do nothing.
 */
package by.quavovio.freedomorunion.fragments.presenters.game;

import android.content.Context;

import by.quavovio.freedomorunion.fragments.presenters.BasePresenter;
import by.quavovio.freedomorunion.fragments.views.game.MainGameView;
import by.quavovio.freedomorunion.net.manager.UserManager;
import by.quavovio.freedomorunion.net.manager.base.BaseManager;

public class MainGamePresenter extends BasePresenter<MainGameView> implements BaseManager.BaseListener {

    /**
     * This field initializer runs after super(mContext) returns, so it sees whatever api the base
     * constructor set.
     */
    private UserManager manager = new UserManager(api, this);

    public MainGamePresenter(Context mContext) {
        super(mContext);
    }

    public void initData() {
        userInfo();

        if (isViewAttached()) {
            getView().setData();
        }
    }

    public void userInfo() {
       // Signed-out users get no request; the screen is still filled by initData.
       if (!settings.isAuth()) {
           return;
       }
        subscriptions.add(manager.updateToken());
    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onError(String text) {

    }

    @Override
    public void onErrorAuth(int code) {

    }
}

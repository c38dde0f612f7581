/*
 * Loads and shows a player profile, either the signed-in user's own or another player's chosen by
 * an id in the bundle, and handles the actions on that screen: logout, opening the armory or the
 * edit screen, buying and equipping uniforms, and sliding panels in and out. Requests go through a
 * UserManager that has this presenter as its listener, and each reply arrives in a callback that
 * updates the view. When the profile is the user's own, its data is also copied into Settings.
 * initData must run first, because it sets the id that userInfo sends.
 */
package by.quavovio.freedomorunion.fragments.presenters.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import by.quavovio.freedomorunion.activity.ArmoryActivity;
import by.quavovio.freedomorunion.base.NavigationHandler;
import by.quavovio.freedomorunion.fragments.AuthFragment;
import by.quavovio.freedomorunion.fragments.UpdateUserFragment;
import by.quavovio.freedomorunion.fragments.presenters.BasePresenter;
import by.quavovio.freedomorunion.fragments.views.user.ProfileView;
import by.quavovio.freedomorunion.net.manager.UserManager;
import by.quavovio.freedomorunion.net.request.user.EquipUniformRequest;
import by.quavovio.freedomorunion.net.response.games.Achievements;
import by.quavovio.freedomorunion.net.response.user.Equipment;
import by.quavovio.freedomorunion.net.response.user.UserFull;
import by.quavovio.freedomorunion.util.DialogUtil;
import by.quavovio.freedomorunion.views.AppAnimationListener;

import com.google.firebase.auth.FirebaseAuth;

public class ProfilePresenter extends BasePresenter<ProfileView>
        implements UserManager.UserListener, UserManager.LogOutListener, UserManager.ShareListener {

    public static final String TAG_NAME = "name";
    public static final String TAG_HUMAN = "human";

    /**
     * Id of the displayed player; after initData it falls back to the stored public id, so it is
     * non-null.
     */
    private String mHumanId;
    private UserManager manager;

    public ProfilePresenter(Context context, NavigationHandler navigationHandler) {
        super(context, navigationHandler);

        manager = new UserManager(api, this);
    }

    public void initData(Bundle bundle) {
        // A null bundle or a bundle without a human id shows the user's own profile. The toolbar
        // title is set only when a bundle is given.
        if (bundle != null) {
            mHumanId = bundle.getString(TAG_HUMAN);
            if (isViewAttached()) {
                getView().initToolbar(bundle.getString(TAG_NAME));
            }
        }

        if (mHumanId == null) {
            mHumanId = settings.getPublicId();
        }

        countError = 0;

        userInfo();
    }

    public void userInfo() {
        subscriptions.add(manager.userInfo(mHumanId));
    }

    @Override
    public void onUserInfo(UserFull userFull) {
        // Only the user's own profile updates the stored auth id, fraction and avatar; other
        // players' data is just displayed.
        if (mHumanId.equals(settings.getPublicId())) {
            settings.setAuth(userFull.getUuid());
            settings.setFraction(userFull.getFraction());
            settings.setAvatar(userFull.getAvatarUrl());
            settings.saveAll();
        }

        if (isViewAttached()) {
            getView().setData(userFull);
        }
    }

    @Override
    public void onUpdateShare(String refferal, Boolean onlyUpdate) {
        settings.shareApp(refferal);
        if (isViewAttached()) {
            getView().updateProgress(onlyUpdate);
        }
        if (onlyUpdate) {
            userInfo();
        }
    }

    @Override
    public void onError(String error) {
        if (isViewAttached()) {
            getView().updateProgress(false);
        }
    }

    @Override
    public void onLoaded() {
        if (isViewAttached()) {
            getView().updateProgress(false);
        }
    }

    public void showAchievements(Achievements achievements) {
        DialogUtil.showAchievementsDialog(mContext, achievements);
    }

    public void logOut() {
        if (isViewAttached()) {
            getView().updateProgress(true);
        }

        subscriptions.add(manager.logOut());
    }

    @Override
    public void onLogOut() {
        // Clears local settings and signs out of Firebase before opening the auth screen as root.
        // The auth presenter's listener then sees no stored social id.
        settings.logOut();

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        firebaseAuth.signOut();

        mNavigationHandler.openRootFragment(AuthFragment.class, null);
    }

    public void showArmory() {
        // Does nothing when no navigation handler was given.
        if (mNavigationHandler != null) {
            Intent intent = new Intent(mContext, ArmoryActivity.class);
            mNavigationHandler.openActivity(intent, true);
        }
    }

    public void openEditUser() {
        mNavigationHandler.openFragment(UpdateUserFragment.class,true,
                   null,false);
    }

    public void runBuy(int idUniform, int units) {

        subscriptions.add(manager.buyUniform(initRequest(idUniform, units)));
    }

    @Override
    public void onBuyUniform(Equipment equipment) {
        if (isViewAttached()) {
            getView().updateBuyModel(equipment);
        }
    }

    /**
     * Also turns on the progress indicator, so both runBuy and runEquip show it before their
     * request. The units argument is sent as the request type.
     */
    private EquipUniformRequest initRequest(int idUniform, int units) {
        if (isViewAttached()) {
            getView().updateProgress(true);
        }

        EquipUniformRequest request = new EquipUniformRequest();
        request.setIdUniform(idUniform);
        request.setType(units);
        return request;
    }

    public void runEquip(int idUniform, int units) {
        subscriptions.add(manager.equipUniform(initRequest(idUniform, units)));
    }

    @Override
    public void onEquipUniform(Equipment equipment) {
        if (isViewAttached()) {
            getView().updateEquipModel(equipment);
        }
    }

    public void showBlock(RelativeLayout relativeLayout, Animation anim) {
        if (relativeLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        relativeLayout.setVisibility(View.VISIBLE);
        relativeLayout.startAnimation(anim);
    }

    public void hideBlock(RelativeLayout relativeLayout, Animation anim) {
        if (relativeLayout.getVisibility() == View.GONE) {
            return;
        }

        // Replaces any listener already on anim. The layout is set to GONE only when the animation
        // ends, so it stays visible while it animates out.
        anim.setAnimationListener(new AppAnimationListener() {
            @Override
            public void onAnimationEnd(Animation a) {
                relativeLayout.setVisibility(View.GONE);
            }
        });

        relativeLayout.startAnimation(anim);
    }
}

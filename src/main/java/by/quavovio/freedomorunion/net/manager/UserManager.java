/*
 * Sends user-related requests (sign-in, registration, logout, account removal, profile edits,
 * uniforms, share rewards, user lists) through Api and reports each result to one shared listener.
 * Every public method passes the default time zone ID, the app key and the language from Settings,
 * runs the call off the main thread and delivers the response on the Android main thread. Result
 * codes are checked with isOk or isAuth, and the listener is then cast to the sub-interface for
 * that call, so the listener given to the constructor must implement every interface whose methods
 * the caller uses. Stream errors go to consumerError, completion to complite (onLoaded), and the
 * returned Disposable lets the caller cancel the request.
 */
package by.quavovio.freedomorunion.net.manager;

import by.quavovio.freedomorunion.net.Api;
import by.quavovio.freedomorunion.net.manager.base.BaseManager;
import by.quavovio.freedomorunion.net.request.game.JoinRequest;
import by.quavovio.freedomorunion.net.request.user.CreateRequest;
import by.quavovio.freedomorunion.net.request.user.EquipUniformRequest;
import by.quavovio.freedomorunion.net.request.user.TokenRequest;
import by.quavovio.freedomorunion.net.request.user.UpdateUserRequest;
import by.quavovio.freedomorunion.net.response.BaseResponse;
import by.quavovio.freedomorunion.net.response.user.Equipment;
import by.quavovio.freedomorunion.net.response.user.User;
import by.quavovio.freedomorunion.net.response.user.UserFull;
import by.quavovio.freedomorunion.net.response.user.UserItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TimeZone;

public class UserManager extends BaseManager {

    public UserManager(Api api, BaseListener listener) {
        super(api, listener);
    }

    /**
     * Sends an empty JoinRequest. onLogOut runs when isOk passes, which includes code 300 after
     * onErrorAuth(300).
     */
    public Disposable logOut() {
        return api.logOut(TimeZone.getDefault().getID(),
                settings.getAppKey(),
                settings.getLanguage(),
                new JoinRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage())) return;
                    ((LogOutListener) listener).onLogOut();
                }, consumerError, complite);
    }

    /**
     * Reports success through the same onLogOut callback as logOut, so a LogOutListener cannot
     * tell the two apart.
     */
    public Disposable removeUser() {
        return api.removeUser(TimeZone.getDefault().getID(),
                settings.getAppKey(),
                settings.getLanguage(),
                new JoinRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage())) return;
                    ((LogOutListener) listener).onLogOut();
                }, consumerError, complite);
    }

    /**
     * The JoinRequest is built from reward, coins and shareId in that order, whatever order the
     * parameters arrive in.
     */
    public Disposable updateCoinsShare(String shareId, String reward, String coins) {
        return api.updateCoinsShare(TimeZone.getDefault().getID(),
                settings.getAppKey(),
                settings.getLanguage(),
                new JoinRequest(reward, coins, shareId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // isOk is bypassed, so onError and onErrorAuth never fire for this response.
                    // Code 100 gives onUpdateShare(shareId, true), 900 gives
                    // onUpdateShare(shareId, false), and any other code, for example 300, only
                    // calls onLoaded.
                    if (response.getSuccess() != 100 && response.getSuccess() != 900) {
                        listener.onLoaded();
                        return;
                    }
                    ((ShareListener) listener).onUpdateShare(shareId, response.getSuccess() == 100);

                }, consumerError, complite);
    }

    /**
     * Sends a TokenRequest and checks the code with isAuth instead of isOk, so a 400 can start
     * registration.
     */
    public Disposable auth() {
        return api.auth(TimeZone.getDefault().getID(),
                settings.getAppKey(),
                settings.getLanguage(),
                new TokenRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // isAuth starts registration on 400 only for an AuthListener. Other listeners
                    // get the message through onError.
                    if (!isAuth(response.getSuccess(), response.getMessage())) return;
                    // A listener implementing both interfaces has a single onAuth(User) method,
                    // so it is called only once.
                    if (listener instanceof AuthListener)
                        ((AuthListener) listener).onAuth(response.getData());
                    else if (listener instanceof UpdUsersListener)
                        ((UpdUsersListener) listener).onAuth(response.getData());
                }, consumerError, complite);
    }

    /**
     * Code 400 with an AuthListener calls onRunRegistration and returns false. Any other non-100
     * code, including 300 and a 400 sent to another listener type, calls onError(message) and
     * returns false. onErrorAuth is never called here, unlike in isOk.
     */
    protected boolean isAuth(int code, String message) {
        if (code == 400 && listener instanceof AuthListener) {
            ((AuthListener) listener).onRunRegistration();
            return false;
        } else if (code != 100) {
            listener.onError(message);
            return false;
        }
        return true;
    }

    /**
     * Nothing is called on success, and there is no listener cast, so any BaseListener works. The
     * caller hears only errors and onLoaded at completion.
     */
    public Disposable updateToken() {
        return api.updateToken(TimeZone.getDefault().getID(),
                settings.getAppKey(),
                settings.getLanguage(),
                new TokenRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage())) return;
                }, consumerError, complite);
    }

    /**
     * The caller's request object is handed back together with the server's message, so the
     * listener knows which update succeeded.
     */
    public Disposable updateUserInfo(UpdateUserRequest request) {
        return api.updateUserInfo(TimeZone.getDefault().getID(),
                settings.getAppKey(),
                settings.getLanguage(),
                request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage())) return;

                    ((UpdUsersListener) listener).onUpdateUserInfo(request, response.getMessage());
                }, consumerError, complite);
    }

    /**
     * Same request and Equipment result type as equipUniform; only the Api endpoint differs.
     */
    public Disposable buyUniform(EquipUniformRequest request) {
        return api.buyUniform(TimeZone.getDefault().getID(),
                settings.getAppKey(),
                settings.getLanguage(),
                request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage())) return;
                    ((UserListener) listener).onBuyUniform(response.getData());
                }, consumerError, complite);
    }

    public Disposable equipUniform(EquipUniformRequest request) {
        return api.equipUniform(TimeZone.getDefault().getID(),
                settings.getAppKey(),
                settings.getLanguage(),
                request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage())) return;
                    ((UserListener) listener).onEquipUniform(response.getData());

                }, consumerError, complite);
    }

    /**
     * The userId is passed straight to Api, and the UserFull result goes to onUserInfo.
     */
    public Disposable userInfo(String userId) {
        return api.userInfo(TimeZone.getDefault().getID(),
                settings.getAppKey(),
                settings.getLanguage(),
                userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage())) return;
                    ((UserListener) listener).onUserInfo(response.getData());

                }, consumerError, complite);
    }

    /**
     * Besides the usual three values, passes the page number and the stored auth value from
     * Settings.getAuth().
     */
    public Disposable getUsers(int page) {
        return api.getUsers(TimeZone.getDefault().getID(),
                settings.getAppKey(),
                settings.getLanguage(),
                page,
                settings.getAuth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage())) return;

                    ((UsersListener) listener).onUsers(response.getData());

                }, consumerError, complite);
    }

    /**
     * social picks createSocial over create. Both return BaseResponse<User>, so the rest of the
     * chain is shared.
     */
    public Disposable createUser(boolean social, CreateRequest request) {
        Observable<BaseResponse<User>> observable;
        if (social)
            observable = api.createSocial(TimeZone.getDefault().getID(),
                    settings.getAppKey(),
                    settings.getLanguage(),
                    request);
        else
            observable = api.create(TimeZone.getDefault().getID(),
                    settings.getAppKey(),
                    settings.getLanguage(),
                    request);
        // Subscribes on Schedulers.computation(), whereas the other methods in this class use
        // Schedulers.io().
        return observable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isOk(response.getSuccess(), response.getMessage())) return;
                    // These are two independent checks, unlike the else-if in auth, so a listener
                    // implementing both interfaces receives onAuth twice.
                    if (listener instanceof AuthListener)
                        ((AuthListener) listener).onAuth(response.getData());
                    if (listener instanceof UpdUsersListener)
                        ((UpdUsersListener) listener).onAuth(response.getData());
                }, consumerError, complite);
    }


    /**
     * Listener for sign-in and registration. onRunRegistration is triggered only by a 400 code in
     * isAuth.
     */
    public interface AuthListener extends BaseListener {

        void onAuth(User data);

        void onRunRegistration();

    }

    /**
     * onAuth has the same signature as AuthListener's, so one implementation serves both
     * interfaces.
     */
    public interface UpdUsersListener extends BaseListener {

        void onAuth(User data);

        void onUpdateUserInfo(UpdateUserRequest request, String message);
    }

    /**
     * Receives the page of users requested by getUsers.
     */
    public interface UsersListener extends BaseListener {

        void onUsers(List<UserItem> list);
    }

    /**
     * Receives the results of userInfo, buyUniform and equipUniform.
     */
    public interface UserListener extends BaseListener {

        void onEquipUniform(Equipment data);

        void onUserInfo(UserFull data);

        void onBuyUniform(Equipment data);
    }

    /**
     * success is true for code 100 and false for code 900.
     */
    public interface ShareListener extends BaseListener {

        void onUpdateShare(String shareId, Boolean success);
    }

    /**
     * Used by both logOut and removeUser.
     */
    public interface LogOutListener extends BaseListener {

        void onLogOut();
    }

}

/*
 * Drives the sign-in screen: it checks the email and password fields, signs the user in to
 * Firebase by email and password or with a credential from the Google, Facebook, Twitter or VK
 * SDK, and then registers or authorizes the user on the game server through UserManager. The
 * Google, Facebook and Twitter flows store a provider id in Settings and then wait for the
 * Firebase auth-state listener, which calls authSocial once a signed-in user with a display name
 * appears. The VK flow calls authSocial directly. The email flow goes straight to authToken or to
 * the registration screen. Server replies arrive through the AuthListener callbacks, and success
 * saves the profile, re-saves local stats and opens the main game. The isStartAuth and isOpen
 * flags keep the listener from starting a second server request, or from acting after the game has
 * opened.
 */
package by.quavovio.freedomorunion.fragments.presenters.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.db.UserStatDBService;
import by.quavovio.freedomorunion.fragments.MainGameFragment;
import by.quavovio.freedomorunion.fragments.RegistrationFragment;
import by.quavovio.freedomorunion.fragments.presenters.BasePresenter;
import by.quavovio.freedomorunion.fragments.views.user.AuthView;
import by.quavovio.freedomorunion.net.manager.UserManager;
import by.quavovio.freedomorunion.net.request.user.CreateRequest;
import by.quavovio.freedomorunion.net.response.user.User;
import by.quavovio.freedomorunion.util.Settings;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.TwitterAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.vk.api.sdk.VK;
import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKScope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AuthPresenter extends BasePresenter<AuthView> implements UserManager.AuthListener {

    /**
     * Request code sent with the Google sign-in intent in authGoogle. onActivityResult here
     * forwards results only to the Twitter and Facebook clients, so the Google result has to be
     * matched against this code and passed to firebaseAuthWithGoogle.
     */
    public static final int RC_SIGN_IN = 1999;

    /**
     * Compared with FirebaseAuthException.getErrorCode() in auth, so that an unknown account leads
     * to registration instead of an error message.
     */
    public static final String ERROR_USER_NOT_FOUND = "ERROR_USER_NOT_FOUND";
    /**
     * Checked after trimming: a 4-character password is rejected and a 5-character one is
     * accepted.
     */
    private static final int MIN_SIZE_PASSWORD = 5;

    /**
     * Loaded in initData, which must therefore run before createUser or runForgotPassword start it
     * on a field.
     */
    protected Animation animError;
    private FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

    private FirebaseAuth.AuthStateListener mAuthListener;
    private CallbackManager mCallbackManager;
    private GoogleApiClient mGoogleApiClient;
    private TwitterAuthClient mTwitterAuthClient;

    private UserManager manager;

    /**
     * Filled asynchronously by initToken; it stays null if the messaging token task fails or has
     * not finished when auth or updTokens store it.
     */
    private String tokenGCM;
    /**
     * Set just before the listener calls authSocial and cleared by onError, so repeated auth-state
     * events cannot send a second server request.
     */
    private boolean isStartAuth = false;
    /**
     * Cleared by startMainGame so the listener ignores auth events once the game screen is shown;
     * the registration paths set it back to true.
     */
    private boolean isOpen = true;

    /**
     * Latest Firebase user, from the listener or from email sign-in; runRegistration reads its
     * profile and onRunRegistration does nothing while it is null.
     */
    protected FirebaseUser user;

    public AuthPresenter(Context context) {
        super(context);

        initToken();
        manager = new UserManager(api, this);

        // The listener must exist before attachView registers it with FirebaseAuth.
        initAuthListener();
    }

    private void initToken() {
        // On a failed task tokenGCM is left as it was.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                 tokenGCM = task.getResult();
            }
        });
    }

    @Override
    public void attachView(AuthView view) {
        // Firebase also calls the listener right after registration, so a user who is already
        // signed in with a stored social id is sent to authSocial as soon as the view attaches.
        firebaseAuth.addAuthStateListener(mAuthListener);
        // The client exists only after initGoogle has run.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
        super.attachView(view);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);

        if (mAuthListener != null) {
            firebaseAuth.removeAuthStateListener(mAuthListener);
        }
        // release resource

        destroyGoogle();
    }

    /**
     * Acts only on a connected client. The cast requires mContext to be a FragmentActivity, and
     * stopAutoManage undoes the enableAutoManage binding made in initGoogle.
     */
    private void destroyGoogle() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.stopAutoManage((FragmentActivity) mContext);
            mGoogleApiClient.disconnect();
        }
    }

    public void initData() {
        // Reloads persisted values so the social-id checks in the listener and in authSocial see
        // ids saved earlier.
        settings = Settings.getInstance();
        settings.restore();

        animError = AnimationUtils.loadAnimation(mContext, R.anim.error_edit_text);
    }

    private void initAuthListener() {
        mAuthListener = firebaseAuth -> {
            // True only when none of the four social ids is stored. The listener therefore acts
            // only after a social flow has saved its id, and plain email sign-ins are left to
            // auth.
            boolean isAuth = (settings.getIdTwitterToken() == null &&
                    settings.getIdGoogleToken() == null && settings.getIdFacebookToken() == null
                    && settings.getIdVkToken() == null);

            // All three must hold: no request is in progress, the auth screen is still active, and
            // a social id is stored.
            if (!isStartAuth && isOpen && !isAuth) {
                FirebaseUser currentUser = firebaseAuth.getCurrentUser();
                user = currentUser;
                if (currentUser != null) {
                    // User is signed in
                    String name = user.getDisplayName();
                    String token = user.getUid();
                    // Missing email or photo become empty strings, so the request carries ""
                    // instead of null.
                    String email = "";
                    if (user.getEmail() != null) {
                        email = user.getEmail();
                    }
                    String avatarUrl = "";
                    if(user.getPhotoUrl()!=null)
                        avatarUrl = user.getPhotoUrl().toString();
                    // A user without a display name is not sent to the server. Setting the flag
                    // before the call blocks repeated listener events until onError clears it.
                    if (name != null && avatarUrl != null) {
                        isStartAuth = true;
                        authSocial(token, name, email, avatarUrl);
                    }



                } else {
                    // User is signed out
                    isStartAuth = false;
                    // A signed-out state only resets the flag; loading is not stopped here.
                    Log.d("AuthPresenter", "Auth:signed_out");
                }
            }
        };
        // Facebook results reach the callback registered in authFacebook only when
        // onActivityResult forwards them to this manager.
        mCallbackManager = CallbackManager.Factory.create();
    }

    /**
     * Despite its name, it only validates the two fields and then hands the trimmed values to the
     * view's runAuth. The email is checked first and the password is checked only when the email
     * passes. Each valid field is reset to the normal background; for example, a valid email with
     * password "abc" shows only the password error.
     */
    public void createUser(EditText email, EditText password) {
        String emailStr = email.getText().toString().trim();
        String passStr = password.getText().toString().trim();

        if (TextUtils.isEmpty(emailStr) || !Patterns.EMAIL_ADDRESS.matcher(emailStr).matches()) {
            email.setBackgroundResource(R.drawable.background_edit_error);
            email.startAnimation(animError);
            return;
        }
        email.setBackgroundResource(R.drawable.background_edit);

        if (passStr.isEmpty() || passStr.length() < MIN_SIZE_PASSWORD) {
            password.setBackgroundResource(R.drawable.background_edit_error);
            password.startAnimation(animError);
            return;
        }
        password.setBackgroundResource(R.drawable.background_edit);

        if (isViewAttached()) getView().runAuth(emailStr, passStr);
    }

    //VKontakte

    public void authVk() {
        List<VKScope> scopes = new ArrayList<>();
        scopes.add(VKScope.EMAIL);
        scopes.add(VKScope.WALL);
        scopes.add(VKScope.PHOTOS);
        // The cast requires mContext to be an Activity.
        VK.login((Activity) mContext, scopes);
    }

    /**
     * Bypasses Firebase. The VK user id is stored only as the marker that authSocial's check
     * needs. The access token becomes the server token, the email is used as both name and email,
     * and the avatar is left empty.
     */
    public void authVk(VKAccessToken token) {
        if (isViewAttached()) {
            getView().startLoad();
        }
        settings.setIdVkToken(String.valueOf(token.getUserId()));
        settings.saveAll();
        authSocial(token.getAccessToken(), token.getEmail(), token.getEmail(), "");
    }

    //Facebook

    public void authFacebook(FragmentActivity fragmentActivity) {
        if (isViewAttached()) {
            getView().startLoad();
        }

        LoginManager loginManager = LoginManager.getInstance();
        // Clears any cached Facebook session first so a fresh login runs each time. A callback is
        // registered on the shared CallbackManager on every call.
        loginManager.logOut();
        loginManager.registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.d("AuthPresenter", "authFacebook:onSuccess:" + loginResult);
                        handleFacebookAccessToken(loginResult.getAccessToken());
                    }

                    @Override
                    public void onCancel() {
                        Log.d("AuthPresenter", "authFacebook:onCancel");
                        if (isViewAttached()) {
                            getView().finishLoad();
                        }
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Log.d("AuthPresenter", "authFacebook:onError", exception);
                        if (isViewAttached()) {
                            getView().finishLoad();
                        }
                    }
                });
        // Requests email and public_profile; fragmentActivity hosts the login UI.
        loginManager.logInWithReadPermissions(fragmentActivity, Arrays.asList("email", "public_profile"));
    }

    /**
     * The token is saved before the Firebase sign-in because the auth-state listener checks for a
     * stored social id when the sign-in lands. A successful sign-in is finished by that listener.
     * A failure is only logged, and loading is not stopped here.
     */
    private void handleFacebookAccessToken(AccessToken token) {

        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());

        settings.setIdFacebookToken(token.getToken());
        settings.saveAll();

        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener((Activity) mContext, task -> {
                    Log.d(getClass().getSimpleName(),
                            "handleFacebookAccessToken:onComplete:");
                    // If sign in succeeds the auth state listener will be notified
                    // and handles the signed in user.
                    if (!task.isSuccessful()) {
                        Log.w(getClass().getSimpleName(), "handleFacebookAccessToken", task.getException());
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e(getClass().getSimpleName(),
                                "handleFacebookAccessTokenOnFailure" + e.getMessage(), e);
                    }
                });
    }

    // Twitter

    public void authTwitter() {
        if (isViewAttached()) {
            getView().startLoad();
        }
        // Created lazily and kept, because onActivityResult must reach the same client that
        // started authorize.
        if (mTwitterAuthClient == null) {
            mTwitterAuthClient = new TwitterAuthClient();
        }
        mTwitterAuthClient.authorize((Activity) mContext, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                Log.d("AuthPresenter", "twitterLogin:success");
                handleTwitterSession(result.data);
            }

            @Override
            public void failure(TwitterException exception) {
                Log.w("AuthPresenter", "twitterLogin:failure", exception);
                if (isViewAttached()) {
                    getView().finishLoad();
                }
            }
        });
    }

    /**
     * Must be called from the host's onActivityResult. Every result is handed to both the Twitter
     * and the Facebook client.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mTwitterAuthClient != null) {
            mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
        if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Saves the token and secret before signing in, for the same listener check as the Facebook
     * flow. Only a failure stops loading here; success continues through the auth-state listener.
     */
    public void handleTwitterSession(TwitterSession session) {

        AuthCredential credential = TwitterAuthProvider.getCredential(
                session.getAuthToken().token,
                session.getAuthToken().secret);

        settings.setIdTwitterToken(session.getAuthToken().token);
        settings.setIdTwitterSecret(session.getAuthToken().secret);
        settings.saveAll();

        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener((Activity) mContext, task -> {
                    if (!task.isSuccessful()) {
                        Log.w("AuthPresenter", "signInTwitter", task.getException());
                        if (isViewAttached()) {
                            getView().finishLoad();
                        }
                    }
                });
    }

    // Google

    public void initGoogle(FragmentActivity fragmentActivity,
                           GoogleApiClient.OnConnectionFailedListener listener) {

        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(mContext.getString(R.string.default_web_client_id))
                .requestEmail()
                .requestProfile()
                .build();

        // Auto-manage with client id 0 ties the connection to fragmentActivity's lifecycle.
        // initGoogle must run before authGoogle, which uses this client without a null check. The
        // requested id token is what firebaseAuthWithGoogle later passes to Firebase.
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .enableAutoManage(fragmentActivity, 0, listener)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    public void authGoogle(Activity activity) {
        if (isViewAttached()) {
            getView().startLoad();
        }
        // Dropping the default account makes the account picker appear again instead of reusing
        // the last choice.
        mGoogleApiClient.clearDefaultAccountAndReconnect();
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        activity.startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Stores the id token before signing in so the listener's check passes. Loading is stopped as
     * soon as the sign-in completes, whether or not it succeeded; any server request then comes
     * from the listener.
     */
    public void firebaseAuthWithGoogle(GoogleSignInAccount acct) {

        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);

        settings.setIdGoogleToken(acct.getIdToken());
        settings.saveAll();

        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener((Activity) mContext, task -> {
                    if (!task.isSuccessful()) {
                        Log.w("AuthPresenter", "firebaseAuthWithGoogle", task.getException());
                    }

                    if (isViewAttached()) {
                        getView().finishLoad();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e(getClass().getSimpleName(),
                                "firebaseAuthWithGoogleOnFailure->" + e.getMessage(), e);
                    }
                });
    }

    // email + password

    public void auth(String email, String password) {
        if (isViewAttached()) {
            getView().startLoad();
        }
        // The complete listener and the failure listener both run on failure. The first shows
        // errors other than user-not-found, and the second turns user-not-found into registration
        // and otherwise stops loading.
        firebaseAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(task -> {
                    if (task.getException() != null) {
                        boolean notFound = task.getException() instanceof FirebaseAuthException
                                && ERROR_USER_NOT_FOUND.equals(((FirebaseAuthException) task.getException()).getErrorCode());
                        if (!notFound && isViewAttached()) {
                            getView().showError(task.getException().getLocalizedMessage());
                        }
                        // Returns without finishLoad because the failure listener handles loading
                        // for every error.
                        return;
                    }
                    // On success the Firebase uid, the messaging token and the email are persisted
                    // before deciding the next step.
                    user = task.getResult().getUser();
                    settings.setFbToken(user.getUid());
                    settings.setGcmToken(tokenGCM);
                    settings.setIdEmailToken(email);
                    settings.saveAll();

                    // A Firebase account without a display name is sent to registration with its
                    // credentials; otherwise the server is asked to authorize it.
                    if (user.getDisplayName() == null) {
                        createNewUser(email, password);
                    }
                    else {
                        authToken();
                    }

                })
                .addOnFailureListener(e -> {
                    if (e instanceof FirebaseAuthException) {
                        String errorCode =
                                ((FirebaseAuthException) e).getErrorCode();

                        // Registration is opened only while a view is attached; otherwise loading
                        // is simply stopped.
                        if (errorCode.equals(ERROR_USER_NOT_FOUND) && isViewAttached()) {
                            createNewUser(email, password);
                            return;
                        }
                    }
                    if (isViewAttached()) {
                        getView().finishLoad();
                    }
                });
    }

    /**
     * Disconnects Google before leaving and hands the credentials to RegistrationFragment under
     * the keys "email" and "psw". It sets isOpen so the listener is active again.
     */
    private void createNewUser(String email, String password) {
        destroyGoogle();

        Bundle param = new Bundle();
        param.putString("email", email);
        param.putString("psw", password);

        mNavigationHandler.openFragment(RegistrationFragment.class, true,
                param,false);
        isOpen = true;
        if (isViewAttached()) {
            getView().finishLoad();
        }
    }

    /**
     * Same navigation as the private overload but with an empty bundle and without touching the
     * Google client.
     */
    public void createNewUser() {
        mNavigationHandler.openFragment(RegistrationFragment.class, true,
                new Bundle(),false);
        isOpen = true;
        if (isViewAttached()) {
            getView().finishLoad();
        }
    }

    //Authorize on server

    private void authToken() {
        if (isViewAttached()) {
            getView().startLoad();
        }
        // The outcome returns through onAuth, onRunRegistration, onLoaded or onError.
        subscriptions.add(manager.auth());
    }

    @Override
    public void onAuth(User user) {
        success(user);
    }

    @Override
    public void onErrorAuth(int errorCode) {
    }

    @Override
    public void onRunRegistration() {
        // Only the Firebase user from the listener or email sign-in can supply the profile, so
        // nothing is sent without one.
        if (user == null) {
            return;
        }

        runRegistration();
    }

    private void runRegistration() {
        CreateRequest createRequest = new CreateRequest();

        // A missing photo is sent as an empty avatar URL, while the email and name are sent as
        // Firebase returns them.
        createRequest.setAvatar_url(user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : "");
        createRequest.setEmail(user.getEmail());
        createRequest.setFraction(settings.getFraction());
        createRequest.setName(user.getDisplayName());

        subscriptions.add(manager.createUser(false, createRequest));
    }

    /**
     * Persists the server identity first. The main game opens only after the user's stats have
     * been loaded and re-saved, so it starts with local stats in place.
     */
    private void success(User user) {
        settings.setAuth(user.getUuid());
        settings.setPublicId(user.getId());
        settings.setGameId(user.getIdGame());
        settings.setAvatar(user.getAvatarUrl());
        settings.setFraction(user.getFraction());
        settings.setName(user.getName());

        settings.saveAll();

        UserStatDBService service = new UserStatDBService();
        service.getUserStat(user, stat -> service.reSaveItem(stat, () -> {
            if (isViewAttached()) {
                getView().finishLoad();
            }
            startMainGame();
        }));
    }

    private void startMainGame() {
        destroyGoogle();

        // Cleared before navigating so auth-state events arriving later are ignored by the
        // listener.
        isOpen = false;
        mNavigationHandler.hideSoftKeyboard();
        mNavigationHandler.openRootFragment(MainGameFragment.class, null);
    }

    @Override
    public void onLoaded() {
        if (isViewAttached()) {
            getView().finishLoad();
        }
    }

    @Override
    public void onError(String error) {
        // Resetting the flag allows the next auth-state event to retry authSocial.
        isStartAuth = false;
        if (isViewAttached()) {
            getView().finishLoad();
        }
    }

    //social auth

    private void updTokens(String token) {
        settings.setGcmToken(tokenGCM);
        settings.setFbToken(token);
        settings.saveAll();
    }

    public void authSocial(String token, String name, String email, String avatarUrl) {
        // True when any social id is stored. Without one the call returns before any loading or
        // request; for example, a session with only an email id stored sends nothing.
        boolean isAuth = ((settings.getIdTwitterToken() != null) ||
                (settings.getIdGoogleToken() != null) || (settings.getIdFacebookToken() != null)
                || (settings.getIdVkToken() != null));

        if (!isAuth) {
            return;
        }

        if (isViewAttached()) {
            getView().startLoad();
        }

        updTokens(token);

        CreateRequest createRequest = new CreateRequest();

        createRequest.setAvatar_url(avatarUrl);
        createRequest.setEmail(email);
        createRequest.setFraction(settings.getFraction());
        createRequest.setName(name);
        createRequest.setToken(token);

        subscriptions.add(
                manager.createUser(true, createRequest));
    }

    /**
     * Returns early when the view is already visible, so the entry animation does not restart.
     */
    public void showBlock(View view, Animation anim) {
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }

        view.setVisibility(View.VISIBLE);
        view.startAnimation(anim);
    }

    /**
     * Uses the same email check as createUser. The success message is shown through showError, and
     * a failed request only stops loading.
     */
    public void runForgotPassword(EditText editText) {
        String email = editText.getText().toString().trim();

        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            editText.setBackgroundResource(R.drawable.background_edit_error);
            editText.startAnimation(animError);
            return;
        }
        editText.setBackgroundResource(R.drawable.background_edit);

        if (isViewAttached()) {
            getView().startLoad();
        }

        mNavigationHandler.hideSoftKeyboard();

        firebaseAuth.sendPasswordResetEmail(email)
                .addOnCompleteListener(task -> {
                        if (isViewAttached()) {
                            getView().finishLoad();
                            if (task.isSuccessful()) {
                                getView().showError(mContext.getString(R.string.forgot_password_yes));
                            }
                        }
                })
                .addOnFailureListener(e -> {
                    if (isViewAttached()) {
                        getView().finishLoad();
                    }
                });
    }
}

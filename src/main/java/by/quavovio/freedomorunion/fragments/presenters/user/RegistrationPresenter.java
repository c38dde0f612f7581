/*
 * Drives the screen for creating an account or editing a profile. It checks the entered name,
 * email and password, then creates or updates a Firebase account and its profile, sends the result
 * through a UserManager request and caches the returned values in Settings. When initData gets
 * arguments, a new Firebase account is made if the inherited user is null or its email differs
 * from the entry. Otherwise the current account's email and profile are updated. The steps are
 * chained through asynchronous Firebase task listeners, from createNewUser to updateUserFb to
 * runRegistration, and the manager callbacks (onAuth, onUpdateUserInfo, onError, onLogOut) finish
 * each path.
 */
package by.quavovio.freedomorunion.fragments.presenters.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.db.OfficersDBService;
import by.quavovio.freedomorunion.db.UserStatDBService;
import by.quavovio.freedomorunion.fragments.AuthFragment;
import by.quavovio.freedomorunion.fragments.MainGameFragment;
import by.quavovio.freedomorunion.fragments.presenters.BaseImagePresenter;
import by.quavovio.freedomorunion.fragments.views.user.RegistrationView;
import by.quavovio.freedomorunion.net.manager.UserManager;
import by.quavovio.freedomorunion.net.request.user.CreateRequest;
import by.quavovio.freedomorunion.net.request.user.UpdateUserRequest;
import by.quavovio.freedomorunion.net.response.user.User;
import by.quavovio.freedomorunion.util.Settings;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;

public class RegistrationPresenter extends BaseImagePresenter<RegistrationView>
        implements UserManager.UpdUsersListener,
        UserManager.LogOutListener {

    /**
     * Firebase auth error codes compared with FirebaseAuthException.getErrorCode() in
     * createNewUser.
     */
    public static final String ERROR_EMAIL_ALREADY_IN_USE = "ERROR_EMAIL_ALREADY_IN_USE";
    public static final String ERROR_INVALID_EMAIL = "ERROR_INVALID_EMAIL";
    /**
     * Bundle keys that initData reads for the email and password passed in create mode.
     */
    public static final String TAG_EMAIL = "email";
    public static final String TAG_PSW = "psw";

    protected Animation animError;

    /**
     * Filled in asynchronously by initToken and left null unless that task succeeds; createNewUser
     * saves whatever value it holds at that moment.
     */
    private String tokenGCM;

    /**
     * Password used by createNewUser, set either from the initData arguments or from the validated
     * field in createUser.
     */
    private String psw = "";

    /**
     * Set only when initData receives arguments; it makes updateEmail create a new account
     * whenever the entered email differs from the current user's.
     */
    private boolean isCreate = false;

    private UserManager manager;

    public RegistrationPresenter(Context context) {
        super(context);
        // The token fetch finishes later, so tokenGCM can still be null right after construction.
        this.initToken();
        this.initAuthListener();
        this.manager = new UserManager(api, this);
    }

    private void initToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if(task.isSuccessful()) {
                        tokenGCM = task.getResult();
                    }
                });
    }

    @Override
    public void attachView(RegistrationView view) {
        // Auth is attached before the view, and detachView removes it only after the view is
        // detached, so the two calls mirror each other.
        attachAuth();
        super.attachView(view);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        detachAuth();
    }

    public void initData(Bundle args) {
        // Loads the saved settings and the error animation that updateUser and createUser rely on,
        // so this must run before either of them.
        settings = Settings.getInstance();
        settings.restore();
        animError = AnimationUtils.loadAnimation(mContext, R.anim.error_edit_text);
        initAdapter();
        // With arguments the presenter enters create mode: it shows the email in the view and
        // keeps the password for account creation. Without arguments signInLast runs instead.
        if(args != null) {
            isCreate = true;
            String email = args.getString(TAG_EMAIL);
            this.psw = args.getString(TAG_PSW);
            if (isViewAttached()) {
                getView().initEmail(email);
            }
        } else {
            signInLast();
        }
    }

    @Override
    protected void initFileAvatar(File file) {
        // decodeFile returns null for a file it cannot decode, so the view may receive a null
        // bitmap; the base class still gets the file afterwards.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (isViewAttached()) {
            getView().initAvatar(bitmap);
        }
        super.initFileAvatar(file);
    }

    public void updateUser(EditText editText, int fraction) {
        String name = editText.getText().toString().trim();

        // An empty name, after trimming, gets the error background and animation and the method
        // stops; a non-empty name restores the normal background.
        if (name.isEmpty()) {
            editText.setBackgroundResource(R.drawable.background_edit_error);
            editText.startAnimation(animError);
            return;
        } else {
            editText.setBackgroundResource(R.drawable.background_edit);
        }

        showHideLoad(true);

        // Falls back to the saved avatar when urlAvatar is null or empty.
        this.urlAvatar = this.urlAvatar == null || this.urlAvatar.isEmpty() ? settings.getAvatar() : this.urlAvatar;

        UpdateUserRequest request = new UpdateUserRequest();
        request.setFraction(fraction);
        request.setAvatar_url(this.urlAvatar);
        request.setName(name);

        // A successful update comes back in onUpdateUserInfo.
        this.subscriptions.add(manager.updateUserInfo(request));
    }

    @Override
    public void onUpdateUserInfo(UpdateUserRequest request, String message) {
        // isNew false changes only the Firebase display name and photo and starts no registration;
        // settings then take the request's values.
        updateUserFb(null, request.getName(), request.getFraction(), false);
        settings.setName(request.getName());
        settings.setAvatar(request.getAvatar_url());
        settings.setFraction(request.getFraction());
        settings.saveAll();
        if (isViewAttached()) {
            getView().showError(message);
            getView().updateProfileScreen();
        }
    }

    private void initAdapter() {
        OfficersDBService service = new OfficersDBService();
        // Reads the officer records asynchronously and passes the list to the view only if it is
        // still attached.
        service.readAll(list -> {
            if (isViewAttached()) {
                getView().initListAvatar(list);
            }
        });
    }

    public void createUser(EditText editText, EditText edPsw, EditText edEmail, int fraction) {
        // Fields are checked in the order name, email, password. The first invalid one is flagged
        // and the method returns, so later fields keep their previous background.
        String email = edEmail.getText().toString().trim();
        String name = editText.getText().toString().trim();
        String psw = edPsw.getText().toString().trim();

        if (name.isEmpty()) {
            editText.setBackgroundResource(R.drawable.background_edit_error);
            editText.startAnimation(animError);
            return;
        } else {
            editText.setBackgroundResource(R.drawable.background_edit);
        }

        // The email must be non-empty and match Android's EMAIL_ADDRESS pattern.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            edEmail.setBackgroundResource(R.drawable.background_edit_error);
            edEmail.startAnimation(animError);
            return;
        } else {
            edEmail.setBackgroundResource(R.drawable.background_edit);
        }

        // The trimmed password needs at least 4 characters: "abc" is rejected and "abcd" passes.
        if (psw.isEmpty() || psw.length() < 4) {
            edPsw.setBackgroundResource(R.drawable.background_edit_error);
            edPsw.startAnimation(animError);
            return;
        } else {
            edPsw.setBackgroundResource(R.drawable.background_edit);
        }
        // Stored in the field because createNewUser reads the password from there, not from a
        // parameter.
        this.psw = psw;

        updateEmail(email, name, fraction);
    }

    private void updateEmail(String email, String name, int fraction) {
        if (user == null || isCreate && !email.equals(user.getEmail())) {
            createNewUser(email, name, fraction);
        } else if (user.getEmail().equals(email)) {
            updateUserFb(email, name, fraction, true);
        } else {
            // The new email is applied to the account before the profile update; if that fails,
            // lFail is called and the chain stops.
            user.updateEmail(email)
                    .addOnSuccessListener(aVoid -> updateUserFb(email, name, fraction, true))
                    .addOnFailureListener(lFail);
        }
    }

    private void updateUserFb(String email, String name, int fraction, boolean isNew) {
        // Without a Firebase user nothing is updated and runRegistration is never reached.
        if (user == null) {
            return;
        }
        UserProfileChangeRequest profileUpdates = new UserProfileChangeRequest.Builder()
                .setDisplayName(name)
                .setPhotoUri(Uri.parse(urlAvatar))
                .build();


        // The complete listener runs on both success and failure, so with isNew the registration
        // goes ahead even after a failed profile update; lFail receives that failure as well.
        user.updateProfile(profileUpdates)
                .addOnCompleteListener(task -> {
                    if (isNew) {
                        runRegistration(email, name, fraction);
                    }
                })
                .addOnFailureListener(lFail);

    }

    private void createNewUser(String email, String name, int fraction) {
        showHideLoad(true);
        // On failure both listeners fire, but the complete listener acts only when the task has no
        // exception.
        firebaseAuth
                .createUserWithEmailAndPassword(email, psw)
                .addOnFailureListener(e -> {
                    // With no view attached the error is dropped and the loading state is left as
                    // it is.
                    if (!isViewAttached()) return;
                    if (e instanceof FirebaseAuthException) {
                        String errorCode =
                                ((FirebaseAuthException) e).getErrorCode();
                        // Every listed code and the default show the exception's own message; only
                        // an exception that is not a FirebaseAuthException uses the generic string
                        // resource.
                        switch (errorCode) {
                            case ERROR_EMAIL_ALREADY_IN_USE: {
                                onError(e.getMessage());
                            }
                            break;
                            case ERROR_INVALID_EMAIL: {
                                onError(e.getMessage());
                            }
                            break;
                            default: {
                                onError(e.getMessage());
                            }
                            break;
                        }
                    } else {
                        onError(mContext.getString(R.string.error_unknown));
                    }
                    showHideLoad(false);
                })
                .addOnCompleteListener(task -> {
                    if (task.getException() == null) {
                        // The new account's uid, the current messaging token (possibly null) and
                        // the email are saved before the profile update and registration.
                        user = task.getResult().getUser();
                        if (user == null) {
                            showHideLoad(false);
                            return;
                        }
                        settings.setFbToken(user.getUid());
                        settings.setGcmToken(tokenGCM);
                        settings.setIdEmailToken(email);
                        settings.saveAll();
                        updateUserFb(email, name, fraction, true);
                    }
                });

    }

    private void runRegistration(String email, String name, int fraction) {
        // Built from the same name and email given to Firebase plus the current urlAvatar.
        CreateRequest request = new CreateRequest();
        request.setName(name);
        request.setEmail(email);
        request.setAvatar_url(this.urlAvatar);
        request.setFraction(fraction);
        this.subscriptions.add(manager.createUser(false, request));
    }

    @Override
    protected void initAvatar(String photoUrl) {
        if (isViewAttached()) {
            getView().initAvatar(photoUrl);
        }
    }

    @Override
    public void onError(String message) {
        // Used for both Firebase and manager errors; it shows a short toast and ends the loading
        // state.
        Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        toast.show();
        showHideLoad(false);
    }

    @Override
    public void onErrorAuth(int code) {

    }

    @Override
    public void onLoaded() {
        showHideLoad(false);
    }

    @Override
    public void onAuth(User user) {
        success(user);
    }

    /**
     * Stores and saves the user's identifiers and profile fields, then fetches the user's stats
     * and saves them again. Loading ends and navigation happens only after that save completes.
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
            showHideLoad(false);
            // открываем главный фрагмент
            mNavigationHandler.openRootFragment(MainGameFragment.class, null);
        }));
    }

    @Override
    protected void showHideLoad(boolean show) {
        if (isViewAttached()) {
            getView().finishLoad(show);
        }
    }

    public void showBlock(View block, Animation anim){
        // Returns early when the block is already visible, so the animation does not restart on a
        // block that is already shown.
        if(block.getVisibility() == View.VISIBLE) return;
        block.setVisibility(View.VISIBLE);
        block.startAnimation(anim);
    }

    public void onRemove() {
        showHideLoad(true);
        this.subscriptions.add(this.manager.removeUser());
    }

    @Override
    public void onLogOut() {
        showHideLoad(false);
        // Settings are reset through logOut and Firebase is signed out before AuthFragment becomes
        // the root screen.
        settings.logOut();
        FirebaseAuth.getInstance().signOut();
        mNavigationHandler.openRootFragment(AuthFragment.class, null);
    }
}

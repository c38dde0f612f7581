/*
 * Base presenter that adds two things to BasePresenter: restoring a Firebase session from provider
 * tokens kept in Settings, and choosing, uploading and storing an avatar image. The avatar path is
 * showDialog, then openAlbum or openCamera through RxPaparazzo, then initFileAvatar, then
 * updateImage, which hands the file to ImageManager. ImageManager reports back through onImage,
 * onError and onComplete. showHideLoad, initAvatar and finishLoad are empty hooks for subclasses.
 * initAuthListener must run before attachAuth, because attachAuth registers mAuthListener as it
 * stands at that moment.
 */
package by.quavovio.freedomorunion.fragments.presenters;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.base.BaseFragment;
import by.quavovio.freedomorunion.model.ListItem;
import by.quavovio.freedomorunion.net.ImageRestClient;
import by.quavovio.freedomorunion.net.manager.ImageManager;
import by.quavovio.freedomorunion.util.DialogUtil;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.TwitterAuthProvider;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class BaseImagePresenter<V extends MvpView> extends BasePresenter<V> implements ImageManager.LoadListener {
    private static final String NAME_DIR = "/freedom_or_union/";
    private static final String NAME_AVATAR = "fou_photo";

    /**
     * Any sign-in failure only turns loading off. Success is handled by lComplete.
     */
    protected final OnFailureListener lFail = e -> showHideLoad(false);

    protected FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

    /**
     * Stays null until initAuthListener assigns it.
     */
    private FirebaseAuth.AuthStateListener mAuthListener;

    protected File mAvatarFile = null;
    protected FirebaseUser user;
    protected String urlAvatar;

    private ImageManager manager;

    /**
     * Tasks call complete listeners on success and on failure alike. Here user is set only when
     * there is no exception, while loading is hidden either way, so a failure hides it through
     * both this listener and lFail.
     */
    private final OnCompleteListener<AuthResult> lComplete = new OnCompleteListener<AuthResult>() {
        @Override
        public void onComplete(@NonNull Task<AuthResult> task) {
            if (task.getException() == null) {
                user = task.getResult().getUser();
            }

            showHideLoad(false);
        }
    };

    public BaseImagePresenter(Context context) {
        super(context);
        // The presenter registers itself as the load listener, so upload results arrive in
        // onImage, onError and onComplete.
        manager = new ImageManager(ImageRestClient.getInstance().getApi(), this);
    }

    protected void attachAuth() {
        firebaseAuth.addAuthStateListener(mAuthListener);
    }

    protected void detachAuth() {
        if (mAuthListener != null) {
            firebaseAuth.removeAuthStateListener(mAuthListener);
        }
    }

    protected void initAvatar(String photoUrl) {
    }

    protected void initAuthListener() {
        // The user is filled only while it is still null, so a later sign-out does not clear an
        // existing value through this listener.
        mAuthListener = auth -> {
            if (user == null) {
                user = auth.getCurrentUser();
            }
        };
    }

    /**
     * Returns at once if Firebase already has a user. Otherwise it tries exactly one stored
     * credential in the order Facebook, Google, Twitter. An e-mail account stores no password, so
     * it and an account with nothing stored leave user null.
     */
    protected void signInLast() {
        user = firebaseAuth.getCurrentUser();

        if (user != null) {
            return;
        }

        if (settings.getIdEmailToken() != null) {
            // Only Firebase's own session (getCurrentUser above) brings an e-mail account back.
        } else if (settings.getIdFacebookToken() != null) {
            AuthCredential credential = FacebookAuthProvider.getCredential(settings.getIdFacebookToken());
            reAuthenticate(credential);
        } else if (settings.getIdGoogleToken() != null) {
            // A Google credential is built from the stored ID token, with a null access token.
            AuthCredential credential = GoogleAuthProvider.getCredential(settings.getIdGoogleToken(), null);
            reAuthenticate(credential);
        } else if (settings.getIdTwitterToken() != null) {
            // A Twitter credential needs both the stored token and its secret.
            AuthCredential credential = TwitterAuthProvider.getCredential(
                    settings.getIdTwitterToken(),
                    settings.getIdTwitterSecret());

            reAuthenticate(credential);
        }

    }

    private void reAuthenticate(AuthCredential credential) {
        if (credential == null) {
            return;
        }
        // Loading is turned on here and turned off by lComplete or lFail.
        showHideLoad(true);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(lComplete)
                .addOnFailureListener(lFail);
    }

    public void showDialog(BaseFragment fragment) {

        // For example, picking the Close item returns icon id 0, which matches neither branch, so
        // that choice only dismisses the dialog.
        List<ListItem> items = Arrays.asList(
                new ListItem(R.drawable.ic_galery, R.string.popup_open_image, false),
                new ListItem(R.drawable.ic_photo, R.string.popup_open_photo, false),
                new ListItem(0, R.string.popup_close, false));

        // Items are identified by their icon resource
        DialogUtil.showListDialog(mContext, items, R.string.popup_title, (ID, dialog) -> {
            if (ID == R.drawable.ic_galery) {
                openAlbum(fragment);
            } else if (ID == R.drawable.ic_photo) {
                openCamera(fragment);
            }
            dialog.dismiss();
        });
    }

    public void openCamera(BaseFragment fragment) {
        // clear() disposes every earlier subscription, including an avatar upload still in
        // progress from updateImage.
        if (subscriptions != null) {
            subscriptions.clear();
        }
        subscriptions.add(RxPaparazzo.single(fragment)
                .usingCamera()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A response without data carries no file, so nothing is uploaded.
                    if (response.data() == null) return;
                    initFileAvatar(response.data().getFile());
                }, throwable -> Log.e(getClass().getSimpleName(), throwable.getMessage(), throwable))
        );
    }

    public void openAlbum(BaseFragment fragment) {
        if (subscriptions != null) {
            subscriptions.clear();
        }
        subscriptions.add(RxPaparazzo.single(fragment)
                .usingGallery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.data() == null) return;
                    initFileAvatar(response.data().getFile());
                }, throwable -> Log.e(getClass().getSimpleName(), throwable.getMessage(), throwable))
        );
    }

    protected void finishLoad(boolean isSuccess) {
    }

    protected void initFileAvatar(File file) {
        // showHideLoad is turned on first, and the catch block turns it off again if updateImage
        // throws.
        try {
            showHideLoad(true);
            mAvatarFile = file;
            updateImage();
        } catch (Exception e){
            Log.e(getClass().getSimpleName(), e.getMessage(), e);
            showHideLoad(false);
        }
    }

    public void setAvatar(String avatar) {
        // Only the field changes. The value is saved to Settings only in successLoadImage.
        this.urlAvatar = avatar;
    }

    protected void updateImage() {
        // A missing or deleted file ends loading without an upload.
        if(mAvatarFile == null || !mAvatarFile.exists()) {
            showHideLoad(false);
            return;
        }

        showHideLoad(true);

        // The upload is added to subscriptions, so detachView or the next image pick cancels it.
        subscriptions.add(manager.uploadImage(mAvatarFile));
    }

    protected void showHideLoad(boolean isLoad) {

    }

    @Override
    public void onError() {
        // Only shows a toast. Loading is not turned off here.
        Toast.makeText(mContext, R.string.error_save_image, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        showHideLoad(false);
    }

    @Override
    public void onImage(String name) {
        // The name returned by the upload replaces urlAvatar before it is saved.
        urlAvatar = name;
        successLoadImage();
    }

    /**
     * Saves the new avatar name to Settings and ends loading. Subclasses can override this to add
     * their own steps.
     */
    protected void successLoadImage() {
        settings.setAvatar(urlAvatar);
        settings.saveAll();
        showHideLoad(false);
    }
}

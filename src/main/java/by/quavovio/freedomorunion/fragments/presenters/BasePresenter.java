/*
 * Common base for the MVP presenters. It holds the shared Settings and Api singletons, the
 * context, the navigation handler and a CompositeDisposable that is cleared whenever the view
 * detaches. Error code 300 from the server signs the user out and opens AuthActivity. showHint and
 * showCircleHint show a HintCase overlay with a rectangular or circular highlight, and their close
 * listener lets callers chain one hint after another.
 */
package by.quavovio.freedomorunion.fragments.presenters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.StringRes;

import by.quavovio.freedomorunion.activity.AuthActivity;
import by.quavovio.freedomorunion.base.NavigationHandler;
import by.quavovio.freedomorunion.net.Api;
import by.quavovio.freedomorunion.net.RestClient;
import by.quavovio.freedomorunion.util.Settings;
import by.quavovio.freedomorunion.views.HintHolder;

import com.google.firebase.auth.FirebaseAuth;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.joanfuentes.hintcase.HintCase;
import com.joanfuentes.hintcase.RectangularShape;
import com.joanfuentes.hintcase.Shape;
import com.joanfuentes.hintcase.ShapeAnimator;
import com.joanfuentes.hintcaseassets.shapeanimators.RevealCircleShapeAnimator;
import com.joanfuentes.hintcaseassets.shapeanimators.RevealRectangularShapeAnimator;
import com.joanfuentes.hintcaseassets.shapeanimators.UnrevealCircleShapeAnimator;
import com.joanfuentes.hintcaseassets.shapeanimators.UnrevealRectangularShapeAnimator;
import com.joanfuentes.hintcaseassets.shapes.CircularShape;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter<V extends MvpView> extends MvpBasePresenter<V> {
    protected static final int MAX_ERROR_COUNT = 4;

    /**
     * clearCountError resets this to 0. Subclasses compare it with MAX_ERROR_COUNT.
     */
    protected int countError = 0;

    protected Settings settings = Settings.getInstance();
    protected Api api = RestClient.getInstance().getApi();

    protected Context mContext;
    protected CompositeDisposable subscriptions;
    protected NavigationHandler mNavigationHandler;

    /**
     * The navigation handler is taken from the context itself. Use the two-argument constructor
     * when the context does not supply one.
     */
    public BasePresenter(Context context) {
        mContext = context;
        initNavigationHandler();
        subscriptions = new CompositeDisposable();
    }

    public BasePresenter(Context context, NavigationHandler handler) {
        mContext = context;
        mNavigationHandler = handler;
        subscriptions = new CompositeDisposable();
    }

    protected void initNavigationHandler() {
        try {
            // If the context is not a NavigationHandler, the exception is logged and
            // mNavigationHandler stays null.
            mNavigationHandler = (NavigationHandler) mContext;
        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), ex.getMessage(), ex);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        // clear() disposes pending requests so their callbacks do not reach a detached view, and
        // unlike dispose() it leaves the container able to accept later subscriptions.
        if (subscriptions != null) {
            subscriptions.clear();
        }
        super.detachView(retainInstance);
    }

    public void clearCountError() {
        countError = 0;
    }

    public void onErrorAuth(int errorCode) {
        // 300: invalid token, sign out and return to authorization
        if (errorCode == 300) {
            // Both the stored Settings session and the Firebase session are ended before
            // AuthActivity opens.
            settings.logOut();
            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(mContext, AuthActivity.class);
            mNavigationHandler.openActivity(intent, true);
        }
    }
    /**
     * Uses a rectangular highlight with reveal and unreveal animators of the same shape.
     */
    public void showHint(View target, @StringRes int title, @StringRes int content, HintCase.OnClosedListener listener) {
        showHint(target, title, content, listener, new RectangularShape(),
                new RevealRectangularShapeAnimator(), new UnrevealRectangularShapeAnimator());
    }
    public void showCircleHint(View target, @StringRes int title, @StringRes int content,
                               HintCase.OnClosedListener listener) {
        showHint(target, title, content, listener, new CircularShape(),
                new RevealCircleShapeAnimator(), new UnrevealCircleShapeAnimator());
    }
    public void showHint(View target, @StringRes int title, @StringRes int content,
                         HintCase.OnClosedListener listener, Shape shape,
                         ShapeAnimator revealAnimator, ShapeAnimator unrevealAnimator) {

        // title and content are string resource ids passed straight to the HintHolder.
        HintHolder holder = new HintHolder.Builder(mContext)
                .setContentTitle(title)
                .setContentText(content)
                .build();

        // The overlay is attached to the target's root view so it covers the whole window. The
        // listener runs when the hint closes, which is how callers show the next hint.
        new HintCase(target.getRootView())
                .setTarget(target, shape, true)
                .setShapeAnimators(revealAnimator, unrevealAnimator)
                .setHintBlock(holder)
                .setOnClosedListener(listener)
                .show();
    }
}

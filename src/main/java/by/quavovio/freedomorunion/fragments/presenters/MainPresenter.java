/*
 * Drives the main menu screen: it starts and stops menu music through the navigation handler,
 * opens the other screens and the game, and runs first-launch steps. initData asks for a faction
 * when none is stored, fetches a Firebase messaging token once and caches it, and shows today's
 * events when the settings flag allows it. Dialog callbacks write each choice into the shared
 * settings object and persist it with saveAll before touching the view. A rating either opens the
 * store page or goes to the server through SystemManager, whose success comes back in
 * onSendRating.
 */
package by.quavovio.freedomorunion.fragments.presenters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.activity.AboutActivity;
import by.quavovio.freedomorunion.activity.AuthActivity;
import by.quavovio.freedomorunion.activity.GameActivity;
import by.quavovio.freedomorunion.activity.SettingActivity;
import by.quavovio.freedomorunion.db.EventsDBService;
import by.quavovio.freedomorunion.fragments.views.MainView;
import by.quavovio.freedomorunion.model.ListItem;
import by.quavovio.freedomorunion.net.manager.SystemManager;
import by.quavovio.freedomorunion.net.manager.UserManager;
import by.quavovio.freedomorunion.net.request.system.SendRatingRequest;
import by.quavovio.freedomorunion.net.response.load.Event;
import by.quavovio.freedomorunion.util.DialogUtil;
import by.quavovio.freedomorunion.util.game.GameUtil;
import by.quavovio.freedomorunion.util.game.SaveGameUtil;
import by.quavovio.freedomorunion.util.system.EmailUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter extends BasePresenter<MainView> implements
        SystemManager.SendRatingListener, UserManager.ShareListener {

    /**
     * Built once in the constructor with this presenter as listener, so sendRaiting results arrive
     * in onSendRating or onError.
     */
    private SystemManager manager;

    public MainPresenter(Context context) {
        super(context);
        manager = new SystemManager(api, this);
    }

    public void initSound() {
        // With sound disabled the method returns before the handler is asked to start anything.
        if (!settings.isSound()) {
            return;
        }
        mNavigationHandler.updateTypeSound(0);
    }

    public void stopSound() {
        mNavigationHandler.releaseMP();
    }

    public void addCoinsAfterShare(String date) {
        // A null date means there is nothing to reward, so no request is made.
        if (date == null) {
            return;
        }
        // Each call builds a fresh UserManager with this presenter as ShareListener. The device's
        // ANDROID_ID is sent along with the date, and the reply lands in onUpdateShare.
        new UserManager(api, this)
                .updateCoinsShare(null, date, Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public void initData() {
        // A stored fraction of 0 means no side has been picked yet; the dialog stores 1 or 2.
        if ( settings.getFraction() == 0 ) {
            initDialogFraction();
        }
        initMessage();
        initEvent();
    }

    private void initEvent() {
        // When the flag is off, the toast handler still receives an empty list, so the view gets
        // the same call on both paths.
        if (!settings.isShowEventToday()) {
            mNavigationHandler.showEventToast(new ArrayList<>());
            return;
        }
        EventsDBService service = new EventsDBService();
        service.getEvent(this::showEvents);
    }

    /**
     * An empty list is passed on at once. A non-empty one is shown one second later, and the flag
     * is updated only when that delayed step runs.
     */
    private void showEvents(List<Event> events) {
        if (events.isEmpty()) {
            mNavigationHandler.showEventToast(new ArrayList<>());
            settings.updateShowEventToday();
        } else {
            // The Handler is bound to the calling thread's Looper, so the delayed toast runs on
            // that thread.
            new Handler().postDelayed(() -> {
                mNavigationHandler.showEventToast(events);
                settings.updateShowEventToday();
            }, 1000);
        }
    }

    private void initMessage() {
        // The token is requested only while none is stored; once saved, later calls skip the
        // request.
        if ( settings.getGcmToken() != null ) return;
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener((task) -> {
                    // A failed task stores nothing, so the next initData asks again.
                    if (task.isSuccessful()) {
                        String token = task.getResult();
                        settings.setGcmToken(token);
                        settings.saveAll();
                    }
                });
    }

    public void openAbout() {
        Intent intent = new Intent(mContext, AboutActivity.class);
        mNavigationHandler.openActivity(intent, true);
    }

    public void openSetting() {
        Intent intent = new Intent(mContext, SettingActivity.class);
        mNavigationHandler.openActivity(intent, true);
    }

    public void startGameOne() {
        // Game state is reset before either path below starts a game.
        GameUtil.getInstance().initDefault();
        // When auto-load is on and isEmptySave returns true, the load dialog is shown instead, and
        // the game starts from that dialog's callback.
        if ( settings.isAutoLoad() ) {
            SaveGameUtil saveGameUtil = SaveGameUtil.getInstance();
            if ( saveGameUtil.isEmptySave() ) {
                initDialogLoad();
                return;
            }
        }

        // Menu music is released before the game opens. All three extras are false, so the game
        // starts without loading a save.
        stopSound();
        Intent intent = new Intent(mContext, GameActivity.class);
        intent.putExtra("StartCont", false);
        intent.putExtra("auto_load", false);
        intent.putExtra("singleMulti", false);
        mNavigationHandler.openActivity(intent, true);
    }

    public void startAuth() {
        Intent intent = new Intent(mContext, AuthActivity.class);
        mNavigationHandler.openActivity(intent, true);
    }

    public void initDialogLoad() {
        List<String> list = new ArrayList<>();
        list.add(mContext.getString(R.string.game_yes));
        list.add(mContext.getString(R.string.game_no));
        list.add(mContext.getString(R.string.game_noload));

        // The callback gets the drawable id of the pressed button. Yes loads the save. No deletes
        // it. Default deletes it and also turns auto-load off and persists that. Any other id
        // leaves auto_load unset.
        DialogUtil.showLoadDialog(mContext, (item) -> {
            stopSound();
            Intent intent = new Intent(mContext, GameActivity.class);
            intent.putExtra("StartCont", false);
            intent.putExtra("singleMulti", false);
            switch (item) {
                case R.drawable.button_yes:
                    intent.putExtra("auto_load", true);
                    break;
                case R.drawable.button_no:
                    SaveGameUtil.getInstance().clearFile();
                    intent.putExtra("auto_load", false);
                    break;
                case R.drawable.button_default:
                    SaveGameUtil.getInstance().clearFile();
                    settings.setAutoLoad(false);
                    settings.saveAll();
                    intent.putExtra("auto_load", false);
                    break;
            }

            mNavigationHandler.openActivity(intent, true);
        });
    }

    public void initDialogFraction() {
        List<ListItem> list = new ArrayList<>();
        list.add(new ListItem(R.drawable.st, R.string.setting_south));
        list.add(new ListItem(R.drawable.nt, R.string.setting_north));

        DialogUtil.showListLoadDialog(mContext, list, R.string.choose_fraction, (item) -> {
            // Any id other than the south image stores 2. Hints are shown only if the view is
            // still attached when the choice arrives.
            settings.setFraction( item == R.drawable.st ? 1: 2);
            settings.saveAll();
            if (isViewAttached()) {
                getView().showHints();
            }
        });
    }

    public void shareOther() {
        String emails[] = {""};
        String subject = mContext.getString(R.string.app_name);
        // The shared text is the store address, built from the app_url string plus the package
        // name. The recipient array holds a single empty entry.
        String url = mContext.getString(R.string.app_url) + mContext.getPackageName();
        Uri uri = Uri.parse(url);
        String text = uri.toString();
        EmailUtils.sentShare(mContext, emails, subject, text);
    }

    public void showRaitingDialog() {
        DialogUtil.showRatingDialog(mContext, (rate, text) -> {
            rateUs(rate, text);
        });
    }

    /**
     * A rating above 3 opens the store and sends nothing. For example, 4 goes to goPlayMarket,
     * while 3 builds a SendRatingRequest with the rating and text.
     */
    public void rateUs(int rate, String text) {
        if (rate > 3) {
            goPlayMarket();
            return;
        }
        SendRatingRequest mRaitingRequest = new SendRatingRequest();
        mRaitingRequest.setRating(rate);
        mRaitingRequest.setContent(text);
        sendRating(mRaitingRequest);
    }

    private void sendRating(SendRatingRequest request) {
        // The request is added to subscriptions alongside the presenter's other pending work.
        subscriptions.add(manager.sendRaiting(request));
    }

    @Override
    public void onSendRating() {
        if (isViewAttached()) {
            // The success message is shown through the view's showError channel.
            getView().showError(mContext.getString(R.string.complite));
        }
    }

    public void openHowToPlay() {
        // The manual page is chosen by the current language code. It is started on mContext
        // directly, not through the navigation handler.
        String sourceString = "https://game-manual.example/manual/" + settings.getLanguage() + ".html";
        Uri uri = Uri.parse(sourceString);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mContext.startActivity(intent);
    }

    private void goPlayMarket() {
        Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
        Intent goPlayIntent = new Intent(Intent.ACTION_VIEW, uri);
        // The store page opens as its own document, without history entries.
        goPlayIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            mContext.startActivity(goPlayIntent);
        } catch (ActivityNotFoundException e) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(mContext.getString(R.string.app_url) + mContext.getPackageName())));
        }
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onUpdateShare(String date, Boolean free) {
    }

    public void sendFeedback() {
        String emails[] = {""};
        String subject = mContext.getString(R.string.app_name);
        String url = mContext.getString(R.string.app_url) + mContext.getPackageName();
        Uri uri = Uri.parse(url);
        String text = uri.toString();
        EmailUtils.sentEmail(mContext, emails, subject, text);
    }

    @Override
    public void onLoaded() {
    }

    public void showBlock(View view, Animation animation, int delay) {
        // The offset is set on the animation even when the view is already visible and no
        // animation starts.
        animation.setStartOffset(delay);
        showBlock(view, animation);
    }

    public void showBlock(View view, Animation animation) {
        // A view that is already visible is left as is, so repeated calls do not restart its
        // animation.
        if ( view.getVisibility() == View.VISIBLE) {
            return;
        }

        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }
}

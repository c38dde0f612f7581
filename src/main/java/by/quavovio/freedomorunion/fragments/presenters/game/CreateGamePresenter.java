/*
 * Presenter for the game-creation screen: it checks the password fields, builds a create-game
 * request with a randomly chosen bot officer, and closes the screen once the server answers. The
 * constructor registers the auth listener and a GameManager that reports back to this object.
 * initData must run before validation or sending, because it sets settings and the error animation
 * that those steps use. After runCreateGame sends the request, onCreateGame stores the game id,
 * passes the result to CreateGameActivity and finishes that activity 700 ms later; onError and
 * onLoaded only hide the loading state.
 */
package by.quavovio.freedomorunion.fragments.presenters.game;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.activity.CreateGameActivity;
import by.quavovio.freedomorunion.db.BattlesDBService;
import by.quavovio.freedomorunion.fragments.presenters.BaseImagePresenter;
import by.quavovio.freedomorunion.fragments.views.game.CreateGameView;
import by.quavovio.freedomorunion.net.manager.GameManager;
import by.quavovio.freedomorunion.net.request.game.CreateGameRequest;
import by.quavovio.freedomorunion.util.Settings;
import by.quavovio.freedomorunion.util.net.TagUtil;
import by.quavovio.freedomorunion.views.AppAnimationListener;

import java.util.Random;

public class CreateGamePresenter extends BaseImagePresenter<CreateGameView> implements GameManager.GameCreateListener {

    /**
     * Minimum trimmed length for both password fields: a 5-character password passes, a
     * 4-character one is rejected.
     */
    private static final int MIN_SIZE_PASSWORD = 5;
    /**
     * Loaded in initData, so validCreateGame needs that call first.
     */
    protected Animation animError;
    private GameManager manager;

    public CreateGamePresenter(Context context) {
        super(context);
        initAuthListener();
        // The manager gets this presenter as its listener, so createGame results come back to
        // onCreateGame, onError and onLoaded.
        this.manager = new GameManager(api, this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        detachAuth();
    }

    public void initData() {
        // runCreateGame reads the fraction from this object, so it cannot run before this
        // assignment.
        settings = Settings.getInstance();
        settings.restore();
        animError = AnimationUtils.loadAnimation(mContext, R.anim.error_edit_text);
        signInLast();
        initAdapter();
    }

    @Override
    protected void finishLoad(boolean show) {
        if(isViewAttached() ){
            getView().finishLoad(show);
        }
    }

    @Override
    protected void initAvatar(String url) {
        if(isViewAttached() ){
            getView().initAvatar(url);
        }
    }

    /**
     * The database read is asynchronous, and the view may detach before the items arrive, so the
     * callback checks that it is still attached.
     */
    private void initAdapter(){
        BattlesDBService loadD = new BattlesDBService();
        loadD.readAll(items -> {
            if(isViewAttached() ){
                getView().initListAvatar(items);
            }
        });

    }

    /**
     * Open games, and games with both fields empty, are sent with an empty password. Otherwise the
     * fields are checked in order (password, repeat, then equality), and only the first failing
     * field is marked and shaken. For example, "abcd"/"abcd" fails the first length check, so the
     * repeat field is left alone, while "abcde"/"abcdf" marks only the repeat field.
     */
    public void validCreateGame(EditText password, EditText passwordRepeat, boolean isOpen){
        String password_s = password.getText().toString().trim();
        String passwordRepeat_s = passwordRepeat.getText().toString().trim();

        if(isOpen || (password_s.isEmpty() && passwordRepeat_s.isEmpty())){
            countError = 0;
            runCreateGame("",isOpen);
        }else{
            if(password_s.isEmpty() || password_s.length() < MIN_SIZE_PASSWORD){
                password.setBackgroundResource(R.drawable.background_edit_error);
                password.startAnimation(animError);
            }else{
                password.setBackgroundResource(R.drawable.background_edit);
                if(passwordRepeat_s.isEmpty() || passwordRepeat_s.length() < MIN_SIZE_PASSWORD){
                    passwordRepeat.setBackgroundResource(R.drawable.background_edit_error);
                    passwordRepeat.startAnimation(animError);
                }else{
                    passwordRepeat.setBackgroundResource(R.drawable.background_edit);
                    if(!passwordRepeat_s.equals(password_s)){
                        passwordRepeat.setBackgroundResource(R.drawable.background_edit_error);
                        passwordRepeat.startAnimation(animError);
                    }else{
                        passwordRepeat.setBackgroundResource(R.drawable.background_edit);
                        runCreateGame(password_s,isOpen);
                    }
                }
            }
        }
    }

    /**
     * The player's own avatar comes from the inherited urlAvatar. The bot's name and image are
     * taken from the same index, so the officer string array and TagUtil.OFFICER are read in
     * parallel.
     */
    public void runCreateGame(String password, boolean isOpen){
        mNavigationHandler.hideSoftKeyboard();
        String url_avatar_bot, name_bot;
        Random rand = new Random();
        int n_min = 0, n_max = 15, n_abyss = 16, n_abyss_max = TagUtil.OFFICER.length - 1;
        // nextInt(16) gives 0..15 inclusive. For the second index, an OFFICER length of 32 would
        // give 16 + nextInt(16), which is 16..31.
        int num_normal = n_min + rand.nextInt((n_max - n_min) + 1);
        int num_abyss = n_abyss + rand.nextInt((n_abyss_max - n_abyss) + 1);
        // Fraction 1 picks from the upper range; every other value picks from 0..15.
        if(settings.getFraction() == 1){
            url_avatar_bot = "https://game-server.example/api/v2/load/images/officers/" + TagUtil.OFFICER[num_abyss];
            name_bot = mContext.getResources().getStringArray(R.array.officer)[num_abyss];
        }else{
            url_avatar_bot = "https://game-server.example/api/v2/load/images/officers/" + TagUtil.OFFICER[num_normal];
            name_bot = mContext.getResources().getStringArray(R.array.officer)[num_normal];
        }
        CreateGameRequest game = new CreateGameRequest();
        game.setAvatar_url(urlAvatar);
        game.setAvatar_bot(url_avatar_bot);
        game.setName_bot(name_bot);
        game.setPassword(password);
        subscriptions.add(manager.createGame(isOpen, game));
        // The view shows loading while the request runs, and the callbacks later pass false.
        if(isViewAttached() ){
            getView().finishLoad(true);
        }
    }

    @Override
    public void onCreateGame(String gameId, boolean isOpen) {
        // The game id is saved before the activity result is set, so it is already stored when the
        // caller sees the result.
        settings.setGameId(gameId);
        settings.saveAll();
        ((CreateGameActivity)mContext).addResult(isOpen);

        if(isViewAttached() ){
            getView().finishLoad(false);
            createGame();
        }
    }

    /**
     * new Handler() binds to the current thread's looper. The 700 ms delay lets the hidden loading
     * state show before navigation changes and the activity closes.
     */
    private void createGame(){
        new Handler().postDelayed(() -> {
            mNavigationHandler.hideShowBack(false);
            mNavigationHandler.hideToolbar();
            ((Activity)mContext).finish();
        }, 700);
    }

    public void showBlock(View panelBattle, Animation animSlideDown){
        // Returning early keeps the slide-down from replaying on a panel that is already shown.
        if(panelBattle.getVisibility() == View.VISIBLE){ return; }
        panelBattle.setVisibility(View.VISIBLE);
        panelBattle.startAnimation(animSlideDown);
    }
    public void hideBlock(View panelBattle, Animation animSlideUp){
        if(panelBattle.getVisibility() == View.INVISIBLE){ return; }
        // Visibility changes only when the animation ends, so the slide-up stays visible while it
        // plays. Setting the listener replaces any earlier one on this Animation object.
        animSlideUp.setAnimationListener(new AppAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                panelBattle.setVisibility(View.INVISIBLE);
            }
        });
        panelBattle.startAnimation(animSlideUp);
    }

    @Override
    protected void showHideLoad(boolean finish) {
        if(isViewAttached() ){
            getView().finishLoad(finish);
        }
    }

    @Override
    protected void successLoadImage() {
        initAvatar(urlAvatar);
        showHideLoad(false);
    }

    @Override
    public void onError(String message) {
        showHideLoad(false);
    }

    @Override
    public void onLoaded() {
        showHideLoad(false);
    }


}

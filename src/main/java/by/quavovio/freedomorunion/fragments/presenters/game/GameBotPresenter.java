/*
 * Presenter for a game against a bot: it sends the player's turns and the bot's turns to the
 * server and applies the responses. Bot moves are decided by EnemyDestroyer and EnemyDefender,
 * which report through listenerBot to turnCardEnemy. Bonus removals form a queue held in two
 * parallel lists, whose head is the request in flight. A countdown runnable on myHandler is paused
 * before each request and resumed on success. Network failures show a toast and retry after 5
 * seconds, and ending a game clears the stored game id and saves statistics before the winner
 * dialog.
 */
package by.quavovio.freedomorunion.fragments.presenters.game;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.intelegent.EnemyDefender;
import by.quavovio.freedomorunion.intelegent.EnemyDestroyer;
import by.quavovio.freedomorunion.intelegent.TurnBotListener;
import by.quavovio.freedomorunion.intelegent.TurnEnemyListener;
import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.net.manager.GameManager;
import by.quavovio.freedomorunion.net.request.game.RemoveBonusRequest;
import by.quavovio.freedomorunion.net.request.game.RemoveGameRequest;
import by.quavovio.freedomorunion.net.request.game.TurnCardRequest;
import by.quavovio.freedomorunion.net.response.games.Achievement;
import by.quavovio.freedomorunion.net.response.games.Correct;
import by.quavovio.freedomorunion.net.response.games.Fraction;
import by.quavovio.freedomorunion.net.response.games.RemoveBonus;
import by.quavovio.freedomorunion.net.response.games.RemoveGame;
import by.quavovio.freedomorunion.net.response.games.Stat;
import by.quavovio.freedomorunion.net.response.games.TurnCard;
import by.quavovio.freedomorunion.util.DialogUtil;
import by.quavovio.freedomorunion.views.CardItemView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameBotPresenter extends GamePresenter implements GameManager.GameTurnListener {

    //CARDS
    private final TurnBotListener listenerBot = this::turnCardEnemy;

    //TIME
    protected long startTime = 0L;
    /**
     * Created on the constructing thread's looper; the timer runnable is posted to it and removed
     * from it.
     */
    protected Handler myHandler = new Handler();
    /**
     * Null until startNewTime, so the progress methods act on a real runnable only after that
     * call.
     */
    protected Runnable updateTimerMethod;

    /**
     * Milliseconds elapsed since startTime, recomputed on each tick.
     */
    protected long finalTime = 0;
    /**
     * Set once the game ends or time runs out; finishTime returns early when it is set, so the
     * time-out path runs only once.
     */
    protected boolean isStopTimer;

    //REST
    protected GameManager manager;
    /**
     * Kept in step with bonusReq: index 0 of each is the removal currently awaited, and the stored
     * request is what a retry resends.
     */
    protected List<Disposable> bonusDis;
    private final List<RemoveBonusRequest> bonusReq = new ArrayList<>();
    /**
     * The last bot-turn response, which updCard reads; it is set in onTurnCard before endTurn.
     */
    protected TurnCard turnModel;
    /**
     * Stays 0 here: removeBonusEnemy acts only when it is 0, and removeGame sends it as the
     * request's isBot.
     */
    protected int isBot;

    public GameBotPresenter(Context context) {
        super(context);
        this.bonusDis = new ArrayList<>();
        this.isStopTimer = false;
        this.manager = new GameManager(api, this);

        isSingle = false;
        isBot = 0;
    }

    @Override
    protected void initAvatars() {
        if(isViewAttached() ){
            getView().initAvatars(gameUtil.getAvatarPlayer(),gameUtil.getAvatarEnemy(),gameUtil.getNamePlayer(),gameUtil.getNameEnemy());
        }
    }

    @Override
    public void initEnemy(TurnEnemyListener destroyer,  TurnEnemyListener defender) {
        // Both strategies get the same listenerBot, so whichever one decides the move, it is sent
        // through turnCardEnemy.
        enemyDestroyer = new EnemyDestroyer(defender, destroyer, listenerBot, false);
        enemyDefender = new EnemyDefender(defender, destroyer, listenerBot, false);
    }

    @Override
    protected void updCard(int position) {
        gameUtil.getCardNewBot(position,turnModel.getCard());
    }

    //REST
    public void removeBonus(int card) {
        removeBonus(card, 0);
    }

    /**
     * Only the head entry is added to subscriptions here, when the list reaches size 1; later
     * entries are added by onRemoveBonus as each head completes. If the player removes two bonuses
     * quickly, the second waits in the queue.
     */
    public void removeBonus(int card, int isBot) {
        pauseProgress();
        RemoveBonusRequest bonus = new RemoveBonusRequest();
        bonus.setCards(Collections.singletonList(card));
        bonus.setCard(card);
        bonus.setIsBot(isBot);
        bonusReq.add(bonus);
        Disposable disposable = manager.removeBonus(bonus, false);
        bonusDis.add(disposable);
        if(bonusDis.size() == 1){
            subscriptions.add(bonusDis.get(0));
        }
    }

    @Override
    public void removeBonusEnemy() {
        if(isBot != 0){ return; }
        List<Integer> cards = gameUtil.getCardsEnemyForEscape();
        // With no enemy cards to remove, the bot's turn starts at once.
        if(cards.isEmpty()){
            startTurnEnemy();
            return;
        }

        for (Integer card : cards) {
            getView().removeBonusEnemy(atlasCards.getCard(card));
        }

        RemoveBonusRequest bonus = new RemoveBonusRequest();
        bonus.setCards(cards);
        bonus.setIsBot(1);
        bonusReq.add(bonus);
        bonusDis.add(manager.removeBonus(bonus, true));
        // This adds the queue head, which is this request only when nothing else was pending.
        subscriptions.add(bonusDis.get(0));
    }

    @Override
    public void onRemoveBonus(RemoveBonus bonus, boolean isEnemy) {
        // Drops the head of both lists, treating this response as the answer to the oldest
        // request.
        bonusDis.remove(0);
        bonusReq.remove(0);
        // A non-zero progress means the game is decided: the win dialog is shown, the timer stays
        // paused, and the rest of the queue is not sent.
        if(bonus.getProgress() != 0){
            showDialogWin(bonus.getProgress(), settings.getAuth(), bonus.getAchievements());
            //STOP PLAY
            pauseProgress();
            return;
        }
        gameUtil.setTurnCount(bonus.getTurnCount());
        gameUtil.setLastTime(bonus.getTime());

        // Once the queue is drained the timer resumes; an enemy removal then hands over to the
        // bot's turn.
        if(bonusDis.isEmpty()){
            startProgress();
            if(isEnemy){ startTurnEnemy(); }
            return;
        }
        subscriptions.add(bonusDis.get(0));
    }

    @Override
    public void onErrorRemoveBonus(int card) {
        if(isViewAttached() ){
            getView().showToast(mContext.getString(R.string.error_lan_wait));
            restartRemoveBonus();
        }
    }

    private void restartRemoveBonus(){
        // Retries every 5000 ms with no limit while the error handler still sees an attached view.
        // The same holds for the other restart methods.
        // Only the enemy's removal is sent with isBot 1.
        new Handler().postDelayed(() -> {
            // The head disposable is replaced rather than appended, so the lists stay aligned; the
            // enemy flag is derived from the stored isBot.
            bonusDis.set(0, manager.removeBonus(bonusReq.get(0), bonusReq.get(0).getIsBot() == 1));
            subscriptions.add(bonusDis.get(0));
        }, 5000);
    }

    private void restartTurnCardEnemy(CardModel card, boolean isEsc){
        new Handler().postDelayed(() -> turnCardEnemy(card, isEsc), 5000);
    }

    /**
     * The server receives the card's getIntrandOld value and an escape flag of 1 or 0 from the
     * card. The answer arrives at the three-argument onTurnCard or at onErrorTurnCard.
     */
    private void turnCardEnemy(CardModel card, boolean isEsc) {
        pauseProgress();
        TurnCardRequest turnCard = new TurnCardRequest();
        turnCard.setCard(card.getIntrandOld());
        turnCard.setEscape(card.isEscape()?1:0);
        turnCard.setIsBot(1);
        subscriptions.add(manager.turnCard(turnCard,card,isEsc));
    }

    @Override
    public void onErrorCardFound(List<Integer> cards) {
        // On the player's turn the game is loaded again from the server. On the enemy turn the
        // atlas is rebuilt from the server list and the enemy turn starts again.
        if(gameUtil.isWhoTurn()){ //player
            if(isViewAttached() ){
                getView().onReloadGame();
            }
            return;
        }
        //enemy
        initAtlas(cards);
        reStartTurn();
    }

    /**
     * A parent takes the server list as it stands; a child maps it through correctAtlas first. The
     * result is written slot by slot from index 0.
     */
    private void initAtlas(List<Integer> cards) {
        if(gameUtil.iParent()){
            for(int i = 0; i < cards.size(); i++){
                gameUtil.addItemAtlas(i, atlasCards.getCardReal(cards.get(i)));
            }
        }else{
            List<Integer> newCards = atlasCards.correctAtlas(cards);
            for (int i = 0; i < newCards.size(); i++) {
                gameUtil.addItemAtlas(i, atlasCards.getCardReal(newCards.get(i)));
            }
        }

    }

    /**
     * Hook that replays the enemy turn after the atlas is rebuilt; here it simply starts the turn
     * again.
     */
    protected void reStartTurn() {
        startTurnEnemy();
    }

    private void updateFraction(Fraction fraction) {
        // The player is the parent side when the parent id equals the stored public id; otherwise
        // the sides are swapped.
        if(fraction == null){ return; }
        if(fraction.getParentId().equals(settings.getPublicId())){
            gameUtil.setFractionPlayer(fraction.getParent());
            gameUtil.setFractionEnemy(fraction.getChild());
        }else{
            gameUtil.setFractionPlayer(fraction.getChild());
            gameUtil.setFractionEnemy(fraction.getParent());
        }
    }

    @Override
    public void onTurnCard(TurnCard model,  CardModel card, boolean isEsc) {
        updateFraction(model.getFraction());
        if(isViewAttached() ){
            startProgress();
            // turnModel is stored before endTurn, so updCard sees this response.
            this.turnModel = model;

            lastAch = turnModel.getAchievements();
            stat = turnModel.getStat();

            enemyDestroyer.endTurn(card, turnModel, isEsc);
        }

    }

    @Override
    public void onTurnCard(TurnCard model, CardModel card, CardItemView v, int position, int pos_open, int esc, int bot) {
        updateFraction(model.getFraction());
        if(model.getProgress() != 0){

            lastAch = model.getAchievements();
            // The previous stat is kept when the response has none.
            stat = model.getStat()!=null?model.getStat():stat;

            showDialogWin(model.getProgress(), settings.getAuth(), model.getAchievements());
            //STOP PLAY
            isStopTimer = true;
            pauseProgress();

            gameUtil.setTurnCount(model.getTurnCount());
            gameUtil.setLastTime(model.getTime());
            if(isViewAttached() ){
                if(esc == 1){
                    getView().endTurnEscCard(card, v, position, model);
                }else{
                    getView().endTurnCard(v, position, model);
                }
            }
            return;
        }
        if(isViewAttached() ){
            startProgress();
            gameUtil.setTurnCount(model.getTurnCount());
            gameUtil.setLastTime(model.getTime());
            if(esc == 1){
                getView().endTurnEscCard(card, v, position, model);
            }else{
                getView().endTurnCard(v, position, model);
            }
        }

    }

    @Override
    public void onErrorTurnCard(CardModel card, boolean isEsc) {
        if(isViewAttached() ){
            getView().showToast(mContext.getString(R.string.error_lan_wait));
            restartTurnCardEnemy(card, isEsc);
        }
    }

    @Override
    public void onErrorTurnCard(CardModel card, CardItemView v, int position, int pos_open, int esc, int bot) {
        if(isViewAttached() ){
            getView().showToast(mContext.getString(R.string.error_lan_wait));
            restartTurnCard(card, v, position, pos_open, esc, bot);
        }
    }

    private void restartTurnCard(CardModel card, CardItemView v, int position, int pos_open, int esc, int bot){
        new Handler().postDelayed(() -> turnCard(card, v, position, pos_open, esc, bot), 5000);
    }

    /**
     * pos_open is sent as the card; the view, position and other arguments are handed back to the
     * callbacks for the animation or a retry.
     */
    public void turnCard(CardModel card,  CardItemView v, int position, int pos_open, int esc, int bot) {
        pauseProgress();
        TurnCardRequest turnCard = new TurnCardRequest();
        turnCard.setCard(pos_open);
        turnCard.setEscape(esc);
        turnCard.setIsBot(bot);
        subscriptions.add(manager.turnCard(turnCard,card,v,position,pos_open,esc,bot));
    }

    @Override
    public void onCorrectData(Correct correct) {
        if(isViewAttached()){ getView().correctionRes(correct); }
    }


    @Override
    public void onErrorTimeOut() {
        if (isViewAttached()) {
            getView().onReloadGame();
        }
    }

    private void restartRemoveGame(int result){
        new Handler().postDelayed(() -> removeGame(result), 5000);
    }

    /**
     * The loading state and timer stop only with a view attached. The request is skipped when no
     * game id is stored, which is the case after onRemoveGame. finishTime passes 7 as the result.
     */
    public void removeGame(int result) {

        if(isViewAttached() ){
            getView().showLoading(true);
            isStopTimer = true;
            pauseProgress();
        }

        if(settings.getGameId() == null){ return; }
        RemoveGameRequest request = new RemoveGameRequest();
        request.setIsBot(isBot);
        request.setProgress(result);
        subscriptions.add(manager.removeGame(request));
    }

    @Override
    public void onErrorEnemyRemoveGame(int result) {
    }

    @Override
    public void onRemoveEnemyGame(RemoveGame removeGame) {
    }

    @Override
    public void onRemoveGame(RemoveGame removeGame) {
        if(isViewAttached() ){
            isOpenWaitDialog = true;
            // Clearing the id makes later removeGame calls return early.
            settings.setGameId(null);
            settings.saveAll();
            saveStatShow(removeGame.getStat(), removeGame.getProgress(), removeGame.getAchievements());
        }
    }

    @Override
    public void onErrorRemoveGame(int result) {
        if(isViewAttached() ){
            getView().showToast(mContext.getString(R.string.error_lan_wait));
            restartRemoveGame(result);
        }
    }

    /**
     * Without an auth id, the device ANDROID_ID is used instead. The chain reads the stored stat,
     * copies the four network counters, saves it, and only after the save shows the winner dialog
     * with the achievements.
     */
    protected void saveStatShow(Stat userStat, int result, Achievement ach) {
        String user = settings.getAuth();
        if(user == null){
            user = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        final String user_id = user;

        userStatDBService.getUserStat(user_id, stat -> {
            // 1 SET new stat
            stat.setGameOnlyNet(userStat.getGameOnly());
            stat.setGameWinNet(userStat.getGameWin());
            stat.setGameWinLoseNet(userStat.getGameLoseWin());
            stat.setGameLoseNet(userStat.getGameLose());
            // 2 SAVE in DB
            userStatDBService.save(stat, statDB -> {
                // 3 SHOW DIALOG
                if(ach == null){return;}
                achDBService.readItemsForDialog(ach, items -> DialogUtil.showWinnerDialog(mContext, stat, items, result, true, dismissListener));
            });
        });

    }

    //###################### TIME #############################
    public void startNewTime(){
        finalTime = 0;
        startTime = SystemClock.uptimeMillis();
        if(updateTimerMethod != null){
            myHandler.removeCallbacks(updateTimerMethod);
        }
        updateTimerMethod = new Runnable() {
            // Seconds available. The display shows 661 minus whole elapsed seconds, floored at 0:
            // 125,400 ms elapsed gives 125 s, which shows 536, and 661 s or more shows 0 and
            // triggers finishTime.
            private int maxTime = 661;
            @Override
            public void run() {
                if(isViewAttached() ){
                    finalTime = SystemClock.uptimeMillis() - startTime;
                    int res = maxTime - (int)( finalTime / 1000);
                    if(maxTime - (int)( finalTime / 1000) < 0 ){
                        res = 0;
                    }
                    getView().setProgress(res);
                    // Reposts itself at once on every run while a view is attached; after
                    // detachment nothing reposts it.
                    myHandler.postDelayed(this, 0);
                    if(res<=0){
                        finishTime();
                        Thread.currentThread().interrupt();
                    }
                }

            }
        };
        startProgress();
    }

    protected void finishTime() {
        if(!isViewAttached() || isStopTimer){
            return;
        }
        isStopTimer = true;
        myHandler.removeCallbacks(updateTimerMethod);
        // Only when time runs out on the player's turn does it end the game on the server with
        // result 7; the view is told either way.
        if(gameUtil.isWhoTurn()){ //player
            removeGame(7);
        }
        getView().finishTime();
    }
    //######### PROGRESS #############
    public void startProgress(){
        if(isViewAttached() ){
            getView().startProgress();
            myHandler.postDelayed(updateTimerMethod, 0);
        }
    }
    public void pauseProgress(){
        if(isViewAttached() ){
            getView().pauseProgress();
            myHandler.removeCallbacks(updateTimerMethod);
        }
    }

    @Override
    public void onError(String message) {
        if(isViewAttached() ){
            getView().showToast(message);
            getView().showLoading(false);
        }
    }

    @Override
    public void onLoaded() {
        if(isViewAttached() ){
            getView().showLoading(false);
        }
    }

}

/*
 * Runs the networked version of the card game screen, where the presenter carries out each turn. A
 * card the player plays is animated to the centre (or escape) position by animationUtil. Its
 * listener then shifts the back, top and enemy slots, mirrors them into gameUtil and hands the
 * move to presenter.turnCard. The view callbacks endTurnCard and endTurnEscCard finish the move
 * and lead into presenter.startTurnEnemy. Enemy moves arrive through two TurnEnemyListener lambdas
 * that switch to the UI thread before animating. mapCountEscape is shared by the escape helpers
 * and keeps the hand blocked until every running escape animation has finished.
 */
package by.quavovio.freedomorunion.fragments;

import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.fragments.presenters.game.GameNetPresenter;
import by.quavovio.freedomorunion.fragments.views.game.GameView;
import by.quavovio.freedomorunion.intelegent.TurnEnemyListener;
import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.net.response.games.Correct;
import by.quavovio.freedomorunion.net.response.games.TurnCard;
import by.quavovio.freedomorunion.util.game.AnimationUtil;
import by.quavovio.freedomorunion.util.game.TurnUtil;
import by.quavovio.freedomorunion.views.CardItemView;

public class GameNetFragment extends GameBaseFragment<GameView, GameNetPresenter> implements GameView {

    @Override
    protected void init() {
        presenter.initData();
    }

    @Override
    protected void initEnemy() {
        presenter.initEnemy(escEnemyListener, turnEnemyListener);
    }

    @Override
    protected void initAvatar() {
        binding.playerBonus.setScaleX(1f);
        // The player's bonus is always reset to unmirrored, while the enemy's is mirrored unless
        // the enemy fraction is 2.
        binding.enemyBonus.setScaleX(gameUtil.getFractionEnemy() == 2 ? 1f : -1f);
        // Both name colours use the same mapping, written with opposite tests: fraction 2 gives
        // blue and any other value gives red.
        binding.namePlayer.setTextColor(ContextCompat.getColor(getActivity(), gameUtil.getFractionPlayer() == 2 ? R.color.blue : R.color.red));
        binding.nameEnemy.setTextColor(ContextCompat.getColor(getActivity(), gameUtil.getFractionEnemy() != 2 ? R.color.red : R.color.blue));
    }

    @Override
    public void initViews() {
        super.initViews();
        turnStart();
    }

    @Override
    protected void turnStart() {
        // On the player's own turn nothing is started here, and play waits for a card to be
        // played.
        if (!gameUtil.isWhoTurn()) presenter.startTurnEnemy();
    }

    @Override
    public void onPause() {
        // Passes null as the TurnUtil singleton's listener, so this paused screen is not left as
        // the listener; onResume sets turn handling up again through the presenter.
        TurnUtil.getInstance().setListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        presenter.initTurnListener();
        super.onResume();
    }

    @Override
    public void correctionRes(Correct correct) {
        // A correction from the server is handled by restarting the whole screen rather than
        // adjusting the current state.
        restartScreen();
    }

    @Override
    protected void removeBonus(int index) {
        // The model is read before gameUtil.removeBonus changes local state, so its intrandOld is
        // still at hand for the presenter call after the redraw.
        CardModel cardModel = (CardModel) npAdapter.getItem(index);
        gameUtil.removeBonus(cardModel, index);
        updateViews();
        presenter.removeBonus(cardModel.getIntrandOld());
    }

    @Override
    public GameNetPresenter createPresenter() {
        return new GameNetPresenter(getActivity());
    }

    @Override
    protected void upButton(CardItemView view) {
        presenter.upButton(view);
    }

    @Override
    public void moveCenter(int index, final CardItemView view) {
        animationUtil.moveCenterNet(index, view, animListener);
    }

    @Override
    public void moveEscape(int index, final CardItemView view) {
        animationUtil.moveEscapeNet(index, view, animListenerEsc);
    }

    @Override
    public void startProgress() {
        binding.txtTime.setText(gameUtil.isWhoTurn() ? gameUtil.getNamePlayer() : gameUtil.getNameEnemy());
    }

    @Override
    public void pauseProgress() {
        binding.txtTime.setText(getString(R.string.server_load));
    }

    @Override
    public void setProgress(int perc) {
        binding.pbTime.setProgress(perc);
    }

    @Override
    public void finishTime() {
        // Ends the turn locally: clicks are switched off, every card is blocked and the bar is
        // emptied; updateProgress undoes each of these.
        gameUtil.offClickable();
        blockingCard.allBlockingCard();
        binding.pbTime.setProgress(0);
        binding.txtTime.setText(R.string.gamewinstr_time);
    }

    @Override
    public void updateProgress() {
        // Posted to the UI thread because the views are touched here. The steps reset the bar,
        // restart the presenter's timer, then re-enable clicks and cards.
        getActivity().runOnUiThread(() -> {
            updContentProgress();
            presenter.startNewTime();
            gameUtil.onClickable();
            blockingCard.allReverseBlockingCard();
        });
    }

    private void updContentProgress() {
        binding.pbTime.setProgress(661);
        // The drawable and the name text follow the same isWhoTurn test, so the bar colour matches
        // whose name is shown.
        binding.pbTime.setProgressDrawable(ContextCompat.getDrawable(getActivity(), gameUtil.isWhoTurn() ? R.drawable.background_player_pb : R.drawable.background_enemy_pb));
        binding.txtTime.setText(gameUtil.isWhoTurn() ? gameUtil.getNamePlayer() : gameUtil.getNameEnemy());
    }

    @Override
    public void endTurnEscCard(CardModel model, CardItemView view, int idCard, TurnCard turnCard) {
        // The escaped card's slot is refilled from the server's card id. Unlike endTurnCard, this
        // path does not wait for an animation listener before starting the enemy turn.
        view.reloadModel(gameUtil.getCardNewBot(idCard, turnCard.getCard()));
        view.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.card_escape_end));
        presenter.updateContent(false, model);
        presenter.startTurnEnemy();
    }

    @Override
    public void endTurnCard(CardItemView view, int indexColumn, TurnCard turnCard) {
        // The enemy turn for this path starts from animListenerEnd.animFullEnd, not here.
        animationUtil.modeCenterEndNet(indexColumn, view, turnCard, animListenerEnd);
    }

    private void startAnimEscape(int countCard, CardItemView cardItemView, int idPush) {
        // When the animation ends, the slot takes the card built from idPush and its key is
        // dropped from mapCountEscape.
        animationUtil.escapeAnim(countCard, cardItemView, (view, cardNumber) -> {
            view.reloadModel(gameUtil.getCardNewBot(cardNumber, idPush));
            mapCountEscape.remove(countCard);
            // cards are unblocked once every escape animation has finished
            if (mapCountEscape.isEmpty()) blockingCard.allReverseBlockingCard();
        });
    }

    /**
     * Applies the escape effect of a card the player has just played, unless the card is itself in
     * escape mode. If row_or_tow is not 1, each hand button whose back image equals eskape is
     * animated away and refilled from the turn's atlas; an eskape of 10 matches any back image.
     * The played card is excluded by comparing intrandOld. The atlas index is the slot index (0–4)
     * when iParent is true and the slot index plus 5 otherwise. Example: eskape 3, where buttons 2
     * and 4 show back image 3, gives keys {1,3} and two animations. If row_or_tow is 1, the
     * enemy's cards are replaced instead.
     */
    private void escapeCardPlayer(CardItemView view, TurnCard turnCard) {
        int eskape = view.getModel().getEscape();
        int row_or_tow = view.getModel().getRow_or_tow();

        if (eskape > 0 && !view.isEscape()) {
            if (row_or_tow != 1) {
                // Cleared before filling, so keys left over from an earlier escape cannot keep the
                // cards blocked after this one's animations finish.
                mapCountEscape.clear();
                int intrOld = view.getModel().getIntrandOld();
                if ((binding.button1.getModel().getBack_image() == eskape || eskape == 10) && intrOld != binding.button1.getModel().getIntrandOld()) {
                    mapCountEscape.put(0, true);
                    startAnimEscape(0, binding.button1, turnCard.getAtlas().get(gameUtil.iParent() ? 0 : 5));
                }
                if ((binding.button2.getModel().getBack_image() == eskape || eskape == 10) && intrOld != binding.button2.getModel().getIntrandOld()) {
                    mapCountEscape.put(1, true);
                    startAnimEscape(1, binding.button2, turnCard.getAtlas().get(gameUtil.iParent() ? 1 : 6));
                }
                if ((binding.button3.getModel().getBack_image() == eskape || eskape == 10) && intrOld != binding.button3.getModel().getIntrandOld()) {
                    mapCountEscape.put(2, true);
                    startAnimEscape(2, binding.button3, turnCard.getAtlas().get(gameUtil.iParent() ? 2 : 7));
                }
                if ((binding.button4.getModel().getBack_image() == eskape || eskape == 10) && intrOld != binding.button4.getModel().getIntrandOld()) {
                    mapCountEscape.put(3, true);
                    startAnimEscape(3, binding.button4, turnCard.getAtlas().get(gameUtil.iParent() ? 3 : 8));
                }
                if ((binding.button5.getModel().getBack_image() == eskape || eskape == 10) && intrOld != binding.button5.getModel().getIntrandOld()) {
                    mapCountEscape.put(4, true);
                    startAnimEscape(4, binding.button5, turnCard.getAtlas().get(gameUtil.iParent() ? 4 : 9));
                }
            }
            if(row_or_tow == 1) gameUtil.replaceEnemyBotCards(eskape, view.getModel(), turnCard);
        }
    }

    /**
     * Mirror of escapeCardPlayer for a card the enemy played, with the row test inverted. A
     * row_or_tow of 1 sweeps the player's hand buttons, using the same matching and atlas
     * indexing, and any other value replaces the enemy's cards through gameUtil.
     */
    private void escapeCardPlayerEnemy(CardModel cardModel, TurnCard turnCard) {
        int eskape = cardModel.getEscape();
        int row_or_tow = cardModel.getRow_or_tow();

        if (eskape > 0 && !cardModel.isEscape()) {
            if (row_or_tow == 1) {
                mapCountEscape.clear();
                int intrOld = cardModel.getIntrandOld();
                if ((binding.button1.getModel().getBack_image() == eskape || eskape == 10) && intrOld != binding.button1.getModel().getIntrandOld()) {
                    mapCountEscape.put(0, true);
                    startAnimEscape(0, binding.button1, turnCard.getAtlas().get(gameUtil.iParent() ? 0 : 5));
                }
                if ((binding.button2.getModel().getBack_image() == eskape || eskape == 10) && intrOld != binding.button2.getModel().getIntrandOld()) {
                    mapCountEscape.put(1, true);
                    startAnimEscape(1, binding.button2, turnCard.getAtlas().get(gameUtil.iParent() ? 1 : 6));
                }
                if ((binding.button3.getModel().getBack_image() == eskape || eskape == 10) && intrOld != binding.button3.getModel().getIntrandOld()) {
                    mapCountEscape.put(2, true);
                    startAnimEscape(2, binding.button3, turnCard.getAtlas().get(gameUtil.iParent() ? 2 : 7));
                }
                if ((binding.button4.getModel().getBack_image() == eskape || eskape == 10) && intrOld != binding.button4.getModel().getIntrandOld()) {
                    mapCountEscape.put(3, true);
                    startAnimEscape(3, binding.button4, turnCard.getAtlas().get(gameUtil.iParent() ? 3 : 8));
                }
                if ((binding.button5.getModel().getBack_image() == eskape || eskape == 10) && intrOld != binding.button5.getModel().getIntrandOld()) {
                    mapCountEscape.put(4, true);
                    startAnimEscape(4, binding.button5, turnCard.getAtlas().get(gameUtil.iParent() ? 4 : 9));
                }
            }
            if (row_or_tow != 1) {
                gameUtil.replaceEnemyBotCards(eskape, cardModel, turnCard);
            }
        }
    }

    @Override
    public void onExit() {
        presenter.removeGame(gameUtil.iParent() ? 6 : 8);
    }

    @Override
    public void close() {
        onStopSound();
        super.close();
    }

    @Override
    public void onStopSound() {
        presenter.stopSound();
    }

    /**
     * Handles an enemy card played in escape mode. Unlike turnEnemyListener it runs no
     * escapeCardPlayerEnemy sweep, and it reports to updateRes with the flag true.
     */
    private TurnEnemyListener escEnemyListener = (model, turnCard) -> getActivity().runOnUiThread(() -> {
        updateBang(model);
        setClicker(true);
        animationUtil.turnEnemyAnim(model, binding.buttonEnemy, (view, index) ->
                presenter.updateRes(model, index, true), cardModel -> presenter.updateEndEnemy(model, cardModel));
    });

    private TurnEnemyListener turnEnemyListener = (model, turnCard) -> getActivity().runOnUiThread(() -> {
        updateBang(model);
        setClicker(true);
        // The escape sweep on the hands starts before the enemy card animation, so both sets of
        // animations can run at the same time.
        escapeCardPlayerEnemy(model, turnCard);
        animationUtil.turnEnemyAnim(model, binding.buttonEnemy, (view, index) ->
                presenter.updateRes(model, index, false), cardModel -> presenter.updateEndEnemy(model, cardModel));
    });

    /**
     * animEnd must run escapeCardPlayer before reloadModel, because the sweep reads the played
     * card's escape and row values from target. After that, the escape flag is cleared, the slot
     * takes the replacement card and the presenter is told with true. animFullEnd then starts the
     * enemy's turn.
     */
    private final AnimationUtil.AnimFullListenerNet animListenerEnd = new AnimationUtil.AnimFullListenerNet() {
        @Override
        public void animEnd(CardItemView target, int indexColumn, TurnCard turnCard) {
            getActivity().runOnUiThread(() -> {
                escapeCardPlayer(target, turnCard);
                CardModel cardModel = target.getModel();
                cardModel.setEscape(false);
                target.reloadModel(gameUtil.getCardNewBot(indexColumn, turnCard.getCard()));
                presenter.updateContent(true, cardModel);
            });
        }

        @Override
        public void animFullEnd() {
            presenter.startTurnEnemy();
        }
    };

    /**
     * Same slot shift as animListener, but the model is first marked as escape and turnCard gets 1
     * instead of 0.
     */
    private final AnimationUtil.AnimListener animListenerEsc = (target, indexColumn) -> getActivity().runOnUiThread(() -> {
        CardModel cardModel = target.getModel();
        cardModel.setEscape(true);
        updateBang(cardModel);
        binding.buttonBack.reloadModel(binding.buttonEnemy);
        gameUtil.setCardBack(binding.buttonEnemy.getModel());
        binding.buttonTop.reloadModel(target);
        gameUtil.setCardTop(target.getModel());
        binding.buttonEnemy.reloadModel(target);
        gameUtil.setCardEnemy(target.getModel());
        presenter.turnCard(cardModel, target, indexColumn, cardModel.getIntrandOld(), 1, -1);
    });

    private final AnimationUtil.AnimListener animListener = (target, indexColumn) -> getActivity().runOnUiThread(() -> {
        CardModel model = target.getModel();
        updateBang(model);
        // buttonBack must take the old enemy card before buttonEnemy is overwritten with the
        // played card; reversing the order would lose that card. Each reload is followed by the
        // matching gameUtil setter so the stored state matches the views.
        binding.buttonBack.reloadModel(binding.buttonEnemy);
        gameUtil.setCardBack(binding.buttonEnemy.getModel());
        binding.buttonTop.reloadModel(target);
        gameUtil.setCardTop(model);
        binding.buttonEnemy.reloadModel(target);
        gameUtil.setCardEnemy(model);
        presenter.turnCard(model, target, indexColumn, model.getIntrandOld(), 0, -1);
    });
}

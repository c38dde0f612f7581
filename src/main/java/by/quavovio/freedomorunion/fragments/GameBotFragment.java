/*
 * Runs the game screen for a match against the bot. Taps and animation callbacks move cards
 * between the hand buttons and the back, top and enemy slots, mirror each move in gameUtil, and
 * report it to GameBotPresenter. The presenter answers through the two TurnEnemyListener fields,
 * which animate the bot's card. Listener bodies touch views only inside
 * getActivity().runOnUiThread. mapCountEscape records hand slots still running an escape
 * animation; when the last one finishes, BlockingCard.allReverseBlockingCard is called.
 * gameUtil.isWhoTurn() chooses the timer label and colour and decides whether turnStart asks the
 * presenter to remove the enemy bonus.
 */
package by.quavovio.freedomorunion.fragments;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.fragments.presenters.game.GameBotPresenter;
import by.quavovio.freedomorunion.fragments.views.game.GameView;
import by.quavovio.freedomorunion.intelegent.TurnEnemyListener;
import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.net.response.games.Correct;
import by.quavovio.freedomorunion.net.response.games.TurnCard;
import by.quavovio.freedomorunion.util.game.AnimationUtil;
import by.quavovio.freedomorunion.util.game.BlockingCard;
import by.quavovio.freedomorunion.views.AppAnimationListener;
import by.quavovio.freedomorunion.views.CardItemView;

public class GameBotFragment extends GameBaseFragment<GameView, GameBotPresenter> implements GameView {

    /**
     * Runs after a card reaches the escape spot: marks the model as escaped, then shifts the
     * slots. buttonBack must copy buttonEnemy before buttonEnemy is overwritten by the played
     * card, or the previous enemy card is lost.
     */
    private final AnimationUtil.AnimListener animListenerEsc = (view, index) -> getActivity().runOnUiThread(() -> {
        CardModel model = view.getModel();
        model.setEscape(true); // esc
        updateBang(model);
        binding.buttonBack.reloadModel(binding.buttonEnemy); // снимаем rub
        gameUtil.setCardBack(binding.buttonEnemy.getModel());
        binding.buttonTop.reloadModel(view);
        gameUtil.setCardTop(view.getModel());
        binding.buttonEnemy.reloadModel(view);
        gameUtil.setCardEnemy(view.getModel());
        // Apart from setEscape(true), this call differs from the one in animListener only in its
        // fifth argument, 1 instead of 0.
        presenter.turnCard(model, view, index, model.getIntrandOld(), 1, 0);
    });

    /**
     * Used by endTurnCard; animEnd runs for the moved card, animFullEnd once the whole centre-end
     * animation is over.
     */
    private final AnimationUtil.AnimFullListenerNet animListenerEnd = new AnimationUtil.AnimFullListenerNet() {
        @Override
        public void animEnd(CardItemView itemView, int index, TurnCard turnCard) {
            getActivity().runOnUiThread(() -> {
                // Escape handling runs first, while the slot still holds the played card's model,
                // because escapeCardPlayer reads its escape value, row flag and intrandOld.
                escapeCardPlayer(itemView, turnCard); // update card if exist
                // The model is read before reloadModel, so updateContent receives the played card,
                // not the replacement dealt from turnCard.getCard().
                CardModel model = itemView.getModel();
                model.setEscape(false);
                itemView.reloadModel(gameUtil.getCardNewBot(index, turnCard.getCard())); // delete rub
                presenter.updateContent(true, model);
            });
        }

        @Override
        public void animFullEnd() {
            presenter.removeBonusEnemy();
        }
    };

    /**
     * Same slot shift as animListenerEsc, without marking the card as escaped and with 0 as the
     * fifth turnCard argument.
     */
    private final AnimationUtil.AnimListener animListener = (view, index) -> getActivity().runOnUiThread(() -> {
        CardModel model = view.getModel();
        updateBang(model);
        binding.buttonBack.reloadModel(binding.buttonEnemy); // снимаем rub
        gameUtil.setCardBack(binding.buttonEnemy.getModel());
        binding.buttonTop.reloadModel(view);
        gameUtil.setCardTop(model);
        binding.buttonEnemy.reloadModel(view);
        gameUtil.setCardEnemy(model);
        presenter.turnCard(model, view, index, model.getIntrandOld(), 0, 0);
    });

    /**
     * Bot move with an escape card: unlike turnEnemyListener it skips escapeCardPlayerEnemy and
     * passes true to updateRes.
     */
    private TurnEnemyListener escEnemyListener = (model, turnCard) -> getActivity().runOnUiThread(() -> {
        updateBang(model);
        setClicker(true);
        animationUtil.turnEnemyAnim(model, binding.buttonEnemy, (view, index) -> presenter.updateRes(model, index, true), endModel -> presenter.updateEndEnemy(model, endModel));
    });

    /**
     * Ordinary bot move: first lets the bot card's escape value clear matching player slots, then
     * animates it into buttonEnemy with updateRes(..., false).
     */
    private TurnEnemyListener turnEnemyListener = (model, turnCard) -> getActivity().runOnUiThread(() -> {
        updateBang(model);
        setClicker(true);
        escapeCardPlayerEnemy(model, turnCard);
        animationUtil.turnEnemyAnim(model, binding.buttonEnemy, (view, index) -> presenter.updateRes(model, index, false), endModel -> presenter.updateEndEnemy(model, endModel));
    });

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
        binding.playerBonus.setScaleX(1);
        // The enemy bonus view is mirrored horizontally unless the enemy fraction is 2. Names are
        // blue for fraction 2 and red otherwise, for both sides.
        binding.enemyBonus.setScaleX(gameUtil.getFractionEnemy() != 2 ? -1 : 1);
        binding.namePlayer.setTextColor(ContextCompat.getColor(getActivity(), gameUtil.getFractionPlayer() == 2 ? R.color.blue : R.color.red));
        binding.nameEnemy.setTextColor(ContextCompat.getColor(getActivity(), gameUtil.getFractionEnemy() != 2 ? R.color.red : R.color.blue));
    }


    @Override
    public void initViews() {
        super.initViews();
        // Runs after the base views exist, so a game that starts on the bot's turn triggers
        // removeBonusEnemy immediately.
        turnStart();
    }

    @Override
    protected void turnStart() {
        // Only on the bot's turn; on the player's turn nothing is requested.
        if (!gameUtil.isWhoTurn()) {
            presenter.removeBonusEnemy();
        }
    }

    @Override
    public void correctionRes(Correct correct) {
        // The screen is restarted before the base class applies the correction, and only on the
        // player's turn; turnStart then re-checks whose turn it is after the correction.
        if (gameUtil.isWhoTurn()) {
            restartScreen();
        }
        super.correctionRes(correct);
        turnStart();
    }

    @Override
    protected void removeBonus(int pos) {
        // The adapter item is cast to CardModel, so a different item type at pos throws
        // ClassCastException. The presenter is told by the card's intrandOld, not by its position.
        CardModel model = (CardModel) npAdapter.getItem(pos);
        gameUtil.removeBonus(model, pos);
        updateViews();
        presenter.removeBonus(model.getIntrandOld());
    }


    @Override
    public GameBotPresenter createPresenter() {
        return new GameBotPresenter(getActivity());
    }

    @Override
    protected void upButton(CardItemView cardItemView) {
        presenter.upButton(cardItemView);
    }


    @Override
    public void moveCenter(int index, CardItemView itemView) {
        animationUtil.moveCenterNet(index, itemView, animListener);
    }

    @Override
    public void moveEscape(int index, CardItemView itemView) {
        animationUtil.moveEscapeNet(index, itemView, animListenerEsc);
    }

    @Override
    public void startProgress() {
        // Shows the name of whichever side is moving; pauseProgress replaces it with the
        // server-loading text.
        binding.txtTime.setText(gameUtil.isWhoTurn() ? gameUtil.getNamePlayer() : gameUtil.getNameEnemy());
    }

    @Override
    public void pauseProgress() {
        binding.txtTime.setText(getString(R.string.server_load));
    }

    @Override
    public void setProgress(int progr) {
        binding.pbTime.setProgress(progr);
    }

    @Override
    public void finishTime() {
        binding.pbTime.setProgress(0);
        binding.txtTime.setText(R.string.gamewinstr_time);
    }

    @Override
    public void updateProgress() {
        // The bar and label are reset before the presenter starts the new countdown.
        updContentProgress();
        presenter.startNewTime();
    }

    private void updContentProgress() {
        binding.pbTime.setProgress(661);
        // The bar drawable, like the label, follows isWhoTurn, so it must already point at the new
        // side.
        binding.pbTime.setProgressDrawable(ContextCompat.getDrawable(getActivity(), gameUtil.isWhoTurn() ? R.drawable.background_player_pb : R.drawable.background_enemy_pb));
        binding.txtTime.setText(gameUtil.isWhoTurn() ? gameUtil.getNamePlayer() : gameUtil.getNameEnemy());
    }

    @Override
    public void endTurnEscCard(CardModel model, CardItemView cardItemView, int index, TurnCard turnCard) {
        // The replacement card is dealt into the slot before the end animation starts.
        cardItemView.reloadModel(gameUtil.getCardNewBot(index, turnCard.getCard())); // delete rub
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.card_escape_end);
        anim.setAnimationListener(new AppAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // removeBonusEnemy waits for the card_escape_end animation to end, while
                // updateContent on the next line runs at once.
                presenter.removeBonusEnemy();
            }
        });
        cardItemView.startAnimation(anim);
        presenter.updateContent(false, model);
    }

    @Override
    public void endTurnCard(CardItemView itemView, int index, TurnCard endModel) {
        animationUtil.modeCenterEndNet(index, itemView, endModel, animListenerEnd);

    }

    /**
     * atlas is the card id dealt into the slot once its escape animation ends.
     */
    private void startAnimEscape(int index, CardItemView item, int atlas) {
        animationUtil.escapeAnim(index, item, (view, index1) -> {
            view.reloadModel(gameUtil.getCardNewBot(index1, atlas));
            // The outer index, not index1, is removed, so each call clears the key it was started
            // with. Blocking is reversed only when the last pending slot finishes.
            mapCountEscape.remove(index);
            if (mapCountEscape.isEmpty()) {
                BlockingCard.allReverseBlockingCard();
            }
        });
    }

    /**
     * Handles a player card whose escape value is above 0 and whose view is not already escaping.
     * With row_or_tow not 1 it scans the five hand slots; with 1 it hands the card to
     * gameUtil.replaceEnemyBotCards instead.
     */
    private void escapeCardPlayer(CardItemView itemView, TurnCard turnCard) {
        int back = itemView.getModel().getEscape();
        int rof_tor = itemView.getModel().getRow_or_tow();
        if (back > 0 && !itemView.isEscape()) {
            if (rof_tor != 1) {
                // Clearing first keeps only this move's slots in the map, so the map empties
                // exactly when they all finish.
                mapCountEscape.clear();
                int intrand = itemView.getModel().getIntrandOld();
                // A slot matches if its back image equals back, or back is 10, and it is not the
                // played card itself. Example: back 3 and button2 showing back image 3 with
                // another intrandOld puts key 1 and deals atlas entry 1 into it.
                if ((binding.button1.getModel().getBack_image() == back || back == 10) && intrand != binding.button1.getModel().getIntrandOld()) {
                    // The key is put before the animation starts, so an early finish in
                    // startAnimEscape cannot see an empty map too soon.
                    mapCountEscape.put(0, true);
                    startAnimEscape(0, binding.button1, (Integer) turnCard.getAtlas().get(0));
                }
                if ((binding.button2.getModel().getBack_image() == back || back == 10) && intrand != binding.button2.getModel().getIntrandOld()) {
                    mapCountEscape.put(1, true);
                    startAnimEscape(1, binding.button2, (Integer) turnCard.getAtlas().get(1));
                }
                if ((binding.button3.getModel().getBack_image() == back || back == 10) && intrand != binding.button3.getModel().getIntrandOld()) {
                    mapCountEscape.put(2, true);
                    startAnimEscape(2, binding.button3, (Integer) turnCard.getAtlas().get(2));
                }
                if ((binding.button4.getModel().getBack_image() == back || back == 10) && intrand != binding.button4.getModel().getIntrandOld()) {
                    mapCountEscape.put(3, true);
                    startAnimEscape(3, binding.button4, (Integer) turnCard.getAtlas().get(3));
                }
                if ((binding.button5.getModel().getBack_image() == back || back == 10) && intrand != binding.button5.getModel().getIntrandOld()) {
                    mapCountEscape.put(4, true);
                    startAnimEscape(4, binding.button5, (Integer) turnCard.getAtlas().get(4));
                }
            }
            if (rof_tor == 1) {
                gameUtil.replaceEnemyBotCards(back, itemView.getModel(), turnCard);
            }
        }
    }

    /**
     * Mirror of escapeCardPlayer for a bot card with the row test inverted: row_or_tow 1 scans the
     * player's five slots, any other value goes to replaceEnemyBotCards.
     */
    private void escapeCardPlayerEnemy(CardModel model, TurnCard turnCard) {
        int back = model.getEscape();
        int rof_tor = model.getRow_or_tow();
        if (back > 0 && !model.isEscape()) {

            if (rof_tor == 1) {
                mapCountEscape.clear();
                int intrand = model.getIntrandOld();
                if ((binding.button1.getModel().getBack_image() == back || back == 10) && intrand != binding.button1.getModel().getIntrandOld()) {
                    mapCountEscape.put(0, true);
                    startAnimEscape(0, binding.button1, (Integer) turnCard.getAtlas().get(0));
                }
                if ((binding.button2.getModel().getBack_image() == back || back == 10) && intrand != binding.button2.getModel().getIntrandOld()) {
                    mapCountEscape.put(1, true);
                    startAnimEscape(1, binding.button2, (Integer) turnCard.getAtlas().get(1));
                }
                if ((binding.button3.getModel().getBack_image() == back || back == 10) && intrand != binding.button3.getModel().getIntrandOld()) {
                    mapCountEscape.put(2, true);
                    startAnimEscape(2, binding.button3, (Integer) turnCard.getAtlas().get(2));
                }
                if ((binding.button4.getModel().getBack_image() == back || back == 10) && intrand != binding.button4.getModel().getIntrandOld()) {
                    mapCountEscape.put(3, true);
                    startAnimEscape(3, binding.button4, (Integer) turnCard.getAtlas().get(3));
                }
                if ((binding.button5.getModel().getBack_image() == back || back == 10) && intrand != binding.button5.getModel().getIntrandOld()) {
                    mapCountEscape.put(4, true);
                    startAnimEscape(4, binding.button5, (Integer) turnCard.getAtlas().get(4));
                }
            }
            if (rof_tor != 1) {
                gameUtil.replaceEnemyBotCards(back, model, turnCard);
            }
        }
    }

    @Override
    public void onExit() {
        // Leaving asks the presenter to remove the game with the code 6.
        presenter.removeGame(6);
    }

    @Override
    public void close() {
        // Sound is stopped before the base class closes the screen.
        onStopSound();
        super.close();
    }

    @Override
    public void onStopSound() {
        presenter.stopSound();
    }
}

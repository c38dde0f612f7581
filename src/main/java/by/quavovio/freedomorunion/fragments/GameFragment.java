/*
 * Runs the card-play screen: it forwards lifecycle and card taps to GamePresenter and carries out
 * the presenter's requests by starting AnimationUtil animations, whose callbacks, posted to the UI
 * thread, shift card models through the enemy, top and back slots and refill hand slots from
 * gameUtil. Enemy moves come in through two TurnEnemyListener instances handed to the presenter in
 * initEnemy; each one first sends a board snapshot through turnOffline, then animates the enemy
 * card and reports each step and the end to the presenter. Discards set off by a played card run
 * in parallel and are counted in mapCountEscape, so clicks stay blocked until the last discard
 * animation ends.
 */
package by.quavovio.freedomorunion.fragments;

import android.os.Bundle;
import android.util.Log;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.fragments.presenters.game.GamePresenter;
import by.quavovio.freedomorunion.fragments.views.game.GameView;
import by.quavovio.freedomorunion.intelegent.TurnEnemyListener;
import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.net.request.game.Params;
import by.quavovio.freedomorunion.net.request.game.TurnCardOffRequest;
import by.quavovio.freedomorunion.util.game.AnimationUtil;
import by.quavovio.freedomorunion.util.game.BlockingCard;
import by.quavovio.freedomorunion.util.game.GameUtil;
import by.quavovio.freedomorunion.views.CardItemView;

public class GameFragment extends GameBaseFragment<GameView, GamePresenter> implements GameView {

    /**
     * End listener for moveEscape. For each card it marks the model as escaped and shifts the
     * played-card stack, refills the hand slot at idx with a new card from gameUtil, and tells the
     * presenter the card was not played to the centre (false). buttonBack must copy buttonEnemy
     * before buttonEnemy is overwritten, or the previous enemy card would be lost.
     */
    private final AnimationUtil.AnimFullListener animListenerEsc = new AnimationUtil.AnimFullListener() {
        @Override
        public void animEnd(CardItemView cardView, int idx) {
            // The work touches views, so it is posted to the UI thread rather than run on whatever
            // thread the animation callback uses.
            getActivity().runOnUiThread(() -> {
                CardModel oldModel = cardView.getModel();
                oldModel.setEscape(true);
                updateBang(oldModel);
                binding.buttonBack.reloadModel(binding.buttonEnemy);
                gameUtil.setCardBack(binding.buttonEnemy.getModel());
                binding.buttonTop.reloadModel(cardView);
                gameUtil.setCardTop(cardView.getModel());
                binding.buttonEnemy.reloadModel(cardView);
                gameUtil.setCardEnemy(cardView.getModel());
                cardView.reloadModel(gameUtil.getCardNew(idx));
                presenter.updateContent(false, oldModel);
            });
        }

        @Override
        public void animFullEnd() {
            presenter.removeBonusEnemy();
        }
    };

    /**
     * End listener for moveCenter. It runs the discard check while the card's escape state is
     * still readable, then clears the flag, refills slot idx and reports the play to the presenter
     * with true. A card that was itself escaped passes escape=true to escapeCardPlayer, so it
     * discards nothing.
     */
    private final AnimationUtil.AnimFullListener animListenerEnd = new AnimationUtil.AnimFullListener() {
        @Override
        public void animEnd(CardItemView cardView, int idx) {
            getActivity().runOnUiThread(() -> {
                        escapeCardPlayer(cardView.getModel(), cardView.isEscape());
                        CardModel oldModel = cardView.getModel();
                        oldModel.setEscape(false);
                        updateBang(oldModel);
                        cardView.reloadModel(gameUtil.getCardNew(idx));
                        presenter.updateContent(true, oldModel);
                    }
            );
        }

        @Override
        public void animFullEnd() {
            presenter.removeBonusEnemy();
        }
    };

    /**
     * Step listener for moveCenter. It shifts the stack (back gets the old enemy card, top and
     * enemy get the moving card) but leaves refilling the hand slot and notifying the presenter to
     * animListenerEnd.
     */
    private final AnimationUtil.AnimListener animListener = (cardView, idx) -> {
        getActivity().runOnUiThread(() -> {
            updateBang(cardView.getModel());
            binding.buttonBack.reloadModel(binding.buttonEnemy);
            gameUtil.setCardBack(binding.buttonEnemy.getModel());
            binding.buttonTop.reloadModel(cardView);
            gameUtil.setCardTop(cardView.getModel());
            binding.buttonEnemy.reloadModel(cardView);
            gameUtil.setCardEnemy(cardView.getModel());
        });
    };

    /**
     * Enemy discard: sends the snapshot, re-enables the clicker, animates the card onto
     * buttonEnemy and reports each step to updateRes with escape=true. The model is marked escaped
     * only in the end callback, just before updateEndEnemy.
     */
    private TurnEnemyListener escEnemyListener = (model, manager) -> getActivity().runOnUiThread(() -> {
        turnOffline();
        setClicker(true);
        animationUtil.turnEnemyAnim(model, binding.buttonEnemy,
                (cardView, idx) -> presenter.updateRes(model, idx, true), endModel -> {
                    model.setEscape(true);
                    presenter.updateEndEnemy(model, endModel);
                });
    });

    /**
     * Normal enemy move: unlike escEnemyListener it first runs escapeCardPlayer with escape=false,
     * so the enemy card can discard matching cards from the player's hand, and reports the steps
     * with escape=false.
     */
    private TurnEnemyListener turnEnemyListener = (model, manager) -> getActivity().runOnUiThread(() -> {
        turnOffline();
        setClicker(true);
        escapeCardPlayer(model, false);
        animationUtil.turnEnemyAnim(model, binding.buttonEnemy,
                (cardView, idx) -> presenter.updateRes(model, idx, false),
                endModel -> presenter.updateEndEnemy(model, endModel)
        );
    });

    /**
     * Builds the snapshot only when isNetworkConnection() is true. Any exception while reading the
     * board, such as a bonus list shorter than nine entries or a null model, is logged and no
     * request is sent.
     */
    private void turnOffline() {
        if (!isNetworkConnection()) {
            return;
        }
        try {
            TurnCardOffRequest request = new TurnCardOffRequest();
            // The top card's getIntrandOld value and its escape state (sent as 1 or 0) identify
            // the card just played.
            request.setCard(binding.buttonTop.getModel().getIntrandOld());
            request.setEscape(binding.buttonTop.isEscape() ? 1 : 0);
            request.setUuid(settings.getAuth());
            request.setCards(gameUtil.getAtlas());
            request.setParams(new Params());
            // Both bonus lists are read by fixed position: indices 0–2 go to the money fields, 3–5
            // to techo and 6–8 to units, for the player (getBonusPl) and the enemy (getBonusEn).
            request.setBonus_money_1(gameUtil.getBonusPl().get(0).getIntrandOld());
            request.setBonus_money_2(gameUtil.getBonusPl().get(1).getIntrandOld());
            request.setBonus_money_3(gameUtil.getBonusPl().get(2).getIntrandOld());

            request.setBonus_money_enemy_1(gameUtil.getBonusEn().get(0).getIntrandOld());
            request.setBonus_money_enemy_2(gameUtil.getBonusEn().get(1).getIntrandOld());
            request.setBonus_money_enemy_3(gameUtil.getBonusEn().get(2).getIntrandOld());

            request.setBonus_techo_1(gameUtil.getBonusPl().get(3).getIntrandOld());
            request.setBonus_techo_2(gameUtil.getBonusPl().get(4).getIntrandOld());
            request.setBonus_techo_3(gameUtil.getBonusPl().get(5).getIntrandOld());

            request.setBonus_techo_enemy_1(gameUtil.getBonusEn().get(3).getIntrandOld());
            request.setBonus_techo_enemy_2(gameUtil.getBonusEn().get(4).getIntrandOld());
            request.setBonus_techo_enemy_3(gameUtil.getBonusEn().get(5).getIntrandOld());

            request.setBonus_units_1(gameUtil.getBonusPl().get(6).getIntrandOld());
            request.setBonus_units_2(gameUtil.getBonusPl().get(7).getIntrandOld());
            request.setBonus_units_3(gameUtil.getBonusPl().get(8).getIntrandOld());

            request.setBonus_units_enemy_1(gameUtil.getBonusEn().get(6).getIntrandOld());
            request.setBonus_units_enemy_2(gameUtil.getBonusEn().get(7).getIntrandOld());
            request.setBonus_units_enemy_3(gameUtil.getBonusEn().get(8).getIntrandOld());

            request.setAtack_bon(gameUtil.getBonus().getAtack());
            request.setAtack_bon_enemy(gameUtil.getBonus().getAtackEnemy());
            request.setTower(gameUtil.getTowerPlayer().getLevelValue());
            request.setTower_enemy(gameUtil.getTowerEnemy().getLevelValue());
            request.setRow(gameUtil.getRovPlayer().getLevelValue());
            request.setRow_enemy(gameUtil.getRovEnemy().getLevelValue());

            request.setTower_bon(gameUtil.getBonus().getFort());
            request.setTower_bon_enemy(gameUtil.getBonus().getFortEnemy());
            request.setRow_bon(gameUtil.getBonus().getVal());
            request.setRow_bon_enemy(gameUtil.getBonus().getValEnemy());
            request.setMoney_bon(gameUtil.getBonus().getMoney());
            request.setMoney_bon_enemy(gameUtil.getBonus().getMoneyEnemy());
            request.setTecho_bon(gameUtil.getBonus().getZavod());
            request.setTecho_bon_enemy(gameUtil.getBonus().getZavodEnemy());
            request.setUnits_bon(gameUtil.getBonus().getUnits());
            request.setUnits_bon_enemy(gameUtil.getBonus().getUnitsEnemy());

            // Each resource sends two values per side: the plain getter (getMoney, getUnits,
            // getZavod) and its matching "In" getter.
            request.setBank(gameUtil.getResPlayer().getMoney());
            request.setMoney(gameUtil.getResPlayer().getMoneyIn());
            request.setBank_enemy(gameUtil.getResEnemy().getMoney());
            request.setMoney_enemy(gameUtil.getResEnemy().getMoneyIn());

            request.setState(gameUtil.getResPlayer().getUnits());
            request.setUnits(gameUtil.getResPlayer().getUnitsIn());
            request.setState_enemy(gameUtil.getResEnemy().getUnits());
            request.setUnits_enemy(gameUtil.getResEnemy().getUnitsIn());

            request.setIndustry(gameUtil.getResPlayer().getZavod());
            request.setTecho(gameUtil.getResPlayer().getZavodIn());
            request.setIndustry_enemy(gameUtil.getResEnemy().getZavod());
            request.setTecho_enemy(gameUtil.getResEnemy().getZavodIn());
            presenter.turnOffline(request);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.getMessage(), e);
        }
    }

    @Override
    protected void init() {
        presenter.initData();
    }

    @Override
    protected void initEnemy() {
        // The discard listener is passed first and the normal-turn listener second, matching the
        // order initEnemy takes them.
        presenter.initEnemy(escEnemyListener, turnEnemyListener);
    }

    @Override
    public GamePresenter createPresenter() {
        return new GamePresenter(getActivity());
    }

    @Override
    protected void upButton(CardItemView cardItemView) {
        presenter.upButton(cardItemView);
    }

    @Override
    public void moveCenter(int idx, CardItemView cardModel) {
        // animListener runs for each step of the move and animListenerEnd when the move finishes.
        animationUtil.moveCenter(idx, cardModel, animListener, animListenerEnd);
    }

    @Override
    public void moveEscape(int idx, CardItemView cardModel) {
        animationUtil.moveEscape(idx, cardModel, animListenerEsc);
    }

    /**
     * Plays the discard animation for hand slot idx. On completion it puts a new card from
     * gameUtil in the slot and removes idx from mapCountEscape, which must already hold that key.
     */
    private void startAnimEscape(int idx, CardItemView cardView) {
        animationUtil.escapeAnim(idx, cardView, (cardItemView, idx1) -> {
            cardItemView.reloadModel(gameUtil.getCardNew(idx1));
            mapCountEscape.remove(idx);
            // clicks are re-enabled once every escaping card has finished its animation
            if (mapCountEscape.isEmpty()) {
                GameUtil.getInstance().onClickable();
                BlockingCard.allReverseBlockingCard();
            }
        });
    }

    // Discards the player's hand cards matching the played card's escape type (10 matches any)
    private void escapeCardPlayer(CardModel model, boolean escape) {
        // Clicks are turned off before any check, including when the card turns out to discard
        // nothing.
        GameUtil.getInstance().offClickable();
        int esc = model.getEscape();
        int type = model.getRow_or_tow();
        // Applies only to cards with a positive escape type that are not being discarded
        // themselves.
        if (esc > 0 && !escape) {
            // Trace of both branches: when isWhoTurn() is false, both this block and the one below
            // run for any type. When it is true, exactly one runs: type 1 goes only to
            // replaceEnemyCards, and any other type only to the player's hand discards.
            if (type != 1 || !gameUtil.isWhoTurn() && type == 1) {
                // Cleared before new entries are added, so leftover keys cannot keep clicks
                // blocked.
                mapCountEscape.clear();
                int idcard = model.getIntrandOld();
                // A slot matches when its back image equals esc or esc is 10, and it does not hold
                // the played card itself (compared by getIntrandOld). Each match is put into the
                // map before its animation starts. Example: esc 3 with matches in slots 2 and 5
                // adds keys 1 and 4, and clicks return after the second animation ends.
                if ((binding.button1.getModel().getBack_image() == esc || esc == 10) && idcard != binding.button1.getModel().getIntrandOld()) {
                    mapCountEscape.put(0, true);
                    startAnimEscape(0, binding.button1);
                }
                if ((binding.button2.getModel().getBack_image() == esc || esc == 10) && idcard != binding.button2.getModel().getIntrandOld()) {
                    mapCountEscape.put(1, true);
                    startAnimEscape(1, binding.button2);
                }
                if ((binding.button3.getModel().getBack_image() == esc || esc == 10) && idcard != binding.button3.getModel().getIntrandOld()) {
                    mapCountEscape.put(2, true);
                    startAnimEscape(2, binding.button3);
                }
                if ((binding.button4.getModel().getBack_image() == esc || esc == 10) && idcard != binding.button4.getModel().getIntrandOld()) {
                    mapCountEscape.put(3, true);
                    startAnimEscape(3, binding.button4);
                }
                if ((binding.button5.getModel().getBack_image() == esc || esc == 10) && idcard != binding.button5.getModel().getIntrandOld()) {
                    mapCountEscape.put(4, true);
                    startAnimEscape(4, binding.button5);
                }
            }
            if (type == 1 || !gameUtil.isWhoTurn() && type != 1) {
                gameUtil.replaceEnemyCards(esc, model);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag is cleared after the superclass has saved its state.
        isStartScreen = false;
    }

    @Override
    public void close() {
        onStopSound();
        super.close();
    }

    @Override
    public void onExit() {
        onStopSound();
        // Calls super.close() rather than close(), so the sound is stopped only once.
        super.close();
    }

    @Override
    public void onStopSound() {
        presenter.stopSound();
    }

    @Override
    protected void showHints() {
        // The assignment both stores the setting in isShowHints and decides whether the tour runs.
        // Each of the 17 hints is passed in as the completion callback of the one before it, so
        // they appear one at a time in this order.
        if (isShowHints = settings.isShowHintGame()) {
            showHint(binding.playerBonus, 0, R.string.game_content_avatar,
                    () -> showHint(binding.playerRes, 0, R.string.game_content_res,
                            () -> showHint(binding.playerRes.getRlMoney(), 0, R.string.game_content_money,
                                    () -> showHint(binding.playerRes.getRlZavod(), 0, R.string.game_content_industr,
                                            () -> showHint(binding.playerRes.getRlUnits(), 0, R.string.game_content_units,
                                                    () -> showCircleHint(binding.playerRes.getTxtInMoney(), 0, R.string.game_content_money_all,
                                                            () -> showCircleHint(binding.playerRes.getTxtMoney(), 0, R.string.game_content_money_rud,
                                                                    () -> showCircleHint(binding.playerRes.getTxtInMoneyBonus(), 0, R.string.game_content_money_bonus,
                                                                            () -> showCircleHint(binding.playerTower, 0, R.string.game_content_tower_user,
                                                                                    () -> showCircleHint(binding.playerRov, 0, R.string.game_content_row_user,
                                                                                            () -> showHint(binding.llCards, 0, R.string.game_content_cards,
                                                                                                    () -> showCircleHint(binding.enemyBonus, 0, R.string.game_content_avatar_enemy,
                                                                                                            () -> showCircleHint(binding.enemyTower, 0, R.string.game_content_tower_enemy,
                                                                                                                    () -> showCircleHint(binding.enemyRow, 0, R.string.game_content_row_enemy,
                                                                                                                            () -> showHint(binding.enemyRes, 0, R.string.game_content_res_enemy,
                                                                                                                                    () -> showHint(binding.button3, 0, R.string.game_content_turn,
                                                                                                                                            () -> showHint(binding.buttonEnemy, 0, R.string.game_content_turn_end,
                                                                                                                                                    () -> {
                                                                                                                                                        // Only after the last hint is the setting switched
                                                                                                                                                        // off and saved, so the tour does not show again.
                                                                                                                                                        isShowHints = false;
                                                                                                                                                        settings.setShowHintGame(false);
                                                                                                                                                        settings.saveAll();
                                                                                                                                                    }
                                                                                                                                            )))))))))))))))));
        }
    }
}

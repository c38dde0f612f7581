/*
 * Runs a card-game screen: it inflates the game layout, binds five hand cards plus the top, enemy
 * and back card slots to models held by the shared GameUtil, and redraws resources, towers, rows,
 * bonus lists and attack labels from that state. Subclasses supply the turn logic by overriding
 * the empty hooks (init, turnStart, upButton, moveCenter, moveEscape and the progress methods);
 * this class only routes touches and redraw requests to them. A single touch listener on the hand
 * cards measures press time and vertical drag to choose between a scale dialog, moveCenter and
 * moveEscape. Screen blocks animate in through showBlock on every resume and animate out through
 * hideBlock before the activity finishes, and a saved instance state makes the next resume open
 * InformationFragment instead.
 */
package by.quavovio.freedomorunion.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.adapter.BonusAdapter;
import by.quavovio.freedomorunion.base.BaseFragment;
import by.quavovio.freedomorunion.databinding.FragmentGameBinding;
import by.quavovio.freedomorunion.model.BonusViewsModel;
import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.net.response.games.Correct;
import by.quavovio.freedomorunion.net.response.games.TurnCard;
import by.quavovio.freedomorunion.util.DialogUtil;
import by.quavovio.freedomorunion.util.game.AnimationUtil;
import by.quavovio.freedomorunion.util.game.BlockingCard;
import by.quavovio.freedomorunion.util.game.GameUtil;
import by.quavovio.freedomorunion.util.game.SoundShootUtil;
import by.quavovio.freedomorunion.views.AppAnimationListener;
import by.quavovio.freedomorunion.views.CardItemView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.HashMap;
import java.util.Map;

/**
 * Generic over the Mosby view and presenter types so each game mode can plug in its own presenter;
 * createPresenter simply hands back the presenter field this class inherits.
 */
public class GameBaseFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseFragment<V, P> {

    /**
     * Assigned in initBinding; every view access in this class goes through it, so none of the
     * methods below may run before the layout has been inflated.
     */
    protected FragmentGameBinding binding;

    @Override
    protected View initBinding() {
        binding = FragmentGameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Obtained through getInstance, so game state, sound, animation and card blocking live outside
     * this fragment rather than in its own fields.
     */
    protected SoundShootUtil shootUtil = SoundShootUtil.getInstance();
    protected GameUtil gameUtil = GameUtil.getInstance();
    protected AnimationUtil animationUtil = AnimationUtil.getInstance();
    protected BlockingCard blockingCard = BlockingCard.getInstance();
    /**
     * npAdapter shows the player's bonuses and is the only one given the removeBonus callback;
     * neAdapter shows the enemy's bonuses for display only.
     */
    protected BonusAdapter npAdapter, neAdapter;
    /**
     * y is the latest touch y and dy the y saved at ACTION_DOWN, both from MotionEvent.getY and so
     * in pixels relative to the touched card view; their difference measures a downward drag.
     */
    protected float y, dy;
    /**
     * mStartTime is taken at ACTION_DOWN and mTime is the press length in milliseconds computed on
     * release.
     */
    protected long mStartTime = 0, mTime = 0;
    protected Map<Integer, Boolean> mapCountEscape = new HashMap<>();
    /**
     * Set to true by onSaveInstanceState; onResume then reopens the start screen instead of
     * continuing this one.
     */
    protected boolean isStartScreen = false;

    @Override
    protected void initData() {
        // Initialised before the init hook runs, so subclass init code can already use
        // animationUtil.
        animationUtil.init(getActivity());
        mNavigationHandler.updatePositionTrackInfo(true);
        init();
    }

    protected void init() {
    }

    public void setProgress(int value) {
    }

    public void startProgress() {
    }

    public void pauseProgress() {
    }

    public void finishTime() {
    }

    public void endTurnEscCard(CardModel escCard, CardItemView view, int index, TurnCard tCard) {
    }

    protected void turnStart() {
    }

    public void endTurnCard(CardItemView view, int index, TurnCard cardTurn) {
    }


    /**
     * Order matters: blockingCard must receive the five card views before the static blocking
     * calls act on them, and initViewsAnim must register the bonus views with gameUtil before
     * later updates use them. Hand models come from gameUtil slots 0 to 4 in button order.
     */
    public void initViews() {
        initBackground();
        blockingCard.init(binding.button1, binding.button2, binding.button3, binding.button4, binding.button5);
        binding.button1.initModel(gameUtil.getCard(0));
        binding.button2.initModel(gameUtil.getCard(1));
        binding.button3.initModel(gameUtil.getCard(2));
        binding.button4.initModel(gameUtil.getCard(3));
        binding.button5.initModel(gameUtil.getCard(4));
        binding.buttonTop.initModel(gameUtil.getCardTop());
        binding.buttonEnemy.initModel(gameUtil.getCardEnemy());
        binding.buttonBack.initModel(gameUtil.getCardBack());
        initBonusList();
        updateRes();
        updateTowerRov();
        initViewsAnim();
        updateAtack();
        initEnemy();
        // Runs after blockingCard.init so the static call acts on these views, and before
        // checkingOnBlockCard so the block-all decision made there is the last word on blocked
        // state.
        BlockingCard.allReverseBlockingCard();
        initProgressBar();
        checkingOnBlockCard();
    }

    protected void checkingOnBlockCard() {
        // Blocks every card only when isWhoTurn is true (the player's side, as updateProgress
        // shows) and isBlockAllFirst holds; otherwise the blocking state is left unchanged.
        if (gameUtil.isWhoTurn() && gameUtil.isBlockAllFirst()) {
            BlockingCard.allBlockingCard();
        }
    }

    protected void initProgressBar() {
        binding.pbTime.setVisibility(View.VISIBLE);
        binding.txtTime.setVisibility(View.VISIBLE);
        // Max and the starting progress in updateProgress are both 661, so each turn begins with a
        // full bar.
        binding.pbTime.setMax(661);
        updateProgress();
    }

    /**
     * Refills the bar, colours it and labels it with the name of the side whose turn it is, then
     * calls turnStart so subclasses can begin their turn timing from a full bar.
     */
    public void updateProgress() {
        binding.pbTime.setProgress(661);
        binding.pbTime.setProgressDrawable(ContextCompat.getDrawable(getActivity(),
                gameUtil.isWhoTurn() ? R.drawable.background_player_pb
                        : R.drawable.background_enemy_pb));
        binding.txtTime.setText(gameUtil.isWhoTurn() ? gameUtil.getNamePlayer() : gameUtil.getNameEnemy());
        turnStart();
    }

    protected void initEnemy() {

    }

    protected void updateAtack() {
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when an
        // attack string appears or clears; the text is set either way.
        binding.imgAtackPlayer.setVisibility(gameUtil.getBonus().getStrAtack().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        binding.txtAtackPlayer.setText(gameUtil.getBonus().getStrAtack());
        binding.imgAtackEnemy.setVisibility(gameUtil.getBonus().getStrAtackEnemy().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        binding.txtAtackEnemy.setText(gameUtil.getBonus().getStrAtackEnemy());
    }

    public void initBackground() {
        // An image index of 0 means a custom picture loaded from a path with centre crop; any
        // other index loads an asset path built from the R.string.assets prefix plus strImgBack.
        if (settings.getImgBack() == 0) {
            Glide.with(getActivity())
                    .load(settings.getPathBack())
                    .apply(RequestOptions.centerCropTransform())
                    .into(binding.mainBack);
        } else
            Glide.with(getActivity())
                    .load(getResources().getString(R.string.assets) + settings.strImgBack())
                    .into(binding.mainBack);
    }

    public void initBonusList() {
        // Only the player adapter gets removeBonus as its callback, so enemy bonuses are removed
        // solely through removeBonusEnemy.
        npAdapter = new BonusAdapter(getActivity(), gameUtil.getBonusPl(), this::removeBonus);
        neAdapter = new BonusAdapter(getActivity(), gameUtil.getBonusEn());
        binding.bonusPlayer.setAdapter(npAdapter);
        binding.bonusEnemy.setAdapter(neAdapter);
        npAdapter.notifyDataSetChanged();
        neAdapter.notifyDataSetChanged();
        // Called after both adapters are attached so the bonus values are recomputed for the lists
        // just shown.
        gameUtil.updateValueBonus();
    }

    /**
     * The card is read from the adapter before gameUtil removes it, because the removal changes
     * the list behind that position; updateViews then redraws all stats that the bonus may have
     * affected.
     */
    protected void removeBonus(int position) {
        CardModel card = (CardModel) npAdapter.getItem(position);
        gameUtil.removeBonus(card, position);
        updateViews();
    }

    public void removeBonusEnemy(CardModel card) {
        gameUtil.removeBonusEnemy(card);
        updateViews();
    }

    /**
     * Redraws only values derived from gameUtil; hand cards, card slots and the progress bar are
     * not touched here.
     */
    public void updateViews() {
        updateRes();
        updateTowerRov();
        updateBonus();
        updateAtack();
    }

    /**
     * Replaces both adapters' items with gameUtil's current lists before notifying, so the lists
     * reflect removals made through gameUtil.
     */
    protected void updateBonus() {
        npAdapter.setItems(gameUtil.getBonusPl());
        neAdapter.setItems(gameUtil.getBonusEn());
        npAdapter.notifyDataSetChanged();
        neAdapter.notifyDataSetChanged();
    }

    protected void updateRes() {
        binding.playerRes.setModel(gameUtil.getResPlayer());
        binding.enemyRes.setModel(gameUtil.getResEnemy());
    }

    public void updateTowerRov() {
        binding.playerTower.setModel(gameUtil.getTowerPlayer());
        binding.enemyTower.setModel(gameUtil.getTowerEnemy());
        binding.playerRov.setModel(gameUtil.getRovPlayer());
        binding.enemyRow.setModel(gameUtil.getRovEnemy());
    }

    /**
     * Builds one BonusViewsModel per side, true for the player and false for the enemy, mapping
     * its attack, tower, row and resource text and image views, and passes both to gameUtil so
     * game updates can reach these views.
     */
    protected void initViewsAnim() {
        BonusViewsModel vp = new BonusViewsModel(getActivity(), true);
        vp.setAtackTx(binding.atackPlayer);
        vp.setTowerTx(binding.towerPlayer);
        vp.setRowTx(binding.rowPlayer);
        vp.setMoneyTx(binding.moneyPlayer);
        vp.setTechnoTx(binding.technoPlayer);
        vp.setUnitsTx(binding.unitsPlayer);
        vp.setMoneyIm(binding.moneyPlayer1);
        vp.setTechnoIm(binding.technoPlayer1);
        vp.setUnitsIm(binding.unitsPlayer1);
        BonusViewsModel ve = new BonusViewsModel(getActivity(), false);
        ve.setAtackTx(binding.atackEnemy);
        ve.setTowerTx(binding.towerEnemy);
        ve.setRowTx(binding.rowEnemy);
        ve.setMoneyTx(binding.moneyEnemy);
        ve.setTechnoTx(binding.technoEnemy);
        ve.setUnitsTx(binding.unitsEnemy);
        ve.setMoneyIm(binding.moneyEnemy1);
        ve.setTechnoIm(binding.technoEnemy1);
        ve.setUnitsIm(binding.unitsEnemy1);
        gameUtil.setViewsEnemy(ve);
        gameUtil.setViewsPlayer(vp);
    }

    public void initAvatars(String avatar1, String avatar2, String name1, String name2) {
        Glide.with(getActivity()).load(avatar1).into(binding.playerBonus);
        Glide.with(getActivity()).load(avatar2).into(binding.enemyBonus);
        binding.namePlayer.setText(name1);
        binding.nameEnemy.setText(name2);
        initAvatar();
    }

    /**
     * For fraction 2 both avatars are mirrored with scaleX -1 and the names are coloured blue for
     * the player and red for the enemy; other fractions keep the layout defaults, and nothing here
     * undoes the mirroring if it was applied before.
     */
    protected void initAvatar() {
        if (gameUtil.getFractionPlayer() == 2) {
            binding.playerBonus.setScaleX(-1f);
            binding.enemyBonus.setScaleX(-1f);
            binding.namePlayer.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue));
            binding.nameEnemy.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
        }
    }

    @Override
    protected void initListener() {
        // Avatar taps are ignored while hints are on screen; the player avatar opens the left
        // drawer and the enemy avatar the right one.
        binding.playerBonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowHints) {
                    return;
                }
                binding.drawerLayout.openDrawer(Gravity.LEFT);
            }
        });
        binding.enemyBonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowHints) {
                    return;
                }
                binding.drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        // Long press shows the card enlarged; swipe up plays the card, swipe down discards it
        View.OnTouchListener onTouchListener = (v, event) -> {
            // y is updated on every event, even while hints show or cards are blocked, so the
            // release branch always compares the final finger position.
            y = event.getY();
            if (isShowHints) {
                return true;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The start time is recorded before the block check, so the long-press dialog
                    // on release still works for blocked cards.
                    mStartTime = System.currentTimeMillis();
                    if (gameUtil.isBlockCard()) {
                        return true;
                    }
                    // The drag baseline is only refreshed when cards are not blocked.
                    dy = event.getY();
                    switch (v.getId()) {
                        case R.id.button1:
                            upButton(binding.button1);
                            break;
                        case R.id.button2:
                            upButton(binding.button2);
                            break;
                        case R.id.button3:
                            upButton(binding.button3);
                            break;
                        case R.id.button4:
                            upButton(binding.button4);
                            break;
                        case R.id.button5:
                            upButton(binding.button5);
                            break;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mTime = System.currentTimeMillis() - mStartTime;
                    // Phones only: a press longer than 600 ms, for example 700 ms, opens the scale
                    // dialog for the pressed card, while tablets never get it. mTime is reset, and
                    // the release is still checked for play or discard below.
                    if (mTime > 600 && !isTablet600() && !isTablet700()) {
                        switch (v.getId()) {
                            case R.id.button1:
                            case R.id.button2:
                            case R.id.button3:
                            case R.id.button4:
                            case R.id.button5:
                                mTime = 0;
                                DialogUtil.showScaleDialog(getActivity(), v.getId());
                                break;
                        }
                    }
                    // Blocked cards stop here, after the dialog check, so they can be inspected
                    // but neither played nor discarded.
                    if (gameUtil.isBlockCard()) {
                        return true;
                    }
                    // A negative y means the finger was released above the card's top edge; only
                    // an active card is then passed to moveCenter with its hand index 0 to 4.
                    if (y < 0 && ((CardItemView) v).isActive()) {
                        switch (v.getId()) {
                            case R.id.button1:
                                moveCenter(0, binding.button1);
                                break;
                            case R.id.button2:
                                moveCenter(1, binding.button2);
                                break;
                            case R.id.button3:
                                moveCenter(2, binding.button3);
                                break;
                            case R.id.button4:
                                moveCenter(3, binding.button4);
                                break;
                            case R.id.button5:
                                moveCenter(4, binding.button5);
                                break;
                        }
                    }
                    // Discard needs a release on or below the card's top (y above 0) at least 90
                    // px below the press point: pressed at 40 and released at 140 gives 100, so
                    // moveEscape runs, while a release at 120 gives 80 and nothing happens. A
                    // release at exactly y 0 matches neither branch.
                    if (y - dy > 90 && y > 0) {
                        switch (v.getId()) {
                            case R.id.button1:
                                moveEscape(0, binding.button1);
                                break;
                            case R.id.button2:
                                moveEscape(1, binding.button2);
                                break;
                            case R.id.button3:
                                moveEscape(2, binding.button3);
                                break;
                            case R.id.button4:
                                moveEscape(3, binding.button4);
                                break;
                            case R.id.button5:
                                moveEscape(4, binding.button5);
                                break;
                        }
                    }
                    break;
            }
            // Consuming every event keeps the following move and up events coming to this card
            // view.
            return true;
        };
        binding.button1.setOnTouchListener(onTouchListener);
        binding.button2.setOnTouchListener(onTouchListener);
        binding.button3.setOnTouchListener(onTouchListener);
        binding.button4.setOnTouchListener(onTouchListener);
        binding.button5.setOnTouchListener(onTouchListener);
    }

    /**
     * Hook for the press on an unblocked hand card, called on ACTION_DOWN with the touched card.
     */
    protected void upButton(CardItemView v) {
    }

    public void moveCenter(int position, CardItemView button) {

    }

    public void moveEscape(int position, CardItemView button) {
    }

    /**
     * Final so subclasses cannot change it; the same flag goes both to gameUtil's block flag,
     * which the touch listener reads, and to the clickable state of all five hand cards.
     */
    public final void setClicker(boolean clicker) {
        gameUtil.setBlockCard(clicker);
        binding.button1.setClickable(clicker);
        binding.button2.setClickable(clicker);
        binding.button3.setClickable(clicker);
        binding.button4.setClickable(clicker);
        binding.button5.setClickable(clicker);
    }

    public void btnTag() {
        animationUtil.btnTag(binding.button1);
        animationUtil.btnTag(binding.button2);
        animationUtil.btnTag(binding.button3);
        animationUtil.btnTag(binding.button4);
        animationUtil.btnTag(binding.button5);
    }

    /**
     * The current back card becomes both the enemy card and the top card, in the views and in
     * gameUtil; the back slot is replaced only when a new card is given, and null keeps the old
     * one.
     */
    public void updateBackCards(CardModel curBackCard, CardModel newBackCard) {
        binding.buttonEnemy.reloadModel(curBackCard);
        gameUtil.setCardEnemy(curBackCard);
        binding.buttonTop.reloadModel(curBackCard);
        gameUtil.setCardTop(curBackCard);
        if (newBackCard != null) {
            binding.buttonBack.reloadModel(newBackCard);
            gameUtil.setCardBack(newBackCard);
        }
    }

    /**
     * Touches only the enemy slot; the escape flag switches that card view's escape label.
     */
    public void updateCards(boolean escape, CardModel newBackCard) {
        binding.buttonEnemy.reloadModel(newBackCard);
        gameUtil.setCardEnemy(newBackCard);
        binding.buttonEnemy.setTextViewEscape(escape);
    }

    protected void updateBang(CardModel escCard) {
        // Returns early when both animation and sound are off, since neither effect could play.
        if (!settings.isAnim() && !settings.isSound()) return;
        // Because && binds tighter than ||, this reads as (not an escape card and attack not zero)
        // or either show-anim flag; a discarded card with attack 5 and both flags false gives no
        // bang.
        if (!escCard.isEscape() && escCard.getAtack() != 0 || gameUtil.isShowAnimPlayer() || gameUtil.isShowAnimEnemy()) {
            if (settings.isAnim()) {
                startBangAnim();
            }
            if (settings.isSound()) {
                startBangSound();
            }
        }
    }

    /**
     * Shakes the tower and row of the side whose turn it is, the player's when isWhoTurn is true.
     */
    protected void startBangAnim() {
        if (gameUtil.isWhoTurn()) {
            binding.playerTower.runBangAnim();
            binding.playerRov.runBangAnim();
        } else {
            binding.enemyTower.runBangAnim();
            binding.enemyRow.runBangAnim();
        }
    }

    /**
     * The sound call gets true only when both the tower and the row of that side report tall.
     */
    protected void startBangSound() {
        shootUtil.startSound(gameUtil.isWhoTurn() ? binding.playerTower.isTowerTall() && binding.playerRov.isRowTall() :
                binding.enemyTower.isTowerTall() && binding.enemyRow.isRowTall());
    }

    /**
     * Correct carries two resource sets; the one whose id equals the local public id is the
     * player's, the other the enemy's. Each is applied both to the gameUtil model and to the
     * resource view. If neither id matches, the parent goes to the enemy and the child to the
     * player.
     */
    public void correctionRes(Correct correct) {
        gameUtil.getResPlayer().setResourse(correct.getParent().getId()
                .equals(settings.getPublicId()) ? correct.getParent() : correct.getChild());
        gameUtil.getResEnemy().setResourse(correct.getParent().getId()
                .equals(settings.getPublicId()) ? correct.getChild() : correct.getParent());
        binding.playerRes.correctionRes(correct.getParent().getId()
                .equals(settings.getPublicId()) ? correct.getParent() : correct.getChild());
        binding.enemyRes.correctionRes(correct.getParent().getId()
                .equals(settings.getPublicId()) ? correct.getChild() : correct.getParent());
    }

    /**
     * The 700 ms delay lets the hide animations started in initHideViews run before the activity
     * closes.
     */
    public void close() {
        initHideViews();
        new Handler().postDelayed(() -> getActivity().finish(), 700);
    }

    public void showLoading(boolean visible) {
        binding.rlProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public P createPresenter() {
        return presenter;
    }

    public void onExit() {
        getActivity().finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks that the system saved this screen, so the next onResume reopens the start screen
        // rather than resuming the game.
        isStartScreen = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before the restart check, so the entry animations play on every resume, including
        // the first one.
        initAnimViews();
        if (!isStartScreen) return;
        restartScreen();
    }

    public void onReloadGame() {
        restartScreen();
    }

    /**
     * Opens InformationFragment as the root fragment with the three flags shown, replacing the
     * game screen.
     */
    protected void restartScreen() {
        Bundle params = new Bundle();
        params.putBoolean("StartCont", false);
        params.putBoolean("auto_load", false);
        params.putBoolean("singleMulti", true);
        mNavigationHandler.openRootFragment(InformationFragment.class, params);
    }

    @Override
    protected void startHints() {
        // The loading overlay covers the 200 ms replay of the entry animations; hints appear and
        // the overlay goes at 900 ms.
        showLoading(true);
        new Handler().postDelayed(this::initAnimViews, 200);
        new Handler().postDelayed(() -> {
            showHints();
            showLoading(false);
        }, 900);
    }

    /**
     * Everything is set INVISIBLE first because showBlock skips views that are already VISIBLE;
     * without this step the entry animations would not replay on resume. Any exception is logged
     * instead of thrown.
     */
    private void initAnimViews() {
        try {
            binding.enemyBonus.setVisibility(View.INVISIBLE);
            binding.enemyRes.setVisibility(View.INVISIBLE);
            binding.enemyTower.setVisibility(View.INVISIBLE);
            binding.enemyRow.setVisibility(View.INVISIBLE);
            binding.playerBonus.setVisibility(View.INVISIBLE);
            binding.playerRes.setVisibility(View.INVISIBLE);
            binding.playerTower.setVisibility(View.INVISIBLE);
            binding.playerRov.setVisibility(View.INVISIBLE);
            binding.pbTime.setVisibility(View.INVISIBLE);
            binding.txtTime.setVisibility(View.INVISIBLE);
            binding.button1.setVisibility(View.INVISIBLE);
            binding.button2.setVisibility(View.INVISIBLE);
            binding.button3.setVisibility(View.INVISIBLE);
            binding.button4.setVisibility(View.INVISIBLE);
            binding.button5.setVisibility(View.INVISIBLE);
            binding.buttonBack.setVisibility(View.INVISIBLE);
            binding.buttonTop.setVisibility(View.INVISIBLE);
            binding.buttonEnemy.setVisibility(View.INVISIBLE);
            binding.atackEnemy.setVisibility(View.INVISIBLE);
            binding.txtAtackEnemy.setVisibility(View.INVISIBLE);
            binding.imgAtackEnemy.setVisibility(View.INVISIBLE);
            binding.atackPlayer.setVisibility(View.INVISIBLE);
            binding.txtAtackPlayer.setVisibility(View.INVISIBLE);
            binding.imgAtackPlayer.setVisibility(View.INVISIBLE);
            binding.txtHint.setVisibility(View.INVISIBLE);
            showBlock(binding.enemyBonus, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_right));
            showBlock(binding.enemyRes, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_right));
            showBlock(binding.enemyTower, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_right));
            showBlock(binding.enemyRow, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_right));
            showBlock(binding.atackEnemy, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_alpha));
            showBlock(binding.txtAtackEnemy, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_alpha));
            showBlock(binding.imgAtackEnemy, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_alpha));
            showBlock(binding.playerBonus, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_left));
            showBlock(binding.playerRes, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_left));
            showBlock(binding.playerTower, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_left));
            showBlock(binding.playerRov, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_left));
            showBlock(binding.atackPlayer, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_alpha));
            showBlock(binding.txtAtackPlayer, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_alpha));
            showBlock(binding.imgAtackPlayer, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_alpha));
            showBlock(binding.pbTime, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_top));
            showBlock(binding.txtTime, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_top));
            showBlock(binding.txtHint, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_bottom));
            showBlock(binding.button1, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_bottom));
            showBlock(binding.button2, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_bottom));
            showBlock(binding.button3, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_bottom));
            showBlock(binding.button4, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_bottom));
            showBlock(binding.button5, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_bottom));
            // Card slots whose model is empty stay invisible, so an absent back, top or enemy card
            // is not shown.
            if (!binding.buttonBack.isEmptyModel()) {
                showBlock(binding.buttonBack, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_alpha));
            }
            if (!binding.buttonTop.isEmptyModel()) {
                showBlock(binding.buttonTop, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_alpha));
            }
            if (!binding.buttonEnemy.isEmptyModel()) {
                showBlock(binding.buttonEnemy, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_alpha));
            }
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.getMessage(), e);
        }
    }

    private void initHideViews() {
        // Drawers are closed first so the exit animations are not hidden behind an open drawer.
        binding.drawerLayout.closeDrawers();
        hideBlock(binding.enemyBonus, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_right));
        hideBlock(binding.enemyRes, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_right));
        hideBlock(binding.enemyTower, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_right));
        hideBlock(binding.enemyRow, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_right));
        hideBlock(binding.playerBonus, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_left));
        hideBlock(binding.playerRes, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_left));
        hideBlock(binding.playerTower, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_left));
        hideBlock(binding.playerRov, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_left));
        hideBlock(binding.pbTime, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_top));
        hideBlock(binding.txtTime, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_top));
        hideBlock(binding.txtHint, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_bottom));
        hideBlock(binding.button1, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_bottom));
        hideBlock(binding.button2, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_bottom));
        hideBlock(binding.button3, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_bottom));
        hideBlock(binding.button4, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_bottom));
        hideBlock(binding.button5, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_bottom));
        hideBlock(binding.atackEnemy, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_alpha));
        hideBlock(binding.txtAtackEnemy, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_alpha));
        hideBlock(binding.imgAtackEnemy, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_alpha));
        hideBlock(binding.atackPlayer, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_alpha));
        hideBlock(binding.txtAtackPlayer, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_alpha));
        hideBlock(binding.imgAtackPlayer, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_alpha));
        hideBlock(binding.buttonBack, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_alpha));
        hideBlock(binding.buttonTop, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_alpha));
        hideBlock(binding.buttonEnemy, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_alpha));
    }

    /**
     * Views that are already invisible are skipped; visibility changes only when the animation
     * ends, so the view stays drawn while it slides out.
     */
    public void hideBlock(final View view, Animation anim) {
        if (view.getVisibility() == View.INVISIBLE) return;
        anim.setAnimationListener(new AppAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        view.startAnimation(anim);
    }

    /**
     * Views that are already visible are skipped; visibility is set before starting so the
     * animation is actually drawn.
     */
    private void showBlock(final View view, Animation anim) {
        if (view.getVisibility() == View.VISIBLE) return;
        view.setVisibility(View.VISIBLE);
        view.startAnimation(anim);
    }
}

/*
 * Drives card animations on game views, each run started with GameUtil clicks switched off and
 * reporting back through listener callbacks. A play to the center runs a 700 ms translation and
 * then the card_escape_end animation; the local path chains both steps itself, while the network
 * path stops after the move and leaves modeCenterEndNet to the caller, which supplies its
 * TurnCard. Escape plays and enemy turns chain a start animation and an end animation the same
 * way. Every method uses the Context given to init, and it must be an Activity, since moveCenter
 * casts it to read the display metrics.
 */
package by.quavovio.freedomorunion.util.game;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.net.response.games.TurnCard;
import by.quavovio.freedomorunion.views.AppAnimationListener;
import by.quavovio.freedomorunion.views.CardItemView;

public class AnimationUtil {

    /**
     * Created lazily on the first getInstance call; init must be called on it before any animation
     * method, or mContext is null.
     */
    private static AnimationUtil INSTANCE;
    private Context mContext;

    public static AnimationUtil getInstance() {
        if (INSTANCE == null) {
            synchronized (AnimationUtil.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AnimationUtil();
                }
            }
        }
        return INSTANCE;
    }

    public void init(Context context) {
        this.mContext = context;
    }

    /* Построение анимации перемещения текущей карты по центру
     * phaseNn - позиция карты, передаётся в слушатель
     * cardItemView - карта
     * animListener - ф-ция анимации
     */
    public void moveCenter(int phaseNn, CardItemView cardItemView, AnimListener animListener, AnimFullListener animFullListener) {
        // Local play passes isNet false, so after the move the card_escape_end step runs and
        // animFullListener is notified.
        GameUtil.getInstance().offClickable();
        moveCenter(phaseNn, cardItemView, animListener, animFullListener, false);

    }

    /**
     * animFullListener is null here, which works only because the isNet branch never reaches
     * modeCenterEnd.
     */
    public void moveCenterNet(int phaseNn, CardItemView cardItemView, AnimListener animListener) {
        GameUtil.getInstance().offClickable();
        moveCenter(phaseNn, cardItemView, animListener, null, true);
    }

    /**
     * Tags the view with "2", then builds a translation from the card's current place to a point
     * centered horizontally and vertically between the top bar and the bottom card row.
     */
    public void moveCenter(int phaseNn, final CardItemView cardItemView, final AnimListener animListener, final AnimFullListener animFullListener, final boolean isNet) {
        GameUtil.getInstance().offClickable();
        cardItemView.setTag("2");
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getRealMetrics(metrics);
        // Координаты карты
        int[] coords = new int[2];
        // getLocationOnScreen fills coords with the view's left and top in screen pixels; only
        // coords[0] is used, for the horizontal delta.
        cardItemView.getLocationOnScreen(coords);
        // Сдвиг по оси x - в центр
        int offsetX = metrics.widthPixels / 2 - cardItemView.getMeasuredWidth() / 2;
        // Верхняя часть
        int rowhead = mContext.getResources().getDimensionPixelOffset(R.dimen.progress_height)
                + mContext.getResources().getDimensionPixelOffset(R.dimen.game_progress_dialog_marginTop);
        // Нижняя часть
        int rowbottom = mContext.getResources().getDimensionPixelOffset(R.dimen.game_card_height);
        // Сдвиг по оси y - в центр
        int offsetY = ((metrics.heightPixels - rowbottom - rowhead - cardItemView.getMeasuredHeight()) / 2);
        // Добавляем высоту карты и смещаем вверх
        offsetY += cardItemView.getMeasuredHeight();
        // Example: screen height 1920, bottom row 300, header 150 and card 280 give
        // (1920-300-150-280)/2 = 595, plus 280 = 875, negated to -875, so the card moves 875 px
        // up; coords[1] is not subtracted, so this delta is taken from the view's own position.
        offsetY *= -1;

        // The x delta is target left minus current left: with screen width 1080 and card width 200
        // the target is 440, and a card at x=100 moves 340 px right.
        TranslateAnimation animation = new TranslateAnimation(0, (offsetX - coords[0]), 0, offsetY);
        animation.setDuration(700);
        animation.setAnimationListener(new AppAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                cardItemView.setTextViewEscape(false);
                animListener.animEnd(cardItemView, phaseNn);
                // Only the local path chains the final animation; network callers run
                // modeCenterEndNet themselves.
                if (!isNet) {
                    modeCenterEnd(phaseNn, cardItemView, animFullListener);
                }
            }

        });

        // Fill-after keeps the card drawn at the translated position once the run ends, instead of
        // snapping back before the next animation starts.
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        cardItemView.startAnimation(animation);

    }

    /* Заключительная анимация текущей карты по центру
     * phaseNn - позиция карты, передаётся в слушатель
     * cardItemView - карта
     * animFullListener - ф-ция анимации
     */
    public void modeCenterEnd(int phaseNn, final CardItemView cardItemView, final AnimFullListener animFullListener) {
        // The listener's animEnd fires when card_escape_end starts and animFullEnd fires when it
        // finishes, so callers can update state in the middle of the animation before the turn is
        // closed.
        GameUtil.getInstance().offClickable();
        Animation animc = AnimationUtils.loadAnimation(mContext, R.anim.card_escape_end);
        animc.setAnimationListener(new AppAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                cardItemView.setTextViewEscape(false);
                animFullListener.animEnd(cardItemView, phaseNn);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animFullListener.animFullEnd();
            }

        });
        cardItemView.startAnimation(animc);
    }

    /**
     * Same two-step callback as modeCenterEnd, with the TurnCard passed unchanged to animEnd.
     */
    public void modeCenterEndNet(int phaseNn, final CardItemView cardItemView, final TurnCard turnCard, final AnimFullListenerNet animFullListener) {
        GameUtil.getInstance().offClickable();
        Animation animc = AnimationUtils.loadAnimation(mContext, R.anim.card_escape_end);
        animc.setAnimationListener(new AppAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                cardItemView.setTextViewEscape(false);
                animFullListener.animEnd(cardItemView, phaseNn, turnCard);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animFullListener.animFullEnd();
            }


        });
        cardItemView.startAnimation(animc);
    }

    /**
     * animEnd is the mid-point callback carrying the card and its position; animFullEnd signals
     * that the whole sequence is over.
     */
    public interface AnimFullListener {
        public void animEnd(CardItemView cardItemView, int phaseNn);

        public void animFullEnd();
    }

    public interface AnimFullListenerNet {
        public void animEnd(CardItemView cardItemView, int phaseNn, TurnCard model);

        public void animFullEnd();
    }

    // Анимация хода противника
    public void turnEnemyAnim(final CardModel cardModel, final CardItemView cardItemView, final AnimListener animListener, final AnimEndListener animEndListener) {
        GameUtil.getInstance().offClickable();
        // The old model is captured before any animation runs, and its escape flag is copied from
        // the view, so animEndListener later receives the model the view held when the enemy turn
        // began.
        final CardModel modelOld = cardItemView.getModel();
        if (modelOld != null) {
            modelOld.setEscape(cardItemView.isEscape());
        }
        Animation animc = AnimationUtils.loadAnimation(mContext, R.anim.turn_enemy_start);
        animc.setAnimationListener(new AppAnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // The position comes from GameUtil's lookup for the played enemy card, not from a
                // phaseNn argument.
                animListener.animEnd(cardItemView, GameUtil.getInstance().getPositionCardEnemy(cardModel));
                endEnemyAnim(cardItemView, modelOld, animEndListener);
            }

        });
        cardItemView.startAnimation(animc);

    }

    /**
     * Second stage of the enemy turn; it ends by handing back the saved old model.
     */
    private void endEnemyAnim(final CardItemView cardItemView, final CardModel modelOld, final AnimEndListener animEndListener) {
        GameUtil.getInstance().offClickable();
        Animation animc = AnimationUtils.loadAnimation(mContext, R.anim.turn_enemy_end);
        animc.setAnimationListener(new AppAnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                animEndListener.animEnd(modelOld);
            }

        });
        cardItemView.startAnimation(animc);
    }

    // Анимация побега
    public void escapeAnim(int phaseNn, final CardItemView cardItemView, final AnimListener animListener) {
        GameUtil.getInstance().offClickable();
        cardItemView.setTag("3");
        // Анимация эскейпа
        Animation animc = AnimationUtils.loadAnimation(mContext, R.anim.card_escape_start);
        animc.setAnimationListener(new AppAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                animListener.animEnd(cardItemView, phaseNn);
                // This end animation has no listener, so nothing is notified after it finishes;
                // moveEscape is the path that reports completion.
                cardItemView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.card_escape_end));
            }
        });
        cardItemView.startAnimation(animc);

    }

    /* Анимация побега карты
     * phaseNn - позиция карты, передаётся в слушатель
     * cardItemView - карта
     * animFullListener - ф-ция анимации
     */
    public void moveEscape(int phaseNn, final CardItemView cardItemView, final AnimFullListener animFullListener) {
        GameUtil.getInstance().offClickable();
        cardItemView.setTag("3");
        Animation animc = AnimationUtils.loadAnimation(mContext, R.anim.card_escape_start);
        animc.setAnimationListener(new AppAnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // Unlike the center path, the escape label is switched on before the listener sees
                // the card.
                cardItemView.setTextViewEscape(true);
                animFullListener.animEnd(cardItemView, phaseNn);
                moveEscapeEnd(cardItemView, animFullListener);
            }

        });
        cardItemView.startAnimation(animc);

    }

    /**
     * Second escape stage; it does not switch clicks off again and only reports animFullEnd.
     */
    private void moveEscapeEnd(final CardItemView cardItemView, final AnimFullListener animFullListener) {
        Animation animc = AnimationUtils.loadAnimation(mContext, R.anim.card_escape_end);
        animc.setAnimationListener(new AppAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                animFullListener.animFullEnd();
            }
        });
        cardItemView.startAnimation(animc);

    }

    /**
     * Network escape stops after the start animation; no end animation and no full-completion
     * callback follow.
     */
    public void moveEscapeNet(int phaseNn, final CardItemView cardItemView, final AnimListener animListener) {
        GameUtil.getInstance().offClickable();
        cardItemView.setTag("3");
        Animation animc = AnimationUtils.loadAnimation(mContext, R.anim.card_escape_start);
        animc.setAnimationListener(new AppAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                cardItemView.setTextViewEscape(true);
                animListener.animEnd(cardItemView, phaseNn);
            }
        });
        cardItemView.startAnimation(animc);

    }

    public void btnTag(CardItemView cardItemView) {
        // Runs the lowering animation only for a view that upButton last tagged "1", then marks it
        // "0", so a second call does nothing.
        if (cardItemView.getTag() == "1") {
            cardItemView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.rtdown));
            cardItemView.setTag("0");
        }
    }

    public void upButton(CardItemView btnActive) {
        btnActive.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.rtup));
        btnActive.setTag("1");
    }

    /**
     * Single callback used by the center move and escape starts, carrying the card view and its
     * phase position.
     */
    public interface AnimListener {
        public void animEnd(CardItemView cardItemView, int phaseNn);
    }

    /**
     * Used only by the enemy turn, and receives the model saved before the animations.
     */
    public interface AnimEndListener {
        public void animEnd(CardModel model);
    }

}

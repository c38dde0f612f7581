/*
 * Shows one game card as a CardView. The card layout is inflated into the view in onFinishInflate,
 * so binding exists only for views inflated from XML; the code constructors do not inflate it.
 * initModel and reloadModel store a CardModel and the escape flag, then initView fills the texts,
 * loads the main and background images with Glide, and sets the cost badges and escape label.
 * initModel leaves the card invisible; both reloadModel overloads show it. A null model clears the
 * texts and hides the card.
 */
package by.quavovio.freedomorunion.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.databinding.ViewCardBinding;
import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.util.net.TagUtil;

import com.bumptech.glide.Glide;

public class CardItemView extends CardView {

    /**
     * A null model marks an empty slot.
     */
    private CardModel model;
    /**
     * isEscape is copied from the model on binding and can be overridden with setTextViewEscape.
     */
    private boolean isEscape = false;
    /**
     * isActive has no effect on rendering here; it is only stored and copied by
     * reloadModel(CardItemView).
     */
    private boolean isActive = false;
    private ViewCardBinding binding;

    public CardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CardItemView(Context context) {
        super(context);
    }

    public CardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaches the inflated card layout to this view, which every later binding call relies
        // on.
        binding = ViewCardBinding.inflate(inflater, this, true);
    }

    public void initModel(CardModel model) {
        this.model = model;
        // A null model counts as not escaping.
        this.isEscape = (null != model) && model.isEscape();
        // Binds the card but keeps it INVISIBLE (isReady false) until something calls
        // setVisibility or reloadModel.
        initView(false);
    }

    /**
     * Copies another view's model and both flags; both views then hold the same CardModel
     * reference.
     */
    public void reloadModel(CardItemView view) {
        this.model = view.getModel();
        this.isEscape = view.isEscape();
        this.isActive = view.isActive();
        initView();
    }

    public void reloadModel(CardModel model) {
        this.model = model;
        this.isEscape = (null != model) && model.isEscape();
        initView();
    }

    public boolean isEmptyModel() {
        // An empty card is either no model or one whose intrandOld is EMPTY_CARD (-1).
        return (model == null || model.getIntrandOld() == TagUtil.EMPTY_CARD);
    }

    private void initView() {
        initView(true);
    }

    private void initView(boolean isReady) {
        if (null != model) {
            // Установка параметров View карты
            binding.txtNumber.setVisibility(View.GONE);
            // The number is set but stays GONE, so it never shows unless its visibility is
            // changed.
            binding.txtNumber.setText(String.valueOf(model.getIntrandOld()));

            binding.textViewMain.setText(model.getMain());
            binding.textViewTop.setText(model.getName());
            // Glide loads both images asynchronously, so they may appear after the card turns
            // visible.
            Glide.with(getContext()).load(model.getUrlMain()).into(binding.imageCard);
            Glide.with(getContext()).load(model.getUrlBackground()).into(binding.imgBackground);
            initCost();
            initViewEscape();
            binding.imageCard.setVisibility(View.VISIBLE);
            binding.imageCard.setBackgroundResource(R.drawable.star);
            binding.aboveView.setVisibility(View.VISIBLE);
            binding.imgRamka.setVisibility(View.VISIBLE);
            // isReady decides whether a bound card shows now or stays hidden.
            setVisibility(isReady ? View.VISIBLE : View.INVISIBLE);
        } else {
            binding.textViewMain.setText("");
            binding.textViewTop.setText("");
            binding.imageCard.setVisibility(View.INVISIBLE);
            binding.aboveView.setVisibility(View.INVISIBLE);
            binding.imgRamka.setVisibility(View.INVISIBLE);
            // Images loaded earlier are not cleared; the whole card is hidden instead.
            setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Picks badges from three costs, each counted only when above zero. The right badge shows the
     * first present of money, zavod, units, and the left badge shows a second cost. Examples:
     * money 5 and zavod 3 give a green money badge on the right and a red zavod badge on the left;
     * units 2 and zavod 1 without money give red zavod on the right and blue units on the left;
     * all three above zero show only money, in gray. In the money-only case the left badge is
     * GONE, freeing its space; in other one-badge cases it is INVISIBLE and keeps its space.
     */
    private void initCost() {
        //в зависимости от стоимости добавления карточки выставляем отображение
        binding.textViewRight.setVisibility(View.VISIBLE);
        if (model.getCost_money() > 0) {
            if (model.getCost_units() > 0) {
                if (model.getCost_zavod() > 0) {
                    // когда все три значения отличны от нуля
                    binding.textViewRight.setText(model.getCost_money_str());
                    binding.textViewRight.setTextColor(ContextCompat.getColor(getContext(), R.color.grayN));
                    binding.textViewRight.setBackgroundResource(R.drawable.strgray);
                    binding.textViewLeft.setVisibility(View.INVISIBLE);
                } else {
                    //когда стоимость в деньгах и юнитах
                    binding.textViewRight.setText(model.getCost_money_str());
                    binding.textViewRight.setTextColor(ContextCompat.getColor(getContext(), R.color.greenN));
                    binding.textViewRight.setBackgroundResource(R.drawable.strgreen);
                    binding.textViewRight.setVisibility(View.VISIBLE);
                    binding.textViewLeft.setText(model.getCost_units_str());
                    binding.textViewLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.blueN));
                    binding.textViewLeft.setBackgroundResource(R.drawable.stlblue);
                    binding.textViewLeft.setVisibility(View.VISIBLE);
                }
            } else {
                if (model.getCost_zavod() > 0) {
                    //если стоимость в деньгах и зданиях
                    binding.textViewRight.setText(model.getCost_money_str());
                    binding.textViewRight.setTextColor(ContextCompat.getColor(getContext(), R.color.greenN));
                    binding.textViewRight.setBackgroundResource(R.drawable.strgreen);
                    binding.textViewRight.setVisibility(View.VISIBLE);
                    binding.textViewLeft.setText(model.getCost_zavod_str());
                    binding.textViewLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.redN));
                    binding.textViewLeft.setBackgroundResource(R.drawable.stlred);
                    binding.textViewLeft.setVisibility(View.VISIBLE);
                } else {
                    //просто стоимость в деньгах
                    binding.textViewRight.setText(model.getCost_money_str());
                    binding.textViewRight.setTextColor(ContextCompat.getColor(getContext(), R.color.greenN));
                    binding.textViewRight.setBackgroundResource(R.drawable.strgreen);
                    binding.textViewLeft.setVisibility(View.GONE);
                }
            }
        } else {
            if (model.getCost_units() > 0) {
                if (model.getCost_zavod() > 0) {
                    //если стоимость в юнитах и зданиях
                    binding.textViewRight.setText(model.getCost_zavod_str());
                    binding.textViewRight.setTextColor(ContextCompat.getColor(getContext(), R.color.redN));
                    binding.textViewRight.setBackgroundResource(R.drawable.strred);
                    binding.textViewRight.setVisibility(View.VISIBLE);
                    binding.textViewLeft.setText(model.getCost_units_str());
                    binding.textViewLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.blueN));
                    binding.textViewLeft.setBackgroundResource(R.drawable.stlblue);
                    binding.textViewLeft.setVisibility(View.VISIBLE);
                } else {
                    //просто стоимость в юнитах
                    binding.textViewRight.setText(model.getCost_units_str());
                    binding.textViewRight.setTextColor(ContextCompat.getColor(getContext(), R.color.blueN));
                    binding.textViewRight.setBackgroundResource(R.drawable.strblue);
                    binding.textViewLeft.setVisibility(View.INVISIBLE);
                }
            } else {
                if (model.getCost_zavod() > 0) {
                    //просто стоимость в зданиях
                    binding.textViewRight.setText(model.getCost_zavod_str());
                    binding.textViewRight.setTextColor(ContextCompat.getColor(getContext(), R.color.redN));
                    binding.textViewRight.setBackgroundResource(R.drawable.strred);
                    binding.textViewLeft.setVisibility(View.INVISIBLE);
                } else {
                    // No positive cost hides both badges; this is the only branch that undoes the
                    // VISIBLE set at the top.
                    binding.textViewRight.setVisibility(View.INVISIBLE);
                    binding.textViewLeft.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Changes the flag and refreshes only the escape label, leaving the rest of the card as bound.
     */
    public void setTextViewEscape(boolean isEscape) {
        setEscape(isEscape);
        initViewEscape();
    }

    private void initViewEscape() {
        if (isEscape) {
            binding.textViewEscape.setVisibility(View.VISIBLE);
            binding.textViewEscape.setText(getResources().getString(R.string.esc_card));
        } else {
            binding.textViewEscape.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isEscape() {
        return isEscape;
    }

    public void setEscape(boolean escape) {
        isEscape = escape;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public CardModel getModel() {
        return model;
    }

}

/*
 * Feeds a ViewPager with one item_card page per CardModel, showing a name, main text, a main image
 * and a background image loaded by Glide, plus up to two price labels. It also implements
 * CardAdapter by keeping a list of the live page views indexed by position. That list is filled in
 * instantiateItem and set back to null in destroyItem, so getCardViewAt returns null for a page
 * that is not currently created. initView binds the text and images, then initCost picks which
 * cost labels to show and how to colour them.
 */
package by.quavovio.freedomorunion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.model.CardModel;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {


    private Context context;
    private List<CardModel> cardModels;
    /**
     * One slot per card, sized in the constructor; a slot holds the page view while it is attached
     * and null otherwise.
     */
    private List<View> mViews;


    public CardPagerAdapter(Context context, List<CardModel> cardModels) {
        this.context = context;
        this.cardModels = cardModels;
        mViews = new ArrayList<>();

        // Pre-fills with nulls so that set(position, ...) in instantiateItem works for every
        // position; the size is fixed to the card count at construction.
        for (int i = 0; i < cardModels.size(); i++) {
            mViews.add(null);
        }
    }


    @Override
    public View getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return cardModels.size();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {

        View view = LayoutInflater.from(collection.getContext()).inflate(R.layout.item_card, collection, false);
        // The page must be added to the container here; the returned view is the key that
        // isViewFromObject compares against.
        collection.addView(view);
        initView(view, cardModels.get(position));
        mViews.set(position, view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
        // Clears the slot so getCardViewAt does not return a removed page.
        mViews.set(position, null);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages use the view itself as their key, so an identity comparison is enough.
        return view == o;
    }

    private void initView(View view, CardModel cardModel) {


        ImageView imgBackground = view.findViewById(R.id.imgBackground);
        ImageView imgBigCard = view.findViewById(R.id.imageBigCard);
        TextView txtTop = view.findViewById(R.id.txtBigCardTop);
        TextView txtMain = view.findViewById(R.id.txtBigCardMain);
        TextView txtRight = view.findViewById(R.id.txtBigCardRight);
        TextView txtLeft = view.findViewById(R.id.txtBigCardLeft);


        txtMain.setText(cardModel.getMain());
        txtTop.setText(cardModel.getName());

        // When getIntrandOld is 196 the big card image is hidden; for any other value it is shown
        // with the star drawable as its background, under the Glide image.
        if (cardModel.getIntrandOld() != 196) {
            imgBigCard.setVisibility(View.VISIBLE);
            imgBigCard.setBackgroundResource(R.drawable.star);
        } else {
            imgBigCard.setVisibility(View.GONE);
        }

        // The load runs even when the image view is hidden.
        Glide.with(context).load(cardModel.getUrlMain()).into(imgBigCard);
        Glide.with(context).load(cardModel.getUrlBackground()).into(imgBackground);

        initCost(txtRight, txtLeft, cardModel);
    }

    /**
     * Picks the labels from which of the three costs are positive. When all three are positive,
     * money goes on the right in grey and the left label is hidden. Otherwise money, when present,
     * goes on the right in green, and the other positive cost goes on the left: units in blue,
     * zavod in red. Without money, units together with zavod puts zavod on the right in red and
     * units on the left in blue. A single cost goes on the right in its own colour, with the left
     * label hidden. For example, money 100, units 0, zavod 5 gives money on the right in green and
     * zavod on the left in red.
     */
    private void initCost(TextView txtRight, TextView txtLeft, CardModel cardModel) {

        if (cardModel.getCost_money() > 0) {
            if (cardModel.getCost_units() > 0) {
                if (cardModel.getCost_zavod() > 0) {
                    // $ | U | Z
                    txtRight.setText(cardModel.getCost_money_str());
                    txtRight.setTextColor(ContextCompat.getColor(context, R.color.grayN));
                    txtRight.setBackgroundResource(R.drawable.strgray);
                    txtLeft.setVisibility(View.GONE);
                } else {
                    // $ | U
                    txtRight.setText(cardModel.getCost_money_str());
                    txtRight.setTextColor(ContextCompat.getColor(context, R.color.greenN));
                    txtRight.setBackgroundResource(R.drawable.strgreen);
                    txtRight.setVisibility(View.VISIBLE);
                    txtLeft.setText(cardModel.getCost_units_str());
                    txtLeft.setTextColor(ContextCompat.getColor(context, R.color.blueN));
                    txtLeft.setBackgroundResource(R.drawable.stlblue);
                    txtLeft.setVisibility(View.VISIBLE);

                }
            } else {
                if (cardModel.getCost_zavod() > 0) {
                    // $ | Z
                    txtRight.setText(cardModel.getCost_money_str());
                    txtRight.setTextColor(ContextCompat.getColor(context, R.color.greenN));
                    txtRight.setBackgroundResource(R.drawable.strgreen);
                    txtRight.setVisibility(View.VISIBLE);

                    txtLeft.setText(cardModel.getCost_zavod_str());
                    txtLeft.setTextColor(ContextCompat.getColor(context, R.color.redN));
                    txtLeft.setBackgroundResource(R.drawable.stlred);
                    txtLeft.setVisibility(View.VISIBLE);
                } else {
                    // $
                    txtRight.setText(cardModel.getCost_money_str());
                    txtRight.setTextColor(ContextCompat.getColor(context, R.color.greenN));
                    txtRight.setBackgroundResource(R.drawable.strgreen);
                    txtLeft.setVisibility(View.GONE);
                }
            }
        } else {
            if (cardModel.getCost_units() > 0) {
                if (cardModel.getCost_zavod() > 0) {
                    // U | Z
                    txtRight.setText(cardModel.getCost_zavod_str());
                    txtRight.setTextColor(ContextCompat.getColor(context, R.color.redN));
                    txtRight.setBackgroundResource(R.drawable.strred);
                    txtRight.setVisibility(View.VISIBLE);
                    txtLeft.setText(cardModel.getCost_units_str());
                    txtLeft.setTextColor(ContextCompat.getColor(context, R.color.blueN));
                    txtLeft.setBackgroundResource(R.drawable.stlblue);
                    txtLeft.setVisibility(View.VISIBLE);
                } else {
                    // U
                    txtRight.setText(cardModel.getCost_units_str());
                    txtRight.setTextColor(ContextCompat.getColor(context, R.color.blueN));
                    txtRight.setBackgroundResource(R.drawable.strblue);

                    txtLeft.setVisibility(View.GONE);
                }
            } else {
                if (cardModel.getCost_zavod() > 0) {
                    // Z
                    txtRight.setText(cardModel.getCost_zavod_str());
                    txtRight.setTextColor(ContextCompat.getColor(context, R.color.redN));
                    txtRight.setBackgroundResource(R.drawable.strred);
                    txtLeft.setVisibility(View.GONE);
                }
            }
        }

    }
}

/*
 * Shows CardModel bonus cards in item_bonus rows, with a background chosen by position, a star
 * behind the icon, and the card's name and main bonus text. A null entry in the list stands for an
 * empty slot and is drawn blank. When built with a ListenerRemove, tapping a card toggles a
 * cancel/remove button block, and remove reports the position to the listener; when built without
 * one, no click listeners are set here.
 */
package by.quavovio.freedomorunion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.model.CardModel;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class BonusAdapter extends BaseAdapter {

    private Context mContext;
    private List<CardModel> mArLiBonusItems;
    private ListenerRemove listenerRemove;

    /**
     * Callback for the remove button; it receives the adapter position of the card to remove.
     */
    public interface ListenerRemove {
        void onClick(int i);
    }

    public BonusAdapter(Context context, List<CardModel> models, ListenerRemove listener) {
        mContext = context;
        mArLiBonusItems = models;
        listenerRemove = listener;
    }

    /**
     * Leaves listenerRemove null, which turns off the tap-to-remove controls in getView.
     */
    public BonusAdapter(Context context, List<CardModel> models) {
        mContext = context;
        mArLiBonusItems = models;
    }

    @Override
    public int getCount() {
        return mArLiBonusItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mArLiBonusItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Swaps the backing list by reference; the caller must refresh the view for the change to
     * show.
     */
    public void setItems(List<CardModel> list) {
        mArLiBonusItems = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_bonus, parent, false);

            ViewHolder holder = new ViewHolder();
            holder.imgIcon = convertView.findViewById(R.id.bonusImage);

            holder.txtTitle = convertView.findViewById(R.id.name);
            holder.txtParam = convertView.findViewById(R.id.param);
            holder.rlMain = convertView.findViewById(R.id.rlMain);
            holder.imgBack = convertView.findViewById(R.id.imgBack);
            holder.blockBtn = convertView.findViewById(R.id.blockBtn);
            holder.btnCancel = convertView.findViewById(R.id.btnCancel);
            holder.btnRemove = convertView.findViewById(R.id.btnRemove);


            convertView.setTag(holder);
        }

        final ViewHolder viewHolder = (ViewHolder) convertView.getTag();


        // Positions map to backgrounds in groups of three: 0 to 2 use backbonmoney, 3 to 5
        // backbontech, 6 to 8 backbonunits; position 4, for example, gets backbontech.
        switch (position) {
            case 0:
            case 1:
            case 2:
                viewHolder.imgBack.setImageResource(R.drawable.backbonmoney);
                break;
            case 3:
            case 4:
            case 5:
                viewHolder.imgBack.setImageResource(R.drawable.backbontech);
                break;
            case 6:
            case 7:
            case 8:
                viewHolder.imgBack.setImageResource(R.drawable.backbonunits);
                break;
        }
        CardModel card = mArLiBonusItems.get(position);

        viewHolder.imgIcon.setBackgroundResource(R.drawable.star);
        // The button block starts hidden on every bind, so a recycled row never shows another
        // card's open buttons.
        viewHolder.blockBtn.setVisibility(View.GONE);


        if (listenerRemove != null) {
            // A tap opens the block only for a non-null card whose getIntrandOld is not -1 and
            // whose block is closed; any other tap closes it, so repeated taps toggle it.
            viewHolder.rlMain.setOnClickListener(v -> {
                if (card != null && card.getIntrandOld() != -1 && viewHolder.blockBtn.getVisibility() != View.VISIBLE) {
                    viewHolder.blockBtn.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.blockBtn.setVisibility(View.GONE);
                }
            });
            viewHolder.btnCancel.setOnClickListener(v -> viewHolder.blockBtn.setVisibility(View.GONE));
            // Closes the block before reporting, and passes the position captured when this row
            // was bound.
            viewHolder.btnRemove.setOnClickListener(v -> {
                viewHolder.blockBtn.setVisibility(View.GONE);
                listenerRemove.onClick(position);
            });
        }
        // An empty slot clears any pending Glide load so an old image cannot land in the reused
        // view, then blanks the icon and both texts.
        if (card == null) {
            Glide.with(mContext).clear(viewHolder.imgIcon);
            viewHolder.imgIcon.setImageResource(R.drawable.background_transparent);
            viewHolder.txtTitle.setText("");
            viewHolder.txtParam.setText("");
        } else {
            Glide.with(mContext).load(card.getUrlMain()).into(viewHolder.imgIcon);
            viewHolder.txtTitle.setText(card.getName());
            viewHolder.txtParam.setText(card.getMainBonus());

        }

        return convertView;
    }

    static class ViewHolder {
        protected ImageView imgIcon;
        protected ImageView imgBack;
        protected TextView txtTitle;
        protected TextView txtParam;
        protected LinearLayout blockBtn;
        protected FloatingActionButton btnCancel, btnRemove;
        protected RelativeLayout rlMain;

    }
}

/*
 * Lists uniforms in a RecyclerView with a buy button on each tile, and reports taps to an
 * OnItemSelected listener by adapter position. onBindViewHolder works out whether the item before
 * this one is still unbought, and setModel uses that with the item's mode to choose the button.
 * Mode 1 hides the button, mode 2 shows a done icon, and mode 0 shows either the add-to-cart icon
 * or a blocked icon.
 */
package by.quavovio.freedomorunion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.model.UniformModel;

import com.bumptech.glide.Glide;

import java.util.List;

public class UniformAdapter extends RecyclerView.Adapter<UniformAdapter.ImageHolder> {

    private List<UniformModel> mModels;
    private final Context mContext;
    /**
     * Called from every item click, so it must be non-null.
     */
    private OnItemSelected listener;

    public UniformAdapter(Context context, List<UniformModel> models, OnItemSelected listener) {
        this.mModels = models;
        this.mContext = context;
        this.listener = listener;
    }

    public class ImageHolder extends RecyclerView.ViewHolder {

        private final ImageView imgIcon;
        private final ImageView btnAdd;
        private boolean mPrevBuy;

        /**
         * The constructor sets the button to visible with the add-to-cart icon; setModel then
         * overrides this on each bind.
         */
        private ImageHolder(View itemView) {
            super(itemView);
            imgIcon = (ImageView) itemView.findViewById(R.id.avatarImageView);
            btnAdd = (ImageView) itemView.findViewById(R.id.btnAdd);
            btnAdd.setVisibility(View.VISIBLE);
            btnAdd.setImageResource(R.drawable.add_shopping);
            itemView.setOnClickListener(v -> {
                // Passes the holder's current adapter position, not the index it was first bound
                // at, so the position stays right after items move.
                listener.onItem(getAdapterPosition());
            });
        }

        public void setModel(UniformModel path, boolean prevBuy) {
            Glide.with(mContext)
                    .load(path.getImage())
                    .into(imgIcon);
            this.mPrevBuy = prevBuy;
            // A mode outside 0, 1 and 2 changes nothing, so the button keeps whatever state the
            // holder last had.
            if (path.getMode() == 1) {
                btnAdd.setVisibility(View.GONE);
            } else if (path.getMode() == 2) {
                btnAdd.setVisibility(View.VISIBLE);
                btnAdd.setImageResource(R.drawable.ic_action_done);
            } else if (path.getMode() == 0) {
                btnAdd.setVisibility(View.VISIBLE);
                // This enforces buying in order. Example: with modes [1, 0, 0], item 1 follows a
                // mode-1 item and shows add-to-cart, while item 2 follows a mode-0 item and shows
                // the blocked icon.
                if (mPrevBuy) {
                    btnAdd.setImageResource(R.drawable.ic_shop_no);
                } else {
                    btnAdd.setImageResource(R.drawable.add_shopping);
                }
            }
        }
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent,
                                          int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_uniform, parent, false);

        // Wrap-content LinearLayout params, so each tile sizes to its own content.
        v.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final ImageHolder adapterHolder = new ImageHolder(v);
        return adapterHolder;
    }

    @Override
    public void onBindViewHolder(ImageHolder viewHolder, final int i) {
        // true when the previous item has not been bought yet
        boolean prevBuy = i != 0 && mModels.get(i - 1).getMode() <= 0;
        viewHolder.setModel(mModels.get(i), prevBuy);
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    //Callback
    public interface OnItemSelected {
        void onItem(int position);
    }

}

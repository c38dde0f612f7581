/*
 * Shows a horizontal strip of battle avatars in a RecyclerView, one image per Battle. Each
 * Battle's URL is resolved inside the app's assets folder and loaded by Glide into the row's image
 * view. The adapter keeps the caller's list by reference, so its count follows that list's size.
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
import by.quavovio.freedomorunion.net.response.load.Battle;

import com.bumptech.glide.Glide;

import java.util.List;

public class GameAvatarAdapter extends RecyclerView.Adapter<GameAvatarAdapter.ImageHolder> {

    /**
     * Not copied, so later changes to the caller's list show up once the adapter is notified.
     */
    private List<Battle> mModels;
    private final Context mContext;

    public GameAvatarAdapter(Context context, List<Battle> models) {
        this.mModels = models;
        this.mContext = context;
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        private final ImageView imgIcon;

        public ImageHolder(View itemView) {
            super(itemView);
            imgIcon = (ImageView) itemView.findViewById(R.id.avatarImageView);
        }

        /**
         * Uses the adapter's context rather than the item view's context to tie the Glide load to
         * a lifecycle.
         */
        public void setModel(String image) {
            Glide.with(mContext)
                    .load(image)
                    .into(imgIcon);
        }
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent,
                                          int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_avatar, parent, false);

        // Replaces the inflated layout params with wrap-content LinearLayout params, so each
        // avatar takes only its own size in the parent.
        v.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final ImageHolder adapterHolder = new ImageHolder(v);
        return adapterHolder;
    }

    @Override
    public void onBindViewHolder(ImageHolder viewHolder, final int i) {
        viewHolder.setModel("file:///android_asset/" + mModels.get(i).getUrl());
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }
}

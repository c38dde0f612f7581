/*
 * Shows a RecyclerView of Officer avatars, one item_avatar image per officer, each loaded by Glide
 * from a file in the app's assets folder named by the officer's getUrl. The holder keeps its
 * ImageView, so binding only starts a new load.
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
import by.quavovio.freedomorunion.net.response.load.Officer;

import com.bumptech.glide.Glide;

import java.util.List;

public class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.ImageHolder> {

    /**
     * Held by reference, so the count and the bindings follow whatever this list contains when
     * RecyclerView asks.
     */
    private List<Officer> mModels;
    private final Context mContext;


    public AvatarAdapter(Context context, List<Officer> models) {
        mModels = models;
        mContext = context;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Инфлейтинг кастомного view (наш кастомный layout иконки)
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_avatar, parent, false);

        // Overrides the inflated params so each avatar wraps its content.
        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageHolder imgHolder = new ImageHolder(v);
        return imgHolder;
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        holder.setModel("file:///android_asset/" + mModels.get(position).getUrl());
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }


    public class ImageHolder extends RecyclerView.ViewHolder {
        private final ImageView imgIcon;

        public ImageHolder(View itemView) {
            super(itemView);
            imgIcon = (ImageView) itemView.findViewById(R.id.avatarImageView);
        }

        public void setModel(String url) {
            Glide.with(mContext).load(url).into(imgIcon);
        }
    }

}

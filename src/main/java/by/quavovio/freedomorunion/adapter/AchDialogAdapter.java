/*
 * Binds AchDialogItem entries to item_achiv_dialog rows in a RecyclerView: each row shows a name,
 * a rank, a count prefixed with x, and an image loaded by Glide from the app's assets folder.
 * onCreateViewHolder inflates the row and builds an ImageHolder that looks up its views once, and
 * onBindViewHolder hands the item at that position to the holder's setModel. The item count is the
 * list size, so the list must not be null.
 */
package by.quavovio.freedomorunion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.model.AchDialogItem;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AchDialogAdapter extends RecyclerView.Adapter<AchDialogAdapter.ImageHolder> {

    private List<AchDialogItem> objects = new ArrayList<>();
    private final Context mContext;

    public AchDialogAdapter(@NonNull Context context, List<AchDialogItem> objects) {
        this.objects = objects;
        this.mContext = context;
    }

    public void setObjects(List<AchDialogItem> objects) {
        this.objects = objects;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Инфлейтинг кастомного view (наш кастомный layout иконки)
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_achiv_dialog, parent, false);

        // Replaces the inflated layout params so the row wraps its content in both directions.
        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageHolder imgHolder = new ImageHolder(v);
        return imgHolder;
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        holder.setModel(objects.get(position));
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        protected ImageView imgAvatar;
        protected TextView txtName;
        protected TextView txtCount, txtRang;

        public ImageHolder(View itemView) {
            super(itemView);
            imgAvatar = itemView.findViewById(R.id.imgAvatar);
            txtName = itemView.findViewById(R.id.txtTitle);
            txtCount = itemView.findViewById(R.id.txtCount);
            txtRang = itemView.findViewById(R.id.txtRang);
        }

        public void setModel(AchDialogItem achievementItem) {

            txtName.setText(achievementItem.getName());
            txtRang.setText(achievementItem.getRang());
            Glide.with(mContext).load("file:///android_asset/" + achievementItem.getImage()).into(imgAvatar);
            txtCount.setText("x" + achievementItem.getCount());

            // An empty rank hides the rank text entirely; getRang must not be null here.
            txtRang.setVisibility(achievementItem.getRang().isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

}

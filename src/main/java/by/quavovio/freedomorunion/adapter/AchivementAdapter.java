/*
 * Renders AchievementItem entries as item_achiv rows in a RecyclerView, with a name, main text and
 * an asset image loaded by Glide. Each item works in one of two modes chosen by isRang: without
 * ranks it shows a single count, with ranks it shows a level block of four counts. Counts of zero
 * are shown by fading the matching view to half opacity rather than hiding it. Holders look up all
 * their views once, when created, and setModel binds an item to them.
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
import by.quavovio.freedomorunion.model.AchievementItem;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AchivementAdapter extends RecyclerView.Adapter<AchivementAdapter.ImageHolder> {

    private List<AchievementItem> objects = new ArrayList<>();
    private final Context mContext;

    public AchivementAdapter(@NonNull Context context, List<AchievementItem> objects) {
        this.objects = objects;
        this.mContext = context;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Инфлейтинг кастомного view (наш кастомный layout иконки)
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_achiv, parent, false);

        // Makes the row wrap its content in both directions instead of using the inflated params.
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
        protected TextView txtCount, txtContent, txtCount1, txtCount2, txtCount3, txtCount4;
        protected LinearLayout llLevel, llMain, llLevel1, llLevel2, llLevel3, llLevel4;

        public ImageHolder(View itemView) {
            super(itemView);
            imgAvatar = itemView.findViewById(R.id.imgAvatar);
            txtName = itemView.findViewById(R.id.txtName);
            txtCount = itemView.findViewById(R.id.txtCount);
            txtContent = itemView.findViewById(R.id.txtContent);
            llLevel = itemView.findViewById(R.id.llLevel);
            txtCount1 = itemView.findViewById(R.id.txtCount1);
            txtCount2 = itemView.findViewById(R.id.txtCount2);
            txtCount3 = itemView.findViewById(R.id.txtCount3);
            txtCount4 = itemView.findViewById(R.id.txtCount4);
            llMain = itemView.findViewById(R.id.llMain);
            llLevel1 = itemView.findViewById(R.id.llLevel1);
            llLevel2 = itemView.findViewById(R.id.llLevel2);
            llLevel3 = itemView.findViewById(R.id.llLevel3);
            llLevel4 = itemView.findViewById(R.id.llLevel4);
        }

        public void setModel(AchievementItem achievementItem) {
            txtName.setText(achievementItem.getName());
            txtContent.setText(achievementItem.getMain());
            Glide.with(mContext).load("file:///android_asset/" + achievementItem.getImage()).into(imgAvatar);
            txtCount.setText("x" + achievementItem.getCount1());
            // Single-count mode: the x-count label is shown only when the item has no ranks.
            txtCount.setVisibility(achievementItem.isRang()?View.GONE:View.VISIBLE);

            // Without ranks the whole row fades to 0.5 when getCount1 is 0; ranked items start at
            // full opacity here and may be faded below.
            llMain.setAlpha((!achievementItem.isRang() && achievementItem.getCount1() == 0) ?0.5f: 1.0f);
            llLevel.setVisibility(achievementItem.isRang()?View.VISIBLE:View.GONE);
            // Items without ranks stop here, since their level block is hidden.
            if(!achievementItem.isRang()) return;

            txtCount1.setText("x" + achievementItem.getCount1());
            txtCount2.setText("x" + achievementItem.getCount2());
            txtCount3.setText("x" + achievementItem.getCount3());
            txtCount4.setText("x" + achievementItem.getCount4());

            // When all four level counts are 0, the item is drawn like an unearned single-count
            // item: the row fades and the level block is hidden. Otherwise each level fades on its
            // own; counts 2, 0, 1, 0 leave levels 1 and 3 at full opacity and fade levels 2 and 4.
            if(isFullInvisible(achievementItem)){
                llMain.setAlpha(0.5f);
                llLevel.setVisibility(View.GONE);
            } else {
                llLevel1.setAlpha((achievementItem.getCount1() == 0) ?0.5f: 1.0f);
                llLevel2.setAlpha((achievementItem.getCount2() == 0) ?0.5f: 1.0f);
                llLevel3.setAlpha((achievementItem.getCount3() == 0) ?0.5f: 1.0f);
                llLevel4.setAlpha((achievementItem.getCount4() == 0) ?0.5f: 1.0f);
            }



        }
    }

    /**
     * True only when each of the four level counts is zero.
     */
    private boolean isFullInvisible(AchievementItem achievementItem) {
        return (achievementItem.getCount1() == 0
                && achievementItem.getCount2() == 0
                && achievementItem.getCount3() == 0
                && achievementItem.getCount4() == 0);
    }
}

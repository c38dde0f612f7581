/*
 * Lists ListItem entries in item_fraction rows, each with a text and an image. Selected entries
 * get red text and a red circular image border; all others get white. getLayout and updateBorder
 * are protected, so a subclass can override the row layout and the border styling while reusing
 * the same binding.
 */
package by.quavovio.freedomorunion.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.model.ListItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FractionAdapter extends ArrayAdapter<ListItem> {

    private final Context context;
    private final List<ListItem> list;

    public FractionAdapter(@NonNull Context context, List<ListItem> objects) {
        super(context, R.layout.item_fraction, objects);
        this.context = context;
        this.list = objects;
    }

    protected int getLayout() {
        return R.layout.item_fraction;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            // Casts the context to Activity to get its inflater, so the adapter must be built with
            // an Activity context.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(getLayout(), null);
            holder = new ViewHolder();
            holder.name = view.findViewById(R.id.text1);
            holder.image = view.findViewById(R.id.icon);
            view.setTag(holder);
        }
        holder = (ViewHolder) view.getTag();
        holder.name.setText(list.get(position).getText());
        int imageId = list.get(position).getImage();
        // An image id of 0 means no image; a transparent colour resource is shown instead, so a
        // recycled row drops its old picture.
        holder.image.setImageResource(imageId == 0 ? android.R.color.transparent : imageId);
        holder.name.setTextColor(ContextCompat.getColor(context,
                list.get(position).isSelected() ? R.color.redN : R.color.white));
        updateBorder(holder, position);
        return view;
    }

    /**
     * Casts the image view to CircleImageView, so the layout's icon view must be of that type.
     */
    protected void updateBorder(ViewHolder holder, int position) {
        ((CircleImageView) holder.image)
                .setBorderColor(ContextCompat.getColor(context,
                        list.get(position).isSelected() ? R.color.redN : R.color.white));
    }

    static class ViewHolder {
        protected ImageView image;
        protected TextView name;
    }
}

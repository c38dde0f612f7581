/*
 * A FractionAdapter variant that inflates the image item layout and overrides the border hook so
 * the holder is never changed by fraction.
 */
package by.quavovio.freedomorunion.adapter;

import android.content.Context;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.model.ListItem;

import java.util.List;

public class ImageAdapter extends FractionAdapter {

    public ImageAdapter(Context context, List<ListItem> objects) {
        super(context, objects);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_image;
    }

    /**
     * Its empty body leaves the holder unchanged whatever the fraction value is.
     */
    @Override
    protected void updateBorder(ViewHolder holder, int fraction) {

    }

}

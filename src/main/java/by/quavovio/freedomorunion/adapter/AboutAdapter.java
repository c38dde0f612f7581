/*
 * Shows a list of Banner items, one inflated item_banner row each, with the banner's name as text
 * and its avatar image loaded by Glide from getAvatarUrl. Rows are recycled through a ViewHolder
 * kept in each view's tag, so the views are looked up by id only when a row is first inflated.
 */
package by.quavovio.freedomorunion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.net.response.load.Banner;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AboutAdapter extends ArrayAdapter<Banner> {

    /**
     * Rows are read from this list by position in getView; the constructor replaces the empty
     * default with the list it is given.
     */
    private List<Banner> objects = new ArrayList<>();

    public AboutAdapter(Context context, List<Banner> objects) {
        super(context, R.layout.item_banner, objects);
        setObjects(objects);
    }

    public void setObjects(List<Banner> objects) {
        this.objects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_banner, parent, false);

            viewHolder = new AboutAdapter.ViewHolder();
            viewHolder.imgBack = convertView.findViewById(R.id.imgBack);
            viewHolder.txtName = convertView.findViewById(R.id.txtName);
            convertView.setTag(viewHolder);
        }

        // Read back on every call, so new and recycled rows go through the same binding below.
        viewHolder = (AboutAdapter.ViewHolder) convertView.getTag();
        Banner banner = objects.get(position);
        viewHolder.txtName.setText(banner.getName());
        Glide.with(getContext()).load(banner.getAvatarUrl()).into(viewHolder.imgBack);

        return convertView;
    }


    static class ViewHolder {
        protected ImageView imgBack;
        protected TextView txtName;
    }
}

/*
 * Shows armory items as rows, each with a name over a background drawable inside a colored
 * container. Rows are read from the adapter's own list field, which setObjects can replace, while
 * the row count comes from the list passed to ArrayAdapter. The ViewHolder in the row tag avoids
 * repeated findViewById calls.
 */
package by.quavovio.freedomorunion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.model.ArmoryItem;

import java.util.ArrayList;
import java.util.List;

public class MainArmoryAdapter extends ArrayAdapter<ArmoryItem> {

    /**
     * getView reads rows from this field, not from ArrayAdapter's copy of the items.
     */
    private List<ArmoryItem> objects = new ArrayList<>();

    public MainArmoryAdapter(Context context, List<ArmoryItem> objects) {
        super(context, R.layout.item_main_armory, objects);
        setObjects(objects);
    }

    public void setObjects(List<ArmoryItem> objects) {
        this.objects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_main_armory, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.txtName = (TextView) convertView.findViewById(R.id.txtName);
            viewHolder.rlBack = (RelativeLayout) convertView.findViewById(R.id.rlBack);
            convertView.setTag(viewHolder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Reads from the field list by position, so that list must hold at least as many items as
        // the adapter reports.
        ArmoryItem u = objects.get(position);
        holder.txtName.setText(u.getName());
        // getUrl is used as a drawable resource id here, not as a text URL.
        holder.txtName.setBackgroundResource(u.getUrl());
        // getColor must return a color resource id; ContextCompat resolves it to a color value.
        holder.rlBack.setBackgroundColor(ContextCompat.getColor(getContext(), u.getColor()));
        return convertView;
    }


    static class ViewHolder {
        protected TextView txtName;
        protected RelativeLayout rlBack;

    }

}

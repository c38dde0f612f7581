/*
 * Fills each row of a game list from a Game, reusing inflated rows through a ViewHolder stored in
 * the row's tag. getView inflates and caches the child views only when no recycled row is given,
 * then always rebinds every field, so no value from a previous game survives recycling. The name
 * carries a lock icon when the game has a password, the fraction icon and avatar border follow the
 * game's fields, and Glide fills or clears the avatar.
 */
package by.quavovio.freedomorunion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.net.response.games.Game;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * The game list is handed straight to ArrayAdapter, so getItem and the row count come from it.
 */
public class GameAdapter extends ArrayAdapter<Game> {

    public GameAdapter(Context context, List<Game> objects) {
        super(context, R.layout.item_game, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The holder is built only on first inflation; after that, setTag lets recycled rows skip
        // every findViewById call.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_game, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.llMain = (LinearLayout) convertView.findViewById(R.id.llMain);
            viewHolder.imgIcon = (CircleImageView) convertView.findViewById(R.id.avatarImageView);
            viewHolder.imgFraction = (ImageView) convertView.findViewById(R.id.imgFraction);
            viewHolder.txName = (TextView) convertView.findViewById(R.id.txName);
            viewHolder.txTotal = (TextView) convertView.findViewById(R.id.txTotal);
            viewHolder.txtGame = (TextView) convertView.findViewById(R.id.txtGame);
            viewHolder.txtGameWin = (TextView) convertView.findViewById(R.id.txtGameWin);
            convertView.setTag(viewHolder);
        }

        // Expects the game's password, parent id, child id and avatar URL to be non-null strings,
        // since each is checked with isEmpty.
        Game u = getItem(position);
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.txName.setText(u.getName());
        // The icon goes in the right-hand slot. An empty password passes 0, which removes any icon
        // left over from a recycled row.
        holder.txName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                u.getPassword().isEmpty() ? 0
                        : R.drawable.ic_action_password, 0);
        holder.txtGame.setText(String.valueOf(u.getGameOnly()));
        holder.txtGameWin.setText(String.valueOf(u.getGameWin()));
        holder.txTotal.setText(String.valueOf(u.getTotal()));
        // Only fraction 1 gets the s-fraction icon; any other value, such as 0 or 2, shows the
        // n-fraction icon.
        holder.imgFraction.setImageResource(u.getFraction() == 1
                ? R.drawable.ic_s_fraction
                : R.drawable.n_fraction);
        // The border is blue-gray only when both the parent and child ids are filled; if either is
        // empty it is red.
        holder.imgIcon.setBorderColor(ContextCompat.getColor(getContext(), !u.getIdParent().isEmpty()
                && !u.getIdChild().isEmpty() ? R.color.blue_gray_500 : R.color.redN));
        if (!u.getAvatarUrl().isEmpty()) {
            Glide.with(getContext()).load(u.getAvatarUrl()).into(holder.imgIcon);
        } else {
            // Clearing the Glide request and the drawable stops a recycled row from showing the
            // previous game's avatar or receiving its late load.
            Glide.with(getContext()).clear(holder.imgIcon);
            holder.imgIcon.setImageDrawable(null);
        }
        return convertView;
    }


    /**
     * Holds the views found at inflation. llMain is stored but never read here.
     */
    static class ViewHolder {
        protected LinearLayout llMain;
        CircleImageView imgIcon;
        ImageView imgFraction;
        TextView txName;
        protected TextView txTotal;
        TextView txtGame;
        TextView txtGameWin;

    }

}

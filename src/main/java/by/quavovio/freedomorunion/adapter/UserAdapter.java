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
import by.quavovio.freedomorunion.net.response.user.UserItem;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Fills each row of a user list from a UserItem, such as a ranking table, using a ViewHolder
 * cached in the row's tag. Each bind writes the rank, name, total, wins and games played, an
 * online or offline dot, the fraction icon, the avatar loaded by Glide, and a border color chosen
 * by fraction.
 */
public class UserAdapter extends ArrayAdapter<UserItem> {

    /**
     * The user list goes straight to ArrayAdapter, which supplies getItem and the count.
     */
    public UserAdapter(Context context, List<UserItem> objects) {
        super(context, R.layout.item_user, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflation and view lookup happen only for new rows; recycled rows keep their holder in
        // the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_user, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.llMain = (LinearLayout) convertView.findViewById(R.id.llMain);
            viewHolder.imgIcon = (CircleImageView) convertView.findViewById(R.id.avatarImageView);
            viewHolder.imgFraction = (ImageView) convertView.findViewById(R.id.imgFraction);
            viewHolder.txNumber = (TextView) convertView.findViewById(R.id.txNumber);
            viewHolder.txName = (TextView) convertView.findViewById(R.id.txName);
            viewHolder.txTotal = (TextView) convertView.findViewById(R.id.txTotal);
            viewHolder.txtGame = (TextView) convertView.findViewById(R.id.txtGame);
            viewHolder.txtGameWin = (TextView) convertView.findViewById(R.id.txtGameWin);
            convertView.setTag(viewHolder);
        }

        UserItem u = getItem(position);
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // getPosition is a value carried by the user item, not the row index.
        holder.txNumber.setText(String.valueOf(u.getPosition()));
        holder.txName.setText(u.getName());
        holder.txTotal.setText(String.valueOf(u.getTotal()));
        holder.txtGameWin.setText(String.valueOf(u.getGameWin()));
        holder.txtGame.setText(String.valueOf(u.getGameOnly()));
        // The dot goes in the left-hand slot and is green or gray by online state, so every bind
        // replaces it.
        holder.txName.setCompoundDrawablesWithIntrinsicBounds(u.isOnline() ? R.drawable.circle_online
                : R.drawable.circle_online_gray, 0, 0, 0);
        // Fraction 1 gets the s-fraction icon; every other value gets the n-fraction icon.
        holder.imgFraction.setImageResource(u.getFraction() == 1
                ? R.drawable.ic_s_fraction
                : R.drawable.n_fraction);
        // Loaded on each bind with no empty-URL branch, unlike the game list.
        Glide.with(getContext()).load(u.getAvatarUrl())
                .into(holder.imgIcon);
        // Fraction 1 gets a red border; any other fraction gets blue-gray.
        holder.imgIcon.setBorderColor(ContextCompat.getColor(getContext(), u.getFraction()
                == 1 ? R.color.redN
                : R.color.blue_gray_500));

        return convertView;
    }


    /**
     * Holds the views found once at inflation. llMain is stored but never read in getView.
     */
    static class ViewHolder {
        protected LinearLayout llMain;
        CircleImageView imgIcon;
        ImageView imgFraction;
        TextView txName;
        TextView txNumber;
        protected TextView txTotal;

        TextView txtGame;
        TextView txtGameWin;

    }

}

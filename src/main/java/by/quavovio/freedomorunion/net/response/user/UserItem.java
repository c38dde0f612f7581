package by.quavovio.freedomorunion.net.response.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A row of the leaderboard from getUsers: the public part of a user with its place and total.
 */
public class UserItem extends UserBase {
    @SerializedName("position")
    @Expose
    private Integer position;
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("online")
    @Expose
    private boolean online;

    public Integer getPosition() {
        return position;
    }

    public Integer getTotal() {
        return total;
    }

    public boolean isOnline() {
        return online;
    }
}

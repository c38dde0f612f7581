package by.quavovio.freedomorunion.net.response.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A row of the leaderboard from getUsers.
 */
public class UserItem {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("avatar_url")
    @Expose
    private String avatarUrl;
    @SerializedName("position")
    @Expose
    private Integer position;
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("game_win")
    @Expose
    private Integer gameWin;
    @SerializedName("game_only")
    @Expose
    private Integer gameOnly;
    @SerializedName("online")
    @Expose
    private boolean online;
    @SerializedName("fraction")
    @Expose
    private Integer fraction;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Integer getPosition() {
        return position;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getGameWin() {
        return gameWin;
    }

    public Integer getGameOnly() {
        return gameOnly;
    }

    public boolean isOnline() {
        return online;
    }

    public Integer getFraction() {
        return fraction;
    }
}

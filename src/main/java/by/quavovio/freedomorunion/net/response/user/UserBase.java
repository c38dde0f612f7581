/*
 * A read-only Gson model whose fields are filled only by deserialization and exposed through
 * getters; subclasses inherit these keys. All five numeric fields are boxed Integers, so each is
 * null when its key is missing.
 */
package by.quavovio.freedomorunion.net.response.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Public part of a user, under the same keys as UserFull. User adds the private fields, UserItem
 * the leaderboard's.
 */
public class UserBase {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("avatar_url")
    @Expose
    private String avatarUrl;
    @SerializedName("fraction")
    @Expose
    private Integer fraction;
    /**
     * Each counter is stored exactly as sent. Nothing here derives one counter from another or
     * checks that gameOnly matches gameWin plus gameLose.
     */
    @SerializedName("game_only")
    @Expose
    private Integer gameOnly;
    @SerializedName("game_win")
    @Expose
    private Integer gameWin;
    @SerializedName("game_lose")
    @Expose
    private Integer gameLose;
    @SerializedName("game_lose_win")
    @Expose
    private Integer gameLoseWin;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Integer getFraction() {
        return fraction;
    }

    public Integer getGameOnly() {
        return gameOnly;
    }

    public Integer getGameWin() {
        return gameWin;
    }

    public Integer getGameLose() {
        return gameLose;
    }

    public Integer getGameLoseWin() {
        return gameLoseWin;
    }
}

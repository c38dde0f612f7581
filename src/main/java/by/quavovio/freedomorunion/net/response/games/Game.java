/*
 * A read-only Gson model filled only by deserialization. Its counters are boxed Integers, so a key
 * missing from the JSON leaves them null, and unboxing that null throws.
 */
package by.quavovio.freedomorunion.net.response.games;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A game in the lobby list. The string keys come as "" when empty: callers call isEmpty and equals
 * on them.
 */
public class Game {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("id_parent")
    private String idParent;
    @Expose
    @SerializedName("id_child")
    private String idChild;
    @Expose
    @SerializedName("avatar_url")
    private String avatarUrl;
    /**
     * fraction, gameOnly, gameWin and total may be null. Compare them with equals or check them
     * for null before using them as int.
     */
    @Expose
    @SerializedName("fraction")
    private Integer fraction;
    @Expose
    @SerializedName("game_only")
    private Integer gameOnly;
    @Expose
    @SerializedName("game_win")
    private Integer gameWin;
    @Expose
    @SerializedName("total")
    private Integer total;

    /**
     * Plain getters that return whatever Gson stored, with no defaults substituted.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getIdParent() {
        return idParent;
    }

    public String getIdChild() {
        return idChild;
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

    public Integer getTotal() {
        return total;
    }
}

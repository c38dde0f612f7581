package by.quavovio.freedomorunion.net.response.load;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Gson model and store entity for a banner of the About screen. The server's id is a String here.
 */
@Entity
public class Banner {

    /**
     * The local store id, 0 until put. Not read from JSON.
     */
    @Id
    long id;
    @Expose
    @SerializedName("_id")
    private String serverId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("avatar_url")
    private String avatarUrl;
    @Expose
    @SerializedName("page")
    private String page;

    public String getServerId() {
        return serverId;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getPage() {
        return page;
    }
}

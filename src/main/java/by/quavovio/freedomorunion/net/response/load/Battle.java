package by.quavovio.freedomorunion.net.response.load;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Gson model and store entity for a game avatar picture. url is a path inside the app's assets.
 */
@Entity
public class Battle {

    /**
     * The local store id, 0 until put. Not read from JSON.
     */
    @Id
    long id;
    @Expose
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}

package by.quavovio.freedomorunion.net.response.load;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Gson model and store entity for a user avatar: a path inside the app's assets and its name in
 * both languages.
 */
@Entity
public class Officer {

    /**
     * The local store id, 0 until put. Not read from JSON.
     */
    @Id
    long id;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("name_rus")
    private String nameRu;
    @Expose
    @SerializedName("name_eng")
    private String nameEn;

    public String getUrl() {
        return url;
    }

    public String getNameRu() {
        return nameRu;
    }

    public String getNameEn() {
        return nameEn;
    }
}

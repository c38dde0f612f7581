package by.quavovio.freedomorunion.net.response.load;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Gson model and store entity for the version of one reference data section. serverId names the
 * section (SplashPresenter's ids 1 to 7).
 */
@Entity
public class Version {

    /**
     * The local store id, 0 until put. Not read from JSON.
     */
    @Id
    long id;
    @Expose
    @SerializedName("_id")
    private Long serverId;
    @Expose
    @SerializedName("version")
    private Long version;

    public Long getServerId() {
        return serverId;
    }

    public Long getVersion() {
        return version;
    }
}

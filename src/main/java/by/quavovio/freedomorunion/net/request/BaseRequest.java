/*
 * Base for request bodies. On construction it copies the current auth value from Settings into the
 * "uuid" JSON key.
 */
package by.quavovio.freedomorunion.net.request;

import by.quavovio.freedomorunion.util.Settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseRequest {

    @SerializedName("uuid")
    @Expose
    private String uuid = Settings.getInstance().getAuth();

    /**
     * @return Auth UUID
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * @param uuid Auth UUID
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}

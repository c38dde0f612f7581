/*
 * Each field pairs a setter, used to build the body, with a getter, used to read the same object
 * back after the call. Only these three exposed fields are sent, together with whatever
 * BaseRequest adds.
 */
package by.quavovio.freedomorunion.net.request.user;

import by.quavovio.freedomorunion.net.request.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of updateUser. The listener reads it back to store the new values in Settings.
 */
public class UpdateUserRequest extends BaseRequest {
    /**
     * Always sent as an int, 0 if unset. name and avatar_url are dropped from the JSON when null,
     * and their getters then return null to whoever reads the object back.
     */
    @Expose
    @SerializedName("fraction")
    private int fraction;
    @Expose
    @SerializedName("avatar_url")
    private String avatar_url;
    @Expose
    @SerializedName("name")
    private String name;

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

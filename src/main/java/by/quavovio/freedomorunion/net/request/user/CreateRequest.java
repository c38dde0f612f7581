/*
 * A write-only Gson body filled through its setters. It does not extend BaseRequest, so only these
 * five exposed fields can reach the JSON.
 */
package by.quavovio.freedomorunion.net.request.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of create and createSocial. Like TokenRequest it carries no uuid: the user has none yet.
 */
public class CreateRequest {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("avatar_url")
    private String avatar_url;
    /**
     * A primitive int, so it is always sent, as 0 if setFraction was never called. The string
     * fields are omitted from the JSON while they are null.
     */
    @Expose
    @SerializedName("fraction")
    private int fraction;
    @Expose
    @SerializedName("token")
    private String token;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

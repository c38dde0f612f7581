/*
 * Request body carrying the device's two push or auth tokens, serialized by Gson as "token" and
 * "tokenGcm".
 */
package by.quavovio.freedomorunion.net.request.user;

import by.quavovio.freedomorunion.util.Settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenRequest {

    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("tokenGcm")
    private String tokenGcm;

    /**
     * Both values are copied from the Settings singleton once, at construction, so later changes
     * to Settings are not reflected in an existing instance. Call the setters to override them
     * before sending.
     */
    public TokenRequest() {
        token = Settings.getInstance().getFbToken();
        tokenGcm = Settings.getInstance().getGcmToken();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenGcm() {
        return tokenGcm;
    }

    public void setTokenGcm(String tokenGcm) {
        this.tokenGcm = tokenGcm;
    }
}

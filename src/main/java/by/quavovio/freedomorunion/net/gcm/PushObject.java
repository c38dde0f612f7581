package by.quavovio.freedomorunion.net.gcm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Push payload read from the message's "data" entry: its type, the text to show and the turn data.
 */
public class PushObject {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("body")
    @Expose
    private Data body;

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public Data getBody() {
        return body;
    }
}

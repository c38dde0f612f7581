/*
 * Generic envelope for image replies, with code, message and version beside a data payload of type
 * T. Because of type erasure, Gson can build T only when the caller parses with a full
 * parameterized Type such as a TypeToken; with the raw class, data comes back as a generic map.
 */
package by.quavovio.freedomorunion.net.response.image;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageResponse<T> {
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("data")
    @Expose
    private T data;
    @SerializedName("version")
    @Expose
    private long version;
    @SerializedName("message")
    @Expose
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getVersion() {
        return version;
    }

    public T getData() {
        return data;
    }
}

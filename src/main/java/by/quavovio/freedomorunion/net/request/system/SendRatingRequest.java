/*
 * A write-only Gson body. content stays null and is omitted when unset. rating is a primitive int,
 * so it is always sent, as 0 if setRating was never called.
 */
package by.quavovio.freedomorunion.net.request.system;

import by.quavovio.freedomorunion.net.request.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of sendRaiting: the stars given and the user's text.
 */
public class SendRatingRequest extends BaseRequest {
    @Expose
    @SerializedName("rating")
    private int rating;
    @Expose
    @SerializedName("content")
    private String content;

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

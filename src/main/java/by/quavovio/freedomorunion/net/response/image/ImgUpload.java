/*
 * Reply body for an image upload that holds only the "link" string, which Gson fills; there is no
 * setter.
 */
package by.quavovio.freedomorunion.net.response.image;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImgUpload {
    @SerializedName("link")
    @Expose
    private String link;

    public String getLink() {
        return link;
    }
}

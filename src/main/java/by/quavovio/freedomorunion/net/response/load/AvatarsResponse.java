/*
 * A read-only Gson model. Either list is null when its key is missing from the reply, and
 * iterating a null list throws.
 */
package by.quavovio.freedomorunion.net.response.load;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of load/getAvatars: game avatars (battles) and user avatars (officers).
 */
public class AvatarsResponse {
    @Expose
    @SerializedName("battles")
    private List<Battle> battles;
    @Expose
    @SerializedName("officers")
    private List<Officer> officers;

    public List<Battle> getBattles() {
        return battles;
    }

    public List<Officer> getOfficers() {
        return officers;
    }
}

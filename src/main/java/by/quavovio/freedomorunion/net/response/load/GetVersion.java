package by.quavovio.freedomorunion.net.response.load;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of load/getVersion: one Version per reference data section.
 */
public class GetVersion {
    @Expose
    @SerializedName("version")
    private List<Version> version;

    public List<Version> getVersion() {
        return version;
    }
}

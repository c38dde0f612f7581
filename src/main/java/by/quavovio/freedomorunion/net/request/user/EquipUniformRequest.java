package by.quavovio.freedomorunion.net.request.user;

import by.quavovio.freedomorunion.net.request.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of equipUniform and buyUniform: the uniform id and its slot type (0..3).
 */
public class EquipUniformRequest extends BaseRequest {
    @Expose
    @SerializedName("id_uniform")
    private int idUniform;
    @Expose
    @SerializedName("type")
    private int type;

    public void setIdUniform(int idUniform) {
        this.idUniform = idUniform;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Gson model of one slot change, where type picks the slot and uniform gives the new item id;
 * UserFull.updateEquipment maps type 0 to hat, 1 to second gun, 2 to uniform and 3 to gun.
 */
package by.quavovio.freedomorunion.net.response.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UniformUpdate {
    @SerializedName("uniform")
    @Expose
    private int uniformId;
    @SerializedName("type")
    @Expose
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUniformId() {
        return uniformId;
    }

    public void setUniformId(int uniformId) {
        this.uniformId = uniformId;
    }
}

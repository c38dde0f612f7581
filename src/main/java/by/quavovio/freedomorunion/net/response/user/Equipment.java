/*
 * Gson model of an equipment reply: the bought uniform ids, a cost, a pending slot change in
 * UniformUpdate and the equipped set in UniformEq. The int setter writes through to the nested
 * UniformEq and needs it to be non-null, while the List setter replaces the bought ids.
 */
package by.quavovio.freedomorunion.net.response.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Equipment {

    @SerializedName("uniform_buy")
    @Expose
    private List<Integer> uniform = new ArrayList<>();
    @SerializedName("cost")
    @Expose
    private int cost;
    @SerializedName("uniform_update")
    @Expose
    private UniformUpdate uniformUpdate;
    @SerializedName("uniform_eq")
    @Expose
    private UniformEq uniformEq;

    public UniformUpdate getUniformUpdate() {
        return uniformUpdate;
    }

    public void setUniformUpdate(UniformUpdate uniformUpdate) {
        this.uniformUpdate = uniformUpdate;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public List<Integer> getUniform() {
        return uniform;
    }

    public void setUniform(int uniformId){
        uniformEq.setUniform(uniformId);
    }

    public void setUniform(List<Integer> uniform) {
        this.uniform = uniform;
    }
    public UniformEq getUniformEq(){
        return uniformEq;
    }
}

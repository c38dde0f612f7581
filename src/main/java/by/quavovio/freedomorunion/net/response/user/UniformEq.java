/*
 * Gson model of the item ids equipped in four slots: hat, uniform, gun and a second gun. The
 * primitive ints stay 0 for any key missing from the JSON.
 */
package by.quavovio.freedomorunion.net.response.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UniformEq {
    @SerializedName("hat")
    @Expose
    private int hat;
    @SerializedName("uniform")
    @Expose
    private int uniform;

    @SerializedName("gun")
    @Expose
    private int gun;

    /**
     * Gson reads this from either riffle or gunSecond, whichever appears, and writes it back under
     * riffle.
     */
    @SerializedName(value = "riffle", alternate = "gunSecond")
    @Expose
    private int gunSecond;


    public int getHat() {
        return hat;
    }

    public void setHat(int hat) {
        this.hat = hat;
    }

    public int getUniform() {
        return uniform;
    }

    public void setUniform(int uniform) {
        this.uniform = uniform;
    }

    public int getGun() {
        return gun;
    }

    public void setGun(int gun) {
        this.gun = gun;
    }

    public int getGunSecond() {
        return gunSecond;
    }

    public void setGunSecond(int gunSecond) {
        this.gunSecond = gunSecond;
    }
}

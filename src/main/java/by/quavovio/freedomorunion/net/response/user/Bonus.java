/*
 * Gson model of a bonus block with three BonusItem entries read from the JSON keys first, second
 * and third; each getter returns null when its key is absent.
 */
package by.quavovio.freedomorunion.net.response.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bonus {
    @SerializedName("first")
    @Expose
    private BonusItem first;
    @SerializedName("second")
    @Expose
    private BonusItem second;
    @SerializedName("third")
    @Expose
    private BonusItem third;

    public BonusItem getFirst() {
        return first;
    }

    public BonusItem getSecond() {
        return second;
    }

    public BonusItem getThird() {
        return third;
    }
}

/*
 * A read-only Gson model. Its fields are set only by deserialization, and getters expose them.
 */
package by.quavovio.freedomorunion.net.response.games;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One side's corrected stocks, sent with code 700, under the same keys as Child.
 */
public class CorrectItem {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("money")
    private int money;
    /**
     * The key is spelled "techo" in the JSON. If the SerializedName changed, this field would
     * silently stay 0.
     */
    @Expose
    @SerializedName("techo")
    private int techo;
    @Expose
    @SerializedName("units")
    private int units;

    public String getId() {
        return id;
    }

    public int getMoney() {
        return money;
    }

    public int getTecho() {
        return techo;
    }

    public int getUnits() {
        return units;
    }
}

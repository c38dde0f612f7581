/*
 * Wraps a reply that lists turns as Turn objects, together with achievements, atlas values and a
 * turn count. Only turnCount has a setter. turns and atlas are reachable only through their
 * getters, which return the live lists.
 */
package by.quavovio.freedomorunion.net.response.games;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TurnsEnemyResponse {

    @SerializedName("achievements")
    @Expose
    private Achievement achievements;
    /**
     * Empty by default, so a reply without a "turns" key yields an empty list, not null.
     */
    @SerializedName("turns")
    @Expose
    private List<Turn> turns = new ArrayList<>();
    @SerializedName("atlas")
    @Expose
    private List<Integer> atlas = new ArrayList<>();
    @SerializedName("turn_count")
    @Expose
    private int turnCount;

    public int getTurnCount() {
        return turnCount;
    }

    public void setTurnCount(int turnCount) {
        this.turnCount = turnCount;
    }

    public Achievement getAchievements() {
        return achievements;
    }

    public List<Turn> getTurns() {
        return turns;
    }

    public List<Integer> getAtlas() {
        return atlas;
    }
}

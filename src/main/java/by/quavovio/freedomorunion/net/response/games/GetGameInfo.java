/*
 * Gson target for a game snapshot: game info, a turn list, an int list under "atlas", a timestamp
 * and a turn counter.
 */
package by.quavovio.freedomorunion.net.response.games;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetGameInfo {

    @Expose
    @SerializedName("game")
    private GameInfo game;
    /**
     * Both lists start empty, so a response that leaves out "turns" or "atlas" still gives an
     * empty list instead of null.
     */
    @Expose
    @SerializedName("turns")
    private List<Turn> turns = new ArrayList<Turn>();
    @Expose
    @SerializedName("atlas")
    private List<Integer> atlas = new ArrayList<Integer>();
    /**
     * The key is spelled "lats_time" and maps to a boxed Long. When the key is absent it stays
     * null, so unboxing it would throw.
     */
    @Expose
    @SerializedName("lats_time")
    private Long latsTime;
    /**
     * turnCount is a primitive int, so it defaults to 0 when absent.
     */
    @Expose
    @SerializedName("turn_count")
    private int turnCount;

    public int getTurnCount() {
        return turnCount;
    }

    public void setTurnCount(int turnCount) {
        this.turnCount = turnCount;
    }

    public Long getLatsTime() {
        return latsTime;
    }

    public void setLatsTime(Long latsTime) {
        this.latsTime = latsTime;
    }

    public GameInfo getGame() {
        return game;
    }

    public void setGame(GameInfo game) {
        this.game = game;
    }

    public List<Turn> getTurns() {
        return turns;
    }

    public void setTurns(List<Turn> turns) {
        this.turns = turns;
    }

    public List<Integer> getAtlas() {
        return atlas;
    }

    public void setAtlas(List<Integer> atlas) {
        this.atlas = atlas;
    }
}

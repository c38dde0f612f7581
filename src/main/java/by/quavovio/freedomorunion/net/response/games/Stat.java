/*
 * Gson target for a player's game counters under the keys "game_only", "game_win", "game_lose" and
 * "game_lose_win". All four are boxed Integers, so any key missing from the JSON leaves its field
 * null. Assigning a getter's result to an int would then throw a NullPointerException.
 */
package by.quavovio.freedomorunion.net.response.games;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Stat {

    /**
     * The four counters are stored independently. Nothing in this class checks that they add up or
     * relate to each other.
     */
    @SerializedName("game_only")
    @Expose
    private Integer gameOnly;
    @SerializedName("game_win")
    @Expose
    private Integer gameWin;
    @SerializedName("game_lose")
    @Expose
    private Integer gameLose;
    @SerializedName("game_lose_win")
    @Expose
    private Integer gameLoseWin;

    public Integer getGameOnly() {
        return gameOnly;
    }

    public void setGameOnly(Integer gameOnly) {
        this.gameOnly = gameOnly;
    }

    public Integer getGameWin() {
        return gameWin;
    }

    public void setGameWin(Integer gameWin) {
        this.gameWin = gameWin;
    }

    public Integer getGameLose() {
        return gameLose;
    }

    public void setGameLose(Integer gameLose) {
        this.gameLose = gameLose;
    }

    public Integer getGameLoseWin() {
        return gameLoseWin;
    }

    public void setGameLoseWin(Integer gameLoseWin) {
        this.gameLoseWin = gameLoseWin;
    }
}

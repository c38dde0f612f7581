/*
 * Extends the enemy-turns response with the games, success, progress and stat fields of a push
 * payload, which Gson fills from their JSON keys.
 */
package by.quavovio.freedomorunion.net.gcm;

import by.quavovio.freedomorunion.net.response.games.Stat;
import by.quavovio.freedomorunion.net.response.games.Turn;
import by.quavovio.freedomorunion.net.response.games.TurnsEnemyResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TurnData extends TurnsEnemyResponse {

    @Expose
    @SerializedName("games")
    private String games;

    @Expose
    @SerializedName("success")
    private int success;

    @Expose
    @SerializedName("progress")
    private int progress;

    @Expose
    @SerializedName("stat")
    private Stat stat;


    public String getGames() {
        return games;
    }

    /**
     * Returns the game id of the first turn, or null when the turn list is empty. The list itself
     * must not be null, or this throws.
     */
    public String getGameId(){
        return (getTurns().isEmpty())?null: ((Turn) getTurns().get(0)).getIdGame();
    }

    public int getSuccess() {
        return success;
    }

    public int getProgress() {
        return progress;
    }

    public Stat getStat() {
        return stat;
    }

    public void setStat(Stat stat) {
        this.stat = stat;
    }
}

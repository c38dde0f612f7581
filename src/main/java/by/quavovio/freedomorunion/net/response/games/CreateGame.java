/*
 * Gson target holding only the created game's id, read from the key "id_game".
 */
package by.quavovio.freedomorunion.net.response.games;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateGame {
    @Expose
    @SerializedName("id_game")
    private String idGame;

    /**
     * The accessor names use GameId while the field and key use idGame and "id_game".
     */
    public String getGameId() {
        return idGame;
    }

    public void setGameId(String idGame) {
        this.idGame = idGame;
    }

}

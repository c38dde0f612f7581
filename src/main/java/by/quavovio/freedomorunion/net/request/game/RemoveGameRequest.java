/*
 * Request body identifying a game, with a bot flag and a progress value. The game ID defaults to
 * the one in Settings but can be replaced.
 */
package by.quavovio.freedomorunion.net.request.game;

import by.quavovio.freedomorunion.net.request.BaseRequest;
import by.quavovio.freedomorunion.util.Settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveGameRequest extends BaseRequest {

    @SerializedName("id_game")
    @Expose
    private String idGame;

    /**
     * Serialized as "isBot", while RemoveBonusRequest uses "player_bot" for its bot flag.
     */
    @SerializedName("isBot")
    @Expose
    private int isBot;

    @SerializedName("progress")
    @Expose
    private int progress;

    public RemoveGameRequest() {
        // Uses the game ID current at construction. Call setIdGame afterwards to target a
        // different game.
        setIdGame(Settings.getInstance().getGameId());
    }

    public String getIdGame() {
        return idGame;
    }

    public void setIdGame(String idGame) {
        this.idGame = idGame;
    }

    public int getIsBot() {
        return isBot;
    }

    public void setIsBot(int isBot) {
        this.isBot = isBot;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}

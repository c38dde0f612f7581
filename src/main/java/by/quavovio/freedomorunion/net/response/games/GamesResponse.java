package by.quavovio.freedomorunion.net.response.games;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of open games, plus the user's own game (null when there is none).
 */
public class GamesResponse {
    @Expose
    @SerializedName("game")
    private Game game;
    @Expose
    @SerializedName("games")
    private List<Game> games;

    public Game getGame() {
        return game;
    }

    public List<Game> getGames() {
        return games;
    }
}

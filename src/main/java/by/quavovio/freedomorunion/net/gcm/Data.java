/*
 * Maps a JSON object whose data key holds a TurnData, and exposes that object's values through
 * delegating getters.
 */
package by.quavovio.freedomorunion.net.gcm;

import by.quavovio.freedomorunion.net.response.games.Achievement;
import by.quavovio.freedomorunion.net.response.games.Stat;
import by.quavovio.freedomorunion.net.response.games.Turn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Every getter except getData dereferences this field, so a payload with no data key makes
     * them throw NullPointerException.
     */
    @SerializedName("data")
    @Expose
    private TurnData data;

    public Stat getStat() {
        return data.getStat();
    }

    public TurnData getData() {
        return data;
    }

    public List<Turn> getTurns() {
        return data.getTurns();
    }

    public Achievement getAchievements() {
        return data.getAchievements();
    }

    public List<Integer> getAtlas() {
        return data.getAtlas();
    }

    public int getSuccess() {
        return data.getSuccess();
    }

    public int getProgress() {
        return data.getProgress();
    }

    public String getGames() {
        return data.getGames();
    }
}

package by.quavovio.freedomorunion.net.response.games;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Both players' state and the tower height that wins, under GetGameInfo's "game" key.
 */
public class GameInfo {
    @Expose
    @SerializedName("parent")
    private Parent parent;
    @Expose
    @SerializedName("child")
    private Child child;
    @Expose
    @SerializedName("tower_max")
    private int towerMax;

    public Parent getParent() {
        return parent;
    }

    public Child getChild() {
        return child;
    }

    public int getTowerMax() {
        return towerMax;
    }
}

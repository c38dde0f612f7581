/*
 * Adds an "escape" value to RemoveBonusRequest, whose implicit constructor still fills in the uuid
 * and the game ID from Settings.
 */
package by.quavovio.freedomorunion.net.request.game;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TurnCardRequest extends RemoveBonusRequest {

    @SerializedName("escape")
    @Expose
    private int escape;

    public TurnCardRequest() {

    }

    public int getEscape() {
        return escape;
    }

    public void setEscape(int escape) {
        this.escape = escape;
    }
}

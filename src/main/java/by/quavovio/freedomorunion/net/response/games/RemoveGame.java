/*
 * Gson target for the response after a game is removed, carrying updated statistics, progress and
 * achievement levels. Each of the three fields is null when its key is missing.
 */
package by.quavovio.freedomorunion.net.response.games;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveGame {

    @SerializedName("stat")
    @Expose
    private Stat stat;
    /**
     * progress is a boxed Integer, so a missing key leaves it null rather than 0.
     */
    @SerializedName("progress")
    @Expose
    private Integer progress;
    @SerializedName("achievements")
    @Expose
    private Achievement achievements;

    public Achievement getAchievements() {
        return achievements;
    }

    public void setAchievements(Achievement achievements) {
        this.achievements = achievements;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public Stat getStat() {
        return stat;
    }

    public void setStat(Stat stat) {
        this.stat = stat;
    }

}

/*
 * Gson target for the response after a bonus is removed: updated achievement levels, a turn
 * counter, a time value and a progress value.
 */
package by.quavovio.freedomorunion.net.response.games;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveBonus {

    @SerializedName("achievements")
    @Expose
    private Achievement achievements;
    /**
     * turnCount is a primitive int and reads as 0 if absent.
     */
    @Expose
    @SerializedName("turn_count")
    private int turnCount;
    /**
     * time and progress are boxed and stay null when absent. Callers must check them for null
     * before unboxing.
     */
    @SerializedName("time")
    @Expose
    private Long time;
    @SerializedName("progress")
    @Expose
    private Integer progress;

    public Achievement getAchievements() {
        return achievements;
    }

    public void setAchievements(Achievement achievements) {
        this.achievements = achievements;
    }

    public int getTurnCount() {
        return turnCount;
    }

    public void setTurnCount(int turnCount) {
        this.turnCount = turnCount;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }
}

/*
 * Gson target for the achievement block returned by the bonus and game-removal responses, holding
 * four level counters and eight flag-like values. Every field is an int, so a key missing from the
 * JSON leaves its field at 0. Gson only honours the @Expose markers when it is built to exclude
 * unmarked fields.
 */
package by.quavovio.freedomorunion.net.response.games;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Achievement {

    /**
     * Level counters are plain ints rather than tier flags. A value of 3 here is one number, not
     * three separate entries as in Achievements.
     */
    @SerializedName("levelMcClellan")
    @Expose
    private int levelMcClellan;
    @SerializedName("levelGrant")
    @Expose
    private int levelGrant;
    @SerializedName("levelBuilder")
    @Expose
    private int levelBuilder;
    @SerializedName("levelCollector")
    @Expose
    private int levelCollector;
    /**
     * Although named like booleans, these are ints. The JSON must send numbers such as 0 or 1,
     * because a JSON true or false cannot be read into an int field.
     */
    @SerializedName("isStoneWall")
    @Expose
    private int isStoneWall;
    @SerializedName("isAppomattox")
    @Expose
    private int isAppomattox;
    @SerializedName("isTurtle")
    @Expose
    private int isTurtle;
    @SerializedName("isMenacingLook")
    @Expose
    private int isMenacingLook;
    @SerializedName("isPatient")
    @Expose
    private int isPatient;
    @SerializedName("isBully")
    @Expose
    private int isBully;
    @SerializedName("isDavid")
    @Expose
    private int isDavid;
    @SerializedName("isMedusa")
    @Expose
    private int isMedusa;

    /**
     * The getters and setters below only copy the field. Their order does not follow the field
     * declarations, but each pair still matches its own field.
     */
    public int getIsStoneWall() {
        return isStoneWall;
    }

    public void setIsStoneWall(int isStoneWall) {
        this.isStoneWall = isStoneWall;
    }

    public int getIsAppomattox() {
        return isAppomattox;
    }

    public void setIsAppomattox(int isAppomattox) {
        this.isAppomattox = isAppomattox;
    }

    public int getIsTurtle() {
        return isTurtle;
    }

    public void setIsTurtle(int isTurtle) {
        this.isTurtle = isTurtle;
    }

    public int getIsMenacingLook() {
        return isMenacingLook;
    }

    public void setIsMenacingLook(int isMenacingLook) {
        this.isMenacingLook = isMenacingLook;
    }

    public int getIsPatient() {
        return isPatient;
    }

    public void setIsPatient(int isPatient) {
        this.isPatient = isPatient;
    }

    public int getIsMedusa() {
        return isMedusa;
    }

    public void setIsMedusa(int isMedusa) {
        this.isMedusa = isMedusa;
    }

    public int getIsDavid() {
        return isDavid;
    }

    public void setIsDavid(int isDavid) {
        this.isDavid = isDavid;
    }

    public int getIsBully() {
        return isBully;
    }

    public void setIsBully(int isBully) {
        this.isBully = isBully;
    }

    public int getLevelBuilder() {
        return levelBuilder;
    }

    public void setLevelBuilder(int levelBuilder) {
        this.levelBuilder = levelBuilder;
    }

    public int getLevelCollector() {
        return levelCollector;
    }

    public void setLevelCollector(int levelCollector) {
        this.levelCollector = levelCollector;
    }

    public int getLevelMcClellan() {
        return levelMcClellan;
    }

    public void setLevelMcClellan(int levelMcClellan) {
        this.levelMcClellan = levelMcClellan;
    }

    public int getLevelGrant() {
        return levelGrant;
    }

    public void setLevelGrant(int levelGrant) {
        this.levelGrant = levelGrant;
    }
}

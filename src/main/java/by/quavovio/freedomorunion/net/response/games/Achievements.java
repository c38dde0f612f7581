/*
 * Gson target for the full achievement table, with four numbered tiers for each of four series
 * plus eight single achievements, all held as ints. getFullCount turns the whole table into one
 * display string. Because every field is a primitive int, any key absent from the JSON leaves its
 * field at 0, and that field then adds nothing to the total.
 */
package by.quavovio.freedomorunion.net.response.games;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Achievements {

    /**
     * The tiers 1 to 4 of each series are independent fields. Nothing here forces a higher tier to
     * imply a lower one, so each tier is counted on its own.
     */
    @SerializedName("isMcClellan1")
    @Expose
    private int isMcClellan1;
    @SerializedName("isMcClellan2")
    @Expose
    private int isMcClellan2;
    @SerializedName("isMcClellan3")
    @Expose
    private int isMcClellan3;
    @SerializedName("isMcClellan4")
    @Expose
    private int isMcClellan4;
    /**
     * This has the same four-tier layout as the McClellan series, and its keys follow the same
     * "is" plus series plus digit pattern.
     */
    @SerializedName("isGrant1")
    @Expose
    private int isGrant1;
    @SerializedName("isGrant2")
    @Expose
    private int isGrant2;
    @SerializedName("isGrant3")
    @Expose
    private int isGrant3;
    @SerializedName("isGrant4")
    @Expose
    private int isGrant4;
    /**
     * These are stored separately from Achievement.levelBuilder, which is a single level number.
     * Here each tier is its own value.
     */
    @SerializedName("isBuilder1")
    @Expose
    private int isBuilder1;
    @SerializedName("isBuilder2")
    @Expose
    private int isBuilder2;
    @SerializedName("isBuilder3")
    @Expose
    private int isBuilder3;
    @SerializedName("isBuilder4")
    @Expose
    private int isBuilder4;
    /**
     * The collector tiers are summed by getFullCount exactly like the other three series.
     */
    @SerializedName("isCollector1")
    @Expose
    private int isCollector1;
    @SerializedName("isCollector2")
    @Expose
    private int isCollector2;
    @SerializedName("isCollector3")
    @Expose
    private int isCollector3;
    @SerializedName("isCollector4")
    @Expose
    private int isCollector4;
    /**
     * The eight single achievements share their key names with the flags in Achievement, so the
     * same JSON field names feed both classes.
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
     * Adds all 24 int fields with int arithmetic and returns the decimal text of the sum. For
     * example, with isStoneWall=1, isGrant1=1, isGrant2=1 and every other field 0, the result is
     * "3". If a field holds 2 instead of 1, it counts twice. All-zero input gives "0". The sum
     * would wrap negative only if the values together passed Integer.MAX_VALUE.
     */
    public String getFullCount() {
        return String.valueOf(isStoneWall + isAppomattox + isTurtle + isMenacingLook + isPatient + isMcClellan4 + isMcClellan3 + isMcClellan2 + isMcClellan1 + isGrant4 + isGrant3 + isGrant2
                + isGrant1 + isBully + isMedusa + isDavid + isCollector4 + isCollector3 + isCollector2 + isCollector1 + isBuilder4 + isBuilder3 + isBuilder2 + isBuilder1);
    }

    /**
     * The remaining members are plain accessors. None of them validate or normalise values, and
     * getFullCount reads the fields directly, not through these methods.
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

    public int getIsBuilder1() {
        return isBuilder1;
    }

    public void setIsBuilder1(int isBuilder1) {
        this.isBuilder1 = isBuilder1;
    }

    public int getIsBuilder2() {
        return isBuilder2;
    }

    public void setIsBuilder2(int isBuilder2) {
        this.isBuilder2 = isBuilder2;
    }

    public int getIsBuilder3() {
        return isBuilder3;
    }

    public void setIsBuilder3(int isBuilder3) {
        this.isBuilder3 = isBuilder3;
    }

    public int getIsBuilder4() {
        return isBuilder4;
    }

    public void setIsBuilder4(int isBuilder4) {
        this.isBuilder4 = isBuilder4;
    }

    public int getIsCollector1() {
        return isCollector1;
    }

    public void setIsCollector1(int isCollector1) {
        this.isCollector1 = isCollector1;
    }

    public int getIsCollector2() {
        return isCollector2;
    }

    public void setIsCollector2(int isCollector2) {
        this.isCollector2 = isCollector2;
    }

    public int getIsCollector3() {
        return isCollector3;
    }

    public void setIsCollector3(int isCollector3) {
        this.isCollector3 = isCollector3;
    }

    public int getIsCollector4() {
        return isCollector4;
    }

    public void setIsCollector4(int isCollector4) {
        this.isCollector4 = isCollector4;
    }

    public int getIsMcClellan1() {
        return isMcClellan1;
    }

    public void setIsMcClellan1(int isMcClellan1) {
        this.isMcClellan1 = isMcClellan1;
    }

    public int getIsMcClellan2() {
        return isMcClellan2;
    }

    public void setIsMcClellan2(int isMcClellan2) {
        this.isMcClellan2 = isMcClellan2;
    }

    public int getIsMcClellan3() {
        return isMcClellan3;
    }

    public void setIsMcClellan3(int isMcClellan3) {
        this.isMcClellan3 = isMcClellan3;
    }

    public int getIsMcClellan4() {
        return isMcClellan4;
    }

    public void setIsMcClellan4(int isMcClellan4) {
        this.isMcClellan4 = isMcClellan4;
    }

    public int getIsGrant1() {
        return isGrant1;
    }

    public void setIsGrant1(int isGrant1) {
        this.isGrant1 = isGrant1;
    }

    public int getIsGrant2() {
        return isGrant2;
    }

    public void setIsGrant2(int isGrant2) {
        this.isGrant2 = isGrant2;
    }

    public int getIsGrant3() {
        return isGrant3;
    }

    public void setIsGrant3(int isGrant3) {
        this.isGrant3 = isGrant3;
    }

    public int getIsGrant4() {
        return isGrant4;
    }

    public void setIsGrant4(int isGrant4) {
        this.isGrant4 = isGrant4;
    }
}

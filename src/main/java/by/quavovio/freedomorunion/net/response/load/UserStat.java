/*
 * Holds one player's statistics: a name, a server id, eight game counters and twenty-four
 * is-prefixed int fields, each with a plain getter and setter. The counters and is-fields are
 * primitive ints exposed as Integer, so every read boxes and every write unboxes. Only id carries
 * @Expose. A Gson instance built to require that annotation therefore reads and writes id alone,
 * while a default Gson maps every field by its Java name.
 */
package by.quavovio.freedomorunion.net.response.load;

import com.google.gson.annotations.Expose;

public class UserStat {

    /**
     * This is the local key. As a primitive long, it is 0 on a new object.
     */
    @Expose
    long id;

    /**
     * name and serverId are the only reference fields, so they are the only ones that can be null.
     * A new object has both set to null and every int set to 0.
     */
    private String name;
    /**
     * This serverId is a String, unlike the Integer serverId in Uniform.
     */
    private String serverId;

    /**
     * The four counters and their Net counterparts are separate fields. Nothing here derives
     * gameWinLose from gameWin and gameLose, or links a Net counter to its plain one.
     */
    private int gameOnly;
    private int gameWin;
    private int gameLose;
    private int gameWinLose;

    private int gameOnlyNet;
    private int gameWinNet;
    private int gameLoseNet;
    private int gameWinLoseNet;

    /**
     * Each is-prefixed field is an int, not a boolean, so any int value is accepted and stored as
     * given.
     */
    private int isStoneWall;
    private int isAppomattox;
    private int isTurtle;
    private int isMenacingLook;
    private int isPatient;
    private int isMedusa;
    private int isDavid;
    private int isBully;

    /**
     * Tiers 1 to 4 of each group are independent fields. No setter checks or updates another tier.
     */
    private int isBuilder1;
    private int isBuilder2;
    private int isBuilder3;
    private int isBuilder4;

    private int isCollector1;
    private int isCollector2;
    private int isCollector3;
    private int isCollector4;

    private int isMcClellan1;
    private int isMcClellan2;
    private int isMcClellan3;
    private int isMcClellan4;

    private int isGrant1;
    private int isGrant2;
    private int isGrant3;
    private int isGrant4;

    /**
     * Boxes the primitive id, so this never returns null.
     */
    public Long getId() {
        return id;
    }

    /**
     * Unboxes into the primitive field, so passing null throws NullPointerException.
     */
    public void setId(Long id) { this.id = id; }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    /**
     * Autoboxes the int. Two reads of the same value above 127 may return different Integer
     * objects, so compare results with equals or as unboxed values, not with ==.
     */
    public Integer getGameOnly() {
        return gameOnly;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException instead of clearing the
     * count. The same holds for every Integer setter below.
     */
    public void setGameOnly(Integer gameOnly) {
        this.gameOnly = gameOnly;
    }

    public Integer getGameWin() {
        return gameWin;
    }

    public void setGameWin(Integer gameWin) {
        this.gameWin = gameWin;
    }

    public Integer getGameLose() {
        return gameLose;
    }

    public void setGameLose(Integer gameLose) {
        this.gameLose = gameLose;
    }

    public Integer getGameWinLose() {
        return gameWinLose;
    }

    public void setGameWinLose(Integer gameWinLose) {
        this.gameWinLose = gameWinLose;
    }

    public Integer getGameOnlyNet() {
        return gameOnlyNet;
    }

    public void setGameOnlyNet(Integer gameOnlyNet) {
        this.gameOnlyNet = gameOnlyNet;
    }

    public Integer getGameWinNet() {
        return gameWinNet;
    }

    public void setGameWinNet(Integer gameWinNet) {
        this.gameWinNet = gameWinNet;
    }

    public Integer getGameLoseNet() {
        return gameLoseNet;
    }

    public void setGameLoseNet(Integer gameLoseNet) {
        this.gameLoseNet = gameLoseNet;
    }

    public Integer getGameWinLoseNet() {
        return gameWinLoseNet;
    }

    public void setGameWinLoseNet(Integer gameWinLoseNet) {
        this.gameWinLoseNet = gameWinLoseNet;
    }

    /**
     * Returns the int boxed, so a field that was never set reads as 0, never as null.
     */
    public Integer getIsStoneWall() {
        return isStoneWall;
    }

    public void setIsStoneWall(Integer isStoneWall) {
        this.isStoneWall = isStoneWall;
    }

    public Integer getIsAppomattox() {
        return isAppomattox;
    }

    public void setIsAppomattox(Integer isAppomattox) {
        this.isAppomattox = isAppomattox;
    }

    public Integer getIsTurtle() {
        return isTurtle;
    }

    public void setIsTurtle(Integer isTurtle) {
        this.isTurtle = isTurtle;
    }

    public Integer getIsMenacingLook() {
        return isMenacingLook;
    }

    public void setIsMenacingLook(Integer isMenacingLook) {
        this.isMenacingLook = isMenacingLook;
    }

    public Integer getIsPatient() {
        return isPatient;
    }

    public void setIsPatient(Integer isPatient) {
        this.isPatient = isPatient;
    }

    public Integer getIsMedusa() {
        return isMedusa;
    }

    public void setIsMedusa(Integer isMedusa) {
        this.isMedusa = isMedusa;
    }

    public Integer getIsDavid() {
        return isDavid;
    }

    public void setIsDavid(Integer isDavid) {
        this.isDavid = isDavid;
    }

    public Integer getIsBully() {
        return isBully;
    }

    public void setIsBully(Integer isBully) {
        this.isBully = isBully;
    }

    public Integer getIsBuilder1() {
        return isBuilder1;
    }

    /**
     * Writes tier 1 only; the setters for tiers 2 to 4 each write only their own field.
     */
    public void setIsBuilder1(Integer isBuilder1) {
        this.isBuilder1 = isBuilder1;
    }

    public Integer getIsBuilder2() {
        return isBuilder2;
    }

    public void setIsBuilder2(Integer isBuilder2) {
        this.isBuilder2 = isBuilder2;
    }

    public Integer getIsBuilder3() {
        return isBuilder3;
    }

    public void setIsBuilder3(Integer isBuilder3) {
        this.isBuilder3 = isBuilder3;
    }

    public Integer getIsBuilder4() {
        return isBuilder4;
    }

    public void setIsBuilder4(Integer isBuilder4) {
        this.isBuilder4 = isBuilder4;
    }

    public Integer getIsCollector1() {
        return isCollector1;
    }

    public void setIsCollector1(Integer isCollector1) {
        this.isCollector1 = isCollector1;
    }

    public Integer getIsCollector2() {
        return isCollector2;
    }

    public void setIsCollector2(Integer isCollector2) {
        this.isCollector2 = isCollector2;
    }

    public Integer getIsCollector3() {
        return isCollector3;
    }

    public void setIsCollector3(Integer isCollector3) {
        this.isCollector3 = isCollector3;
    }

    public Integer getIsCollector4() {
        return isCollector4;
    }

    public void setIsCollector4(Integer isCollector4) {
        this.isCollector4 = isCollector4;
    }

    /**
     * Like the other tiered getters, this returns 0 until a setter stores a value.
     */
    public Integer getIsMcClellan1() {
        return isMcClellan1;
    }

    public void setIsMcClellan1(Integer isMcClellan1) {
        this.isMcClellan1 = isMcClellan1;
    }

    public Integer getIsMcClellan2() {
        return isMcClellan2;
    }

    public void setIsMcClellan2(Integer isMcClellan2) {
        this.isMcClellan2 = isMcClellan2;
    }

    public Integer getIsMcClellan3() {
        return isMcClellan3;
    }

    public void setIsMcClellan3(Integer isMcClellan3) {
        this.isMcClellan3 = isMcClellan3;
    }

    public Integer getIsMcClellan4() {
        return isMcClellan4;
    }

    public void setIsMcClellan4(Integer isMcClellan4) {
        this.isMcClellan4 = isMcClellan4;
    }

    public Integer getIsGrant1() {
        return isGrant1;
    }

    public void setIsGrant1(Integer isGrant1) {
        this.isGrant1 = isGrant1;
    }

    public Integer getIsGrant2() {
        return isGrant2;
    }

    public void setIsGrant2(Integer isGrant2) {
        this.isGrant2 = isGrant2;
    }

    public Integer getIsGrant3() {
        return isGrant3;
    }

    public void setIsGrant3(Integer isGrant3) {
        this.isGrant3 = isGrant3;
    }

    public Integer getIsGrant4() {
        return isGrant4;
    }

    /**
     * This is the last of the Grant tier setters. Like all the others, it stores the value without
     * a range check, so negative or large values are kept as given.
     */
    public void setIsGrant4(Integer isGrant4) {
        this.isGrant4 = isGrant4;
    }
}

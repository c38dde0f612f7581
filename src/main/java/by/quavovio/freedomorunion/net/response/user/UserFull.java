/*
 * Gson model of a full player profile: identity, faction, bought uniform ids, equipped items,
 * ranking, game counters, coins and achievements. Equipped items live in the nested UniformEq, and
 * the per-slot getters and setters all delegate to it, so they need uniformEq to be non-null.
 * updateEquipment and isEquipment share one slot code, 0 hat, 1 second gun, 2 uniform and 3 gun,
 * which is the type carried by UniformUpdate.
 */
package by.quavovio.freedomorunion.net.response.user;

import by.quavovio.freedomorunion.model.UniformModel;
import by.quavovio.freedomorunion.net.response.games.Achievements;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserFull {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("avatar_url")
    @Expose
    private String avatarUrl;
    @SerializedName("fraction")
    @Expose
    private Integer fraction;

    @SerializedName("uniform_buy")
    @Expose
    private List<Integer> uniform = new ArrayList<Integer>();

    @SerializedName("uniform_eq")
    @Expose
    private UniformEq uniformEq;

    @SerializedName("position")
    @Expose
    private Integer position;

    public void setPosition(Integer position) {
        this.position = position;
    }

    @SerializedName("game_only")
    @Expose
    private Integer gameOnly;

    @SerializedName("game_win")
    @Expose
    private Integer gameWin;

    @SerializedName("game_lose")
    @Expose
    private Integer gameLose;

    @SerializedName("game_lose_win")
    @Expose
    private Integer gameLoseWin;

    @SerializedName("total")
    @Expose
    private Integer total;

    @SerializedName("coins")
    @Expose
    private Integer coins;

    @SerializedName("achievements")
    @Expose
    private Achievements achievements;

    public String getUuid() {
        return uuid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Integer getFraction() {
        return fraction;
    }

    public void setFraction(Integer fraction) {
        this.fraction = fraction;
    }

    public Integer getGameOnly() {
        return gameOnly;
    }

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

    public Integer getGameLoseWin() {
        return gameLoseWin;
    }

    public void setGameLoseWin(Integer gameLoseWin) {
        this.gameLoseWin = gameLoseWin;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getCoins() {
        return coins;
    }

    public void setCoins(Integer coins) {
        this.coins = coins;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this profile.
     */
    public List<Integer> getUniform() {
        return uniform;
    }

    /**
     * Sets the equipped uniform slot, not the bought list; the List overload below replaces the
     * bought ids instead.
     */
    public void setUniform(int uniformId) {
        uniformEq.setUniform(uniformId);
    }
    public void setUniform(List<Integer> uniform) {
        this.uniform = uniform;
    }

    public UniformEq getUniformEq() {
        return uniformEq;
    }

    public void setUniformEq(UniformEq uniformEq) {
        this.uniformEq = uniformEq;
    }


    /**
     * Applies one slot change by its type code; for example type 2 with uniform id 7 sets
     * uniformEq.uniform to 7. Type codes outside 0 to 3 match no case and change nothing.
     */
    public void updateEquipment(UniformUpdate uniformUpdate){
        switch (uniformUpdate.getType()){
            case 1:
                setGunSecond(uniformUpdate.getUniformId());
                break;
            case 2:
                setUniform(uniformUpdate.getUniformId());
                break;
            case 3:
                setGun(uniformUpdate.getUniformId());
                break;
            case 0:
                setHat(uniformUpdate.getUniformId());
                break;
        }
    }

    /**
     * Each of these four getters reads one slot straight from uniformEq and needs it to be
     * non-null.
     */
    public int getHatId(){
        return uniformEq.getHat();
    }

    public int getUniformId(){
        return uniformEq.getUniform();
    }

    public int getGunId(){
        return uniformEq.getGun();
    }

    public int getGunSecondId(){
       return uniformEq.getGunSecond();
    }

    /**
     * Each of these setters writes one slot in uniformEq as given, with no range check.
     */
    public void setHat(int id){
        uniformEq.setHat(id);
    }

    public void setGun(int id){
        uniformEq.setGun(id);
    }

    public void setGunSecond(int id){
        uniformEq.setGunSecond(id);
    }

    public Integer getPosition() {
        return position;
    }

    public Achievements getAchievements() {
        return achievements;
    }

    public void setAchievements(Achievements achievements) {
        this.achievements = achievements;
    }

    /**
     * Tells whether the given model is equipped in slot typeUniform, using the same codes as
     * updateEquipment, by comparing that slot's id with uniformModel.getFraction_id(). Example:
     * typeUniform 3 with gun 5 and getFraction_id() 5 gives true. A null model, a null UniformEq
     * or an unknown slot code gives false.
     */
    public boolean isEquipment(UniformModel uniformModel, int typeUniform){
        if(uniformModel == null || getUniformEq() == null){
            return false;
        }
        switch (typeUniform){
            case 0:
                return getUniformEq().getHat() == uniformModel.getFraction_id().intValue();
            case 1:
                return getUniformEq().getGunSecond() == uniformModel.getFraction_id().intValue();
            case 2:
                return getUniformEq().getUniform() == uniformModel.getFraction_id().intValue();
            case 3:
                return getUniformEq().getGun() == uniformModel.getFraction_id().intValue();
            default:
                return false;
        }

    }
}

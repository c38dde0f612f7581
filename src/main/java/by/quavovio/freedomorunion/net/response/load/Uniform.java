/*
 * Holds one uniform record as Gson reads it from JSON. Its id field is the local store key and is
 * kept apart from the server's _id. Every other value is a boxed Integer or a String, so a key
 * missing from the JSON leaves its field null, and UniformCursor writes only the fields that are
 * non-null.
 */
package by.quavovio.freedomorunion.net.response.load;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Uniform {
    @Expose
    long id;

    @SerializedName("money")
    @Expose
    private Integer money;
    @SerializedName("tower")
    @Expose
    private Integer tower;
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("units")
    @Expose
    private Integer units;
    @SerializedName("zavod")
    @Expose
    private Integer zavod;
    @SerializedName("_id")
    @Expose
    private Integer serverId;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("name_eng")
    @Expose
    private String nameEng;
    @SerializedName("name_rus")
    @Expose
    private String nameRus;
    @SerializedName("cost")
    @Expose
    private Integer cost;
    @SerializedName("row")
    @Expose
    private Integer row;
    @SerializedName("row_enemy")
    @Expose
    private Integer rowEnemy;
    /**
     * fraction_id and fraction come from two separate JSON keys and are kept independently.
     * Nothing here ties one to the other.
     */
    @SerializedName("fraction_id")
    @Expose
    private Integer fractionId;
    @SerializedName("fraction")
    @Expose
    private Integer fraction;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNameEng() {
        return nameEng;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    public String getNameRus() {
        return nameRus;
    }

    public void setNameRus(String nameRus) {
        this.nameRus = nameRus;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getZavod() {
        return zavod;
    }

    public void setZavod(Integer zavod) {
        this.zavod = zavod;
    }

    public Integer getUnits() {
        return units;
    }

    public void setUnits(Integer units) {
        this.units = units;
    }

    public Integer getMoney() {
        return money;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public Integer getTower() {
        return tower;
    }

    public void setTower(Integer tower) {
        this.tower = tower;
    }

    public Integer getRow() {
        return row;
    }

    public void setRow(Integer row) {
        this.row = row;
    }

    public Integer getRowEnemy() {
        return rowEnemy;
    }

    public void setRowEnemy(Integer rowEnemy) {
        this.rowEnemy = rowEnemy;
    }

    public Integer getCost() {
        return cost;
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }

    public Integer getFractionId() {
        return fractionId;
    }

    public void setFractionId(Integer fractionId) {
        this.fractionId = fractionId;
    }

    public Integer getFraction() {
        return fraction;
    }

    public void setFraction(Integer fraction) {
        this.fraction = fraction;
    }

    public Integer getServerId() {
        return serverId;
    }

    /**
     * Stores the JSON _id value, which is separate from the key set by setId.
     */
    public void setServerId(Integer id) {
        this.serverId = id;
    }

    /**
     * Returns the primitive id boxed as a Long, so the result is never null.
     */
    public Long getId() {
        return id;
    }

    /**
     * The Long is unboxed into the primitive field, so passing null throws NullPointerException.
     */
    public void setId(Long id) {
        this.id = id;
    }
}

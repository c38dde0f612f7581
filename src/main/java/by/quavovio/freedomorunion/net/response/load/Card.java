/*
 * Holds one card record as it arrives in a load response and as it is kept in the local ObjectBox
 * store. Gson fills each field from the JSON key given in its @SerializedName. CardCursor reads
 * every property back through the getters when it writes the record, and it writes the
 * store-assigned key straight into id. Every number except id is a boxed Integer, so a key missing
 * from the JSON leaves null. The cursor then leaves that property unwritten instead of storing
 * zero.
 */
package by.quavovio.freedomorunion.net.response.load;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Card {
    /**
     * Local store key. It is left package-private so CardCursor can pass it into a put and assign
     * the returned key afterwards. Being a primitive long, it holds 0 rather than null until it is
     * set or a put assigns it.
     */
    @Expose
    long id;
    @SerializedName("id_old")
    @Expose
    private Integer idOld;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("back_image")
    @Expose
    private Integer backImage;
    @SerializedName("name_eng")
    @Expose
    private String nameEng;
    @SerializedName("name_rus")
    @Expose
    private String nameRus;
    @SerializedName("main_eng")
    @Expose
    private String mainEng;
    @SerializedName("main_rus")
    @Expose
    private String mainRus;
    /**
     * Getters and setters keep the field names exactly as written here, and CardCursor calls them
     * by these names.
     */
    @SerializedName("atack")
    @Expose
    private Integer atack;
    @SerializedName("again")
    @Expose
    private Integer again;
    @SerializedName("esc")
    @Expose
    private Integer esc;
    @SerializedName("row_tow")
    @Expose
    private Integer rowTow;
    @SerializedName("cost_units")
    @Expose
    private Integer costUnits;
    @SerializedName("cost_zavod")
    @Expose
    private Integer costZavod;
    @SerializedName("cost_money")
    @Expose
    private Integer costMoney;
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("zavod")
    @Expose
    private Integer zavod;
    @SerializedName("units")
    @Expose
    private Integer units;
    @SerializedName("money")
    @Expose
    private Integer money;
    @SerializedName("zavod_in")
    @Expose
    private Integer zavodIn;
    @SerializedName("units_in")
    @Expose
    private Integer unitsIn;
    @SerializedName("money_in")
    @Expose
    private Integer moneyIn;
    @SerializedName("zavod_en")
    @Expose
    private Integer zavodEn;
    @SerializedName("units_en")
    @Expose
    private Integer unitsEn;
    /**
     * The quoted key, not the field name, decides which JSON value lands here. Changing either
     * string breaks the binding: the key for responses, and the accessor names for CardCursor.
     */
    @SerializedName("moey_en")
    @Expose
    private Integer moeyEn;
    @SerializedName("zavod_en_in")
    @Expose
    private Integer zavodEnIn;
    @SerializedName("units_en_in")
    @Expose
    private Integer unitsEnIn;
    @SerializedName("money_en_in")
    @Expose
    private Integer moneyEnIn;
    @SerializedName("at_def_pl_tow")
    @Expose
    private Integer atDefPlTow;
    @SerializedName("at_def_pl_rov")
    @Expose
    private Integer atDefPlRov;
    @SerializedName("at_def_en_tow")
    @Expose
    private Integer atDefEnTow;
    @SerializedName("at_def_en_rov")
    @Expose
    private Integer atDefEnRov;
    /**
     * The "_id" key lands here, kept apart from id. This way a value from the response never
     * overwrites the local store key, and CardCursor stores it as an ordinary property.
     */
    @SerializedName("_id")
    @Expose
    private Integer serverId;


    public Integer getIdOld() {
        return idOld;
    }

    public void setIdOld(Integer idOld) {
        this.idOld = idOld;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getBackImage() {
        return backImage;
    }

    public void setBackImage(Integer backImage) {
        this.backImage = backImage;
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

    public String getMainEng() {
        return mainEng;
    }

    public void setMainEng(String mainEng) {
        this.mainEng = mainEng;
    }

    public String getMainRus() {
        return mainRus;
    }

    public void setMainRus(String mainRus) {
        this.mainRus = mainRus;
    }

    /**
     * Returns the boxed value, which may be null when the response lacked the key, so callers must
     * check before unboxing to int.
     */
    public Integer getAtack() {
        return atack;
    }

    public void setAtack(Integer atack) {
        this.atack = atack;
    }

    public Integer getAgain() {
        return again;
    }

    public void setAgain(Integer again) {
        this.again = again;
    }

    public Integer getEsc() {
        return esc;
    }

    public void setEsc(Integer esc) {
        this.esc = esc;
    }

    public Integer getRowTow() {
        return rowTow;
    }

    public void setRowTow(Integer rowTow) {
        this.rowTow = rowTow;
    }

    public Integer getCostUnits() {
        return costUnits;
    }

    public void setCostUnits(Integer costUnits) {
        this.costUnits = costUnits;
    }

    public Integer getCostZavod() {
        return costZavod;
    }

    public void setCostZavod(Integer costZavod) {
        this.costZavod = costZavod;
    }

    public Integer getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(Integer costMoney) {
        this.costMoney = costMoney;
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

    public Integer getZavodIn() {
        return zavodIn;
    }

    public void setZavodIn(Integer zavodIn) {
        this.zavodIn = zavodIn;
    }

    public Integer getUnitsIn() {
        return unitsIn;
    }

    public void setUnitsIn(Integer unitsIn) {
        this.unitsIn = unitsIn;
    }

    public Integer getMoneyIn() {
        return moneyIn;
    }

    public void setMoneyIn(Integer moneyIn) {
        this.moneyIn = moneyIn;
    }

    public Integer getZavodEn() {
        return zavodEn;
    }

    public void setZavodEn(Integer zavodEn) {
        this.zavodEn = zavodEn;
    }

    public Integer getUnitsEn() {
        return unitsEn;
    }

    public void setUnitsEn(Integer unitsEn) {
        this.unitsEn = unitsEn;
    }

    public Integer getMoeyEn() {
        return moeyEn;
    }

    public void setMoeyEn(Integer moeyEn) {
        this.moeyEn = moeyEn;
    }

    public Integer getZavodEnIn() {
        return zavodEnIn;
    }

    public void setZavodEnIn(Integer zavodEnIn) {
        this.zavodEnIn = zavodEnIn;
    }

    public Integer getUnitsEnIn() {
        return unitsEnIn;
    }

    public void setUnitsEnIn(Integer unitsEnIn) {
        this.unitsEnIn = unitsEnIn;
    }

    public Integer getMoneyEnIn() {
        return moneyEnIn;
    }

    public void setMoneyEnIn(Integer moneyEnIn) {
        this.moneyEnIn = moneyEnIn;
    }

    public Integer getAtDefPlTow() {
        return atDefPlTow;
    }

    public void setAtDefPlTow(Integer atDefPlTow) {
        this.atDefPlTow = atDefPlTow;
    }

    public Integer getAtDefPlRov() {
        return atDefPlRov;
    }

    public void setAtDefPlRov(Integer atDefPlRov) {
        this.atDefPlRov = atDefPlRov;
    }

    public Integer getAtDefEnTow() {
        return atDefEnTow;
    }

    public void setAtDefEnTow(Integer atDefEnTow) {
        this.atDefEnTow = atDefEnTow;
    }

    public Integer getAtDefEnRov() {
        return atDefEnRov;
    }

    public void setAtDefEnRov(Integer atDefEnRov) {
        this.atDefEnRov = atDefEnRov;
    }

    public Integer getServerId() {
        return serverId;
    }

    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    /**
     * Boxes the primitive field, so this never returns null; it returns 0 until the field is set
     * or a put assigns a key.
     */
    public Long getId() {
        return id;
    }

    /**
     * The Long argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setId(Long id) {
        this.id = id;
    }
}

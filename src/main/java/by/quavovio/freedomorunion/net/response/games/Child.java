/*
 * Gson target for one side's game state, as read from a game response: identity, resources, three
 * numbered bonus tiers per resource, and a second set of "_bon" values. Parent inherits every
 * field and accessor from this class, so both sides share one JSON layout. Every numeric field is
 * a primitive int, so an absent key gives 0. The String fields stay null when their keys are
 * missing.
 */
package by.quavovio.freedomorunion.net.response.games;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Child {

    /**
     * The id is kept as a String, not a number, so values are compared as text wherever they are
     * matched.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The avatar is stored exactly as the server sends it. Nothing in this class checks or builds
     * its value.
     */
    @Expose
    @SerializedName("avatar")
    private String avatar;
    /**
     * The faction is a bare int code. The meaning of each value is not defined in this class.
     */
    @Expose
    @SerializedName("fraction")
    private int fraction;
    /**
     * Bank and money are separate fields. No method here moves value between them or keeps them in
     * step.
     */
    @Expose
    @SerializedName("bank")
    private int bank;
    @Expose
    @SerializedName("money")
    private int money;
    @Expose
    @SerializedName("industry")
    private int industry;
    @Expose
    @SerializedName("techo")
    private int techo;
    /**
     * State is held as a raw int. No values are enumerated or checked here.
     */
    @Expose
    @SerializedName("state")
    private int state;
    @Expose
    @SerializedName("units")
    private int units;
    /**
     * Money bonuses come as three numbered slots, each mapped from its own underscored key, for
     * example "bonus_money_2" to bonusMoney2.
     */
    @Expose
    @SerializedName("bonus_money_1")
    private int bonusMoney1;
    @Expose
    @SerializedName("bonus_money_2")
    private int bonusMoney2;
    @Expose
    @SerializedName("bonus_money_3")
    private int bonusMoney3;
    /**
     * These are the technology bonus slots, one to three, with the same layout as the money slots.
     */
    @Expose
    @SerializedName("bonus_techo_1")
    private int bonusTecho1;
    @Expose
    @SerializedName("bonus_techo_2")
    private int bonusTecho2;
    @Expose
    @SerializedName("bonus_techo_3")
    private int bonusTecho3;
    /**
     * These are the unit bonus slots, one to three. Like the others, they default to 0 when their
     * key is missing.
     */
    @Expose
    @SerializedName("bonus_units_1")
    private int bonusUnits1;
    @Expose
    @SerializedName("bonus_units_2")
    private int bonusUnits2;
    @Expose
    @SerializedName("bonus_units_3")
    private int bonusUnits3;
    /**
     * Tower and row are plain ints with no range enforced here. Any bounds come from whatever
     * reads them.
     */
    @Expose
    @SerializedName("tower")
    private int tower;
    @Expose
    @SerializedName("row")
    private int row;
    /**
     * These "_bon" fields are separate from the numbered bonus_* slots above. Each maps from its
     * own key, such as "money_bon" to moneyBon.
     */
    @Expose
    @SerializedName("money_bon")
    private int moneyBon;
    @Expose
    @SerializedName("techo_bon")
    private int techoBon;
    @Expose
    @SerializedName("units_bon")
    private int unitsBon;
    @Expose
    @SerializedName("tower_bon")
    private int towerBon;
    @Expose
    @SerializedName("row_bon")
    private int rowBon;
    /**
     * The JSON key is spelled "atack_bon" with one t. The annotation must keep that exact spelling
     * or the value will silently stay 0.
     */
    @Expose
    @SerializedName("atack_bon")
    private int atackBon;

    /**
     * From here on the class only has plain getters and setters. They do no conversion, so the
     * values read are exactly those Gson stored.
     */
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public int getBank() {
        return bank;
    }

    public void setBank(int bank) {
        this.bank = bank;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getIndustry() {
        return industry;
    }

    public void setIndustry(int industry) {
        this.industry = industry;
    }

    public int getTecho() {
        return techo;
    }

    public void setTecho(int techo) {
        this.techo = techo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getUnits() {
        return units;
    }

    public void setUnits(int units) {
        this.units = units;
    }

    public int getBonusMoney1() {
        return bonusMoney1;
    }

    public void setBonusMoney1(int bonusMoney1) {
        this.bonusMoney1 = bonusMoney1;
    }

    public int getBonusMoney2() {
        return bonusMoney2;
    }

    public void setBonusMoney2(int bonusMoney2) {
        this.bonusMoney2 = bonusMoney2;
    }

    public int getBonusMoney3() {
        return bonusMoney3;
    }

    public void setBonusMoney3(int bonusMoney3) {
        this.bonusMoney3 = bonusMoney3;
    }

    public int getBonusTecho1() {
        return bonusTecho1;
    }

    public void setBonusTecho1(int bonusTecho1) {
        this.bonusTecho1 = bonusTecho1;
    }

    public int getBonusTecho2() {
        return bonusTecho2;
    }

    public void setBonusTecho2(int bonusTecho2) {
        this.bonusTecho2 = bonusTecho2;
    }

    public int getBonusTecho3() {
        return bonusTecho3;
    }

    public void setBonusTecho3(int bonusTecho3) {
        this.bonusTecho3 = bonusTecho3;
    }

    public int getBonusUnits1() {
        return bonusUnits1;
    }

    public void setBonusUnits1(int bonusUnits1) {
        this.bonusUnits1 = bonusUnits1;
    }

    public int getBonusUnits2() {
        return bonusUnits2;
    }

    public void setBonusUnits2(int bonusUnits2) {
        this.bonusUnits2 = bonusUnits2;
    }

    public int getBonusUnits3() {
        return bonusUnits3;
    }

    public void setBonusUnits3(int bonusUnits3) {
        this.bonusUnits3 = bonusUnits3;
    }

    public int getTower() {
        return tower;
    }

    public void setTower(int tower) {
        this.tower = tower;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getMoneyBon() {
        return moneyBon;
    }

    public void setMoneyBon(int moneyBon) {
        this.moneyBon = moneyBon;
    }

    public int getTechoBon() {
        return techoBon;
    }

    public void setTechoBon(int techoBon) {
        this.techoBon = techoBon;
    }

    public int getUnitsBon() {
        return unitsBon;
    }

    public void setUnitsBon(int unitsBon) {
        this.unitsBon = unitsBon;
    }

    public int getTowerBon() {
        return towerBon;
    }

    public void setTowerBon(int towerBon) {
        this.towerBon = towerBon;
    }

    public int getRowBon() {
        return rowBon;
    }

    public void setRowBon(int rowBon) {
        this.rowBon = rowBon;
    }

    public int getAtackBon() {
        return atackBon;
    }

    public void setAtackBon(int atackBon) {
        this.atackBon = atackBon;
    }
}

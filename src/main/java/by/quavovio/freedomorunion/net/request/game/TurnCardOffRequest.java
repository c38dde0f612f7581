/*
 * Request body for a card play that also carries the full game state in a nested Params object. It
 * has write-only setters and no game ID field; the auth value comes from BaseRequest.
 */
package by.quavovio.freedomorunion.net.request.game;

import by.quavovio.freedomorunion.net.request.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TurnCardOffRequest extends BaseRequest {

    @SerializedName("cards")
    @Expose
    private List<Integer> cards = new ArrayList<>();

    @SerializedName("card")
    @Expose
    private int card;

    /**
     * Stays null until setParams is called, and every state setter below dereferences it.
     */
    @SerializedName("params")
    @Expose
    private Params params;

    @SerializedName("escape")
    @Expose
    private int escape;

    /**
     * Does not create Params, so setParams must come before any setBank, setMoney or similar call,
     * or that call throws NullPointerException.
     */
    public TurnCardOffRequest() {

    }

    public void setEscape(int escape) {
        this.escape = escape;
    }

    public void setCard(int card) {
        this.card = card;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    /**
     * Passes the value through unchanged, as do the other non-numbered state setters.
     */
    public void setBank(int value) {
        params.bank = value;
    }

    public void setMoney(int value) {
        params.money = value;
    }

    public void setIndustry(int value) {
        params.industry = value;
    }

    public void setTecho(int value) {
        params.techo = value;
    }

    public void setState(int value) {
        params.state = value;
    }

    public void setUnits(int value) {
        params.units = value;
    }

    /**
     * -1 is stored as 196, and every other value as given. For example, setBonus_money_1(-1)
     * stores 196 and setBonus_money_1(5) stores 5. The same rule applies to all eighteen numbered
     * bonus setters, player and enemy.
     */
    public void setBonus_money_1(int value) {
        params.bonus_money_1 = value == -1 ? 196 : value;
    }

    public void setBonus_money_2(int value) {
        params.bonus_money_2 = value == -1 ? 196 : value;
    }

    public void setBonus_money_3(int value) {
        params.bonus_money_3 = value == -1 ? 196 : value;
    }

    public void setBonus_techo_1(int value) {
        params.bonus_techo_1 = value == -1 ? 196 : value;
    }

    public void setBonus_techo_2(int value) {
        params.bonus_techo_2 = value == -1 ? 196 : value;
    }

    public void setBonus_techo_3(int value) {
        params.bonus_techo_3 = value == -1 ? 196 : value;
    }

    public void setBonus_units_1(int value) {
        params.bonus_units_1 = value == -1 ? 196 : value;
    }

    public void setBonus_units_2(int value) {
        params.bonus_units_2 = value == -1 ? 196 : value;
    }

    public void setBonus_units_3(int value) {
        params.bonus_units_3 = value == -1 ? 196 : value;
    }

    public void setTower(int value) {
        params.tower = value;
    }

    public void setRow(int value) {
        params.row = value;
    }

    /**
     * The _bon setters do no -1 mapping, so setMoney_bon(-1) stores -1.
     */
    public void setMoney_bon(int value) {
        params.money_bon = value;
    }

    public void setTecho_bon(int value) {
        params.techo_bon = value;
    }

    public void setUnits_bon(int value) {
        params.units_bon = value;
    }

    public void setTower_bon(int value) {
        params.tower_bon = value;
    }

    public void setRow_bon(int value) {
        params.row_bon = value;
    }

    public void setAtack_bon(int value) {
        params.atack_bon = value;
    }

    /**
     * Opponent counterparts of the setters above, writing the _enemy fields of the same Params
     * object.
     */
    public void setBank_enemy(int value) {
        params.bank_enemy = value;
    }

    public void setMoney_enemy(int value) {
        params.money_enemy = value;
    }

    public void setIndustry_enemy(int value) {
        params.industry_enemy = value;
    }

    public void setTecho_enemy(int value) {
        params.techo_enemy = value;
    }

    public void setState_enemy(int value) {
        params.state_enemy = value;
    }

    public void setUnits_enemy(int value) {
        params.units_enemy = value;
    }

    /**
     * Same -1 to 196 replacement as the player's numbered bonus slots.
     */
    public void setBonus_money_enemy_1(int value) {
        params.bonus_money_enemy_1 = value == -1 ? 196 : value;
    }

    public void setBonus_money_enemy_2(int value) {
        params.bonus_money_enemy_2 = value == -1 ? 196 : value;
    }

    public void setBonus_money_enemy_3(int value) {
        params.bonus_money_enemy_3 = value == -1 ? 196 : value;
    }

    public void setBonus_techo_enemy_1(int value) {
        params.bonus_techo_enemy_1 = value == -1 ? 196 : value;
    }

    public void setBonus_techo_enemy_2(int value) {
        params.bonus_techo_enemy_2 = value == -1 ? 196 : value;
    }

    public void setBonus_techo_enemy_3(int value) {
        params.bonus_techo_enemy_3 = value == -1 ? 196 : value;
    }

    public void setBonus_units_enemy_1(int value) {
        params.bonus_units_enemy_1 = value == -1 ? 196 : value;
    }

    public void setBonus_units_enemy_2(int value) {
        params.bonus_units_enemy_2 = value == -1 ? 196 : value;
    }

    public void setBonus_units_enemy_3(int value) {
        params.bonus_units_enemy_3 = value == -1 ? 196 : value;
    }

    /**
     * Plain pass-through, like the player's tower and row setters.
     */
    public void setTower_enemy(int value) {
        params.tower_enemy = value;
    }

    public void setRow_enemy(int value) {
        params.row_enemy = value;
    }

    public void setMoney_bon_enemy(int value) {
        params.money_bon_enemy = value;
    }

    public void setTecho_bon_enemy(int value) {
        params.techo_bon_enemy = value;
    }

    public void setUnits_bon_enemy(int value) {
        params.units_bon_enemy = value;
    }

    public void setTower_bon_enemy(int value) {
        params.tower_bon_enemy = value;
    }

    public void setRow_bon_enemy(int value) {
        params.row_bon_enemy = value;
    }

    public void setAtack_bon_enemy(int value) {
        params.atack_bon_enemy = value;
    }

    /**
     * Replaces the default empty list. Passing null makes the field null.
     */
    public void setCards(List<Integer> cards) {
        this.cards = cards;
    }
}

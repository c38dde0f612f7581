/*
 * Gson body describing the game state sent with a played card: the player's values, then the same
 * set suffixed _enemy for the opponent. The fields are package-private and have no accessors, so
 * TurnCardOffRequest in the same package writes them directly. Each field stays 0 until it is set,
 * and @Expose writes them under the exact @SerializedName keys, spellings included.
 */
package by.quavovio.freedomorunion.net.request.game;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Params {

    @SerializedName("bank")
    @Expose
    int bank;
    @SerializedName("money")
    @Expose
    int money;
    @SerializedName("industry")
    @Expose
    int industry;
    @SerializedName("techo")
    @Expose
    int techo;
    @SerializedName("state")
    @Expose
    int state;
    @SerializedName("units")
    @Expose
    int units;
    /**
     * Three numbered slots per bonus kind. TurnCardOffRequest's setters store 196 in place of -1
     * for these slots only.
     */
    @SerializedName("bonus_money_1")
    @Expose
    int bonus_money_1;
    @SerializedName("bonus_money_2")
    @Expose
    int bonus_money_2;
    @SerializedName("bonus_money_3")
    @Expose
    int bonus_money_3;
    @SerializedName("bonus_techo_1")
    @Expose
    int bonus_techo_1;
    @SerializedName("bonus_techo_2")
    @Expose
    int bonus_techo_2;
    @SerializedName("bonus_techo_3")
    @Expose
    int bonus_techo_3;
    @SerializedName("bonus_units_1")
    @Expose
    int bonus_units_1;
    @SerializedName("bonus_units_2")
    @Expose
    int bonus_units_2;
    @SerializedName("bonus_units_3")
    @Expose
    int bonus_units_3;
    @SerializedName("tower")
    @Expose
    int tower;
    @SerializedName("row")
    @Expose
    int row;
    /**
     * Unlike the numbered bonus slots, the _bon fields are stored exactly as passed, -1 included.
     */
    @SerializedName("money_bon")
    @Expose
    int money_bon;
    @SerializedName("techo_bon")
    @Expose
    int techo_bon;
    @SerializedName("units_bon")
    @Expose
    int units_bon;
    @SerializedName("tower_bon")
    @Expose
    int tower_bon;
    @SerializedName("row_bon")
    @Expose
    int row_bon;
    @SerializedName("atack_bon")
    @Expose
    int atack_bon;
    /**
     * Mirrors the fields above for the opponent, in the same order, with the same -1 to 196
     * handling in the numbered bonus slots.
     */
    @SerializedName("bank_enemy")
    @Expose
    int bank_enemy;
    @SerializedName("money_enemy")
    @Expose
    int money_enemy;
    @SerializedName("industry_enemy")
    @Expose
    int industry_enemy;
    @SerializedName("techo_enemy")
    @Expose
    int techo_enemy;
    @SerializedName("state_enemy")
    @Expose
    int state_enemy;
    @SerializedName("units_enemy")
    @Expose
    int units_enemy;
    @SerializedName("bonus_money_enemy_1")
    @Expose
    int bonus_money_enemy_1;
    @SerializedName("bonus_money_enemy_2")
    @Expose
    int bonus_money_enemy_2;
    @SerializedName("bonus_money_enemy_3")
    @Expose
    int bonus_money_enemy_3;
    @SerializedName("bonus_techo_enemy_1")
    @Expose
    int bonus_techo_enemy_1;
    @SerializedName("bonus_techo_enemy_2")
    @Expose
    int bonus_techo_enemy_2;
    @SerializedName("bonus_techo_enemy_3")
    @Expose
    int bonus_techo_enemy_3;
    @SerializedName("bonus_units_enemy_1")
    @Expose
    int bonus_units_enemy_1;
    @SerializedName("bonus_units_enemy_2")
    @Expose
    int bonus_units_enemy_2;
    @SerializedName("bonus_units_enemy_3")
    @Expose
    int bonus_units_enemy_3;
    @SerializedName("tower_enemy")
    @Expose
    int tower_enemy;
    @SerializedName("row_enemy")
    @Expose
    int row_enemy;
    @SerializedName("money_bon_enemy")
    @Expose
    int money_bon_enemy;
    @SerializedName("techo_bon_enemy")
    @Expose
    int techo_bon_enemy;
    @SerializedName("units_bon_enemy")
    @Expose
    int units_bon_enemy;
    @SerializedName("tower_bon_enemy")
    @Expose
    int tower_bon_enemy;
    @SerializedName("row_bon_enemy")
    @Expose
    int row_bon_enemy;
    @SerializedName("atack_bon_enemy")
    @Expose
    int atack_bon_enemy;

}

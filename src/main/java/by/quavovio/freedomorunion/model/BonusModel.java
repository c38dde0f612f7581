/*
 * Keeps twelve running int totals that cards add to and take away from: six for the own side and
 * six suffixed enemy. ArMasUPDown reads a CardModel's fields and routes them into setUpArMasBonus
 * or setDownArMasBonus. Those two methods add or subtract the same argument list, so applying a
 * card up and later down with identical flags restores every total. The fromServer flag mirrors
 * the routing, swapping which side receives the card's attack and which receives its pl and en
 * values. The string getters turn the attack totals into negated labels.
 */
package by.quavovio.freedomorunion.model;

import android.util.Log;

public class BonusModel {
    private int atack;
    private int fort;
    private int val;
    private int zavod;
    private int money;
    private int units;

    private int atackenemy;
    private int fortenemy;
    private int valenemy;
    private int zavodenemy;
    private int moneyenemy;
    private int unitsenemy;

    /**
     * Starts every total at zero through the setters, so a fresh model contributes nothing until a
     * card is applied.
     */
    public BonusModel() {
        setAtackEnemy(0);
        setAtack(0);
        setFort(0);
        setFortEnemy(0);

        setMoney(0);
        setMoneyEnemy(0);

        setUnits(0);
        setUnitsEnemy(0);

        setZavod(0);
        setZavodEnemy(0);

        setVal(0);
        setValEnemy(0);
    }

    /**
     * Adds each argument to its matching total with no overflow check. The parameters are not
     * interleaved by side: atack and atack_en come first, then the five own values, then the five
     * enemy values. Callers must match this order exactly.
     */
    public void setUpArMasBonus(int atack, int atack_en, int fort, int val, int money, int zavod, int units, int fort_en, int val_en, int money_en, int zavod_en, int units_en) {
        setFort(fort + getFort());
        setFortEnemy(fort_en + getFortEnemy());
        setMoney(money + getMoney());
        setMoneyEnemy(money_en + getMoneyEnemy());
        setUnits(units + getUnits());
        setUnitsEnemy(units_en + getUnitsEnemy());
        setZavod(zavod + getZavod());
        setZavodEnemy(zavod_en + getZavodEnemy());
        setVal(val + getVal());
        setValEnemy(val_en + getValEnemy());
        setAtack(atack + getAtack());
        setAtackEnemy(atack_en + getAtackEnemy());
    }

    /**
     * Exact inverse of setUpArMasBonus with the same parameter order. Nothing clamps the results,
     * so repeated subtraction can drive totals below zero.
     */
    public void setDownArMasBonus(int atack, int atack_en, int fort, int val, int money, int zavod, int units, int fort_en, int val_en, int money_en, int zavod_en, int units_en) {
        setFort(getFort() - fort);
        setFortEnemy(getFortEnemy() - fort_en);
        setMoney(getMoney() - money);
        setMoneyEnemy(getMoneyEnemy() - money_en);
        setUnits(getUnits() - units);
        setUnitsEnemy(getUnitsEnemy() - units_en);
        setZavod(getZavod() - zavod);
        setZavodEnemy(getZavodEnemy() - zavod_en);
        setVal(getVal() - val);
        setValEnemy(getValEnemy() - val_en);
        setAtackEnemy(getAtackEnemy() - atack_en);
        setAtack(getAtack() - atack);
    }

    /**
     * Skips empty cards (old id -1). When fromServer is false, the card's attack goes to
     * atackenemy. Its en tower, en rov and money_in_en, zavod_in_en and units_in_en values go to
     * the own fort, val, money, zavod and units, and its pl and plain values go to the enemy
     * totals. When fromServer is true, the mapping is mirrored and attack goes to atack. Example:
     * with atackenemy 0 and a card with attack 4, up and not from server leaves atackenemy at 4;
     * the same call with up false brings it back to 0.
     */
    public void ArMasUPDown(boolean up, CardModel model, boolean fromServer) {
        if(model.getIntrandOld() == -1) {
            return;
        }
        // Logs the card name and old id at error level on every call for a non-empty card.
        Log.e("BonusModel", model.getName() + ' ' + model.getIntrandOld());
        if (up) {
            if (!fromServer) {
                setUpArMasBonus(
                        0,
                        model.getAtack(),
                        model.getAt_def_en_tow(),
                        model.getAt_def_en_rov(),
                        model.getMoney_in_en(),
                        model.getZavod_in_en(),
                        model.getUnits_in_en(),
                        model.getAt_def_pl_tow(),
                        model.getAt_def_pl_rov(),
                        model.getMoney_in(),
                        model.getZavod_in(),
                        model.getUnits_in());
            }
            if (fromServer) {
                setUpArMasBonus(
                        model.getAtack(),
                        0,
                        model.getAt_def_pl_tow(),
                        model.getAt_def_pl_rov(),
                        model.getMoney_in(),
                        model.getZavod_in(),
                        model.getUnits_in(),
                        model.getAt_def_en_tow(),
                        model.getAt_def_en_rov(),
                        model.getMoney_in_en(),
                        model.getZavod_in_en(),
                        model.getUnits_in_en());
            }
        }

        // up and !up are tested separately, so exactly one of the two blocks runs per call.
        if (!up) {
            if (!fromServer) {
                setDownArMasBonus(0,
                        model.getAtack(),
                        model.getAt_def_en_tow(),
                        model.getAt_def_en_rov(),
                        model.getMoney_in_en(),
                        model.getZavod_in_en(),
                        model.getUnits_in_en(),
                        model.getAt_def_pl_tow(),
                        model.getAt_def_pl_rov(),
                        model.getMoney_in(),
                        model.getZavod_in(),
                        model.getUnits_in());
            }
            if (fromServer) {
                setDownArMasBonus(model.getAtack(),
                        0,
                        model.getAt_def_pl_tow(),
                        model.getAt_def_pl_rov(),
                        model.getMoney_in(),
                        model.getZavod_in(),
                        model.getUnits_in(),
                        model.getAt_def_en_tow(),
                        model.getAt_def_en_rov(),
                        model.getMoney_in_en(),
                        model.getZavod_in_en(),
                        model.getUnits_in_en());
            }
        }
    }

    public int getAtack() {
        return atack;
    }

    public void setAtack(int i) {
        this.atack = i;
    }

    /**
     * Returns the negated total as text, or an empty string when the total is zero. For example,
     * atack 5 gives "-5" and atack -3 gives "3".
     */
    public String getStrAtack() {
        if (atack == 0) {
            return "";
        } else {
            return String.valueOf(atack * -1);
        }
    }

    /**
     * Same negation for the enemy total, so a zero enemy attack shows as blank rather than 0.
     */
    public String getStrAtackEnemy() {
        if (atackenemy == 0) {
            return "";
        } else {
            return String.valueOf(atackenemy * -1);
        }
    }

    public int getVal() {
        return val;
    }

    public void setVal(int i) {
        this.val = i;
    }

    public int getZavod() {
        return zavod;
    }

    public void setZavod(int i) {
        this.zavod = i;
    }

    public int getFort() {
        return fort;
    }

    public void setFort(int i) {
        this.fort = i;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int i) {
        this.money = i;
    }

    public int getUnits() {
        return units;
    }

    public void setUnits(int i) {
        this.units = i;
    }

    public int getFortEnemy() {
        return fortenemy;
    }

    public void setFortEnemy(int i) {
        this.fortenemy = i;
    }

    public int getMoneyEnemy() {
        return moneyenemy;
    }

    public void setMoneyEnemy(int i) {
        this.moneyenemy = i;
    }

    public int getValEnemy() {
        return valenemy;
    }

    public void setValEnemy(int i) {
        this.valenemy = i;
    }

    public int getZavodEnemy() {
        return zavodenemy;
    }

    public void setZavodEnemy(int i) {
        this.zavodenemy = i;
    }

    public int getUnitsEnemy() {
        return unitsenemy;
    }

    public void setUnitsEnemy(int i) {
        this.unitsenemy = i;
    }

    public int getAtackEnemy() {
        return atackenemy;
    }

    public void setAtackEnemy(int i) {
        this.atackenemy = i;
    }

}

/*
 * Tracks three resources, money, units and zavod, each as a stock value, an In value and a bonus.
 * The stock setters keep values at least 1 and the In setters keep them at least 0, while bonuses
 * accept any sign. The three setResourse overloads load values from a CorrectItem, a Child or a
 * single int. Bonus getters come in three forms: raw, floored at zero, and absolute text.
 */
package by.quavovio.freedomorunion.model;

import by.quavovio.freedomorunion.net.response.games.Child;
import by.quavovio.freedomorunion.net.response.games.CorrectItem;

public class ResModel {
    private int money;
    private int units;
    private int zavod;
    private int moneyIn;
    private int unitsIn;
    private int zavodIn;

    private int moneyBonus;
    private int unitsBonus;
    private int zavodBonus;

    /**
     * Only the bonuses are set here. The stock and In values start at 0 until a setter or
     * setResourse runs.
     */
    public ResModel() {
        moneyBonus = 0;
        unitsBonus = 0;
        zavodBonus = 0;
    }

    /**
     * Updates only the three In values, through the clamping setters; stock and bonus values are
     * left as they were. getTecho feeds zavodIn.
     */
    public void setResourse(CorrectItem item) {
        setMoneyIn(item.getMoney());
        setZavodIn(item.getTecho());
        setUnitsIn(item.getUnits());
    }

    /**
     * Assigns fields directly and bypasses the clamps. A Child with bank 0 leaves money at 0, and
     * negative In values are kept.
     */
    public void setResourse(Child child) {
        moneyIn = child.getMoney();
        unitsIn = child.getUnits();
        zavodIn = child.getTecho();
        money = child.getBank();
        units = child.getState();
        zavod = child.getIndustry();
        moneyBonus = child.getMoneyBon();
        unitsBonus = child.getUnitsBon();
        zavodBonus = child.getTechoBon();
    }

    /**
     * Resets to a uniform start: every In value becomes res, every stock becomes 1 and every bonus
     * becomes 0. No clamp is applied to res.
     */
    public void setResourse(int res) {
        moneyIn = res;
        unitsIn = res;
        zavodIn = res;
        money = 1;
        units = 1;
        zavod = 1;
        moneyBonus = 0;
        unitsBonus = 0;
        zavodBonus = 0;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {

        // Zero or negative input becomes 1, so setMoney(0) and setMoney(-5) both store 1.
        this.money = money <= 0 ? 1 : money;
    }

    public String strMoney() {
        return String.valueOf(money);
    }

    public int getUnits() {
        return units;
    }

    public void setUnits(int units) {
        this.units = units <= 0 ? 1 : units;
    }

    public String strUnits() {
        return String.valueOf(units);
    }

    public int getZavod() {
        return zavod;
    }

    public void setZavod(int zavod) {
        this.zavod = zavod <= 0 ? 1 : zavod;
    }

    public String strZavod() {
        return String.valueOf(zavod);
    }

    public int getMoneyIn() {
        return moneyIn;
    }

    public void setMoneyIn(int moneyIn) {
        this.moneyIn = moneyIn < 0 ? 0 : moneyIn;
    }

    public String strMoneyIn() {
        return String.valueOf(moneyIn);
    }

    /**
     * Adds res and floors the result at 0, so moneyIn 5 with res -7 ends at 0. upUnitsIn and
     * upZavodIn follow the same rule.
     */
    public void upMoneyIn(int res) {
        moneyIn = moneyIn + res;
        if (moneyIn < 0) {
            moneyIn = 0;
        }
    }

    public int getUnitsIn() {
        return unitsIn;
    }

    public void setUnitsIn(int unitsIn) {
        this.unitsIn = unitsIn < 0 ? 0 : unitsIn;
    }

    public String strUnitsIn() {
        return String.valueOf(unitsIn);
    }

    public void upUnitsIn(int res) {
        unitsIn = unitsIn + res;
        if (unitsIn < 0) {
            unitsIn = 0;
        }
    }

    public int getZavodIn() {
        return zavodIn;
    }

    public void setZavodIn(int zavodIn) {
        this.zavodIn = zavodIn < 0 ? 0 : zavodIn;
    }

    public String strZavodIn() {
        return String.valueOf(zavodIn);
    }

    public void upZavodIn(int res) {
        zavodIn = zavodIn + res;
        if (zavodIn < 0) {
            zavodIn = 0;
        }
    }

    public int getMoneyBonus() {
        return moneyBonus;
    }

    public void setMoneyBonus(int res) {
        this.moneyBonus = res;
    }

    /**
     * Floors at zero rather than taking the absolute value: -4 gives 0 and 4 gives 4.
     */
    public int getAbsMoneyBonus() {
        return moneyBonus < 0 ? 0 : moneyBonus;
    }

    public int getAbsTehnoBonus() {
        return zavodBonus < 0 ? 0 : zavodBonus;
    }

    public int getAbsUnitsBonus() {
        return unitsBonus < 0 ? 0 : unitsBonus;
    }

    /**
     * Returns the absolute value as text, so -3 and 3 both read "3". Math.abs leaves
     * Integer.MIN_VALUE negative.
     */
    public String strMoneyBonus() {
        return String.valueOf(Math.abs(moneyBonus));
    }

    public int getUnitsBonus() {
        return unitsBonus;
    }

    public void setUnitsBonus(int res) {
        this.unitsBonus = res;
    }

    public String strUnitsBonus() {
        return String.valueOf(Math.abs(unitsBonus));
    }

    public int getZavodBonus() {
        return zavodBonus;
    }

    public void setZavodBonus(int res) {
        this.zavodBonus = res;
    }

    public String strZavodBonus() {
        return String.valueOf(Math.abs(zavodBonus));
    }
}

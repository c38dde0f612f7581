/*
 * Holds a level value with a fraction, bonus and maximum for one of two kinds chosen by the
 * towerRov flag, TOWER (true) or ROV (false). Negative levels are stored as 0 only for TOWER.
 * getLevelValue and strLevelValue always report at least 0, while getLevelRealValue returns the
 * stored number.
 */
package by.quavovio.freedomorunion.model;

public class TowerRovModel {
    private boolean towerRov;
    private int fraction;
    private int levelValue;
    private int bonusValue;
    private int maxValue;

    public TowerRovModel() {
        towerRov = Default.TOWER;
        bonusValue = 0;
        maxValue = 100;
    }

    public TowerRovModel(boolean towerRov) {
        this.towerRov = towerRov;
        bonusValue = 0;
        maxValue = 100;
    }

    public boolean isTowerRov() {
        return towerRov;
    }



    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public int getLevelValue() {
        return levelValue < 0 ? 0 : levelValue;
    }

    /**
     * With ROV, setLevelValue(-5) keeps -5, so getLevelValue gives 0 but getLevelRealValue gives
     * -5. maxValue is not applied here.
     */
    public void setLevelValue(int levelValue) {
        this.levelValue = towerRov && levelValue < 0 ? 0 : levelValue;
    }

    public int getLevelRealValue(){
        return levelValue;
    }

    public String strLevelValue() {
        return String.valueOf(levelValue < 0 ? 0 : levelValue);
    }

    /**
     * Returns the absolute bonus as text, so a bonus of -3 shows as 3.
     */
    public String strBonusValue() {
        return String.valueOf(Math.abs(bonusValue));
    }

    public int getBonusValue() {
        return bonusValue;
    }

    public void setBonusValue(int bonusValue) {
        this.bonusValue = bonusValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    static public class Default {
        static public final boolean TOWER = true;
        static public final boolean ROV = false;
    }
}

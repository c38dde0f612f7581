/*
 * A plain mutable bean. The no-argument constructor leaves every field at its default (strings
 * null, rang false, all four counters 0), and each value is filled in only through its setter.
 */
package by.quavovio.freedomorunion.model;

/**
 * One row of the achievements list. A ranked achievement has four level counters, any other only
 * count1. The image is a path inside the assets.
 */
public class AchievementItem {
    private String name;
    private String main;
    private String image;
    /**
     * When false, only count1 is meant to be shown; count2 to count4 keep whatever was last set,
     * which is 0 if they were never set.
     */
    private boolean rang;
    private int count1;
    private int count2;
    private int count3;
    private int count4;

    /**
     * Creates an empty row, so the setters must run before name, main or image is read, or those
     * getters return null.
     */
    public AchievementItem() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMain() {
        return main;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isRang() {
        return rang;
    }

    public void setRang(boolean rang) {
        this.rang = rang;
    }

    public int getCount1() {
        return count1;
    }

    public void setCount1(int count1) {
        this.count1 = count1;
    }

    public int getCount2() {
        return count2;
    }

    public void setCount2(int count2) {
        this.count2 = count2;
    }

    public int getCount3() {
        return count3;
    }

    public void setCount3(int count3) {
        this.count3 = count3;
    }

    public int getCount4() {
        return count4;
    }

    public void setCount4(int count4) {
        this.count4 = count4;
    }
}

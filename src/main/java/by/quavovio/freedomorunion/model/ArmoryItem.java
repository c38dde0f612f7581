/*
 * Holds three int values fixed in the constructor. There are no setters, so a new instance is
 * needed to change any of them.
 */
package by.quavovio.freedomorunion.model;

public class ArmoryItem {
    private int name;
    private int url;
    private int color;

    public ArmoryItem(int name, int url, int color) {
        this.name = name;
        this.url = url;
        this.color = color;
    }

    public int getName() {
        return name;
    }

    public int getUrl() {
        return url;
    }

    public int getColor() {
        return color;
    }
}

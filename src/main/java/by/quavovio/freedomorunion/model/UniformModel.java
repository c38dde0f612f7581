/*
 * setModel copies a server Uniform's stats into this view model and builds its asset URL from the
 * type and the image name. mode and cointsUser are not taken from Uniform; the caller sets them
 * separately through their setters, before or after setModel.
 */
package by.quavovio.freedomorunion.model;

import by.quavovio.freedomorunion.net.response.load.Uniform;

/**
 * A uniform item as the profile shows it. Mode: 0 not owned, 1 owned, 2 equipped. Type: 0 hat,
 * 1 gun, 2 uniform, 3 riffle. The image is a full asset URL, ready for Glide.
 */
public class UniformModel {
    private Integer fraction_id;
    private int type;
    /**
     * Stays 0 (not owned) until setMode is called, because setModel never touches it.
     */
    private int mode;
    /**
     * Boxed, so it is null until setCointsUser is called.
     */
    private Integer cointsUser;
    private int cost;
    private int money;
    private int zavod;
    private int units;
    private int row;
    private int row_enemy;
    private int tower;
    private String image;
    private String name_eng;
    private String name_rus;

    public UniformModel() {
    }

    public void setModel(Uniform uniform) {
        fraction_id = uniform.getFractionId();
        type = uniform.getType();
        cost = uniform.getCost();
        money = uniform.getMoney();
        zavod = uniform.getZavod();
        units = uniform.getUnits();
        row = uniform.getRow();
        row_enemy = uniform.getRowEnemy();
        tower = uniform.getTower();
        name_eng = uniform.getNameEng();
        name_rus = uniform.getNameRus();
        // Same folders as the armory screen: 3 riffle/, 1 techno/, any other type uniform/.
        image = "file:///android_asset/"
                .concat(type == 3 ? "riffle/" : (type == 1 ? "techno/" : "uniform/"))
                .concat(uniform.getImage());
    }

    public Integer getFraction_id() {
        return fraction_id;
    }

    public int getType() {
        return type;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public Integer getCointsUser() {
        return cointsUser;
    }

    public void setCointsUser(Integer cointsUser) {
        this.cointsUser = cointsUser;
    }

    public int getCost() {
        return cost;
    }

    public int getMoney() {
        return money;
    }

    public int getZavod() {
        return zavod;
    }

    public int getUnits() {
        return units;
    }

    public int getRow() {
        return row;
    }

    public int getRow_enemy() {
        return row_enemy;
    }

    public int getTower() {
        return tower;
    }

    public String getImage() {
        return image;
    }

    public String getName_eng() {
        return name_eng;
    }

    public String getName_rus() {
        return name_rus;
    }
}

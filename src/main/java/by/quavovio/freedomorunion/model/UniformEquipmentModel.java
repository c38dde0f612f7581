package by.quavovio.freedomorunion.model;

import by.quavovio.freedomorunion.net.response.user.UniformEq;

/**
 * The four equipped slots by item id, 0 for an empty slot: hat (type 0), gun (type 1), uniform
 * (type 2) and riffle (type 3).
 */
public class UniformEquipmentModel {
    private int hat;
    private int gun;
    private int uniform;
    private int riffle;

    public UniformEquipmentModel() {
    }

    /**
     * The riffle slot is UniformEq's gunSecond, which is sent under the "riffle" key.
     */
    public UniformEquipmentModel(UniformEq uniformEq) {
        hat = uniformEq.getHat();
        gun = uniformEq.getGun();
        uniform = uniformEq.getUniform();
        riffle = uniformEq.getGunSecond();
    }

    public boolean isEquipment(Integer id) {
        return hat == id || gun == id || uniform == id || riffle == id;
    }

    public int getHat() {
        return hat;
    }

    public void setHat(int hat) {
        this.hat = hat;
    }

    public int getGun() {
        return gun;
    }

    public void setGun(int gun) {
        this.gun = gun;
    }

    public int getUniform() {
        return uniform;
    }

    public void setUniform(int uniform) {
        this.uniform = uniform;
    }

    public int getRiffle() {
        return riffle;
    }

    public void setRiffle(int riffle) {
        this.riffle = riffle;
    }
}

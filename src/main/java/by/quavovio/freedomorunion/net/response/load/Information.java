/*
 * ObjectBox entity and Gson model for one information entry: a local long key, a server id, an
 * image string, an integer fraction, and paired Russian and English texts for name, first, main
 * and href. The boolean selectors near the end let a caller get either language of a text with one
 * flag instead of branching itself. InformationCursor reads the getters when it writes an entry.
 */
package by.quavovio.freedomorunion.net.response.load;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class Information {


    @Expose
    @Id
    long id;
    @Expose
    @SerializedName("_id")
    private Integer serverId;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("name_eng")
    private String nameEng;
    @Expose
    @SerializedName("name_rus")
    private String nameRus;
    @Expose
    @SerializedName("first_rus")
    private String firstRus;
    @Expose
    @SerializedName("first_eng")
    private String firstEng;
    @Expose
    @SerializedName("main_rus")
    private String mainRus;
    @Expose
    @SerializedName("main_eng")
    private String mainEng;
    @Expose
    @SerializedName("href_rus")
    private String hrefRus;
    @Expose
    @SerializedName("href_eng")
    private String hrefEng;
    @Expose
    @SerializedName("fraction")
    private Integer fraction;

    /**
     * @return The image
     */
    public String getImage() {
        return image;
    }

    /**
     * @param image The image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * @return The name_eng
     */
    public String getNameEng() {
        return nameEng;
    }

    /**
     * @param name_eng The name_eng
     */
    public void setNameEng(String name_eng) {
        this.nameEng = name_eng;
    }

    /**
     * @return The name_rus
     */
    public String getNameRus() {
        return nameRus;
    }

    /**
     * @param name_rus The name_rus
     */
    public void setNameRus(String name_rus) {
        this.nameRus = name_rus;
    }

    /**
     * @return The firstRus
     */
    public String getFirstRus() {
        return firstRus;
    }

    /**
     * @param firstRus The firstRus
     */
    public void setFirstRus(String firstRus) {
        this.firstRus = firstRus;
    }

    /**
     * @return The firstEng
     */
    public String getFirstEng() {
        return firstEng;
    }

    /**
     * @param firstEng The firstEng
     */
    public void setFirstEng(String firstEng) {
        this.firstEng = firstEng;
    }

    /**
     * @return The mainRus
     */
    public String getMainRus() {
        return mainRus;
    }

    /**
     * @param mainRus The mainRus
     */
    public void setMainRus(String mainRus) {
        this.mainRus = mainRus;
    }

    /**
     * @return The mainEng
     */
    public String getMainEng() {
        return mainEng;
    }

    /**
     * @param mainEng The mainEng
     */
    public void setMainEng(String mainEng) {
        this.mainEng = mainEng;
    }

    /**
     * @return The hrefRus
     */
    public String getHrefRus() {
        return hrefRus;
    }

    /**
     * @param hrefRus The hrefRus
     */
    public void setHrefRus(String hrefRus) {
        this.hrefRus = hrefRus;
    }

    /**
     * @return The hrefEng
     */
    public String getHrefEng() {
        return hrefEng;
    }

    /**
     * @param hrefEng The hrefEng
     */
    public void setHrefEng(String hrefEng) {
        this.hrefEng = hrefEng;
    }

    /**
     * @return The fraction
     */
    public Integer getFraction() {
        return fraction;
    }

    /**
     * @param fraction The fraction
     */
    public void setFraction(Integer fraction) {
        this.fraction = fraction;
    }

    /**
     * @return The serverId
     */
    public Integer getServerId() {
        return serverId;
    }

    /**
     * @param serverId The _id
     */
    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    /**
     * Picks a language by flag: getName(true) returns nameEng and getName(false) returns nameRus;
     * either may be null if that key was missing from the JSON.
     */
    public String getName(boolean selectEng) {
        return selectEng ? getNameEng() : getNameRus();
    }

    /**
     * The same selection as getName, applied to the main texts.
     */
    public String getMain(boolean selectEng) {
        return selectEng ? getMainEng() : getMainRus();
    }

    /**
     * The same selection, applied to the href texts.
     */
    public String getHref(boolean selectEng) {
        return selectEng ? getHrefEng() : getHrefRus();
    }

    /**
     * The same selection, applied to the first texts.
     */
    public String getFirst(boolean selectEng) {
        return selectEng ? getFirstEng() : getFirstRus();
    }

    /**
     * Boxes the key, so the result is never null; it is 0 until the store assigns one.
     */
    public Long getId() {
        return this.id;
    }

    /**
     * The argument is unboxed into the long field, so it must be non-null.
     */
    public void setId(Long id) {
        this.id = id;
    }

}

/*
 * Achievement record that serves both as a Gson target and as an ObjectBox @Entity. JSON keys map
 * onto the fields, and AchievementCursor stores them using the property table in Achievement_. The
 * id field is package-private because AchievementCursor and the id getter in Achievement_ read and
 * write it directly.
 */
package by.quavovio.freedomorunion.net.response.load;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class Achievement {
    /**
     * Local ObjectBox key. A value of 0 makes a put assign a new id, which the cursor then writes
     * back here.
     */
    @Id
    @Expose
    long id;
    @Expose
    @SerializedName("rang")
    private int rang;
    @Expose
    private int count;
    //Сервер
    @Expose
    @SerializedName("serverId")
    private int serverId;
    /**
     * Named image in code and in the database, but read from the "avatar_url" JSON key.
     */
    @Expose
    @SerializedName("avatar_url")
    private String image;
    @Expose
    @SerializedName("name_eng")
    private String name_eng;
    @Expose
    @SerializedName("main_eng")
    private String main_eng;
    @Expose
    @SerializedName("name_rus")
    private String name_rus;
    @Expose
    @SerializedName("main_rus")
    private String main_rus;

    public int getRang() {
        return rang;
    }

    public void setRang(int rang) {
        this.rang = rang;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName_eng() {
        return name_eng;
    }

    public void setName_eng(String name_eng) {
        this.name_eng = name_eng;
    }

    public String getMain_eng() {
        return main_eng;
    }

    public void setMain_eng(String main_eng) {
        this.main_eng = main_eng;
    }

    public String getName_rus() {
        return name_rus;
    }

    public void setName_rus(String name_rus) {
        this.name_rus = name_rus;
    }

    public String getMain_rus() {
        return main_rus;
    }

    public void setMain_rus(String main_rus) {
        this.main_rus = main_rus;
    }

    public Long getId() {
        return id;
    }

    /**
     * Unboxes into the primitive field, so passing null throws NullPointerException. getId
     * likewise returns a boxed 0 for an unsaved record.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

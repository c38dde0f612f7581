package by.quavovio.freedomorunion.net.response.load;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Gson model and store entity for a history event. day and month are not in the JSON:
 * EventsDBService computes them from date before storing.
 */
@Entity
public class Event {

    /**
     * The local store id, 0 until put. Not read from JSON.
     */
    @Id
    long id;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("name_rus")
    private String nameRu;
    @Expose
    @SerializedName("name_eng")
    private String nameEn;
    /**
     * Epoch milliseconds.
     */
    @Expose
    @SerializedName("date")
    private long date;
    private int month;
    private int day;

    public String getUrl() {
        return url;
    }

    public String getNameRu() {
        return nameRu;
    }

    public String getNameEn() {
        return nameEn;
    }

    public long getDate() {
        return date;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}

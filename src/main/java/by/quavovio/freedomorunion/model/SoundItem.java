/*
 * An immutable track record that round-trips through a Parcel. writeToParcel writes res, title and
 * name in that order, and CREATOR rebuilds the item through the Parcel constructor, which reads
 * them back in the same order.
 */
package by.quavovio.freedomorunion.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A music track: the raw resource, the song title and the authors. SoundService sends it in the
 * track-info broadcast, so it is Parcelable.
 */
public class SoundItem implements Parcelable {
    private int res;
    private String title;
    private String name;

    public SoundItem(int res, String title, String name) {
        this.res = res;
        this.title = title;
        this.name = name;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering only one side
     * would swap title and name or misread the int.
     */
    protected SoundItem(Parcel in) {
        res = in.readInt();
        title = in.readString();
        name = in.readString();
    }

    /**
     * Android looks this field up by name when it unparcels the broadcast extra, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<SoundItem> CREATOR = new Creator<SoundItem>() {
        @Override
        public SoundItem createFromParcel(Parcel in) {
            return new SoundItem(in);
        }

        @Override
        public SoundItem[] newArray(int size) {
            return new SoundItem[size];
        }
    };

    public int getRes() {
        return res;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(res);
        dest.writeString(title);
        dest.writeString(name);
    }
}

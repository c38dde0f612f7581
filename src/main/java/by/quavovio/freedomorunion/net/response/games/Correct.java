/*
 * Gson wrapper pairing two CorrectItem objects under the keys "parent" and "child". Either one is
 * null when its key is absent.
 */
package by.quavovio.freedomorunion.net.response.games;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Correct {

    /**
     * The blank line between the annotations does not matter; both still apply to parent.
     */
    @SerializedName("parent")

    @Expose
    private CorrectItem parent;
    @SerializedName("child")
    @Expose
    private CorrectItem child;

    public CorrectItem getParent() {
        return parent;
    }

    public void setParent(CorrectItem parent) {
        this.parent = parent;
    }

    public CorrectItem getChild() {
        return child;
    }

    public void setChild(CorrectItem child) {
        this.child = child;
    }
}

/*
 * Gson target for the two sides' faction codes and ids. It has no setters, so its values come only
 * from deserialization.
 */
package by.quavovio.freedomorunion.net.response.games;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fraction {

    /**
     * The int codes default to 0 and the String ids to null when their keys are absent.
     */
    @Expose
    @SerializedName("child")
    private int child;
    @Expose
    @SerializedName("parent")
    private int parent;
    @Expose
    @SerializedName("child_id")
    private String childId;
    @Expose
    @SerializedName("parent_id")
    private String parentId;

    public int getChild() {
        return child;
    }

    public int getParent() {
        return parent;
    }

    public String getChildId() {
        return childId;
    }

    public String getParentId() {
        return parentId;
    }
}

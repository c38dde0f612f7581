package by.quavovio.freedomorunion.model;

/**
 * A row of a choice list: a drawable id (0 for no icon), a string id and whether it is the
 * current choice. Dialogs hand the drawable id back as the chosen item.
 */
public class ListItem {
    private int image;
    private int text;
    private boolean selected;

    public ListItem(int image, int text) {
        this(image, text, false);
    }

    public ListItem(int image, int text, boolean selected) {
        this.image = image;
        this.text = text;
        this.selected = selected;
    }

    public int getImage() {
        return image;
    }

    public int getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }
}

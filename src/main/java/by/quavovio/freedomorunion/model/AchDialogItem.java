/*
 * Plain data holder for one dialog entry. It stores an image string, a name, a count and a rang
 * label, which can be set directly as text or derived from an int.
 */
package by.quavovio.freedomorunion.model;

public class AchDialogItem {
    private String image;
    private String name;
    private String rang;
    private Integer count;

    public AchDialogItem() {
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRang() {
        return rang;
    }

    /**
     * Only 2, 3 and 4 map to II, III and IV. Any other int, including 1, 0, negatives and 5 or
     * more, yields I, so setRang(7) stores I.
     */
    public void setRang(int rang) {

        switch (rang){
            case 2:
                this.rang = "II";
                break;
            case 3:
                this.rang= "III";
                break;
            case 4:
                this.rang="IV";
                break;
            default:this.rang="I";
                break;
        }
    }

    public void setRang(String rang) {
        this.rang = rang;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}

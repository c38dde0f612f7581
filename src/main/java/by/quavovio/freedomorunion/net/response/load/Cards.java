/*
 * Holds one JSON response read through Gson: three integer limits plus a list of Card and a list
 * of IiCard entries, each bound to the key named in its @SerializedName. Only fields marked
 * @Expose take part when Gson is set to require that annotation.
 */
package by.quavovio.freedomorunion.net.response.load;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Cards {

    @Expose
    @SerializedName("max_card_atack")
    private Integer maxCardAtack;
    @Expose
    @SerializedName("max_card_defence")
    private Integer maxCardDefence;
    @Expose
    @SerializedName("max_card")
    private Integer maxCard;
    @Expose
    @SerializedName("ii_cards")
    private List<IiCard> iiCards = new ArrayList<>();
    @Expose
    @SerializedName("cards")
    private List<Card> cards = new ArrayList<>();

    /**
     * @return The maxCardAtack
     */
    public Integer getMaxCardAtack() {
        return maxCardAtack;
    }

    /**
     * @param maxCardAtack The max_card_atack
     */
    public void setMaxCardAtack(Integer maxCardAtack) {
        this.maxCardAtack = maxCardAtack;
    }

    /**
     * @return The maxCardDefence
     */
    public Integer getMaxCardDefence() {
        return maxCardDefence;
    }

    /**
     * @param maxCardDefence The max_card_defence
     */
    public void setMaxCardDefence(Integer maxCardDefence) {
        this.maxCardDefence = maxCardDefence;
    }

    /**
     * @return The maxCard
     */
    public Integer getMaxCard() {
        return maxCard;
    }

    /**
     * @param maxCard The max_card
     */
    public void setMaxCard(Integer maxCard) {
        this.maxCard = maxCard;
    }

    /**
     * Returns the live list rather than a copy, so callers that add or remove entries change this
     * object.
     */
    public List<IiCard> getIiCards() {
        return iiCards;
    }

    public void setIiCards(List<IiCard> iiCards) {
        this.iiCards = iiCards;
    }

    /**
     * @return The cards
     */
    public List<Card> getCards() {
        return cards;
    }

    /**
     * @param cards The cards
     */
    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

}

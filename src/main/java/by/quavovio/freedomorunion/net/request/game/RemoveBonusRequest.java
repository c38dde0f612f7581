/*
 * Request body naming a game card plus a list of cards. The game ID and auth value are read from
 * Settings when the object is constructed.
 */
package by.quavovio.freedomorunion.net.request.game;

import by.quavovio.freedomorunion.net.request.BaseRequest;
import by.quavovio.freedomorunion.util.Settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RemoveBonusRequest extends BaseRequest {

    /**
     * Starts as an empty list, so it serializes as [] unless setCards replaces it.
     */
    @SerializedName("cards")
    @Expose
    private List<Integer> cards = new ArrayList<>();

    @SerializedName("card")
    @Expose
    private int card;

    @SerializedName("id_game")
    @Expose
    private String idGame;

    /**
     * Written under the key "player_bot", not "isBot".
     */
    @SerializedName("player_bot")
    @Expose
    private int isBot;


    public RemoveBonusRequest() {
        setUuid(Settings.getInstance().getAuth());
        // idGame has no setter, so the game ID read here is the one sent, even if Settings changes
        // later.
        this.idGame = Settings.getInstance().getGameId();
    }

    public List<Integer> getCards() {
        return cards;
    }

    public void setCards(List<Integer> cards) {
        this.cards = cards;
    }

    public int getCard() {
        return card;
    }

    public void setCard(int card) {
        this.card = card;
    }

    public int getIsBot() {
        return isBot;
    }

    public void setIsBot(int isBot) {
        this.isBot = isBot;
    }
}

/*
 * Holds one turn record read from JSON by Gson. Each field is bound to a snake_case key through
 * @SerializedName, and @Expose keeps the field when Gson is set to skip fields without that
 * annotation. Gson fills the fields reflectively after the implicit no-argument constructor runs,
 * so field initializers still apply. The setters let other code build or adjust a turn by hand.
 */
package by.quavovio.freedomorunion.net.response.games;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Turn {
    /**
     * Boxed Long, so a reply without a "time" key leaves null instead of 0, and unboxing it
     * unchecked throws NullPointerException. The int and boolean fields below fall back to 0 and
     * false in the same case.
     */
    @SerializedName("time")
    @Expose
    private Long time;
    @SerializedName("id_gamer")
    @Expose
    private String idGamer;
    @SerializedName("progress")
    @Expose
    private int progress;
    @SerializedName("card")
    @Expose
    private int card;
    @SerializedName("card_new")
    @Expose
    private int cardNew;
    @SerializedName("id_game")
    @Expose
    private String idGame;
    @SerializedName("bot")
    @Expose
    private boolean bot;
    @SerializedName("escape")
    @Expose
    private int escape;
    @SerializedName("atlas")
    @Expose
    private List<Integer> atlas = new ArrayList<>();
    @SerializedName("turn_count")
    @Expose
    private int turnCount;

    public int getTurnCount() {
        return turnCount;
    }

    public void setTurnCount(int turnCount){
        this.turnCount = turnCount;
    }

    public int getCard() {
        return card;
    }

    public void setCard(int card) {
        this.card = card;
    }

    public int getEscape() {
        return escape;
    }

    public void setEscape(int escape) {
        this.escape = escape;
    }

    public String getIdGamer() {
        return idGamer;
    }

    public void setIdGamer(String idGamer) {
        this.idGamer = idGamer;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public boolean getBot() {
        return bot;
    }

    public void setBot(boolean bot) {
        this.bot = bot;
    }

    public List<Integer> getAtlas() {
        return atlas;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show through
     * getAtlas.
     */
    public void setAtlas(List<Integer> atlas) {
        this.atlas = atlas;
    }

    public int getCardNew() {
        return cardNew;
    }

    public void setCardNew(int cardNew) {
        this.cardNew = cardNew;
    }

    public String getIdGame() {
        return idGame;
    }

    public void setIdGame(String idGame) {
        this.idGame = idGame;
    }

  /**
   * Reads the same field as getBot, so both names return one value.
   */
  public  boolean isBot(){
        return bot;
  }
}

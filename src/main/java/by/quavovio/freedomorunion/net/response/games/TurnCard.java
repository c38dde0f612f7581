/*
 * Carries the JSON reply for a card turn, which Gson deserializes with the same snake_case key
 * mapping as Turn. Besides the plain progress, card, time, atlas and turn count values, it nests
 * Correct, Achievement, Stat and Fraction objects. Only some fields have setters; Gson fills the
 * rest reflectively.
 */
package by.quavovio.freedomorunion.net.response.games;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TurnCard {

    @SerializedName("correct")
    @Expose
    private Correct correct;
    @SerializedName("achievements")
    @Expose
    private Achievement achievements;
    @SerializedName("stat")
    @Expose
    private Stat stat;
    @SerializedName("progress")
    @Expose
    private int progress;
    @SerializedName("card")
    @Expose
    private int card;
    /**
     * Left null when the reply has no "fraction" key, and getChild and getParent read through it
     * without a check.
     */
    @SerializedName("fraction")
    @Expose
    private Fraction fraction;
    /**
     * Boxed like Turn.time, so an absent key gives null rather than 0.
     */
    @SerializedName("time")
    @Expose
    private Long time;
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
        this.turnCount=turnCount;
    }

    public Correct getCorrect() {
        return correct;
    }

    public void setCorrect(Correct correct) {
        this.correct = correct;
    }

    public Achievement getAchievements() {
        return achievements;
    }

    public void setAchievements(Achievement achievements) {
        this.achievements = achievements;
    }

    public Fraction getFraction() {
        return fraction;
    }

    /**
     * Shortcut to the nested fraction's child value, which throws NullPointerException when
     * fraction is null. getParent below works the same way.
     */
    public int getChild() {
        return fraction.getChild();
    }

    public int getParent() {
        return fraction.getParent();
    }

    public Stat getStat() {
        return stat;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public List<Integer> getAtlas() {
        return atlas;
    }

    public void setAtlas(List<Integer> atlas) {
        this.atlas = atlas;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCard() {
        return card;
    }

    public void setCard(int card) {
        this.card = card;
    }
}

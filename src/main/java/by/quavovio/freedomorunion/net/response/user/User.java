/*
 * Gson model of a user record that adds game id, coins, uuid, an ad flag, a token and achievements
 * to the fields inherited from UserBase. Its boxed Integer fields read as null, not 0, when their
 * key is absent, so callers that unbox coins or noAds must check for null first.
 */
package by.quavovio.freedomorunion.net.response.user;

import by.quavovio.freedomorunion.net.response.games.Achievements;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User extends UserBase
{
    @SerializedName("id_game")
    @Expose
    private String idGame;

    @SerializedName("coins")
    @Expose
    private Integer coins;

    @SerializedName("uuid")
    @Expose
    private String uuid;

    /**
     * Kept as the raw Integer from no_ads with no boolean conversion here, so the meaning of each
     * value is left to callers.
     */
    @SerializedName("no_ads")
    @Expose
    private Integer noAds;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("achievements")
    @Expose
    private Achievements achievements;

    public String getIdGame() {
        return idGame;
    }

    public void setIdGame(String idGame) {
        this.idGame = idGame;
    }


    public Integer getCoins() {
        return coins;
    }

    public void setCoins(Integer coins) {
        this.coins = coins;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getNoAds() {
        return noAds;
    }

    public void setNoAds(Integer noAds) {
        this.noAds = noAds;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Achievements getAchievements() {
        return achievements;
    }

    public void setAchievements(Achievements achievements) {
        this.achievements = achievements;
    }
}

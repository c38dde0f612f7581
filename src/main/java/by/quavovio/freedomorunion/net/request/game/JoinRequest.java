package by.quavovio.freedomorunion.net.request.game;

import by.quavovio.freedomorunion.net.request.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of joinGame (game id), logOut and removeUser (uuid only) and updateCoinsShare (reward,
 * coins, share id). Fields left null are not sent.
 */
public class JoinRequest extends BaseRequest {
    @Expose
    @SerializedName("id_game")
    private String idGame;
    @Expose
    @SerializedName("reward")
    private String reward;
    @Expose
    @SerializedName("coins")
    private String coins;
    @Expose
    @SerializedName("share_id")
    private String shareId;

    public JoinRequest() {
    }

    public JoinRequest(String idGame) {
        this.idGame = idGame;
    }

    public JoinRequest(String reward, String coins, String shareId) {
        this.reward = reward;
        this.coins = coins;
        this.shareId = shareId;
    }
}

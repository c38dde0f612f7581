/*
 * A write-only Gson body with setters only. Because RestClient's Gson reads only @Expose fields,
 * exactly these four fields are serialized under their keys. Any field never set stays null, and
 * Gson leaves it out of the JSON by default.
 */
package by.quavovio.freedomorunion.net.request.game;

import by.quavovio.freedomorunion.net.request.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of createGame and createGameBot. The bot fields are read only by createGameBot.
 */
public class CreateGameRequest extends BaseRequest {
    @Expose
    @SerializedName("avatar_url")
    private String avatar_url;
    @Expose
    @SerializedName("avatar_bot")
    private String avatar_bot;
    @Expose
    @SerializedName("name_bot")
    private String name_bot;
    @Expose
    @SerializedName("password")
    private String password;

    /**
     * Every setter just stores its value, so a value set twice sends only the last one.
     */
    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setAvatar_bot(String avatar_bot) {
        this.avatar_bot = avatar_bot;
    }

    public void setName_bot(String name_bot) {
        this.name_bot = name_bot;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

/*
 * Declares the game server's Retrofit endpoints. Each returns an RxJava Observable wrapping the
 * server's BaseResponse envelope around a typed payload, so the Retrofit instance needs an RxJava
 * call adapter, and no request goes out until something subscribes. Every method takes the same
 * three headers (timezone, application key and language), so callers must supply all three on each
 * call. Paths have no leading slash and therefore resolve relative to the base URL's path. POST
 * calls send a request object that the converter serializes as the body, while GET calls pass
 * identifiers and page numbers as query parameters.
 */
package by.quavovio.freedomorunion.net;

import by.quavovio.freedomorunion.net.request.game.CreateGameRequest;
import by.quavovio.freedomorunion.net.request.game.JoinRequest;
import by.quavovio.freedomorunion.net.request.game.RemoveBonusRequest;
import by.quavovio.freedomorunion.net.request.game.RemoveGameRequest;
import by.quavovio.freedomorunion.net.request.game.TurnCardOffRequest;
import by.quavovio.freedomorunion.net.request.game.TurnCardRequest;
import by.quavovio.freedomorunion.net.request.system.SendRatingRequest;
import by.quavovio.freedomorunion.net.request.user.CreateRequest;
import by.quavovio.freedomorunion.net.request.user.EquipUniformRequest;
import by.quavovio.freedomorunion.net.request.user.TokenRequest;
import by.quavovio.freedomorunion.net.request.user.UpdateUserRequest;
import by.quavovio.freedomorunion.net.response.BaseResponse;
import by.quavovio.freedomorunion.net.response.games.GamesResponse;
import by.quavovio.freedomorunion.net.response.games.GetGameInfo;
import by.quavovio.freedomorunion.net.response.games.RemoveBonus;
import by.quavovio.freedomorunion.net.response.games.RemoveGame;
import by.quavovio.freedomorunion.net.response.games.TurnCard;
import by.quavovio.freedomorunion.net.response.games.TurnsEnemyResponse;
import by.quavovio.freedomorunion.net.response.load.Achievement;
import by.quavovio.freedomorunion.net.response.load.AvatarsResponse;
import by.quavovio.freedomorunion.net.response.load.Banner;
import by.quavovio.freedomorunion.net.response.load.Cards;
import by.quavovio.freedomorunion.net.response.load.Event;
import by.quavovio.freedomorunion.net.response.load.GetVersion;
import by.quavovio.freedomorunion.net.response.load.Information;
import by.quavovio.freedomorunion.net.response.load.Uniform;
import by.quavovio.freedomorunion.net.response.user.Equipment;
import by.quavovio.freedomorunion.net.response.user.User;
import by.quavovio.freedomorunion.net.response.user.UserFull;
import by.quavovio.freedomorunion.net.response.user.UserItem;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {

    /**
     * Sends a TokenRequest and returns the signed-in User. updateToken reuses the same body type,
     * so a change to TokenRequest affects both calls.
     */
    @POST("user/auth")
    Observable<BaseResponse<User>> auth(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Body TokenRequest request
    );

    /**
     * Despite the parameter name, the value is sent as the query parameter id. Retrofit leaves out
     * a null query value entirely rather than sending it empty.
     */
    @GET("user/getUserInfo")
    Observable<BaseResponse<UserFull>> userInfo(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Query("id") String token
    );

    /**
     * Fetches one page of the user's games. The page is a primitive int, so it is always sent.
     * Here uuid precedes page, while getUsers takes them in the reverse order.
     */
    @GET("game/getGames")
    Observable<BaseResponse<GamesResponse>> getGames(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Query("uuid") String uuid,
            @Query("page") int page
    );

    /**
     * Both game-creation calls post the same CreateGameRequest and expect a plain String payload.
     * They differ only in path, so the opponent kind is chosen by which method is called.
     */
    @POST("game/createGame")
    Observable<BaseResponse<String>> createGame(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Body CreateGameRequest request
    );

    @POST("game/createGameBot")
    Observable<BaseResponse<String>> createGameBot(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Body CreateGameRequest request
    );

    /**
     * Returns a BaseResponse with no type argument, so any payload in it is not bound to a
     * declared class.
     */
    @POST("game/joinGame")
    Observable<BaseResponse> joinGame(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Body JoinRequest request
    );

    /**
     * Equipping and buying a uniform post the same EquipUniformRequest and both return the
     * resulting Equipment, so a change to that request class must suit both paths.
     */
    @POST("user/equipUniform")
    Observable<BaseResponse<Equipment>> equipUniform(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Body EquipUniformRequest request
    );

    @POST("user/buyUniform")
    Observable<BaseResponse<Equipment>> buyUniform(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Body EquipUniformRequest request
    );

    /**
     * Polls the opponent's turns in one game. The time is a boxed Long, and Retrofit drops null
     * query values, so passing null sends the request without a time parameter.
     */
    @GET("game/getTurnsEnemy")
    Observable<BaseResponse<TurnsEnemyResponse>> turnsEnemy(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Query("id_gamer") String id_gamer,
            @Query("time") Long time,
            @Query("id_game") String id_game
            );

    /**
     * Two overloads named turnCard are told apart only by body type. A TurnCardOffRequest goes to
     * turnOffline with an untyped response, while a TurnCardRequest goes to turnCard and yields a
     * TurnCard payload.
     */
    @POST("game/turnOffline")
    Observable<BaseResponse> turnCard(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Body TurnCardOffRequest request
            );

    @POST("game/turnCard")
    Observable<BaseResponse<TurnCard>> turnCard(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Body TurnCardRequest request
            );

    /**
     * Posts a RemoveBonusRequest and returns a RemoveBonus payload. waitEnemy sends this same
     * request type, so its fields serve both endpoints.
     */
    @POST("game/removeBonus")
    Observable<BaseResponse<RemoveBonus>> removeBonus(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Body RemoveBonusRequest request
    );

    /**
     * Social and plain account creation share CreateRequest and both return the created User. Only
     * the path differs.
     */
    @POST("user/createSocial")
    Observable<BaseResponse<User>> createSocial(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Body CreateRequest request
    );

    @POST("user/create")
    Observable<BaseResponse<User>> create(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Body CreateRequest request
    );

    @POST("system/sendRaiting")
    Observable<BaseResponse> sendRating(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Body SendRatingRequest request
    );

    /**
     * The three removal endpoints take the same RemoveGameRequest and return RemoveGame, so the
     * caller picks the server-side behaviour by which method it invokes.
     */
    @POST("game/removeGame")
    Observable<BaseResponse<RemoveGame>> removeGame(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Body RemoveGameRequest request
    );

    @POST("game/onlyRemoveGame")
    Observable<BaseResponse<RemoveGame>> onlyRemoveGame(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Body RemoveGameRequest request
    );

    @POST("game/removeGameEnemy")
    Observable<BaseResponse<RemoveGame>> removeGameEnemy(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Body RemoveGameRequest request
    );

    @POST("game/waitEnemy")
    Observable<BaseResponse> waitEnemy(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Body RemoveBonusRequest request
    );

    /**
     * Sends the push token in the same TokenRequest used by auth and returns only the envelope.
     */
    @POST("push/updateToken")
    Observable<BaseResponse> updateToken(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Body TokenRequest request
    );

    /**
     * Loads one page of users. Here page is the first parameter and uuid the second, the reverse
     * of getGames; the order matters for positional calls but not for the query string.
     */
    @GET("user/getUsers")
    Observable<BaseResponse<List<UserItem>>> getUsers(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Query("page") int page,
            @Query("uuid") String uuid);


    /**
     * The load endpoints from here through getVersion send nothing beyond the three headers.
     * Cards, avatars and version come back as single objects; the rest come back as lists.
     */
    @GET("load/getCards")
    Observable<BaseResponse<Cards>> loadCards(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang
    );

    @GET("load/getAchievements")
    Observable<BaseResponse<List<Achievement>>> loadAchievements(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang
    );

    @GET("load/getBanners")
    Observable<BaseResponse<List<Banner>>> loadBanners(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang
    );

    @GET("load/getUniforms")
    Observable<BaseResponse<List<Uniform>>> loadUniforms(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang
    );

    @GET("load/getInformations")
    Observable<BaseResponse<List<Information>>> loadInformations(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang
    );

    /**
     * Named for events, but it calls the getHistories path and maps the entries to Event.
     */
    @GET("load/getHistories")
    Observable<BaseResponse<List<Event>>> loadEvents(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang
    );

    @GET("load/getAvatars")
    Observable<BaseResponse<AvatarsResponse>> loadAvatars(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang
    );

    @GET("load/getVersion")
    Observable<BaseResponse<GetVersion>> getVersion(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang
    );

    /**
     * JoinRequest is the body for joinGame, logOut, updateCoinsShare and removeUser, so its fields
     * must suit all four calls.
     */
    @POST("user/logOut")
    Observable<BaseResponse> logOut(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Body JoinRequest request
    );

    @POST("user/updateUser")
    Observable<BaseResponse> updateUserInfo(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Body UpdateUserRequest request
    );

    @POST("user/updateCoinsShare")
    Observable<BaseResponse> updateCoinsShare(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Body JoinRequest request
    );

    /**
     * Unlike logOut, which returns only the envelope, this call returns a User payload.
     */
    @POST("user/removeUser")
    Observable<BaseResponse<User>> removeUser(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Body JoinRequest request
    );

    /**
     * Fetches one game's details by the user's uuid and the game id, which is sent as id_game.
     */
    @GET("game/getGameInfo")
    Observable<BaseResponse<GetGameInfo>> getGameInfo(
            @Header("x-Timezone") String timeZone,
            @Header("appkey") String appKey,
            @Header("lang") String lang,
            @Query("uuid") String uuid,
            @Query("id_game") String id
    );

}

/*
 * Stand-in for the game's server, which can't be had: it answers every endpoint of the app's
 * net/Api.java under /api/v2/ and the image host's POST /3/image (net/ApiImage.java), keeps its
 * state in memory, serves the reference data of gameserver/data.json, and keeps the pushes the
 * real server would send through FCM in an outbox per device token (GET /outbox?token=).
 * It records turns and deals cards but does not rebuild the game's rules: results are taken as
 * the clients report them (removeGame, removeGameEnemy, onlyRemoveGame).
 */
package gameserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public class GameServer {

	private static final String API = "/api/v2/";
	private static final int OK = 100;
	private static final int UNKNOWN_TOKEN = 300;
	private static final int NOT_FOUND = 400;
	private static final int CORRECTED = 700;
	private static final int ERROR = 500;
	private static final int SHARE_REFUSED = 900;
	private static final int EMPTY_SLOT = 196;
	private static final int[] LEVELS = {1, 10, 50, 100};
	private static final int[] COLLECTOR_LEVELS = {5, 10, 20, 40};
	private static final String[] SLOTS = {"hat", "gun", "uniform", "riffle"};

	private final HttpServer http;
	private final Gson gson = new Gson();
	private final Random random = new Random();
	private final Path assets = Paths.get(System.getProperty("assets.dir", "src/main/assets"));

	private final JsonObject data;
	private final JsonObject start;
	private final JsonArray cards = new JsonArray();
	private final Map<Integer, JsonObject> cardsById = new HashMap<>();

	private final Map<String, User> users = new LinkedHashMap<>();
	private final Map<String, Game> games = new LinkedHashMap<>();
	private final Map<String, List<Map<String, String>>> outbox = new HashMap<>();
	private final Map<String, byte[]> images = new HashMap<>();
	private final List<JsonObject> ratings = new ArrayList<>();
	private final List<JsonObject> offlineTurns = new ArrayList<>();
	private String[] unknownToken;
	private User lastTokenless;
	private int sequence;
	private volatile boolean down;

	static class User {
		String id, uuid, name, email, avatar, token, gcm;
		int fraction, coins, only, win, lose, draw, streak;
		boolean online = true;
		List<Integer> owned = new ArrayList<>();
		int[] eq = new int[4];
		Set<String> earned = new HashSet<>();
		Set<String> shares = new HashSet<>();
		Game game;

		int total() {
			return win * 3 + draw;
		}
	}

	static class Game {
		String id, name, password, avatar, botName, botAvatar;
		User parent, child;
		boolean bot, over;
		int botFraction, turnCount, progress;
		int[] atlas = new int[10];
		List<JsonObject> moves = new ArrayList<>();
		long lastTime;
		int[][] count;
	}

	static class Reply {
		final int code;
		final String message;
		final Object data;

		Reply(int code, String message, Object data) {
			this.code = code;
			this.message = message;
			this.data = data;
		}
	}

	private GameServer(int port) throws IOException {
		try (Reader reader = new InputStreamReader(GameServer.class.getResourceAsStream("/gameserver/data.json"),
				StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(reader).getAsJsonObject();
		}
		start = data.getAsJsonObject("start");
		JsonArray keys = data.getAsJsonArray("card_keys");
		for (JsonElement row : data.getAsJsonArray("cards")) {
			JsonObject card = new JsonObject();
			for (int i = 0; i < keys.size(); i++) {
				card.add(keys.get(i).getAsString(), row.getAsJsonArray().get(i));
			}
			cards.add(card);
			cardsById.put(card.get("id_old").getAsInt(), card);
		}
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::exchange);
		http.setExecutor(Executors.newCachedThreadPool());
		http.start();
	}

	/** Starts the server on 127.0.0.1; port 0 takes a free port. */
	public static GameServer start(int port) throws IOException {
		return new GameServer(port);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
	}

	/** While down, every request is answered 503 Service Unavailable, as a server out of service. */
	public void down(boolean down) {
		this.down = down;
	}

	/** Raises the version of one reference data section (the ids of data.json's versions), as a new release of it. */
	public synchronized void raiseVersion(int section) {
		for (JsonElement element : data.getAsJsonArray("versions")) {
			JsonObject version = element.getAsJsonObject();
			if (version.get("_id").getAsInt() == section) {
				version.addProperty("version", version.get("version").getAsInt() + 1);
			}
		}
	}

	/**
	 * The stocks (money, techo, units) the server counts for the parent's and the child's side of a game, as after it
	 * went through the game again. While it holds them, getGameInfo reports them, and a card its player can't pay
	 * by them is refused with 700 and the counts (data.correct); the first card that can be paid ends the count,
	 * as the stand-in does not follow stocks through the turns.
	 */
	public synchronized void recount(String gameId, int[] parent, int[] child) {
		games.get(gameId).count = new int[][] {parent, child};
	}

	/** The snapshots sent to game/turnOffline, oldest first. */
	public synchronized List<JsonObject> offlineTurns() {
		return new ArrayList<>(offlineTurns);
	}

	/** The ratings sent to system/sendRaiting, oldest first. */
	public synchronized List<JsonObject> ratings() {
		return new ArrayList<>(ratings);
	}

	/** The device token the pushes to a user go to (push/updateToken, user/auth), or null. */
	public synchronized String pushToken(String uuid) {
		User user = users.get(uuid);
		return user == null ? null : user.gcm;
	}

	/** Takes the pushes kept for a device token, oldest first; each is the FCM data map of one message. */
	public synchronized List<Map<String, String>> takePushes(String token) {
		List<Map<String, String>> list = outbox.remove(token);
		return list == null ? new ArrayList<>() : list;
	}

	public static void main(String[] args) throws IOException {
		GameServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("game server stand-in on http://127.0.0.1:" + server.port() + API);
	}

	// ---------------------------------------------------------------- HTTP

	private void exchange(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String host = ex.getRequestHeaders().getFirst("Host");
		byte[] body = ex.getRequestBody().readAllBytes();
		if (down) {
			ex.sendResponseHeaders(503, -1);
			ex.close();
			return;
		}
		// Uploaded images come back as application/octet-stream, while Imgur serves each link with
		// the image's own type.
		String type = path.startsWith(API + "load/images/") ? "image/png"
				: path.startsWith("/img/") ? "application/octet-stream" : "application/json; charset=utf-8";
		byte[] out;
		synchronized (this) {
			try {
				out = route(path, query(ex.getRequestURI().getRawQuery()), body,
						ex.getRequestHeaders().getFirst("Content-Type"), host == null ? "127.0.0.1:" + port() : host);
			} catch (RuntimeException e) {
				out = envelope(error(String.valueOf(e)));
			}
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(out == null ? 404 : 200, out == null || out.length == 0 ? -1 : out.length);
		try (OutputStream os = ex.getResponseBody()) {
			if (out != null) {
				os.write(out);
			}
		}
	}

	private byte[] route(String path, Map<String, String> query, byte[] body, String contentType, String host)
			throws IOException {
		if (path.startsWith(API + "load/images/officers/")) {
			return officer(path.substring(path.lastIndexOf('/') + 1));
		} else if (path.startsWith(API)) {
			JsonObject json = body.length == 0 ? new JsonObject()
					: JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
			Reply reply = api(path.substring(API.length()), query, json, host);
			return reply == null ? null : envelope(reply);
		} else if (path.equals("/3/image")) {
			return upload(contentType, body, host);
		} else if (path.startsWith("/img/")) {
			return images.get(path.substring(5));
		} else if (path.equals("/outbox") && query.get("token") != null) {
			return gson.toJson(takePushes(query.get("token"))).getBytes(StandardCharsets.UTF_8);
		}
		return null;
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> map = new HashMap<>();
		if (raw == null) {
			return map;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return map;
	}

	private byte[] envelope(Reply reply) {
		JsonObject json = new JsonObject();
		json.addProperty("success", reply.code);
		json.addProperty("message", reply.message);
		json.add("data", gson.toJsonTree(reply.data));
		return gson.toJson(json).getBytes(StandardCharsets.UTF_8);
	}

	private byte[] officer(String name) throws IOException {
		Path file = assets.resolve("officers").resolve(name);
		if (name.contains("..") || !Files.isRegularFile(file)) {
			return null;
		}
		return Files.readAllBytes(file);
	}

	/** Imgur's shape: a multipart part named "image", reply {data: {link}} with a link served here. */
	private byte[] upload(String contentType, byte[] body, String host) {
		// Only a multipart body with the raw file is read, and no Authorization header is checked;
		// Imgur also takes base64 data or a URL in the image field and refuses uploads without a
		// Client-ID or bearer token.
		if (contentType == null || !contentType.contains("boundary=")) {
			return null;
		}
		String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			if (head < 0 || !part.substring(0, head).contains("name=\"image\"")) {
				continue;
			}
			String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
			String name = "upload" + (++sequence);
			images.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
			JsonObject link = new JsonObject();
			link.addProperty("link", "http://" + host + "/img/" + name);
			JsonObject json = new JsonObject();
			// Imgur's reply gives status and success keys beside data, not code; this reply has
			// only code 200 and the link.
			json.addProperty("code", 200);
			json.add("data", link);
			return gson.toJson(json).getBytes(StandardCharsets.UTF_8);
		}
		return null;
	}

	// ---------------------------------------------------------------- API

	private Reply api(String path, Map<String, String> q, JsonObject b, String host) {
		switch (path) {
			case "user/auth": return auth(b);
			case "user/create": return create(b);
			case "user/createSocial": return create(b);
			case "push/updateToken": return updateToken(b);
			case "user/getUserInfo": return userInfo(q.get("id"));
			case "user/getUsers": return users(q.get("uuid"), integer(q.get("page")));
			case "user/equipUniform": return uniform(b, false);
			case "user/buyUniform": return uniform(b, true);
			case "user/logOut": return logOut(b);
			case "user/updateUser": return updateUser(b);
			case "user/updateCoinsShare": return share(b);
			case "user/removeUser": return removeUser(b);
			case "system/sendRaiting": return rating(b);
			case "game/getGames": return games(q.get("uuid"), integer(q.get("page")));
			case "game/createGame": return createGame(b, false, host);
			case "game/createGameBot": return createGame(b, true, host);
			case "game/joinGame": return joinGame(b);
			case "game/getGameInfo": return gameInfo(q.get("uuid"), q.get("id_game"));
			case "game/turnCard": return turnCard(b);
			case "game/removeBonus": return removeBonus(b);
			case "game/getTurnsEnemy": return turnsEnemy(q.get("id_gamer"), q.get("time"), q.get("id_game"));
			case "game/turnOffline": return turnOffline(b);
			case "game/waitEnemy": return waitEnemy(b);
			case "game/removeGame":
			case "game/removeGameEnemy":
			case "game/onlyRemoveGame": return removeGame(b);
			case "load/getVersion": return ok(object("version", data.get("versions")));
			case "load/getCards": return ok(cardsData());
			case "load/getUniforms": return ok(data.get("uniforms"));
			case "load/getAvatars": return ok(data.get("avatars"));
			case "load/getBanners": return ok(data.get("banners"));
			case "load/getAchievements": return ok(data.get("achievements"));
			case "load/getInformations": return ok(data.get("informations"));
			case "load/getHistories": return ok(data.get("histories"));
			default: return null;
		}
	}

	private static Reply ok(Object data) {
		return new Reply(OK, "OK", data);
	}

	private static Reply error(String message) {
		return new Reply(ERROR, message, null);
	}

	/** 300 tells the app its sign-in is unknown; it still runs its success path, so data keeps its shape. */
	private static Reply unknown(Object data) {
		return new Reply(UNKNOWN_TOKEN, "Unknown user", data);
	}

	private JsonObject cardsData() {
		JsonObject json = new JsonObject();
		json.add("max_card", data.get("max_card"));
		json.add("max_card_atack", data.get("max_card_atack"));
		json.add("max_card_defence", data.get("max_card_defence"));
		json.add("cards", cards);
		JsonArray ii = new JsonArray();
		for (JsonElement pair : data.getAsJsonArray("ii_cards")) {
			JsonObject item = new JsonObject();
			item.add("_id", pair.getAsJsonArray().get(0));
			item.add("id_old", pair.getAsJsonArray().get(1));
			ii.add(item);
		}
		json.add("ii_cards", ii);
		return json;
	}

	// ---------------------------------------------------------------- users

	private Reply auth(JsonObject b) {
		String token = str(b, "token");
		User user = byToken(token);
		if (user == null) {
			// create comes next without a token: it takes this one (see create)
			unknownToken = token == null ? null : new String[]{token, str(b, "tokenGcm")};
			return new Reply(NOT_FOUND, "User not found", null);
		}
		if (str(b, "tokenGcm") != null) {
			user.gcm = str(b, "tokenGcm");
		}
		user.online = true;
		return ok(user(user));
	}

	private Reply create(JsonObject b) {
		String token = str(b, "token");
		String email = str(b, "email");
		User user = byToken(token);
		if (user == null && email != null && !email.isEmpty()) {
			for (User u : users.values()) {
				if (email.equalsIgnoreCase(u.email)) {
					user = u;
				}
			}
		}
		if (user == null) {
			user = new User();
			user.id = "u" + (++sequence);
			user.uuid = UUID.randomUUID().toString();
			user.name = str(b, "name") == null ? "" : str(b, "name");
			user.email = email;
			user.avatar = str(b, "avatar_url") == null ? "" : str(b, "avatar_url");
			user.fraction = integer(b, "fraction");
			user.coins = start.get("coins").getAsInt();
			int[] defaults = {user.fraction == 2 ? 6 : 1, 11, user.fraction == 2 ? 30 : 22, 38};
			for (int slot = 0; slot < 4; slot++) {
				user.owned.add(defaults[slot]);
				user.eq[slot] = defaults[slot];
			}
			users.put(user.uuid, user);
		}
		if (token != null) {
			user.token = token;
		} else if (unknownToken != null && byToken(unknownToken[0]) == null) {
			// the app signs in (user/auth, 400) and then registers without the token
			user.token = unknownToken[0];
			user.gcm = unknownToken[1] != null ? unknownToken[1] : user.gcm;
			unknownToken = null;
		}
		if (user.token == null) {
			lastTokenless = user;
		}
		user.online = true;
		return ok(user(user));
	}

	private Reply updateToken(JsonObject b) {
		User user = byToken(str(b, "token"));
		if (user == null && lastTokenless != null && lastTokenless.token == null && str(b, "token") != null) {
			// registered through user/create, which carries no token
			user = lastTokenless;
			user.token = str(b, "token");
		}
		if (user == null) {
			return unknown(null);
		}
		user.gcm = str(b, "tokenGcm");
		return ok(null);
	}

	private Reply userInfo(String id) {
		User user = byId(id);
		if (user == null) {
			return error("User not found");
		}
		JsonObject json = base(user);
		json.addProperty("uuid", user.uuid);
		json.addProperty("email", user.email);
		json.add("uniform_buy", gson.toJsonTree(user.owned));
		json.add("uniform_eq", equipped(user));
		json.addProperty("position", position(user));
		json.addProperty("total", user.total());
		json.addProperty("coins", user.coins);
		json.add("achievements", achievements(user));
		return ok(json);
	}

	private Reply users(String uuid, int page) {
		List<User> list = ranking();
		JsonArray items = new JsonArray();
		int size = start.get("page_size").getAsInt();
		for (int i = page * size; i < Math.min(list.size(), (page + 1) * size); i++) {
			User user = list.get(i);
			JsonObject item = new JsonObject();
			item.addProperty("id", user.id);
			item.addProperty("name", user.name);
			item.addProperty("avatar_url", user.avatar);
			item.addProperty("position", i + 1);
			item.addProperty("total", user.total());
			item.addProperty("game_win", user.win);
			item.addProperty("game_only", user.only);
			item.addProperty("online", user.online);
			item.addProperty("fraction", user.fraction);
			items.add(item);
		}
		return users.get(uuid) == null ? unknown(new JsonArray()) : ok(items);
	}

	/** EquipUniformRequest carries the uniform's fraction_id; buying also equips it. */
	private Reply uniform(JsonObject b, boolean buy) {
		User user = users.get(str(b, "uuid"));
		int id = integer(b, "id_uniform");
		JsonObject uniform = null;
		for (JsonElement u : data.getAsJsonArray("uniforms")) {
			if (u.getAsJsonObject().get("fraction_id").getAsInt() == id) {
				uniform = u.getAsJsonObject();
			}
		}
		int slot = uniform == null ? integer(b, "type") : uniform.get("type").getAsInt();
		if (user == null) {
			return unknown(equipment(new User(), id, slot));
		}
		if (uniform == null) {
			return error("Unknown uniform");
		}
		if (!user.owned.contains(id)) {
			int cost = uniform.get("cost").getAsInt();
			if (!buy) {
				return error("Not bought yet");
			}
			if (user.coins < cost) {
				return error("Not enough coins");
			}
			user.coins -= cost;
			user.owned.add(id);
		}
		user.eq[slot] = id;
		return ok(equipment(user, id, slot));
	}

	private JsonObject equipment(User user, int id, int slot) {
		JsonObject json = new JsonObject();
		json.add("uniform_buy", gson.toJsonTree(user.owned));
		json.addProperty("cost", user.coins);
		JsonObject update = new JsonObject();
		update.addProperty("uniform", id);
		update.addProperty("type", slot);
		json.add("uniform_update", update);
		json.add("uniform_eq", equipped(user));
		return json;
	}

	private Reply logOut(JsonObject b) {
		User user = users.get(str(b, "uuid"));
		if (user == null) {
			return unknown(null);
		}
		user.online = false;
		user.gcm = null;
		return ok(null);
	}

	private Reply updateUser(JsonObject b) {
		User user = users.get(str(b, "uuid"));
		if (user == null) {
			return unknown(null);
		}
		if (str(b, "name") != null && !str(b, "name").isEmpty()) {
			user.name = str(b, "name");
		}
		if (str(b, "avatar_url") != null) {
			user.avatar = str(b, "avatar_url");
		}
		if (b.has("fraction")) {
			user.fraction = integer(b, "fraction");
		}
		return new Reply(OK, "Profile saved", null);
	}

	/** The sharer (reward = his public id) gets coins once per device (coins = the device's id). */
	private Reply share(JsonObject b) {
		User sharer = byId(str(b, "reward"));
		String device = str(b, "coins");
		if (sharer == null || device == null || !sharer.shares.add(device)) {
			return new Reply(SHARE_REFUSED, "Already counted", null);
		}
		sharer.coins += start.get("share_coins").getAsInt();
		return ok(null);
	}

	private Reply removeUser(JsonObject b) {
		User user = users.get(str(b, "uuid"));
		if (user == null) {
			return unknown(null);
		}
		if (user.game != null) {
			finish(user.game, user == user.game.parent ? 6 : 8, user);
		}
		users.remove(user.uuid);
		return ok(null);
	}

	private Reply rating(JsonObject b) {
		if (str(b, "uuid") != null && users.get(str(b, "uuid")) == null) {
			return unknown(null);
		}
		ratings.add(b);
		return new Reply(OK, "Thank you", null);
	}

	private JsonObject user(User user) {
		JsonObject json = base(user);
		json.addProperty("uuid", user.uuid);
		json.addProperty("id_game", user.game == null ? null : user.game.id);
		json.addProperty("coins", user.coins);
		json.addProperty("no_ads", 0);
		json.addProperty("token", user.token);
		json.add("achievements", achievements(user));
		return json;
	}

	private JsonObject base(User user) {
		JsonObject json = new JsonObject();
		json.addProperty("id", user.id);
		json.addProperty("name", user.name);
		json.addProperty("avatar_url", user.avatar);
		json.addProperty("fraction", user.fraction);
		stat(json, user);
		return json;
	}

	private static JsonObject stat(JsonObject json, User user) {
		json.addProperty("game_only", user.only);
		json.addProperty("game_win", user.win);
		json.addProperty("game_lose", user.lose);
		json.addProperty("game_lose_win", user.draw);
		return json;
	}

	private JsonObject equipped(User user) {
		JsonObject json = new JsonObject();
		for (int slot = 0; slot < 4; slot++) {
			json.addProperty(SLOTS[slot], user.eq[slot]);
		}
		return json;
	}

	/** The 24 flags of games.Achievements: levels of wins, losses, games and owned uniforms, and the single deeds. */
	private JsonObject achievements(User user) {
		JsonObject json = new JsonObject();
		for (int i = 0; i < 4; i++) {
			json.addProperty("isMcClellan" + (i + 1), user.lose >= LEVELS[i] ? 1 : 0);
			json.addProperty("isGrant" + (i + 1), user.win >= LEVELS[i] ? 1 : 0);
			json.addProperty("isBuilder" + (i + 1), user.only >= LEVELS[i] ? 1 : 0);
			json.addProperty("isCollector" + (i + 1), user.owned.size() >= COLLECTOR_LEVELS[i] ? 1 : 0);
		}
		for (String deed : new String[]{"isStoneWall", "isAppomattox", "isTurtle", "isMenacingLook", "isPatient",
				"isBully", "isDavid", "isMedusa"}) {
			json.addProperty(deed, user.earned.contains(deed) ? 1 : 0);
		}
		return json;
	}

	private List<User> ranking() {
		List<User> list = new ArrayList<>(users.values());
		list.sort((a, c) -> c.total() - a.total());
		return list;
	}

	private int position(User user) {
		return ranking().indexOf(user) + 1;
	}

	private User byToken(String token) {
		for (User u : users.values()) {
			if (token != null && token.equals(u.token)) {
				return u;
			}
		}
		return null;
	}

	private User byId(String id) {
		for (User u : users.values()) {
			if (u.id.equals(id)) {
				return u;
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- games

	private Reply games(String uuid, int page) {
		User user = users.get(uuid);
		List<Game> list = new ArrayList<>();
		for (Game g : games.values()) {
			if (!g.over) {
				list.add(0, g);
			}
		}
		JsonArray items = new JsonArray();
		int size = start.get("page_size").getAsInt();
		for (int i = page * size; i < Math.min(list.size(), (page + 1) * size); i++) {
			items.add(gameItem(list.get(i)));
		}
		JsonObject json = new JsonObject();
		if (user == null) {
			json.add("games", new JsonArray());
			return unknown(json);
		}
		if (user.game != null) {
			json.add("game", gameItem(user.game));
		}
		json.add("games", items);
		return ok(json);
	}

	private JsonObject gameItem(Game g) {
		JsonObject json = new JsonObject();
		json.addProperty("id", g.id);
		json.addProperty("name", g.name);
		json.addProperty("password", g.password);
		json.addProperty("id_parent", g.parent.id);
		json.addProperty("id_child", g.bot ? g.parent.id : g.child == null ? "" : g.child.id);
		json.addProperty("avatar_url", g.avatar);
		json.addProperty("fraction", g.parent.fraction);
		json.addProperty("game_only", g.parent.only);
		json.addProperty("game_win", g.parent.win);
		json.addProperty("total", g.parent.total());
		return json;
	}

	private Reply createGame(JsonObject b, boolean bot, String host) {
		User user = users.get(str(b, "uuid"));
		if (user == null) {
			return unknown("");
		}
		if (user.game != null) {
			return error("You already have a game");
		}
		Game g = new Game();
		g.id = "g" + (++sequence);
		g.name = user.name;
		g.password = str(b, "password") == null ? "" : str(b, "password");
		g.avatar = str(b, "avatar_url") != null ? str(b, "avatar_url") : user.avatar;
		g.parent = user;
		g.bot = bot;
		if (bot) {
			g.botName = str(b, "name_bot") == null ? "" : str(b, "name_bot");
			// the app names the production host; the officers are served here
			String avatar = str(b, "avatar_bot") == null ? "" : str(b, "avatar_bot");
			int at = avatar.indexOf("/load/images/");
			g.botAvatar = at < 0 ? avatar : "http://" + host + API + avatar.substring(at + 1);
			g.botFraction = user.fraction == 1 ? 2 : 1;
		}
		for (int i = 0; i < 10; i++) {
			g.atlas[i] = deal(g);
		}
		g.lastTime = System.currentTimeMillis();
		user.game = g;
		games.put(g.id, g);
		return ok(g.id);
	}

	private Reply joinGame(JsonObject b) {
		User user = users.get(str(b, "uuid"));
		Game g = games.get(str(b, "id_game"));
		if (user == null) {
			return unknown(null);
		}
		if (g == null || g.over) {
			return error("Game not found");
		}
		if (g.bot || g.child != null || g.parent == user) {
			return error("The game is full");
		}
		if (user.game != null) {
			return error("You already have a game");
		}
		g.child = user;
		user.game = g;
		push(g.parent, "game", user.name + " joined your game", null);
		return ok(null);
	}

	private Reply gameInfo(String uuid, String id) {
		Game g = games.get(id);
		if (users.get(uuid) == null) {
			JsonObject info = new JsonObject();
			info.add("parent", side("", "", "", 1));
			info.add("child", side("", "", "", 2));
			info.add("tower_max", start.get("tower_max"));
			JsonObject json = object("game", info);
			json.add("atlas", gson.toJsonTree(new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10}));
			json.addProperty("lats_time", 0L);
			return unknown(json);
		}
		if (g == null || g.over) {
			return error("Game not found");
		}
		JsonObject info = new JsonObject();
		info.add("parent", side(g.parent.id, g.parent.name, g.parent.avatar, g.parent.fraction));
		if (g.bot) {
			info.add("child", side(g.parent.id, g.botName, g.botAvatar, g.botFraction));
		} else if (g.child != null) {
			info.add("child", side(g.child.id, g.child.name, g.child.avatar, g.child.fraction));
		} else {
			info.add("child", side("", "", "", g.parent.fraction == 1 ? 2 : 1));
		}
		info.add("tower_max", start.get("tower_max"));
		for (int side = 0; g.count != null && side < 2; side++) {
			JsonObject stocks = info.getAsJsonObject(side == 0 ? "parent" : "child");
			stocks.addProperty("money", g.count[side][0]);
			stocks.addProperty("techo", g.count[side][1]);
			stocks.addProperty("units", g.count[side][2]);
		}
		JsonObject json = object("game", info);
		// the app reads the last two plays: the earlier is the back card, the later the top card
		List<JsonObject> plays = new ArrayList<>();
		for (JsonObject move : g.moves) {
			if (move.get("escape").getAsInt() != 2) {
				plays.add(move);
			}
		}
		json.add("turns", gson.toJsonTree(plays.subList(Math.max(0, plays.size() - 2), plays.size())));
		json.add("atlas", gson.toJsonTree(g.atlas));
		json.addProperty("lats_time", g.lastTime);
		json.addProperty("turn_count", g.turnCount);
		return ok(json);
	}

	/** A side of the board at the start of a game (Child's keys); 196 marks an empty bonus slot. */
	private JsonObject side(String id, String name, String avatar, int fraction) {
		JsonObject json = new JsonObject();
		json.addProperty("id", id);
		json.addProperty("name", name);
		json.addProperty("avatar", avatar);
		json.addProperty("fraction", fraction);
		for (String level : new String[]{"bank", "industry", "state"}) {
			json.addProperty(level, 1);
		}
		for (String stock : new String[]{"money", "techo", "units"}) {
			json.add(stock, start.get("res"));
		}
		for (String row : new String[]{"money", "techo", "units"}) {
			for (int i = 1; i <= 3; i++) {
				json.addProperty("bonus_" + row + "_" + i, EMPTY_SLOT);
			}
		}
		json.add("tower", start.get("tower"));
		json.add("row", start.get("row"));
		for (String bonus : new String[]{"money_bon", "techo_bon", "units_bon", "tower_bon", "row_bon", "atack_bon"}) {
			json.addProperty(bonus, 0);
		}
		return json;
	}

	/**
	 * A card played from the mover's hand (slots 0-4 for the parent, 5-9 for the child or the
	 * bot): its slot gets a new card, and a card with an escape value that was not discarded
	 * redeals the hand cards it names, as the app's screens do with the atlas of the reply.
	 */
	private Reply turnCard(JsonObject b) {
		User user = users.get(str(b, "uuid"));
		Game g = games.get(str(b, "id_game"));
		int card = integer(b, "card");
		int escape = integer(b, "escape");
		boolean bot = integer(b, "player_bot") == 1;
		if (user == null) {
			return unknown(turnReply(g, card, user));
		}
		if (g == null) {
			return error("Game not found");
		}
		if (g.over) {
			return ok(turnReply(g, card, user));
		}
		int side;
		if (bot && g.bot && user == g.parent) {
			side = 5;
		} else if (user == g.parent) {
			side = 0;
		} else if (user == g.child) {
			side = 5;
		} else {
			return error("Not your game");
		}
		int slot = -1;
		for (int i = side; i < side + 5; i++) {
			if (g.atlas[i] == card) {
				slot = i;
			}
		}
		if (slot < 0) {
			JsonObject json = new JsonObject();
			json.add("atlas", gson.toJsonTree(g.atlas));
			return new Reply(NOT_FOUND, "Card not found", json);
		}
		JsonObject played = cardsById.get(card);
		if (g.count != null && escape == 0) {
			int[] stocks = g.count[side / 5];
			if (played.get("cost_money").getAsInt() > stocks[0] || played.get("cost_zavod").getAsInt() > stocks[1]
					|| played.get("cost_units").getAsInt() > stocks[2]) {
				JsonObject correct = new JsonObject();
				correct.add("parent", stocks(g.parent.id, g.count[0]));
				correct.add("child", stocks(g.bot ? g.parent.id : g.child.id, g.count[1]));
				return new Reply(CORRECTED, "Not enough resources", object("correct", correct));
			}
		}
		g.count = null;
		int fresh = deal(g);
		g.atlas[slot] = fresh;
		int esc = played.get("esc").getAsInt();
		if (escape == 0 && esc > 0 && esc != 9) {
			int from = played.get("row_tow").getAsInt() == 1 ? 5 - side : side;
			// the app redeals the bot's hand only for escape 1-3 and 10, a player's hand by back image
			boolean botHand = g.bot && from == 5;
			for (int i = from; i < from + 5; i++) {
				int back = cardsById.get(g.atlas[i]).get("back_image").getAsInt();
				if (i != slot && (esc == 10 || back == esc && (!botHand || esc <= 3))) {
					g.atlas[i] = deal(g);
				}
			}
		}
		g.turnCount++;
		move(g, bot ? g.parent.id : user.id, card, fresh, escape, bot);
		pushTurns(g, user == g.parent ? g.child : g.parent, user.name);
		return ok(turnReply(g, fresh, user));
	}

	/** A side's stocks as CorrectItem holds them. */
	private static JsonObject stocks(String id, int[] count) {
		JsonObject json = new JsonObject();
		json.addProperty("id", id);
		json.addProperty("money", count[0]);
		json.addProperty("techo", count[1]);
		json.addProperty("units", count[2]);
		return json;
	}

	private JsonObject turnReply(Game g, int card, User user) {
		JsonObject json = new JsonObject();
		json.addProperty("progress", g == null ? 0 : g.progress);
		json.addProperty("card", card);
		json.addProperty("time", g == null ? System.currentTimeMillis() : g.lastTime);
		json.add("atlas", gson.toJsonTree(g == null ? new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10} : g.atlas));
		json.addProperty("turn_count", g == null ? 0 : g.turnCount);
		json.add("achievements", new JsonObject());
		json.add("stat", stat(new JsonObject(), user == null ? new User() : user));
		if (g != null) {
			JsonObject fraction = new JsonObject();
			fraction.addProperty("parent", g.parent.fraction);
			fraction.addProperty("parent_id", g.parent.id);
			fraction.addProperty("child", g.bot ? g.botFraction : g.child == null ? 0 : g.child.fraction);
			fraction.addProperty("child_id", g.bot ? g.parent.id : g.child == null ? "" : g.child.id);
			json.add("fraction", fraction);
		}
		return json;
	}

	/** Bonus cards the player takes off his row; in a game between two players the other one is told (escape 2). */
	private Reply removeBonus(JsonObject b) {
		User user = users.get(str(b, "uuid"));
		Game g = games.get(str(b, "id_game"));
		JsonObject json = new JsonObject();
		json.add("achievements", new JsonObject());
		if (user == null || g == null) {
			json.addProperty("time", System.currentTimeMillis());
			json.addProperty("progress", 0);
			return user == null ? unknown(json) : error("Game not found");
		}
		if (!g.over && (user == g.parent || user == g.child)) {
			for (JsonElement card : b.has("cards") ? b.getAsJsonArray("cards") : new JsonArray()) {
				move(g, user.id, card.getAsInt(), 0, 2, integer(b, "player_bot") == 1);
			}
			pushTurns(g, user == g.parent ? g.child : g.parent, user.name);
		}
		json.addProperty("turn_count", g.turnCount);
		json.addProperty("time", g.lastTime);
		json.addProperty("progress", g.progress);
		return ok(json);
	}

	private Reply turnsEnemy(String gamer, String time, String id) {
		Game g = games.get(id);
		if (g == null) {
			return error("Game not found");
		}
		long after = time == null ? 0 : Long.parseLong(time);
		JsonArray turns = new JsonArray();
		for (JsonObject move : g.moves) {
			if (move.get("time").getAsLong() > after && !move.get("id_gamer").getAsString().equals(gamer)) {
				turns.add(move);
			}
		}
		JsonObject json = object("turns", turns);
		json.add("atlas", gson.toJsonTree(g.atlas));
		json.addProperty("turn_count", g.turnCount);
		json.add("achievements", new JsonObject());
		return ok(json);
	}

	/** Single-player games report each bot move with a snapshot of the game; kept as received. */
	private Reply turnOffline(JsonObject b) {
		offlineTurns.add(b);
		return ok(null);
	}

	/** The player chose to wait for an opponent whose time ran out: the opponent's wait dialog closes. */
	private Reply waitEnemy(JsonObject b) {
		User user = users.get(str(b, "uuid"));
		Game g = games.get(str(b, "id_game"));
		if (user == null) {
			return unknown(null);
		}
		if (g != null && !g.over) {
			push(user == g.parent ? g.child : g.parent, "wait", user.name + " is waiting for your move", null);
		}
		return ok(null);
	}

	/**
	 * removeGame, removeGameEnemy and onlyRemoveGame: the game ends with the result the client
	 * gives (progress, TagUtil's codes), unless it has ended already.
	 */
	private Reply removeGame(JsonObject b) {
		User user = users.get(str(b, "uuid"));
		Game g = games.get(str(b, "id_game"));
		int progress = integer(b, "progress");
		if (user == null) {
			JsonObject json = object("stat", stat(new JsonObject(), new User()));
			json.addProperty("progress", progress);
			json.add("achievements", new JsonObject());
			return unknown(json);
		}
		if (g == null) {
			return error("Game not found");
		}
		if (user != g.parent && user != g.child) {
			return error("Not your game");
		}
		JsonObject achievement = g.over ? new JsonObject() : finish(g, progress, user);
		JsonObject json = object("stat", stat(new JsonObject(), user));
		json.addProperty("progress", g.progress);
		json.add("achievements", achievement);
		return ok(json);
	}

	/** Ends a game, updates both players' stats and tells the other player; returns the caller's new achievements. */
	private JsonObject finish(Game g, int progress, User caller) {
		g.over = true;
		g.progress = progress;
		g.parent.game = null;
		if (g.child != null) {
			g.child.game = null;
		}
		if (!g.bot && g.child == null) {
			return new JsonObject();
		}
		int parentResult;
		switch (progress) {
			case 1: parentResult = 0; break;
			case 2: case 8: case 9: parentResult = 1; break;
			case 3: case 6: case 7: parentResult = -1; break;
			default: parentResult = caller == g.parent ? -1 : 1;
		}
		int parentTotal = g.parent.total();
		int childTotal = g.child == null ? -1 : g.child.total();
		JsonObject parentAch = record(g.parent, parentResult, progress, g, childTotal);
		JsonObject childAch = g.child == null ? null : record(g.child, -parentResult, progress, g, parentTotal);
		User other = caller == g.parent ? g.child : g.parent;
		if (other != null) {
			g.lastTime = Math.max(System.currentTimeMillis(), g.lastTime + 1);
			JsonObject turn = new JsonObject();
			turn.addProperty("time", g.lastTime);
			turn.addProperty("id_gamer", caller.id);
			turn.addProperty("progress", progress);
			turn.addProperty("card", 0);
			turn.addProperty("card_new", 0);
			turn.addProperty("id_game", g.id);
			turn.addProperty("bot", false);
			turn.addProperty("escape", 0);
			turn.add("atlas", gson.toJsonTree(g.atlas));
			turn.addProperty("turn_count", g.turnCount);
			JsonArray turns = new JsonArray();
			turns.add(turn);
			push(other, "turn", "The game is over", turnData(g, turns, other, other == g.parent ? parentAch : childAch));
		}
		return caller == g.parent ? parentAch : childAch;
	}

	/** result: 1 won, 0 draw, -1 lost. Returns games.Achievement with what this game newly earned. */
	private JsonObject record(User user, int result, int progress, Game g, int opponentTotal) {
		int[] before = {level(user.win), level(user.lose), level(user.only)};
		List<String> deeds = new ArrayList<>();
		if (result > 0) {
			deeds.add(++user.streak >= 3 ? "isStoneWall" : null);
			deeds.add(progress == 4 || progress == 6 || progress == 8 ? "isAppomattox" : null);
			deeds.add(progress == 5 || progress == 7 || progress == 9 ? "isPatient" : null);
			deeds.add((progress == 2 || progress == 3) && g.turnCount < 20 ? "isMenacingLook" : null);
			deeds.add(g.bot ? "isMedusa" : null);
			deeds.add(opponentTotal >= 0 && opponentTotal * 2 < user.total() ? "isBully" : null);
			deeds.add(opponentTotal > user.total() ? "isDavid" : null);
			user.win++;
		} else {
			user.streak = 0;
			deeds.add(result == 0 ? "isTurtle" : null);
			if (result == 0) {
				user.draw++;
			} else {
				user.lose++;
			}
		}
		user.only++;
		JsonObject json = new JsonObject();
		json.addProperty("levelGrant", level(user.win) > before[0] ? level(user.win) : 0);
		json.addProperty("levelMcClellan", level(user.lose) > before[1] ? level(user.lose) : 0);
		json.addProperty("levelBuilder", level(user.only) > before[2] ? level(user.only) : 0);
		json.addProperty("levelCollector", 0);
		for (String deed : deeds) {
			if (deed != null && user.earned.add(deed)) {
				json.addProperty(deed, 1);
			}
		}
		return json;
	}

	private static int level(int count) {
		int level = 0;
		for (int threshold : LEVELS) {
			level += count >= threshold ? 1 : 0;
		}
		return level;
	}

	/** A random card (id_old 1..195) that is in no hand of the game. */
	private int deal(Game g) {
		while (true) {
			int id = cards.get(random.nextInt(cards.size())).getAsJsonObject().get("id_old").getAsInt();
			boolean free = true;
			for (int held : g.atlas) {
				free &= held != id;
			}
			if (free) {
				return id;
			}
		}
	}

	private void move(Game g, String gamer, int card, int fresh, int escape, boolean bot) {
		g.lastTime = Math.max(System.currentTimeMillis(), g.lastTime + 1);
		JsonObject turn = new JsonObject();
		turn.addProperty("time", g.lastTime);
		turn.addProperty("id_gamer", gamer);
		turn.addProperty("progress", 0);
		turn.addProperty("card", card);
		turn.addProperty("card_new", fresh);
		turn.addProperty("id_game", g.id);
		turn.addProperty("bot", bot);
		turn.addProperty("escape", escape);
		turn.add("atlas", gson.toJsonTree(g.atlas));
		turn.addProperty("turn_count", g.turnCount);
		g.moves.add(turn);
	}

	/** Tells the other player of a game the moves made since his own last move ("turn"). */
	private void pushTurns(Game g, User other, String mover) {
		if (other == null) {
			return;
		}
		JsonArray turns = new JsonArray();
		for (int i = g.moves.size() - 1; i >= 0; i--) {
			if (g.moves.get(i).get("id_gamer").getAsString().equals(other.id)) {
				break;
			}
			turns.add(g.moves.get(i));
		}
		JsonArray ordered = new JsonArray();
		for (int i = turns.size() - 1; i >= 0; i--) {
			ordered.add(turns.get(i));
		}
		push(other, "turn", mover + " made a move", turnData(g, ordered, other, new JsonObject()));
	}

	/** net.gcm.Data: {data: TurnData}. */
	private JsonObject turnData(Game g, JsonArray turns, User user, JsonObject achievement) {
		JsonObject json = object("turns", turns);
		json.add("atlas", gson.toJsonTree(g.atlas));
		json.addProperty("turn_count", g.turnCount);
		json.add("achievements", achievement);
		json.add("stat", stat(new JsonObject(), user));
		json.addProperty("progress", g.progress);
		json.addProperty("success", OK);
		json.addProperty("games", g.id);
		return object("data", json);
	}

	/** An FCM data message as NotificationReceiver reads it: data["data"] is a PushObject {type, message, body}. */
	private void push(User user, String type, String message, JsonObject body) {
		if (user == null || user.gcm == null) {
			return;
		}
		JsonObject push = new JsonObject();
		push.addProperty("type", type);
		push.addProperty("message", message);
		if (body != null) {
			push.add("body", body);
		}
		Map<String, String> fcm = new LinkedHashMap<>();
		fcm.put("data", gson.toJson(push));
		if (type.equals("game") && user.game != null) {
			// keys the launcher gets when the push service shows the message itself (MainFragment.checkPush)
			fcm.put("type", type);
			fcm.put("message", user.game.id);
		}
		outbox.computeIfAbsent(user.gcm, k -> new ArrayList<>()).add(fcm);
	}

	// ---------------------------------------------------------------- JSON

	private static JsonObject object(String key, JsonElement value) {
		JsonObject json = new JsonObject();
		json.add(key, value);
		return json;
	}

	private static String str(JsonObject b, String key) {
		return b.has(key) && !b.get(key).isJsonNull() ? b.get(key).getAsString() : null;
	}

	private static int integer(JsonObject b, String key) {
		return b.has(key) && !b.get(key).isJsonNull() ? b.get(key).getAsInt() : 0;
	}

	private static int integer(String value) {
		return value == null ? 0 : Integer.parseInt(value);
	}
}

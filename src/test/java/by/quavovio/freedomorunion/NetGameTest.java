package by.quavovio.freedomorunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import by.quavovio.freedomorunion.activity.AuthActivity;
import by.quavovio.freedomorunion.activity.GameActivity;
import by.quavovio.freedomorunion.fragments.GameNetFragment;
import by.quavovio.freedomorunion.fragments.InformationFragment;
import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.net.response.games.Game;
import by.quavovio.freedomorunion.util.Settings;
import by.quavovio.freedomorunion.util.game.GameUtil;
import by.quavovio.freedomorunion.views.CardItemView;

/**
 * A game between two users: Ann on the app joins a game that Bob, a second user driven over HTTP, has created (so Ann,
 * the child, moves first); Bob's moves reach the app as the pushes the server stand-in keeps for Ann's device.
 */
@RunWith(RobolectricTestRunner.class)
public class NetGameTest {

	private static final int[] HAND = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};

	private String bob;
	private String bobName;
	private String bobDevice;
	private String gameId;
	private static Map<Integer, JsonObject> cards;

	@Test
	public void ownTurnsGoToTheServerTheOpponentsArriveAsPushesInOrderAndHisResignationEndsTheGame() {
		GameActivity game = joinedGame(true);
		GameUtil util = GameUtil.getInstance();
		assertTrue(util.isWhoTurn());

		int played = playOwnTurn(game);
		JsonObject info = info();
		JsonArray turns = info.getAsJsonArray("turns");
		JsonObject last = turns.get(turns.size() - 1).getAsJsonObject();
		assertEquals(Settings.getInstance().getPublicId(), last.get("id_gamer").getAsString());
		assertEquals(played, last.get("card").getAsInt());
		// the hand now holds the cards the server dealt to Ann (the child's half of the atlas)
		assertEquals(atlas(info, 5), hand(game));
		assertFalse(util.isWhoTurn());

		// Bob plays a card that gives him another move, then a plain one
		int again = bobCard(true);
		AppHost.turn(bob, gameId, again, 0, 0);
		int plain = bobCard(false);
		AppHost.turn(bob, gameId, plain, 0, 0);
		List<Map<String, String>> pushes = AppHost.server().takePushes(Settings.getInstance().getGcmToken());
		assertEquals(2, pushes.size());
		// the second push holds both moves and arrives first: they are replayed oldest first
		AppHost.deliverPush(pushes.get(1), true);
		AppHost.runUntil("Bob's first move", () -> top(game) == again);
		assertFalse(util.isWhoTurn());
		AppHost.runUntil("Bob's second move", () -> top(game) == plain && util.isWhoTurn());
		assertEquals(again, ((CardItemView) game.findViewById(R.id.buttonBack)).getModel().getIntrandOld());
		// the late first push is older than what has been replayed: it changes nothing
		AppHost.deliverPush(pushes.get(0), true);
		AppHost.runFor(3000);
		assertEquals(plain, top(game));
		assertEquals(again, ((CardItemView) game.findViewById(R.id.buttonBack)).getModel().getIntrandOld());
		assertTrue(util.isWhoTurn());

		// Bob resigns: the push with the result shows Ann's win and her stats from the server
		assertTrue(bobEnds("game/removeGame", 6));
		AppHost.deliverPush(AppHost.server().takePushes(Settings.getInstance().getGcmToken()).get(0), true);
		Dialog dialog = winnerDialog();
		assertEquals(game.getString(R.string.gamewinstr), AppHost.text(dialog, R.id.textWinLosTitle));
		assertEquals(game.getString(R.string.gamewinstr_main), AppHost.text(dialog, R.id.textWinLoseMain));
		assertTrue(AppHost.text(dialog, R.id.txGameOnlyNet).endsWith("/1"));
		assertTrue(AppHost.text(dialog, R.id.txGameWinNet).endsWith("/1"));
		assertTrue(AppHost.text(dialog, R.id.txGameLoseNet).endsWith("/0"));
		close(game, dialog);
	}

	@Test
	public void whenTheOpponentsTimeRunsOutAnnWaitsOnceThenGivesUpOnHimAndWins() {
		GameActivity game = joinedGame(false);
		playOwnTurn(game);
		TextView time = game.findViewById(R.id.txtTime);
		assertEquals(bobName, time.getText().toString());

		Dialog wait = timeRunsOut(game);
		wait.findViewById(R.id.dialog_button_ok).performClick();
		AppHost.runUntil("the wait push to Bob", () -> hasPush(bobDevice, "wait"));
		assertFalse(wait.isShowing());
		assertEquals(bobName, time.getText().toString());
		assertNotNull(info());

		Dialog giveUp = timeRunsOut(game);
		giveUp.findViewById(R.id.dialog_button_cancel).performClick();
		Dialog dialog = winnerDialog();
		// Ann is the child: the parent ran out of time (7), and Bob is told so
		assertNull(info());
		assertTrue(pushedProgress(bobDevice, 7));
		assertEquals(game.getString(R.string.gamewinstr), AppHost.text(dialog, R.id.textWinLosTitle));
		assertEquals(game.getString(R.string.gamewinstr_time), AppHost.text(dialog, R.id.textWinLoseMain));
		assertTrue(AppHost.text(dialog, R.id.txGameWinNet).endsWith("/1"));
		close(game, dialog);
	}

	@Test
	public void whenAnnsOwnTimeRunsOutAWaitPushFromBobLetsHerPlayOnElseSheLoses() {
		GameActivity game = joinedGame(true);
		Dialog lose = timeRunsOut(game);
		// Bob chooses to wait for her: his waitEnemy reaches the app as a "wait" push
		assertTrue(bobEnds("game/waitEnemy", 0));
		AppHost.deliverPush(AppHost.server().takePushes(Settings.getInstance().getGcmToken()).get(0), true);
		AppHost.runUntil("the dialog to close", () -> !lose.isShowing());
		assertEquals(GameUtil.getInstance().getNamePlayer(), ((TextView) game.findViewById(R.id.txtTime)).getText().toString());
		assertTrue(GameUtil.getInstance().isWhoTurn());
		// she plays on, and both of Bob's next moves are replayed
		playOwnTurn(game);
		AppHost.turn(bob, gameId, bobCard(true), 0, 0);
		int plain = bobCard(false);
		AppHost.turn(bob, gameId, plain, 0, 0);
		AppHost.deliverPush(AppHost.server().takePushes(Settings.getInstance().getGcmToken()).get(1), true);
		AppHost.runUntil("Bob's moves", () -> top(game) == plain && GameUtil.getInstance().isWhoTurn());

		Dialog again = timeRunsOut(game);
		again.findViewById(R.id.dialog_button_ok).performClick();
		Dialog dialog = winnerDialog();
		// the child ran out of time (9): Ann loses
		assertNull(info());
		assertTrue(pushedProgress(bobDevice, 9));
		assertEquals(game.getString(R.string.gameoverstr), AppHost.text(dialog, R.id.textWinLosTitle));
		assertTrue(AppHost.text(dialog, R.id.txGameLoseNet).endsWith("/1"));
		close(game, dialog);
	}

	@Test
	public void exitResignsTheGameOnceTheServerAnswers() {
		GameActivity game = joinedGame(false);
		game.onBackPressed();
		AppHost.runFor(500);
		AppHost.server().down(true);
		try {
			ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
			AppHost.runUntil("the error", () -> game.getString(R.string.error_lan_wait)
					.equals(((TextView) game.findViewById(R.id.txtToast)).getText().toString()));
		} finally {
			AppHost.server().down(false);
		}
		assertNotNull(info());
		// the request is sent again 5 s later
		Dialog dialog = winnerDialog();
		// the child resigned (8)
		assertNull(info());
		assertTrue(pushedProgress(bobDevice, 8));
		assertEquals(game.getString(R.string.gameoverstr), AppHost.text(dialog, R.id.textWinLosTitle));
		assertEquals(game.getString(R.string.you_have_surrendered), AppHost.text(dialog, R.id.textWinLoseMain));
		close(game, dialog);
	}

	@Test
	public void aCardTheServerHasNoLongerDealtReloadsTheGameFromTheServer() {
		GameActivity game = joinedGame(false);
		// Ann's account plays her first card from another device: the app's hand is now behind the server's
		int card = hand(game).get(0);
		AppHost.turn(Settings.getInstance().getAuth(), gameId, card, 1, 0);
		// the app plays the same card: the server answers 400 with its atlas, and the game restarts from the server
		AppHost.swipe(game.findViewById(HAND[0]), 10, 200);
		informationLoaded(game);
		game.findViewById(R.id.sprNext).performClick();
		AppHost.runUntil("the game", () -> game.getSupportFragmentManager().findFragmentById(R.id.content)
				instanceof GameNetFragment);
		assertEquals(atlas(info(), 5), hand(game));
		assertEquals(card, top(game));
		assertFalse(GameUtil.getInstance().isWhoTurn());
	}

	/**
	 * Bob (with a device of his own) creates a game, Ann signs in through the app's form and joins it from the games
	 * list, and Next opens the game. With again, Bob's first hand holds a card that gives another move and a plain one
	 * (in about one game of four: other games are left at once).
	 */
	private GameActivity joinedGame(boolean again) {
		bobName = "Bob" + System.nanoTime();
		bob = AppHost.player(bobName).get("uuid").getAsString();
		bobDevice = "device-" + bobName;
		JsonObject token = new JsonObject();
		token.addProperty("token", "token-" + bobName);
		token.addProperty("tokenGcm", bobDevice);
		AppHost.serverCall("POST", "push/updateToken", token);

		for (int tries = 0; gameId == null || again && (bobCard(true) == 0 || bobCard(false) == 0); tries++) {
			if (gameId != null) {
				bobEnds("game/removeGame", 6);
			}
			JsonObject create = new JsonObject();
			create.addProperty("uuid", bob);
			create.addProperty("password", "");
			gameId = AppHost.serverCall("POST", "game/createGame", create).get("data").getAsString();
			assertTrue(tries < 100);
		}
		AuthActivity hub = AppHost.signInByEmail("ann" + System.nanoTime() + "@example.com", "Ann");
		Settings settings = Settings.getInstance();
		settings.setShowHintGame(false);
		settings.saveAll();

		ListView list = hub.findViewById(R.id.listBuild);
		int[] position = {-1};
		AppHost.runUntil("the game in the list", () -> {
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				position[0] = gameId.equals(((Game) list.getAdapter().getItem(i)).getId()) ? i : position[0];
			}
			return position[0] >= 0;
		});
		list.performItemClick(list.getChildAt(position[0]), position[0], position[0]);
		AppHost.runFor(500);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnConnect).performClick();
		AppHost.runUntil("joining", () -> gameId.equals(settings.getGameId()));
		AppHost.runFor(500);
		GameActivity game = AppHost.open(shadowOf(hub).getNextStartedActivity());
		informationLoaded(game);
		game.findViewById(R.id.sprNext).performClick();
		AppHost.runUntil("the game", () -> game.getSupportFragmentManager().findFragmentById(R.id.content)
				instanceof GameNetFragment);
		AppHost.runFor(2000);
		return game;
	}

	/** Waits for the information screen to show its text and to load the game from the server (Next is enabled). */
	static void informationLoaded(GameActivity game) {
		AppHost.runUntil("the information screen", () -> game.getSupportFragmentManager()
				.findFragmentById(R.id.content) instanceof InformationFragment
				&& ((TextView) game.findViewById(R.id.sprName)).length() > 0 && game.findViewById(R.id.sprNext).isEnabled());
	}

	/** Ann plays an affordable card without another move or an escape effect, else discards her first card. */
	private static int playOwnTurn(GameActivity game) {
		for (int id : HAND) {
			CardItemView card = game.findViewById(id);
			CardModel model = card.getModel();
			if (card.isActive() && model.getAgain() == 0 && model.getEscape() == 0) {
				AppHost.swipe(card, 10, -200);
				AppHost.runUntil("Bob's turn", () -> !GameUtil.getInstance().isWhoTurn());
				return model.getIntrandOld();
			}
		}
		int discarded = ((CardItemView) game.findViewById(HAND[0])).getModel().getIntrandOld();
		AppHost.swipe(game.findViewById(HAND[0]), 10, 200);
		AppHost.runUntil("Bob's turn", () -> !GameUtil.getInstance().isWhoTurn());
		return discarded;
	}

	/** A card of Bob's hand (the parent's half of the atlas) that gives another move or not, without an escape effect. */
	private int bobCard(boolean again) {
		if (cards == null) {
			cards = new java.util.HashMap<>();
			for (JsonElement card : AppHost.serverGet("load/getCards").getAsJsonArray("cards")) {
				cards.put(card.getAsJsonObject().get("id_old").getAsInt(), card.getAsJsonObject());
			}
		}
		for (int card : atlas(info(), 0)) {
			int plays = cards.get(card).get("again").getAsInt();
			if ((plays == 1) == again && plays != 2 && cards.get(card).get("esc").getAsInt() == 0) {
				return card;
			}
		}
		return 0;
	}

	/** A request of Bob's about the game (RemoveGameRequest's keys); whether its reply is 100. */
	private boolean bobEnds(String path, int progress) {
		JsonObject body = new JsonObject();
		body.addProperty("uuid", bob);
		body.addProperty("id_game", gameId);
		body.addProperty("isBot", 0);
		body.addProperty("progress", progress);
		return AppHost.serverCall("POST", path, body).get("success").getAsInt() == 100;
	}

	/** The game as Bob's app loads it, or null once it is over. */
	private JsonObject info() {
		return AppHost.serverGet("game/getGameInfo?uuid=" + bob + "&id_game=" + gameId);
	}

	private static List<Integer> atlas(JsonObject info, int from) {
		List<Integer> cards = new ArrayList<>();
		for (int i = from; i < from + 5; i++) {
			cards.add(info.getAsJsonArray("atlas").get(i).getAsInt());
		}
		return cards;
	}

	private static List<Integer> hand(GameActivity game) {
		List<Integer> cards = new ArrayList<>();
		for (int id : HAND) {
			cards.add(((CardItemView) game.findViewById(id)).getModel().getIntrandOld());
		}
		return cards;
	}

	private static int top(GameActivity game) {
		CardModel model = ((CardItemView) game.findViewById(R.id.buttonTop)).getModel();
		return model == null ? 0 : model.getIntrandOld();
	}

	private static boolean hasPush(String device, String type) {
		for (Map<String, String> push : AppHost.server().takePushes(device)) {
			if (push.get("data").contains("\"type\":\"" + type + "\"")) {
				return true;
			}
		}
		return false;
	}

	private static boolean pushedProgress(String device, int progress) {
		for (Map<String, String> push : AppHost.server().takePushes(device)) {
			if (push.get("data").contains("\"progress\":" + progress + ",")) {
				return true;
			}
		}
		return false;
	}

	/** The turn timer's 661 s pass: the dialog it opens. */
	private static Dialog timeRunsOut(GameActivity game) {
		Dialog before = ShadowDialog.getLatestDialog();
		ShadowSystemClock.advanceBy(Duration.ofSeconds(662));
		AppHost.runUntil("the time-out dialog", () -> ShadowDialog.getLatestDialog() != before
				&& ShadowDialog.getLatestDialog().isShowing());
		assertEquals(game.getString(R.string.gamewinstr_time), ((TextView) game.findViewById(R.id.txtTime)).getText().toString());
		return ShadowDialog.getLatestDialog();
	}

	private static Dialog winnerDialog() {
		Dialog dialog = AppHost.resultDialog();
		assertNull(Settings.getInstance().getGameId());
		return dialog;
	}

	private static void close(GameActivity game, Dialog dialog) {
		dialog.findViewById(R.id.btnClose).performClick();
		AppHost.runFor(1000);
		assertTrue(game.isFinishing());
	}
}

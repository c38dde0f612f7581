package by.quavovio.freedomorunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import by.quavovio.freedomorunion.activity.AuthActivity;
import by.quavovio.freedomorunion.activity.CreateGameActivity;
import by.quavovio.freedomorunion.activity.GameActivity;
import by.quavovio.freedomorunion.activity.MainActivity;
import by.quavovio.freedomorunion.activity.SplashScreen;
import by.quavovio.freedomorunion.fragments.GameNetFragment;
import by.quavovio.freedomorunion.util.Settings;
import by.quavovio.freedomorunion.util.game.GameUtil;

/**
 * Pushes to Ann, signed in on the app, who creates a game through its screens; Bob, a second user driven over HTTP,
 * joins it (the server pushes "game" to Ann) and plays or resigns (it pushes "turn").
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	private String bob;
	private String bobName;
	private String gameId;
	private AuthActivity hub;

	@Test
	public void inTheBackgroundAGamePushIsANotificationThatOpensTheGameWhoseInformationFollowsTheTurns() {
		Map<String, String> joined = gameJoinedByBob();
		AppHost.deliverPush(joined, false);
		NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
		List<Notification> shown = shadowOf(manager).getAllNotifications();
		assertEquals(1, shown.size());
		assertEquals(bobName + " joined your game", shadowOf(shown.get(0)).getContentText().toString());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
		assertEquals(GameActivity.class.getName(), tap.getComponent().getClassName());
		GameActivity game = AppHost.open(tap);
		NetGameTest.informationLoaded(game);
		assertEquals(bobName, GameUtil.getInstance().getNameEnemy());
		assertFalse(GameUtil.getInstance().isWhoTurn());

		// Bob discards (always his to do): the information screen, in front, reloads the game with his card on top and
		// Ann to move
		JsonObject info = AppHost.serverGet("game/getGameInfo?uuid=" + bob + "&id_game=" + gameId);
		int card = info.getAsJsonArray("atlas").get(5).getAsInt();
		AppHost.turn(bob, gameId, card, 1, 0);
		AppHost.deliverPush(pushes().get(0), true);
		AppHost.runUntil("the reload", () -> GameUtil.getInstance().getCardTop() != null
				&& GameUtil.getInstance().getCardTop().getIntrandOld() == card);
		assertTrue(GameUtil.getInstance().isWhoTurn());
		game.findViewById(R.id.sprNext).performClick();
		AppHost.runUntil("the game", () -> game.getSupportFragmentManager().findFragmentById(R.id.content)
				instanceof GameNetFragment);
	}

	@Test
	public void inFrontAGamePushOpensTheGameAndAResultReachesTheGamesList() {
		Map<String, String> joined = gameJoinedByBob();
		AppHost.deliverPush(joined, true);
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), opened.getComponent().getClassName());
		assertTrue(opened.getBooleanExtra("singleMulti", false));
		assertTrue(shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
				.getAllNotifications().isEmpty());

		// Ann is still on the list when Bob resigns: the result push clears her game, which leaves the list
		JsonObject resign = new JsonObject();
		resign.addProperty("uuid", bob);
		resign.addProperty("id_game", gameId);
		resign.addProperty("isBot", 0);
		resign.addProperty("progress", 6);
		assertEquals(100, AppHost.serverCall("POST", "game/removeGame", resign).get("success").getAsInt());
		AppHost.deliverPush(pushes().get(0), true);
		AppHost.runUntil("the list", () -> Settings.getInstance().getGameId() == null && !listed(gameId));
	}

	@Test
	public void openingAGameNotificationLeadsThroughTheSplashAndTheMenuIntoThatGameWhileItLasts() {
		Map<String, String> joined = gameJoinedByBob();
		// a message the push service shows itself (the app not running) opens the launcher with the message's data as
		// extras: the server stand-in puts "type" and "message" (the game's id) there besides "data"
		Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class);
		joined.forEach(launch::putExtra);
		MainActivity menu = AppHost.open(AppHost.splash(launch));
		Intent opened = shadowOf(menu).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), opened.getComponent().getClassName());
		GameActivity game = AppHost.open(opened);
		NetGameTest.informationLoaded(game);
		assertEquals(bobName, GameUtil.getInstance().getNameEnemy());

		// once Ann has left that game for a new one, the same notification only opens the menu
		game.findViewById(R.id.sprNext).performClick();
		AppHost.runUntil("the game", () -> game.getSupportFragmentManager().findFragmentById(R.id.content)
				instanceof GameNetFragment);
		game.onBackPressed();
		AppHost.runFor(500);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
		Dialog result = AppHost.resultDialog();
		result.findViewById(R.id.btnClose).performClick();
		AppHost.runFor(1000);
		assertNull(Settings.getInstance().getGameId());
		createGame();
		MainActivity again = AppHost.open(AppHost.splash(launch));
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	/**
	 * Bob is registered; Ann signs in through the app's form and creates a game through its screen; Bob joins it.
	 * Returns the "game" push the server keeps for Ann's device.
	 */
	private Map<String, String> gameJoinedByBob() {
		bobName = "Bob" + System.nanoTime();
		bob = AppHost.player(bobName).get("uuid").getAsString();

		hub = AppHost.signInByEmail("ann" + System.nanoTime() + "@example.com", "Ann");
		Settings settings = Settings.getInstance();
		settings.setShowHintCreateGame(false);
		settings.setShowHintGame(false);
		settings.saveAll();
		createGame();

		JsonObject join = new JsonObject();
		join.addProperty("uuid", bob);
		join.addProperty("id_game", gameId);
		assertEquals(100, AppHost.serverCall("POST", "game/joinGame", join).get("success").getAsInt());
		List<Map<String, String>> pushes = pushes();
		assertEquals(1, pushes.size());
		return pushes.get(0);
	}

	/** Ann creates a game against a person through the games list's add button and the creation screen. */
	private void createGame() {
		hub.findViewById(R.id.btnAdd).performClick();
		AppHost.idleFor(500);
		Intent create = shadowOf(hub).getNextStartedActivity();
		CreateGameActivity screen = AppHost.open(create);
		screen.findViewById(R.id.btnCreate).performClick();
		AppHost.runUntil("the new game", screen::isFinishing);
		shadowOf(hub).receiveResult(create, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		gameId = Settings.getInstance().getGameId();
		AppHost.runUntil("the list", () -> listed(gameId));
	}

	private static List<Map<String, String>> pushes() {
		return AppHost.server().takePushes(Settings.getInstance().getGcmToken());
	}

	private boolean listed(String id) {
		ListView list = hub.findViewById(R.id.listBuild);
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof by.quavovio.freedomorunion.net.response.games.Game
					&& id.equals(((by.quavovio.freedomorunion.net.response.games.Game) item).getId())) {
				return true;
			}
		}
		return false;
	}
}

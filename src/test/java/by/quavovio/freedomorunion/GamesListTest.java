/*
 * Runs the hub's Battles list against the server that AppHost reaches: games are seeded by posting
 * to game/createGame for fresh players, then the tests check what the list, the connect dialog and
 * the add button do. Every test puts a run tag made from System.nanoTime in front of its names, so
 * games left on the server by earlier runs never match by name. tapGame finds a row by its owner's
 * name in adapter order and returns the dialog the tap opens. pullToRefresh scrolls to the top and
 * drags the layout down. netStat reads the local stats through a callback and waits for them.
 */
package by.quavovio.freedomorunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import by.quavovio.freedomorunion.activity.AuthActivity;
import by.quavovio.freedomorunion.activity.CreateGameActivity;
import by.quavovio.freedomorunion.activity.GameActivity;
import by.quavovio.freedomorunion.db.UserStatDBService;
import by.quavovio.freedomorunion.net.response.games.Game;
import by.quavovio.freedomorunion.net.response.load.UserStat;
import by.quavovio.freedomorunion.util.Settings;

/** The hub's Battles tab: the list of open games, joining one, one's own game, and the add button. */
@RunWith(RobolectricTestRunner.class)
public class GamesListTest {

	@Test
	public void gamesComePageByPageAndAPullRefreshesThem() {
		// The tag is "L" plus nanoTime modulo 1000000, for example "L123456-"; owners are then
		// named "L123456-0" to "L123456-10".
		String run = "L" + System.nanoTime() % 1000000 + "-";
		List<JsonObject> players = new ArrayList<>();
		List<String> games = new ArrayList<>();
		// add(0, …) puts each name first, so newest ends with the last created game at index 0 and
		// game 0 at index 10.
		List<String> newest = new ArrayList<>();
		for (int i = 0; i < 11; i++) {
			players.add(AppHost.player(run + i));
			games.add(createGame(players.get(i), ""));
			newest.add(0, run + i);
		}
		AuthActivity hub = AppHost.signInByEmail(run + "ann@example.com", run + "Ann");
		ListView list = hub.findViewById(R.id.listBuild);
		// Only ten rows come with the first page, so game 0, the oldest, is not listed yet.
		assertEquals(newest.subList(0, 10), names(list));

		createGame(AppHost.player(run + "new"), "");
		// Dragging the list upward scrolls it to its end, which asks for the next page; the wait
		// ends once there are more than ten rows.
		AppHost.drag(list, list.getHeight() - 20, 20);
		AppHost.runUntil("the next page", () -> names(list).size() > 10);
		// The first eleven rows keep the order they were loaded in, with game 0 after the ten
		// newest; the game made after the first page is not put ahead of them.
		assertEquals(newest, names(list).subList(0, 11));
		Dialog dialog = tapGame(hub, run + 0);
		assertEquals(run + 0, ((TextView) dialog.findViewById(R.id.text1)).getText().toString());
		dialog.dismiss();

		JsonObject remove = new JsonObject();
		remove.addProperty("uuid", players.get(5).get("uuid").getAsString());
		remove.addProperty("id_game", games.get(5));
		remove.addProperty("isBot", -1);
		remove.addProperty("progress", 6);
		// The server's reply must carry success 100 for the removal of game 5 by its owner.
		assertEquals(100, AppHost.serverCall("POST", "game/removeGame", remove).get("success").getAsInt());
		createGame(AppHost.player(run + "late"), "");
		// A pull reloads from the first page, so the two games created last lead the list and the
		// removed game is gone.
		pullToRefresh(hub);
		assertEquals(run + "late", names(list).get(0));
		assertEquals(run + "new", names(list).get(1));
		assertFalse(names(list).contains(run + 5));
	}

	@Test
	public void joinChecksThePasswordThenOpensTheGameAndAddSaysAGameIsRunning() {
		String run = "J" + System.nanoTime() % 1000000 + "-";
		JsonObject bob = AppHost.player(run + "Bob");
		String game = createGame(bob, "bobpass1");
		AuthActivity hub = AppHost.signInByEmail(run + "ann@example.com", run + "Ann");
		// Bob's game has a password and Ann does not own it, so the dialog asks for the password
		// and hides the remove row.
		Dialog dialog = tapGame(hub, run + "Bob");
		EditText password = dialog.findViewById(R.id.edPassword);
		assertEquals(View.VISIBLE, password.getVisibility());
		assertEquals(View.INVISIBLE, dialog.findViewById(R.id.llRemove).getVisibility());

		password.setText("bobpass2");
		dialog.findViewById(R.id.btnConnect).performClick();
		AppHost.runFor(1000);
		// A wrong password keeps the dialog open and opens no game, and the server still lists
		// Bob's game with an empty id_child.
		assertTrue(dialog.isShowing());
		assertEquals("", ownGame(bob).get("id_child").getAsString());

		password.setText("bobpass1");
		dialog.findViewById(R.id.btnConnect).performClick();
		AppHost.runUntil("the game screen", () -> shadowOf(hub).peekNextStartedActivity() != null);
		assertFalse(dialog.isShowing());
		assertGameScreen(shadowOf(hub).getNextStartedActivity());
		assertEquals(game, Settings.getInstance().getGameId());
		// After a correct join the server records Ann's public id as id_child of Bob's game, and
		// Settings holds that game's id.
		assertEquals(Settings.getInstance().getPublicId(), ownGame(bob).get("id_child").getAsString());

		pullToRefresh(hub);
		hub.findViewById(R.id.btnAdd).performClick();
		AppHost.runFor(500);
		// While Ann is in a game, add shows the game_already toast and starts no activity.
		assertEquals(hub.getString(R.string.game_already), ((TextView) hub.findViewById(R.id.txtToast)).getText().toString());
		assertNull(shadowOf(hub).getNextStartedActivity());
		Dialog own = ShadowDialog.getLatestDialog();
		// It also opens a new dialog for the game she is in, Bob's, with its connect row shown.
		assertTrue(own != dialog && own.isShowing());
		assertEquals(run + "Bob", ((TextView) own.findViewById(R.id.text1)).getText().toString());
		assertEquals(View.VISIBLE, own.findViewById(R.id.llConnect).getVisibility());
	}

	@Test
	public void ownGameIsOpenedOrRemovedWithTheStatsAndThenAddCreates() {
		String run = "R" + System.nanoTime() % 1000000 + "-";
		JsonObject carl = AppHost.player(run + "Carl");
		String game = createGame(carl, "");
		AuthActivity hub = AppHost.signInByEmail(run + "ann@example.com", run + "Ann");
		// Carl's game has the empty password, so connect joins it without the password field being
		// filled.
		tapGame(hub, run + "Carl").findViewById(R.id.btnConnect).performClick();
		AppHost.runUntil("the game screen", () -> shadowOf(hub).peekNextStartedActivity() != null);
		shadowOf(hub).getNextStartedActivity();

		pullToRefresh(hub);
		Dialog dialog = tapGame(hub, run + "Carl");
		// For the game Ann is in, the dialog shows the remove row.
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.llRemove).getVisibility());
		dialog.findViewById(R.id.btnConnect).performClick();
		AppHost.runFor(500);
		// Connecting again starts the game screen after a fixed 500 ms.
		assertGameScreen(shadowOf(hub).getNextStartedActivity());

		assertEquals(game, Settings.getInstance().getGameId());
		tapGame(hub, run + "Carl").findViewById(R.id.btnRemove).performClick();
		// Removing the game clears the stored game id; the local net stats then count one game.
		AppHost.runUntil("the game removed", () -> Settings.getInstance().getGameId() == null);
		AppHost.runUntil("the stats", () -> netStat().getGameOnlyNet() == 1);
		assertFalse(names(hub.findViewById(R.id.listBuild)).contains(run + "Carl"));
		JsonObject carlInfo = AppHost.serverCall("GET", "user/getUserInfo?id=" + carl.get("id").getAsString(), null).getAsJsonObject("data");
		// The server credits Carl with the win, and Ann's local stats record a loss and no win.
		assertEquals(1, carlInfo.get("game_win").getAsInt());
		UserStat stat = netStat();
		assertEquals(1, (int) stat.getGameLoseNet());
		assertEquals(0, (int) stat.getGameWinNet());

		hub.findViewById(R.id.btnAdd).performClick();
		AppHost.runFor(500);
		// With no game running, add starts CreateGameActivity for a result.
		Intent create = shadowOf(hub).getNextStartedActivityForResult().intent;
		assertEquals(CreateGameActivity.class.getName(), create.getComponent().getClassName());
	}

	private static void assertGameScreen(Intent intent) {
		assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
		// The extra defaults to false, so an intent without it fails the check.
		assertTrue(intent.getBooleanExtra(GameActivity.TAG_SINGLE_MULTI, false));
	}

	/** Taps the row of the game its owner named, and returns the connect dialog the tap opens. */
	private static Dialog tapGame(AuthActivity hub, String name) {
		ListView list = hub.findViewById(R.id.listBuild);
		int position = names(list).indexOf(name);
		// getChildAt counts only visible rows, so the first visible position is subtracted; for
		// example, position 11 with row 3 first on screen is child 8.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
		AppHost.runFor(300);
		return ShadowDialog.getLatestDialog();
	}

	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<>();
		// With no adapter set the loop does not run, so an empty list comes back.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			names.add(((Game) list.getAdapter().getItem(i)).getName());
		}
		return names;
	}

	/**
	 * The list scrolled to its top and pulled down; the layout runs the refresh when its spinner's animation has
	 * ended, as frames are drawn.
	 */
	private static void pullToRefresh(AuthActivity hub) {
		ListView list = hub.findViewById(R.id.listBuild);
		ViewGroup layout = hub.findViewById(R.id.contentView);
		// The list must be at its top, or the drag scrolls it instead of pulling the layout.
		list.setSelection(0);
		AppHost.runFor(300);
		AppHost.drag(layout, 30, layout.getHeight() - 10);
		// Frames are drawn for 500 ms, so the spinner's animation ends and the refresh starts.
		AppHost.runDrawing(layout, 500);
		AppHost.runUntil("the refreshed list", () -> !names(list).isEmpty());
	}

	private static UserStat netStat() {
		// A one-element array lets the callback store the stats, and the wait below polls it until
		// it is set.
		UserStat[] stat = new UserStat[1];
		new UserStatDBService().getUserStat(Settings.getInstance().getAuth(), loaded -> stat[0] = loaded);
		AppHost.runUntil("the stats", () -> stat[0] != null);
		return stat[0];
	}

	private static String createGame(JsonObject player, String password) {
		JsonObject body = new JsonObject();
		body.addProperty("uuid", player.get("uuid").getAsString());
		body.addProperty("avatar_url", "file:///android_asset/battles/battle02.png");
		body.addProperty("password", password);
		// The reply's data field is the new game's id; the tests compare it with
		// Settings.getGameId.
		return AppHost.serverCall("POST", "game/createGame", body).get("data").getAsString();
	}

	/** The player's own game as the server lists it to him. */
	private static JsonObject ownGame(JsonObject player) {
		return AppHost.serverCall("GET", "game/getGames?uuid=" + player.get("uuid").getAsString() + "&page=0", null)
				.getAsJsonObject("data").getAsJsonObject("game");
	}
}

/*
 * Tests the game creation form, reached from the hub's add button, against the server. Each test
 * signs in as a new user, opens the form with openForm, fills it in, and calls create. create
 * waits for the form to finish and passes its result code back to the hub, as Android would. The
 * result is checked on the server's game listing through ownGame and on the hub's own list. signIn
 * has to run before openForm, and openForm before create, because they hand the hub and the
 * started intent over through fields.
 */
package by.quavovio.freedomorunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import by.quavovio.freedomorunion.activity.AuthActivity;
import by.quavovio.freedomorunion.activity.CreateGameActivity;
import by.quavovio.freedomorunion.activity.GameActivity;
import by.quavovio.freedomorunion.db.BattlesDBService;
import by.quavovio.freedomorunion.net.response.games.Game;
import by.quavovio.freedomorunion.net.response.load.Battle;
import by.quavovio.freedomorunion.util.Settings;

/** The game creation form, opened from the Battles tab's add button. */
@RunWith(RobolectricTestRunner.class)
public class CreateGameTest {

	/**
	 * Set by signIn and openForm, and read by create to send the result back.
	 */
	private AuthActivity hub;
	private ShadowActivity.IntentForResult started;

	@Test
	public void aGameAgainstAPersonTakesItsImageAndPasswordAndShowsOnTheList() {
		String name = signIn("P");
		CreateGameActivity form = openForm();
		RecyclerView battles = form.findViewById(R.id.horizontalList);
		View item = battles.getChildAt(1);
		// Maps the tapped view back to its list index, which is used to look up its url in the
		// stored battles.
		int position = battles.getChildAdapterPosition(item);
		AppHost.tapItem(battles, item);
		((EditText) form.findViewById(R.id.edPassword)).setText("secret5");
		((EditText) form.findViewById(R.id.edPasswordRepeat)).setText("secret5");
		create(form, CreateGameActivity.REQUEST_UPDATE);

		JsonObject own = ownGame();
		assertEquals("secret5", own.get("password").getAsString());
		// The server stores the chosen image as an asset url built from the battle's url.
		assertEquals("file:///android_asset/" + battles().get(position).getUrl(), own.get("avatar_url").getAsString());
		// An empty id_child means no opponent has joined yet.
		assertEquals("", own.get("id_child").getAsString());
		assertEquals(own.get("id").getAsString(), Settings.getInstance().getGameId());
		AppHost.runUntil("the list", () -> names().contains(name));
		// A game against a person opens no game screen; it only shows up on the list.
		assertNull(shadowOf(hub).getNextStartedActivity());
	}

	@Test
	public void theFormRefusesAShortOrUnequalPassword() {
		signIn("F");
		CreateGameActivity form = openForm();
		EditText password = form.findViewById(R.id.edPassword);
		EditText repeat = form.findViewById(R.id.edPasswordRepeat);
		// abcd/abcd is too short, so the password field is marked. abcde/abcd and abcde/abcdf are
		// long enough but differ, so the repeat field is marked.
		for (String[] input : new String[][] {{"abcd", "abcd"}, {"abcde", "abcd"}, {"abcde", "abcdf"}}) {
			password.setText(input[0]);
			repeat.setText(input[1]);
			form.findViewById(R.id.btnCreate).performClick();
			AppHost.runFor(1000);
			int wrong = input[0].length() < 5 ? R.drawable.background_edit_error : R.drawable.background_edit;
			assertEquals(Arrays.toString(input), wrong, shadowOf(password.getBackground()).getCreatedFromResId());
			assertEquals(Arrays.toString(input), input[0].length() < 5 ? R.drawable.background_edit : R.drawable.background_edit_error,
					shadowOf(repeat.getBackground()).getCreatedFromResId());
			assertFalse(form.isFinishing());
			// After each refusal the form stays open, and nothing reaches the server.
			assertNull(ownGame());
		}
	}

	@Test
	public void aGameAgainstTheBotOpensAtOnce() {
		String name = signIn("B");
		CreateGameActivity form = openForm();
		form.findViewById(R.id.txtMode).performClick();
		((EditText) form.findViewById(R.id.edPassword)).setText("ignored");
		create(form, CreateGameActivity.REQUEST_UPDATE_BOT);

		Intent game = shadowOf(hub).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		assertTrue(game.getBooleanExtra(GameActivity.TAG_SINGLE_MULTI, false));
		JsonObject own = ownGame();
		// In a bot game the child id equals the parent id.
		assertEquals(own.get("id_parent").getAsString(), own.get("id_child").getAsString());
		assertEquals("", own.get("password").getAsString());
		JsonObject info = AppHost.serverCall("GET", "game/getGameInfo?uuid=" + Settings.getInstance().getAuth()
				+ "&id_game=" + own.get("id").getAsString(), null).getAsJsonObject("data").getAsJsonObject("game");
		String bot = info.getAsJsonObject("child").get("name").getAsString();
		// The bot's name comes from the officer string array.
		assertTrue(bot, Arrays.asList(form.getResources().getStringArray(R.array.officer)).contains(bot));
		AppHost.runUntil("the list", () -> names().contains(name));
	}

	@Test
	public void afterAServerErrorTheFormCanBeSentAgain() {
		signIn("E");
		CreateGameActivity form = openForm();
		AppHost.server().down(true);
		try {
			form.findViewById(R.id.btnCreate).performClick();
			// The form draws for two seconds while its request fails.
			AppHost.runDrawing(form.getWindow().getDecorView(), 2000);
		} finally {
			AppHost.server().down(false);
		}
		assertNull(ownGame());
		// The progress view is hidden, and the mode and Create buttons are back, so the same form
		// can send again.
		assertEquals(View.GONE, form.findViewById(R.id.rlProgress).getVisibility());
		assertEquals(View.VISIBLE, form.findViewById(R.id.txtMode).getVisibility());
		assertEquals(View.VISIBLE, form.findViewById(R.id.btnCreate).getVisibility());
		create(form, CreateGameActivity.REQUEST_UPDATE);
	}

	private String signIn(String prefix) {
		// The clock's last six digits make a new name: prefix P with nanoTime 123456789012 gives
		// P789012.
		String name = prefix + System.nanoTime() % 1000000;
		hub = AppHost.signInByEmail(name + "@example.com", name);
		Settings.getInstance().setShowHintCreateGame(false);
		Settings.getInstance().saveAll();
		return name;
	}

	private CreateGameActivity openForm() {
		hub.findViewById(R.id.btnAdd).performClick();
		started = AppHost.startedForResult(hub);
		assertEquals(CreateGameActivity.REQUEST_CODE, started.requestCode);
		// Takes the form's intent off the queue, so the hub's next started activity is a new one.
		shadowOf(hub).getNextStartedActivity();
		return AppHost.open(started.intent);
	}

	/** Taps Create, waits for the form to close and hands its result back to the hub, as the system would. */
	private void create(CreateGameActivity form, int result) {
		form.findViewById(R.id.btnCreate).performClick();
		AppHost.runUntil("the form to close", form::isFinishing);
		assertEquals(result, shadowOf(form).getResultCode());
		shadowOf(hub).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
		AppHost.runFor(500);
	}

	/**
	 * Names of the games in the hub's list; the result is empty while the list has no adapter.
	 */
	private List<String> names() {
		ListView list = hub.findViewById(R.id.listBuild);
		List<String> names = new ArrayList<>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			names.add(((Game) list.getAdapter().getItem(i)).getName());
		}
		return names;
	}

	private static List<Battle> battles() {
		List<List<Battle>> read = new ArrayList<>();
		// readAll delivers through a callback; this waits for the first delivery and returns it.
		new BattlesDBService().readAll(read::add);
		AppHost.runUntil("the battles", () -> !read.isEmpty());
		return read.get(0);
	}

	/** The signed-in user's own game as the server lists it, or null. */
	private static JsonObject ownGame() {
		JsonObject data = AppHost.serverCall("GET", "game/getGames?uuid=" + Settings.getInstance().getAuth() + "&page=0", null)
				.getAsJsonObject("data");
		// If there is no game key, the user has no game of their own.
		return data.has("game") ? data.getAsJsonObject("game") : null;
	}
}

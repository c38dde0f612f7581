/*
 * Robolectric tests of the players tab. They compare what its list shows with what the server
 * answers for the paged user/getUsers request, including the second page loaded by swiping to the
 * end and the first page reloaded by a pull-to-refresh. They also check that a tap on one's own
 * row opens the profile tab, while a tap on another player's row opens that player's read-only
 * profile. players opens the tab and waits for rows, the two names helpers turn the list and the
 * server answer into comparable name lists, and register adds players directly on the server.
 */
package by.quavovio.freedomorunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import by.quavovio.freedomorunion.activity.AuthActivity;
import by.quavovio.freedomorunion.fragments.MainGameFragment;
import by.quavovio.freedomorunion.fragments.ShowUserFragment;
import by.quavovio.freedomorunion.fragments.UsersFragment;
import by.quavovio.freedomorunion.net.response.user.UserItem;
import by.quavovio.freedomorunion.util.Settings;

@RunWith(RobolectricTestRunner.class)
public class UsersTest {

	@Test
	public void playersComePageByPageAndRefresh() {
		// Eleven players besides the one signing in make a second page certain, given the ten-row
		// pages that the count checks below rely on.
		for (int i = 0; i < 11; i++) {
			register("Reserve " + i, 2);
		}
		AuthActivity auth = AppHost.signInByEmail("users.pages@example.com", "Meade");
		String uuid = Settings.getInstance().getAuth();
		ListView list = players(auth);
		// Order matters: the adapter must hold exactly page 0 as the server returns it for this
		// sign-in's uuid.
		assertEquals(names("user/getUsers?page=0&uuid=" + uuid), names(list));

		// the end of the list asks for the next page
		AppHost.drag(list, list.getHeight() - 10, 10);
		// The first page fills ten rows, so any count above ten means page 1 has arrived.
		AppHost.waitUntil("the second page", () -> list.getAdapter().getCount() > 10);
		// The expected list is page 0 followed by page 1, because the adapter appends the new page
		// rather than replacing the old one.
		List<String> both = names("user/getUsers?page=0&uuid=" + uuid);
		both.addAll(names("user/getUsers?page=1&uuid=" + uuid));
		assertEquals(both, names(list));

		// a pull from the top loads the first page again, as the server has it now
		UserItem top = (UserItem) list.getAdapter().getItem(0);
		// The row's id is used to look up the player's uuid, which user/updateUser takes to pick
		// the player to rename.
		String first = top.getId();
		JsonObject rename = new JsonObject();
		rename.addProperty("uuid", AppHost.serverGet("user/getUserInfo?id=" + first).get("uuid").getAsString());
		rename.addProperty("name", "Renamed " + first);
		AppHost.serverPost("user/updateUser", rename);
		refresh(list);
		// A count of exactly ten proves the refresh replaced the two pages instead of appending to
		// them, and the new name proves the data was fetched again.
		AppHost.waitUntil("the first page again", () -> list.getAdapter().getCount() == 10
				&& ((UserItem) list.getAdapter().getItem(0)).getName().equals("Renamed " + first));
		// The pause lets the list rebind its rows, so the visible first row and not only the
		// adapter shows the new name.
		AppHost.idleFor(500);
		assertEquals("Renamed " + first, ((TextView) list.getChildAt(0).findViewById(R.id.txName)).getText().toString());
		// Puts the old name back on the server, so the rename is not left behind after this test.
		rename.addProperty("name", top.getName());
		AppHost.serverPost("user/updateUser", rename);
	}

	@Test
	public void tapOnOneselfOpensTheProfileTab() {
		AuthActivity auth = AppHost.signInByEmail("users.self@example.com", "Sherman");
		ListView list = players(auth);
		tapRow(list, Settings.getInstance().getPublicId());
		ViewPager pager = auth.findViewById(R.id.viewPager);
		// Own row: the pager switches to item 2 and the content holds MainGameFragment rather than
		// a ShowUserFragment.
		assertEquals(2, pager.getCurrentItem());
		assertTrue(auth.getSupportFragmentManager().findFragmentById(R.id.content) instanceof MainGameFragment);
	}

	@Test
	public void tapOnAnotherPlayerShowsTheirProfileOnly() {
		JsonObject other = register("Joseph Hooker", 2);
		AuthActivity auth = AppHost.signInByEmail("users.other@example.com", "Hancock");
		Settings settings = Settings.getInstance();
		String uuid = settings.getAuth();
		String avatar = settings.getAvatar();
		ListView list = players(auth);
		tapRow(list, other.get("id").getAsString());

		Fragment shown = auth.getSupportFragmentManager().findFragmentById(R.id.content);
		assertTrue(shown instanceof ShowUserFragment);
		View profile = shown.getView();
		// The profile has finished loading once its progress overlay is no longer visible.
		AppHost.waitUntil("the player's profile", () -> profile.findViewById(R.id.rlProgress).getVisibility() != View.VISIBLE);
		AppHost.idleFor(500);
		// The fraction button must show R.drawable.nt for this player, who was registered with
		// fraction 2.
		assertEquals(R.drawable.nt, shadowOf(((ImageView) profile.findViewById(R.id.btnFraction)).getDrawable()).getCreatedFromResId());
		// Another player's profile hides the button row and the coin count.
		assertEquals(View.GONE, profile.findViewById(R.id.llBtn).getVisibility());
		assertEquals(View.GONE, profile.findViewById(R.id.txtCoins).getVisibility());
		assertTrue(AppHost.texts(auth.getWindow().getDecorView()).contains("Joseph Hooker"));

		// one's own sign-in stays as it was
		assertEquals(uuid, settings.getAuth());
		// Opening another profile must not copy that player's data into Settings, so the fraction
		// stays 1.
		assertEquals(1, settings.getFraction());
		assertEquals(avatar, settings.getAvatar());
	}

	/**
	 * Scrolls the list to its top and pulls it down. The layout calls its refresh listener from its spinner view's
	 * onAnimationEnd, which Robolectric's own run of view animations never calls, so the listener it holds is called
	 * as that end would.
	 */
	private static void refresh(ListView list) {
		SwipeRefreshLayout layout = (SwipeRefreshLayout) list.getParent();
		// Up to ten drags, one second apart, bring the list back to its top; canChildScrollUp
		// turning false means the top is reached.
		for (int i = 0; i < 10 && layout.canChildScrollUp(); i++) {
			AppHost.drag(list, 10, layout.getHeight() - 10);
			AppHost.idleFor(1000);
		}
		// The pull is made on the layout itself, and isRefreshing is checked first so the listener
		// is called only after a real pull started.
		AppHost.drag(layout, 10, layout.getHeight() - 10);
		assertTrue(layout.isRefreshing());
		try {
			java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
			listener.setAccessible(true);
			((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Taps the row of the player with the given id, scrolling down (page by page) until it shows. */
	private static void tapRow(ListView list, String id) {
		while (true) {
			// Searches adapter items, not visible views, so a row loaded but scrolled off screen
			// is still found.
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				if (((UserItem) list.getAdapter().getItem(i)).getId().equals(id)) {
					list.setSelection(i);
					AppHost.idleFor(500);
					// setSelection has scrolled the row into view; its child index is its adapter
					// position minus the first visible position, for example 14 − 12 = 2.
					View row = list.getChildAt(i - list.getFirstVisiblePosition());
					list.performItemClick(row, i, list.getAdapter().getItemId(i));
					AppHost.idleFor(1500);
					return;
				}
			}
			// After each page arrives, the outer loop scans the longer adapter again.
			int count = list.getAdapter().getCount();
			// a swipe moves the list by a few rows only: swipe on until its end asks for the next page
			AppHost.waitUntil("the row of " + id, () -> {
				AppHost.drag(list, list.getHeight() - 10, 10);
				AppHost.idleFor(500);
				return list.getAdapter().getCount() > count;
			});
		}
	}

	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(((UserItem) list.getAdapter().getItem(i)).getName());
		}
		return names;
	}

	private static List<String> names(String path) {
		List<String> names = new ArrayList<>();
		for (JsonElement user : AppHost.serverList(path)) {
			names.add(user.getAsJsonObject().get("name").getAsString());
		}
		return names;
	}

	private static ListView players(AuthActivity auth) {
		ListView list = AppHost.hubTab(auth, 1, UsersFragment.class).getView().findViewById(R.id.listBuild);
		// Waits until the adapter is set and at least one row is laid out.
		AppHost.waitUntil("the players", () -> list.getAdapter() != null && list.getChildCount() > 0);
		AppHost.idleFor(500);
		return list;
	}

	/** A player who signed up on another device: user/create as its app sends it. */
	private static JsonObject register(String name, int fraction) {
		JsonObject body = new JsonObject();
		body.addProperty("name", name);
		body.addProperty("email", name.replace(' ', '.') + "@example.com");
		body.addProperty("avatar_url", "file:///android_asset/officers/hooker.png");
		body.addProperty("fraction", fraction);
		// nanoTime makes each device token distinct, even for the same name.
		body.addProperty("token", "device-" + name + System.nanoTime());
		return AppHost.serverPost("user/create", body);
	}
}

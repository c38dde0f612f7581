/*
 * Checks the multiplayer hub after a Google sign-in made through the form: the push token reaches
 * the server, the three tabs open their pages with matching title sizes, and each tab's hint tour
 * runs only once. hub sets the three tour flags and saves them before signing in, then answers the
 * started sign-in activity with a token, id, name and email. closeTour waits, looks among the
 * window's decor children for a hint overlay, taps it, and repeats until none appears, counting
 * the taps.
 */
package by.quavovio.freedomorunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import by.quavovio.freedomorunion.activity.AuthActivity;
import by.quavovio.freedomorunion.fragments.GamesFragment;
import by.quavovio.freedomorunion.fragments.MainGameFragment;
import by.quavovio.freedomorunion.fragments.ProfileFragment;
import by.quavovio.freedomorunion.fragments.UsersFragment;
import by.quavovio.freedomorunion.util.Settings;

@RunWith(RobolectricTestRunner.class)
public class HubTest {

	@Test
	public void hubShowsItsTabsAndSendsThePushToken() {
		AuthActivity auth = hub(false);

		// user/createSocial carries no push token: the server has it from push/updateToken
		assertEquals(FirebaseMessaging.getInstance().getToken().getResult(),
				AppHost.server().pushToken(Settings.getInstance().getAuth()));

		TabLayout tabs = auth.findViewById(R.id.slidingTabs);
		ViewPager pager = auth.findViewById(R.id.viewPager);
		String[] titles = {auth.getString(R.string.battles), auth.getString(R.string.users),
				auth.getString(R.string.popup_item_profile)};
		Class<?>[] pages = {GamesFragment.class, UsersFragment.class, ProfileFragment.class};
		assertEquals(3, tabs.getTabCount());
		// Tabs are selected from the last to the first, so starting from tab 0 every selection is
		// a change.
		for (int i = 2; i >= 0; i--) {
			tabs.getTabAt(i).select();
			AppHost.idleFor(1000);
			assertEquals(i, pager.getCurrentItem());
			assertTrue(pages[i].isInstance(((MainGameFragment) AppHost.content(auth)).getChildFragmentManager()
					.getFragments().get(i)));
			for (int t = 0; t < 3; t++) {
				TextView title = tabs.getTabAt(t).getCustomView().findViewById(R.id.txtTab);
				assertEquals(titles[t], title.getText().toString());
				// Dividing the pixel size by scaledDensity gives sp: 16 for the selected tab and
				// 10 for the others, within 0.01.
				assertEquals(t == i ? 16f : 10f, title.getTextSize() / auth.getResources().getDisplayMetrics().scaledDensity, 0.01f);
			}
		}
	}

	@Test
	public void eachTabShowsItsTourOnce() {
		AuthActivity auth = hub(true);
		TabLayout tabs = auth.findViewById(R.id.slidingTabs);
		Settings settings = Settings.getInstance();

		// The Battles tour has seven hints and the Users tour seven; Profile has thirteen. Closing
		// each tour clears that tab's flag.
		assertEquals(7, closeTour(auth));
		assertFalse(settings.isShowHintGames());
		tabs.getTabAt(1).select();
		assertEquals(7, closeTour(auth));
		assertFalse(settings.isShowHintUsers());
		tabs.getTabAt(2).select();
		assertEquals(13, closeTour(auth));
		assertFalse(settings.isShowHintProfile());

		tabs.getTabAt(0).select();
		// Going back to tab 0 shows no hints, and a hub opened anew from the main menu shows none
		// on any tab either.
		assertEquals(0, closeTour(auth));
		AuthActivity again = AppHost.tapOpen(AppHost.mainMenu(), R.id.bMulti);
		assertTrue(AppHost.content(again) instanceof MainGameFragment);
		for (int i = 0; i < 3; i++) {
			((TabLayout) again.findViewById(R.id.slidingTabs)).getTabAt(i).select();
			assertEquals(0, closeTour(again));
		}
	}

	/** Signs in with Google through the form, with the hub's tours to show or taken as seen. */
	private static AuthActivity hub(boolean tours) {
		AuthActivity auth = AppHost.multiplayer();
		Settings settings = Settings.getInstance();
		settings.setShowHintGames(tours);
		settings.setShowHintUsers(tours);
		settings.setShowHintProfile(tours);
		settings.saveAll();
		auth.findViewById(R.id.sendGoogle).performClick();
		// nanoTime keeps each run's token, id and email unlike those of earlier runs.
		String token = "hub" + System.nanoTime();
		shadowOf(auth).receiveResult(AppHost.startedForResult(auth).intent, Activity.RESULT_OK, new Intent()
				.putExtra("token", token).putExtra("id", token).putExtra("name", "Hal")
				.putExtra("email", token + "@mail.example"));
		AppHost.waitForHub(auth);
		return auth;
	}

	/** Closes the hints shown one after another by tapping each; returns how many there were. */
	private static int closeTour(Activity activity) {
		int count = 0;
		while (true) {
			// Each look waits 1500 ms first, giving the next hint time to appear after the
			// previous tap.
			AppHost.idleFor(1500);
			View hint = hint((ViewGroup) activity.getWindow().getDecorView());
			if (hint == null) {
				return count;
			}
			// the tours give no picture, so the hint shows none
			assertEquals(View.GONE, hint.findViewById(R.id.icon).getVisibility());
			hint.performClick();
			count++;
		}
	}

	private static View hint(ViewGroup root) {
		for (int i = 0; i < root.getChildCount(); i++) {
			// The overlay is found by its class name, which ends in HintCase$Overlay; the first
			// such child of the decor view is taken.
			if (root.getChildAt(i).getClass().getName().endsWith("HintCase$Overlay")) {
				return root.getChildAt(i);
			}
		}
		return null;
	}
}

/*
 * Drives the main menu under Robolectric through the AppHost helpers: a first launch from the
 * splash screen, the daily history events, the sound switch and exit, the menu buttons' intents
 * and the rating dialog. The tests check what the app persisted through stored(), which reloads
 * the Settings singleton from storage before it is read. AppHost idles the main looper or waits on
 * a condition until asynchronous results land: the rating reaching the server, the events reaching
 * the database, a toast appearing. The events test puts the original events table back in a
 * finally block, so later tests see the same stored history.
 */
package by.quavovio.freedomorunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.ornolfr.ratingview.RatingView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import by.quavovio.freedomorunion.activity.AboutActivity;
import by.quavovio.freedomorunion.activity.AuthActivity;
import by.quavovio.freedomorunion.activity.MainActivity;
import by.quavovio.freedomorunion.activity.SettingActivity;
import by.quavovio.freedomorunion.db.EventsDBService;
import by.quavovio.freedomorunion.db.base.DaoServiceFactory;
import by.quavovio.freedomorunion.net.response.load.Event;
import by.quavovio.freedomorunion.util.Settings;
import by.quavovio.freedomorunion.util.system.SoundService;
import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void aFirstStartAsksForTheSideSavesItAndRunsTheHintTour() {
		// Starting from the splash screen with an empty intent counts as a first start, so the
		// side choice is the latest dialog and must list both sides.
		MainActivity main = AppHost.open(AppHost.splash(new Intent()));
		Dialog dialog = ShadowDialog.getLatestDialog();
		String sides = AppHost.texts(dialog.getWindow().getDecorView());
		assertTrue(sides, sides.contains(main.getString(R.string.setting_south)));
		assertTrue(sides, sides.contains(main.getString(R.string.setting_north)));

		// Clicking list position 1 must end with fraction 2 in storage. The idle lets the save
		// finish and the hint tour begin.
		shadowOf(((AlertDialog) dialog).getListView()).performItemClick(1);
		AppHost.idleFor(1000);
		assertEquals(2, stored().getFraction());

		ViewGroup root = (ViewGroup) main.getWindow().getDecorView();
		// The eight hints in the order the tour shows them. Each must be on screen before the tap
		// that moves the tour on.
		int[] tour = {R.string.main_content_single, R.string.main_content_multy, R.string.main_content_setting,
				R.string.main_content_about, R.string.main_content_share, R.string.main_content_email,
				R.string.main_content_rate_us, R.string.main_content_sound};
		for (int hint : tour) {
			String screen = AppHost.texts(root);
			assertTrue(screen, screen.contains(main.getString(hint)));
			// The menu takes no taps while the tour runs.
			main.findViewById(R.id.bSetting).performClick();
			// The last child of the decor view is the tour's overlay, and tapping it shows the
			// next hint.
			root.getChildAt(root.getChildCount() - 1).performClick();
			AppHost.idleFor(1000);
		}
		// None of the eight settings taps started an activity, which shows the overlay swallowed
		// them.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(stored().isShowHintMain());
		assertFalse(AppHost.texts(root).contains(main.getString(R.string.main_content_sound)));
	}

	@Test
	public void theEventsOfTheDayShowOnceADayAndATapShowsTheNext() {
		// Robolectric's framework clock starts at 1970; the phone's shows today's date.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		AppHost.splash(new Intent());
		Gson gson = new Gson();
		long now = System.currentTimeMillis();
		// A copy of the events as stored, kept so the finally block can write them back unchanged.
		List<Event> events = new ArrayList<>(DaoServiceFactory.getStore().boxFor(Event.class).getAll());
		List<Event> stored = new ArrayList<>(events);
		// Gson's fromJson reads leniently, so the unquoted keys and single-quoted strings parse.
		// Both events are dated now, so they fall under today and the menu must show them first to
		// second.
		events.add(gson.fromJson("{url: 'events/event01.png', name_eng: 'First of today', date: " + now + "}", Event.class));
		events.add(gson.fromJson("{url: 'events/event02.png', name_eng: 'Second of today', date: " + now + "}", Event.class));
		rewrite(events);
		try {
			Activity main = AppHost.mainMenu();
			View panel = main.findViewById(R.id.llEvent);
			TextView name = main.findViewById(R.id.txtEvent);
			assertEquals(View.VISIBLE, panel.getVisibility());
			assertEquals("First of today", name.getText().toString());

			// Each tap on the panel moves to the next event of the day, and after the last one the
			// panel hides.
			panel.performClick();
			AppHost.idleFor(2000);
			assertEquals(View.VISIBLE, panel.getVisibility());
			assertEquals("Second of today", name.getText().toString());

			panel.performClick();
			AppHost.idleFor(2000);
			assertEquals(View.GONE, panel.getVisibility());

			// Reopening the menu on the same day keeps the panel hidden, because the events are
			// shown once a day.
			Activity again = AppHost.open(new Intent(main, MainActivity.class));
			assertEquals(View.GONE, again.findViewById(R.id.llEvent).getVisibility());
		} finally {
			rewrite(stored);
		}
	}

	@Test
	public void theSoundSwitchStartsAndPausesTheMusicAndExitStopsIt() {
		Activity main = AppHost.mainMenu();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// Services started during launch are cleared, so the next started service is the one from
		// the switch's first tap.
		app.clearStartedServices();
		View sound = main.findViewById(R.id.cnbSound);

		sound.performClick();
		Intent start = app.getNextStartedService();
		assertEquals(SoundService.class.getName(), start.getComponent().getClassName());
		assertEquals(SoundService.START, start.getIntExtra(SoundService.START_STOP, -1));
		assertTrue(stored().isSound());

		// The second tap sends PAUSE rather than stopping the service, and the sound flag is saved
		// as off.
		sound.performClick();
		assertEquals(SoundService.PAUSE, app.getNextStartedService().getIntExtra(SoundService.START_STOP, -1));
		assertFalse(stored().isSound());

		AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
		int startLevel = stored().getStartLevelSound();
		// The volume is raised 3 steps above the stored start level. Exit must then stop the
		// service and bring the volume back to that level.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, startLevel + 3, 0);
		main.findViewById(R.id.bExit).performClick();
		assertEquals(SoundService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
		assertEquals(startLevel, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(main.isFinishing());
	}

	@Test
	public void theMenuButtonsOpenTheirScreensAndSendTheirIntents() {
		Activity main = AppHost.mainMenu();
		ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		// With no active network, Multi starts nothing and shows the not_found_lan text in the
		// app's own toast view. The original network info is put back for the rest of the test.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertNull(tap(main, R.id.bMulti));
		assertEquals(main.getString(R.string.not_found_lan), toast(main));
		shadowOf(connectivity).setActiveNetworkInfo(online);

		assertEquals(AuthActivity.class.getName(), tap(main, R.id.bMulti).getComponent().getClassName());
		assertEquals(SettingActivity.class.getName(), tap(main, R.id.bSetting).getComponent().getClassName());
		assertEquals(AboutActivity.class.getName(), tap(main, R.id.btnAbout).getComponent().getClassName());

		Intent manual = tap(main, R.id.bHowToPlay);
		assertEquals(Intent.ACTION_VIEW, manual.getAction());
		assertEquals("https://game-manual.example/manual/en.html", manual.getDataString());

		String link = main.getString(R.string.app_url) + main.getPackageName();
		// The started intent carries the real share intent in EXTRA_INTENT, as a chooser intent
		// does. Its text is app_url followed by the package name.
		Intent share = tap(main, R.id.sendShare).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));

		Intent feedback = tap(main, R.id.sendFeedback).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
		assertEquals("mailto:", feedback.getDataString());
		assertEquals(main.getString(R.string.app_name), feedback.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void aLowRatingIsSentWithItsCommentAndAHighOneOpensTheStorePage() {
		Activity main = AppHost.mainMenu();
		GameServer server = AppHost.server();
		// The number of ratings already on the server is the baseline, because the server keeps
		// ratings from earlier tests.
		int sent = server.ratings().size();

		// Two stars opens the comment box, and the rating and comment are posted together. The
		// complite toast follows the server's answer.
		rate(main, 2, "Too few cards");
		AppHost.waitUntil("the rating", () -> server.ratings().size() == sent + 1);
		JsonObject rating = server.ratings().get(sent);
		assertEquals(2, rating.get("rating").getAsInt());
		assertEquals("Too few cards", rating.get("content").getAsString());
		AppHost.waitUntil("the thanks", () -> main.getString(R.string.complite).equals(toast(main)));

		// Five stars shows no comment box and opens the store page. The idle and the unchanged
		// count show that no second rating was posted.
		rate(main, 5, null);
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
		AppHost.idleFor(1000);
		assertEquals(sent + 1, server.ratings().size());
	}

	/** Gives the stars on the rating dialog, and the comment where the dialog asks for one, and sends them. */
	private static void rate(Activity main, int stars, String comment) {
		main.findViewById(R.id.sendRateUp).performClick();
		AppHost.idleFor(500);
		Dialog dialog = ShadowDialog.getLatestDialog();
		RatingView rating = dialog.findViewById(R.id.rvRaiting);
		// The x is the middle of star number `stars` when the view's width is split into five
		// equal stars. For example, with width 500 and stars 2, x is 1.5 * 500 / 5 = 150, inside
		// the second star's 100 to 200. A lone ACTION_UP at mid-height is enough for the view to
		// take the value.
		rating.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
				(stars - 0.5f) * rating.getWidth() / 5, rating.getHeight() / 2f, 0));
		EditText content = dialog.findViewById(R.id.edtContent);
		// The comment field must be visible exactly when the caller passes a comment, so callers
		// pass null for ratings where the dialog hides it.
		assertEquals(comment != null, content.getVisibility() == View.VISIBLE);
		if (comment != null) {
			content.setText(comment);
		}
		dialog.findViewById(R.id.btnOK).performClick();
		AppHost.idleFor(500);
	}

	private static Intent tap(Activity main, int id) {
		main.findViewById(id).performClick();
		AppHost.idleFor(500);
		// Returns null when the tap started no activity, which the offline Multi check relies on.
		return shadowOf(main).getNextStartedActivity();
	}

	private static String toast(Activity main) {
		// The app draws its toasts in the txtToast view, so the text can be read from the
		// activity.
		return ((TextView) main.findViewById(R.id.txtToast)).getText().toString();
	}

	/** The settings as the app stored them. */
	private static Settings stored() {
		Settings settings = Settings.getInstance();
		// restore rereads storage, so the values are what the app saved and not the singleton's
		// unsaved in-memory state.
		settings.restore();
		return settings;
	}

	/** Writes the history events through the app's own service, which files each under its day. */
	private static void rewrite(List<Event> events) {
		AtomicBoolean done = new AtomicBoolean();
		// reWrite finishes asynchronously and calls back when done. Waiting on the flag keeps
		// later reads from seeing a half-written table.
		new EventsDBService().reWrite(events, () -> done.set(true));
		AppHost.waitUntil("the events stored", done::get);
	}
}

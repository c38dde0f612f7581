/*
 * Checks the app's background music under Robolectric: a tap on the sound button, or a screen
 * asking for a music type, sends intents to SoundService, and deliver() hands them to a service
 * instance the test drives itself, then reads the track the service last broadcast. Each
 * MediaPlayer created is recorded by a ShadowMediaPlayer create listener, and the last one is
 * taken as the one playing. The tests then check the track's pool, the player's state, the stream
 * volume derived from the saved setting, and that the music type survives a pause and resume of
 * the screen.
 */
package by.quavovio.freedomorunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import by.quavovio.freedomorunion.activity.MainActivity;
import by.quavovio.freedomorunion.model.SoundItem;
import by.quavovio.freedomorunion.util.Settings;
import by.quavovio.freedomorunion.util.system.SoundService;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

	/**
	 * The pools of raw tracks for each music type; a delivered track is checked for membership
	 * only, not for which one it is.
	 */
	private static final List<Integer> MENU = Arrays.asList(R.raw.s01, R.raw.s02, R.raw.s03, R.raw.s04, R.raw.s05,
			R.raw.s06, R.raw.s08, R.raw.s11);
	private static final List<Integer> INFO = Arrays.asList(R.raw.s07, R.raw.s09, R.raw.s10, R.raw.s12, R.raw.s13,
			R.raw.s14, R.raw.s15);
	private static final List<Integer> BATTLE = Arrays.asList(R.raw.s16, R.raw.s17, R.raw.s18, R.raw.s19, R.raw.s20,
			R.raw.s21, R.raw.s22, R.raw.s23, R.raw.s24, R.raw.s25);

	/**
	 * Filled in creation order by the listener set in setUp; playing() relies on that order.
	 */
	private final List<MediaPlayer> players = new ArrayList<>();
	private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
	/**
	 * The one running service, as the system keeps it: null before the first start and after each
	 * stop.
	 */
	private ServiceController<SoundService> service;

	@Before
	public void setUp() {
		// Must come before any player is made, so the shadow players have media info for the raw
		// sounds.
		AppHost.mediaInfo();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	@Test
	public void theMenuTrackPlaysAtTheSetVolumeShowsItsInfoAndPauses() {
		MainActivity main = AppHost.open(AppHost.splash(new Intent()));
		// Drops the services started while the screen opened, so deliver() sees only what the tap
		// sends.
		app.clearStartedServices();
		View sound = main.findViewById(R.id.cnbSound);
		// The panel slides in and out within one run of the looper here: what it showed is read as it is laid out.
		View panel = main.findViewById(R.id.llSound);
		List<String> shown = new ArrayList<>();
		// Each layout of the panel appends the texts it shows at that moment.
		panel.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
				shown.add(AppHost.texts(panel)));

		sound.performClick();
		SoundItem track = deliver();
		assertTrue(MENU.contains(track.getRes()));
		assertTrue(playing().isPlaying());
		assertEquals(track.getRes(), shadowOf(playing()).getSourceResId());
		AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
		// The volume is the set fraction of the maximum, truncated: with a maximum of 15, 15 * 0.5
		// = 7.5 gives 7.
		assertEquals((int) (audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.5f),
				audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		AppHost.waitUntil("the track info", () -> !shown.isEmpty());
		assertTrue(shown.get(0), shown.get(0).contains(track.getTitle()) && shown.get(0).contains(track.getName()));
		// Three seconds later the panel is expected hidden again.
		AppHost.idleFor(3000);
		assertEquals(View.GONE, panel.getVisibility());

		sound.performClick();
		deliver();
		assertFalse(playing().isPlaying());
		// PAUSED rather than stopped: the same player stays, so playing() still returns it.
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(playing()).getState());
	}

	@Test
	public void theInfoAndBattleTracksPlayByTypeAndKeepTheirTypeOverAPause() {
		// Built through a controller so the screen can be paused and resumed later in the test.
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
				AppHost.splash(new Intent())).setup();
		MainActivity main = screen.get();
		AppHost.idleFor(3000);
		Settings settings = Settings.getInstance();
		settings.setSound(true);
		settings.setSoundVolume(0.2f);
		// Saved before any music is asked for, so the service starts at the 0.2 volume.
		settings.saveAll();
		app.clearStartedServices();

		// As the information screen asks for its music, then the battle screen for its own.
		main.updateTypeSound(SoundService.INFO_SOUND);
		assertTrue(INFO.contains(deliver().getRes()));
		assertTrue(playing().isPlaying());
		AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
		// With a maximum of 15, 15 * 0.2 = 3.0 gives 3.
		assertEquals((int) (audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.2f),
				audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		main.updateTypeSound(SoundService.BATTLE_SOUND);
		int battle = deliver().getRes();
		assertTrue(BATTLE.contains(battle));

		// Pausing the screen must stop the music, and resuming must bring back the battle track,
		// not a new type.
		screen.pause();
		deliver();
		assertFalse(playing().isPlaying());
		screen.resume();
		assertEquals(battle, deliver().getRes());
		assertTrue(playing().isPlaying());
		assertEquals(battle, shadowOf(playing()).getSourceResId());
	}

	/**
	 * Delivers the intents the app sent to SoundService as the system would (a stop ends the running service, a
	 * start goes to it or to a new one) and returns the track the service last announced.
	 */
	private SoundItem deliver() {
		// Stops are handled before starts, so a stop and a start sent together end the old
		// instance and create a fresh one.
		Intent stop;
		while ((stop = app.getNextStoppedService()) != null) {
			assertEquals(SoundService.class.getName(), stop.getComponent().getClassName());
			if (service != null) {
				service.destroy();
				service = null;
			}
		}
		Intent start;
		while ((start = app.getNextStartedService()) != null) {
			assertEquals(SoundService.class.getName(), start.getComponent().getClassName());
			if (service == null) {
				service = Robolectric.buildService(SoundService.class, start).create();
			}
			// Flags 0 and start id 1 for each command; the service sees every start intent,
			// including the first.
			service.withIntent(start).startCommand(0, 1);
		}
		// Runs posted work so the service's broadcast lands before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		List<Intent> broadcasts = app.getBroadcastIntents();
		// Null when nothing was broadcast; otherwise the newest broadcast, since earlier ones stay
		// in the list.
		return broadcasts.isEmpty() ? null
				: broadcasts.get(broadcasts.size() - 1).getParcelableExtra(SoundService.DATA);
	}

	/** The player made last, the one the service plays. */
	private MediaPlayer playing() {
		// Throws if no player was made yet.
		return players.get(players.size() - 1);
	}
}

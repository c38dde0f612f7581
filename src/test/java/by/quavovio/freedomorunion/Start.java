package by.quavovio.freedomorunion;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import by.quavovio.freedomorunion.activity.SplashScreen;

/**
 * The start: runs the app as a phone would, the host's part only. The game server stand-in starts on 127.0.0.1
 * unless -Dapi.url names another server; then App, the launcher SplashScreen and its sync, and the screen it opens.
 * Prints what the screen shows and writes target/screen.png. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws IOException {
		// The host's part: the clock of today, the raw sounds' media info, and the services the app starts.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		AppHost.mediaInfo();
		if (System.getProperty("api.url") == null) {
			System.out.println("Game server stand-in on port " + AppHost.server().port());
		}
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class, new Intent()).setup();
		Activity shown = splash.get();
		long end = System.currentTimeMillis() + 30_000;
		String text = "";
		// The splash either finishes its sync or stays with its status (the connection error when no server answers).
		while (!shown.isFinishing() && System.currentTimeMillis() < end) {
			AppHost.idleFor(100);
			text = AppHost.texts(shown.getWindow().getDecorView());
			if (text.contains(shown.getString(R.string.error_lan))) {
				break;
			}
		}
		if (shown.isFinishing()) {
			Intent next = shadowOf(shown).getNextStartedActivity();
			assertNotNull("the splash opened no screen", next);
			shown = AppHost.open(next);
			runServices();
			AppHost.idleFor(1000);
			text = AppHost.texts(shown.getWindow().getDecorView());
		}
		System.out.println("=== " + shown.getClass().getSimpleName() + " ===");
		System.out.print(text);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("=== dialog ===");
			System.out.print(AppHost.texts(dialog.getWindow().getDecorView()));
		}
		View root = shown.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/screen.png");
	}

	/** Runs each service the app started, one instance per service class, as the system would. */
	private static void runServices() {
		Map<String, ServiceController<? extends Service>> running = new HashMap<>();
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			Intent started = intent;
			running.computeIfAbsent(started.getComponent().getClassName(), name -> create(name, started))
					.withIntent(started).startCommand(0, running.size());
		}
	}

	@SuppressWarnings("unchecked")
	private static ServiceController<? extends Service> create(String name, Intent intent) {
		try {
			return Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}

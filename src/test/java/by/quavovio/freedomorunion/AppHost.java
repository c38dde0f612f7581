package by.quavovio.freedomorunion;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import by.quavovio.freedomorunion.activity.SplashScreen;
import gameserver.GameServer;

/**
 * The host's part for tests: the game server stand-in on a free port of 127.0.0.1, the app started through its
 * launcher, and waits that run the main looper while the app's background work goes on.
 */
public final class AppHost {
	private static GameServer server;

	private AppHost() {
	}

	public static synchronized GameServer server() {
		if (server == null) {
			try {
				server = GameServer.start(0);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			System.setProperty("api.url", "http://127.0.0.1:" + server.port() + "/api/v2/");
			System.setProperty("image.url", "http://127.0.0.1:" + server.port() + "/");
		}
		return server;
	}

	/** Runs the main looper until the condition holds, or fails after 30 s. */
	public static void waitUntil(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30_000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		fail("timed out waiting for " + what);
	}

	/** Runs the main looper for the given time, so that animations and delayed work end. */
	public static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
	}

	/** Starts the launcher and returns the intent it opens once its sync has finished. */
	public static Intent splash(Intent start) {
		server();
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class, start).setup();
		waitUntil("the splash sync", () -> splash.get().isFinishing());
		return shadowOf(splash.get()).getNextStartedActivity();
	}

	/** Opens the activity of the intent as the system would, and runs it to its resumed state. */
	public static <T extends Activity> T open(Intent intent) {
		@SuppressWarnings("unchecked")
		Class<T> type = (Class<T>) classOf(intent);
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idleFor(3000);
		return activity;
	}

	private static Class<?> classOf(Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Every text shown on the screen, in view order. */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}
}

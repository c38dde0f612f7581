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

	/** What the app's Settings hold on the device. */
	public static java.util.Map<String, ?> storedSettings() {
		return org.robolectric.RuntimeEnvironment.getApplication()
				.getSharedPreferences(by.quavovio.freedomorunion.util.Settings.class.getName() + "_preference", 0).getAll();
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

	/**
	 * Starts the app from its launcher with a side chosen (South unless one is stored) and the menu's tour seen (so
	 * neither stands in front of the menu), and opens the main menu.
	 */
	public static Activity mainMenu() {
		android.content.SharedPreferences prefs = org.robolectric.RuntimeEnvironment.getApplication()
				.getSharedPreferences(by.quavovio.freedomorunion.util.Settings.class.getName() + "_preference", 0);
		prefs.edit().putInt("fraction", Math.max(1, prefs.getInt("fraction", 0))).putBoolean("showHintMain", false).commit();
		return open(splash(new Intent()));
	}

	/** Taps the view of the given id and opens the activity the tap starts. */
	public static <T extends Activity> T tapOpen(Activity activity, int viewId) {
		activity.findViewById(viewId).performClick();
		idleFor(500);
		return open(shadowOf(activity).getNextStartedActivity());
	}

	/**
	 * Media info for every raw sound, so that Robolectric's MediaPlayer plays them: MediaPlayer.create(context, id)
	 * reads android.resource://package/id. Robolectric forgets it after each test, so each test that plays sound
	 * calls this.
	 */
	public static void mediaInfo() {
		String pkg = org.robolectric.RuntimeEnvironment.getApplication().getPackageName();
		for (java.lang.reflect.Field field : R.raw.class.getFields()) {
			try {
				org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
						org.robolectric.shadows.util.DataSource.toDataSource("android.resource://" + pkg + "/" + field.getInt(null)),
						new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(180_000, 0));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * From the launcher to the multiplayer hub, signed in by e-mail through the sign-in form as a user whose Firebase
	 * account (with a display name) already exists; the server registers it through user/create on its first
	 * sign-in. The hub's tours are taken as seen. Returns the activity with the hub shown.
	 */
	public static by.quavovio.freedomorunion.activity.AuthActivity signInByEmail(String email, String name) {
		by.quavovio.freedomorunion.activity.AuthActivity auth = multiplayer();
		by.quavovio.freedomorunion.util.Settings settings = by.quavovio.freedomorunion.util.Settings.getInstance();
		settings.setShowHintGames(false);
		settings.setShowHintUsers(false);
		settings.setShowHintProfile(false);
		settings.saveAll();
		com.google.firebase.auth.FirebaseAuth firebase = com.google.firebase.auth.FirebaseAuth.getInstance();
		firebase.createUserWithEmailAndPassword(email, "secret1");
		firebase.getCurrentUser().updateProfile(
				new com.google.firebase.auth.UserProfileChangeRequest.Builder().setDisplayName(name).build());
		firebase.signOut();
		((android.widget.EditText) auth.findViewById(R.id.edtEmail)).setText(email);
		((android.widget.EditText) auth.findViewById(R.id.edPassword)).setText("secret1");
		auth.findViewById(R.id.btnLogIn).performClick();
		waitForHub(auth);
		idleFor(2000);
		return auth;
	}

	/** The data of a GET to the server stand-in's API (path below api/v2/), or null when its answer is not 100. */
	public static com.google.gson.JsonObject serverGet(String path) {
		com.google.gson.JsonElement data = serverData(path);
		return data == null ? null : data.getAsJsonObject();
	}

	/** The list a GET to the server stand-in's API answers with. */
	public static com.google.gson.JsonArray serverList(String path) {
		return serverData(path).getAsJsonArray();
	}

	private static com.google.gson.JsonElement serverData(String path) {
		com.google.gson.JsonObject reply = serverCall("GET", path, null);
		return reply.get("success").getAsInt() == 100 ? reply.get("data") : null;
	}

	/**
	 * From the launcher, signed out of the settings and of Firebase, through the main menu's Multiplayer button to the
	 * sign-in form. Returns the AuthActivity it opens.
	 */
	public static by.quavovio.freedomorunion.activity.AuthActivity multiplayer() {
		Intent next = splash(new Intent());
		by.quavovio.freedomorunion.util.Settings settings = by.quavovio.freedomorunion.util.Settings.getInstance();
		settings.logOut();
		settings.setFraction(1);
		settings.setShowHintMain(false);
		settings.saveAll();
		com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
		return tapOpen(open(next), R.id.bMulti);
	}

	/** The data of a POST of the body to the server stand-in's API (path below api/v2/), or null when not 100. */
	public static com.google.gson.JsonObject serverPost(String path, com.google.gson.JsonObject body) {
		com.google.gson.JsonObject reply = serverCall("POST", path, body);
		return reply.get("success").getAsInt() == 100 ? reply.getAsJsonObject("data") : null;
	}

	/**
	 * Waits for the next activity started for a result (a sign-in screen, a picker) and takes it; the activities
	 * started without one, which Robolectric queues there too with requestCode -1, are passed over.
	 */
	public static org.robolectric.shadows.ShadowActivity.IntentForResult startedForResult(Activity activity) {
		org.robolectric.shadows.ShadowActivity shadow = shadowOf(activity);
		waitUntil("an activity started for a result", () -> {
			while (shadow.peekNextStartedActivityForResult() != null
					&& shadow.peekNextStartedActivityForResult().requestCode == -1) {
				shadow.getNextStartedActivityForResult();
			}
			return shadow.peekNextStartedActivityForResult() != null;
		});
		return shadow.getNextStartedActivityForResult();
	}

	/**
	 * Runs the main looper while the clock moves on in steps of 20 ms, until the condition holds, or fails after 30 s.
	 * Unlike waitUntil and idleFor it never waits for the looper to be idle, so it also runs the network game
	 * screens, whose turn timer posts itself again at once while it runs (and interrupts the main thread when it
	 * runs out: the flag is cleared here).
	 */
	public static void runUntil(String what, BooleanSupplier condition) {
		org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long end = System.currentTimeMillis() + 30_000;
		while (System.currentTimeMillis() < end) {
			for (int i = 0; i < 500 && !looper.isIdle(); i++) {
				looper.runOneTask();
			}
			Thread.interrupted();
			if (condition.getAsBoolean()) {
				return;
			}
			org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(20));
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				Thread.interrupted();
			}
		}
		fail("timed out waiting for " + what);
	}

	/** Runs the main looper as runUntil does for the given time of the app's clock. */
	public static void runFor(long millis) {
		long end = android.os.SystemClock.uptimeMillis() + millis;
		runUntil(millis + " ms", () -> android.os.SystemClock.uptimeMillis() >= end);
	}

	/**
	 * The whole reply {success, message, data} of a request to the server stand-in's API (path below api/v2/), sent
	 * as the app sends it: with its x-Timezone, appkey and lang headers and, for a POST, the JSON body.
	 */
	public static com.google.gson.JsonObject serverCall(String method, String path, com.google.gson.JsonObject body) {
		by.quavovio.freedomorunion.util.Settings settings = by.quavovio.freedomorunion.util.Settings.getInstance();
		try {
			java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(
					"http://127.0.0.1:" + server().port() + "/api/v2/" + path).openConnection();
			http.setRequestMethod(method);
			http.setRequestProperty("x-Timezone", java.util.TimeZone.getDefault().getID());
			if (settings.getAppKey() != null) {
				http.setRequestProperty("appkey", settings.getAppKey());
			}
			http.setRequestProperty("lang", settings.getLanguage());
			if (body != null) {
				http.setDoOutput(true);
				http.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
				http.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
			}
			try (java.io.InputStream in = http.getInputStream()) {
				return com.google.gson.JsonParser
						.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Runs the main looper as runFor does while the views inside the given one are drawn at once and then every 20 ms
	 * at the app's clock, as the display would draw them: view animations (Animation) advance only as their view is
	 * drawn, and Robolectric draws no frames itself, so without this their end (and what the app does then) never
	 * comes.
	 */
	public static void runDrawing(View root, long millis) {
		android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
				Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
		long end = android.os.SystemClock.uptimeMillis() + millis;
		long[] next = {0};
		drawChildren(root, canvas);
		runUntil(millis + " ms of frames", () -> {
			if (android.os.SystemClock.uptimeMillis() >= next[0]) {
				drawChildren(root, canvas);
				next[0] = android.os.SystemClock.uptimeMillis() + 20;
			}
			return android.os.SystemClock.uptimeMillis() >= end;
		});
	}

	private static void drawChildren(View view, android.graphics.Canvas canvas) {
		if (!(view instanceof ViewGroup) || view.getVisibility() == View.GONE) {
			return;
		}
		ViewGroup group = (ViewGroup) view;
		try {
			java.lang.reflect.Method drawChild = ViewGroup.class.getDeclaredMethod("drawChild",
					android.graphics.Canvas.class, View.class, long.class);
			drawChild.setAccessible(true);
			for (int i = 0; i < group.getChildCount(); i++) {
				drawChild.invoke(group, canvas, group.getChildAt(i), android.os.SystemClock.uptimeMillis());
				drawChildren(group.getChildAt(i), canvas);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Delivers a push (an FCM data map, as GameServer.takePushes gives it) as the push service does, by starting the
	 * app's NotificationReceiver with the map as extras, while the app's task is in front or not (the task list
	 * NotificationReceiver.checkApp reads). The service's own calls are made directly: the controller's create()
	 * idles the main looper, which a network game's turn timer never leaves idle.
	 */
	public static void deliverPush(java.util.Map<String, String> push, boolean front) {
		android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
		android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
		task.topActivity = new android.content.ComponentName(front ? app.getPackageName() : "com.android.launcher", "Top");
		shadowOf(app.getSystemService(android.app.ActivityManager.class)).setTasks(java.util.Collections.singletonList(task));
		Intent intent = new Intent(app, by.quavovio.freedomorunion.net.gcm.NotificationReceiver.class);
		push.forEach(intent::putExtra);
		by.quavovio.freedomorunion.net.gcm.NotificationReceiver service = Robolectric
				.buildService(by.quavovio.freedomorunion.net.gcm.NotificationReceiver.class, intent).get();
		service.onCreate();
		service.onStartCommand(intent, 0, 1);
	}

	/** A second player: a user of the server stand-in, registered as the app registers one, with the token "token-" + name. */
	public static com.google.gson.JsonObject player(String name) {
		com.google.gson.JsonObject body = new com.google.gson.JsonObject();
		body.addProperty("name", name);
		body.addProperty("email", name + "@example.com");
		body.addProperty("avatar_url", "");
		body.addProperty("fraction", 2);
		body.addProperty("token", "token-" + name);
		return serverCall("POST", "user/createSocial", body).getAsJsonObject("data");
	}

	/** A finger drawn across the view from one height to the other. */
	public static void drag(View view, float fromY, float toY) {
		long t = android.os.SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x,
					fromY + (toY - fromY) * i / 10, 0));
		}
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 240, android.view.MotionEvent.ACTION_UP, x, toY, 0));
	}

	/** A hand card swiped as its touch listener reads it (y relative to the card): up to play it, down to discard it. */
	public static void swipe(View card, float fromY, float toY) {
		long t = android.os.SystemClock.uptimeMillis();
		card.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, fromY, 0));
		card.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 10, toY, 0));
	}

	/** The fragment in the activity's content frame. */
	public static androidx.fragment.app.Fragment content(androidx.fragment.app.FragmentActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.content);
	}

	/** Waits until the sign-in screen shows the multiplayer hub. */
	public static void waitForHub(androidx.fragment.app.FragmentActivity auth) {
		waitUntil("the hub", () -> content(auth) instanceof by.quavovio.freedomorunion.fragments.MainGameFragment);
	}

	/** A tap on the middle of an item of the list, as a finger gives it (RecyclerView items have no click of their own). */
	public static void tapItem(ViewGroup list, View item) {
		float x = item.getLeft() + item.getWidth() / 2f;
		float y = item.getTop() + item.getHeight() / 2f;
		long t = android.os.SystemClock.uptimeMillis();
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Taps the hub's tab of the given position and returns its page, the hub's child fragment of the given type. */
	public static <T extends androidx.fragment.app.Fragment> T hubTab(androidx.fragment.app.FragmentActivity auth, int tab,
			Class<T> type) {
		androidx.fragment.app.Fragment hub = content(auth);
		((com.google.android.material.tabs.TabLayout) hub.getView().findViewById(R.id.slidingTabs)).getTabAt(tab).view.performClick();
		for (androidx.fragment.app.Fragment fragment : hub.getChildFragmentManager().getFragments()) {
			if (type.isInstance(fragment)) {
				return type.cast(fragment);
			}
		}
		throw new AssertionError("no " + type.getSimpleName() + " tab");
	}

	/** The game's result dialog (the one with a Close button) if it is shown, else null. */
	public static android.app.Dialog shownResult() {
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btnClose) != null ? dialog : null;
	}

	/** Runs the main looper as runUntil does until the game's result dialog shows, and returns it. */
	public static android.app.Dialog resultDialog() {
		runUntil("the result dialog", () -> shownResult() != null);
		return shownResult();
	}

	/** The text of the text view of the given id in the dialog, the activity or the view. */
	public static String text(Object parent, int id) {
		View view = parent instanceof android.app.Dialog ? ((android.app.Dialog) parent).findViewById(id)
				: parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
		return ((TextView) view).getText().toString();
	}

	/** A move of the player in the game sent as the app sends it (game/turnCard), which the server takes. */
	public static void turn(String uuid, String gameId, int card, int escape, int bot) {
		com.google.gson.JsonObject body = new com.google.gson.JsonObject();
		body.addProperty("uuid", uuid);
		body.addProperty("id_game", gameId);
		body.add("cards", new com.google.gson.JsonArray());
		body.addProperty("card", card);
		body.addProperty("player_bot", bot);
		body.addProperty("escape", escape);
		org.junit.Assert.assertEquals(100, serverCall("POST", "game/turnCard", body).get("success").getAsInt());
	}
}

/*
 * Checks the splash screen's sync against the game server: what a first start stores, what a start
 * reloads when one section's version rises, and how it behaves when the server is down. Expected
 * counts and versions come from the server itself: served() fetches an endpoint at the api.url
 * property and takes the reply's data member, and SECTIONS tells which list of which reply fills
 * each stored entity. The store is read through DaoServiceFactory's store boxes and emptied
 * through the app's DB services, whose removals finish through callbacks that clear() waits on.
 */
package by.quavovio.freedomorunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import by.quavovio.freedomorunion.activity.MainActivity;
import by.quavovio.freedomorunion.activity.SplashScreen;
import by.quavovio.freedomorunion.db.AchivimentDBService;
import by.quavovio.freedomorunion.db.BannerDBService;
import by.quavovio.freedomorunion.db.BattlesDBService;
import by.quavovio.freedomorunion.db.CardsDBService;
import by.quavovio.freedomorunion.db.EventsDBService;
import by.quavovio.freedomorunion.db.IiCardsDBService;
import by.quavovio.freedomorunion.db.InfoDBService;
import by.quavovio.freedomorunion.db.OfficersDBService;
import by.quavovio.freedomorunion.db.UniformDBService;
import by.quavovio.freedomorunion.db.VersionDBService;
import by.quavovio.freedomorunion.db.base.BaseDBService;
import by.quavovio.freedomorunion.db.base.DaoServiceFactory;
import by.quavovio.freedomorunion.net.response.load.Achievement;
import by.quavovio.freedomorunion.net.response.load.Banner;
import by.quavovio.freedomorunion.net.response.load.Battle;
import by.quavovio.freedomorunion.net.response.load.Card;
import by.quavovio.freedomorunion.net.response.load.Event;
import by.quavovio.freedomorunion.net.response.load.IiCard;
import by.quavovio.freedomorunion.net.response.load.Information;
import by.quavovio.freedomorunion.net.response.load.Officer;
import by.quavovio.freedomorunion.net.response.load.Uniform;
import by.quavovio.freedomorunion.net.response.load.Version;
import gameserver.GameServer;
import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class SplashSyncTest {

	/** The server's id of the cards section in the version map. */
	private static final int CARDS = 5;

	/** The store's entities, each with the endpoint that fills it and its list in the reply. */
	private static final Map<Class<?>, String> SECTIONS = new LinkedHashMap<>();

	static {
		// The cards and avatars endpoints reply with an object of two lists, so their value names
		// the list after a space; the other endpoints reply with the list itself.
		SECTIONS.put(Card.class, "load/getCards cards");
		SECTIONS.put(IiCard.class, "load/getCards ii_cards");
		SECTIONS.put(Uniform.class, "load/getUniforms");
		SECTIONS.put(Battle.class, "load/getAvatars battles");
		SECTIONS.put(Officer.class, "load/getAvatars officers");
		SECTIONS.put(Banner.class, "load/getBanners");
		SECTIONS.put(Achievement.class, "load/getAchievements");
		SECTIONS.put(Information.class, "load/getInformations");
		SECTIONS.put(Event.class, "load/getHistories");
	}

	@Test
	public void aFirstStartFillsEverySectionOfTheStoreAndSavesTheVersions() throws IOException {
		AppHost.server();
		// Every section and the versions table are emptied, so this start is a first one.
		clear(new CardsDBService(), new IiCardsDBService(), new UniformDBService(), new BattlesDBService(),
				new OfficersDBService(), new BannerDBService(), new AchivimentDBService(), new InfoDBService(),
				new EventsDBService(), new VersionDBService());

		// AppHost.splash returns the intent of the screen the splash opened.
		Intent next = AppHost.splash(new Intent());

		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		for (Map.Entry<Class<?>, String> section : SECTIONS.entrySet()) {
			String[] source = section.getValue().split(" ");
			JsonElement list = served(source[0]);
			// For "load/getCards ii_cards", source is ["load/getCards", "ii_cards"], and the list
			// is data.ii_cards.
			if (source.length > 1) {
				list = list.getAsJsonObject().get(source[1]);
			}
			// The entity's name as the message tells which section failed.
			assertEquals(section.getKey().getSimpleName(), list.getAsJsonArray().size(),
					DaoServiceFactory.getStore().boxFor(section.getKey()).count());
		}
		// Each section's stored version must match the one served, keyed by the server's section
		// id.
		assertEquals(servedVersions(), storedVersions());
	}

	@Test
	public void aStartWithTheSameVersionsLoadsNothingAndANewerSectionReloadsOnlyItself() throws IOException {
		AppHost.splash(new Intent());
		Map<Class<?>, List<Long>> before = ids();

		// Unchanged ids show no section was emptied and loaded again, since a reload gives new
		// ids.
		AppHost.splash(new Intent());
		assertEquals(before, ids());

		// Cards and ii_cards both come from load/getCards, so raising this one version reloads
		// both: new ids, same counts.
		AppHost.server().raiseVersion(CARDS);
		AppHost.splash(new Intent());
		Map<Class<?>, List<Long>> after = ids();
		for (Class<?> type : SECTIONS.keySet()) {
			if (type == Card.class || type == IiCard.class) {
				assertNotEquals(type.getSimpleName(), before.get(type), after.get(type));
				assertEquals(type.getSimpleName(), before.get(type).size(), after.get(type).size());
			} else {
				assertEquals(type.getSimpleName(), before.get(type), after.get(type));
			}
		}
		assertEquals(servedVersions(), storedVersions());
	}

	@Test
	public void withTheServerDownAndNothingStoredTheSplashShowsTheErrorAndATapRetries() throws IOException {
		GameServer server = AppHost.server();
		// Only the versions are emptied; with none stored, the splash has no data to fall back on.
		clear(new VersionDBService());
		server.down(true);
		try {
			SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, new Intent()).setup().get();
			TextView status = splash.findViewById(R.id.txtLoad);
			String error = splash.getString(R.string.error_lan);
			// Waits until the status line reads exactly the connection error.
			AppHost.waitUntil("the connection error", () -> error.contentEquals(status.getText()));

			server.down(false);
			status.performClick();
			// The splash finishing marks that the retried sync has ended and the next screen was
			// started.
			AppHost.waitUntil("the sync the tap retries", splash::isFinishing);
			assertEquals(MainActivity.class.getName(),
					shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
			assertEquals(servedVersions(), storedVersions());

			// Once versions are stored, a start with the server down goes on with the stored data.
			server.down(true);
			assertEquals(MainActivity.class.getName(), AppHost.splash(new Intent()).getComponent().getClassName());
		} finally {
			server.down(false);
		}
	}

	@Test
	public void aSectionThatFailsToLoadLeavesTheStoredDataInUse() {
		GameServer server = AppHost.server();
		AppHost.splash(new Intent());
		server.raiseVersion(CARDS);
		// The server goes out of service once the versions are read, as the cards are asked for.
		RxJavaPlugins.setIoSchedulerHandler(io -> {
			server.down(true);
			return io;
		});
		try {
			// The start still opens the main screen, going on with the cards already stored.
			assertEquals(MainActivity.class.getName(), AppHost.splash(new Intent()).getComponent().getClassName());
		} finally {
			// Passing null removes the handler; done in finally so a failed assertion leaves later
			// tests with the plain scheduler.
			RxJavaPlugins.setIoSchedulerHandler(null);
			server.down(false);
		}
	}

	/** Empties the given tables through the app's own services. */
	private static void clear(BaseDBService<?>... services) {
		// removeAll reports through a callback, possibly on another thread, hence an atomic
		// counter.
		AtomicInteger done = new AtomicInteger();
		for (BaseDBService<?> service : services) {
			service.removeAll(result -> done.incrementAndGet());
		}
		// Done once every service given has called back, one callback each.
		AppHost.waitUntil("the store cleared", () -> done.get() == services.length);
	}

	/** The store's ids of every section: a section loaded again gets new ones. */
	private static Map<Class<?>, List<Long>> ids() {
		Map<Class<?>, List<Long>> ids = new HashMap<>();
		for (Class<?> type : SECTIONS.keySet()) {
			long[] found = DaoServiceFactory.getStore().boxFor(type).query().build().findIds();
			// Boxed into a List so the maps compare by element; arrays of long would compare by
			// identity.
			ids.put(type, Arrays.asList(Arrays.stream(found).boxed().toArray(Long[]::new)));
		}
		return ids;
	}

	/**
	 * The server's section id mapped to the version stored for it.
	 */
	private static Map<Long, Long> storedVersions() {
		Map<Long, Long> versions = new HashMap<>();
		for (Version version : DaoServiceFactory.getStore().boxFor(Version.class).getAll()) {
			versions.put(version.getServerId(), version.getVersion());
		}
		return versions;
	}

	private static Map<Long, Long> servedVersions() throws IOException {
		Map<Long, Long> versions = new HashMap<>();
		// The getVersion data holds a "version" array of objects, each with an "_id" and a
		// "version".
		for (JsonElement element : served("load/getVersion").getAsJsonObject().getAsJsonArray("version")) {
			JsonObject version = element.getAsJsonObject();
			versions.put(version.get("_id").getAsLong(), version.get("version").getAsLong());
		}
		return versions;
	}

	/** The data of the server's reply to a GET of the endpoint. */
	private static JsonElement served(String endpoint) throws IOException {
		// The endpoint is appended as is, so api.url must end with a slash.
		try (Reader in = new InputStreamReader(new URL(System.getProperty("api.url") + endpoint).openStream(),
				StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(in).getAsJsonObject().get("data");
		}
	}
}

/*
 * Walks from the main menu to the about screen and checks its banner list, header row and links. A
 * stale banner seeded in the local store must give way to the server's list, both on screen and in
 * the store. The header row opens nothing, while a banner row opens its page as a view intent. The
 * terms text holds two clickable spans that open the terms and privacy pages.
 */
package by.quavovio.freedomorunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import by.quavovio.freedomorunion.activity.AboutActivity;
import by.quavovio.freedomorunion.db.base.DaoServiceFactory;
import by.quavovio.freedomorunion.net.response.load.Banner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void aboutShowsTheTextAndTheServersBannersAndOpensTheirPages() {
		Activity main = AppHost.mainMenu();
		// An older banner list in the store: the screen shows it first, then load/getBanners replaces it.
		DaoServiceFactory.getStore().boxFor(Banner.class).removeAll();
		// The old banner's page differs from the server's, so the later check of one stored banner
		// with the server's page proves the list was replaced, not added to.
		DaoServiceFactory.getStore().boxFor(Banner.class).put(new Gson().fromJson(
				"{\"_id\":\"0\",\"name\":\"Old banner\",\"avatar_url\":\"\",\"page\":\"old.page\"}", Banner.class));

		AboutActivity about = AppHost.tapOpen(main, R.id.btnAbout);
		assertEquals(AboutActivity.class, about.getClass());
		ListView list = about.findViewById(R.id.listBanner);
		// Count 2 is the header row plus one banner, so position 1 is the first banner; waitUntil
		// keeps running the main looper while the load finishes.
		AppHost.waitUntil("the server's banners", () -> list.getCount() == 2
				&& "Freedom or Union".equals(((Banner) list.getItemAtPosition(1)).getName()));
		List<Banner> stored = DaoServiceFactory.getStore().boxFor(Banner.class).getAll();
		assertEquals(1, stored.size());
		assertEquals("by.quavovio.freedomorunion", stored.get(0).getPage());

		// Robolectric lays out no list rows by itself; without populateItems the text collection
		// and getChildAt below find nothing.
		shadowOf(list).populateItems();
		String screen = AppHost.texts(list);
		assertTrue(screen, screen.startsWith(about.getString(R.string.about_text)));
		assertTrue(screen, screen.contains("Freedom or Union") && !screen.contains("Old banner"));

		// The header row (the about text) is no banner: a tap on it opens nothing.
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertNull(shadowOf(about).getNextStartedActivity());
		list.performItemClick(list.getChildAt(1), 1, 0);
		Intent banner = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, banner.getAction());
		// The intent's data is app_url with the banner's page appended.
		assertEquals(about.getString(R.string.app_url) + "by.quavovio.freedomorunion", banner.getDataString());

		TextView terms = about.findViewById(R.id.txtTerms);
		Spanned text = (Spanned) terms.getText();
		ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
		assertEquals(2, links.length);
		assertEquals("Terms of Service", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
		assertEquals("Privacy Policy", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
		links[0].onClick(terms);
		assertEquals("https://app-legal.example/terms_and_conditions.html",
				shadowOf(about).getNextStartedActivity().getDataString());
		links[1].onClick(terms);
		assertEquals("https://app-legal.example/privacy_policy.html",
				shadowOf(about).getNextStartedActivity().getDataString());
	}
}

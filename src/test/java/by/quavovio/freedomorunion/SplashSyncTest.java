package by.quavovio.freedomorunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import by.quavovio.freedomorunion.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashSyncTest {

	@Test
	public void firstStartLoadsTheStoreAndOpensTheMainMenu() {
		Intent next = AppHost.splash(new Intent());
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = AppHost.open(next);
		String screen = AppHost.texts(main.getWindow().getDecorView());
		System.out.println(screen);
		assertTrue(screen, screen.contains(main.getString(R.string.multi_player)));
	}
}

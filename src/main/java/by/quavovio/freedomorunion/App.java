/*
 * Sets up app-wide services once per process: it initialises the Twitter and VK SDKs, the DAO
 * factory, RxPaparazzo, settings, and the shot-sound and save-game singletons, then subscribes to
 * a Firebase topic named after the package. Settings.init must run before the later volume write
 * and saveAll.
 */
package by.quavovio.freedomorunion;

import android.content.Context;
import android.media.AudioManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import by.quavovio.freedomorunion.db.base.DaoServiceFactory;
import by.quavovio.freedomorunion.util.Settings;
import by.quavovio.freedomorunion.util.game.SaveGameUtil;
import by.quavovio.freedomorunion.util.game.SoundShootUtil;

import com.google.firebase.messaging.FirebaseMessaging;
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.vk.api.sdk.VK;

public class App extends MultiDexApplication {

	@Override
	public void onCreate() {
		super.onCreate();

		TwitterAuthConfig authConfig = new TwitterAuthConfig(getString(R.string.twitter_consumer_key), getString(R.string.twitter_consumer_secret));
		Twitter.initialize(new TwitterConfig.Builder(this).twitterAuthConfig(authConfig).build());
		VK.initialize(this);

		DaoServiceFactory.getInstance().init(this);

		RxPaparazzo.register(this);

		Settings.getInstance().init(this);

		SoundShootUtil.getInstance().init(this);
		SaveGameUtil.getInstance().init(this);

		FirebaseMessaging.getInstance().subscribeToTopic(getPackageName());

		// Stores the current music stream volume as the starting sound level, and saveAll then
		// persists it.
		Settings.getInstance().setStartLevelSound(((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));

		Settings.getInstance().saveAll();
	}


	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// attachBaseContext runs before onCreate, so MultiDex is installed before any SDK code
		// from secondary dex files loads.
		MultiDex.install(this);
	}

}

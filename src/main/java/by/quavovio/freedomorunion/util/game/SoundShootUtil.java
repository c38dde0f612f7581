/*
 * Plays the shot sounds through one lazily created SoundPool held by a singleton. init must run
 * first, because it builds the pool and loads the three clips. Until then, startSound returns
 * without playing anything.
 */
package by.quavovio.freedomorunion.util.game;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.util.Settings;

public class SoundShootUtil {

    private static SoundShootUtil INSTANCE;

    private SoundPool soundPool;
    private int cannonId, rifleId, musketeId;
    /**
     * Three streams let all three clips overlap when startSound is called with true.
     */
    public static final int MAX_STREAMS = 3;
    private Context mContext;

    public static SoundShootUtil getInstance() {
        if (SoundShootUtil.INSTANCE == null) {
            synchronized (SoundShootUtil.class) {
                if (SoundShootUtil.INSTANCE == null) {
                    SoundShootUtil.INSTANCE = new SoundShootUtil();
                }
            }
        }

        return SoundShootUtil.INSTANCE;
    }

    public void init(Context context){
        mContext = context;
        // Pool output goes to the music stream. The last argument is sample-rate conversion
        // quality, which SoundPool ignores.
        soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
        cannonId = soundPool.load(mContext, R.raw.cannon_fire, 1);
        rifleId = soundPool.load(mContext, R.raw.rifle_fire, 1);
        musketeId = soundPool.load(mContext, R.raw.muskete_fire, 1);
    }

    /**
     * With true, the cannon, rifle and musket clips start together. With false, only the musket
     * clip plays. All clips use the current Settings volume on both channels, at priority 0, with
     * no loop and at normal rate.
     */
    public void startSound(boolean shootCheck) {
        if(soundPool == null){
            return;
        }
        float volume = Settings.getInstance().getSoundVolume();
        if (shootCheck) {
            soundPool.play(cannonId, volume, volume, 0, 0, 1);
            soundPool.play(rifleId, volume, volume, 0, 0, 1);
        }
        soundPool.play(musketeId, volume, volume, 0, 0, 1);
    }
}

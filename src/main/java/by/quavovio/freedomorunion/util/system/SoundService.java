/*
 * Plays background music as a started Android service that cannot be bound. onStartCommand reads
 * intent extras to set the music stream volume, pick one of three playlists and start, pause or
 * stop playback. Each player plays one randomly chosen track without looping. When it finishes,
 * the completion listener builds a new player with another random track from the current list and
 * starts it. After each START command and each automatic track change, a broadcast carries the
 * current SoundItem. The fields player, item and type are the state shared by these steps;
 * initPlayer replaces player and getSound sets item as a side effect.
 */
package by.quavovio.freedomorunion.util.system;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.model.SoundItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SoundService extends Service {

    /**
     * Extra keys and values for the command intent: START_STOP takes STOP, START or PAUSE, VOLUME
     * a 0–1 float, TYPE one of MAIN, INFO or BATTLE. Any other START_STOP value, VOLUME_CHANGE
     * included, falls into the START branch of the switch.
     */
    public static final String DATA_CODE = "dataCode";
    public static final int INFO_SOUND = 1;
    public static final int MAIN_SOUND = 0;
    public static final int BATTLE_SOUND = 2;
    public static final String DATA = "data";
    public static final int PAUSE = 2;
    public static final int START = 1;
    public static final int STOP = 0;
    public static final String START_STOP = "isStartStop";
    public static final int VOLUME_CHANGE = 3;
    public static final String VOLUME = "volume";
    public static final String TYPE = "type";

    /**
     * The current MediaPlayer; each initPlayer call releases it and replaces it, so other code
     * should not hold a reference to it.
     */
    private MediaPlayer player;
    /**
     * The track most recently picked by getSound, which showTrackInfo sends.
     */
    private SoundItem item;

    /**
     * The three playlists; getSound draws from the one selected by type.
     */
    private List<SoundItem> soundsMain = new ArrayList<>(Arrays.asList(
            new SoundItem(R.raw.s01,"A Nation's Trust in God","Miss Cynthia Bullock"),
            new SoundItem(R.raw.s11,"The Battle-Cry of Freedom","William II. Barnes, Esq., Herman L. Schreiner"),
            new SoundItem(R.raw.s02,"Aura Lea","William Whiteman Fosdick, George R. Poulton"),
            new SoundItem(R.raw.s03,"We Conquer or Die","James Pierpoint"),
            new SoundItem(R.raw.s04,"The Patriot's Fatherland","Edward E. Law Esq."),
            new SoundItem(R.raw.s05,"Song to Our Flag","A. W. Burns, Thomas Hewitt"),
            new SoundItem(R.raw.s06,"Anthem of Liberty","Richard Storrs Willis"),
            new SoundItem(R.raw.s08,"Going to the Wars","G. E. S. Ellis, A. B. Irving")
    ));
    private List<SoundItem> soundsInfo = new ArrayList<>(Arrays.asList(
            new SoundItem(R.raw.s07,"Blue Eyed Soldier Boy","Jennie Caulfield, Hermann Th. Knake"),
            new SoundItem(R.raw.s09,"Liberty and Union","A Lady, John Fletcher"),
            new SoundItem(R.raw.s10,"We Sleep, But We Are Not Dead ","James Ryder Randall"),
            new SoundItem(R.raw.s12,"Uncle Abe and the Rebellious Boys ","T. M. Watson"),
            new SoundItem(R.raw.s13,"Confederacy March","Alfred F. Toulmin"),
            new SoundItem(R.raw.s14,"Follow the Flag!","Rev. W. B. Slaughter, O. F. Barbour"),
            new SoundItem(R.raw.s15,"Your Mission","Ellen Maria Jesse R., Sydney M. Grannis")
    ));
    private List<SoundItem> soundsGame = new ArrayList<>(Arrays.asList(
            new SoundItem(R.raw.s16,"The Battle of Shiloh Hill","M. B. Smith, Wandering Sailor"),
            new SoundItem(R.raw.s17,"Battle of Fort Donelson","Rev. John Kidd, E. Grundy Esq."),
            new SoundItem(R.raw.s18,"The Battles of July 63","J. Worrall, John Orlando Parr"),
            new SoundItem(R.raw.s19,"The Battle of New Orleans","Charles Grobe"),
            new SoundItem(R.raw.s20,"The Battle in the Clouds","William D. Howells, M. Keller"),
            new SoundItem(R.raw.s21,"My Jaime's on the Battle Field","Mrs. Mary Ann Kidder, Mrs. Effie A. Parkhurs"),
            new SoundItem(R.raw.s22,"Up With the Flag","Dr. William B. Harrell"),
            new SoundItem(R.raw.s23,"From the Red Battlefield","J. W. Barker, N. Barker"),
            new SoundItem(R.raw.s24,"Let Me Die With My Face to the Foe ","James Gowdy Clark"),
            new SoundItem(R.raw.s25,"The Soldier Followed the Drum ","J. B. Packard")
    ));
    /**
     * Selects the playlist, starting at MAIN_SOUND (0).
     */
    private int type = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Prepares a player for a random main track but does not start it; playback waits for a
        // START command.
        initPlayer();
    }

    protected void initPlayer() {
        // Releasing the old player first frees its native resources before a new one is created.
        if (player != null) {
            player.release();
        }
        player = MediaPlayer.create(this, getSound());
        // Looping is off so the completion callback fires and chains to the next track.
        player.setLooping(false);
        player.setOnCompletionListener(mp -> {
            Log.d(getClass().getSimpleName(), "dur->"+player.getDuration()+ " max->"+player.getCurrentPosition());
            // The lambda reads the field, so at callback time it logs the player that just
            // finished.
            nextSound();
        });
    }

    /**
     * Rebuilds the player from the current playlist and starts it at once. Picks are independent,
     * so the same track can come up twice in a row.
     */
    private void nextSound() {
        if (player.isPlaying()) {
            player.stop();
        }
        initPlayer();
        player.start();
        showTrackInfo();
    }

    private int getSound() {
        // Each pick is uniform: with type BATTLE_SOUND and 10 tracks, nextInt(10) yields 0 to 9.
        // Any type other than 1 or 2 falls through to the main list.
        Random r = new Random();
        switch (type) {
            case INFO_SOUND:
                return (item = soundsInfo.get(r.nextInt(soundsInfo.size()))).getRes();
            case BATTLE_SOUND:
                return (item = soundsGame.get(r.nextInt(soundsGame.size()))).getRes();
            case MAIN_SOUND:
            default:
                return (item = soundsMain.get(r.nextInt(soundsMain.size()))).getRes();
        }
    }

    private void showTrackInfo() {
        // The broadcast action is the app's package name, so a receiver must register for that
        // action to get the track info.
        Intent intent = new Intent(getPackageName());
        intent.putExtra(DATA, item);
        // code of the track info broadcast
        intent.putExtra(DATA_CODE, 1861);
        sendBroadcast(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it restarts a sticky service; returning
        // START_NOT_STICKY then asks it not to restart the service again.
        if (null == intent) return START_NOT_STICKY;

        int isStartStop = intent.getIntExtra(START_STOP, START);
        // Defaults: no START_STOP means START, and no VOLUME means 0.5, so a command without
        // VOLUME sets the stream to half volume.
        float user_volume = intent.getFloatExtra(VOLUME, 0.5f);

        AudioManager audioManager = (AudioManager)getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Scales the stream maximum by the user fraction and truncates it, e.g. a maximum of 15
        // times 0.5 gives 7.5, cast to 7.
        int curent_volume = (int)(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) *user_volume);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, curent_volume, 0);

        int old_type = type;
        // A missing TYPE keeps the current type.
        int new_type = intent.getIntExtra(TYPE, type);
        // On a playlist change the type is stored before initPlayer, because getSound reads it to
        // pick from the new list.
        if (new_type != old_type) {
            type = new_type;
            if (player.isPlaying()) {
                player.stop();
            }
            initPlayer();
        }
        type = new_type;
        switch (isStartStop) {
            // A stopped MediaPlayer cannot be started again without being prepared, so STOP builds
            // a fresh player (with a new random track) that the next START can use.
            case STOP:
                if (player.isPlaying()) {
                    player.stop();
                }
                initPlayer();
                break;
            case PAUSE:
                // Pause keeps the position, so a later START resumes the same track.
                if (player.isPlaying()) {
                    player.pause();
                }
                break;
            case START:
            default:
                player.start();
                break;
        }
        // Only an exact START sends track info; other values that reach the default branch start
        // playback silently.
        if (isStartStop == START) {
            showTrackInfo();
        }
        // START_STICKY asks the system to recreate the service after it is killed, which leads to
        // the null-intent case above.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Stops and releases the player that is current at destroy time.
        player.stop();
        player.release();
        stopSelf();
    }

}

/*
 * Holds the app's persisted user state as one lazily created shared object backed by a single
 * private SharedPreferences file: sign-in tokens for several providers, profile data, sound and
 * hint flags, game parameters and card counts. Callers get it through getInstance and must call
 * init with a Context once before anything that touches storage; after that they read and change
 * fields in memory through the accessors. Setters change memory only, and values reach storage
 * when saveAll runs, which logOut, updateShowEventToday and shareApp call themselves. The language
 * is written separately, by saveParamsLang. init also derives appKey from the package signing
 * certificate.
 */
package by.quavovio.freedomorunion.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.format.DateUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Fields mirror the Param keys one to one; restore fills them from storage, falling back to
 * Default constants or literals.
 */
public class Settings {

    /**
     * Each key except TAG_LANGUAGE is read in restore and written in saveAll, and TAG_LANGUAGE is
     * written only by saveParamsLang. Changing a value orphans whatever users already stored under
     * the old key.
     */
    public static class Param {
        /**
         * The file name is built from the class's fully qualified name, so moving or renaming
         * Settings points to a new, empty file.
         */
        static final String PREF_NAME = Settings.class.getName() + "_preference";
        /**
         * restore and saveAll keep fbToken under this key and authToken under TAG_AUTH_UUID; keep
         * both methods in step when changing either pairing.
         */
        static final String TAG_AUTH_TOKEN = "user_token";
        static final String TAG_AUTH_UUID = "user_uuid_unic";
        static final String TAG_VK_TOKEN = "id_vk_token";
        static final String TAG_FACEBOOK_TOKEN = "id_facebook_token";
        static final String TAG_GOOGLE_TOKEN = "id_google_token";
        static final String TAG_TWITTER_TOKEN = "id_twitter_token";
        static final String TAG_TWITTER_SECRET = "id_twitter_secret";
        static final String TAG_EMAIL_TOKEN = "id_email_token";
        static final String TAG_PASSWORD_TOKEN = "id_password_token";
        static final String TAG_GCM_TOKEN = "gcm_token";
        static final String TAG_SOUND = "sound_load";
        static final String TAG_SOUND_VOLUME = "sound_load_volume";
        static final String TAG_AUTO_LOAD = "auto_load";
        static final String TAG_ANIM = "anim_load";
        static final String TAG_LEVEL = "level";
        static final String TAG_TOWER_MAX = "tower_max";// строительное здание выносливость максимум
        static final String TAG_TOWER = "tower";// строительное здание выносливость тущее значение
        static final String CARD_MAX = "max_card"; // Максимальное количество уникальных карт в базе
        static final String DEFENDER_CARD_MAX = "max_card_defence"; // Максимальное количество защитных карт в базе
        static final String ATACK_CARD_MAX = "max_card_atack"; // Максимальное количество атакующих карт в базе
        static final String TAG_FRACTION = "fraction";// Фракция игрока
        static final String TAG_ROW = "row";// количество рядов
        static final String TAG_RES = "res";
        static final String TAG_LANGUAGE = "language";// Язык
        static final String TAG_AVATAR = "avatar";// ссылка на аватар
        static final String TAG_NAME = "name";// имя пользователя
        static final String TAG_MAIN_BACKGROUND = "main_background";// главный бакграунд целочисленное значение
        static final String TAG_MAIN_BACKGROUND_URL = "main_background_url";// путь к главному бакграунду
        static final String PUBLIC_ID = "publicId";
        static final String GAME_ID = "gameId";
        static final String TAG_SHOW_EVENT_TODAY = "showEventToday";
        static final String TAG_START_LEVEL_SOUND = "startLevelSound";//интегер начало звука звука уровня
        static final String TAG_SHOW_INFO_SOUND = "showInfoSound";
        static final String TAG_SHOW_HINT_CREATE_GAME = "showHintCreateGame";
        static final String TAG_SHOW_HINT_MAIN = "showHintMain";
        static final String TAG_SHOW_HINT_GAMES = "showHintGames";
        static final String TAG_SHOW_HINT_GAME = "showHintGame";
        static final String TAG_SHOW_HINT_USERS = "showHintUsers";
        static final String TAG_SHOW_HINT_PROFILE = "showHintProfile";
        /**
         * This is the only public key; the rest are package-private.
         */
        public static final String TAG_APPS_SHARE = "appShare";
    }

    /**
     * application constants and default values
     */
    public static class Default {
        public static final int CARD_MAX = 195; // Максимальное количество уникальных карт в базе
        public static final int DEFENDER_CARD_MAX = 568; // 195+195+178 Максимальное количество защитных карт в базе
        public static final int ATACK_CARD_MAX = 968; // 195+195+178+400 Максимальное количество атакующих карт в базе

        public static final int MAX_TOWER = 100;// максимум увнчительности здания
        public static final int TOWER = 20;// выносливость здания
        public static final int ROW = 15;// количество рядов
        public static final int RES = 6;

        /**
         * Fraction codes. getFractionEnemy and isFractionSouth compare mFraction with SOUTH, and
         * restore's default of 0 equals UNKNOWN.
         */
        public static final int UNKNOWN = 0;
        public static final int SOUTH = 1;
        public static final int NORTH = 2;
        public static final int PLAYER = 0;

        public static final int EMPTY_BOT = -1;
        public static final int BOT = 1;
        public static final int OTHER = 0;

        /**
         * DEFAULT_VALUE is both the default level in restore and the level tested by getMaxAltlas
         * and getStartAltlas.
         */
        public static final int DOER = 1;
        public static final int DESTROYER = 2;
        public static final int DEFAULT_VALUE = 1;

        /**
         * DEF is the stored placeholder meaning "use the device locale"; getLanguage and
         * isLanguage replace it with the locale in memory.
         */
        public static final String RU = "ru";
        public static final String EN = "en";
        public static final String DEF = "def";

        /**
         * Background presets chosen by mImgBack in strImgBack; restore's default of 1 equals
         * SPRING.
         */
        public static final int SPRING = 1;
        public static final int SUMMER = 2;
        public static final int AUTUMN = 3;
        public static final int WINTER = 4;
    }

    /**
     * Set by init; restore, saveAll and saveParamsLang all dereference it, so they fail if init
     * has not run.
     */
    private Context mContext;
    /**
     * Created on the first getInstance call and not tied to any Context until init.
     */
    private static Settings INSTANCE;

    /**
     * Upper-case hex of the signing key digest, two characters per byte. It stays null if the
     * lookup in init throws.
     */
    private String appKey;
    private String gcmToken;
    private String fbToken;
    private String idVkToken;
    private String idFacebookToken;
    private String idTwitterToken;
    private String idTwitterSecret;
    private String idGoogleToken;
    private String idEmailToken;
    private String idPasswordToken;
    private String authToken;

    private float mSoundVolume;
    private boolean mAutoLoad;
    private boolean mSound;
    private boolean mAnim;
    private int mFraction;
    private int mLevel;
    private int mRow;
    private int mTowerMax;
    private int mTower;
    private int mRes;
    private int mImgBack;
    /**
     * Starts at the defaults so it holds sensible values before restore, which then overwrites it
     * with the stored value or the same default.
     */
    private int maxCard = Default.CARD_MAX;
    private int maxCardDefence = Default.DEFENDER_CARD_MAX;
    private int maxCardAtack = Default.ATACK_CARD_MAX;
    private String imgBack;
    private String language;
    private String avatar;
    private String name;
    private String publicId;
    private String gameId;

    /**
     * Millisecond timestamp of the last updateShowEventToday call; 0 means never, which DateUtils
     * does not count as today.
     */
    private long showEventToday = 0;
    private int startLevelSound = 0;
    private boolean showInfoSound = true;
    private boolean showHintCreateGame = true;
    private boolean showHintMain = true;
    private boolean showHintGames = true;
    private boolean showHintGame = true;
    private boolean showHintUsers = true;
    private boolean showHintProfile = true;
    /**
     * URLs already shared; isShareApp tests membership and shareApp adds to it.
     */
    private Set<String> appShare = new HashSet<>();

    /**
     * Lazily creates the single instance. The second null check inside the lock stops a thread
     * that waited on the lock from replacing an instance created meanwhile.
     */
    public static Settings getInstance() {
        if (INSTANCE == null) {
            synchronized (Settings.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Settings();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Stores the context, computes appKey, then loads every value. A failure in the key step is
     * only logged, so restore still runs and appKey keeps its previous value, which is null on the
     * first call.
     */
    public void init(Context context) {
        this.mContext = context;
        try {
            // SHA1 of the signing certificate's public key, as upper-case hex
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature in the array is hashed.
            ByteArrayInputStream bais = new ByteArrayInputStream(info.signatures[0].toByteArray());
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            X509Certificate cert = (X509Certificate) cf.generateCertificate(bais);
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert.getPublicKey().getEncoded());
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF maps a negative byte into 0..255; for example -1 becomes 255,
                // giving "ff". A one-digit result such as 0x0A, giving "a", is padded with a
                // leading zero to "0a", so every byte contributes exactly two characters.
                String appendString = Integer.toHexString(0xFF & publicKey[i]);
                if (appendString.length() == 1) hexString.append("0");
                hexString.append(appendString);
            }
            appKey = hexString.toString().toUpperCase();
        } catch (Exception e) {
            Log.e("Settings", e.getMessage(), e);
        }
        restore();
    }

    /**
     * Reloads every in-memory field from storage and discards unsaved changes. It is synchronized
     * with saveAll, so a load and a save on this instance never interleave. Missing keys give the
     * defaults: no tokens, sound off at volume 0.5, auto-load and animation on, language DEF, all
     * hints shown.
     */
    public synchronized void restore() {
        SharedPreferences settings = mContext.getSharedPreferences(Param.PREF_NAME, Context.MODE_PRIVATE);
        // The key names here look swapped relative to the fields; saveAll writes the values back
        // under the same keys, so the round trip stays consistent.
        authToken = settings.getString(Param.TAG_AUTH_UUID, null);
        fbToken = settings.getString(Param.TAG_AUTH_TOKEN, null);
        gcmToken = settings.getString(Param.TAG_GCM_TOKEN, null);
        language = settings.getString(Param.TAG_LANGUAGE, Default.DEF);

        idVkToken = settings.getString(Param.TAG_VK_TOKEN, null);
        idFacebookToken = settings.getString(Param.TAG_FACEBOOK_TOKEN, null);
        idGoogleToken = settings.getString(Param.TAG_GOOGLE_TOKEN, null);
        idTwitterToken = settings.getString(Param.TAG_TWITTER_TOKEN, null);
        idTwitterSecret = settings.getString(Param.TAG_TWITTER_SECRET, null);
        idEmailToken = settings.getString(Param.TAG_EMAIL_TOKEN, null);
        idPasswordToken = settings.getString(Param.TAG_PASSWORD_TOKEN, null);
        publicId = settings.getString(Param.PUBLIC_ID, null);
        gameId = settings.getString(Param.GAME_ID, null);
        avatar = settings.getString(Param.TAG_AVATAR, null);
        name = settings.getString(Param.TAG_NAME, null);

        mSound = settings.getBoolean(Param.TAG_SOUND, false);
        mSoundVolume = settings.getFloat(Param.TAG_SOUND_VOLUME, 0.5f);

        mAutoLoad = settings.getBoolean(Param.TAG_AUTO_LOAD, true);
        mAnim = settings.getBoolean(Param.TAG_ANIM, true);
        // copy: the set returned by SharedPreferences must not be modified
        appShare = new HashSet<>(settings.getStringSet(Param.TAG_APPS_SHARE, new HashSet<String>()));

        maxCard = settings.getInt(Param.CARD_MAX, Default.CARD_MAX);
        maxCardDefence = settings.getInt(Param.DEFENDER_CARD_MAX, Default.DEFENDER_CARD_MAX);
        maxCardAtack = settings.getInt(Param.ATACK_CARD_MAX, Default.ATACK_CARD_MAX);

        // The default 0 is Default.UNKNOWN, so getFractionEnemy returns SOUTH until a fraction is
        // chosen.
        mFraction = settings.getInt(Param.TAG_FRACTION, 0);
        mRow = settings.getInt(Param.TAG_ROW, Default.ROW);
        mTower = settings.getInt(Param.TAG_TOWER, Default.TOWER);
        mTowerMax = settings.getInt(Param.TAG_TOWER_MAX, Default.MAX_TOWER);
        // The default 1 selects the SPRING background in strImgBack.
        mImgBack = settings.getInt(Param.TAG_MAIN_BACKGROUND, 1);
        imgBack = settings.getString(Param.TAG_MAIN_BACKGROUND_URL, null);
        // The default level DEFAULT_VALUE (1) makes getMaxAltlas and getStartAltlas use the
        // defence card range.
        mLevel = settings.getInt(Param.TAG_LEVEL, Default.DEFAULT_VALUE);
        mRes = settings.getInt(Param.TAG_RES, Default.RES);

        showEventToday = settings.getLong(Param.TAG_SHOW_EVENT_TODAY, 0);
        startLevelSound = settings.getInt(Param.TAG_START_LEVEL_SOUND, 0);
        showInfoSound = settings.getBoolean(Param.TAG_SHOW_INFO_SOUND, true);

        showHintCreateGame = settings.getBoolean(Param.TAG_SHOW_HINT_CREATE_GAME, true);
        showHintMain = settings.getBoolean(Param.TAG_SHOW_HINT_MAIN, true);
        showHintGames = settings.getBoolean(Param.TAG_SHOW_HINT_GAMES, true);
        showHintUsers = settings.getBoolean(Param.TAG_SHOW_HINT_USERS, true);
        showHintProfile = settings.getBoolean(Param.TAG_SHOW_HINT_PROFILE, true);
        showHintGame = settings.getBoolean(Param.TAG_SHOW_HINT_GAME, true);
    }

    /**
     * Writes every field except language through one editor. putString with null removes the key,
     * which restore then reads back as null.
     */
    public synchronized void saveAll() {
        SharedPreferences settings = mContext.getSharedPreferences(Param.PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(Param.TAG_AUTH_UUID, authToken);
        editor.putString(Param.TAG_AUTH_TOKEN, fbToken);
        editor.putString(Param.TAG_GCM_TOKEN, gcmToken);

        editor.putBoolean(Param.TAG_SOUND, mSound);
        editor.putFloat(Param.TAG_SOUND_VOLUME, mSoundVolume);
        editor.putBoolean(Param.TAG_AUTO_LOAD, mAutoLoad);
        editor.putBoolean(Param.TAG_ANIM, mAnim);

        editor.putInt(Param.TAG_FRACTION, mFraction);
        editor.putString(Param.PUBLIC_ID, publicId);
        editor.putString(Param.GAME_ID, gameId);
        editor.putString(Param.TAG_AVATAR, avatar);
        editor.putString(Param.TAG_NAME, name);

        editor.putString(Param.TAG_FACEBOOK_TOKEN, idFacebookToken);
        editor.putString(Param.TAG_VK_TOKEN, idVkToken);
        editor.putString(Param.TAG_GOOGLE_TOKEN, idGoogleToken);
        editor.putString(Param.TAG_TWITTER_SECRET, idTwitterSecret);
        editor.putString(Param.TAG_TWITTER_TOKEN, idTwitterToken);
        editor.putString(Param.TAG_EMAIL_TOKEN, idEmailToken);
        editor.putString(Param.TAG_PASSWORD_TOKEN, idPasswordToken);

        editor.putInt(Param.CARD_MAX, maxCard);
        editor.putInt(Param.DEFENDER_CARD_MAX, maxCardDefence);
        editor.putInt(Param.ATACK_CARD_MAX, maxCardAtack);

        editor.putLong(Param.TAG_SHOW_EVENT_TODAY, showEventToday);
        editor.putBoolean(Param.TAG_SHOW_INFO_SOUND, showInfoSound);

        editor.putInt(Param.TAG_MAIN_BACKGROUND, mImgBack);
        editor.putString(Param.TAG_MAIN_BACKGROUND_URL, imgBack);
        editor.putInt(Param.TAG_LEVEL, mLevel);
        editor.putInt(Param.TAG_TOWER_MAX, mTowerMax);
        editor.putInt(Param.TAG_TOWER, mTower);
        editor.putInt(Param.TAG_ROW, mRow);
        editor.putInt(Param.TAG_RES, mRes);
        editor.putInt(Param.TAG_START_LEVEL_SOUND, startLevelSound);

        editor.putBoolean(Param.TAG_SHOW_HINT_CREATE_GAME, showHintCreateGame);
        editor.putBoolean(Param.TAG_SHOW_HINT_MAIN, showHintMain);
        editor.putBoolean(Param.TAG_SHOW_HINT_GAMES, showHintGames);
        editor.putBoolean(Param.TAG_SHOW_HINT_GAME, showHintGame);
        editor.putBoolean(Param.TAG_SHOW_HINT_USERS, showHintUsers);
        editor.putBoolean(Param.TAG_SHOW_HINT_PROFILE, showHintProfile);

        editor.putStringSet(Param.TAG_APPS_SHARE, appShare);

        // apply updates the in-memory preferences at once and writes the file in the background,
        // and it reports no result to the caller.
        editor.apply();
    }

    public int getStartLevelSound() {
        return startLevelSound;
    }

    public void setStartLevelSound(int startLevelSound) {
        this.startLevelSound = startLevelSound;
    }

    /**
     * There is no range check here; isSound treats a volume of 0 or less as muted.
     */
    public float getSoundVolume() {
        return mSoundVolume;
    }

    public void setSoundVolume(float soundVolume) {
        mSoundVolume = soundVolume;
    }

    /**
     * This also writes its result back to mSound. With volume 0.05, 0.05*10 = 0.5 > 0 and sound
     * stays on. With volume 0 the product is 0 and mSound is cleared, and it stays false after the
     * volume is raised until setSound(true) is called.
     */
    public boolean isSound() {
        mSound = mSound && mSoundVolume*10>0 ;
        return mSound;
    }

    /**
     * Turning sound on while the volume is 0 resets the volume to 0.5, so the next isSound call
     * does not switch sound straight back off.
     */
    public void setSound(boolean sound) {
        if(sound && mSoundVolume == 0){
            mSoundVolume = 0.5f;
        }
        mSound = sound;
    }

    /**
     * Clears identity and every provider token but keeps gameplay, sound, hint and background
     * settings. It then persists through saveAll, so a later restore sees the cleared keys as
     * absent.
     */
    public void logOut() {
        authToken = null;
        fbToken = null;
        gcmToken = null;
        name = null;
        avatar = null;
        publicId = null;
        gameId = null;

        idVkToken = null;
        idTwitterToken = null;
        idTwitterSecret = null;
        idEmailToken = null;
        idPasswordToken = null;
        idFacebookToken = null;
        idGoogleToken = null;

        saveAll();
    }

    /**
     * True when the stored timestamp is not on the current local day. With the default 0 it is
     * true on first launch; after updateShowEventToday it is false until the date changes.
     */
    public boolean isShowEventToday() {
        return !DateUtils.isToday(showEventToday);
    }

    /**
     * Stamps the current time and saves at once, so the once-a-day check survives an app restart.
     */
    public void updateShowEventToday() {
        this.showEventToday = Calendar.getInstance().getTimeInMillis();
        saveAll();
    }

    public boolean isShowInfoSound() {
        return showInfoSound;
    }

    public void setShowInfoSound(boolean showInfoSound) {
        this.showInfoSound = showInfoSound;
    }

    public String getIdTwitterSecret() {
        return idTwitterSecret;
    }

    public void setIdTwitterSecret(String idTwitterSecret) {
        this.idTwitterSecret = idTwitterSecret;
    }

    public String getIdVkToken() {
        return idVkToken;
    }

    public void setIdVkToken(String idVkToken) {
        this.idVkToken = idVkToken;
    }

    public String getIdFacebookToken() {
        return idFacebookToken;
    }

    public void setIdFacebookToken(String idFacebookToken) {
        this.idFacebookToken = idFacebookToken;
    }

    public String getIdTwitterToken() {
        return idTwitterToken;
    }

    public void setIdTwitterToken(String idTwitterToken) {
        this.idTwitterToken = idTwitterToken;
    }

    public String getIdGoogleToken() {
        return idGoogleToken;
    }

    public void setIdGoogleToken(String idGoogleToken) {
        this.idGoogleToken = idGoogleToken;
    }

    public String getIdEmailToken() {
        return idEmailToken;
    }

    public void setIdEmailToken(String idEmailToken) {
        this.idEmailToken = idEmailToken;
    }

    public String getIdPasswordToken() {
        return idPasswordToken;
    }

    public void setIdPasswordToken(String idPasswordToken) {
        this.idPasswordToken = idPasswordToken;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Returns the value stored under TAG_AUTH_UUID.
     */
    public String getAuth() {
        return authToken;
    }

    /**
     * A null token and an empty token both count as signed out.
     */
    public boolean isAuth() {
        return authToken != null && !authToken.isEmpty();
    }

    public void setAuth(String auth) {
        authToken = auth;
    }

    /**
     * Returns the value stored under TAG_AUTH_TOKEN.
     */
    public String getFbToken() {
        return fbToken;
    }

    public void setFbToken(String fbToken) {
        this.fbToken = fbToken;
    }

    public boolean isAutoLoad() {
        return mAutoLoad;
    }

    public void setAutoLoad(boolean autoLoad) {
        mAutoLoad = autoLoad;
    }

    public int getFraction() {
        return mFraction;
    }

    public void setFraction(int fraction) {
        mFraction = fraction;
    }

    /**
     * Any value other than SOUTH, including UNKNOWN (0), gives SOUTH; only SOUTH gives NORTH.
     */
    public int getFractionEnemy() {
        return mFraction == Default.SOUTH ? Default.NORTH : Default.SOUTH;
    }

    public boolean isFractionSouth() {
        return mFraction == Default.SOUTH;
    }

    public int getImgBack() {
        return mImgBack;
    }

    /**
     * The String overload sets the file path used by getPathBack; the int overload below picks a
     * built-in preset for strImgBack.
     */
    public void setImgBack(String mImgBack) {
        this.imgBack = mImgBack;
    }

    public void setImgBack(int mImgBack) {
        this.mImgBack = mImgBack;
    }

    /**
     * Maps the preset index to an asset path. AUTUMN and any unlisted value, such as 0, take the
     * default branch.
     */
    public String strImgBack() {
        switch (mImgBack) {
            default:
                return "mainback/mainbackosen.png";
            case Default.SPRING:
                return "mainback/mainbackvesna.png";
            case Default.SUMMER:
                return "mainback/mainbacksummer.png";
            case Default.WINTER:
                return "mainback/mainbackwinter.png";
        }
    }

    /**
     * imgBack must be non-null here, because File rejects a null path, and restore leaves imgBack
     * null when no URL was saved.
     */
    public Uri getPathBack() {
        return Uri.fromFile(new File(imgBack));
    }

    public int getLevel() {
        return mLevel;
    }

    public void setLevel(int level) {
        this.mLevel = level;
    }

    public int getTowerMax() {
        return mTowerMax;
    }

    public void setTowerMax(int towerMax) {
        this.mTowerMax = towerMax;
    }

    public int getTower() {
        return mTower;
    }

    public void setTower(int tower) {
        this.mTower = tower;
    }

    public int getRow() {
        return mRow;
    }

    public void setRow(int mRow) {
        this.mRow = mRow;
    }

    public int getRes() {
        return mRes;
    }

    public void setRes(int mRes) {
        this.mRes = mRes;
    }

    public boolean isAnim() {
        return mAnim;
    }

    public void setAnim(boolean anim) {
        mAnim = anim;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    /**
     * The only setter that persists immediately, and the only writer of TAG_LANGUAGE.
     */
    public void saveParamsLang(String lang) {
        SharedPreferences settings = mContext.getSharedPreferences(Param.PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        language = lang;
        editor.putString(Param.TAG_LANGUAGE, language);
        editor.apply();
    }

    /**
     * Replaces DEF with the device locale's language in the field only, not in storage, then
     * returns true only for "en". For example, a device in Russian resolves to "ru" and returns
     * false.
     */
    public boolean isLanguage() {
        if (language.equals(Default.DEF))
            language = Locale.getDefault().getLanguage();
        return language.equals(Default.EN);
    }

    /**
     * Uses the same lazy resolution as isLanguage, so after the first call the placeholder DEF no
     * longer appears in memory.
     */
    public String getLanguage() {
        if (language.equals(Default.DEF))
            language = Locale.getDefault().getLanguage();
        return language;
    }

    /**
     * Changes memory only; saveParamsLang is needed to persist the language.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMaxCard(int max) {
        maxCard = max;
    }

    public void setMaxCardAtack(int max) {
        maxCardAtack = max;
    }

    public void setMaxCardDefence(int max) {
        maxCardDefence = max;
    }

    /**
     * Level DEFAULT_VALUE (1) gives maxCardDefence, 568 by default; any other level gives
     * maxCardAtack, 968 by default.
     */
    public int getMaxAltlas(){
        return mLevel == Default.DEFAULT_VALUE ? maxCardDefence : maxCardAtack;
    }

    /**
     * Level 1 starts at Default.CARD_MAX + 2 = 197, taken from the constant rather than the
     * maxCard field. Other levels start at maxCardDefence + 1, which is 569 with defaults.
     */
    public int getStartAltlas(){
        return mLevel == Default.DEFAULT_VALUE ? Default.CARD_MAX + 2 : maxCardDefence + 1;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String publicName) {
        this.name = publicName;
    }

    public String getPublicId() {
        return publicId;
    }

    public void setPublicId(String publicId) {
        this.publicId = publicId;
    }

    public String getGcmToken() {
        return gcmToken;
    }

    public void setGcmToken(String gcmToken) {
        this.gcmToken = gcmToken;
    }

    public boolean isShowHintCreateGame() {
        return showHintCreateGame;
    }

    public void setShowHintCreateGame(boolean showHintCreateGame) {
        this.showHintCreateGame = showHintCreateGame;
    }

    public boolean isShowHintMain() {
        return showHintMain;
    }

    public void setShowHintMain(boolean showHintMain) {
        this.showHintMain = showHintMain;
    }

    public boolean isShowHintGames() {
        return showHintGames;
    }

    public void setShowHintGames(boolean showHintGames) {
        this.showHintGames = showHintGames;
    }

    public boolean isShowHintGame() {
        return showHintGame;
    }

    public void setShowHintGame(boolean showHintGame) {
        this.showHintGame = showHintGame;
    }

    public boolean isShowHintUsers() {
        return showHintUsers;
    }

    public void setShowHintUsers(boolean showHintUsers) {
        this.showHintUsers = showHintUsers;
    }

    public boolean isShowHintProfile() {
        return showHintProfile;
    }

    public void setShowHintProfile(boolean showHintProfile) {
        this.showHintProfile = showHintProfile;
    }

    /**
     * Exact string match against the stored set.
     */
    public boolean isShareApp(String url){
        return  appShare.contains(url);
    }

    /**
     * Adding a URL already in the set leaves it unchanged, but saveAll still runs and rewrites
     * every value.
     */
    public void shareApp(String url){
        appShare.add(url);
        saveAll();
    }
}

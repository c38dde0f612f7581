/*
 * Holds shared constants: asset and folder path strings, season background image paths, touch
 * codes as strings, a list of officer image file names, numeric bounds, and integer codes for game
 * states, winners, back steps and equipment types. It has no state and no behaviour, and the
 * private constructor keeps it from being instantiated.
 */
package by.quavovio.freedomorunion.util.net;

public class TagUtil {

    public static final String PATH_ASSETS = "file:///android_asset/";
    public static final String PATH_OFFICER = "officers/";
    public static final String PATH_RIFFLE = "riffle/";
    public static final String PATH_OFFICER_NET = "load/images/officers/";
    public static final String PATH_BATTLE = "battles/";
    public static final String PATH_POLK = "polk/";
    public static final String PATH_OTHER = "othercard/";
    public static final String PATH_TECHNO = "techno/";
    public static final String PATH_UNIFORM = "uniform/";
    public static final String PLAYER = "player";
    public static final String APPLICATION = "application";
    /**
     * Touch and slide codes are strings "0" to "3", not ints, so they must be compared with equals
     * rather than ==.
     */
    public static final String TOUCH_DOWN = "0";
    public static final String TOUCH_UP = "1";
    public static final String SLIDE_UP = "2";
    public static final String SLIDE_DOWN = "3";
    /**
     * Season background paths are relative and carry their own "mainback/" folder instead of using
     * a folder constant.
     */
    public static final String TAG_WINTER = "mainback/mainbackwinter.png";
    public static final String TAG_SUMMER = "mainback/mainbacksummer.png";
    public static final String TAG_OSEN = "mainback/mainbackosen.png";
    public static final String TAG_VESNA = "mainback/mainbackvesna.png";
    /**
     * Holds 33 file names; an index into this array depends on their order, so inserting or
     * reordering entries shifts every later index.
     */
    public static final String[] OFFICER = {
            "albertjohn.png","alexander.png","bearegar.png","braxton.png","cooper.png",
            "ewell.png","forrest.png","hill.png", "hood.png", "johnston.png",
            "jubal.png","li.png", "mosby.png","longstreet.png", "polk.png",
            "stonewall.png","pope.png","renyolds.png","franklin.png","hooker.png",
            "mcclellan.png","sedgwick.png", "bernsaid.png", "gibbon.png", "meade.png",
            "sherman.png","grant.png","chamberlain.png","halleck.png","killpatrik.png",
            "oliver.png","hancock.png","linkoln.png",
            };
    public static final int MAX_CARD = 196;
    public static final int MAX_TIME = 661;
    public static final int MAX_TOWER = 50;
    public static final int MIN_TOWER = 15;
    public static final int MAX_ROW = 50;
    public static final int MIN_ROW = 10;
    public static final int MAX_WIN = 150;
    public static final int MIN_WIN = 100;
    public static final int MAX_SOUND = 10;
    public static final int MIN_SOUND = 0;
    /**
     * CardItemView.isEmptyModel treats a card whose getIntrandOld() equals this value as an empty
     * slot.
     */
    public static final int EMPTY_CARD = -1;
    /**
     * The equipment MIN/MAX pairs chain through 1 to 49, with each MAX equal to the next MIN: hats
     * south 1–6, north 6–11, guns 11–22, uniforms south 22–30, north 30–38, rifles 38–49.
     */
    public static final int HAT_SOUTH_MIN = 1;
    public static final int HAT_SOUTH_MAX = 6;
    public static final int HAT_NORTH_MIN = 6;
    public static final int HAT_NORTH_MAX = 11;
    public static final int UNIFORM_SOUTH_MIN = 22;
    public static final int UNIFORM_SOUTH_MAX = 30;
    public static final int UNIFORM_NORTH_MIN = 30;
    public static final int UNIFORM_NORTH_MAX = 38;
    public static final int RIFLE_MIN = 38;
    public static final int RIFLE_MAX = 49;
    public static final int GUN_MIN = 11;
    public static final int GUN_MAX = 22;
    /**
     * Game state codes use 0 and 4 to 9, and the WINNER codes below use 1 to 3, so the two sets
     * never share a value.
     */
    public static final int GAME_PLAY = 0;
    public static final int RESIGN = 4;
    public static final int TIME_OUT = 5;
    public static final int RESIGN_PARENT = 6;
    public static final int TIME_OUT_PARENT = 7;
    public static final int RESIGN_CHILD = 8;
    public static final int TIME_OUT_CHILD = 9;
    public static final int WINNER_LOSSER = 1;
    public static final int WINNER_PLAYER = 2;
    public static final int WINNER_ENEMY = 3;
    /**
     * BACK codes run without gaps from 0 to 18.
     */
    public static final int BACK_FIRST_ESCAPE = 0;
    public static final int BACK_OFFICER = 1;
    public static final int BACK_TECHNO= 2;
    public static final int BACK_UNITS= 3;
    public static final int BACK_BONUS= 4;
    public static final int BACK_MINE= 5;
    public static final int BACK_SOUTH = 6;
    public static final int BACK_NORTH = 7;
    public static final int BACK_NEUTRAL = 8;
    public static final int BACK_AGAIN = 9;
    public static final int BACK_ATACK_OFFICER = 10;
    public static final int BACK_ATACK_TEHNO = 11;
    public static final int BACK_ATACK_POLK = 12;
    public static final int BACK_ESCAPE_CARD = 13;
    public static final int BACK_ESCAPE_CARS_ENEMY = 14;
    public static final int BACK_NO_ESCAPE = 15;
    public static final int BACK_OFFICER_PLAYER = 16;
    public static final int BACK_TECHNO_PLAYER = 17;
    public static final int BACK_UNITS_PLAYER = 18;
    /**
     * Equipment type codes 0 to 3, which pair with the HAT, GUN, UNIFORM and RIFLE bounds above.
     */
    public static final int TYPE_HAT = 0;
    public static final int TYPE_GUN = 1;
    public static final int TYPE_UNIFORM = 2;
    public static final int TYPE_RIFFLE = 3;

    private TagUtil() {
    }
}

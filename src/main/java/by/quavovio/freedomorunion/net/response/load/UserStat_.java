/*
 * Describes the UserStat entity to ObjectBox: its names, entity id, one Property object for each
 * of its 35 columns, the id getter and the cursor factory. The library reads this through the
 * EntityInfo methods on __INSTANCE, while UserStatCursor copies the property ids from the static
 * Property fields so its writes use the same numbers. Each Property pairs a zero-based ordinal
 * with a one-based id, a Java type and a name, and id is the only one marked as the id property.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UserStat_ implements EntityInfo<UserStat> {
    /**
     * __DB_NAME and __ENTITY_NAME hold the same string that getDbName and getEntityName return as
     * literals, so a change must be made in all four places.
     */
    public static final String __DB_NAME = "UserStat";
    /**
     * getEntityId returns the literal 1 rather than this field, so the two must be kept equal by
     * hand.
     */
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "UserStat";
    public static final Class<UserStat> __ENTITY_CLASS = UserStat.class;
    public static final CursorFactory<UserStat> __CURSOR_FACTORY = new UserStatCursor.Factory();
    static final UserStatIdGetter __ID_GETTER = new UserStatIdGetter();
    /**
     * Declared before the static block, and static initializers run in textual order, so
     * __INSTANCE is already set when each Property constructor below receives it as owner; moving
     * it below the block would hand them null.
     */
    public static final UserStat_ __INSTANCE = new UserStat_();
    /**
     * UserStatCursor's static block reads the id of each of these, so its __ID_ fields change
     * whenever a Property's id here changes.
     */
    public static final Property<UserStat> id;
    public static final Property<UserStat> name;
    public static final Property<UserStat> serverId;
    public static final Property<UserStat> gameOnly;
    public static final Property<UserStat> gameWin;
    public static final Property<UserStat> gameLose;
    public static final Property<UserStat> gameWinLose;
    public static final Property<UserStat> gameOnlyNet;
    public static final Property<UserStat> gameWinNet;
    public static final Property<UserStat> gameLoseNet;
    public static final Property<UserStat> gameWinLoseNet;
    public static final Property<UserStat> isStoneWall;
    public static final Property<UserStat> isAppomattox;
    public static final Property<UserStat> isTurtle;
    public static final Property<UserStat> isMenacingLook;
    public static final Property<UserStat> isPatient;
    public static final Property<UserStat> isMedusa;
    public static final Property<UserStat> isDavid;
    public static final Property<UserStat> isBully;
    public static final Property<UserStat> isBuilder1;
    public static final Property<UserStat> isBuilder2;
    public static final Property<UserStat> isBuilder3;
    public static final Property<UserStat> isBuilder4;
    public static final Property<UserStat> isCollector1;
    public static final Property<UserStat> isCollector2;
    public static final Property<UserStat> isCollector3;
    public static final Property<UserStat> isCollector4;
    public static final Property<UserStat> isMcClellan1;
    public static final Property<UserStat> isMcClellan2;
    public static final Property<UserStat> isMcClellan3;
    public static final Property<UserStat> isMcClellan4;
    public static final Property<UserStat> isGrant1;
    public static final Property<UserStat> isGrant2;
    public static final Property<UserStat> isGrant3;
    public static final Property<UserStat> isGrant4;
    /**
     * Lists every property in ordinal order, id first, and is what getAllProperties returns.
     */
    public static final Property<UserStat>[] __ALL_PROPERTIES;
    public static final Property<UserStat> __ID_PROPERTY;

    public UserStat_() {
    }

    public Class<UserStat> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return "UserStat";
    }

    public int getEntityId() {
        return 1;
    }

    public Property<UserStat>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<UserStat> getIdProperty() {
        return __ID_PROPERTY;
    }

    public String getDbName() {
        return "UserStat";
    }

    public IdGetter<UserStat> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<UserStat> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static {
        // Arguments are owner, ordinal, property id, Java type and name; the extra true and "id"
        // mark this column as the id property with its stored name. Ordinals run 0 to 34 and each
        // id is one higher, so ordinal 0 has id 1.
        id = new Property(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        // name and serverId are the only String columns; every column from gameOnly to isGrant4 is
        // a primitive int, matching the int slots UserStatCursor.put fills.
        name = new Property(__INSTANCE, 1, 2, String.class, "name");
        serverId = new Property(__INSTANCE, 2, 3, String.class, "serverId");
        // gameOnly, for example, has ordinal 3 and id 4, and UserStatCursor copies that 4 into
        // __ID_gameOnly.
        gameOnly = new Property(__INSTANCE, 3, 4, Integer.TYPE, "gameOnly");
        gameWin = new Property(__INSTANCE, 4, 5, Integer.TYPE, "gameWin");
        gameLose = new Property(__INSTANCE, 5, 6, Integer.TYPE, "gameLose");
        gameWinLose = new Property(__INSTANCE, 6, 7, Integer.TYPE, "gameWinLose");
        gameOnlyNet = new Property(__INSTANCE, 7, 8, Integer.TYPE, "gameOnlyNet");
        gameWinNet = new Property(__INSTANCE, 8, 9, Integer.TYPE, "gameWinNet");
        gameLoseNet = new Property(__INSTANCE, 9, 10, Integer.TYPE, "gameLoseNet");
        gameWinLoseNet = new Property(__INSTANCE, 10, 11, Integer.TYPE, "gameWinLoseNet");
        isStoneWall = new Property(__INSTANCE, 11, 12, Integer.TYPE, "isStoneWall");
        isAppomattox = new Property(__INSTANCE, 12, 13, Integer.TYPE, "isAppomattox");
        isTurtle = new Property(__INSTANCE, 13, 14, Integer.TYPE, "isTurtle");
        isMenacingLook = new Property(__INSTANCE, 14, 15, Integer.TYPE, "isMenacingLook");
        isPatient = new Property(__INSTANCE, 15, 16, Integer.TYPE, "isPatient");
        isMedusa = new Property(__INSTANCE, 16, 17, Integer.TYPE, "isMedusa");
        isDavid = new Property(__INSTANCE, 17, 18, Integer.TYPE, "isDavid");
        isBully = new Property(__INSTANCE, 18, 19, Integer.TYPE, "isBully");
        isBuilder1 = new Property(__INSTANCE, 19, 20, Integer.TYPE, "isBuilder1");
        isBuilder2 = new Property(__INSTANCE, 20, 21, Integer.TYPE, "isBuilder2");
        isBuilder3 = new Property(__INSTANCE, 21, 22, Integer.TYPE, "isBuilder3");
        isBuilder4 = new Property(__INSTANCE, 22, 23, Integer.TYPE, "isBuilder4");
        isCollector1 = new Property(__INSTANCE, 23, 24, Integer.TYPE, "isCollector1");
        isCollector2 = new Property(__INSTANCE, 24, 25, Integer.TYPE, "isCollector2");
        isCollector3 = new Property(__INSTANCE, 25, 26, Integer.TYPE, "isCollector3");
        isCollector4 = new Property(__INSTANCE, 26, 27, Integer.TYPE, "isCollector4");
        isMcClellan1 = new Property(__INSTANCE, 27, 28, Integer.TYPE, "isMcClellan1");
        isMcClellan2 = new Property(__INSTANCE, 28, 29, Integer.TYPE, "isMcClellan2");
        isMcClellan3 = new Property(__INSTANCE, 29, 30, Integer.TYPE, "isMcClellan3");
        isMcClellan4 = new Property(__INSTANCE, 30, 31, Integer.TYPE, "isMcClellan4");
        isGrant1 = new Property(__INSTANCE, 31, 32, Integer.TYPE, "isGrant1");
        isGrant2 = new Property(__INSTANCE, 32, 33, Integer.TYPE, "isGrant2");
        isGrant3 = new Property(__INSTANCE, 33, 34, Integer.TYPE, "isGrant3");
        isGrant4 = new Property(__INSTANCE, 34, 35, Integer.TYPE, "isGrant4");
        __ALL_PROPERTIES = new Property[]{id, name, serverId, gameOnly, gameWin, gameLose, gameWinLose, gameOnlyNet, gameWinNet, gameLoseNet, gameWinLoseNet, isStoneWall, isAppomattox, isTurtle, isMenacingLook, isPatient, isMedusa, isDavid, isBully, isBuilder1, isBuilder2, isBuilder3, isBuilder4, isCollector1, isCollector2, isCollector3, isCollector4, isMcClellan1, isMcClellan2, isMcClellan3, isMcClellan4, isGrant1, isGrant2, isGrant3, isGrant4};
        // The same column UserStatIdGetter reads, though the getter goes straight to the entity's
        // id field rather than through this Property.
        __ID_PROPERTY = id;
    }

    static final class UserStatIdGetter implements IdGetter<UserStat> {
        UserStatIdGetter() {
        }

        /**
         * Returns the long field that UserStatCursor.put overwrites with the stored id after each
         * write, so it is 0 only for an object not yet put.
         */
        public long getId(UserStat object) {
            return object.id;
        }
    }
}

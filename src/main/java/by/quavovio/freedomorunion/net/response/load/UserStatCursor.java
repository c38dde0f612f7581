/*
 * Writes UserStat objects into an ObjectBox store through a native cursor handle. The static block
 * copies each property's numeric id from UserStat_ once at class load. put passes those ids,
 * together with the entity's getter values, through a fixed sequence of collect calls on the same
 * cursor. The last call returns the stored id, which is written back into entity.id. getId reads
 * the id through UserStat_'s id getter, and the nested Factory lets the library build a cursor for
 * a given transaction.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class UserStatCursor extends Cursor<UserStat> {
    /**
     * Shared with UserStat_, so getId here and the library's id lookups read the id the same way,
     * straight from the entity's id field.
     */
    private static final UserStat_.UserStatIdGetter ID_GETTER;
    /**
     * Each __ID_ field holds the property id the store uses for that column; put passes it beside
     * the value, and passing 0 in its place leaves that slot unused.
     */
    private static final int __ID_name;
    private static final int __ID_serverId;
    private static final int __ID_gameOnly;
    private static final int __ID_gameWin;
    private static final int __ID_gameLose;
    private static final int __ID_gameWinLose;
    private static final int __ID_gameOnlyNet;
    private static final int __ID_gameWinNet;
    private static final int __ID_gameLoseNet;
    private static final int __ID_gameWinLoseNet;
    private static final int __ID_isStoneWall;
    private static final int __ID_isAppomattox;
    private static final int __ID_isTurtle;
    private static final int __ID_isMenacingLook;
    private static final int __ID_isPatient;
    private static final int __ID_isMedusa;
    private static final int __ID_isDavid;
    private static final int __ID_isBully;
    private static final int __ID_isBuilder1;
    private static final int __ID_isBuilder2;
    private static final int __ID_isBuilder3;
    private static final int __ID_isBuilder4;
    private static final int __ID_isCollector1;
    private static final int __ID_isCollector2;
    private static final int __ID_isCollector3;
    private static final int __ID_isCollector4;
    private static final int __ID_isMcClellan1;
    private static final int __ID_isMcClellan2;
    private static final int __ID_isMcClellan3;
    private static final int __ID_isMcClellan4;
    private static final int __ID_isGrant1;
    private static final int __ID_isGrant2;
    private static final int __ID_isGrant3;
    private static final int __ID_isGrant4;

    public UserStatCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserStat_.__INSTANCE, boxStore);
    }

    public long getId(UserStat entity) {
        return ID_GETTER.getId(entity);
    }

    // Properties are written in several chunks; flag 1 starts the put, flag 2 completes it and yields the id.
    public final long put(UserStat entity) {
        String name = entity.getName();
        // A null name gets id 0 instead of __ID_name, so the collect call skips it and no string
        // is stored for that property; serverId below follows the same rule.
        int __id1 = name != null ? __ID_name : 0;
        String serverId = entity.getServerId();
        int __id2 = serverId != null ? __ID_serverId : 0;
        // First chunk, flag 1: the two strings plus the first six int properties; the unused
        // string, byte-array, float and double slots go in with id 0. The key is 0L because only
        // the completing call's key is used.
        collect313311(this.cursor, 0L, 1, __id1, name, __id2, serverId, 0, null, 0, null, __ID_gameOnly, entity.getGameOnly(), __ID_gameWin, entity.getGameWin(), __ID_gameLose, entity.getGameLose(), __ID_gameWinLose, entity.getGameWinLose(), __ID_gameOnlyNet, entity.getGameOnlyNet(), __ID_gameWinNet, entity.getGameWinNet(), 0, 0.0F, 0, 0.0D);
        // Middle chunks use flag 0, adding six ints each without starting or finishing the put, so
        // they must stay between the flag-1 and flag-2 calls on this cursor.
        collect313311(this.cursor, 0L, 0, 0, null, 0, null, 0, null, 0, null, __ID_gameLoseNet, entity.getGameLoseNet(), __ID_gameWinLoseNet, entity.getGameWinLoseNet(), __ID_isStoneWall, entity.getIsStoneWall(), __ID_isAppomattox, entity.getIsAppomattox(), __ID_isTurtle, entity.getIsTurtle(), __ID_isMenacingLook, entity.getIsMenacingLook(), 0, 0.0F, 0, 0.0D);
        collect313311(this.cursor, 0L, 0, 0, null, 0, null, 0, null, 0, null, __ID_isPatient, entity.getIsPatient(), __ID_isMedusa, entity.getIsMedusa(), __ID_isDavid, entity.getIsDavid(), __ID_isBully, entity.getIsBully(), __ID_isBuilder1, entity.getIsBuilder1(), __ID_isBuilder2, entity.getIsBuilder2(), 0, 0.0F, 0, 0.0D);
        collect313311(this.cursor, 0L, 0, 0, null, 0, null, 0, null, 0, null, __ID_isBuilder3, entity.getIsBuilder3(), __ID_isBuilder4, entity.getIsBuilder4(), __ID_isCollector1, entity.getIsCollector1(), __ID_isCollector2, entity.getIsCollector2(), __ID_isCollector3, entity.getIsCollector3(), __ID_isCollector4, entity.getIsCollector4(), 0, 0.0F, 0, 0.0D);
        // Four numeric pairs per collect004000 call; 24 ints from the four earlier calls plus 4
        // here and 4 in the last call cover all 32 int properties.
        collect004000(this.cursor, 0L, 0, __ID_isMcClellan1, entity.getIsMcClellan1(), __ID_isMcClellan2, entity.getIsMcClellan2(), __ID_isMcClellan3, entity.getIsMcClellan3(), __ID_isMcClellan4, entity.getIsMcClellan4());
        // Flag 2 completes the put with entity.id as key: 0 asks the store to assign a new id, any
        // other value overwrites the object with that id, and the stored id is returned.
        long id6 = collect004000(this.cursor, entity.id, 2, __ID_isGrant1, entity.getIsGrant1(), __ID_isGrant2, entity.getIsGrant2(), __ID_isGrant3, entity.getIsGrant3(), __ID_isGrant4, entity.getIsGrant4());
        entity.id = id6;
        return id6;
    }

    static {
        // The ids come from the Property objects built in UserStat_, so both classes agree on
        // every number.
        ID_GETTER = UserStat_.__ID_GETTER;
        __ID_name = UserStat_.name.id;
        __ID_serverId = UserStat_.serverId.id;
        __ID_gameOnly = UserStat_.gameOnly.id;
        __ID_gameWin = UserStat_.gameWin.id;
        __ID_gameLose = UserStat_.gameLose.id;
        __ID_gameWinLose = UserStat_.gameWinLose.id;
        __ID_gameOnlyNet = UserStat_.gameOnlyNet.id;
        __ID_gameWinNet = UserStat_.gameWinNet.id;
        __ID_gameLoseNet = UserStat_.gameLoseNet.id;
        __ID_gameWinLoseNet = UserStat_.gameWinLoseNet.id;
        __ID_isStoneWall = UserStat_.isStoneWall.id;
        __ID_isAppomattox = UserStat_.isAppomattox.id;
        __ID_isTurtle = UserStat_.isTurtle.id;
        __ID_isMenacingLook = UserStat_.isMenacingLook.id;
        __ID_isPatient = UserStat_.isPatient.id;
        __ID_isMedusa = UserStat_.isMedusa.id;
        __ID_isDavid = UserStat_.isDavid.id;
        __ID_isBully = UserStat_.isBully.id;
        __ID_isBuilder1 = UserStat_.isBuilder1.id;
        __ID_isBuilder2 = UserStat_.isBuilder2.id;
        __ID_isBuilder3 = UserStat_.isBuilder3.id;
        __ID_isBuilder4 = UserStat_.isBuilder4.id;
        __ID_isCollector1 = UserStat_.isCollector1.id;
        __ID_isCollector2 = UserStat_.isCollector2.id;
        __ID_isCollector3 = UserStat_.isCollector3.id;
        __ID_isCollector4 = UserStat_.isCollector4.id;
        __ID_isMcClellan1 = UserStat_.isMcClellan1.id;
        __ID_isMcClellan2 = UserStat_.isMcClellan2.id;
        __ID_isMcClellan3 = UserStat_.isMcClellan3.id;
        __ID_isMcClellan4 = UserStat_.isMcClellan4.id;
        __ID_isGrant1 = UserStat_.isGrant1.id;
        __ID_isGrant2 = UserStat_.isGrant2.id;
        __ID_isGrant3 = UserStat_.isGrant3.id;
        __ID_isGrant4 = UserStat_.isGrant4.id;
    }

    /**
     * Handed out by UserStat_.__CURSOR_FACTORY; the library calls createCursor to get a cursor
     * bound to a transaction and native handle.
     */
    static final class Factory implements CursorFactory<UserStat> {
        Factory() {
        }

        public Cursor<UserStat> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserStatCursor(tx, cursor, boxStore);
        }
    }
}

/*
 * Writes Achievement objects into an ObjectBox store within one transaction. put reads each field
 * through the entity's getters and passes the values to the native collect calls under the
 * property ids taken from Achievement_. It then copies the returned id back onto the entity.
 * Factory is the hook that Achievement_ hands to ObjectBox to build one cursor per transaction.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class AchievementCursor extends Cursor<Achievement> {
    private final static Achievement_.AchievementIdGetter ID_GETTER = Achievement_.__ID_GETTER;


    /**
     * Property ids read once from Achievement_. For example, image is declared there with id 3, so
     * __ID_image is 3.
     */
    private final static int __ID_serverId = Achievement_.serverId.id;
    private final static int __ID_image = Achievement_.image.id;
    private final static int __ID_name_eng = Achievement_.name_eng.id;
    private final static int __ID_main_eng = Achievement_.main_eng.id;
    private final static int __ID_name_rus = Achievement_.name_rus.id;
    private final static int __ID_main_rus = Achievement_.main_rus.id;
    private final static int __ID_rang = Achievement_.rang.id;


    public AchievementCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Achievement_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Achievement entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Achievement entity) {
        String image = entity.getImage();
        // A zero property id leaves that slot out, so a null string is not written.
        int __id2 = image != null ? __ID_image : 0;
        String name_eng = entity.getName_eng();
        int __id3 = name_eng != null ? __ID_name_eng : 0;
        String name_rus = entity.getName_rus();
        int __id5 = name_rus != null ? __ID_name_rus : 0;
        String main_eng = entity.getMain_eng();
        int __id4 = main_eng != null ? __ID_main_eng : 0;
        // First of two collect calls. PUT_FLAG_FIRST starts the record and carries four of the
        // five strings, with id 0 because the key is passed only on the closing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, image, __id3, name_eng, __id4, main_eng, __id5, name_rus);
        String main_rus = entity.getMain_rus();
        int __id6 = main_rus != null ? __ID_main_rus : 0;
        // Closing call with PUT_FLAG_COMPLETE. It adds main_rus and the two ints serverId and
        // rang, passes the current id and returns the stored id; count is not among the values
        // written.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE, __id6, main_rus, 0, null, 0, null, 0, null, __ID_serverId, entity.getServerId(), __ID_rang, entity.getRang(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writes the assigned id back so that a later put of the same object updates the record
        // instead of adding another.
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Achievement> {
        public Cursor<Achievement> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new AchievementCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}

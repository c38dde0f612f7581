/*
 * Writes Battle objects into an ObjectBox store. Battle has only an id and a url, so put needs a
 * single native collect call and then writes the returned id back onto the entity.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class BattleCursor extends Cursor<Battle> {
    private final static Battle_.BattleIdGetter ID_GETTER = Battle_.__ID_GETTER;


    private final static int __ID_url = Battle_.url.id;


    public BattleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Battle_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Battle entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Battle entity) {
        String url = entity.getUrl();
        int __id2 = url != null ? __ID_url : 0;
        // One call with PUT_FLAG_FIRST | PUT_FLAG_COMPLETE. url goes in the first string slot
        // under its property id 2, or under id 0 when null so that it is skipped; every other slot
        // is zero or null.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2, url, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Battle> {
        public Cursor<Battle> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new BattleCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}

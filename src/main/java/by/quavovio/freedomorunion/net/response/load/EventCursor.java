/*
 * Writes Event entities into the ObjectBox store with one native call per object, and supplies a
 * Factory so the store can create this cursor. Property ids are copied once from Event_ into
 * static ints, then passed beside each value.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class EventCursor extends Cursor<Event> {

    private final static Event_.EventIdGetter ID_GETTER = Event_.__ID_GETTER;
    private final static int __ID_url = Event_.url.id;
    private final static int __ID_nameRu = Event_.nameRu.id;
    private final static int __ID_nameEn = Event_.nameEn.id;
    private final static int __ID_date = Event_.date.id;
    private final static int __ID_month = Event_.month.id;
    private final static int __ID_day = Event_.day.id;

    public EventCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Event_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Event entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Event entity) {
        String url = entity.getUrl();
        // A property id of 0 tells the native call to skip the slot, so a null string is stored as
        // absent rather than as text.
        int __id1 = url != null ? __ID_url : 0;
        String nameRu = entity.getNameRu();
        int __id2 = nameRu != null ? __ID_nameRu : 0;
        String nameEn = entity.getNameEn();
        int __id3 = nameEn != null ? __ID_nameEn : 0;

        // One call carries the whole entity: flag 3 marks it as both the first and the last part
        // of the put. Slots run strings, byte array, longs, ints, float, double; date, month and
        // day fill the three long slots and, being primitives, are always written. An entity.id of
        // 0 asks the store for a new id.
        long __assignedId = collect313311(cursor, entity.id, 3, __id1, url, __id2, nameRu, __id3, nameEn, 0, null, __ID_date, entity.getDate(), __ID_month, entity.getMonth(), __ID_day, entity.getDay(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Copies the chosen id back, so a later put of the same object updates its row instead of
        // inserting another.
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<Event> {
        @Override
        public Cursor<Event> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new EventCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}

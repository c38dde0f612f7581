/*
 * Writes Officer entities into the ObjectBox store. put reads the three strings, labels each with
 * a property id taken from Officer_, and sends them in one native collect call that returns the
 * stored id.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class OfficerCursor extends Cursor<Officer> {
    private final static Officer_.OfficerIdGetter ID_GETTER = Officer_.__ID_GETTER;
    private final static int __ID_url = Officer_.url.id;
    private final static int __ID_nameRu = Officer_.nameRu.id;
    private final static int __ID_nameEn = Officer_.nameEn.id;

    public OfficerCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Officer_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Officer entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Officer entity) {
        String url = entity.getUrl();
        // A property id of 0 marks the slot as unused, so a null url is left out of the record
        // rather than written.
        int __id1 = url != null ? __ID_url : 0;
        String nameRu = entity.getNameRu();
        int __id2 = nameRu != null ? __ID_nameRu : 0;
        String nameEn = entity.getNameEn();
        int __id3 = nameEn != null ? __ID_nameEn : 0;

        // All three strings fit into one call, so flags 3 marks it as both the first and the
        // completing call. An entity.id of 0 gets a newly assigned id, which is written back and
        // returned.
        long __assignedId = collect313311(cursor, entity.id, 3, __id1, url, __id2, nameRu, __id3, nameEn, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Officer> {
        @Override
        public Cursor<Officer> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OfficerCursor(tx, cursor, boxStore);
        }
    }
}

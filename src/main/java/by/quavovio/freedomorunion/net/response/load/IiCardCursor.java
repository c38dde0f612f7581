/*
 * Stores IiCard objects through a single native put that takes up to four long values; serverId
 * and idOld fill two of those slots, and the other two keep id 0 and are skipped.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class IiCardCursor extends Cursor<IiCard> {

    private final static IiCard_.IiCardIdGetter ID_GETTER = IiCard_.__ID_GETTER;
    private final static int __ID_serverId = IiCard_.serverId.id;
    private final static int __ID_idOld = IiCard_.idOld.id;

    public IiCardCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IiCard_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(IiCard entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(IiCard entity) {
        Integer serverId = entity.getServerId();
        // Id 0 makes the store skip this slot, so a null serverId stays null in storage.
        int __id1 = serverId != null ? __ID_serverId : 0;
        Integer idOld = entity.getIdOld();
        int __id2 = idOld != null ? __ID_idOld : 0;

        // The guard keeps a null Integer from being unboxed, which would throw; for example, a
        // null serverId gives id 0 and value 0. Flag 3 marks this call as both the first and the
        // last part of the put.
        long __assignedId = collect004000(cursor, entity.id, 3, __id1, __id1 != 0 ? serverId : 0, __id2, __id2 != 0 ? idOld : 0, 0, 0, 0, 0);
        // Writes back the assigned key so the next put of this object updates its row.
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<IiCard> {
        @Override
        public Cursor<IiCard> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new IiCardCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}

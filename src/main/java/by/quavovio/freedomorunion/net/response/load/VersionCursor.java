/*
 * Writes Version objects into an ObjectBox store with one collect call per put, using property ids
 * copied from Version_ at class load. The stored id is written back into the entity, and the
 * nested Factory builds a cursor for a transaction.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class VersionCursor extends Cursor<Version> {
    private static final Version_.VersionIdGetter ID_GETTER;
    private static final int __ID_serverId;
    private static final int __ID_version;

    public VersionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Version_.__INSTANCE, boxStore);
    }

    public long getId(Version entity) {
        return ID_GETTER.getId(entity);
    }

    public final long put(Version entity) {
        Long serverId = entity.getServerId();
        int __id1 = serverId != null ? __ID_serverId : 0;
        Long version = entity.getVersion();
        int __id2 = version != null ? __ID_version : 0;
        // Flag 3 is first and complete together (1 | 2), so this single call both starts and
        // finishes the put. A null Long gets id 0 and value 0L; the __id1 != 0 check keeps a null
        // serverId from being unboxed, which would throw.
        long id1 = collect004000(this.cursor, entity.id, 3, __id1, __id1 != 0 ? serverId : 0L, __id2, __id2 != 0 ? version : 0L, 0, 0L, 0, 0L);
        entity.id = id1;
        return id1;
    }

    static {
        ID_GETTER = Version_.__ID_GETTER;
        __ID_serverId = Version_.serverId.id;
        __ID_version = Version_.version.id;
    }

    static final class Factory implements CursorFactory<Version> {
        Factory() {
        }

        public Cursor<Version> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VersionCursor(tx, cursor, boxStore);
        }
    }
}

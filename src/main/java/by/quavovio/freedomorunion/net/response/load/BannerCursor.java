/*
 * Writes Banner objects into an ObjectBox store within one transaction. put fetches the four
 * string fields through Banner's getters and hands them, with the property ids from Banner_, to a
 * single native collect call. It then stores the returned id back on the entity.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class BannerCursor extends Cursor<Banner> {
    private final static Banner_.BannerIdGetter ID_GETTER = Banner_.__ID_GETTER;


    /**
     * Here serverId is a String property, typed String.class in Banner_, unlike the int serverId
     * of Achievement.
     */
    private final static int __ID_serverId = Banner_.serverId.id;
    private final static int __ID_name = Banner_.name.id;
    private final static int __ID_avatarUrl = Banner_.avatarUrl.id;
    private final static int __ID_page = Banner_.page.id;


    public BannerCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Banner_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Banner entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Banner entity) {
        String serverId = entity.getServerId();
        // Uses zero instead of the property id when the value is null, so that slot is left out of
        // the write.
        int __id1 = serverId != null ? __ID_serverId : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;
        String avatarUrl = entity.getAvatarUrl();
        int __id3 = avatarUrl != null ? __ID_avatarUrl : 0;
        String page = entity.getPage();
        int __id4 = page != null ? __ID_page : 0;

        // All four strings fit in one collect400000 call, so PUT_FLAG_FIRST and PUT_FLAG_COMPLETE
        // are combined and the entity id is passed here. An id of 0 makes the store assign a new
        // one.
        long __assignedId = collect400000(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, serverId, __id2, name, __id3, avatarUrl, __id4, page);
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Banner> {
        public Cursor<Banner> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new BannerCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}

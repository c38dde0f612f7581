/*
 * Describes the Banner entity to ObjectBox: its name, entity id 7, five properties, the id getter
 * and the cursor factory. BannerCursor takes its property ids from the constants here, and every
 * override returns one of the static fields.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Banner_ implements EntityInfo<Banner> {

    public static final String __DB_NAME = "Banner";

    /**
     * Entity id 7 in the store's model, distinct from Battle's 5 and Achievement's 6.
     */
    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = "Banner";
    public static final Class<Banner> __ENTITY_CLASS = Banner.class;
    public static final CursorFactory<Banner> __CURSOR_FACTORY = new BannerCursor.Factory();
    static final BannerIdGetter __ID_GETTER = new BannerIdGetter();
    /**
     * Must precede the Property constants, which pass __INSTANCE to their constructors, because
     * static fields initialize in textual order.
     */
    public static final Banner_ __INSTANCE = new Banner_();

    /**
     * Ordinals run from 0 to 4 and ids from 1 to 5. For example, avatarUrl has ordinal 3 and id 4,
     * so BannerCursor writes a non-null avatarUrl under id 4.
     */
    public static final Property<Banner> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<Banner> serverId = new Property<>(__INSTANCE, 1, 2, String.class, "serverId");

    public static final Property<Banner> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public static final Property<Banner> avatarUrl = new Property<>(__INSTANCE, 3, 4, String.class, "avatarUrl");

    public static final Property<Banner> page = new Property<>(__INSTANCE, 4, 5, String.class, "page");

    /**
     * Kept in ordinal order, from id to page.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Banner>[] __ALL_PROPERTIES = new Property[]{
            id,
            serverId,
            name,
            avatarUrl,
            page
    };
    public static final Property<Banner> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<Banner>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<Banner> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<Banner> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<Banner> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Banner> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads Banner's id field directly, and BannerCursor.getId goes through this getter.
     */
    static final class BannerIdGetter implements IdGetter<Banner> {
        @Override
        public long getId(Banner object) {
            return object.id;
        }
    }
}

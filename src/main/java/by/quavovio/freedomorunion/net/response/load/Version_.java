/*
 * Describes the Version entity to ObjectBox: its name, entity id 4, three columns, the id getter
 * and the cursor factory. The library reaches it through the EntityInfo methods on __INSTANCE,
 * while VersionCursor copies property ids from the static serverId and version fields.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Version_ implements EntityInfo<Version> {
    public static final String __DB_NAME = "Version";
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "Version";
    public static final Class<Version> __ENTITY_CLASS = Version.class;
    public static final CursorFactory<Version> __CURSOR_FACTORY = new VersionCursor.Factory();
    static final VersionIdGetter __ID_GETTER = new VersionIdGetter();
    /**
     * Set before the static block runs, so each Property constructor receives a non-null owner.
     */
    public static final Version_ __INSTANCE = new Version_();
    public static final Property<Version> id;
    public static final Property<Version> serverId;
    public static final Property<Version> version;
    public static final Property<Version>[] __ALL_PROPERTIES;
    public static final Property<Version> __ID_PROPERTY;

    public Version_() {
    }

    public Class<Version> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return "Version";
    }

    public int getEntityId() {
        return 4;
    }

    public Property<Version>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<Version> getIdProperty() {
        return __ID_PROPERTY;
    }

    public String getDbName() {
        return "Version";
    }

    public IdGetter<Version> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<Version> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static {
        id = new Property(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        // serverId and version are boxed Long and may be null; VersionCursor.put then sends them
        // with id 0 and value 0L, leaving the column unset.
        serverId = new Property(__INSTANCE, 1, 2, Long.class, "serverId");
        version = new Property(__INSTANCE, 2, 3, Long.class, "version");
        // Ordinal order, id first; getAllProperties returns this array.
        __ALL_PROPERTIES = new Property[]{id, serverId, version};
        __ID_PROPERTY = id;
    }

    static final class VersionIdGetter implements IdGetter<Version> {
        VersionIdGetter() {
        }

        /**
         * Reads the id field that VersionCursor.put assigns after each write.
         */
        public long getId(Version object) {
            return object.id;
        }
    }
}

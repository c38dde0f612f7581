/*
 * Describes the Officer entity to ObjectBox: its entity id, its name and class, four properties
 * with their ordinals and property ids, how to read an object's id, and which factory makes its
 * cursors. OfficerCursor reads the property ids declared here when it builds its put call, so
 * changing an id here changes where put writes each value.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Officer_ implements EntityInfo<Officer> {

    public static final int __ENTITY_ID = 8;
    public static final String __DB_NAME = "Officer";
    public static final Class<Officer> __ENTITY_CLASS = by.quavovio.freedomorunion.net.response.load.Officer.class;
    public static final String __ENTITY_NAME = "Officer";
    public static final CursorFactory<Officer> __CURSOR_FACTORY = new OfficerCursor.Factory();
    static final OfficerIdGetter __ID_GETTER = new OfficerIdGetter();
    /**
     * Must stay above the Property fields because each of them passes it to its constructor.
     * Static fields initialize in text order, so moving it lower would hand them null.
     */
    public final static Officer_ __INSTANCE = new Officer_();
    /**
     * Ordinal 0 with property id 1. The true flag marks this as the id property, whose value
     * OfficerCursor passes as the key to put.
     */
    public static final Property<Officer> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<Officer> url = new Property<>(__INSTANCE, 1, 2, String.class, "url");
    public static final Property<Officer> nameRu = new Property<>(__INSTANCE, 2, 3, String.class, "nameRu");
    public static final Property<Officer> nameEn = new Property<>(__INSTANCE, 3, 4, String.class, "nameEn");
    @SuppressWarnings("unchecked")
    public static final Property<Officer>[] __ALL_PROPERTIES = new Property[]{id, url, nameRu, nameEn};
    public static final Property<Officer> __ID_PROPERTY = id;

    @Override
    public Property<Officer>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Officer> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Officer> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Officer> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Officer> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class OfficerIdGetter implements IdGetter<Officer> {
        @Override
        public long getId(Officer object) {
            return object.id;
        }
    }

}

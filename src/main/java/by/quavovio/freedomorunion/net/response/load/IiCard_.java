/*
 * Describes the IiCard entity to ObjectBox: three properties, the key accessor and the factory for
 * IiCardCursor, all static and returned by the EntityInfo methods. IiCardCursor reads the ids of
 * serverId and idOld from here when it writes.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class IiCard_ implements EntityInfo<IiCard> {

    public static final String __DB_NAME = "IiCard";

    /**
     * Entity id in the store's model; getEntityId returns the same literal, so the two must change
     * together.
     */
    public static final int __ENTITY_ID = 10;

    public static final String __ENTITY_NAME = "IiCard";

    public static final Class<IiCard> __ENTITY_CLASS = IiCard.class;

    public static final CursorFactory<IiCard> __CURSOR_FACTORY = new IiCardCursor.Factory();
    @Internal
    static final IiCardIdGetter __ID_GETTER = new IiCardIdGetter();

    /**
     * Must come before the Property fields, which pass it to their constructors, since static
     * fields initialise in source order.
     */
    public final static IiCard_ __INSTANCE = new IiCard_();

    /**
     * Ordinal 0 and property id 1, marked as the key; serverId and idOld follow with ordinals 1
     * and 2 and ids 2 and 3.
     */
    public final static Property<IiCard> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<IiCard> serverId = new Property<>(__INSTANCE, 1, 2, Integer.class, "serverId");
    public final static Property<IiCard> idOld = new Property<>(__INSTANCE, 2, 3, Integer.class, "idOld");

    /**
     * Array order matches the ordinals: id, serverId, idOld.
     */
    @SuppressWarnings("unchecked")
    public final static Property<IiCard>[] __ALL_PROPERTIES = new Property[]{
            id,
            serverId,
            idOld
    };

    public final static Property<IiCard> __ID_PROPERTY = id;

    @Override
    public Class<IiCard> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<IiCard>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IiCard> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<IiCard> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IiCard> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * The same string as __DB_NAME and __ENTITY_NAME, written out again.
     */
    @Override
    public String getDbName() {
        return "IiCard";
    }

    @Override
    public int getEntityId() {
        return 10;
    }

    @Override
    public String getEntityName() {
        return "IiCard";
    }

    @Internal
    static final class IiCardIdGetter implements IdGetter<IiCard> {
        @Override
        public long getId(IiCard object) {
            return object.id;
        }
    }
}

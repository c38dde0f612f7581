/*
 * Describes the Battle entity to ObjectBox: database name, entity id 5, the id and url properties,
 * the id getter and the cursor factory. BattleCursor reads the url property id from here, and the
 * overrides only return these constants.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Battle_ implements EntityInfo<Battle> {

    public static final String __DB_NAME = "Battle";

    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "Battle";
    public static final Class<Battle> __ENTITY_CLASS = Battle.class;
    public static final CursorFactory<Battle> __CURSOR_FACTORY = new BattleCursor.Factory();
    static final BattleIdGetter __ID_GETTER = new BattleIdGetter();
    /**
     * Placed ahead of the Property constants, which pass it to their constructors, because static
     * fields initialize in textual order.
     */
    public static final Battle_ __INSTANCE = new Battle_();

    /**
     * The true flag marks the id property, with ordinal 0 and property id 1.
     */
    public static final Property<Battle> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 and property id 2, which is the id BattleCursor uses for the url slot.
     */
    public static final Property<Battle> url = new Property<>(__INSTANCE, 1, 2, String.class, "url");

    @SuppressWarnings("unchecked")
    public static final Property<Battle>[] __ALL_PROPERTIES = new Property[]{
            id,
            url
    };
    public static final Property<Battle> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<Battle>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<Battle> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<Battle> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<Battle> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Battle> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns Battle's id field. BattleCursor.getId delegates here, and put overwrites that field
     * with the stored id.
     */
    static final class BattleIdGetter implements IdGetter<Battle> {
        @Override
        public long getId(Battle object) {
            return object.id;
        }
    }
}

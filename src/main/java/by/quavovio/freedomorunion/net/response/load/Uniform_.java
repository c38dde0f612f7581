/*
 * Describes the Uniform entity to ObjectBox: entity id 9, its name and class, fifteen properties
 * with their ordinals and property ids, the id getter and the cursor factory. UniformCursor caches
 * the property ids declared here and uses them to label each value it writes, so these numbers
 * decide where each field lands in a stored record.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Uniform_ implements EntityInfo<Uniform> {

    public static final int __ENTITY_ID = 9;
    public static final String __DB_NAME = "Uniform";
    public static final Class<Uniform> __ENTITY_CLASS = by.quavovio.freedomorunion.net.response.load.Uniform.class;
    public static final String __ENTITY_NAME = "Uniform";
    public static final CursorFactory<Uniform> __CURSOR_FACTORY = new UniformCursor.Factory();
    static final UniformIdGetter __ID_GETTER = new UniformIdGetter();
    /**
     * Must stay above the Property fields because each of them passes it to its constructor.
     * Static fields initialize in text order, so placing it later would give them null.
     */
    public final static Uniform_ __INSTANCE = new Uniform_();
    /**
     * Ordinal 0 with property id 1, flagged true as the id property. Each later property with
     * ordinal n has id n plus 1; for example, serverId has ordinal 1 and id 2.
     */
    public static final Property<Uniform> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * serverId comes right after id here, although Uniform declares it near the end of its fields.
     * Ordinals follow the order of these declarations, not the order of the fields in Uniform.
     */
    public static final Property<Uniform> serverId = new Property<>(__INSTANCE, 1, 2, Integer.class, "serverId");
    public static final Property<Uniform> image = new Property<>(__INSTANCE, 2, 3, String.class, "image");
    public static final Property<Uniform> nameEng = new Property<>(__INSTANCE, 3, 4, String.class, "nameEng");
    public static final Property<Uniform> nameRus = new Property<>(__INSTANCE, 4, 5, String.class, "nameRus");
    public static final Property<Uniform> type = new Property<>(__INSTANCE, 5, 6, Integer.class, "type");
    public static final Property<Uniform> zavod = new Property<>(__INSTANCE, 6, 7, Integer.class, "zavod");
    public static final Property<Uniform> units = new Property<>(__INSTANCE, 7, 8, Integer.class, "units");
    public static final Property<Uniform> money = new Property<>(__INSTANCE, 8, 9, Integer.class, "money");
    public static final Property<Uniform> tower = new Property<>(__INSTANCE, 9, 10, Integer.class, "tower");
    public static final Property<Uniform> row = new Property<>(__INSTANCE, 10, 11, Integer.class, "row");
    public static final Property<Uniform> rowEnemy = new Property<>(__INSTANCE, 11, 12, Integer.class, "rowEnemy");
    public static final Property<Uniform> cost = new Property<>(__INSTANCE, 12, 13, Integer.class, "cost");
    public static final Property<Uniform> fractionId = new Property<>(__INSTANCE, 13, 14, Integer.class, "fractionId");
    public static final Property<Uniform> fraction = new Property<>(__INSTANCE, 14, 15, Integer.class, "fraction");
    @SuppressWarnings("unchecked")
    public static final Property<Uniform>[] __ALL_PROPERTIES = new Property[]{id, serverId, image, nameEng, nameRus, type, zavod, units, money, tower, row, rowEnemy, cost, fractionId, fraction};
    public static final Property<Uniform> __ID_PROPERTY = id;

    @Override
    public Property<Uniform>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Uniform> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Uniform> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Uniform> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Uniform> getEntityClass() {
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

    /**
     * Reads the id field directly, so it returns 0 for a new object whose id was never set.
     */
    static final class UniformIdGetter implements IdGetter<Uniform> {
        @Override
        public long getId(Uniform object) {
            return object.id;
        }
    }

}

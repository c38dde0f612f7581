/*
 * Describes the Achievement entity to ObjectBox: database name, entity id, one Property per stored
 * field, the id getter and the cursor factory. AchievementCursor reads its property ids from here.
 * The overrides below only return the static constants, so the store looks everything up through
 * __INSTANCE.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Achievement_ implements EntityInfo<Achievement> {

    public static final String __DB_NAME = "Achievement";

    /**
     * Entity id within the store's model. Each entity here has its own: Battle uses 5 and Banner
     * uses 7.
     */
    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "Achievement";
    public static final Class<Achievement> __ENTITY_CLASS = Achievement.class;
    public static final CursorFactory<Achievement> __CURSOR_FACTORY = new AchievementCursor.Factory();
    static final AchievementIdGetter __ID_GETTER = new AchievementIdGetter();
    /**
     * Declared before the Property constants because each of them passes __INSTANCE to its
     * constructor, and static fields initialize in textual order.
     */
    public static final Achievement_ __INSTANCE = new Achievement_();

    /**
     * The arguments are the entity, the ordinal, the property id, the Java type and the name. The
     * trailing true marks this as the id property, and "id" is its database name. Down the list,
     * ordinals run from 0 to 7 and ids from 1 to 8.
     */
    public static final Property<Achievement> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<Achievement> serverId = new Property<>(__INSTANCE, 1, 2, int.class, "serverId");

    public static final Property<Achievement> image = new Property<>(__INSTANCE, 2, 3, String.class, "image");

    public static final Property<Achievement> name_eng = new Property<>(__INSTANCE, 3, 4, String.class, "name_eng");

    public static final Property<Achievement> main_eng = new Property<>(__INSTANCE, 4, 5, String.class, "main_eng");

    public static final Property<Achievement> name_rus = new Property<>(__INSTANCE, 5, 6, String.class, "name_rus");

    public static final Property<Achievement> main_rus = new Property<>(__INSTANCE, 6, 7, String.class, "main_rus");

    public static final Property<Achievement> rang = new Property<>(__INSTANCE, 7, 8, int.class, "rang");

    /**
     * Listed in ordinal order, from 0 for id through 7 for rang. count has no entry here, so it is
     * not part of the stored schema.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Achievement>[] __ALL_PROPERTIES = new Property[]{
            id,
            serverId,
            image,
            name_eng,
            main_eng,
            name_rus,
            main_rus,
            rang
    };
    public static final Property<Achievement> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<Achievement>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<Achievement> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<Achievement> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<Achievement> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Achievement> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the package-private id field directly, and AchievementCursor.getId delegates here.
     */
    static final class AchievementIdGetter implements IdGetter<Achievement> {
        @Override
        public long getId(Achievement object) {
            return object.id;
        }
    }
}

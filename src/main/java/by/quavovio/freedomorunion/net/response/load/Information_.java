/*
 * Describes the Information entity to the ObjectBox store: its Java class, database name, entity
 * id, the twelve stored properties and how to read an object's id. All fields are static and built
 * once when the class loads. The interface methods only hand those constants out. MyObjectBox
 * registers __INSTANCE with its store builder. The ids here match buildEntityInformation there:
 * entity id 11 and property ids 1 to 12, in the same order and with the same names.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Holds no instance state, so the single __INSTANCE can be shared by every Property and by the
 * store builder.
 */
public final class Information_ implements EntityInfo<Information> {

    public static final String __DB_NAME = "Information";

    /**
     * Kept equal to the literal returned by getEntityId and to the id passed in
     * buildEntityInformation.
     */
    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "Information";

    public static final Class<Information> __ENTITY_CLASS = Information.class;

    public static final CursorFactory<Information> __CURSOR_FACTORY = new InformationCursor.Factory();

    static final InformationIdGetter __ID_GETTER = new InformationIdGetter();

    // Declared before the properties, which reference it during static initialization
    public static final Information_ __INSTANCE = new Information_();

    /**
     * The second argument runs 0 to 11 in the same order as __ALL_PROPERTIES. The third is the
     * model property id used in buildEntityInformation, so serverId is position 1 and model id 2.
     * The trailing true and "id" mark this as the id property that __ID_PROPERTY returns.
     */
    public static final Property<Information> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<Information> serverId = new Property<>(__INSTANCE, 1, 2, Integer.class, "serverId");
    public static final Property<Information> image = new Property<>(__INSTANCE, 2, 3, String.class, "image");
    public static final Property<Information> nameEng = new Property<>(__INSTANCE, 3, 4, String.class, "nameEng");
    public static final Property<Information> nameRus = new Property<>(__INSTANCE, 4, 5, String.class, "nameRus");
    public static final Property<Information> firstRus = new Property<>(__INSTANCE, 5, 6, String.class, "firstRus");
    public static final Property<Information> firstEng = new Property<>(__INSTANCE, 6, 7, String.class, "firstEng");
    public static final Property<Information> mainEng = new Property<>(__INSTANCE, 7, 8, String.class, "mainEng");
    public static final Property<Information> mainRus = new Property<>(__INSTANCE, 8, 9, String.class, "mainRus");
    public static final Property<Information> hrefRus = new Property<>(__INSTANCE, 9, 10, String.class, "hrefRus");
    public static final Property<Information> hrefEng = new Property<>(__INSTANCE, 10, 11, String.class, "hrefEng");
    /**
     * serverId and fraction are Integer, while id is a primitive long; the model gives these types
     * codes 5 and 6.
     */
    public static final Property<Information> fraction = new Property<>(__INSTANCE, 11, 12, Integer.class, "fraction");

    @SuppressWarnings("unchecked")
    public static final Property<Information>[] __ALL_PROPERTIES = new Property[]{
            id,
            serverId,
            image,
            nameEng,
            nameRus,
            firstRus,
            firstEng,
            mainEng,
            mainRus,
            hrefRus,
            hrefEng,
            fraction
    };

    public static final Property<Information> __ID_PROPERTY = id;

    @Override
    public Class<Information> getEntityClass() {
        return Information.class;
    }

    @Override
    public String getEntityName() {
        return "Information";
    }

    @Override
    public String getDbName() {
        return "Information";
    }

    @Override
    public Property<Information>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Information> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Information> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Information> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Returns the literal 11 rather than __ENTITY_ID, so both have to be changed together.
        return 11;
    }

    static final class InformationIdGetter implements IdGetter<Information> {

        @Override
        public long getId(Information object) {
            // Reads the id field directly, which needs that field to stay visible from this
            // package.
            return object.id;
        }
    }

}

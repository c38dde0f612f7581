/*
 * Describes the Event entity to ObjectBox: its name, entity id, seven Property objects and the key
 * accessor and cursor factory. EventCursor reads the id of url, nameRu, nameEn, date, month and
 * day from here to tag the values it writes, so these numbers bind fields to stored columns.
 * Static fields initialise in source order, which is why __INSTANCE comes before the properties
 * that take it as their owner.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Event_ implements EntityInfo<Event> {

    public static final String __DB_NAME = "Event";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "Event";

    public static final Class<Event> __ENTITY_CLASS = Event.class;

    /**
     * Supplies EventCursor instances when the store opens a cursor for this entity.
     */
    public static final CursorFactory<Event> __CURSOR_FACTORY = new EventCursor.Factory();
    @Internal
    static final EventIdGetter __ID_GETTER = new EventIdGetter();

    public final static Event_ __INSTANCE = new Event_();

    /**
     * Ordinal 0 and property id 1, Java long, marked as the key by the true flag.
     */
    public final static Property<Event> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<Event> url = new Property<>(__INSTANCE, 1, 2, String.class, "url");
    public final static Property<Event> nameRu = new Property<>(__INSTANCE, 2, 3, String.class, "nameRu");
    public final static Property<Event> nameEn = new Property<>(__INSTANCE, 3, 4, String.class, "nameEn");
    /**
     * date is a long, while month and day are ints; all three are primitives, so they are never
     * null when stored.
     */
    public final static Property<Event> date = new Property<>(__INSTANCE, 4, 5, long.class, "date");
    public final static Property<Event> month = new Property<>(__INSTANCE, 5, 6, int.class, "month");
    public final static Property<Event> day = new Property<>(__INSTANCE, 6, 7, int.class, "day");

    /**
     * Each property's index here equals its ordinal, from id at 0 to day at 6.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Event>[] __ALL_PROPERTIES = new Property[]{
            id,
            url,
            nameRu,
            nameEn,
            date,
            month,
            day
    };

    public final static Property<Event> __ID_PROPERTY = id;

    @Override
    public Class<Event> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<Event>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Event> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Event> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Event> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "Event";
    }

    /**
     * Mirrors __ENTITY_ID; keep both in step.
     */
    @Override
    public int getEntityId() {
        return 3;
    }

    @Override
    public String getEntityName() {
        return "Event";
    }

    @Internal
    static final class EventIdGetter implements IdGetter<Event> {
        @Override
        public long getId(Event object) {
            return object.id;
        }
    }
}

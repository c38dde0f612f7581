/*
 * Describes the Card entity to the ObjectBox store: its name, entity id, one Property per stored
 * field, the key accessor and the cursor factory, all held in static fields and returned by the
 * EntityInfo methods. The store uses getAllProperties and getIdProperty to map Card fields to
 * stored columns, and getCursorFactory to get the cursor that writes a Card. A cursor reads each
 * property's id from here to tag the values it writes, so a given number has to stay attached to
 * the same field. Static fields initialise top to bottom, which matters for __INSTANCE and the
 * arrays below.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Card_ implements EntityInfo<Card> {

    public static final String __DB_NAME = "Card";

    /**
     * Entity id in the store's model; getEntityId returns the same literal rather than this
     * constant, so both must change together.
     */
    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "Card";

    public static final Class<Card> __ENTITY_CLASS = Card.class;

    /**
     * Factory the store calls to build the cursor that reads and writes Card rows.
     */
    public static final CursorFactory<Card> __CURSOR_FACTORY = new CardCursor.Factory();
    @Internal
    static final CardIdGetter __ID_GETTER = new CardIdGetter();

    /**
     * Must be declared before the Property fields, since each passes __INSTANCE to its constructor
     * and static initialisers run in source order; moved below them, they would receive null.
     */
    public final static Card_ __INSTANCE = new Card_();

    /**
     * Arguments are the owning entity, the ordinal (position in __ALL_PROPERTIES), the property
     * id, the Java type and the field name, then, for id only, the flag that marks it as the key
     * and its stored name. For example, serverId below has ordinal 1 and id 2.
     */
    public final static Property<Card> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Every property from here on is a boxed Integer or a String, so each may hold null.
     */
    public final static Property<Card> serverId = new Property<>(__INSTANCE, 1, 2, Integer.class, "serverId");
    public final static Property<Card> idOld = new Property<>(__INSTANCE, 2, 3, Integer.class, "idOld");
    public final static Property<Card> image = new Property<>(__INSTANCE, 3, 4, String.class, "image");
    public final static Property<Card> backImage = new Property<>(__INSTANCE, 4, 5, Integer.class, "backImage");
    public final static Property<Card> nameEng = new Property<>(__INSTANCE, 5, 6, String.class, "nameEng");
    public final static Property<Card> nameRus = new Property<>(__INSTANCE, 6, 7, String.class, "nameRus");
    public final static Property<Card> mainEng = new Property<>(__INSTANCE, 7, 8, String.class, "mainEng");
    public final static Property<Card> mainRus = new Property<>(__INSTANCE, 8, 9, String.class, "mainRus");
    public final static Property<Card> atack = new Property<>(__INSTANCE, 9, 10, Integer.class, "atack");
    public final static Property<Card> again = new Property<>(__INSTANCE, 10, 11, Integer.class, "again");
    public final static Property<Card> esc = new Property<>(__INSTANCE, 11, 12, Integer.class, "esc");
    public final static Property<Card> rowTow = new Property<>(__INSTANCE, 12, 13, Integer.class, "rowTow");
    public final static Property<Card> costUnits = new Property<>(__INSTANCE, 13, 14, Integer.class, "costUnits");
    public final static Property<Card> costZavod = new Property<>(__INSTANCE, 14, 15, Integer.class, "costZavod");
    public final static Property<Card> costMoney = new Property<>(__INSTANCE, 15, 16, Integer.class, "costMoney");
    public final static Property<Card> type = new Property<>(__INSTANCE, 16, 17, Integer.class, "type");
    public final static Property<Card> zavod = new Property<>(__INSTANCE, 17, 18, Integer.class, "zavod");
    public final static Property<Card> units = new Property<>(__INSTANCE, 18, 19, Integer.class, "units");
    public final static Property<Card> money = new Property<>(__INSTANCE, 19, 20, Integer.class, "money");
    public final static Property<Card> zavodIn = new Property<>(__INSTANCE, 20, 21, Integer.class, "zavodIn");
    public final static Property<Card> unitsIn = new Property<>(__INSTANCE, 21, 22, Integer.class, "unitsIn");
    public final static Property<Card> moneyIn = new Property<>(__INSTANCE, 22, 23, Integer.class, "moneyIn");
    public final static Property<Card> zavodEn = new Property<>(__INSTANCE, 23, 24, Integer.class, "zavodEn");
    public final static Property<Card> unitsEn = new Property<>(__INSTANCE, 24, 25, Integer.class, "unitsEn");
    public final static Property<Card> moeyEn = new Property<>(__INSTANCE, 25, 26, Integer.class, "moeyEn");
    public final static Property<Card> zavodEnIn = new Property<>(__INSTANCE, 26, 27, Integer.class, "zavodEnIn");
    public final static Property<Card> unitsEnIn = new Property<>(__INSTANCE, 27, 28, Integer.class, "unitsEnIn");
    public final static Property<Card> moneyEnIn = new Property<>(__INSTANCE, 28, 29, Integer.class, "moneyEnIn");
    public final static Property<Card> atDefPlTow = new Property<>(__INSTANCE, 29, 30, Integer.class, "atDefPlTow");
    public final static Property<Card> atDefPlRov = new Property<>(__INSTANCE, 30, 31, Integer.class, "atDefPlRov");
    public final static Property<Card> atDefEnTow = new Property<>(__INSTANCE, 31, 32, Integer.class, "atDefEnTow");
    public final static Property<Card> atDefEnRov = new Property<>(__INSTANCE, 32, 33, Integer.class, "atDefEnRov");

    /**
     * Array order must match each property's ordinal, e.g. atDefEnRov at index 32 has ordinal 32;
     * the unchecked warning comes from creating a generic array.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Card>[] __ALL_PROPERTIES = new Property[]{
            id,
            serverId,
            idOld,
            image,
            backImage,
            nameEng,
            nameRus,
            mainEng,
            mainRus,
            atack,
            again,
            esc,
            rowTow,
            costUnits,
            costZavod,
            costMoney,
            type,
            zavod,
            units,
            money,
            zavodIn,
            unitsIn,
            moneyIn,
            zavodEn,
            unitsEn,
            moeyEn,
            zavodEnIn,
            unitsEnIn,
            moneyEnIn,
            atDefPlTow,
            atDefPlRov,
            atDefEnTow,
            atDefEnRov
    };

    /**
     * The same object as id, kept under this name for getIdProperty.
     */
    public final static Property<Card> __ID_PROPERTY = id;

    @Override
    public Class<Card> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<Card>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Card> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Card> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Card> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns a literal equal to __DB_NAME rather than the constant, so a rename needs both
     * edited.
     */
    @Override
    public String getDbName() {
        return "Card";
    }

    @Override
    public int getEntityId() {
        return 2;
    }

    @Override
    public String getEntityName() {
        return "Card";
    }

    @Internal
    static final class CardIdGetter implements IdGetter<Card> {
        @Override
        public long getId(Card object) {
            return object.id;
        }
    }
}

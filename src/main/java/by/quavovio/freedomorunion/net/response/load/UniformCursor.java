/*
 * Writes Uniform entities into ObjectBox. put reads each value through its getter and pairs it
 * with a property id cached from Uniform_. It needs two native collect calls, because one call has
 * room for only three strings and six numbers, while Uniform has three strings and eleven
 * Integers. The second call returns the id the store used, and put writes that id back into the
 * entity.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class UniformCursor extends Cursor<Uniform> {
    private final static Uniform_.UniformIdGetter ID_GETTER = Uniform_.__ID_GETTER;
    /**
     * Each property id is read once from Uniform_ when the class loads. For example, image
     * resolves to 3 and fraction to 15.
     */
    private final static int __ID_serverId = Uniform_.serverId.id;
    private final static int __ID_image = Uniform_.image.id;
    private final static int __ID_nameEng = Uniform_.nameEng.id;
    private final static int __ID_nameRus = Uniform_.nameRus.id;
    private final static int __ID_type = Uniform_.type.id;
    private final static int __ID_zavod = Uniform_.zavod.id;
    private final static int __ID_units = Uniform_.units.id;
    private final static int __ID_money = Uniform_.money.id;
    private final static int __ID_tower = Uniform_.tower.id;
    private final static int __ID_row = Uniform_.row.id;
    private final static int __ID_rowEnemy = Uniform_.rowEnemy.id;
    private final static int __ID_cost = Uniform_.cost.id;
    private final static int __ID_fractionId = Uniform_.fractionId.id;
    private final static int __ID_fraction = Uniform_.fraction.id;

    public UniformCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Uniform_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Uniform entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Uniform entity) {
        String image = entity.getImage();
        // A property id of 0 marks the slot as unused, so a null value is left out of the record
        // rather than written.
        int __id = image != null ? __ID_image : 0;
        String nameEng = entity.getNameEng();
        int __id2 = nameEng != null ? __ID_nameEng : 0;
        String nameRus = entity.getNameRus();
        int __id3 = nameRus != null ? __ID_nameRus : 0;
        Integer serverId = entity.getServerId();
        int __id4 = serverId != null ? __ID_serverId : 0;
        Integer type = entity.getType();
        int __id5 = type != null ? __ID_type : 0;
        Integer zavod = entity.getZavod();
        int __id6 = zavod != null ? __ID_zavod : 0;
        Integer units = entity.getUnits();
        int __id7 = units != null ? __ID_units : 0;
        Integer money = entity.getMoney();
        int __id8 = money != null ? __ID_money : 0;
        Integer tower = entity.getTower();
        int __id9 = tower != null ? __ID_tower : 0;

        // The first call uses flags 1 and carries the three strings plus serverId, type, zavod,
        // units, money and tower. Each Integer is unboxed only when its id is non-zero, which
        // avoids a NullPointerException on a null value. The key 0L and this call's return value
        // are not used.
        collect313311(cursor, 0L, 1, __id, image, __id2, nameEng, __id3, nameRus, 0, null, __id4, __id4 != 0 ? serverId : 0, __id5, __id5 != 0 ? type : 0, __id6, __id6 != 0 ? zavod : 0, __id7, __id7 != 0 ? units : 0, __id8, __id8 != 0 ? money : 0, __id9, __id9 != 0 ? tower : 0, 0, 0, 0, 0);
        Integer row = entity.getRow();
        int __id10 = row != null ? __ID_row : 0;
        Integer rowEnemy = entity.getRowEnemy();
        int __id11 = rowEnemy != null ? __ID_rowEnemy : 0;
        Integer cost = entity.getCost();
        int __id12 = cost != null ? __ID_cost : 0;
        Integer fractionId = entity.getFractionId();
        int __id13 = fractionId != null ? __ID_fractionId : 0;
        Integer fraction = entity.getFraction();
        int __id14 = fraction != null ? __ID_fraction : 0;

        // The second call uses flags 2 and carries the remaining five Integers together with
        // entity.id, which completes the record. An entity.id of 0 gets a newly assigned id, and
        // that id is returned.
        long __assignedId = collect313311(cursor, entity.id, 2, 0, null, 0, null, 0, null, 0, null, __id10, __id10 != 0 ? row : 0, __id11, __id11 != 0 ? rowEnemy : 0, __id12, __id12 != 0 ? cost : 0, __id13, __id13 != 0 ? fractionId : 0, __id14, __id14 != 0 ? fraction : 0, 0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Uniform> {
        @Override
        public Cursor<Uniform> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UniformCursor(tx, cursor, boxStore);
        }
    }
}

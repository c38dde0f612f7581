/*
 * Writes Information entities into ObjectBox. The nine string properties do not fit in one native
 * call, because collect400000 takes four strings and collect313311 takes three. put therefore
 * spreads them over three calls on the same cursor: an opening call, a middle call, and a closing
 * call that also carries the two integers and the key. Property ids are copied once from
 * Information_ into static ints and sent beside each value.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class InformationCursor extends Cursor<Information> {

    private final static Information_.InformationIdGetter ID_GETTER = Information_.__ID_GETTER;
    private final static int __ID_serverId = Information_.serverId.id;
    private final static int __ID_image = Information_.image.id;
    private final static int __ID_nameEng = Information_.nameEng.id;
    private final static int __ID_nameRus = Information_.nameRus.id;
    private final static int __ID_firstRus = Information_.firstRus.id;
    private final static int __ID_firstEng = Information_.firstEng.id;
    private final static int __ID_mainEng = Information_.mainEng.id;
    private final static int __ID_mainRus = Information_.mainRus.id;
    private final static int __ID_hrefRus = Information_.hrefRus.id;
    private final static int __ID_hrefEng = Information_.hrefEng.id;
    private final static int __ID_fraction = Information_.fraction.id;

    public InformationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Information_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Information entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Information entity) {
        String image = entity.getImage();
        // Id 0 for a null value tells the store to skip the slot, leaving that property absent.
        int __id1 = image != null ? __ID_image : 0;
        String nameEng = entity.getNameEng();
        int __id2 = nameEng != null ? __ID_nameEng : 0;
        String nameRus = entity.getNameRus();
        int __id3 = nameRus != null ? __ID_nameRus : 0;
        String firstRus = entity.getFirstRus();
        int __id4 = firstRus != null ? __ID_firstRus : 0;

        // Flag 1 opens a put made of several calls; the key is 0 here because it is only sent with
        // the closing call. This call carries image, nameEng, nameRus and firstRus.
        collect400000(cursor, 0, 1, __id1, image, __id2, nameEng, __id3, nameRus, __id4, firstRus);

        String firstEng = entity.getFirstEng();
        int __id6 = firstEng != null ? __ID_firstEng : 0;
        String mainEng = entity.getMainEng();
        int __id7 = mainEng != null ? __ID_mainEng : 0;
        String mainRus = entity.getMainRus();
        int __id8 = mainRus != null ? __ID_mainRus : 0;
        String hrefRus = entity.getHrefRus();
        int __id9 = hrefRus != null ? __ID_hrefRus : 0;

        // Flag 0 marks a middle part carrying firstEng, mainEng, mainRus and hrefRus. The three
        // calls must stay in this order, since the closing flag ends the object.
        collect400000(cursor, 0, 0, __id6, firstEng, __id7, mainEng, __id8, mainRus, __id9, hrefRus);

        String hrefEng = entity.getHrefEng();
        int __id11 = hrefEng != null ? __ID_hrefEng : 0;
        Integer serverId = entity.getServerId();
        int __id12 = serverId != null ? __ID_serverId : 0;
        Integer fraction = entity.getFraction();
        int __id13 = fraction != null ? __ID_fraction : 0;

        // Flag 2 closes the put and sends entity.id. hrefEng fills the first string slot, the
        // other two string slots and the byte array stay unused, and serverId and fraction travel
        // in long slots, unboxed only when non-null. The call returns the id the store used, a new
        // one if entity.id was 0.
        long __assignedId = collect313311(cursor, entity.id, 2, __id11, hrefEng, 0, null, 0, null, 0, null, __id12, __id12 != 0 ? serverId : 0, __id13, __id13 != 0 ? fraction : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Stored back so a later put updates this row.
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<Information> {
        @Override
        public Cursor<Information> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new InformationCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}

/*
 * Writes Card objects into the ObjectBox store through the native cursor held by the base class.
 * Each property is identified by the numeric id taken from the matching Card_ property. put
 * spreads the properties over a chain of collect calls that must open with PUT_FLAG_FIRST and
 * close with PUT_FLAG_COMPLETE. Null properties are passed with id 0 so the store skips them. The
 * key returned by the last call is written back into the entity, and the nested factory builds one
 * cursor per transaction for the store.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for entities of type Card. Used internally. As an app developer you should only be interested in using {@link Card}.
 */
public final class CardCursor extends Cursor<Card> {
  /**
   * Reads the key of a given Card; getId delegates to it.
   */
  private static final Card_.CardIdGetter ID_GETTER = Card_.__ID_GETTER;


  /**
   * Each constant caches the id of one Card_ property once, at class load. The collect calls use
   * these ids to tell the native side which property a value belongs to.
   */
  private final static int __ID_serverId = Card_.serverId.id;
  private final static int __ID_idOld = Card_.idOld.id;
  private final static int __ID_image = Card_.image.id;
  private final static int __ID_backImage = Card_.backImage.id;
  private final static int __ID_nameEng = Card_.nameEng.id;
  private final static int __ID_nameRus = Card_.nameRus.id;
  private final static int __ID_mainEng = Card_.mainEng.id;
  private final static int __ID_mainRus = Card_.mainRus.id;
  private final static int __ID_atack = Card_.atack.id;
  private final static int __ID_again = Card_.again.id;
  private final static int __ID_esc = Card_.esc.id;
  private final static int __ID_rowTow = Card_.rowTow.id;
  private final static int __ID_costUnits = Card_.costUnits.id;
  private final static int __ID_costZavod = Card_.costZavod.id;
  private final static int __ID_costMoney = Card_.costMoney.id;
  private final static int __ID_type = Card_.type.id;
  private final static int __ID_zavod = Card_.zavod.id;
  private final static int __ID_units = Card_.units.id;
  private final static int __ID_money = Card_.money.id;
  private final static int __ID_zavodIn = Card_.zavodIn.id;
  private final static int __ID_unitsIn = Card_.unitsIn.id;
  private final static int __ID_moneyIn = Card_.moneyIn.id;
  private final static int __ID_zavodEn = Card_.zavodEn.id;
  private final static int __ID_unitsEn = Card_.unitsEn.id;
  private final static int __ID_moeyEn = Card_.moeyEn.id;
  private final static int __ID_zavodEnIn = Card_.zavodEnIn.id;
  private final static int __ID_unitsEnIn = Card_.unitsEnIn.id;
  private final static int __ID_moneyEnIn = Card_.moneyEnIn.id;
  private final static int __ID_atDefPlTow = Card_.atDefPlTow.id;
  private final static int __ID_atDefPlRov = Card_.atDefPlRov.id;
  private final static int __ID_atDefEnTow = Card_.atDefEnTow.id;
  private final static int __ID_atDefEnRov = Card_.atDefEnRov.id;

  public CardCursor(Transaction tx, long cursor, BoxStore boxStore) {
    // Card_.__INSTANCE supplies the entity metadata the base cursor needs for this type.
    super(tx, cursor, Card_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(Card entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Sends all properties in five calls with fixed slot counts, one string-capable call followed by
   * four others. Moving a property between calls only works if that call has a free slot of the
   * right kind.
   */
  @Override
  public long put(Card entity) {
    String image = entity.getImage();
    // Pairing the value with id 0 when it is null makes the store ignore that slot. For example, a
    // null image gives __id5 = 0, so no image is stored.
    int __id5 = image != null ? __ID_image : 0;
    String nameEng = entity.getNameEng();
    int __id7 = nameEng != null ? __ID_nameEng : 0;
    String nameRus = entity.getNameRus();
    int __id8 = nameRus != null ? __ID_nameRus : 0;
    String mainEng = entity.getMainEng();
    int __id9 = mainEng != null ? __ID_mainEng : 0;
    // Opens the put with PUT_FLAG_FIRST and a key of 0. The four string slots carry image and the
    // three name and main texts.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id5, image, __id7, nameEng, __id8, nameRus, __id9, mainEng);
    String mainRus = entity.getMainRus();
    int __id10 = mainRus != null ? __ID_mainRus : 0;
    Integer serverId = entity.getServerId();
    int __id19 = serverId != null ? __ID_serverId : 0;
    Integer idOld = entity.getIdOld();
    int __id1 = idOld != null ? __ID_idOld : 0;
    Integer backImage = entity.getBackImage();
    int __id4 = backImage != null ? __ID_backImage : 0;
    Integer atack = entity.getAtack();
    int __id11 = atack != null ? __ID_atack : 0;
    Integer again = entity.getAgain();
    int __id12 = again != null ? __ID_again : 0;
    Integer esc = entity.getEsc();
    int __id13 = esc != null ? __ID_esc : 0;
    // Flag 0 marks a middle call. Only the first string slot (mainRus) is used, followed by six
    // integer pairs. The conditional unboxes a value only when its id is nonzero. If atack is
    // null, __id11 is 0 and the literal 0 is passed instead of unboxing null. If atack is 5, the
    // pair is __ID_atack and 5.
    collect313311(cursor, 0, 0, __id10, mainRus, 0, null, 0, null, 0, null,
		__id19, __id19 != 0 ? serverId : 0, __id1, __id1 != 0 ? idOld : 0,
		__id4, __id4 != 0 ? backImage : 0, __id11, __id11 != 0 ? atack : 0, __id12, __id12 != 0 ? again : 0,
		__id13, __id13 != 0 ? esc : 0, 0, 0, 0, 0);
    Integer rowTow = entity.getRowTow();
    int __id14 = rowTow != null ? __ID_rowTow : 0;
    Integer costUnits = entity.getCostUnits();
    int __id15 = costUnits != null ? __ID_costUnits : 0;
    Integer costZavod = entity.getCostZavod();
    int __id16 = costZavod != null ? __ID_costZavod : 0;
    Integer costMoney = entity.getCostMoney();
    int __id17 = costMoney != null ? __ID_costMoney : 0;
    Integer type = entity.getType();
    int __id18 = type != null ? __ID_type : 0;
    Integer zavod = entity.getZavod();
    int __id20 = zavod != null ? __ID_zavod : 0;
    // Carries the next six integer properties. Its string slots and trailing slots are all zeros
    // and nulls.
    collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
		__id14, __id14 != 0 ? rowTow : 0, __id15, __id15 != 0 ? costUnits : 0,
		__id16, __id16 != 0 ? costZavod : 0, __id17, __id17 != 0 ? costMoney : 0, __id18, __id18 != 0 ? type : 0,
		__id20, __id20 != 0 ? zavod : 0, 0, 0, 0, 0);
    Integer units = entity.getUnits();
    int __id21 = units != null ? __ID_units : 0;
    Integer money = entity.getMoney();
    int __id22 = money != null ? __ID_money : 0;
    Integer zavodIn = entity.getZavodIn();
    int __id23 = zavodIn != null ? __ID_zavodIn : 0;
    Integer unitsIn = entity.getUnitsIn();
    int __id24 = unitsIn != null ? __ID_unitsIn : 0;
    Integer moneyIn = entity.getMoneyIn();
    int __id25 = moneyIn != null ? __ID_moneyIn : 0;
    Integer zavodEn = entity.getZavodEn();
    int __id26 = zavodEn != null ? __ID_zavodEn : 0;
    // Same layout as the previous call, for units through zavodEn.
    collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
		__id21, __id21 != 0 ? units : 0, __id22, __id22 != 0 ? money : 0,
		__id23, __id23 != 0 ? zavodIn : 0, __id24, __id24 != 0 ? unitsIn : 0, __id25, __id25 != 0 ? moneyIn : 0,
		__id26, __id26 != 0 ? zavodEn : 0, 0, 0, 0, 0);
    Integer unitsEn = entity.getUnitsEn();
    int __id27 = unitsEn != null ? __ID_unitsEn : 0;
    Integer moeyEn = entity.getMoeyEn();
    int __id28 = moeyEn != null ? __ID_moeyEn : 0;
    Integer zavodEnIn = entity.getZavodEnIn();
    int __id29 = zavodEnIn != null ? __ID_zavodEnIn : 0;
    Integer unitsEnIn = entity.getUnitsEnIn();
    int __id30 = unitsEnIn != null ? __ID_unitsEnIn : 0;
    Integer moneyEnIn = entity.getMoneyEnIn();
    int __id31 = moneyEnIn != null ? __ID_moneyEnIn : 0;
    Integer atDefPlTow = entity.getAtDefPlTow();
    int __id32 = atDefPlTow != null ? __ID_atDefPlTow : 0;
    // Same layout again, for unitsEn through atDefPlTow.
    collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
		__id27, __id27 != 0 ? unitsEn : 0, __id28, __id28 != 0 ? moeyEn : 0,
		__id29, __id29 != 0 ? zavodEnIn : 0, __id30, __id30 != 0 ? unitsEnIn : 0, __id31, __id31 != 0 ? moneyEnIn : 0,
		__id32, __id32 != 0 ? atDefPlTow : 0, 0, 0, 0, 0);
    Integer atDefPlRov = entity.getAtDefPlRov();
    int __id33 = atDefPlRov != null ? __ID_atDefPlRov : 0;
    Integer atDefEnTow = entity.getAtDefEnTow();
    int __id34 = atDefEnTow != null ? __ID_atDefEnTow : 0;
    Integer atDefEnRov = entity.getAtDefEnRov();
    int __id35 = atDefEnRov != null ? __ID_atDefEnRov : 0;
    // Closes the put with PUT_FLAG_COMPLETE and the entity's current key. In ObjectBox a key of 0
    // asks the store to assign a new one. This call carries the last three integer properties.
    long __assignedId = collect004000(cursor, entity.id, PUT_FLAG_COMPLETE,
		__id33, __id33 != 0 ? atDefPlRov : 0, __id34, __id34 != 0 ? atDefEnTow : 0,
		__id35, __id35 != 0 ? atDefEnRov : 0, 0, 0);
    // Writing the key back means a later put of the same object updates its record instead of
    // inserting another.
    entity.id = __assignedId;
    return __assignedId;
  }

  /**
   * Creates a CardCursor for a given transaction and native cursor handle, so the store can open a
   * cursor per transaction.
   */
  static final class Factory implements CursorFactory<Card> {
    @Override
    public Cursor<Card> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new CardCursor(tx, cursor, boxStore);
    }
  }
}

/*
 * Builds the ObjectBox store setup for the eleven entities of this package. builder() makes a
 * BoxStoreBuilder from the model bytes that getModel() produces, then registers each entity's
 * EntityInfo instance. getModel() first sets the global last entity, index and relation markers.
 * It then calls one helper per entity, and each helper declares the entity, its properties with
 * ids, unique ids, flags and index ids, and ends with entityDone(). The model written here and
 * EntityInfo classes such as Information_ describe the same entities, so they change together.
 */
package by.quavovio.freedomorunion.net.response.load;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * Returns a builder that the caller still finishes, for example by building the store. The
     * entities are registered in alphabetical order, not in entity-id order; this matches the
     * order of the helper calls in getModel.
     */
    public static BoxStoreBuilder builder() {
        // A fresh model byte array is built on every call to builder().
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(Achievement_.__INSTANCE);
        builder.entity(Banner_.__INSTANCE);
        builder.entity(Battle_.__INSTANCE);
        builder.entity(Card_.__INSTANCE);
        builder.entity(Event_.__INSTANCE);
        builder.entity(IiCard_.__INSTANCE);
        builder.entity(Information_.__INSTANCE);
        builder.entity(Officer_.__INSTANCE);
        builder.entity(Uniform_.__INSTANCE);
        builder.entity(UserStat_.__INSTANCE);
        builder.entity(Version_.__INSTANCE);
        return builder;
    }

    /**
     * Every helper appends its entity to the one shared ModelBuilder, so all of them run before
     * build() turns the collected schema into bytes.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity 11 is Information, the highest entity id in use, and this call reuses the unique
        // id that buildEntityInformation gives it. The ids are: UserStat 1, Card 2, Event 3,
        // Version 4, Battle 5, Achievement 6, Banner 7, Officer 8, Uniform 9, IiCard 10 and
        // Information 11.
        modelBuilder.lastEntityId(11, 7662213971452165411L);
        // Index 115 belongs to Information.fraction, the highest index id handed out. The blocks
        // run without gaps: UserStat 1–34, Card 35–66, Event 67–72, Version 73–74, Battle 75,
        // Achievement 76–82, Banner 83–86, Officer 87–89, Uniform 90–102, IiCard 103–104 and
        // Information 105–115.
        modelBuilder.lastIndexId(115, 5254250554346301580L);
        // No helper declares a relation, so the relation marker stays at zero.
        modelBuilder.lastRelationId(0, 0L);
        buildEntityAchievement(modelBuilder);
        buildEntityBanner(modelBuilder);
        buildEntityBattle(modelBuilder);
        buildEntityCard(modelBuilder);
        buildEntityEvent(modelBuilder);
        buildEntityIiCard(modelBuilder);
        buildEntityInformation(modelBuilder);
        buildEntityOfficer(modelBuilder);
        buildEntityUniform(modelBuilder);
        buildEntityUserStat(modelBuilder);
        buildEntityVersion(modelBuilder);
        return modelBuilder.build();
    }

    /**
     * Achievement is entity 6, with property ids 1 to 8 and index ids 76 to 82.
     */
    private static void buildEntityAchievement(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Achievement");
        // The lastPropertyId pair equals the id and unique id of rang, the last property below.
        // Each helper follows this pattern: its marker repeats the highest property it declares.
        entityBuilder.id(6, 4097111091329593798L).lastPropertyId(8, 9108966611064701637L);
        // Every helper sets the same entity flag value, 1.
        entityBuilder.flags(1);
        // In all eleven entities the id property comes first, with id 1, type code 6, flag value 1
        // and no index id.
        entityBuilder.property("id", 6).id(1, 7519958145797287274L).flags(1);
        // Type-5 properties here carry flag value 8, while the string-coded ones carry 2048. Card,
        // IiCard, Information and Uniform use 10 for their type-5 properties instead.
        entityBuilder.property("serverId", 5).id(2, 1853484250623683626L).flags(8).indexId(76, 328887803057741825L);
        entityBuilder.property("image", 9).id(3, 5488818925744381664L).flags(2048).indexId(77, 6591214190305073466L);
        entityBuilder.property("name_eng", 9).id(4, 3603617085827114608L).flags(2048).indexId(78, 4278002584759026783L);
        entityBuilder.property("main_eng", 9).id(5, 6113372937486079289L).flags(2048).indexId(79, 7074013092898887172L);
        entityBuilder.property("name_rus", 9).id(6, 1695389694306195588L).flags(2048).indexId(80, 3306772115082099118L);
        entityBuilder.property("main_rus", 9).id(7, 4062910642697779787L).flags(2048).indexId(81, 358560991506350499L);
        entityBuilder.property("rang", 5).id(8, 9108966611064701637L).flags(8).indexId(82, 8118883890988572533L);
        // Closes this entity before control returns to getModel and the next helper opens its own
        // entity on the same ModelBuilder.
        entityBuilder.entityDone();
    }

    /**
     * Banner is entity 7, with four indexed properties after id and index ids 83 to 86.
     */
    private static void buildEntityBanner(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Banner");
        entityBuilder.id(7, 4335575493714013113L).lastPropertyId(5, 3339753906031175672L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3906411325320779436L).flags(1);
        // serverId here has type code 9, like name and page. Information, by contrast, gives code
        // 9 only to its String properties and code 5 to its Integer serverId.
        entityBuilder.property("serverId", 9).id(2, 4452409677641196132L).flags(2048).indexId(83, 6012412137487078726L);
        entityBuilder.property("name", 9).id(3, 6904043213861329007L).flags(2048).indexId(84, 6466323385204026225L);
        entityBuilder.property("avatarUrl", 9).id(4, 3715358318857506609L).flags(2048).indexId(85, 5174850553806041012L);
        entityBuilder.property("page", 9).id(5, 3339753906031175672L).flags(2048).indexId(86, 7179092674995650418L);
        entityBuilder.entityDone();
    }

    /**
     * Battle is the smallest entity: id plus one url property. Its lastPropertyId is therefore 2,
     * and it owns the single index id 75.
     */
    private static void buildEntityBattle(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Battle");
        entityBuilder.id(5, 5245129446821278952L).lastPropertyId(2, 3733279112354990047L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3453519887233155790L).flags(1);
        entityBuilder.property("url", 9).id(2, 3733279112354990047L).flags(2048).indexId(75, 6732085679969954881L);
        entityBuilder.entityDone();
    }

    /**
     * Card is entity 2, with 33 properties: ids 1 to 33 and index ids 35 to 66, one per non-id
     * property. The last one, atDefEnRov, supplies the lastPropertyId pair.
     */
    private static void buildEntityCard(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Card");
        entityBuilder.id(2, 8642404126363113790L).lastPropertyId(33, 5754258200310841558L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5447529555693606824L).flags(1);
        // Every type-5 property of Card uses flag value 10. Information_ shows the same pairing
        // for its Integer fields serverId and fraction.
        entityBuilder.property("serverId", 5).id(2, 2129561052223404073L).flags(10).indexId(35, 194998895972835563L);
        entityBuilder.property("idOld", 5).id(3, 8112910737845304214L).flags(10).indexId(36, 1002119084170974179L);
        // image is type 9 with flags 2048, while backImage just below is type 5 with flags 10.
        entityBuilder.property("image", 9).id(4, 2103923942364580466L).flags(2048).indexId(37, 307038456812470285L);
        entityBuilder.property("backImage", 5).id(5, 1623988396497401601L).flags(10).indexId(38, 7878787919764388101L);
        entityBuilder.property("nameEng", 9).id(6, 3051025054193042755L).flags(2048).indexId(39, 6913295964971265839L);
        entityBuilder.property("nameRus", 9).id(7, 1028498261501066746L).flags(2048).indexId(40, 5502580877706362764L);
        entityBuilder.property("mainEng", 9).id(8, 3472717554706544933L).flags(2048).indexId(41, 155110370657594281L);
        entityBuilder.property("mainRus", 9).id(9, 927218443872917339L).flags(2048).indexId(42, 892077420299881501L);
        entityBuilder.property("atack", 5).id(10, 7582998797207505684L).flags(10).indexId(43, 1179877033760421096L);
        entityBuilder.property("again", 5).id(11, 2644043532205876168L).flags(10).indexId(44, 3588608254575888430L);
        entityBuilder.property("esc", 5).id(12, 1240929613540878170L).flags(10).indexId(45, 1801618398820628349L);
        entityBuilder.property("rowTow", 5).id(13, 8603897004951528305L).flags(10).indexId(46, 5259907770074810423L);
        entityBuilder.property("costUnits", 5).id(14, 2866745288885635118L).flags(10).indexId(47, 3355217252771791986L);
        entityBuilder.property("costZavod", 5).id(15, 7623121537250742220L).flags(10).indexId(48, 1041789849936704036L);
        entityBuilder.property("costMoney", 5).id(16, 6015127550751373117L).flags(10).indexId(49, 3298960815391371760L);
        entityBuilder.property("type", 5).id(17, 2454073666066295115L).flags(10).indexId(50, 8736388685491989000L);
        entityBuilder.property("zavod", 5).id(18, 6996978747621506257L).flags(10).indexId(51, 4465727884791689018L);
        entityBuilder.property("units", 5).id(19, 7488861434146625633L).flags(10).indexId(52, 812559327184255861L);
        entityBuilder.property("money", 5).id(20, 1931418286203696524L).flags(10).indexId(53, 4193460759685044969L);
        entityBuilder.property("zavodIn", 5).id(21, 863284323554360657L).flags(10).indexId(54, 8804352815725868486L);
        entityBuilder.property("unitsIn", 5).id(22, 1352910347606384200L).flags(10).indexId(55, 6556724962625706436L);
        entityBuilder.property("moneyIn", 5).id(23, 242040858422610213L).flags(10).indexId(56, 6335252568089830849L);
        entityBuilder.property("zavodEn", 5).id(24, 377395670177811749L).flags(10).indexId(57, 6942727110069330233L);
        entityBuilder.property("unitsEn", 5).id(25, 1075802547382786968L).flags(10).indexId(58, 7619404817428202401L);
        entityBuilder.property("moeyEn", 5).id(26, 7377425119723919858L).flags(10).indexId(59, 335840887365617882L);
        entityBuilder.property("zavodEnIn", 5).id(27, 3240612051420987708L).flags(10).indexId(60, 2740053419555983038L);
        entityBuilder.property("unitsEnIn", 5).id(28, 3841601019844848347L).flags(10).indexId(61, 5647347154058593458L);
        entityBuilder.property("moneyEnIn", 5).id(29, 3750959032240451914L).flags(10).indexId(62, 3018812224338538793L);
        entityBuilder.property("atDefPlTow", 5).id(30, 7364438667684879206L).flags(10).indexId(63, 2830641248874506750L);
        entityBuilder.property("atDefPlRov", 5).id(31, 2206137485701091253L).flags(10).indexId(64, 5218061778930882665L);
        entityBuilder.property("atDefEnTow", 5).id(32, 4461414449615504817L).flags(10).indexId(65, 3677730063120148927L);
        entityBuilder.property("atDefEnRov", 5).id(33, 5754258200310841558L).flags(10).indexId(66, 993295250683727741L);
        entityBuilder.entityDone();
    }

    /**
     * Event is entity 3, with index ids 67 to 72. Its first four properties have the same names,
     * types and flags as Officer's.
     */
    private static void buildEntityEvent(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Event");
        entityBuilder.id(3, 2891214165244035908L).lastPropertyId(7, 2860559014019254939L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2430788757295979965L).flags(1);
        entityBuilder.property("url", 9).id(2, 1836772921363075389L).flags(2048).indexId(67, 3875735180384574742L);
        entityBuilder.property("nameRu", 9).id(3, 8298836461262853381L).flags(2048).indexId(68, 2440364204301663989L);
        entityBuilder.property("nameEn", 9).id(4, 3577280508108895805L).flags(2048).indexId(69, 1305274354904852661L);
        // date takes type code 6, the code the long id properties use, while month and day take 5.
        // All three carry flag value 8.
        entityBuilder.property("date", 6).id(5, 3925288601354109952L).flags(8).indexId(70, 4355560044583066404L);
        entityBuilder.property("month", 5).id(6, 5472476679645468325L).flags(8).indexId(71, 8350106771321502940L);
        entityBuilder.property("day", 5).id(7, 2860559014019254939L).flags(8).indexId(72, 6545356770110669438L);
        entityBuilder.entityDone();
    }

    /**
     * IiCard is entity 10. It repeats Card's second and third properties, serverId and idOld, with
     * the same ids 2 and 3, type 5 and flags 10, but its own index ids 103 and 104.
     */
    private static void buildEntityIiCard(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IiCard");
        entityBuilder.id(10, 5643912319660545156L).lastPropertyId(3, 684772616133561657L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2287796587659939423L).flags(1);
        entityBuilder.property("serverId", 5).id(2, 4558260022707903435L).flags(10).indexId(103, 5164182431177809556L);
        entityBuilder.property("idOld", 5).id(3, 684772616133561657L).flags(10).indexId(104, 8539616132681929339L);
        entityBuilder.entityDone();
    }

    /**
     * Information is entity 11, the highest, as given to lastEntityId in getModel. Its property
     * names and ids 1 to 12 follow the order of the Property constants in Information_.
     */
    private static void buildEntityInformation(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Information");
        // The lastPropertyId pair repeats fraction's id 12 and unique id.
        entityBuilder.id(11, 7662213971452165411L).lastPropertyId(12, 3228540499305863258L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 582245554199201636L).flags(1);
        // serverId and the last property, fraction, match the Integer constants of Information_.
        // Both use type 5 with flags 10. The nine String constants between them use type 9 with
        // flags 2048.
        entityBuilder.property("serverId", 5).id(2, 6045638775342198956L).flags(10).indexId(105, 1057319798173857533L);
        entityBuilder.property("image", 9).id(3, 1772381706118745032L).flags(2048).indexId(106, 3226558694353007128L);
        entityBuilder.property("nameEng", 9).id(4, 5086393442379977530L).flags(2048).indexId(107, 2712103131282537545L);
        entityBuilder.property("nameRus", 9).id(5, 4354654948338765822L).flags(2048).indexId(108, 2797601448942148800L);
        entityBuilder.property("firstRus", 9).id(6, 5443015324486997382L).flags(2048).indexId(109, 1498983474681569493L);
        entityBuilder.property("firstEng", 9).id(7, 7223462467034553943L).flags(2048).indexId(110, 5749611142707799538L);
        entityBuilder.property("mainEng", 9).id(8, 4175088461401090439L).flags(2048).indexId(111, 6371321636262257203L);
        entityBuilder.property("mainRus", 9).id(9, 522357873363370732L).flags(2048).indexId(112, 5842339851610858876L);
        entityBuilder.property("hrefRus", 9).id(10, 897162411476776497L).flags(2048).indexId(113, 8174970516881638037L);
        entityBuilder.property("hrefEng", 9).id(11, 2745186104633137929L).flags(2048).indexId(114, 3019225044609389953L);
        // fraction's index id 115 is the same pair that getModel passes to lastIndexId, so
        // fraction closes both this entity and the global index range.
        entityBuilder.property("fraction", 5).id(12, 3228540499305863258L).flags(10).indexId(115, 5254250554346301580L);
        entityBuilder.entityDone();
    }

    /**
     * Officer is entity 8, with url, nameRu and nameEn as type 9 with flags 2048 and index ids 87
     * to 89.
     */
    private static void buildEntityOfficer(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Officer");
        entityBuilder.id(8, 5657050959642399186L).lastPropertyId(4, 9171124133621139699L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7976052241361865132L).flags(1);
        entityBuilder.property("url", 9).id(2, 8707082128977326661L).flags(2048).indexId(87, 4598207876099322329L);
        entityBuilder.property("nameRu", 9).id(3, 5486695947341686502L).flags(2048).indexId(88, 5202426003416370193L);
        entityBuilder.property("nameEn", 9).id(4, 9171124133621139699L).flags(2048).indexId(89, 5679408251796678882L);
        entityBuilder.entityDone();
    }

    /**
     * Uniform is entity 9, with 15 properties but only 13 index ids, 90 to 102, because cost has
     * none.
     */
    private static void buildEntityUniform(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Uniform");
        entityBuilder.id(9, 5324783568614996880L).lastPropertyId(15, 6817875953877172221L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 114839390342455940L).flags(1);
        entityBuilder.property("serverId", 5).id(2, 378885766553501913L).flags(10).indexId(90, 8015895066686495478L);
        entityBuilder.property("image", 9).id(3, 3897534809575629785L).flags(2048).indexId(91, 9057891067296295737L);
        entityBuilder.property("nameEng", 9).id(4, 6780302920679144181L).flags(2048).indexId(92, 4089728143498783314L);
        entityBuilder.property("nameRus", 9).id(5, 6309743799068625103L).flags(2048).indexId(93, 5169203110329882127L);
        entityBuilder.property("type", 5).id(6, 6721279952829431327L).flags(10).indexId(94, 5139235237978918559L);
        entityBuilder.property("zavod", 5).id(7, 4192315748318857420L).flags(10).indexId(95, 7833044955571020154L);
        entityBuilder.property("units", 5).id(8, 7463015685793670160L).flags(10).indexId(96, 6176916570439267567L);
        entityBuilder.property("money", 5).id(9, 4647270130828749867L).flags(10).indexId(97, 1918016838614980290L);
        entityBuilder.property("tower", 5).id(10, 3975246146035404757L).flags(10).indexId(98, 4752330216721399816L);
        entityBuilder.property("row", 5).id(11, 923635253893005511L).flags(10).indexId(99, 5370292158854519968L);
        entityBuilder.property("rowEnemy", 5).id(12, 8896695150825238258L).flags(10).indexId(100, 6316911567827345943L);
        // cost is the only non-id property in the whole model without an index id and with flag
        // value 2. The properties after it continue with index 101.
        entityBuilder.property("cost", 5).id(13, 5180177640877406587L).flags(2);
        entityBuilder.property("fractionId", 5).id(14, 6328703698173581428L).flags(10).indexId(101, 947776646166019468L);
        entityBuilder.property("fraction", 5).id(15, 6817875953877172221L).flags(10).indexId(102, 5653480892293006111L);
        entityBuilder.entityDone();
    }

    /**
     * UserStat is entity 1, the lowest entity id, and owns index ids 1 to 34.
     */
    private static void buildEntityUserStat(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserStat");
        // Its 35 properties are id, the type-9 properties name and serverId, and 32 type-5
        // properties. All 34 non-id properties are indexed.
        entityBuilder.id(1, 7751682103226379770L).lastPropertyId(35, 6192228770423927348L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5504946336343340016L).flags(1);
        // Like Banner, UserStat gives serverId type code 9, here with flags 2048 and index 2.
        entityBuilder.property("name", 9).id(2, 846384065403157635L).flags(2048).indexId(1, 6440198999231173398L);
        entityBuilder.property("serverId", 9).id(3, 1550645590537524321L).flags(2048).indexId(2, 769387537065322676L);
        // All 32 type-5 properties of UserStat carry flag value 8, not 10. Their index ids rise by
        // one with each property id, from 3 to 34.
        entityBuilder.property("gameOnly", 5).id(4, 3534970806116710995L).flags(8).indexId(3, 4775183471210571126L);
        entityBuilder.property("gameWin", 5).id(5, 946023257821027293L).flags(8).indexId(4, 5255848373408824287L);
        entityBuilder.property("gameLose", 5).id(6, 4388063036718344801L).flags(8).indexId(5, 7329423761807809148L);
        entityBuilder.property("gameWinLose", 5).id(7, 7527941556801073738L).flags(8).indexId(6, 2156042231577410202L);
        entityBuilder.property("gameOnlyNet", 5).id(8, 2661913714436435727L).flags(8).indexId(7, 7024358001472991919L);
        entityBuilder.property("gameWinNet", 5).id(9, 2536684146644451757L).flags(8).indexId(8, 6077270819652897130L);
        entityBuilder.property("gameLoseNet", 5).id(10, 677790864956923726L).flags(8).indexId(9, 8717999184431784720L);
        entityBuilder.property("gameWinLoseNet", 5).id(11, 5655893994055147195L).flags(8).indexId(10, 486896108710599800L);
        entityBuilder.property("isStoneWall", 5).id(12, 1441228069292322533L).flags(8).indexId(11, 1044041986196229353L);
        entityBuilder.property("isAppomattox", 5).id(13, 6575923488124492606L).flags(8).indexId(12, 2577505140748467214L);
        entityBuilder.property("isTurtle", 5).id(14, 5626150590732536130L).flags(8).indexId(13, 8501213002400640400L);
        entityBuilder.property("isMenacingLook", 5).id(15, 3434105793123062287L).flags(8).indexId(14, 723322060734311298L);
        entityBuilder.property("isPatient", 5).id(16, 7318147943966681655L).flags(8).indexId(15, 6199905705718731727L);
        entityBuilder.property("isMedusa", 5).id(17, 339445864791015241L).flags(8).indexId(16, 6929192837132761615L);
        entityBuilder.property("isDavid", 5).id(18, 3998434834739318252L).flags(8).indexId(17, 8798468012014175244L);
        entityBuilder.property("isBully", 5).id(19, 4427952156996939098L).flags(8).indexId(18, 5134827255881021818L);
        entityBuilder.property("isBuilder1", 5).id(20, 7210338584238379226L).flags(8).indexId(19, 4229473664709122555L);
        entityBuilder.property("isBuilder2", 5).id(21, 5180702074127196991L).flags(8).indexId(20, 6729724080347855328L);
        entityBuilder.property("isBuilder3", 5).id(22, 9002606156722216171L).flags(8).indexId(21, 481178206971396914L);
        entityBuilder.property("isBuilder4", 5).id(23, 2730220196382966610L).flags(8).indexId(22, 2619572850254750765L);
        entityBuilder.property("isCollector1", 5).id(24, 2555258188948591430L).flags(8).indexId(23, 7352931206376041326L);
        entityBuilder.property("isCollector2", 5).id(25, 1151670154138890982L).flags(8).indexId(24, 119800208343409348L);
        entityBuilder.property("isCollector3", 5).id(26, 3490979589237207482L).flags(8).indexId(25, 7248171203949002994L);
        entityBuilder.property("isCollector4", 5).id(27, 2907478981809370597L).flags(8).indexId(26, 519185137876300933L);
        entityBuilder.property("isMcClellan1", 5).id(28, 1225582207863611783L).flags(8).indexId(27, 6687010773072658791L);
        entityBuilder.property("isMcClellan2", 5).id(29, 4798213515016616347L).flags(8).indexId(28, 6818590358266542344L);
        entityBuilder.property("isMcClellan3", 5).id(30, 6163925637780682153L).flags(8).indexId(29, 8647826444406908148L);
        entityBuilder.property("isMcClellan4", 5).id(31, 8532712227958470945L).flags(8).indexId(30, 6326846099029627310L);
        entityBuilder.property("isGrant1", 5).id(32, 1825233658960977073L).flags(8).indexId(31, 8042691439771762332L);
        entityBuilder.property("isGrant2", 5).id(33, 1918799833776767075L).flags(8).indexId(32, 8255598711494535499L);
        entityBuilder.property("isGrant3", 5).id(34, 1038416484259350299L).flags(8).indexId(33, 104354514217754107L);
        entityBuilder.property("isGrant4", 5).id(35, 6192228770423927348L).flags(8).indexId(34, 3887898106029006612L);
        entityBuilder.entityDone();
    }

    /**
     * Version is entity 4, the only entity with no type-5 or type-9 property.
     */
    private static void buildEntityVersion(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Version");
        entityBuilder.id(4, 44898592173395117L).lastPropertyId(3, 9154173254614406157L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2620899828181888487L).flags(1);
        // serverId and version both take type code 6, the same as id. Each carries flag value 10
        // with index ids 73 and 74.
        entityBuilder.property("serverId", 6).id(2, 54897835913922735L).flags(10).indexId(73, 6366309228297971212L);
        entityBuilder.property("version", 6).id(3, 9154173254614406157L).flags(10).indexId(74, 7000608500151142166L);
        // version is the last property, and its id 3 and unique id match the lastPropertyId pair
        // above.
        entityBuilder.entityDone();
    }
}

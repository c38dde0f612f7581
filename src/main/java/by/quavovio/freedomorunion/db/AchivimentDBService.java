/*
 * Stores the achievement catalogue through BaseDBService and turns it into display rows for one
 * player's results. reWrite normalises incoming catalogue entries before saving them. The two read
 * methods load the whole catalogue with readAll and merge each entry with a player's achievement
 * data, picking English or Russian texts from the Settings language flag. Entries are matched to
 * the player's fields by serverId 1 to 12, so each new achievement needs a case in both switches.
 */
package by.quavovio.freedomorunion.db;

import by.quavovio.freedomorunion.db.base.BaseDBService;
import by.quavovio.freedomorunion.model.AchDialogItem;
import by.quavovio.freedomorunion.model.AchievementItem;
import by.quavovio.freedomorunion.net.response.games.Achievements;
import by.quavovio.freedomorunion.net.response.load.Achievement;
import by.quavovio.freedomorunion.util.Settings;

import java.util.ArrayList;
import java.util.List;

public class AchivimentDBService extends BaseDBService<Achievement> {


    @Override
    protected Class getType() {
        return Achievement.class;
    }

    @Override
    protected Achievement getErrorItem() {
        return new Achievement();
    }

    @Override
    public void reWrite(List<Achievement> items, BaseDBService.DaoListener onResponse) {
        // Every entry is reset to a count of zero, and each ';' in the English and Russian
        // descriptions becomes a line break, so a stored description like 'a;b' shows as two
        // lines.
        for (Achievement ach: items) {
            ach.setCount(0);
            ach.setMain_eng(ach.getMain_eng().replace(";", "\n"));
            ach.setMain_rus(ach.getMain_rus().replace(";", "\n"));
        }
        // The caller learns only of success; the saved list passed to the listener is ignored.
        super.saveAll(items, items1 -> onResponse.onSuccess());
    }

    /**
     * The player data is fully qualified because its type shares the simple name Achievement with
     * the stored catalogue entry from the load package.
     */
    public void readItemsForDialog(by.quavovio.freedomorunion.net.response.games.Achievement ach,
            BaseDBService.DaoListListener<AchDialogItem> onListDB) {
        super.readAll(achievements -> {
            List<AchDialogItem> items = new ArrayList<>();
            final Settings settings = Settings.getInstance();
            // Only earned achievements reach the dialog list: isAdd stays false for serverIds
            // outside 1 to 12 and for any flag or level of zero or below.
            for (Achievement a : achievements) {
                AchDialogItem i = new AchDialogItem();
                i.setName(settings.isLanguage() ? a.getName_eng() : a.getName_rus());
                i.setImage(a.getImage());
                i.setCount(1);
                i.setRang("");
                boolean isAdd = false;
                switch (a.getServerId()) {
                    case 1: isAdd = ach.getIsStoneWall() > 0; break;
                    // Levelled achievements also carry the level as their rank. For example,
                    // getLevelBuilder returning 3 adds the Builder row with rank 3, while the
                    // others keep the empty rank set above.
                    case 2: isAdd = ach.getLevelBuilder() > 0; i.setRang(ach.getLevelBuilder());  break;
                    case 3: isAdd = ach.getIsAppomattox() > 0; break;
                    case 4: isAdd = ach.getIsTurtle() > 0; break;
                    case 5: isAdd = ach.getIsMenacingLook() > 0; break;
                    case 6: isAdd = ach.getIsPatient() > 0; break;
                    case 7: isAdd = ach.getIsMedusa() > 0; break;
                    case 8: isAdd = ach.getIsBully() > 0; break;
                    case 9: isAdd = ach.getIsDavid() > 0; break;
                    case 10: isAdd = ach.getLevelCollector()>  0; i.setRang(ach.getLevelCollector()); break;
                    case 11: isAdd = ach.getLevelMcClellan() > 0; i.setRang(ach.getLevelMcClellan()); break;
                    case 12: isAdd = ach.getLevelGrant() > 0; i.setRang(ach.getLevelGrant()); break;
                }
                if(isAdd) {
                    items.add(i);
                }
            }
            onListDB.onLoad(items);
        });
    }

    /**
     * Unlike the dialog list, every catalogue entry becomes a row, earned or not. The rank flag
     * marks entries whose stored rang is non-zero. Levelled entries (2, 10, 11, 12) get four
     * counts, one per tier, while the rest fill only count1.
     */
    public void readItems(Achievements ach, BaseDBService.DaoListListener<AchievementItem> onListDB) {
        super.readAll(achievements -> {
            final Settings settings = Settings.getInstance();
            List<AchievementItem> items = new ArrayList<>();
            for (Achievement a : achievements) {
                AchievementItem i = new AchievementItem();
                i.setName(settings.isLanguage() ? a.getName_eng() : a.getName_rus());
                i.setMain(settings.isLanguage() ? a.getMain_eng() : a.getMain_rus());
                i.setImage(a.getImage());
                i.setRang(a.getRang() != 0);
                switch (a.getServerId()) {
                    case 1:
                        i.setCount1(ach.getIsStoneWall());
                        break;
                    case 2:
                        i.setCount1(ach.getIsBuilder1());
                        i.setCount2(ach.getIsBuilder2());
                        i.setCount3(ach.getIsBuilder3());
                        i.setCount4(ach.getIsBuilder4());
                        break;
                    case 3:
                        i.setCount1(ach.getIsAppomattox());
                        break;
                    case 4:
                        i.setCount1(ach.getIsTurtle());
                        break;
                    case 5:
                        i.setCount1(ach.getIsMenacingLook());
                        break;
                    case 6:
                        i.setCount1(ach.getIsPatient());
                        break;
                    case 7:
                        i.setCount1(ach.getIsMedusa());
                        break;
                    case 8:
                        i.setCount1(ach.getIsBully());
                        break;
                    case 9:
                        i.setCount1(ach.getIsDavid());
                        break;
                    case 10:
                        i.setCount1(ach.getIsCollector1());
                        i.setCount2(ach.getIsCollector2());
                        i.setCount3(ach.getIsCollector3());
                        i.setCount4(ach.getIsCollector4());
                        break;
                    case 11:
                        i.setCount1(ach.getIsMcClellan1());
                        i.setCount2(ach.getIsMcClellan2());
                        i.setCount3(ach.getIsMcClellan3());
                        i.setCount4(ach.getIsMcClellan4());
                        break;
                    case 12:
                        i.setCount1(ach.getIsGrant1());
                        i.setCount2(ach.getIsGrant2());
                        i.setCount3(ach.getIsGrant3());
                        i.setCount4(ach.getIsGrant4());
                        break;
                }
                items.add(i);
            }
            onListDB.onLoad(items);
        });
    }
}

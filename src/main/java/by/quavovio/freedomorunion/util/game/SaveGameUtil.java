/*
 * Writes the game state held by GameUtil to a private text file, one value per line, and reads it
 * back into GameUtil with the help of the card atlas. The reader maps each line only by its
 * position, so saveAll and loadAll must keep the same order of 50 entries: board cards, both bonus
 * rows, three single cards, tower and Rov levels, both resource sets, the turn flag and two escape
 * flags. Cards are stored by their old id, with -1 for an absent card. init must supply the
 * Context before any file call.
 */
package by.quavovio.freedomorunion.util.game;

import android.content.Context;
import android.util.Log;

import by.quavovio.freedomorunion.model.CardModel;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class SaveGameUtil {

    private static SaveGameUtil instance;
    /**
     * Static although set through the instance, so one Context serves every caller.
     */
    private static Context ctx;
    private final String filename;

    public SaveGameUtil() {
        filename ="fou.save";
    }

    public static SaveGameUtil getInstance() {
        if (instance == null) {
            synchronized (SaveGameUtil.class) {
                if (instance == null) {
                    instance = new SaveGameUtil();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        ctx = context;
    }

    public void saveAll() {
        GameUtil game = GameUtil.getInstance();
        try {
            // MODE_PRIVATE overwrites any earlier save, so the file holds only the latest state.
            BufferedWriter outputStreamWriter = new BufferedWriter(new OutputStreamWriter(ctx.openFileOutput(filename, Context.MODE_PRIVATE)));
            // Поле игры
            for (int i = 0; i < 10; i++) {
                // Entries 0-9 are the ten board cards; loadAll reads them back through
                // getCardReal, where -1 becomes an empty card.
                outputStreamWriter.write(game.getCard(i).getIntrandOld() + "\n");
            }
            // Бонусы - 1
            for (int i = 0; i < 9; i++) {
                // Entries 10-18 are the player's nine bonus slots, and entries 19-27 below are the
                // enemy's.
                outputStreamWriter.write(game.getBonusPl(i).getIntrandOld() + "\n");
            }
            // Бонусы - 2
            for (int i = 0; i < 9; i++) {
                outputStreamWriter.write(game.getBonusEn(i).getIntrandOld() + "\n");
            }
            // Entry 28 is the top card; null is written as -1, so loadAll restores it as null
            // rather than as an empty card.
            outputStreamWriter.write((game.getCardTop() != null ? game.getCardTop().getIntrandOld() + "\n" : "-1\n"));
            // Бросаемая карта 2-го
            outputStreamWriter.write((game.getCardEnemy() != null ? game.getCardEnemy().getIntrandOld() + "\n" : "-1\n"));
            // Бросаемая карта 1-го
            outputStreamWriter.write((game.getCardBack() != null ? game.getCardBack().getIntrandOld() + "\n" : "-1\n"));
            // Башня 1-го игрока
            outputStreamWriter.write(game.getTowerPlayer().getLevelValue() + "\n");
            // Ров 1-го игрока
            outputStreamWriter.write(game.getRovPlayer().getLevelValue() + "\n");
            // Башня 2-го игрока
            outputStreamWriter.write(game.getTowerEnemy().getLevelValue() + "\n");
            // Ров 2-го игрока
            outputStreamWriter.write(game.getRovEnemy().getLevelValue() + "\n");
            // Ресурсы 1-го игрока - Деньги
            outputStreamWriter.write(game.getResPlayer().getMoney() + "\n");
            // Ресурсы 1-го игрока - Дохода денег
            outputStreamWriter.write(game.getResPlayer().getMoneyIn() + "\n");
            // Ресурсы 1-го игрока - Заводы
            outputStreamWriter.write(game.getResPlayer().getZavod() + "\n");
            // Ресурсы 1-го игрока - Дохода заводов
            outputStreamWriter.write(game.getResPlayer().getZavodIn() + "\n");
            // Ресурсы 1-го игрока - Юниты
            outputStreamWriter.write(game.getResPlayer().getUnits() + "\n");
            // Ресурсы 1-го игрока - Дохода юнитов
            outputStreamWriter.write(game.getResPlayer().getUnitsIn() + "\n");
            // Ресурсы 2-го игрока - Деньги
            outputStreamWriter.write(game.getResEnemy().getMoney() + "\n");
            // Ресурсы 2-го игрока - Дохода денег
            outputStreamWriter.write(game.getResEnemy().getMoneyIn() + "\n");
            // Ресурсы 2-го игрока - Заводы
            outputStreamWriter.write(game.getResEnemy().getZavod() + "\n");
            // Ресурсы 2-го игрока - Дохода заводов
            outputStreamWriter.write(game.getResEnemy().getZavodIn() + "\n");
            // Ресурсы 2-го игрока - Юниты
            outputStreamWriter.write(game.getResEnemy().getUnits() + "\n");
            // Ресурсы 2-го игрока - Дохода юнитов
            outputStreamWriter.write(game.getResEnemy().getUnitsIn() + "\n");
            //ход первого / второго
            outputStreamWriter.write(game.isWhoTurn() + "\n");
            // Эскейп 1-го игрока
            outputStreamWriter.write((game.getCardBack() != null ? game.getCardBack().isEscape() : false) + "\n");
            // Эскейп 2-го игрока
            outputStreamWriter.write((game.getCardEnemy() != null ? game.getCardEnemy().isEscape() : false) + "\n");

            // Closing flushes the BufferedWriter; without it the buffered lines would not reach
            // the file.
            outputStreamWriter.close();
        } catch (Exception e) {
            // Any failure is only logged, so callers cannot tell a failed save from a good one.
            Log.e("SaveGameUtil", e.getMessage(), e);
        }
    }

    public void loadAll() {
        GameUtil game = GameUtil.getInstance();
        AtlasCards atlas = AtlasCards.getInstance();
        BufferedReader inputReader = null;
        try {
            String line;
            int counter = 0;
            inputReader = new BufferedReader(new InputStreamReader(ctx.openFileInput(filename)));
            // counter is the zero-based entry index; entries past 49 are read but ignored.
            while ((line = inputReader.readLine()) != null) {
                // Добавление карт на стол
                if (counter < 10) {
                    // getCardReal turns -1 into an empty card, so each of the ten board slots gets
                    // a model.
                    game.addItemAtlas(counter, atlas.getCardReal(Integer.valueOf(line)));
                }
                // Добавление бонус карты на стол 1
                if (counter >= 10 && counter < 19) {
                    CardModel cardModel = atlas.getCardReal(Integer.valueOf(line));
                    game.addItemBonusPl(counter - 10, cardModel);
                    // Only real bonus cards are passed to getBonus().ArMasUPDown; its last
                    // argument is true for the player row and false for the enemy row.
                    if (cardModel.getIntrandOld() != -1) {
                        game.getBonus().ArMasUPDown(true, cardModel, true);
                    }
                }
                // Добавление бонус карты на стол 2
                if (counter >= 19 && counter < 28) {
                    CardModel cardModel = atlas.getCardReal(Integer.valueOf(line));
                    game.addItemBonusEn(counter - 19, cardModel);
                    if (cardModel.getIntrandOld() != -1) {
                        game.getBonus().ArMasUPDown(true, cardModel, false);
                    }
                }
                switch (counter) {
                    case 28:
                        // Here -1 becomes null instead of an empty card, matching how saveAll
                        // writes missing single cards.
                        game.setCardTop(Integer.valueOf(line) != -1 ? atlas.getCardReal(Integer.valueOf(line)) : null);
                        break;
                    case 29:
                        game.setCardEnemy(Integer.valueOf(line) != -1 ? atlas.getCardReal(Integer.valueOf(line)) : null);
                        break;
                    case 30:
                        game.setCardBack(Integer.valueOf(line) != -1 ? atlas.getCardReal(Integer.valueOf(line)) : null);
                        break;
                    case 31:
                        game.getTowerPlayer().setLevelValue(Integer.valueOf(line));
                        break;
                    case 32:
                        game.getRovPlayer().setLevelValue(Integer.valueOf(line));
                        break;
                    case 33:
                        game.getTowerEnemy().setLevelValue(Integer.valueOf(line));
                        break;
                    case 34:
                        game.getRovEnemy().setLevelValue(Integer.valueOf(line));
                        break;
                    case 35:
                        game.getResPlayer().setMoney(Integer.valueOf(line));
                        break;
                    case 36:
                        game.getResPlayer().setMoneyIn(Integer.valueOf(line));
                        break;
                    case 37:
                        game.getResPlayer().setZavod(Integer.valueOf(line));
                        break;
                    case 38:
                        game.getResPlayer().setZavodIn(Integer.valueOf(line));
                        break;
                    case 39:
                        game.getResPlayer().setUnits(Integer.valueOf(line));
                        break;
                    case 40:
                        game.getResPlayer().setUnitsIn(Integer.valueOf(line));
                        break;
                    case 41:
                        game.getResEnemy().setMoney(Integer.valueOf(line));
                        break;
                    case 42:
                        game.getResEnemy().setMoneyIn(Integer.valueOf(line));
                        break;
                    case 43:
                        game.getResEnemy().setZavod(Integer.valueOf(line));
                        break;
                    case 44:
                        game.getResEnemy().setZavodIn(Integer.valueOf(line));
                        break;
                    case 45:
                        game.getResEnemy().setUnits(Integer.valueOf(line));
                        break;
                    case 46:
                        game.getResEnemy().setUnitsIn(Integer.valueOf(line));
                        break;
                    case 47:
                        // Boolean.valueOf gives true only for "true", ignoring case, which is what
                        // saveAll writes from isWhoTurn.
                        game.setWhoTurn(Boolean.valueOf(line));
                        break;
                    // The escape flags come after entries 29 and 30, so the cards they belong to
                    // are already restored when these lines are read.
                    case 48:
                        // Карты может не быть, если сохранено "-1"
                        if (game.getCardBack() != null) {
                            game.getCardBack().setEscape(Boolean.valueOf(line));
                        }
                        break;
                    case 49:
                        if (game.getCardEnemy() != null) {
                            game.getCardEnemy().setEscape(Boolean.valueOf(line));
                        }
                        break;
                }
                counter++;
            }
        } catch (Exception e) {
            // A line that is not a number stops reading at that entry: values already applied stay
            // in GameUtil, and later ones keep their previous values.
            Log.e("SaveGameUtil", e.getMessage(), e);
        } finally {
            // The reader is closed in finally, so the file handle is released even when parsing
            // fails.
            if (inputReader != null) {
                try {
                    inputReader.close();
                } catch (Exception e) {
                    Log.e("SaveGameUtil", e.getMessage(), e);
                }
            }
        }
    }

    /*
    *  Очистить содержимое файла
    */
    public void clearFile() {
        try {
            OutputStreamWriter outputStreamWriter;
            outputStreamWriter = new OutputStreamWriter(ctx.openFileOutput(filename, Context.MODE_PRIVATE));
            // Writing nothing in MODE_PRIVATE leaves a zero-length file, which isEmptySave then
            // reports as false.
            outputStreamWriter.write("");
            outputStreamWriter.close();
        } catch (Exception e) {
            Log.e("SaveGameUtil", e.getMessage(), e);
        }
    }

    /*
    *  Проверка файла на пустоту: true, если файл не пуст
    */
    public boolean isEmptySave() {
        boolean flag = false;
        try {
            File fPath = ctx.getFilesDir();
            File file = new File(fPath.getAbsoluteFile(), filename);
            // File.length() returns 0 for a file that does not exist, so having no save at all
            // also gives false.
            flag = file.length() > 0;
        } catch (Exception e) {
            Log.e("SaveGameUtil", e.getMessage(), e);
        }
        return flag;
    }

}

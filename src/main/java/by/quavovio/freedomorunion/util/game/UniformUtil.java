/*
 * Caches Uniform records from UniformDBService in a singleton map keyed by server id. getBonuses
 * reads from that cache. Entries appear only when readAll calls back, so the map stays empty until
 * loadBonus or reloadBonus has run and its callback has fired.
 */
package by.quavovio.freedomorunion.util.game;

import by.quavovio.freedomorunion.db.UniformDBService;
import by.quavovio.freedomorunion.net.response.load.Uniform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UniformUtil {

    private static UniformUtil instance;

    private HashMap<Integer, Uniform> bonusHashMap = new HashMap<>();

    public static UniformUtil getInstance() {
        if (instance == null) {
            synchronized (UniformUtil.class) {
                if (instance == null) {
                    instance = new UniformUtil();
                }
            }
        }

        return instance;
    }

    /**
     * The range is half-open. For example, min 3 and max 6 looks up ids 3, 4 and 5, and an absent
     * id is skipped. The result is a new list in id order.
     */
    public List<Uniform> getBonuses(int min, int max) {
        List<Uniform> bonuses = new ArrayList<>();
        for (int i = min; i < max; i++) {
            if (bonusHashMap.get(i) != null){
                bonuses.add(bonusHashMap.get(i));
            }
        }
        return bonuses;
    }

    /**
     * Clears the map first so ids missing from the new read do not survive. loadBonus alone only
     * adds or overwrites entries.
     */
    public void reloadBonus(){
        bonusHashMap.clear();
        loadBonus();
    }

    public void loadBonus(){
        UniformDBService dbService = new UniformDBService();
        dbService.readAll(fields -> {
            for(Uniform uniform : fields){
                // When two records share a server id, the one read later replaces the earlier one.
                bonusHashMap.put(uniform.getServerId(), uniform);
            }
        });
    }

}

/*
 * Stores uniforms and looks them up either by serverId from an in-memory map or by fraction
 * through a query.
 */
package by.quavovio.freedomorunion.db;

import by.quavovio.freedomorunion.db.base.BaseDBService;
import by.quavovio.freedomorunion.net.response.load.Uniform;
import by.quavovio.freedomorunion.net.response.load.Uniform_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UniformDBService extends BaseDBService<Uniform> {

    /**
     * Filled only by initMap's readAll callback. Until then, getUniform returns null for every id,
     * and a later duplicate serverId replaces the earlier entry.
     */
    private HashMap<Integer, Uniform> bonusMap = new HashMap<>();

    public void initMap() {
        super.readAll(uniforms -> {
            for (Uniform u : uniforms) {
                bonusMap.put(u.getServerId(), u);
            }
        });
    }

    public Uniform getUniform(int serverId) {
        return bonusMap.get(serverId);
    }

    /**
     * The query selects uniforms whose fractionId equals defaultId. getItem then picks the one
     * whose fraction matches fractionId, falling back to the map entry for defaultId.
     */
    public void getFractionUniform(int defaultId, int fractionId, BaseDBService.DaoObjectListener<Uniform> onObjectDB) {
        addSubscribe(
                initDisposable(()-> notesBox.query().equal(Uniform_.fractionId, defaultId).build().find(),
                        items -> {
                            onObjectDB.onLoad(getItem(items, defaultId, fractionId));
                        }));
    }

    private Uniform getItem(List<Uniform> items, int defaultId, int fractionId) {
        // A null result is treated as empty, so the loop is skipped and the fallback is used.
        if(items == null) {
            items = new ArrayList<>();
        }
        for (Uniform u: items) {
            if(fractionId == u.getFraction()) {
                return u;
            }
        }
        return getUniform(defaultId);
    }

    @Override
    protected Class getType() {
        return Uniform.class;
    }

    @Override
    protected Uniform getErrorItem() {
        return new Uniform();
    }
}

/*
 * Stores version records and exchanges them with callers as a map keyed by serverId.
 */
package by.quavovio.freedomorunion.db;

import by.quavovio.freedomorunion.db.base.BaseDBService;
import by.quavovio.freedomorunion.net.response.load.Version;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VersionDBService extends BaseDBService<Version> {

    @Override
    protected Class getType() {
        return Version.class;
    }

    @Override
    protected Version getErrorItem() {
        return new Version();
    }


    public void readVersion(BaseDBService.DaoObjectListener<Map<Long, Version>> onObjectDB) {
        super.readAll(items -> {
            final Map<Long, Version> map = new HashMap<>();
            for(Version version: items) {
                // Each serverId keeps one entry; if two records share one, the later one in
                // readAll's order wins.
                map.put(version.getServerId(), version);
            }
            onObjectDB.onLoad(map);
        });
    }

    public void reSaveAll(Map<Long, Version> versions,  BaseDBService.DaoListener onResponse) {
        // Only the map's values are saved, and the keys are not checked against each version's
        // serverId.
        super.saveAll(new ArrayList<Version>(versions.values()), items -> onResponse.onSuccess());
    }

}

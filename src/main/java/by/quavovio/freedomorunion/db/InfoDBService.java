/*
 * Plugs Information into the shared BaseDBService storage by naming its entity class and supplying
 * a fresh empty Information from getErrorItem.
 */
package by.quavovio.freedomorunion.db;

import by.quavovio.freedomorunion.db.base.BaseDBService;
import by.quavovio.freedomorunion.net.response.load.Information;

public class InfoDBService extends BaseDBService<Information> {

    @Override
    protected Class getType() {
        return Information.class;
    }

    @Override
    protected Information getErrorItem() {
        return new Information();
    }
}

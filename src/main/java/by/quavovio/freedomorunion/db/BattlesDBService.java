/*
 * Plugs Battle into the shared BaseDBService storage by naming its entity class and supplying a
 * fresh empty Battle from getErrorItem.
 */
package by.quavovio.freedomorunion.db;

import by.quavovio.freedomorunion.db.base.BaseDBService;
import by.quavovio.freedomorunion.net.response.load.Battle;

public class BattlesDBService extends BaseDBService<Battle> {

    @Override
    protected Class getType() {
        return Battle.class;
    }

    @Override
    protected Battle getErrorItem() {
        return new Battle();
    }
}

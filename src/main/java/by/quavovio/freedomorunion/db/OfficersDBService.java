/*
 * Plugs Officer into the shared BaseDBService storage by naming its entity class and supplying a
 * fresh empty Officer from getErrorItem.
 */
package by.quavovio.freedomorunion.db;

import by.quavovio.freedomorunion.db.base.BaseDBService;
import by.quavovio.freedomorunion.net.response.load.Officer;

public class OfficersDBService extends BaseDBService<Officer> {

    @Override
    protected Class getType() {
        return Officer.class;
    }

    @Override
    protected Officer getErrorItem() {
        return new Officer();
    }
}

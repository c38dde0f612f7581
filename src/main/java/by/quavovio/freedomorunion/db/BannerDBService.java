/*
 * Plugs Banner into the shared BaseDBService storage by naming its entity class and supplying a
 * fresh empty Banner from getErrorItem.
 */
package by.quavovio.freedomorunion.db;

import by.quavovio.freedomorunion.db.base.BaseDBService;
import by.quavovio.freedomorunion.net.response.load.Banner;

public class BannerDBService extends BaseDBService<Banner> {

    @Override
    protected Class getType() {
        return Banner.class;
    }

    @Override
    protected Banner getErrorItem() {
        return new Banner();
    }
}

package by.quavovio.freedomorunion.db;

import by.quavovio.freedomorunion.db.base.BaseDBService;
import by.quavovio.freedomorunion.net.response.load.IiCard;

/**
 * IiCard storage. getErrorItem returns a newly built, empty IiCard.
 */
public class IiCardsDBService extends BaseDBService<IiCard> {

    @Override
    protected Class getType() {
        return IiCard.class;
    }

    @Override
    protected IiCard getErrorItem() {
        return new IiCard();
    }
}

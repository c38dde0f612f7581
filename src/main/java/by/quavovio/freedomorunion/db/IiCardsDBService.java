/*
 * Plugs IiCard into BaseDBService storage and offers a Consumer adapter for list callbacks.
 */
package by.quavovio.freedomorunion.db;

import by.quavovio.freedomorunion.db.base.BaseDBService;
import by.quavovio.freedomorunion.net.response.load.IiCard;

import io.reactivex.functions.Consumer;

import java.util.List;

public class IiCardsDBService extends BaseDBService<IiCard> {

    @Override
    protected Class getType() {
        return IiCard.class;
    }

    @Override
    protected IiCard getErrorItem() {
        return new IiCard();
    }

    /**
     * readAll's listener in the form AtlasCards writes it: callback receives the list.
     */
    public abstract static class CustomCallback implements Consumer<List<IiCard>> {
        public abstract void callback(List<IiCard> list);

        @Override
        public void accept(List<IiCard> list) {
            // The list goes to callback unchanged, so a subclass implements only callback yet can
            // be passed where a Consumer of IiCard lists is expected.
            callback(list);
        }
    }
}

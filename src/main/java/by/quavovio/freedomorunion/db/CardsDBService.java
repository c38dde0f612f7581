/*
 * Keeps cards in BaseDBService storage, ordering them by their old ID before each rewrite.
 */
package by.quavovio.freedomorunion.db;

import by.quavovio.freedomorunion.db.base.BaseDBService;
import by.quavovio.freedomorunion.net.response.load.Card;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CardsDBService extends BaseDBService<Card> {


    @Override
    protected Class getType() {
        return Card.class;
    }

    @Override
    protected Card getErrorItem() {
        return new Card();
    }

    @Override
    public void reWrite(List<Card> items,  BaseDBService.DaoListener onResponse) {
        // Sorting happens in place, so the caller's list is reordered too. The order is ascending
        // by getIdOld, so 3, 1, 2 become 1, 2, 3 before saveAll runs.
        Collections.sort(items, new CardComparator());
        super.saveAll(items, items1 -> onResponse.onSuccess());
    }


    public class CardComparator implements Comparator<Card> {

        @Override
        public int compare(Card left, Card right) {
            return left.getIdOld().compareTo(right.getIdOld());
        }
    }

    /**
     * readAll's listener in the form AtlasCards writes it: callback receives the list.
     */
    public abstract static class CustomCallback implements Consumer<List<Card>> {
        public abstract void callback(List<Card> list);

        @Override
        public void accept(List<Card> list) {
            // Forwarding lets a subclass override only callback while still being usable wherever
            // a Consumer of card lists is expected.
            callback(list);
        }
    }


}

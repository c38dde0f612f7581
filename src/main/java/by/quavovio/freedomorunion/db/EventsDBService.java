/*
 * Stores events with their calendar day and month precomputed, so today's events can be found by
 * an equality query.
 */
package by.quavovio.freedomorunion.db;

import by.quavovio.freedomorunion.db.base.BaseDBService;
import by.quavovio.freedomorunion.net.response.load.Event;
import by.quavovio.freedomorunion.net.response.load.Event_;

import java.util.Calendar;
import java.util.List;

public class EventsDBService extends BaseDBService<Event> {


    @Override
    protected Class getType() {
        return Event.class;
    }

    @Override
    protected Event getErrorItem() {
        return new Event();
    }

    @Override
    public void reWrite(List<Event> items, BaseDBService.DaoListener onResponse) {
        for (Event event: items) {
            // Day and month come from the event timestamp in the device's default time zone.
            // Calendar.MONTH is zero-based, so a date on 5 March stores day 5 and month 2.
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(event.getDate());
            event.setDay(c.get(Calendar.DAY_OF_MONTH));
            event.setMonth(c.get(Calendar.MONTH));
        }
        super.saveAll(items, items1 -> onResponse.onSuccess());
    }

    public void getEvent(BaseDBService.DaoListListener<Event> onListDB) {
        // Uses the same Calendar fields as reWrite, so the zero-based month matches what was
        // stored; events from any year on today's date match.
        Calendar c = Calendar.getInstance();
        final int day = c.get(Calendar.DAY_OF_MONTH);
        final int month = c.get(Calendar.MONTH);
        addSubscribe(
                initDisposable(() -> builder.equal(Event_.day, day)
                                            .equal(Event_.month, month).build().find(),
                list -> {
                    onListDB.onLoad(list);
                }));
    }
}

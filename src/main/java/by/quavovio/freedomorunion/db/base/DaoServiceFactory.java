/*
 * Holds the app's single ObjectBox store in a static field. init(Context) builds it once, and
 * getStore returns it, or null until init has run.
 */
package by.quavovio.freedomorunion.db.base;

import android.content.Context;

import by.quavovio.freedomorunion.net.response.load.MyObjectBox;

import io.objectbox.BoxStore;

public class DaoServiceFactory {
    private static DaoServiceFactory instance;
    private static BoxStore store;

    public static synchronized DaoServiceFactory getInstance() {
        if (instance == null) {
            synchronized (DaoServiceFactory.class) {
                if (instance == null) {
                    instance = new DaoServiceFactory();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Later calls keep the first store and ignore their context.
        if (store != null) {
            return;
        }
        store = MyObjectBox.builder()
                .androidContext(context)
                .build();
    }

    public static BoxStore getStore() {
        return store;
    }
}

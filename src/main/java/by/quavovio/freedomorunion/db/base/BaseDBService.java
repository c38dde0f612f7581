/*
 * Base for ObjectBox repositories of one entity type. Each public operation wraps a Box call in a
 * Callable, runs it on RxJava's computation scheduler and hands the result to a Consumer on the
 * Android main thread. Every resulting Disposable goes into one CompositeDisposable, so onStop can
 * cancel pending deliveries. The store comes from DaoServiceFactory, whose init(Context) must have
 * run before any subclass is constructed. Listeners never see errors: a failure becomes false, an
 * empty list or the subclass's error item.
 */
package by.quavovio.freedomorunion.db.base;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class BaseDBService<T> {
    protected Box<T> notesBox;
    /**
     * Shared, mutable builder. Subclasses add conditions to it, and readAll or reInit replace it,
     * so those conditions apply to the next read only.
     */
    protected QueryBuilder<T> builder;
    private CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * init calls the abstract getType, so a subclass's getType runs before the subclass's own
     * fields are set and should return a constant class.
     */
    public BaseDBService() {
        init();
    }

    /**
     * Closes the current builder and starts a fresh one, dropping any conditions gathered so far.
     */
    public void reInit() {
        builder.close();
        builder = notesBox.query();
    }

    public void init() {
        DaoServiceFactory.getInstance();
        BoxStore store = DaoServiceFactory.getStore();
        notesBox = store.boxFor(getType());
        builder = notesBox.query();
    }

    public void reWrite(List<T> all, DaoListener listener) {
        // The Boolean result is ignored. onSuccess is called once the replace finishes, including
        // when it yielded false.
        reSaveAll(all, result -> listener.onSuccess());
    }

    protected abstract Class getType();

    public void readAll(Consumer<List<T>> listener) {
        // The query is built before the builder is replaced, so the gathered conditions are used
        // exactly once and the next read starts unfiltered.
        Query<T> query = builder.build();
        builder = notesBox.query();
        addSubscribe(initDisposable(() -> query.find(), listener));
    }

    public void reSaveAll(List<T> list) {
        reSaveAll(list, result -> {});
    }

    public void reSaveAll(List<T> list, Consumer<Boolean> listener) {
        addSubscribe(initBolDisposable(() -> {
            // The box is cleared before the put, so afterwards it holds only these objects. Any
            // exception makes the listener receive false.
            notesBox.removeAll();
            notesBox.put(list);
            return true;
        }, listener));
    }

    public void saveAll(List<T> list, Consumer<List<T>> listener) {
        addSubscribe(initDisposable(() -> {
            notesBox.removeAll();
            notesBox.put(list);
            return list;
        }, listener));
    }

    public void save(T object) {
        save(object, result -> {});
    }

    public void save(T object, Consumer<Boolean> listener) {
        addSubscribe(initBolDisposable(() -> {
            notesBox.put(object);
            return true;
        }, listener));
    }

    public void save(List<T> object) {
        save(object, result -> {});
    }

    public void save(List<T> object, Consumer<Boolean> listener) {
        addSubscribe(initBolDisposable(() -> {
            notesBox.put(object);
            return true;
        }, listener));
    }

    public void reSave(T object, Consumer<Boolean> listener) {
        // The save starts only after the remove's result arrives on the main thread, so the two
        // steps never overlap. The save runs even if the remove yielded false.
        remove(object, result -> {
            save(object, listener);
        });
    }

    public void reSave(T object) {
        remove(object, result -> {
            save(object, result1 -> {});
        });
    }

    public void remove(T product) {
        remove(product, result -> {});
    }

    public void remove(T product, Consumer<Boolean> listener) {
        addSubscribe(initBolDisposable(() -> {
            notesBox.remove(product);
            return true;
        }, listener));
    }

    public void removeById(long pkId) {
        removeById(pkId, result -> {});
    }

    public void removeById(long pkId, Consumer<Boolean> listener) {
        addSubscribe(initBolDisposable(() -> {
            notesBox.remove(pkId);
            return true;
        }, listener));
    }

    public void removeById(List<Long> pkIds) {
        removeById(pkIds, result -> {});
    }

    public void removeById(List<Long> pkIds, Consumer<Boolean> listener) {
        addSubscribe(initBolDisposable(() -> {
            notesBox.removeByIds(pkIds);
            return true;
        }, listener));
    }

    public void removeAll() {
        removeAll(result -> {});
    }

    public void removeAll(Consumer<Boolean> listener) {
        addSubscribe(initBolDisposable(() -> {
            notesBox.removeAll();
            return true;
        }, listener));
    }

    protected Disposable initBolDisposable(Callable<Boolean> query, Consumer<Boolean> listener) {
        // fromCallable runs the block on the computation pool at subscription. onErrorReturn maps
        // any thrown exception to false, so the listener sees an ordinary value.
        return Observable.fromCallable(query)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(error -> false)
                .subscribe(listener);
    }

    protected Disposable initDisposable(Callable<List<T>> query, Consumer<List<T>> listener) {
        return Observable.fromCallable(query)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(error -> new ArrayList<>())
                .subscribe(listener);
    }

    /**
     * getErrorItem must return non-null, since RxJava 2 rejects null items.
     */
    protected Disposable initOneDisposable(Callable<T> query, Consumer<T> listener) {
        return Observable.fromCallable(query)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(error -> getErrorItem())
                .subscribe(listener);
    }

    protected void addSubscribe(Disposable subscribe) {
        subscriptions.add(subscribe);
    }

    protected abstract T getErrorItem();

    public void onStop() {
        // clear disposes every pending operation, so no listener fires after this, but the
        // container stays usable for later calls.
        subscriptions.clear();
    }

    public interface DaoObjectListener<T> {
        void onLoad(T object);
    }

    public interface DaoListener {
        void onSuccess();
    }

    public interface DaoListListener<T> {
        void onLoad(List<T> objects);
    }
}

// Stand-in for Mosby 3 MVP (com.hannesdorfmann.mosby3:mvp): a presenter that a view attaches to and
// detaches from.
package com.hannesdorfmann.mosby3.mvp;

public interface MvpPresenter<V extends MvpView> {

    void attachView(V view);

    /**
     * retainInstance is true when the presenter outlives this view (the view comes back later).
     */
    void detachView(boolean retainInstance);
}

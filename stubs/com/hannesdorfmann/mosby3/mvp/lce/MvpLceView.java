// Stand-in for Mosby 3 MVP-LCE (com.hannesdorfmann.mosby3:mvp-lce): a view that loads, shows content
// of type M, or shows an error.
package com.hannesdorfmann.mosby3.mvp.lce;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface MvpLceView<M> extends MvpView {

    void showLoading(boolean pullToRefresh);

    void showContent();

    void showError(Throwable e, boolean pullToRefresh);

    void setData(M data);

    void loadData(boolean pullToRefresh);
}

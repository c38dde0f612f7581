// Stand-in for Mosby 3 MVP (com.hannesdorfmann.mosby3:mvp): the marker interface of a view.
package com.hannesdorfmann.mosby3.mvp;

public interface MvpView {
}

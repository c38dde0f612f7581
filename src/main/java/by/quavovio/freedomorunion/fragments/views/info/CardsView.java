/*
 * Mosby MvpView that takes a title and a list of card models tagged with an integer type.
 */
package by.quavovio.freedomorunion.fragments.views.info;

import by.quavovio.freedomorunion.model.CardModel;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

public interface CardsView extends MvpView {

    void setTitle(String name);

    void setData(List<CardModel> cards, int type);
}

/*
 * Fills one page of cards: the page number from the arguments is shifted by FIRST_START_POSITION
 * to index AtlasCards, and the page title, given as a string resource id, is resolved and shown
 * before the cards.
 */
package by.quavovio.freedomorunion.fragments.presenters.info;

import android.content.Context;
import android.os.Bundle;

import by.quavovio.freedomorunion.fragments.views.info.CardsView;
import by.quavovio.freedomorunion.model.CardModel;
import by.quavovio.freedomorunion.util.game.AtlasCards;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.util.List;

public class CardsPresenter extends MvpBasePresenter<CardsView> {

    protected Context mContext;

    /**
     * Subtracted from the page number, so page 2 reads card list 0 and page 3 reads list 1.
     */
    private static final int FIRST_START_POSITION = 2;

    public CardsPresenter(Context mContext) {
        this.mContext = mContext;
    }


    public void initData(Bundle args) {
        int position = args.getInt("arg_page_number") - FIRST_START_POSITION;
        // The "title" argument is a string resource id; a missing one reads as 0, which getString
        // cannot resolve.
        String title = mContext.getString(args.getInt("title"));

        if (isViewAttached()) {
            getView().setTitle(title);
        }

        AtlasCards atlasCards = AtlasCards.getInstance();
        List<CardModel> cardModelList = atlasCards.getList(position);

        if (isViewAttached()) {
            getView().setData(cardModelList, position);
        }
    }
}

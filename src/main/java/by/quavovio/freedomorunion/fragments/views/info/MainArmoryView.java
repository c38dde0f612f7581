/*
 * Mosby MvpView that a presenter fills with the list of armory items to show.
 */
package by.quavovio.freedomorunion.fragments.views.info;

import by.quavovio.freedomorunion.model.ArmoryItem;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

public interface MainArmoryView extends MvpView {

    void setData(List<ArmoryItem> itemList);

}

/*
 * Mosby MvpView for a user profile: a presenter fills it with full user data, reflects equipment
 * bought or equipped, toggles progress, reports errors, sets the toolbar title and triggers
 * sharing with an optional image.
 */
package by.quavovio.freedomorunion.fragments.views.user;

import android.net.Uri;

import by.quavovio.freedomorunion.net.response.user.Equipment;
import by.quavovio.freedomorunion.net.response.user.UserFull;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface ProfileView extends MvpView {

    void updateBuy(int id);

    void updateBuyModel(Equipment model);

    void setData(UserFull userFull);

    void updateProgress(boolean visible);

    void shareApp(boolean isImage, Uri image);

    void updateEquipModel(Equipment id);

    void updateUser();

    void showError(String error);

    void initToolbar(String title);
}

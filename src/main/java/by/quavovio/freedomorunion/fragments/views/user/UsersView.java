/*
 * Mosby loading-content-error view for a list of users, adding paging, text errors and a jump to
 * the own profile.
 */
package by.quavovio.freedomorunion.fragments.views.user;

import by.quavovio.freedomorunion.net.response.user.UserItem;

import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

import java.util.List;

public interface UsersView extends MvpLceView<List<UserItem>> {

    void upLastPage();

    void showError(String text);

    void openMyProfile();
}

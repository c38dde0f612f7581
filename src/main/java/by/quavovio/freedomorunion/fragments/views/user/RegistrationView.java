/*
 * Mosby MvpView for registration and profile editing: a presenter reports errors, offers officer
 * avatars, sets the avatar from a URL or a bitmap, prefills login, email and name, and signals
 * completion.
 */
package by.quavovio.freedomorunion.fragments.views.user;

import android.graphics.Bitmap;

import by.quavovio.freedomorunion.net.response.load.Officer;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

public interface RegistrationView extends MvpView {

    void showError(String error);

    void updateProfileScreen();

    void initAvatar(String avatarUrl);

    void initListAvatar(List<Officer> officers);

    void initAvatar(Bitmap avatar);

    void initEdt(String userLogin, String userEmail, String name);

    void finishLoad(boolean success);

    void initEmail(String email);
}

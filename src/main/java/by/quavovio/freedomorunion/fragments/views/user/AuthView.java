/*
 * Mosby MvpView for signing in: load start and finish, error text, and running sign-in with a
 * login and password.
 */
package by.quavovio.freedomorunion.fragments.views.user;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface AuthView extends MvpView {

    void showError(String text);
    void finishLoad();
    void startLoad();
    void runAuth(String login, String password);
}

/*
 * Loads the user list page by page through a UserManager and keeps every received item so a tapped
 * position can be looked up. A tapped entry whose id matches the stored public id opens the user's
 * own profile through the view. Any other entry opens ShowUserFragment with that user's id and
 * name. The manager's onUsers, onLoaded and onError callbacks update the view's loading state.
 */
package by.quavovio.freedomorunion.fragments.presenters.user;

import android.content.Context;
import android.os.Bundle;

import by.quavovio.freedomorunion.base.NavigationHandler;
import by.quavovio.freedomorunion.fragments.ShowUserFragment;
import by.quavovio.freedomorunion.fragments.presenters.BasePresenter;
import by.quavovio.freedomorunion.fragments.views.user.UsersView;
import by.quavovio.freedomorunion.net.manager.UserManager;
import by.quavovio.freedomorunion.net.response.user.UserItem;
import by.quavovio.freedomorunion.util.Settings;

import java.util.ArrayList;
import java.util.List;

public class UsersPresenter extends BasePresenter<UsersView>
        implements UserManager.UsersListener {

    /**
     * Holds the items from every page received so far; getItem positions index into it, and
     * clearList empties it.
     */
    private List<UserItem> usersList = new ArrayList<>();

    private UserManager manager;

    public UsersPresenter(Context context, NavigationHandler navigationHandler) {
        super(context, navigationHandler);
        this.manager = new UserManager(api, this);
    }

    public void initData() {
        settings = Settings.getInstance();
        settings.restore();
        getUsers(0);
    }

    public void getItem(int position) {
        // Positions past the loaded items are ignored. A missing public id becomes "", so an item
        // counts as the user's own only if its id is also empty in that case.
        if(position >= usersList.size()) return;
        String id = settings.getPublicId() != null
                ? settings.getPublicId() : "";
        if (usersList.get(position).getId().equals(id)) {
            if (isViewAttached()) {
                getView().openMyProfile();
            }
        } else {
            Bundle args = new Bundle();
            args.putString("human", usersList.get(position).getId());
            args.putString("name", usersList.get(position).getName());
            mNavigationHandler.openFragment(ShowUserFragment.class,
                    true, args, false);
        }
    }

    public void clearList() {
        this.usersList.clear();
    }

    public void getUsers(int page) {
        this.subscriptions.add(this.manager.getUsers(page));
    }

    private void success(List<UserItem> list) {
        // An empty page only stops the loading indicator and skips upLastPage; a non-empty page is
        // appended, and only its new items are passed to the view.
        if (list.isEmpty()) {
            if (isViewAttached()) {
                getView().showLoading(false);
            }
            return;
        }
        this.usersList.addAll(list);
        if (isViewAttached()) {
            getView().upLastPage();
            getView().setData(list);
        }
    }

    @Override
    public void onError(String message) {
        if (isViewAttached()) {
            getView().showLoading(false);
        }
    }

    @Override
    public void onLoaded() {
        if (isViewAttached()) {
            getView().showLoading(false);
            getView().showContent();
        }
    }

    @Override
    public void onUsers(List<UserItem> users) {
        success(users);
    }

}

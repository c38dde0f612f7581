/*
 * Supplies the three tabs of the main game screen to a FragmentPagerAdapter. Position 1 is users,
 * position 2 is profile, and position 0 or any other value is battles. Each fragment gets its
 * position and the shared NavigationHandler passed to the constructor. The titles follow the same
 * mapping as the fragments.
 */
package by.quavovio.freedomorunion.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.base.NavigationHandler;
import by.quavovio.freedomorunion.fragments.GamesFragment;
import by.quavovio.freedomorunion.fragments.ProfileFragment;
import by.quavovio.freedomorunion.fragments.UsersFragment;

public class MainGamePageAdapter extends FragmentPagerAdapter {

    /**
     * Must match the number of cases that getItem and getPageTitle handle.
     */
    private static final int PAGE_COUNT = 3;
    private Context mContext;
    private NavigationHandler mNavigationHandler;

    public MainGamePageAdapter(Context context, FragmentManager fm, NavigationHandler mNavigationHandler) {
        super(fm);
        // Kept only to resolve tab title strings.
        mContext = context;
        this.mNavigationHandler = mNavigationHandler;
    }

    /**
     * Every branch sets the same handler before returning, so all three tabs can route navigation
     * through it.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                UsersFragment usersFragment = UsersFragment.newInstance(position);
                usersFragment.setNavigationHandler(mNavigationHandler);
                return usersFragment;
            case 2:
                ProfileFragment tabFragment = ProfileFragment.newInstance(position);
                tabFragment.setNavigationHandler(mNavigationHandler);
                return tabFragment;
            // Covers position 0, the first tab, and also any out-of-range position.
            default:
                GamesFragment gamesFragment = GamesFragment.newInstance(position);
                gamesFragment.setNavigationHandler(mNavigationHandler);
                return gamesFragment;
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public String getPageTitle(int position) {
        switch (position) {
            case 1:
                return mContext.getString(R.string.users);
            case 2:
                return mContext.getString(R.string.popup_item_profile);
            default:
                return mContext.getString(R.string.battles);
        }
    }
}

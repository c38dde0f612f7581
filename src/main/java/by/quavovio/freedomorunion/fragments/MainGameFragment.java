/*
 * Multiplayer hub. A ViewPager's pages are linked to tabs, and the code treats positions 0, 1 and
 * 2 as games, users and profile. setData builds the pager after presenter.initData, and updateTab
 * restyles every tab's custom view to mark the selected one. Half a second after each tab change,
 * a one-time hint is shown in the matching child fragment; isShowHints lets at most one hint start
 * until updateShowHints clears it. Resuming without auth sends the user to AuthFragment as the
 * root, and the update methods pass update calls on to the child fragments.
 */
package by.quavovio.freedomorunion.fragments;

import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.adapter.MainGamePageAdapter;
import by.quavovio.freedomorunion.base.BaseFragment;
import by.quavovio.freedomorunion.databinding.FragmentMainGameBinding;
import by.quavovio.freedomorunion.fragments.presenters.game.MainGamePresenter;
import by.quavovio.freedomorunion.fragments.views.game.MainGameView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainGameFragment extends BaseFragment<MainGameView, MainGamePresenter> implements MainGameView {

    protected MainGamePageAdapter adapter;
    private FragmentMainGameBinding binding;

    @Override
    protected View initBinding() {
        this.binding = FragmentMainGameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public MainGamePresenter createPresenter() {
        return new MainGamePresenter(getActivity());
    }

    @Override
    public void onResumeFromBackStack() {
        super.onResumeFromBackStack();
        mNavigationHandler.hideToolbar();
        mNavigationHandler.hideShowBack(false);

        if (!settings.isAuth()) {
            // The return keeps updateTab from running on a screen that is being replaced.
            mNavigationHandler.openRootFragment(AuthFragment.class, null);
            return;
        }
        updateTab(binding.viewPager.getCurrentItem());
    }

    @Override
    protected void initData() {
        mNavigationHandler.hideToolbar();
        presenter.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!settings.isAuth()) {
            mNavigationHandler.openRootFragment(AuthFragment.class, null);
        }
    }

    @Override
    public void setData() {
        adapter = new MainGamePageAdapter(getActivity(), getChildFragmentManager(), mNavigationHandler);
        binding.viewPager.setAdapter(adapter);
        // A limit of 3 keeps up to three pages on each side alive, so the loops below over
        // getChildFragmentManager().getFragments() reach those pages' fragments too.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.slidingTabs.setupWithViewPager(binding.viewPager);
        // onPageSelected does not fire for the first page, so tab 0 is styled here directly.
        updateTab(0);
        mNavigationHandler.hideShowBack(false);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

    }

    private void updateTab(int position) {
        for (int i = 0; i < binding.slidingTabs.getTabCount(); i++) {
            // The first call inflates tab_main_item for each tab, and later calls reuse the custom
            // view set at the end of the loop.
            View tab = binding.slidingTabs.getTabAt(i).getCustomView();
            if (tab == null) {
                tab = LayoutInflater.from(getActivity()).inflate(R.layout.tab_main_item, binding.slidingTabs, false);
            }
            TextView txtTab = (TextView) tab.findViewById(R.id.txtTab);
            CircleImageView imgImage = (CircleImageView) tab.findViewById(R.id.imgImage);
            txtTab.setText(binding.slidingTabs.getTabAt(i).getText());
            txtTab.setTextColor(ContextCompat.getColor(getActivity(), position == i ? R.color.white : R.color.gray));
            imgImage.setBorderColor(ContextCompat.getColor(getActivity(), position == i ? R.color.white : R.color.gray));
            // The selected tab is drawn in white at 16 sp, and the others in gray at 10 sp.
            txtTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, position == i ? 16 : 10);

            // Tabs past index 2 keep their label styling but get no image.
            switch (i) {
                case 0:
                    Glide.with(getActivity())
                            .load(settings.isFractionSouth() ? R.drawable.battle_list_south : R.drawable.battle_list_north)
                            .into(imgImage);
                    break;
                case 1:
                    Glide.with(getActivity())
                            .load(R.drawable.users_list)
                            .into(imgImage);
                    break;
                case 2:
                    Glide.with(getActivity())
                            .load(settings.getAvatar())
                            .into(imgImage);
                    break;
            }
            binding.slidingTabs.getTabAt(i).setCustomView(tab);

        }
        // Skips the delayed hint check when the presenter is no longer attached, now or once the
        // delay is over (the hub may have been left meanwhile).
        if (!presenter.isViewAttached()) {
            return;
        }

        // The 500 ms delay runs on the Looper of the thread that calls this method.
        new Handler().postDelayed( () -> {
            if (presenter.isViewAttached()) {
                updateInnerScreens(position);
            }
        }, 500);
    }

    private void updateInnerScreens(int position) {
        // Once a hint has started, no other tab shows one until updateShowHints resets the flag.
        if (isShowHints) {
            return;
        }
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment == null) continue;
            // For example, at position 1 with the users-hint setting on, only UsersFragment shows
            // its hint, and the flag blocks any further hint.
            if (fragment instanceof GamesFragment && position == 0 && settings.isShowHintGames()) {
                ((GamesFragment) fragment).showHintInItemPager();
                isShowHints = true;
                return;
            } else if (fragment instanceof UsersFragment && position == 1 && settings.isShowHintUsers()) {
                ((UsersFragment) fragment).showHintInItemPager();
                isShowHints = true;
                return;
            } else if (fragment instanceof ProfileFragment && position == 2 && settings.isShowHintProfile()) {
                ((ProfileFragment) fragment).showHintInItemPager();
                isShowHints = true;
                return;
            }
        }
    }

    public void updateShowHints() {
        // Lets the next tab change show a child hint again.
        isShowHints = false;
    }

    @Override
    public void update() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment == null) {
                continue;
            }
            ((BaseFragment) fragment).update();
        }
    }

    public void updateGames() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment == null) {
                continue;
            }
            if (fragment instanceof GamesFragment) {
                ((GamesFragment) fragment).update();
            }
        }
    }

    public void updateProfile() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment == null) {
                continue;
            }
            // Updates every child except GamesFragment, the opposite of updateGames.
            if (!(fragment instanceof GamesFragment)) {
                ((BaseFragment) fragment).update();
            }
        }
    }

    public void openProfileEvent() {
        binding.viewPager.setCurrentItem(2);
        // setCurrentItem does not call onPageSelected when page 2 is already showing, so the tabs
        // are restyled here directly.
        updateTab(2);
    }

}

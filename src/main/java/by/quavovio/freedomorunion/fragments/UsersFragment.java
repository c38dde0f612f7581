/*
 * Shows a paged list of users with pull-to-refresh and load-more-on-scroll, driven by
 * UsersPresenter through the UsersView callbacks. The presenter delivers each batch through
 * setData, which appends only users whose id is not yet in data, and later showContent or
 * showError clears the pending flag and hides the loaders. The page counter is sent with every
 * request and moves forward only through upLastPage, while onRefresh resets it to 0 and empties
 * both the local list and the presenter's list. A chained tour of hints over a sample row runs
 * once and is then switched off in Settings.
 */
package by.quavovio.freedomorunion.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.adapter.UserAdapter;
import by.quavovio.freedomorunion.base.BaseFragment;
import by.quavovio.freedomorunion.databinding.FragmentUsersBinding;
import by.quavovio.freedomorunion.fragments.presenters.user.UsersPresenter;
import by.quavovio.freedomorunion.fragments.views.user.UsersView;
import by.quavovio.freedomorunion.net.response.user.UserItem;

import java.util.ArrayList;
import java.util.List;

public class UsersFragment extends BaseFragment<UsersView, UsersPresenter> implements UsersView,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Prevents a second load-next request while one is pending. Here it is set by loadNext and
     * cleared by showContent and showError.
     */
    protected boolean mProcessUpdate = false;
    /**
     * True while the list's scroll state is anything other than 0 (AbsListView.SCROLL_STATE_IDLE),
     * so onScroll calls made while the list is not being scrolled never start loadNext.
     */
    protected boolean mScrollPerformed = false;

    private UserAdapter adapter;
    /**
     * Page index sent to presenter.getUsers. loadNext does not change it, so the same page is
     * requested again until upLastPage increments it, and onRefresh resets it to 0.
     */
    private int page = 0;

    /**
     * The adapter is built with this list, and setData and onRefresh change it in place and then
     * rely on notifyDataSetChanged instead of handing the adapter a new list.
     */
    private List<UserItem> data = new ArrayList<>();

    private FragmentUsersBinding binding;

    /**
     * The page number is stored in the arguments under "arg_page_number". No code in this class
     * reads it back.
     */
    public static UsersFragment newInstance(int pageNumber) {
        UsersFragment fragment = new UsersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_page_number", pageNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initBinding() {
        binding = FragmentUsersBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @Override
    protected void initData() {
        binding.contentView.setOnRefreshListener(this);
        // The full-screen loading view stays visible until showContent, showError or
        // showLoading(false) hides it.
        binding.loadingView.setVisibility(View.VISIBLE);
        presenter.initData();
        binding.listBuild.setOnItemClickListener((parent, view, position, id) -> presenter.getItem(position));
    }

    @Override
    public UsersPresenter createPresenter() {
        return new UsersPresenter(getActivity(), mNavigationHandler);
    }

    @Override
    public void showLoading(boolean isShow) {
        binding.loadingView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The swipe spinner is stopped whatever isShow is, so the pull spinner and the full
        // loading view are never both showing because of this call.
        binding.contentView.setRefreshing(false);
    }

    @Override
    public void showContent() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Clearing the flag lets the scroll listener request the next page again.
        mProcessUpdate = false;
        binding.contentView.setRefreshing(false);
        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String err) {
        super.showError(err);
        mProcessUpdate = false;
        binding.loadingView.setVisibility(View.GONE);
        binding.contentView.setRefreshing(false);
    }

    @Override
    public void showError(Throwable throwable, boolean pull) {
        mProcessUpdate = false;
        // When pull is true, the loading view and the refresh spinner stay on after the error, and
        // nothing in this method turns them off.
        binding.loadingView.setVisibility(pull ? View.VISIBLE : View.GONE);
        binding.contentView.setRefreshing(pull ? true : false);
    }

    @Override
    public void setData(List<UserItem> _data) {
        // An empty batch returns before the adapter is created, so if the first response is empty
        // no adapter exists and showContent has nothing to notify.
        if (_data.isEmpty()) return;

        // Duplicates are skipped by id. For example, with data holding ids {1, 2} and a batch {2,
        // 3, 3}, only the first 3 is added, because data grows during the loop and the second 3
        // then matches it.
        for (UserItem users : _data) {
            boolean skip = false;

            for (UserItem build : data) {
                if (users.getId().equals(build.getId())) {
                    skip = true;
                }
            }
            if (!skip) data.add(users);
        }

        // The adapter is created once, on the first non-empty batch. Later batches reach the
        // screen when showContent calls notifyDataSetChanged.
        if(adapter == null) {
            initAdapter();
        }
    }

    private void initAdapter() {
        adapter = new UserAdapter(getActivity(), data);

        binding.listBuild.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mScrollPerformed = scrollState != 0;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // The last row is visible when first + visible equals the total, for example 10 +
                // 5 == 15. That condition is only acted on while no request is pending and the
                // user is scrolling.
                if ((firstVisibleItem + visibleItemCount == totalItemCount) && !mProcessUpdate && mScrollPerformed) {
                    loadNext();
                }
            }
        });

        binding.listBuild.setAdapter(adapter);
    }

    @Override
    public void loadData(boolean pull) {
        // Requests the current page without touching mProcessUpdate, so a scroll can still start
        // loadNext while this load is running.
        binding.loadingView.setVisibility(pull ? View.VISIBLE : View.GONE);
        presenter.getUsers(page);
    }

    private void loadNext() {
        // onScroll fires many times per gesture, so the flag lets only the first of them send a
        // request.
        if(mProcessUpdate) return;
        mProcessUpdate = true;

        presenter.getUsers(page);
    }

    @Override
    public void onRefresh() {
        // Shows the full loading view and stops the swipe spinner before the reload begins.
        showLoading(true);
        page = 0;
        data.clear();
        presenter.clearList();
        // The adapter shares the cleared list, so it is notified at once to drop the old rows
        // before the new first page arrives.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        presenter.getUsers(page);
    }

    @Override
    public void upLastPage() {
        page++;
    }

    @Override
    public void update() {
        onRefresh();
    }

    /**
     * Works only when this fragment is hosted inside a MainGameFragment. Any other parent makes
     * the cast throw ClassCastException.
     */
    @Override
    public void openMyProfile() {
        ((MainGameFragment) getParentFragment()).openProfileEvent();
    }

    @Override
    public void showHintInItemPager() {
        // isShowHints and settings come from BaseFragment. The tour runs only while the stored
        // flag is still on.
        isShowHints = settings.isShowHintUsers();
        updHint();
        if(!isShowHints) return;
        // The handler is bound to the calling thread's looper, and showHintDelay runs on it 200 ms
        // later.
        new Handler().postDelayed(() -> showHintDelay(), 200);
    }

    private void showHintDelay() {
        // Seven hints are chained through their close listeners, so each one opens only after the
        // previous one is dismissed, and the last callback turns the tour off.
        showHint(binding.rlHint.txNumber, 0, R.string.users_content_rating,
                () -> showHint(binding.rlHint.avatarImageView, 0, R.string.users_content_avatar,
                        () -> showHint(binding.rlHint.txName, 0, R.string.users_content_name,
                                () -> showCircleHint(binding.rlHint.imgFraction, 0, R.string.users_content_fraction,
                                        () -> showCircleHint(binding.rlHint.txtGame, 0, R.string.users_content_all,
                                                () -> showCircleHint(binding.rlHint.txtGameWin, 0, R.string.users_content_win,
                                                        () -> showCircleHint(binding.rlHint.txTotal, 0, R.string.users_content_point,
                                                                () -> {
                                                                    isShowHints = false;
                                                                    updHint();
                                                                    // The flag is saved so the tour is not shown again
                                                                    // on later visits.
                                                                    settings.setShowHintUsers(false);
                                                                    settings.saveAll();
                                                                    }
                                                            )
                                                        )
                                                    )
                                                )
                                            )
                                        )
                            );
    }

    private void updHint() {
        // The hint row is INVISIBLE while hints are on, which keeps it laid out so its child views
        // can serve as hint targets, and GONE otherwise.
        binding.rlHint.inHint.setVisibility(isShowHints ? View.INVISIBLE : View.GONE);
        updateHintToGameBaseScreen();
    }
}

/*
 * Shows a paged list of games with pull to refresh, loading of the next page at the end of the
 * scroll, and a one-time chain of hints. Pages are requested from the presenter with the current
 * page number, and results come in through setData, which appends only games whose id is not
 * already listed. upLastPage moves the page forward, and update starts again from page 0.
 * mProcessUpdate stops next-page requests from overlapping. While the screen is resumed, TurnUtil
 * pushes with nonzero progress refresh the stats.
 */
package by.quavovio.freedomorunion.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.adapter.GameAdapter;
import by.quavovio.freedomorunion.base.BaseFragment;
import by.quavovio.freedomorunion.databinding.FragmentGamesBinding;
import by.quavovio.freedomorunion.fragments.presenters.game.GamesPresenter;
import by.quavovio.freedomorunion.fragments.views.game.GamesView;
import by.quavovio.freedomorunion.net.gcm.Data;
import by.quavovio.freedomorunion.net.response.games.Game;
import by.quavovio.freedomorunion.util.game.TurnUtil;

import java.util.ArrayList;
import java.util.List;

public class GamesFragment extends BaseFragment<GamesView, GamesPresenter> implements GamesView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The page number goes into the arguments bundle, which the Android fragment framework keeps
     * when it recreates the fragment.
     */
    public static GamesFragment newInstance(int page) {
        GamesFragment fragment = new GamesFragment();

        Bundle args = new Bundle();
        args.putInt("arg_page_number", page);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True only while the list is not idle, so loadNext fires on a user scroll and not merely
     * because the last row happens to be visible after layout.
     */
    private boolean mScrollPerformed = false;
    /**
     * True while a next-page request is in flight. Cleared in showContent and showError.
     */
    private boolean mProcessUpdate = false;

    private FragmentGamesBinding binding;
    private List<Game> data = new ArrayList<>();
    private GameAdapter adapter;
    /**
     * Page index passed to getGames; update resets it to 0 and upLastPage increments it.
     */
    private int page = 0;

    @Override
    protected View initBinding() {
        binding = FragmentGamesBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.contentView.setOnRefreshListener(this);
        binding.loadingView.setVisibility(View.VISIBLE);
        presenter.initData();
        binding.listBuild.setOnItemClickListener((parent, view, i, l) -> presenter.getItem(i));
    }

    @Override
    public GamesPresenter createPresenter() {
        return new GamesPresenter(getActivity());
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // pullToRefresh shows the full loading view, and the swipe spinner is always stopped
        // because this view takes its place.
        binding.loadingView.setVisibility(pullToRefresh ? View.VISIBLE : View.GONE);
        binding.contentView.setRefreshing(false);
    }

    @Override
    public void showContent() {
        adapter.notifyDataSetChanged();
        mProcessUpdate = false;
        binding.contentView.setRefreshing(false);
        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        mProcessUpdate = false;
        binding.loadingView.setVisibility(View.GONE);
        binding.contentView.setRefreshing(false);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // Unlike the String overload, this keeps the loading view and swipe spinner showing when
        // pullToRefresh is true.
        mProcessUpdate = false;
        binding.loadingView.setVisibility(pullToRefresh ? View.VISIBLE : View.GONE);
        binding.contentView.setRefreshing(pullToRefresh);
    }

    @Override
    public void setData(List<Game> data) {
        // An empty page returns before any dedupe and before the adapter is created.
        if (data.isEmpty()) {
            return;
        }
        // Dedupes by id across the whole current list, and the inner loop does not stop at the
        // first match. Example: with ids 1 and 2 listed and 2 and 3 arriving, only game 3 is
        // appended.
        for (Game game : data) {
            boolean contain = false;
            for (Game dtGame : this.data) {
                if (game.getId().equals(dtGame.getId())) {
                    contain = true;
                }
            }
            if (!contain) {
                this.data.add(game);
            }
        }

        // The adapter is built only once, for the first non-empty data. Later additions reach the
        // screen through notifyDataSetChanged in showContent.
        if (adapter == null) {
            initAdapter();
        }
    }

    private void initAdapter() {
        adapter = new GameAdapter(getActivity(), data);
        binding.listBuild.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mScrollPerformed = scrollState != SCROLL_STATE_IDLE;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loading more is triggered when the last visible row is the last item. For
                // example, first 10 plus 5 visible equals a total of 15.
                boolean loadMore =
                        firstVisibleItem + visibleItemCount == totalItemCount;
                if (loadMore && !mProcessUpdate && mScrollPerformed) {
                    loadNext();
                }
            }
        });
        binding.listBuild.setAdapter(adapter);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        binding.loadingView.setVisibility(pullToRefresh ? View.VISIBLE : View.GONE);
        // Unlike loadNext, this request does not set mProcessUpdate.
        presenter.getGames(page);

    }

    private void loadNext() {
        if (mProcessUpdate) return;
        mProcessUpdate = true;
        presenter.getGames(page);
    }

    @Override
    public void onRefresh() {
        // showLoading(true) swaps the swipe spinner for the full loading view before the list is
        // reset and reloaded.
        showLoading(true);
        update();
    }

    @Override
    public void onPause() {
        TurnUtil.getInstance().setListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        TurnUtil.getInstance().setListener(new TurnUtil.TurnListener() {
            @Override
            public void onTurn(Data date) {
                // Only pushes with nonzero progress update the stats, and the update is run on the
                // UI thread.
                if (date.getProgress() != 0)
                    getActivity().runOnUiThread(() -> presenter.updateInfo(date.getStat()));
            }

            @Override
            public void onWait() {

            }
        });
        super.onResume();
    }

    @Override
    public void update() {
        // The local list and adapter are emptied before page 0 is requested. Otherwise setData's
        // id check would drop the refreshed games as duplicates of old entries.
        page = 0;
        data.clear();
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        presenter.clearList();
        presenter.getGames(page);
    }

    @Override
    public void upLastPage() {
        page++;
    }

    @Override
    protected void initListener() {
        binding.btnAdd.setOnClickListener(v -> presenter.openCreateGameScreen());
    }

    @Override
    public void showHintInItemPager() {
        // updHint runs even when hints are off, so the list and hint layout visibility are reset.
        // The hints themselves start after 500 ms.
        isShowHints = settings.isShowHintGames();
        updHint();
        if (!isShowHints) return;
        new Handler().postDelayed(() -> showHintDelay(), 500);
    }

    private void showHintDelay() {
        // Seven hints, each shown from the previous one's completion callback. The last one turns
        // hints off and saves the setting, so the chain runs only once.
        showHint(binding.rlHint.avatarImageView, 0, R.string.games_content_avatar, () ->
                showHint(binding.rlHint.txName, 0, R.string.games_content_name, () ->
                        showCircleHint(binding.rlHint.imgFraction, 0, R.string.games_content_fraction, () ->
                                showCircleHint(binding.rlHint.txtGame, 0, R.string.games_content_all, () ->
                                        showCircleHint(binding.rlHint.txtGameWin, 0, R.string.games_content_win, () ->
                                                showCircleHint(binding.rlHint.txTotal, 0, R.string.games_content_point, () ->
                                                        showCircleHint(binding.btnAdd, 0, R.string.create_game, () -> {
                                                            isShowHints = false;
                                                            updHint();
                                                            settings.setShowHintGames(false);
                                                            settings.saveAll();
                                                        })))))));
    }

    private void updHint() {
        if (isShowHints) {
            // While hints are on and the presenter has no games, the hint layout takes the list's
            // place; otherwise the list stays visible.
            binding.contentView.setVisibility(presenter.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            binding.rlHint.inHint.setVisibility(presenter.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        } else {
            binding.contentView.setVisibility(View.VISIBLE);
            binding.rlHint.inHint.setVisibility(View.GONE);
        }
        updateHintToGameBaseScreen();
    }
}

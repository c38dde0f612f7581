/*
 * Reuses ProfileFragment to show a profile read-only. initData sets a different background and
 * hides the button row and coin count, and the two hint methods are emptied so no hints appear.
 * The remaining handlers open the help list, close it or show achievements, each ignored while
 * isShowHints is true. On leaving, the back arrow and toolbar are hidden again.
 */
package by.quavovio.freedomorunion.fragments;

import android.view.View;

import by.quavovio.freedomorunion.R;

public class ShowUserFragment extends ProfileFragment {

    @Override
    protected void initData() {
        super.initData();

        binding.rlBgMain.setBackgroundResource(R.drawable.prefback);
        binding.llBtn.setVisibility(View.GONE);
        binding.txtCoins.setVisibility(View.GONE);
    }

    @Override
    protected void showHints() {

    }

    @Override
    public void showHintInItemPager() {

    }

    @Override
    protected void initListener() {
        binding.llRes.setOnClickListener(v -> {
            // Taps are ignored while hints are on screen; every handler below uses the same guard.
            if (isShowHints) return;
            hideUniform();
            showHelp();
        });
        binding.llResSecond.setOnClickListener(v -> {
            if (isShowHints) return;
            hideUniform();
            showHelp();
        });
        binding.listClose.setOnClickListener(view -> {
            if (isShowHints) return;
            hideHelp();
        });
        binding.btnAchiviments.setOnClickListener(v -> {
            if (isShowHints) return;
            presenter.showAchievements(humanRoot.getAchievements());
        });
        binding.txtCountAch.setOnClickListener(v -> {
            if (isShowHints) return;
            presenter.showAchievements(humanRoot.getAchievements());
        });
    }

    @Override
    public void initToolbar(String name) {
        mNavigationHandler.setTitle(name, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mNavigationHandler.hideShowBack(false);
        mNavigationHandler.hideToolbar();
    }
}

/*
 * Lists armory items. initData shows the toolbar with the shop title and asks the presenter for
 * data. The data arrives in setData, which fills a list and reports each click position back to
 * presenter.onSelectedItem.
 */
package by.quavovio.freedomorunion.fragments;

import android.view.View;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.adapter.MainArmoryAdapter;
import by.quavovio.freedomorunion.base.BaseFragment;
import by.quavovio.freedomorunion.databinding.FragmentMainArmoryBinding;
import by.quavovio.freedomorunion.fragments.presenters.info.MainArmoryPresenter;
import by.quavovio.freedomorunion.fragments.views.info.MainArmoryView;
import by.quavovio.freedomorunion.model.ArmoryItem;

import java.util.List;

public class MainArmoryFragment extends BaseFragment<MainArmoryView, MainArmoryPresenter>
        implements MainArmoryView {

    private FragmentMainArmoryBinding binding;
    private MainArmoryAdapter adapter;

    @Override
    protected View initBinding() {
        this.binding = FragmentMainArmoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        mToolbar.setVisibility(View.VISIBLE);
        mNavigationHandler.setTitle(getString(R.string.edit_shop), true);
        presenter.initData();
    }

    @Override
    public void onResumeFromBackStack() {
        super.onResumeFromBackStack();
        // Sets the shop title again whenever the fragment is shown from the back stack.
        mNavigationHandler.setTitle(getString(R.string.edit_shop), true);
    }

    @Override
    public MainArmoryPresenter createPresenter() {
        return new MainArmoryPresenter(getActivity());
    }

    @Override
    public void setData(List<ArmoryItem> shopItemModels) {
        // Each call builds a new adapter. The position sent to onSelectedItem is an index into the
        // list passed to this call.
        adapter = new MainArmoryAdapter(getActivity(), shopItemModels);
        binding.listArmory.setAdapter(adapter);
        binding.listArmory.setOnItemClickListener((parent, view, position, id) ->
                presenter.onSelectedItem(position)
        );
    }
}

/*
 * Paged viewer for one category of items. The presenter reads the fragment arguments and calls
 * setData with the item list and a type code. setData builds a pager from the type and item count
 * alone, picks a background from the type, and keeps a page indicator in step. The indicator shows
 * the current 1-based page number with the neighbouring numbers on each side.
 */
package by.quavovio.freedomorunion.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.adapter.MainUniformPageAdapter;
import by.quavovio.freedomorunion.base.BaseFragment;
import by.quavovio.freedomorunion.databinding.FragmentUniformMainBinding;
import by.quavovio.freedomorunion.fragments.presenters.info.MainUniformPresenter;
import by.quavovio.freedomorunion.fragments.views.info.MainUniformView;
import by.quavovio.freedomorunion.net.response.load.Uniform;

import java.util.List;

public class MainUniformFragment extends BaseFragment<MainUniformView, MainUniformPresenter> implements MainUniformView {

    protected MainUniformPageAdapter adapter;
    private FragmentUniformMainBinding binding;

    @Override
    public MainUniformPresenter createPresenter() {
        return new MainUniformPresenter(getActivity());
    }

    @Override
    protected View initBinding() {
        this.binding = FragmentUniformMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        presenter.initData(getArguments());
    }

    @Override
    public void setData(List<Uniform> uniformModels, int type) {
        // The adapter gets only the type and the list size, not the items.
        adapter = new MainUniformPageAdapter(type, uniformModels.size(), getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The pager's position starts at 0 and the indicator starts at 1, so position 0
                // shows as page 1.
                initContent(position + 1, uniformModels.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        binding.viewPager.setOffscreenPageLimit(3);
        // 1 is uniform, 2 is pistol, anything else is kepi
        switch (type) {
            case 1:
                binding.llMain.setBackgroundResource(R.drawable.back_repeat_uniform);
                break;
            case 2:
                binding.llMain.setBackgroundResource(R.drawable.back_repeat_pistol);
                break;
            default:
                binding.llMain.setBackgroundResource(R.drawable.back_repeat_kepi);
                break;
        }
        // onPageSelected does not fire for the first page, so the indicator is set here for page
        // 1.
        initContent(1, uniformModels.size());
    }

    /**
     * With size 5: pos 1 hides the left number and shows "1" and "2"; pos 5 shows "4" and "5" and
     * hides the right number. With size 1 both sides are hidden. A hidden number keeps its old
     * text.
     */
    private void initContent(int pos, int size) {
        binding.txtPage.setText(String.valueOf(pos));
        binding.txtPageLeft.setVisibility(pos > 1 ? View.VISIBLE : View.INVISIBLE);
        binding.txtPageRight.setVisibility(pos < size ? View.VISIBLE : View.INVISIBLE);
        if (pos > 1) {
            binding.txtPageLeft.setText(String.valueOf(pos - 1));
        }
        if (pos < size) {
            binding.txtPageRight.setText(String.valueOf(pos + 1));
        }
    }

    @Override
    public void setTitle(String title) {
        // The page title is set through the navigation handler, which also receives true as its
        // second argument.
        mNavigationHandler.setTitle(title, true);
    }
}

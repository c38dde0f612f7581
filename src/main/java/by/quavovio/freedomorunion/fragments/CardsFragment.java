/*
 * Shows a set of cards in a swiping pager, with a backdrop chosen from a numeric type code and a
 * header that shows the current card's name, its main image and the numbers of the pages beside
 * it. The presenter receives the fragment arguments in initData and answers through setData with
 * the card list and type. The ShadowTransformer reports each page change through a callback, and
 * that callback refreshes the header through initContent, the same method setData uses for the
 * first card.
 */
package by.quavovio.freedomorunion.fragments;

import android.view.View;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.adapter.CardPagerAdapter;
import by.quavovio.freedomorunion.adapter.transforms.ShadowTransformer;
import by.quavovio.freedomorunion.base.BaseFragment;
import by.quavovio.freedomorunion.databinding.FragmentCardsBinding;
import by.quavovio.freedomorunion.fragments.presenters.info.CardsPresenter;
import by.quavovio.freedomorunion.fragments.views.info.CardsView;
import by.quavovio.freedomorunion.model.CardModel;

import com.bumptech.glide.Glide;

import java.util.List;

public class CardsFragment extends BaseFragment<CardsView, CardsPresenter> implements CardsView {

    private FragmentCardsBinding binding;
    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;

    @Override
    protected View initBinding() {
        binding = FragmentCardsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setTitle(String title) {
        mNavigationHandler.setTitle(title, true);
    }

    @Override
    protected void initData() {
        presenter.initData(getArguments());
    }

    @Override
    public CardsPresenter createPresenter() {
        return new CardsPresenter(getActivity());
    }

    @Override
    public void setData(List<CardModel> data, int type) {
        // Codes 4 and 5 share one background; any code other than 1 to 7, including 0 or a
        // negative value, falls to the default backdrop.
        switch (type) {
            case 1: // Money
                binding.llMain.setBackgroundResource(R.drawable.back_repeat_money);
                break;
            case 2: // Tech
                binding.llMain.setBackgroundResource(R.drawable.back_repeat_techo);
                break;
            case 3: // Unit
                binding.llMain.setBackgroundResource(R.drawable.back_repeat_units);
                break;
            case 4: // Resources
            case 5:
                binding.llMain.setBackgroundResource(R.drawable.back_repeat_res);
                break;
            case 6: // CSA
                binding.llMain.setBackgroundResource(R.drawable.back_repeat_csa);
                break;
            case 7: // USA
                binding.llMain.setBackgroundResource(R.drawable.back_repeat_usa);
                break;
            default:
                binding.llMain.setBackgroundResource(R.drawable.back_repeat_csa_usa);
                break;
        }

        mCardAdapter = new CardPagerAdapter(getActivity(), data);
        // The callback's position is zero-based, so it is shifted by one for the one-based page
        // numbers shown in the header.
        mCardShadowTransformer = new ShadowTransformer(binding.viewPager, mCardAdapter, position -> {
            CardModel item = data.get(position);
            initContent(item, position + 1, data.size());
        });
        mCardShadowTransformer.enableScaling(true);
        binding.viewPager.setAdapter(mCardAdapter);
        binding.viewPager.setPageTransformer(false, mCardShadowTransformer);
        // Keeps up to three pages on each side of the current one alive, so nearby cards are not
        // rebuilt while swiping.
        binding.viewPager.setOffscreenPageLimit(3);

        // The pager opens on the first card, so the header is filled at once without waiting for a
        // page change; data must hold at least one card.
        initContent(data.get(0), 1, data.size());
    }

    /**
     * position is one-based and size is the card count. With size 3, position 1 hides the left
     * label and shows 2 on the right; position 3 shows 2 on the left and hides the right label.
     */
    private void initContent(CardModel item, int position, int size) {
        binding.txtTitle.setText(item.getName());
        Glide.with(getContext()).load(item.getUrlMain()).into(binding.imgBack);

        binding.txtPage.setText(String.valueOf(position));
        // INVISIBLE rather than GONE keeps the label's space, so the centre page number does not
        // shift.
        binding.txtPageLeft.setVisibility(position > 1 ? View.VISIBLE : View.INVISIBLE);
        binding.txtPageRight.setVisibility(position >= size ? View.INVISIBLE : View.VISIBLE);

        if (position > 1) {
            binding.txtPageLeft.setText(String.valueOf(position - 1));
        }
        if (position < size) {
            binding.txtPageRight.setText(String.valueOf(position + 1));
        }
    }

}

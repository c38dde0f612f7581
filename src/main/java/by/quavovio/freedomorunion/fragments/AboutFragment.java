/*
 * Screen showing a list of banners and a line with two tappable legal links. initData makes the
 * toolbar visible, sets the title, builds the links and asks the presenter for data. The view
 * callbacks create the list adapter, replace its data, refresh it and toggle the progress overlay.
 * onDestroyView hides the toolbar again.
 */
package by.quavovio.freedomorunion.fragments;

import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.adapter.AboutAdapter;
import by.quavovio.freedomorunion.base.BaseFragment;
import by.quavovio.freedomorunion.databinding.FragmentAboutBinding;
import by.quavovio.freedomorunion.fragments.presenters.info.AboutPresenter;
import by.quavovio.freedomorunion.fragments.views.info.AboutView;
import by.quavovio.freedomorunion.net.response.load.Banner;

import java.util.ArrayList;
import java.util.List;

public class AboutFragment extends BaseFragment<AboutView, AboutPresenter> implements AboutView {
    private FragmentAboutBinding binding;
    private AboutAdapter adapter;
    private List<Banner> data = new ArrayList<>();

    @Override
    protected View initBinding() {
        binding = FragmentAboutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        mToolbar.setVisibility(View.VISIBLE);
        mNavigationHandler.setTitle(getString(R.string.edit_about), true);
        initTerms();
        presenter.initData();
    }

    @Override
    public void updateProgress(boolean show) {
        binding.rlProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void initTerms() {
        String f = "It are our\n Terms of Service, Privacy Policy";
        Spannable spannableString = Spannable.Factory.getInstance().newSpannable(f);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                AboutFragment.this.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://app-legal.example/terms_and_conditions.html")));
            }
        };
        // Offsets are character indexes into f. The text before "Terms" is 12 characters, counting
        // the newline and space, and "Terms of Service" is 16 long, giving 12..28. After ", " the
        // policy phrase spans 30..44. Changing the text means recounting both ranges.
        spannableString.setSpan(clickableSpan, 12, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                AboutFragment.this.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://app-legal.example/privacy_policy.html")));
            }
        };
        spannableString.setSpan(clickableSpan2, 30, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.txtTerms.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        binding.txtTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public AboutPresenter createPresenter() {
        return new AboutPresenter(getActivity());
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
    }

    @Override
    public void initHeaderFooter(View headerView, View footerView) {
        // Header and footer are added before setAdapter so the list wraps the adapter with them.
        if (footerView != null) binding.listBanner.addFooterView(footerView);
        if (headerView != null) binding.listBanner.addHeaderView(headerView);
        adapter = new AboutAdapter(getActivity(), data);
        binding.listBanner.setAdapter(adapter);
        binding.listBanner.setOnItemClickListener((adapterView, view1, position, l) -> {
            Banner product = (Banner) adapterView.getItemAtPosition(position);
            // Header and footer positions yield no Banner here, so taps on them are ignored.
            if (product == null) {
                return;
            }
            presenter.openBanner(product.getPage());
        });
    }

    @Override
    public void showContent() {
        // The adapter must already exist, which means initHeaderFooter or setData has run.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setData(List<Banner> banners) {
        // A new adapter is built for the new list, because the old adapter still refers to the
        // previous list.
        data = banners;
        adapter = new AboutAdapter(getActivity(), data);
        binding.listBanner.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        mToolbar.setVisibility(View.GONE);
        super.onDestroyView();
    }
}

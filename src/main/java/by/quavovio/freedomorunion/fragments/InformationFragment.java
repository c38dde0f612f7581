/*
 * Shows one information entry. The presenter loads it from the fragment arguments on every resume
 * and passes it back through onLoadInfo. That method fills in the name, the picture, the body text
 * with its first word set apart as a large drop cap, and a licence block of links, and then starts
 * the entrance animations. Every text is picked by settings.isLanguage(). The licence block is
 * visible only while the licences checkbox is checked, and the next button forwards to
 * presenter.openGame.
 */
package by.quavovio.freedomorunion.fragments;

import android.graphics.Point;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.base.BaseFragment;
import by.quavovio.freedomorunion.databinding.FragmentInformationBinding;
import by.quavovio.freedomorunion.fragments.presenters.info.InformationPresenter;
import by.quavovio.freedomorunion.fragments.views.info.InformationView;
import by.quavovio.freedomorunion.net.response.load.Information;
import by.quavovio.freedomorunion.span.BigLetterMarginSpan2;
import by.quavovio.freedomorunion.util.game.TurnUtil;

import com.bumptech.glide.Glide;

public class InformationFragment extends BaseFragment<InformationView, InformationPresenter> implements InformationView {

    private FragmentInformationBinding binding;
    /**
     * The last loaded entry; initRedText reads it, so onLoadInfo must assign it before calling
     * that method.
     */
    private Information info;

    @Override
    protected void updateView() {
        binding.chbLicences.setText(R.string.href_license);
        binding.sprNext.setText(R.string.nextstr);
    }

    private void initAnimViews() {
        presenter.showBlock(binding.llImage, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_left));
        presenter.showBlock(binding.llNext, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_right));
        presenter.showBlock(binding.llName, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_top));
        presenter.showBlock(binding.sprScroll, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_right));

    }
    @Override
    protected View initBinding() {
        this.binding = FragmentInformationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {}

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in initData means the entry is fetched, filled in and
        // re-animated each time the fragment comes back to the foreground.
        presenter.initData(getArguments());
    }

    @Override
    public void onPause() {
        // Clears the listener on the TurnUtil singleton before the pause, so it keeps no callback
        // into this fragment while the fragment is paused.
        TurnUtil.getInstance().setListener(null);
        super.onPause();
    }

    @Override
    public InformationPresenter createPresenter() {
        return new InformationPresenter(getActivity());
    }

    @Override
    public void onLoadInfo(Information info) {
        this.info = info;
        String name = info.getName(settings.isLanguage());
        String href = this.info.getHref(settings.isLanguage());

        binding.sprName.setText(name);
        // A measure spec of 0 is UNSPECIFIED mode, so getMeasuredWidth returns the full width the
        // text wants with no limit applied.
        binding.sprName.measure(0, 0);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // The name is compared against the screen width, the side it has to fit across in
        // portrait and in landscape.
        int max = width;
        // For example, a name that wants 1300 px on a 1080 px wide display switches to the smaller
        // dimension. The name is not measured again, so a very long name can still be wider than
        // the display.
        if (binding.sprName.getMeasuredWidth() > max) {
            binding.sprName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.spravka_sprname_textSize_small));
        }

        // This must run after this.info is set above, because it reads the main text and first
        // word from it.
        initRedText();

        // Fraction 2 mirrors the picture horizontally.
        if (settings.getFraction() == 2) {
            binding.sprImage.setScaleX(-1);
        }

        Glide
                .with(getActivity())
                .load("file:///android_asset/" + this.info.getImage())
                .into(binding.sprImage);

        // Html.fromHtml collapses the newlines to spaces, so the three links sit on one flowing
        // line after the non-breaking-space indent. href goes into the article and history links
        // unescaped.
        String s = "<p>&nbsp;&nbsp;&nbsp;&nbsp;" + getString(R.string.href_title) +
                " <a href='http://creativecommons.org/licenses/by-sa/3.0/.'>Creative Commons Attributions-ShareAlike (CC-BY-SA)</a>\n" +
                "<a href='http://" + getString(R.string.href_lang) + ".wikipedia.org/wiki/" + href + "'>" +
                getString(R.string.href_source) + "</a>\n" +
                "<a href='http://" + getString(R.string.href_lang) + ".wikipedia.org/w/index.php?title=" + href +
                "&action=history'>" +
                getString(R.string.href_authors) + "</a></p>";

        binding.sprHref.setText(Html.fromHtml(s));
        // Without LinkMovementMethod the anchors would be drawn as links but would not respond to
        // taps.
        binding.sprHref.setMovementMethod(LinkMovementMethod.getInstance());
        binding.sprName.setText(name);

        initAnimViews();
    }

    /**
     * Builds the drop cap. The first word goes into sprRedText, and the body goes into sprText
     * with a BigLetterMarginSpan2 whose line count and margin come from measuring both views.
     */
    private void initRedText() {
        // sprText is emptied before it is measured, so its measured height is that of an empty
        // view and not of the previous body.
        binding.sprText.setText("");
        binding.sprRedText.setText("");
        String mainString = info.getMain(settings.isLanguage());
        String red = info.getFirst(settings.isLanguage());
        SpannableString spannableString = new SpannableString(Html.fromHtml(mainString));

        binding.sprRedText.setText(" " + red);
        binding.sprRedText.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        binding.sprText.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        // Adds 20% as a gap after the large word. For example, 100 px becomes 120 px of margin.
        int measuredWidth = (int) (binding.sprRedText.getMeasuredWidth() * 1.2);
        // The number of body lines the large word spans. For example, a height of 90 against 30
        // gives 3, and 75 against 30 gives 2.5, which rounds to 3.
        int lines = Math.round((float) binding.sprRedText.getMeasuredHeight() / binding.sprText.getMeasuredHeight());
        spannableString.setSpan(
                new BigLetterMarginSpan2(  lines, measuredWidth),
                0, spannableString.length(),
                0);
        binding.sprText.setText(spannableString);
        // The trailing space is added only after measuring, so the margin was computed from " " +
        // red alone.
        binding.sprRedText.setText(" " + red + " ");
    }

    @Override
    protected void initListener() {
        binding.chbLicences.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // INVISIBLE keeps the links' space in the layout, so the content does not shift
                // when the box is toggled.
                binding.sprHref.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
            }
        });

        binding.sprNext.setOnClickListener(v ->
                presenter.openGame()
        );
    }

    @Override
    public void showProgress(boolean isShow) {
        binding.loadingView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void enableNextBtn(boolean isEnable) {
        binding.sprNext.setEnabled(isEnable);
    }

    @Override
    public void onResumeFromBackStack() {
        // Refreshes the track info and reloads the data before the base class handles the return
        // from the back stack.
        mNavigationHandler.updatePositionTrackInfo(false);
        presenter.initLoadData();
        super.onResumeFromBackStack();
    }

    @Override
    public void onStopSound() {
        presenter.stopSound();
    }
}

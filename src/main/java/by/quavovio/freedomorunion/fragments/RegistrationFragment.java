/*
 * Drives the user-creation form: it builds the view binding, reads the stored side into fraction,
 * asks RegistrationPresenter for initial data and animates the form blocks in. The presenter
 * reports back through the RegistrationView callbacks here, such as initListAvatar for the avatar
 * strip, finishLoad for the progress overlay and initEdt or initEmail for prefilled fields. Taps
 * on an avatar, the two side buttons and the create button update fraction and the avatar held by
 * the presenter. runSave then hands the name, password and email fields with fraction to
 * presenter.createUser, and subclasses override initData, firstUpdate, runSave and finishLoad to
 * reuse the form.
 */
package by.quavovio.freedomorunion.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.adapter.AvatarAdapter;
import by.quavovio.freedomorunion.adapter.RecyclerItemClickListener;
import by.quavovio.freedomorunion.base.BaseFragment;
import by.quavovio.freedomorunion.databinding.FragmentRegistrationBinding;
import by.quavovio.freedomorunion.fragments.presenters.user.RegistrationPresenter;
import by.quavovio.freedomorunion.fragments.views.user.RegistrationView;
import by.quavovio.freedomorunion.net.response.load.Officer;

import com.bumptech.glide.Glide;

import java.util.List;

public class RegistrationFragment extends BaseFragment<RegistrationView, RegistrationPresenter> implements RegistrationView {

    /**
     * Selected side: 1 after the south button is tapped, 2 after north; it starts from the stored
     * setting and is passed to the presenter on save.
     */
    protected int fraction;
    protected FragmentRegistrationBinding binding;
    private AvatarAdapter mAdapter;

    @Override
    protected View initBinding() {
        binding = FragmentRegistrationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        mNavigationHandler.setTitle(getString(R.string.create_user), true);
        // Read before presenter.initData so that any later initFraction call, including one
        // reached through firstUpdate, highlights the stored side.
        fraction = settings.getFraction();
        // The progress overlay starts hidden; finishLoad(true) shows it.
        binding.rlProgress.setVisibility(View.GONE);
        presenter.initData(getArguments());
        initTerms();
        initAnimViews();
    }

    private void initTerms() {
        // The span offsets below depend on this exact text: the newline is index 40, "Terms of
        // Service" runs 42 to 58 and "Privacy Policy" runs 61 to 75, the end of the string, so any
        // edit to the sentence means recomputing them.
        Spannable spans = Spannable.Factory.getInstance()
                .newSpannable("By creating an account, you agree to our\n Terms of Service & Privacy Policy");
        // "Terms of Service"
        spans.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the page with ACTION_VIEW, so whichever installed app handles web links
                // shows it.
                startActivity(new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://terms-host.example/terms_and_conditions.html")));
            }
        }, 42, 58, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // "Privacy Policy"
        spans.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://terms-host.example/privacy_policy.html")));
            }
        }, 61, 75, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.txtTerms.setText(spans);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        binding.txtTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Each block gets its own freshly loaded Animation, handed to presenter.showBlock with the
     * view; protected so UpdateUserFragment can append its remove button.
     */
    protected void initAnimViews() {
        presenter.showBlock(binding.avatarImageView, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_top));
        presenter.showBlock(binding.btnGallery, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_left));
        presenter.showBlock(binding.btnPhoto, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_right));
        presenter.showBlock(binding.horizontalList, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_up));
        presenter.showBlock(binding.llBlockBtn, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_left));
        presenter.showBlock(binding.txtName, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left));
        presenter.showBlock(binding.edtName, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left));
        presenter.showBlock(binding.edtEmail, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left));
        presenter.showBlock(binding.edPassword, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left));
        presenter.showBlock(binding.txtTerms, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left));
        presenter.showBlock(binding.btnCreate, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_left));
    }

    @Override
    public RegistrationPresenter createPresenter() {
        return new RegistrationPresenter(getActivity());
    }

    @Override
    protected void initListener() {
        binding.btnCreate.setOnClickListener(view -> runSave());

        binding.btnPhoto.setOnClickListener(view -> presenter.openCamera(this));

        binding.btnGallery.setOnClickListener(view -> presenter.openAlbum(this));

        // North stores 2 and south stores 1; initFraction then moves the highlight drawable to the
        // chosen button.
        binding.btnNorth.setOnClickListener(view -> {
            fraction = 2;
            initFraction();
        });

        binding.btnSouth.setOnClickListener(view -> {
            fraction = 1;
            initFraction();
        });
    }

    protected void runSave() {
        // Passes the EditText views themselves, not their text, so reading the input is left to
        // the presenter.
        presenter.createUser(binding.edtName, binding.edPassword, binding.edtEmail, fraction);
    }

    @Override
    public void finishLoad(boolean success) {
        // true shows the progress overlay and false hides it, which is why showError calls this
        // with false.
        binding.rlProgress.setVisibility(success ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListAvatar(List<Officer> officers) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        binding.horizontalList.setLayoutManager(layoutManager);

        mAdapter = new AvatarAdapter(getActivity(), officers);
        binding.horizontalList.setAdapter(mAdapter);

        // Random start index in 0..size-1: Math.random() is below 1, so with 5 officers the
        // product is below 5 and the cast truncates it to 0..4. An empty list gives 0, and get(0)
        // below then throws.
        int pos = (int) (Math.random() * officers.size());

        binding.horizontalList.scrollToPosition(pos);

        // RecyclerItemClickListener reports the tapped adapter position, which indexes the same
        // officers list given to the adapter.
        binding.horizontalList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                (view, position) -> itemAvatarSelected(officers, position)));
        firstUpdate(officers.get(pos));
    }

    protected void itemAvatarSelected(List<Officer> officers, int position) {
        // Officer URLs are paths inside the app's assets, turned into an asset URI that Glide can
        // load.
        String avatar = "file:///android_asset/" + officers.get(position).getUrl();
        presenter.setAvatar(avatar);
        initAvatar(avatar);
        // When settings.isLanguage() is true the English name is shown, otherwise the Russian one.
        binding.txtName.setText(settings.isLanguage() ? officers.get(position).getNameEn()
                : officers.get(position).getNameRu());
    }

    /**
     * Shows the randomly chosen officer before any tap and applies the side highlight;
     * UpdateUserFragment replaces this with the stored profile.
     */
    protected void firstUpdate(Officer officer) {
        initAvatar("file:///android_asset/" + officer.getUrl());
        binding.txtName.setText(settings.isLanguage() ? officer.getNameEn()
                : officer.getNameRu());
        initFraction();
    }

    protected void initFraction() {
        // Side 1 puts background_edit_error on the south button and clears the north one with
        // resource 0; any other value does the reverse.
        binding.btnNorth.setBackgroundResource(fraction == 1 ? 0
                : R.drawable.background_edit_error);
        binding.btnSouth.setBackgroundResource(fraction == 1
                ? R.drawable.background_edit_error : 0);
    }

    @Override
    public void initAvatar(String avatar) {
        // Glide loads the image asynchronously; the presenter also gets the string, so a later
        // save uses this avatar.
        Glide.with(getActivity()).load(avatar).into(binding.avatarImageView);
        presenter.setAvatar(avatar);
    }

    @Override
    public void initAvatar(Bitmap avatar) {
        // Sets the image directly and, unlike the String version, does not pass anything to the
        // presenter.
        binding.avatarImageView.setImageBitmap(avatar);
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        finishLoad(false);
    }

    @Override
    public void initEdt(String name, String email, String avatar) {
        binding.edtEmail.setText(email);
        binding.edtName.setText(name);
        // An empty avatar string leaves the current image in place.
        if (!avatar.isEmpty()) {
            Glide.with(getActivity()).load(avatar).into(binding.avatarImageView);
        }
    }

    @Override
    public void initEmail(String email) {
        binding.edtEmail.setText(email);
    }

    @Override
    public void updateProfileScreen() {
        // Tells each MainGameFragment held by the same FragmentManager to refresh its profile
        // after the user data changes.
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (fragment != null && (fragment instanceof MainGameFragment)) {
                ((MainGameFragment) fragment).updateProfile();
            }
        }
    }
}

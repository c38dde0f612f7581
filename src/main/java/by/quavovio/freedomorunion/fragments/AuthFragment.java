/*
 * Login screen that signs a user in by email and password or through Google, VK, Twitter or
 * Facebook, handing each flow to AuthPresenter. initData prepares the presenter and the Google
 * client, sets the title and animates the form into view. A progress overlay is shown while a
 * login runs and hidden by finishLoad, by showError or by a failed result. onActivityResult routes
 * results from external sign-in screens: VK first, then the Google request code, then the
 * presenter.
 */
package by.quavovio.freedomorunion.fragments;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.base.BaseFragment;
import by.quavovio.freedomorunion.databinding.FragmentAuthBinding;
import by.quavovio.freedomorunion.fragments.presenters.user.AuthPresenter;
import by.quavovio.freedomorunion.fragments.views.user.AuthView;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.vk.api.sdk.VK;
import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;

public class AuthFragment extends BaseFragment<AuthView, AuthPresenter> implements AuthView, GoogleApiClient.OnConnectionFailedListener {
    private FragmentAuthBinding binding;

    @Override
    protected View initBinding() {
        binding = FragmentAuthBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        presenter.initData();
        // The fragment is registered as the Google connection-failure listener, so such failures
        // are only logged.
        presenter.initGoogle(getActivity(), this);
        if (mNavigationHandler != null) mNavigationHandler.setTitle(getString(R.string.popup_item_login), false);
        binding.rlProgress.setVisibility(View.GONE);
        initAnimViews();
    }

    @Override
    public void onResumeFromBackStack() {
        // The title is set again whenever this screen comes back from the back stack.
        super.onResumeFromBackStack();
        mNavigationHandler.setTitle(getString(R.string.popup_item_login), false);
    }

    private void initAnimViews() {
        // Form fields and buttons slide in from the left, and the social buttons slide in from
        // below. Each view gets its own freshly loaded Animation.
        presenter.showBlock(binding.edtEmail, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left));
        presenter.showBlock(binding.edPassword, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left));
        presenter.showBlock(binding.btnLogIn, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left));
        presenter.showBlock(binding.btnCreate, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left));
        presenter.showBlock(binding.txForgote, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left));
        presenter.showBlock(binding.sendGoogle, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_up));
        presenter.showBlock(binding.sendTwitter, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_up));
        presenter.showBlock(binding.sendVk, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_up));
        presenter.showBlock(binding.sendFacebook, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_up));
    }

    @Override
    protected void initListener() {
        binding.sendFacebook.setOnClickListener(v -> {
            presenter.authFacebook(getActivity());
        });

        binding.sendVk.setOnClickListener(v -> {
            presenter.authVk();
        });

        binding.sendTwitter.setOnClickListener(v -> {
            presenter.authTwitter();
        });

        binding.sendGoogle.setOnClickListener(v -> {
            presenter.authGoogle(getActivity());
        });

        binding.txForgote.setOnClickListener(v -> {
            // The presenter receives the views themselves rather than their text, and reads the
            // input from them.
            presenter.runForgotPassword(binding.edtEmail);
        });

        binding.btnLogIn.setOnClickListener(v -> {
            presenter.createUser(binding.edtEmail, binding.edPassword);
        });

        binding.btnCreate.setOnClickListener(v -> {
            presenter.createNewUser();
        });
    }

    @Override
    public void runAuth(String email, String pass) {
        // With no network the method returns without showing progress or calling the presenter.
        if (!isNetworkConnected()) return;
        binding.rlProgress.setVisibility(View.VISIBLE);
        presenter.auth(email, pass);
    }

    @Override
    public void finishLoad() {
        binding.rlProgress.setVisibility(View.GONE);
    }

    @Override
    public void startLoad() {
        binding.rlProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error) {
        // Also hides the progress overlay, so a failed login does not leave the screen covered.
        super.showError(error);
        finishLoad();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.e("AuthFragment", "onConnectionFailed:" + result);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // VK.onActivityResult returns true when the result belongs to the VK login. In that case
        // its callback has handled the result and nothing else runs.
        if (data != null) {
            if (VK.onActivityResult(requestCode, resultCode, data, new VKAuthCallback() {
                @Override
                public void onLogin(VKAccessToken vkAccessToken) {
                    presenter.authVk(vkAccessToken);
                }

                @Override
                public void onLoginFailed(int i) {
                    finishLoad();
                }
            })) return;
        }

        // 1999 is the Google sign-in request code
        if (requestCode == 1999) {
            // On success the Google account is passed on for Firebase sign-in; otherwise progress
            // is hidden. In either case no later branch runs.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                GoogleSignInAccount account = result.getSignInAccount();
                presenter.firebaseAuthWithGoogle(account);
            } else {
                finishLoad();
            }
            return;

        } else if (resultCode == getActivity().RESULT_OK) {
            // Other successful results that carry data go to the presenter; without data only the
            // progress is hidden.
            if (data != null) {
                presenter.onActivityResult(requestCode, resultCode, data);
            } else {
                finishLoad();
            }
        } else {
            // Any result that is not RESULT_OK hides progress and is still forwarded to the
            // presenter with its result code.
            finishLoad();
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public AuthPresenter createPresenter() {
        return new AuthPresenter(getActivity());
    }
}

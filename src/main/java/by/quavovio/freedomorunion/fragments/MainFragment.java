/*
 * Main menu. On creation it hides the toolbar, initialises the presenter, animates the menu blocks
 * in and handles share or push data passed in the arguments. Every resume hides the blocks and
 * replays the animations, then restores the sound toggle from settings. While isShowHints is true,
 * every button handler returns at once. showHints runs a chain of eight hints, and only the last
 * one clears that flag and saves that the main hints were seen.
 */
package by.quavovio.freedomorunion.fragments;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.base.BaseFragment;
import by.quavovio.freedomorunion.databinding.FragmentMainBinding;
import by.quavovio.freedomorunion.fragments.presenters.MainPresenter;
import by.quavovio.freedomorunion.fragments.views.MainView;

public class MainFragment extends BaseFragment<MainView, MainPresenter> implements MainView {
    private FragmentMainBinding binding;

    @Override
    protected View initBinding() {
        this.binding = FragmentMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        mToolbar.setVisibility(View.GONE);
        presenter.initData();
        // The same animations run again from onResume through loadAmin.
        initAnimViews();
        checkPush();
    }

    private void initAnimViews() {
        presenter.showBlock(binding.imgNorth, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_right));
        presenter.showBlock(binding.imgSouth, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_left));
        presenter.showBlock(binding.llBlockBtn, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_top));
        presenter.showBlock(binding.shareMenu, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_bottom));
        presenter.showBlock(binding.cnbSound, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_right), 300);
        presenter.showBlock(binding.btnAbout, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_left), 300);
    }


    private void checkPush() {
        Bundle data = getArguments();
        if ( data == null) {
            return;
        }

        // Runs whenever any arguments are present, even without a type. The id is null when no
        // "idUser" key is given.
        presenter.addCoinsAfterShare(data.getString("idUser", null));

        if (data.getString("type") == null) {
            return;
        }

        String message = data.getString("message");

        // Only the "game" type does anything here. The info screen opens only when the message
        // equals the stored game id; if no game id is stored, nothing happens.
        if ("game".equals(data.getString("type"))) {
            if (settings.getGameId() == null) {
                return;
            }
            if (!settings.getGameId().equals(message)) {
                return;
            }
            openGetInfoScreen();
        }
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(getActivity());
    }

    @Override
    protected void updateView() {
        binding.bStart.setText(R.string.newgamestr);
        binding.bSetting.setText(R.string.setting);
        binding.bExit.setText(R.string.exitstr);
        binding.bMulti.setText(R.string.multi_player);
        binding.bHowToPlay.setText(R.string.how_to_play);
        binding.btnAbout.setText(R.string.edit_about);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAmin();
        loadSound();
    }

    private void loadAmin() {
        // Hides every animated block so each resume starts the entrance animations from hidden
        // views.
        binding.llBlockBtn.setVisibility(View.INVISIBLE);
        binding.shareMenu.setVisibility(View.INVISIBLE);
        binding.cnbSound.setVisibility(View.INVISIBLE);
        binding.btnAbout.setVisibility(View.INVISIBLE);
        binding.imgNorth.setVisibility(View.INVISIBLE);
        binding.imgSouth.setVisibility(View.INVISIBLE);
        initAnimViews();
    }

    private void loadSound() {
        // Re-reads stored settings before reading the sound flag. If the stored value differs from
        // the current check state, setChecked fires the listener below, which saves the value
        // again and starts or stops the sound.
        settings.restore();
        binding.cnbSound.setChecked(settings.isSound());
    }

    @Override
    protected void initListener() {
        binding.cnbSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is saved right away with saveAll, so it is already stored by the next
                // restore in loadSound.
                settings.setSound(isChecked);
                settings.saveAll();
                // 1 starts the sound loop, 2 stops it
                mNavigationHandler.startStopSound(isChecked ? 1 : 2);
            }
        });

        binding.btnAbout.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            presenter.openAbout();
        });

        binding.bStart.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            presenter.startGameOne();
        });

        binding.bHowToPlay.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            presenter.openHowToPlay();
        });

        binding.bMulti.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            // Without a network connection the multiplayer button does nothing here.
            if (isNetworkConnected()) {
                presenter.startAuth();
            }
        });

        binding.bSetting.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            presenter.openSetting();
        });

        binding.sendShare.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            presenter.shareOther();
        });

        binding.sendFeedback.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            presenter.sendFeedback();
        });

        binding.sendRateUp.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            presenter.showRaitingDialog();
        });
        binding.bExit.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            exit();
        });
    }

    private void exit() {
        AudioManager audioManager = ((AudioManager) getActivity().getSystemService(
                Context.AUDIO_SERVICE));
        // Sets the music stream to settings.getStartLevelSound() with no flags, so no volume UI
        // appears, and then stops the sound and closes the activity.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, settings.getStartLevelSound(), 0);

        presenter.stopSound();
        getActivity().finish();
    }

    @Override
    public void onResumeFromBackStack() {
        // Sound is set up again before the base class handles the return from the back stack.
        presenter.initSound();
        super.onResumeFromBackStack();
    }

    @Override
    public void showHints() {
        // Hints run only when the main-hint flag is set and the fraction is not 0, the same as
        // isShowHintMain() && getFraction() != 0.
        isShowHints = settings.isShowHintMain() ? settings.getFraction() != 0 : false;
        if (!isShowHints) return;
        // Each hint's callback starts the next one: four standard hints on the menu buttons, then
        // four circular ones. The buttons stay blocked and the flag stays unsaved until the eighth
        // callback runs.
        showHint(binding.bStart, 0, R.string.main_content_single, () ->
                showHint(binding.bMulti, 0, R.string.main_content_multy, () ->
                        showHint(binding.bSetting, 0, R.string.main_content_setting, () ->
                                showHint(binding.btnAbout, 0, R.string.main_content_about, () ->

                                        showCircleHint(binding.sendShare, 0, R.string.main_content_share, () ->
                                                showCircleHint(binding.sendFeedback, 0, R.string.main_content_email, () ->
                                                        showCircleHint(binding.sendRateUp, 0, R.string.main_content_rate_us, () ->
                                                                showCircleHint(binding.cnbSound, 0, R.string.main_content_sound, () -> {
                                                                    isShowHints = false;
                                                                    settings.setShowHintMain(false);
                                                                    settings.saveAll();
                                                                }))))))));
    }

}

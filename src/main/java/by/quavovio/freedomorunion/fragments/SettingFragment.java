/*
 * Shows the game settings as a column of rows, each filled by setModel with a title, a value text
 * and an icon taken from the shared settings object. presenter.initData runs first, and the
 * SettingView callbacks such as initView redraw rows from settings; updateLanguage redraws all of
 * them after switching locale. Most rows open a presenter dialog when tapped. The animation and
 * auto-load rows are toggled here instead: they flip a cached Boolean, write it to settings, call
 * saveAll and redraw only that row. The toolbar is shown while the screen is open and hidden again
 * in onDestroyView.
 */
package by.quavovio.freedomorunion.fragments;

import android.view.View;
import android.view.animation.AnimationUtils;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.base.BaseFragment;
import by.quavovio.freedomorunion.databinding.FragmentSettingsBinding;
import by.quavovio.freedomorunion.fragments.presenters.SettingPresenter;
import by.quavovio.freedomorunion.fragments.views.SettingView;

public class SettingFragment extends BaseFragment<SettingView, SettingPresenter> implements SettingView {

    private FragmentSettingsBinding binding;
    /**
     * Cached toggle states, null until initSound, initSave and initAnimation run; the animation
     * and auto-load click handlers unbox them, so those init methods must run before the first
     * tap.
     */
    private Boolean isSound = null, isSave = null, isAnim = null;

    @Override
    protected View initBinding() {
        binding = FragmentSettingsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        mToolbar.setVisibility(View.VISIBLE);
        mNavigationHandler.setTitle(getString(R.string.setting), true);
        presenter.initData();
        initViews();
    }

    private void initViews() {
        // Delays climb by 50 from 50 to 550, so the rows appear one after another from top to
        // bottom.
        presenter.showBlock(binding.svLanguage, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left), 50);
        presenter.showBlock(binding.svFraction, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left), 100);
        presenter.showBlock(binding.svBackground, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left), 150);
        presenter.showBlock(binding.svLevel, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left), 200);
        presenter.showBlock(binding.svWin, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left), 250);
        presenter.showBlock(binding.svTower, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left), 300);
        presenter.showBlock(binding.svRow, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left), 350);
        presenter.showBlock(binding.svSound, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left), 400);
        presenter.showBlock(binding.svAnim, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left), 450);
        presenter.showBlock(binding.svSave, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left), 500);
        presenter.showBlock(binding.svArmory, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left), 550);
    }

    @Override
    public void initView() {
        // initFraction must run before the win, tower and row methods: it sets those three rows
        // without their numbers, and the later calls overwrite them with the values appended.
        initLanguage();
        initFraction();
        initBackground();
        initLevel();
        initSound();
        initAnimation();
        initSave();
        initArmory();
        initWinLevel();
        initTowerLevel();
        initRovLevel();
    }

    @Override
    public void initLevel() {
        // Only levels 1 and 2 have a label; any other value leaves the row as it was.
        switch (settings.getLevel()) {
            case 1:
                binding.svLevel.setModel(R.string.pref_level_t, getString(R.string.pref_doe), R.drawable.stro);
                break;
            case 2:
                binding.svLevel.setModel(R.string.pref_level_t, getString(R.string.pref_des), R.drawable.raz);
                break;
        }
    }

    @Override
    public void initBackground() {
        // Background indices 0 to 4 each map to a label and a preview image; other values leave
        // the row untouched.
        switch (settings.getImgBack()) {
            case 0:
                binding.svBackground.setModel(R.string.pref_fon_t, getString(R.string.pref_other), R.drawable.ic_default);
                break;
            case 1:
                binding.svBackground.setModel(R.string.pref_fon_t, getString(R.string.pref_spring), R.drawable.ves);
                break;
            case 2:
                binding.svBackground.setModel(R.string.pref_fon_t, getString(R.string.pref_summer), R.drawable.sum);
                break;
            case 3:
                binding.svBackground.setModel(R.string.pref_fon_t, getString(R.string.pref_autum), R.drawable.osen);
                break;
            case 4:
                binding.svBackground.setModel(R.string.pref_fon_t, getString(R.string.pref_winter), R.drawable.vin);
                break;
        }
    }

    @Override
    public void initSound() {
        // Volume is scaled by 10 and truncated, so a volume below 0.1 counts as silent: 0.05 gives
        // 0.5, which casts to 0, and the row reads off even when sound is enabled.
        boolean soundCnd = (int) (settings.getSoundVolume() * 10) > 0;
        isSound = settings.isSound() && soundCnd;
        binding.svSound.setModel(R.string.pref_cnd_sound, getString(isSound
                ? R.string.game_on : R.string.game_off), isSound
                ? R.drawable.ic_baraban : R.drawable.ic_baraban_unselect);
    }

    @Override
    public void initWinLevel() {
        // Both sides show the same text built from getTowerMax(); only the icon differs, and a
        // side other than 1 or 2 leaves the row unchanged. The tower and row methods below follow
        // the same pattern.
        switch (settings.getFraction()) {
            case 1:
                binding.svWin.setModel(R.string.pref_vic_t, getString(R.string.pref_vic) + " " + settings.getTowerMax(), R.drawable.wincsa);
                break;
            case 2:
                binding.svWin.setModel(R.string.pref_vic_t, getString(R.string.pref_vic) + " " + settings.getTowerMax(), R.drawable.winusa);
                break;
        }
    }

    @Override
    public void initTowerLevel() {
        switch (settings.getFraction()) {
            case 1:
                binding.svTower.setModel(R.string.pref_tow_t, getString(R.string.pref_tow) + " " + settings.getTower(), R.drawable.st5);
                break;
            case 2:
                binding.svTower.setModel(R.string.pref_tow_t, getString(R.string.pref_tow) + " " + settings.getTower(), R.drawable.nt5);
                break;
        }
    }

    @Override
    public void initRovLevel() {
        switch (settings.getFraction()) {
            case 1:
                binding.svRow.setModel(R.string.pref_row_t, getString(R.string.pref_row) + " " + settings.getRow(), R.drawable.sr5);
                break;
            case 2:
                binding.svRow.setModel(R.string.pref_row_t, getString(R.string.pref_row) + " " + settings.getRow(), R.drawable.nr5);
                break;
        }
    }

    @Override
    public void initAnimation() {
        // Cached so the click handler in initListener can flip it without reading settings again.
        isAnim = settings.isAnim();
        binding.svAnim.setModel(R.string.pref_cnd_anim, getString(isAnim
                ? R.string.game_on : R.string.game_off),
                isAnim ? R.drawable.ic_animation : R.drawable.ic_animation_unselect);
    }

    @Override
    public void initSave() {
        isSave = settings.isAutoLoad();
        binding.svSave.setModel(R.string.pref_chb, getString(isSave
                ? R.string.game_yes : R.string.game_no), isSave
                ? R.drawable.ic_save_on : R.drawable.ic_save_off);
    }

    @Override
    public void updateLanguage() {
        // The locale switches first so that the getString calls for the title and in initView
        // return text in the new language.
        setLocale(settings.getLanguage());
        mNavigationHandler.setTitle(getString(R.string.setting), true);
        initView();
    }

    private void initArmory() {
        binding.svArmory.setModel(R.string.edit_shop, getString(R.string.help),
                R.drawable.ic_wartovar);
    }

    public void initLanguage() {
        // Only "en" and "ru" are handled; any other code leaves the language row as it was.
        switch (settings.getLanguage()) {
            case "en":
                binding.svLanguage.setModel(R.string.pref_lang, getString(R.string.english), R.drawable.nt);
                break;
            case "ru":
                binding.svLanguage.setModel(R.string.pref_lang, getString(R.string.russian), R.drawable.ic_ru);
                break;
        }
    }

    @Override
    public void initFraction() {
        // Side 1 shows the south label and icon; any other value shows the north ones.
        binding.svFraction.setModel(R.string.pref_sn_t, getString(settings.getFraction() == 1
                ? R.string.pref_sh : R.string.pref_nh), settings.getFraction() == 1
                ? R.drawable.st : R.drawable.nt);
        // Resets the win, tower and row rows to the side's icons without their numbers; initView
        // follows up with the methods that add them, but calling this alone leaves the numbers
        // off.
        switch (settings.getFraction()) {
            case 1:
                binding.svWin.setModel(R.string.pref_vic_t, getString(R.string.pref_vic), R.drawable.wincsa);
                binding.svTower.setModel(R.string.pref_tow_t, getString(R.string.pref_tow), R.drawable.st5);
                binding.svRow.setModel(R.string.pref_row_t, getString(R.string.pref_row), R.drawable.sr5);
                break;
            case 2:
                binding.svWin.setModel(R.string.pref_vic_t, getString(R.string.pref_vic), R.drawable.winusa);
                binding.svTower.setModel(R.string.pref_tow_t, getString(R.string.pref_tow), R.drawable.nt5);
                binding.svRow.setModel(R.string.pref_row_t, getString(R.string.pref_row), R.drawable.nr5);
                break;
        }
    }

    @Override
    protected void initListener() {
        binding.svFraction.setOnClickListener(view -> presenter.initDialogFraction());
        binding.svBackground.setOnClickListener(view -> presenter.initDialogBackground(this));
        binding.svLevel.setOnClickListener(view -> presenter.initDialogLevel());
        binding.svWin.setOnClickListener(view -> presenter.initDialogWin());
        binding.svTower.setOnClickListener(view -> presenter.initDialogTower());
        binding.svRow.setOnClickListener(view -> presenter.initDialogRow());
        binding.svSound.setOnClickListener(view -> presenter.initDialogSound());
        binding.svArmory.setOnClickListener(view -> presenter.startHelpCenter());
        binding.svAnim.setOnClickListener(view -> {
            // Flips the cached state and persists it with saveAll before redrawing the row.
            isAnim = !isAnim;
            settings.setAnim(isAnim);
            settings.saveAll();
            binding.svAnim.setModel(getString(isAnim ? R.string.game_on
                    : R.string.game_off), isAnim ? R.drawable.ic_animation
                    : R.drawable.ic_animation_unselect);
        });
        binding.svSave.setOnClickListener(view -> {
            // Same flip, persist and redraw sequence as the animation row, for auto-load.
            isSave = !isSave;
            settings.setAutoLoad(isSave);
            settings.saveAll();
            binding.svSave.setModel(getString(isSave ? R.string.game_yes
                    : R.string.game_no), isSave ? R.drawable.ic_save_on
                    : R.drawable.ic_save_off);
        });
        binding.svLanguage.setOnClickListener(view -> presenter.initDialogLanguage());
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter(getActivity());
    }

    @Override
    public void onDestroyView() {
        // Undoes the toolbar visibility set in initData before the base class tears the view down.
        mToolbar.setVisibility(View.GONE);
        super.onDestroyView();
    }
}

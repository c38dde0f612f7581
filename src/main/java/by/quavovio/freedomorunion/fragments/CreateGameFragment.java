/*
 * Builds the form for creating a game: the player picks an avatar from a horizontal list, switches
 * between bot and user mode (user mode shows two password fields), and sends the form to the
 * presenter for checking. Every time the fragment resumes, the views are hidden and then animated
 * back in through the presenter's showBlock and hideBlock. The presenter reports progress through
 * finishLoad and errors through showError, and once a game id is stored the whole form animates
 * out. While the first-run hint chain is on screen, taps on the mode label and the create button
 * are ignored. The isChecked flag is shared by all of these steps.
 */
package by.quavovio.freedomorunion.fragments;

import android.graphics.Point;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.adapter.GameAvatarAdapter;
import by.quavovio.freedomorunion.adapter.RecyclerItemClickListener;
import by.quavovio.freedomorunion.base.BaseFragment;
import by.quavovio.freedomorunion.databinding.FragmentCreateGameBinding;
import by.quavovio.freedomorunion.fragments.presenters.game.CreateGamePresenter;
import by.quavovio.freedomorunion.fragments.views.game.CreateGameView;
import by.quavovio.freedomorunion.net.response.load.Battle;

import com.bumptech.glide.Glide;

import java.util.List;

public class CreateGameFragment extends BaseFragment<CreateGameView, CreateGamePresenter> implements CreateGameView {

    private FragmentCreateGameBinding binding;
    /**
     * True means bot mode, in which the password fields are disabled and not shown; initData
     * resets it to user mode.
     */
    private boolean isChecked = false;
    private GameAvatarAdapter mAdapter;


    @Override
    protected View initBinding() {
        binding = FragmentCreateGameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        mNavigationHandler.setTitle(getString(R.string.create_game), true);
        initScreen();
        isChecked = false;
        binding.rlProgress.setVisibility(View.GONE);
        presenter.initData();
        initMode();
        initAnimViews();
    }

    private void initScreen() {
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        // Fits the root to the space left below the toolbar and above the navigation bar, e.g. a
        // 1920 px screen with a 112 px toolbar and a 96 px nav bar gives 1712 px.
        binding.rlRoot.getLayoutParams().height = size.y - getResources().getDimensionPixelOffset(R.dimen.toolbar_height) - getNavBarHeight();
        binding.rlRoot.requestLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // These views start hidden so that initAnimViews can show each of them with its entry
        // animation.
        binding.avatarImageView.setVisibility(View.INVISIBLE);
        binding.horizontalList.setVisibility(View.INVISIBLE);
        binding.txtMode.setVisibility(View.INVISIBLE);
        binding.edPassword.setVisibility(View.INVISIBLE);
        binding.edPasswordRepeat.setVisibility(View.INVISIBLE);
        binding.btnCreate.setVisibility(View.INVISIBLE);
        binding.imgSouth.setVisibility(View.INVISIBLE);
        binding.imgNorth.setVisibility(View.INVISIBLE);
        initAnimViews();

    }

    @Override
    protected void initListener() {
        binding.txtMode.setOnClickListener(v -> onCheckedBot());
        binding.btnCreate.setOnClickListener(v -> onClickSave());
    }

    public void onCheckedBot() {
        // Mode changes are blocked until the hint chain has finished.
        if (isShowHints) {
            return;
        }
        isChecked = !isChecked;
        binding.edPassword.setEnabled(!isChecked);
        binding.edPasswordRepeat.setEnabled(!isChecked);
        // showHide expects true for user mode, so the flag is negated before it is passed on.
        showHide(!isChecked);
    }

    @Override
    protected void showHints() {
        // The hint flag comes from settings and is cleared and saved only when the last hint
        // closes, so an unfinished chain runs again on a later visit.
        isShowHints = settings.isShowHintCreateGame();
        if (!isShowHints) {
            return;
        }
        // Each hint's callback opens the next one, in this order: avatar list, mode label,
        // password block, create button.
        showHint(binding.horizontalList,
                R.string.hint_title_start,
                R.string.create_game_content_avatar, () -> showHint(binding.txtMode,
                        R.string.hint_title_next,
                        R.string.create_game_content_mode, () -> showHint(binding.llPsw,
                                R.string.hint_title_next,
                                R.string.create_game_content_psw, () -> showHint(binding.btnCreate,
                                        R.string.hint_title_end,
                                        R.string.create_game_content_create,
                                        () -> {
                                            isShowHints = false;
                                            settings.setShowHintCreateGame(false);
                                            settings.saveAll();
                                        }))));

    }

    private void showHide(boolean isUser) {
        // The label names the mode that has just been chosen.
        binding.txtMode.setText(!isUser ? R.string.create_game_bot : R.string.create_game_user);
        if (isUser) {
            presenter.showBlock(binding.edPassword, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left));
            presenter.showBlock(binding.edPasswordRepeat, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left));
            presenter.showBlock(binding.imgNorth, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_right));
        } else {
            presenter.hideBlock(binding.edPassword, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_right));
            presenter.hideBlock(binding.edPasswordRepeat, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_right));
            presenter.hideBlock(binding.imgNorth, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_right));
        }
    }

    private void initAnimViews() {
        presenter.showBlock(binding.avatarImageView, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_top));
        presenter.showBlock(binding.horizontalList, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_up));
        presenter.showBlock(binding.txtMode, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_left));
        // The password fields, and further down imgNorth, animate in only in user mode; in bot
        // mode they stay hidden.
        if (!isChecked) {
            presenter.showBlock(binding.edPassword, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left));
            presenter.showBlock(binding.edPasswordRepeat, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left));
        }
        presenter.showBlock(binding.btnCreate, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_left));

        presenter.showBlock(binding.imgSouth, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_left));
        if (!isChecked) {
            presenter.showBlock(binding.imgNorth, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_right));
        }
    }

    private void initAnimCloseViews() {
        presenter.hideBlock(binding.avatarImageView, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_top));
        presenter.hideBlock(binding.horizontalList, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_alpha));
        // The mode label disappears at once, without an animation like the other views.
        binding.txtMode.setVisibility(View.GONE);
        presenter.hideBlock(binding.edPassword, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_left));
        presenter.hideBlock(binding.edPasswordRepeat, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_left));
        presenter.hideBlock(binding.btnCreate, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_left));

        presenter.hideBlock(binding.imgSouth, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_left));
        presenter.hideBlock(binding.imgSouthShadow, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_left));
        presenter.hideBlock(binding.imgNorth, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_right));
        presenter.hideBlock(binding.imgNorthShadow, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_hide_right));
    }

    private void initMode() {
        // isFractionSouth decides which theme drawable goes to imgSouth and which to imgNorth; the
        // two are swapped, so the images always show opposite themes, and a scaleX of -1 mirrors
        // both images and shadows when the flag is false.
        binding.imgSouth.setBackgroundResource(settings.isFractionSouth() ? R.drawable.main_theme_right : R.drawable.main_theme_left);
        binding.imgSouthShadow.setBackgroundResource(settings.isFractionSouth() ? R.drawable.main_theme_right_shadow : R.drawable.main_theme_left_shadow);
        binding.imgSouth.setScaleX(settings.isFractionSouth() ? 1 : -1);
        binding.imgSouthShadow.setScaleX(settings.isFractionSouth() ? 1 : -1);

        binding.imgNorth.setBackgroundResource(settings.isFractionSouth() ? R.drawable.main_theme_left : R.drawable.main_theme_right);
        binding.imgNorthShadow.setBackgroundResource(settings.isFractionSouth() ? R.drawable.main_theme_left_shadow : R.drawable.main_theme_right_shadow);
        binding.imgNorth.setScaleX(settings.isFractionSouth() ? 1 : -1);
        binding.imgNorthShadow.setScaleX(!settings.isFractionSouth() ? -1 : 1);
    }

    public void onClickSave() {
        runSave();
    }

    protected void runSave() {
        if (isShowHints) {
            return;
        }
        // The presenter gets both password fields and the mode flag and decides whether the form
        // is valid.
        presenter.validCreateGame(binding.edPassword, binding.edPasswordRepeat, isChecked);
    }

    /**
     * Passing true only shows the progress overlay. Passing false hides it, and animates the whole
     * form out once the game is created (its id stored); after an error the form stays to be sent
     * again.
     */
    @Override
    public void finishLoad(boolean finish) {
        if (!finish && settings.getGameId() != null) {
            initAnimCloseViews();
        }
        binding.rlProgress.setVisibility(finish ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListAvatar(List<Battle> data) {
        binding.horizontalList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new GameAvatarAdapter(getActivity(), data);
        binding.horizontalList.setAdapter(mAdapter);
        // Picks a random starting avatar in the range 0 to size-1, e.g. size 5 with random 0.83
        // gives 4; data must not be empty.
        int pos = (int) (Math.random() * data.size());
        binding.horizontalList.scrollToPosition(pos);
        // Tapping an item loads that avatar; each call to this method adds another touch listener
        // to the list.
        binding.horizontalList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), (view, position) -> itemAvatarSelected(data, position)));
        firstUpdate(data.get(pos));
    }

    protected void itemAvatarSelected(List<Battle> data, int position) {
        // Avatar paths are relative to the app's assets folder and load from there through this
        // URL prefix.
        initAvatar("file:///android_asset/" + data.get(position).getUrl());
    }

    protected void firstUpdate(Battle battle) {
        initAvatar("file:///android_asset/" + battle.getUrl());
    }

    @Override
    public void initAvatar(String url) {
        // The presenter keeps the chosen URL for creating the game, while Glide shows the same URL
        // in the preview.
        presenter.setAvatar(url);
        Glide.with(getActivity()).load(url).into(binding.avatarImageView);
    }

    /**
     * Any error also hides the progress overlay through finishLoad(false).
     */
    @Override
    public void showError(String message) {
        super.showError(message);
        finishLoad(false);
    }

    @Override
    public CreateGamePresenter createPresenter() {
        return new CreateGamePresenter(getActivity());
    }
}

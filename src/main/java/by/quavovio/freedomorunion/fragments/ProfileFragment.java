/*
 * Shows the signed-in user's profile: stats, avatar, fraction, four equipment slots, a slide-in
 * list of items for one slot, and bonus totals from the equipped items. Data arrives through the
 * presenter in setData, which resets the bonus sums and calls initUser; initUser resolves each
 * equipped id via initEq, and upParams adds that item's bonuses and draws it. Tapping a slot runs
 * initBag, which builds modelsBug from a fixed id range and binds it to a UniformAdapter; a picked
 * item opens a dialog whose result reaches onResultDialog. onResultDialog records uniformOld and
 * uniformNew and asks the presenter to equip or buy, and the presenter answers through
 * updateEquipModel or updateBuyModel. Those subtract the old item with downParams and add the new
 * one with upParams, so the six bonus counters, mModel, humanRoot and modelsBug are shared state
 * that must change together.
 */
package by.quavovio.freedomorunion.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.app.ShareCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.adapter.UniformAdapter;
import by.quavovio.freedomorunion.base.BaseFragment;
import by.quavovio.freedomorunion.databinding.FragmentProfileBinding;
import by.quavovio.freedomorunion.db.UniformDBService;
import by.quavovio.freedomorunion.fragments.presenters.user.ProfilePresenter;
import by.quavovio.freedomorunion.fragments.views.user.ProfileView;
import by.quavovio.freedomorunion.model.UniformEquipmentModel;
import by.quavovio.freedomorunion.model.UniformModel;
import by.quavovio.freedomorunion.net.response.load.Uniform;
import by.quavovio.freedomorunion.net.response.user.Equipment;
import by.quavovio.freedomorunion.net.response.user.UserFull;
import by.quavovio.freedomorunion.util.DialogUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragment extends BaseFragment<ProfileView, ProfilePresenter> implements ProfileView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Lookup service for items by id, also used with a callback and the user's fraction in initEq.
     */
    private UniformDBService uniformDBService;

    /**
     * Items shown in the horizontal list for the slot that was opened last; rebuilt by
     * initModelBugs and edited in place by updateBugsModel and updateBugs.
     */
    private List<UniformModel> modelsBug;

    protected FragmentProfileBinding binding;

    /**
     * Profile data from setData; null until then, so initBag checks it and most other methods
     * assume it is set.
     */
    protected UserFull humanRoot;

    private UniformAdapter mAdapter;

    /**
     * Ids equipped in each slot (hat, gun, uniform, riffle); written by upParams and rebuilt by
     * updateUniforms.
     */
    private UniformEquipmentModel mModel;

    /**
     * Id of the item leaving a slot, set in onResultDialog before the presenter request and read
     * when the equip or buy answer arrives; 0 means the slot was empty.
     */
    private int uniformOld;

    /**
     * Id of the item the user chose in the dialog; read by updateEquipModel and appended to the
     * owned list in updateBugs.
     */
    private int uniformNew;

    /**
     * Running sum of the money bonus of equipped items; the six counters from here on grow in
     * upParams, shrink in downParams, are reset by clearField and are printed by initBonus.
     */
    private int money;

    private int techno;

    private int units;

    private int row;

    private int rowEnemy;

    private int tower;

    public ProfileFragment() {
        modelsBug = new ArrayList<>();
        mModel = new UniformEquipmentModel();
        uniformOld = 0;
        uniformNew = 0;
        money = 0;
        techno = 0;
        units = 0;
        row = 0;
        rowEnemy = 0;
        tower = 0;
        uniformDBService = new UniformDBService();
    }

    /**
     * The page number is stored under "arg_page_number" and reaches the presenter through
     * getArguments in initData and update.
     */
    public static ProfileFragment newInstance(int page) {
        ProfileFragment pageFragment = new ProfileFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("arg_page_number", page);
        pageFragment.setArguments(arguments);
        return pageFragment;
    }

    @Override
    public ProfilePresenter createPresenter() {
        // The presenter gets the hosting activity and the navigation handler from the base class.
        return new ProfilePresenter(getActivity(), mNavigationHandler);
    }

    @Override
    protected View initBinding() {
        binding = FragmentProfileBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // The progress overlay stays up until the initEq callback for mode 1 or another
        // updateProgress(false) hides it.
        updateProgress(true);
        binding.swipeContainer.setOnRefreshListener(this);

        // initMap runs before the presenter starts loading and before any slot lookup made later
        // in this class.
        uniformDBService.initMap();

        presenter.initData(getArguments());
        initUniforms();
    }

    /**
     * Each slot starts with a placeholder image at 0.6 scale; upParams sets scale 1 once a real
     * item is drawn in that slot.
     */
    private void initUniforms() {
        initScaleUniform(binding.imgHat, true);
        binding.imgHat.setImageResource(R.drawable.back_kepi_armory);

        initScaleUniform(binding.imgUniform, true);
        binding.imgUniform.setImageResource(R.drawable.back_uniform_armory);

        initScaleUniform(binding.imgGunSecond, true);
        binding.imgGunSecond.setImageResource(R.drawable.back_pistol_armory);

        initScaleUniform(binding.imgGun, true);
        binding.imgGun.setImageResource(R.drawable.back_pistol_armory);
    }

    /**
     * With true the view is scaled to 60 percent on both axes, with false it goes back to full
     * size.
     */
    private void initScaleUniform(ImageView imageView, boolean is) {
        imageView.setScaleX(is ? 0.6f : 1);
        imageView.setScaleY(is ? 0.6f : 1);
    }

    @Override
    public void updateProgress(boolean is) {
        binding.rlProgress.setVisibility(is ? View.VISIBLE : View.GONE);
        // The swipe spinner is stopped whether the overlay is shown or hidden.
        binding.swipeContainer.setRefreshing(false);
    }

    @Override
    public void updateUser() {
        // Name and avatar come from settings, not from the server data, so the profile shows what
        // was saved on this device.
        humanRoot.setName(settings.getName());
        humanRoot.setAvatarUrl(settings.getAvatar());

        Glide.with(getActivity())
                .load(humanRoot.getAvatarUrl())
                .into(binding.avatarImageView);

        initFraction();
    }

    @Override
    public void updateBuy(int cost) {
        // The value is stored as the new balance, not subtracted from it; for example 250 makes
        // the label read "$ 250".
        humanRoot.setCoins(cost);
        binding.txtCoins.setText("$ " + cost);
    }

    private void updateProfileRoot(Equipment equipment) {
        humanRoot.updateEquipment(equipment.getUniformUpdate());
    }

    /**
     * Called with the result of a purchase; uniformOld and uniformNew must already be set by
     * onResultDialog case 602.
     */
    @Override
    public void updateBuyModel(Equipment equipment) {
        updateUniforms(equipment);
        updateBuy(equipment.getCost());

        // When the slot was empty (uniformOld is 0) nothing is unequipped, no bonus is subtracted
        // and the equipment in humanRoot is left as it is.
        if (uniformOld != 0) {
            updateProfileRoot(equipment);

            UniformModel modelDown = new UniformModel();
            modelDown.setModel(uniformDBService.getUniform(uniformOld));
            downParams(modelDown);
        }

        // The bought item is equipped at once; its id is taken from the server answer, not from
        // uniformNew.
        UniformModel model = new UniformModel();
        model.setModel(uniformDBService.getUniform(equipment.getUniformUpdate().getUniformId()));
        upParams(model, equipment.getUniformUpdate().getType());

        updateBugs(model);
    }

    /**
     * Called with the result of an equip request; unlike updateBuyModel it always subtracts the
     * uniformOld item before adding the uniformNew one.
     */
    @Override
    public void updateEquipModel(Equipment equipment) {
        updateUniforms(equipment);
        updateProfileRoot(equipment);

        UniformModel modelDown = new UniformModel();
        modelDown.setModel(uniformDBService.getUniform(uniformOld));
        downParams(modelDown);

        UniformModel modelUp = new UniformModel();
        modelUp.setModel(uniformDBService.getUniform(uniformNew));
        upParams(modelUp, equipment.getUniformUpdate().getType());

        updateBugs(modelUp);
    }

    /**
     * Replaces the owned list and the equipped list in humanRoot and rebuilds mModel, so later
     * isEquipment checks use the server's view.
     */
    private void updateUniforms(Equipment equipment) {
        humanRoot.setUniform(equipment.getUniform());
        humanRoot.setUniformEq(equipment.getUniformEq());
        mModel = new UniformEquipmentModel(equipment.getUniformEq());
    }

    /**
     * The layout manager is set again on every call because setData may run more than once.
     */
    @Override
    public void setData(UserFull user) {
        binding.horizontalList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        humanRoot = user;
        // The bonus sums are cleared before initUser adds each equipped item again, so each call
        // rebuilds them from zero instead of adding to older totals.
        clearField();
        initUser();
    }

    /**
     * Mode picks the slot: 0 hat, 1 second gun, 2 uniform, 3 gun, matching both initModelBugs
     * ranges and the upParams switch.
     */
    private void initBag(int mode) {
        if (humanRoot == null) {
            return;
        }

        initModelBugs(mode);

        // Owned items get mode 1 and items equipped according to mModel get mode 2; the equipment
        // check comes second, so it wins when both apply.
        for (UniformModel model : modelsBug) {
            if (humanRoot.getUniform() != null && humanRoot.getUniform().contains(model.getFraction_id())) {
                model.setMode(1);
            }

            if (mModel.isEquipment(model.getFraction_id())) {
                model.setMode(2);
            }
        }

        mAdapter = new UniformAdapter(getActivity(), modelsBug, position -> {

            // An item can only be had after the one before it is owned: position 0 never needs
            // buying, while position 3 needs it when the item at position 2 has mode 0.
            boolean needBuy = position != 0 && modelsBug.get(position - 1).getMode() < 1;

            UniformModel m = modelsBug.get(position);
            // The dialog reads the user's current coins from the model to decide what it offers.
            m.setCointsUser(humanRoot.getCoins());
            DialogUtil.showUniformDialog(getActivity(), m, needBuy, mode,
                    this::onResultDialog);
        });
        binding.horizontalList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Mode is the dialog's result code: 601 sends an equip request, 602 a buy request and 604
     * shows a not-enough-money toast; other codes do nothing.
     */
    private void onResultDialog(int mode, int type, UniformModel model) {
        switch (mode) {
            case 601:
                uniformOld = 0;
                uniformNew = model.getFraction_id();

                // The slot type from the dialog picks which equipped id becomes uniformOld; a type
                // outside 0 to 3 leaves it 0, which later counts as an empty slot.
                switch (type) {
                    case 0:
                        uniformOld = mModel.getHat();
                        break;
                    case 1:
                        uniformOld = mModel.getGun();
                        break;
                    case 2:
                        uniformOld = mModel.getUniform();
                        break;
                    case 3:
                        uniformOld = mModel.getRiffle();
                        break;
                }

                presenter.runEquip(uniformNew, type);
                break;
            case 602:
                uniformOld = 0;
                uniformNew = model.getFraction_id();

                // For a purchase the slot comes from the item's own type rather than the dialog's
                // type argument.
                switch (model.getType()) {
                    case 0:
                        uniformOld = mModel.getHat();
                        break;
                    case 1:
                        uniformOld = mModel.getGun();
                        break;
                    case 2:
                        uniformOld = mModel.getUniform();
                        break;
                    case 3:
                        uniformOld = mModel.getRiffle();
                        break;
                }
                // Without a network connection no request is sent, though uniformOld and
                // uniformNew have already been replaced.
                if (!isNetworkConnected()) {
                    break;
                }

                presenter.runBuy(uniformNew, type);
                break;
            case 604:
                showToast(getString(R.string.no_money_no_honey));
                break;
        }
    }

    private void initModelBugs(int mode) {
        // The list panel slides in before it is filled.
        showUniform();

        // Range of uniform ids for the selected slot and the user's fraction
        int min = 0;
        int max = 0;
        // The upper bound is exclusive; for mode 0 and fraction 1 the loop reads ids 1 to 5, for
        // any other fraction ids 6 to 10, and an unknown mode leaves both 0 so the list ends up
        // empty.
        switch (mode) {
            case 0:
                if (humanRoot.getFraction() == 1) {
                    min = 1;
                    max = 6;
                } else {
                    min = 6;
                    max = 11;
                }

                break;
            case 1:
                min = 11;
                max = 22;
                break;
            case 2:
                if (humanRoot.getFraction() == 1) {
                    min = 22;
                    max = 30;
                } else {
                    min = 30;
                    max = 38;
                }
                break;
            case 3:
                min = 38;
                max = 49;
                break;
        }

        modelsBug.clear();
        for (int i = min; i < max; i++) {
            Uniform item = uniformDBService.getUniform(i);
            // Ids with no stored item are skipped, so the list can be shorter than max minus min.
            if (item == null) {
                continue;
            }
            UniformModel model = new UniformModel();
            model.setModel(item);
            // With no owned list every item is mode 0; otherwise an owned id gives mode 1 and an
            // item that humanRoot reports as equipped in this slot gives mode 2.
            if (humanRoot.getUniform() == null) {
                model.setMode(0);
            } else {
                for (Integer id : humanRoot.getUniform()) {
                    if (id.intValue() == model.getFraction_id().intValue()) {
                        model.setMode(1);
                    }
                }
                if (humanRoot.isEquipment(model, mode)) {
                    model.setMode(2);
                }
            }

            modelsBug.add(model);
        }
    }

    /**
     * Called after an equip or buy; the list entry with the new item's id is set to mode 2.
     */
    private void updateBugs(UniformModel model) {
        for (UniformModel m : modelsBug) {
            for (Integer id : humanRoot.getUniform()) {
                if (id.intValue() == model.getFraction_id().intValue()) {
                    model.setMode(1);
                }
            }
            if (m.getFraction_id().equals(model.getFraction_id())) {
                m.setMode(2);
            }
        }

        model.setCointsUser(humanRoot.getCoins());

        // The owned list is copied with uniformNew added at the end: the loop runs size plus one
        // times and the last pass adds the new id, so [3, 7] becomes [3, 7, uniformNew].
        List<Integer> uniform = new ArrayList<>();
        if (humanRoot.getUniform() != null) {
            for (int i = 0; i <= humanRoot.getUniform().size(); i++) {
                uniform.add(i < humanRoot.getUniform().size() ? humanRoot.getUniform().get(i) : uniformNew);
            }
            humanRoot.setUniform(uniform);
        } else {
            uniform.add(uniformNew);
            humanRoot.setUniform(uniform);
        }

        binding.txtCoins.setText("$ " + humanRoot.getCoins());

        switch (model.getType()) {
            case R.id.imgHat:
                initBag(0);
                break;
            case R.id.imgGunSecond:
                initBag(1);
                break;
            case R.id.imgUniform:
                initBag(2);
                break;
            case R.id.imgGun:
                initBag(3);
                break;
        }

        // Rebuilds and shows the list for the slot of the item just handled, so the modes reflect
        // the new ownership.
        initBag(model.getType());
    }

    private void initFraction() {
        // Fraction 1 shows the st image; every other value shows nt.
        binding.btnFraction.setImageResource(humanRoot.getFraction() == 1 ? R.drawable.st : R.drawable.nt);
    }

    private void initUser() {
        initFraction();

        binding.txtCoins.setText("$ " + humanRoot.getCoins());

        binding.txTotal.setText(String.valueOf(humanRoot.getTotal()));
        binding.txGameOnly.setText(String.valueOf(humanRoot.getGameOnly()));
        binding.txGameWin.setText(String.valueOf(humanRoot.getGameWin()));
        binding.txGameLose.setText(String.valueOf(humanRoot.getGameLose()));
        binding.txGameLoseWin.setText(String.valueOf(humanRoot.getGameLoseWin()));

        // Position 0 or below shows a fixed profile text instead of the formatted rank.
        binding.txtPosition.setText(humanRoot.getPosition() > 0 ? String.format(getResources().getString(R.string.position), humanRoot.getPosition()) : getString(R.string.profile_position));

        Glide.with(getActivity())
                .load(humanRoot.getAvatarUrl())
                .into(binding.avatarImageView);

        // The row, tower and enemy row images swap sides by fraction, so the user's own row always
        // uses their fraction's image.
        if (humanRoot.getFraction() == 1) {
            binding.imgRow.setImageResource(R.drawable.rownorth5left_1);
            binding.imgTower.setImageResource(R.drawable.towersouth5left_1);
            binding.imgRowEnemy.setImageResource(R.drawable.rowsouth5left_1);
        } else {
            binding.imgRow.setImageResource(R.drawable.rowsouth5left_1);
            binding.imgTower.setImageResource(R.drawable.towernorth5left_1);
            binding.imgRowEnemy.setImageResource(R.drawable.rownorth5left_1);
        }

        binding.txtCountAch.setText(humanRoot.getAchievements().getFullCount());

        // Each equipped id is resolved and drawn by initEq, whose upParams call also adds that
        // item's bonuses to the sums cleared in setData.
        initEq(humanRoot.getHatId(), 0);
        initEq(humanRoot.getUniformId(), 2);
        initEq(humanRoot.getGunSecondId(), 3);
        initEq(humanRoot.getGunId(), 1);
    }

    /**
     * An id of 0 means nothing is equipped in that slot, so no lookup is made and no bonus is
     * added.
     */
    private void initEq(int id, int mode) {
        if (id == 0) {
            return;
        }
        // The lookup hands its result to a callback that also gets the user's fraction; a null
        // result leaves the slot on its placeholder.
        uniformDBService.getFractionUniform(id, humanRoot.getFraction(), uniform -> {
            if (uniform == null) {
                return;
            }
            UniformModel model = new UniformModel();
            model.setModel(uniform);

            upParams(model, mode);
            // Only the callback for mode 1 hides the progress overlay and stops the refresh
            // spinner.
            if (mode == 1) {
                updateProgress(false);
                binding.swipeContainer.setRefreshing(false);
            }
        });
    }

    /**
     * Marks the item as equipped, syncs the list and adds its bonuses; for example money 0 plus an
     * item with money 15 gives 15, shown as "+15".
     */
    private void upParams(UniformModel model, int type) {
        model.setMode(2);
        updateBugsModel(model);
        money += model.getMoney();
        techno += model.getZavod();
        units += model.getUnits();
        row += model.getRow();
        rowEnemy += model.getRow_enemy();
        tower += model.getTower();

        initBonus();
        // Type picks the slot: the item's id is stored in mModel and its image is drawn at full
        // scale in the matching view, with type 1 going to imgGunSecond and type 3 to imgGun.
        switch (type) {
            case 0:
                mModel.setHat(model.getFraction_id());
                initScaleUniform(binding.imgHat, false);
                Glide.with(getActivity())
                        .load(model.getImage())
                        .into(binding.imgHat);
                break;
            case 1:
                mModel.setGun(model.getFraction_id());
                initScaleUniform(binding.imgGunSecond, false);
                Glide.with(getActivity())
                        .load(model.getImage())
                        .into(binding.imgGunSecond);
                break;
            case 2:
                mModel.setUniform(model.getFraction_id());
                initScaleUniform(binding.imgUniform, false);
                Glide.with(getActivity())
                        .load(model.getImage())
                        .into(binding.imgUniform);
                break;
            case 3:
                mModel.setRiffle(model.getFraction_id());
                initScaleUniform(binding.imgGun, false);
                Glide.with(getActivity())
                        .load(model.getImage())
                        .into(binding.imgGun);
                break;
        }
    }

    private void initBonus() {
        // Positive sums get a "+" sign while zero and negative values print as they are, so -3
        // shows "-3"; rowEnemy is printed with no sign added.
        binding.txtMoney.setText(money > 0 ? "+" + String.valueOf(money) : String.valueOf(money));
        binding.txtZavod.setText(techno > 0 ? "+" + String.valueOf(techno) : String.valueOf(techno));
        binding.txtUnits.setText(units > 0 ? "+" + String.valueOf(units) : String.valueOf(units));
        binding.txtRow.setText(row > 0 ? "+" + String.valueOf(row) : String.valueOf(row));
        binding.txtRowEnemy.setText(String.valueOf(rowEnemy));
        binding.txtTower.setText(tower > 0 ? "+" + String.valueOf(tower) : String.valueOf(tower));
    }

    /**
     * The entry with the same id is replaced by the given model and every other mode 2 entry drops
     * to 1; then owned ids are forced to 1 and ids equipped per mModel to 2, so those last checks
     * decide each final mode.
     */
    private void updateBugsModel(UniformModel model) {
        for (int i = 0; i < modelsBug.size(); i++) {
            if (modelsBug.get(i).getFraction_id().equals(model.getFraction_id())) {
                modelsBug.set(i, model);
            } else {
                if (modelsBug.get(i).getMode() == 2) {
                    UniformModel m = modelsBug.get(i);
                    m.setMode(1);
                    modelsBug.set(i, m);
                }
            }
            if (humanRoot.getUniform().contains(modelsBug.get(i).getFraction_id())) {
                modelsBug.get(i).setMode(1);
            }

            if (mModel.isEquipment(modelsBug.get(i).getFraction_id())) {
                modelsBug.get(i).setMode(2);
            }
        }
    }

    /**
     * Mirrors upParams for an item leaving its slot: it is marked owned and its bonuses are
     * subtracted, but mModel and the slot image are not changed here.
     */
    private void downParams(UniformModel model) {
        model.setMode(1);
        updateBugsModel(model);
        money -= model.getMoney();
        techno -= model.getZavod();
        units -= model.getUnits();
        row -= model.getRow();
        rowEnemy -= model.getRow_enemy();
        tower -= model.getTower();

        initBonus();
    }

    @Override
    protected void initListener() {
        // Every listener returns at once while the hint tour runs, so taps only step through the
        // hints.
        binding.avatarImageView.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            // The item list is closed before leaving for the edit screen so it is not left open on
            // return.
            hideUniform();
            presenter.openEditUser();
        });

        binding.btnFraction.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            hideUniform();
            presenter.openEditUser();
        });

        binding.listCloseBug.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            hideUniform();
        });

        binding.llRes.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            hideUniform();
            showHelp();
        });

        binding.llResSecond.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            hideUniform();
            showHelp();
        });

        binding.listClose.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            hideHelp();
        });

        // Slot views map to initBag modes: hat 0, uniform 2, gun 3, second gun 1.
        binding.imgHat.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            hideHelp();
            initBag(0);
        });

        binding.imgUniform.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            hideHelp();
            initBag(2);
        });

        binding.imgGun.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            hideHelp();
            initBag(3);
        });

        binding.imgGunSecond.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            hideHelp();
            initBag(1);
        });

        binding.btnLogOut.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            presenter.logOut();
        });

        binding.btnArmory.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            presenter.showArmory();
        });
        binding.btnAchiviments.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            presenter.showAchievements(humanRoot.getAchievements());
        });
        binding.txtCountAch.setOnClickListener(v -> {
            if (isShowHints) {
                return;
            }
            presenter.showAchievements(humanRoot.getAchievements());
        });
    }

    /**
     * The four show and hide helpers pick a slide animation and let the presenter show or hide the
     * item list or the help footer.
     */
    protected void showUniform() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_left);
        presenter.showBlock(binding.listUniform, animation);
    }

    protected void showHelp() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_up);
        presenter.showBlock(binding.footerInfo, animation);
    }

    protected void hideHelp() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_down);
        presenter.hideBlock(binding.footerInfo, animation);
    }

    protected void hideUniform() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_show_right);
        presenter.hideBlock(binding.listUniform, animation);
    }

    /**
     * Only the six bonus sums are reset; owned lists, mModel and slot images stay as they are.
     */
    private void clearField() {
        money = 0;
        techno = 0;
        units = 0;
        row = 0;
        rowEnemy = 0;
        tower = 0;
    }

    @Override
    public void onRefresh() {
        // The overlay is shown again while the presenter reloads user info.
        updateProgress(true);
        presenter.userInfo();
    }

    @Override
    public void shareApp(boolean isText, Uri uri) {
        // When isText is false the URI is opened with ACTION_VIEW; otherwise it is sent as plain
        // text through a share chooser.
        if (!isText) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else {
            ShareCompat.IntentBuilder.from(getActivity())
                    .setType("text/plain")
                    .setText(uri.toString())
                    .setChooserTitle(getString(R.string.share_choose))
                    .startChooser();
        }
    }

    @Override
    public void update() {
        // Reloads with the same arguments as the first initData call.
        presenter.initData(getArguments());
    }

    @Override
    public void showHintInItemPager() {
        // The setting decides whether the tour runs; while isShowHints is true every click
        // listener in initListener ignores taps.
        isShowHints = settings.isShowHintProfile();
        if (!isShowHints) {
            return;
        }

        // The short delay gives the layout time to be shown before the first hint is placed.
        new Handler().postDelayed(this::showHintDelay, 200);
    }

    /**
     * Each hint opens the next one from its completion callback, so they appear strictly one after
     * another.
     */
    private void showHintDelay() {
        showHint(binding.txtPosition, 0, R.string.profile_content_rating,
                () -> showHint(binding.txtCoins, 0, R.string.profile_content_coins,
                        () -> showCircleHint(binding.avatarImageView, 0, R.string.profile_content_avatar,
                                () -> showCircleHint(binding.btnAchiviments, 0, R.string.profile_content_achiviement,
                                        () -> showHint(binding.imgHat, 0, R.string.profile_content_hat,
                                                () -> showHint(binding.imgUniform, 0, R.string.profile_content_uniform,
                                                        () -> showHint(binding.imgGun, 0, R.string.profile_content_gun,
                                                                () -> showHint(binding.imgGunSecond, 0, R.string.profile_content_gun_second,
                                                                        () -> showHint(binding.llRes, 0, R.string.profile_content_bonus,
                                                                                () -> showHint(binding.llResSecond, 0, R.string.profile_content_bonus,
                                                                                        () -> {
                                                                                            // The lower hints are scrolled into view and shown
                                                                                            // after a further 500 ms.
                                                                                            binding.scrMain.fullScroll(View.FOCUS_DOWN);
                                                                                            new Handler().postDelayed(() -> {
                                                                                                showHint(binding.llInfo, 0, R.string.profile_content_info, () -> showHint(binding.btnArmory, 0, R.string.profile_content_storage, () -> showHint(binding.btnLogOut, 0, R.string.profile_content_exit, () -> {
                                                                                                    // The flag is cleared and the setting saved, so taps
                                                                                                    // work again and the tour is not shown on later
                                                                                                    // visits.
                                                                                                    isShowHints = false;
                                                                                                    updateHintToGameBaseScreen();
                                                                                                    settings.setShowHintProfile(false);
                                                                                                    settings.saveAll();
                                                                                                })));
                                                                                            }, 500);
                                                                                        }))))))))));

    }

    /**
     * The title is ignored; this fragment sets nothing in a toolbar.
     */
    @Override
    public void initToolbar(String title) {
    }
}

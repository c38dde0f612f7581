/*
 * Shows one uniform beside its enemy counterpart. newInstance packs a fraction and item id into
 * the arguments, and initData passes them to the presenter. setData then fills the title, the
 * signed stat values and both images. A toggle button animates the two images into each other's
 * places and flips its own icon, tracking the state in noSwap and selectRes. Tapping a stat block
 * shows a circle hint.
 */
package by.quavovio.freedomorunion.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.base.BaseFragment;
import by.quavovio.freedomorunion.databinding.FragmentArmoryBinding;
import by.quavovio.freedomorunion.fragments.presenters.info.ArmoryUniformPresenter;
import by.quavovio.freedomorunion.fragments.views.info.ArmoryUniformView;
import by.quavovio.freedomorunion.net.response.load.Uniform;

import com.bumptech.glide.Glide;

public class ArmoryFragment extends BaseFragment<ArmoryUniformView, ArmoryUniformPresenter> implements ArmoryUniformView {
    private FragmentArmoryBinding binding;

    private final static int ANIMATION_DURATION = 300;

    /**
     * Pixel offsets that move the enemy image onto the other's place; the own image moves by the
     * negative amounts.
     */
    private int rightMargin;
    private int bottomMargin;
    /**
     * True while both images sit at their layout positions; each tap flips it.
     */
    private boolean noSwap = true;

    private int selectRes;

    @Override
    protected View initBinding() {
        binding = FragmentArmoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public static ArmoryFragment newInstance(int fraction, int itemId) {
        ArmoryFragment fragment = new ArmoryFragment();
        Bundle args = new Bundle();
        args.putInt("arg_page_number", fraction);
        args.putInt("arg_page_id", itemId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        presenter.initData(getArguments());
        // The button icon starts from the stored side, and each tap flips it.
        selectRes = settings.isFractionSouth() ? R.drawable.st : R.drawable.nt;
        rightMargin = getResources().getDimensionPixelOffset(R.dimen.armory_margin_right);
        bottomMargin = getResources().getDimensionPixelOffset(R.dimen.armory_margin_bottom);
        binding.btnRevert.setImageResource(selectRes);
    }

    @Override
    public ArmoryUniformPresenter createPresenter() {
        return new ArmoryUniformPresenter(getActivity());
    }

    private void initBtnRevent() {
        binding.btnRevert.setOnClickListener(v -> {
            // Toggles the icon: nt becomes st, and anything else becomes nt.
            selectRes = selectRes == R.drawable.nt ? R.drawable.st : R.drawable.nt;
            binding.btnRevert.setImageResource(selectRes);
            if (noSwap) {
                // setFillAfter keeps the image at the end offset after the 300 ms animation. The
                // translation only moves the drawing, so the views keep their layout bounds.
                TranslateAnimation animation = new TranslateAnimation(0, rightMargin, 0, bottomMargin);
                animation.setDuration(ANIMATION_DURATION);
                animation.setFillAfter(true);
                binding.imgItemEnemy.startAnimation(animation);
                // Raising the enemy image draws it above the own image while they cross.
                binding.imgItemEnemy.bringToFront();
                binding.imgItemEnemy.invalidate();
                TranslateAnimation animation2 = new TranslateAnimation(0, -rightMargin, 0, -bottomMargin);
                animation2.setDuration(ANIMATION_DURATION);
                animation2.setFillAfter(true);
                binding.imgItem.startAnimation(animation2);
                binding.imgItem.invalidate();
                noSwap = false;
            } else {
                // Animates from the swapped offsets back to zero, reversing the first branch, and
                // raises the own image too so the drawing order is restored.
                TranslateAnimation animation = new TranslateAnimation(rightMargin, 0, bottomMargin, 0);
                animation.setDuration(ANIMATION_DURATION);
                animation.setFillAfter(true);
                binding.imgItemEnemy.startAnimation(animation);
                binding.imgItemEnemy.bringToFront();
                binding.imgItemEnemy.invalidate();
                TranslateAnimation animation2 = new TranslateAnimation(-rightMargin, 0, -bottomMargin, 0);
                animation2.setDuration(ANIMATION_DURATION);
                animation2.setFillAfter(true);
                binding.imgItem.startAnimation(animation2);
                binding.imgItem.bringToFront();
                binding.imgItem.invalidate();
                noSwap = true;
            }
        });
    }

    @Override
    public void setData(Uniform uniform, Uniform enemyUniform) {
        // The click listener is set only once data arrives, and each call replaces the previous
        // listener.
        initBtnRevent();
        // types 1 (techno) and 3 (riffle) have no swap button
        binding.btnRevert.setVisibility(uniform.getType() == 1
                || uniform.getType() == 3
                ? View.INVISIBLE : View.VISIBLE);

        int money = uniform.getMoney();
        int techno = uniform.getZavod();
        int units = uniform.getUnits();
        int row = uniform.getRow();
        int rowEnemy = uniform.getRowEnemy();
        int fortificatiom = uniform.getTower();

        String title = settings.isLanguage() ? uniform.getNameEng() : uniform.getNameRus();
        String titleEnemy = settings.isLanguage() ? enemyUniform.getNameEng() : enemyUniform.getNameRus();

        // The enemy name is appended only for type 0, and only when it differs. Titles "A" and "B"
        // give "A\n(B)", while equal titles stay on one line.
        title += (uniform.getType() == 0 && !title.equals(titleEnemy))
                ? "\n(" + titleEnemy + ")" : "";

        binding.title.setText(title);

        // Positive values get a leading plus; zero and negatives print as they are. For example, 3
        // gives "+3", 0 gives "0" and -2 gives "-2". The enemy row value is never given a sign.
        binding.txtMoney.setText(money > 0 ? "+" + String.valueOf(money) : String.valueOf(money));
        binding.txtZavod.setText(techno > 0 ? "+" + String.valueOf(techno) : String.valueOf(techno));
        binding.txtUnits.setText(units > 0 ? "+" + String.valueOf(units) : String.valueOf(units));
        binding.txtRow.setText(row > 0 ? "+" + String.valueOf(row) : String.valueOf(row));
        binding.txtRowEnemy.setText(String.valueOf(rowEnemy));
        binding.txtTower.setText(fortificatiom > 0 ? "+" + String.valueOf(fortificatiom) : String.valueOf(fortificatiom));

        // Images load from the app's assets, with the folder chosen by type: 3 uses riffle, 1 uses
        // techno and anything else uses uniform.
        String path = "file:///android_asset/"
                .concat(uniform.getType() == 3 ? "riffle/" :
                        (uniform.getType() == 1 ? "techno/" : "uniform/"));

        Glide.with(getActivity())
                .load(path + uniform.getImage())
                .into(binding.imgItem);
        Glide.with(getActivity())
                .load(path + enemyUniform.getImage())
                .into(binding.imgItemEnemy);

        // Fraction 1 selects one set of row and tower drawables. Every other value uses the
        // opposite set, with the own and enemy row images exchanged.
        if (settings.getFraction() == 1) {
            binding.imgRow.setImageResource(R.drawable.rownorth5left_1);
            binding.imgTower.setImageResource(R.drawable.towersouth5left_1);
            binding.imgRowEnemy.setImageResource(R.drawable.rowsouth5left_1);

        } else {
            binding.imgRow.setImageResource(R.drawable.rowsouth5left_1);
            binding.imgTower.setImageResource(R.drawable.towernorth5left_1);
            binding.imgRowEnemy.setImageResource(R.drawable.rownorth5left_1);
        }
    }

    @Override
    protected void initListener() {
        // Each stat block anchors a hint that carries its own string resource.
        binding.llMoney.setOnClickListener(v -> showCircleHint(binding.llMoney, 0, R.string.info_money, null));
        binding.llZavod.setOnClickListener(v -> showCircleHint(binding.llZavod, 0, R.string.info_techo, null));
        binding.llUnits.setOnClickListener(v -> showCircleHint(binding.llUnits, 0, R.string.info_units, null));
        binding.llRow.setOnClickListener(v -> showCircleHint(binding.llRow, 0, R.string.info_row, null));
        binding.llTower.setOnClickListener(v -> showCircleHint(binding.llTower, 0, R.string.info_tower, null));
        binding.llRowEnemy.setOnClickListener(v -> showCircleHint(binding.llRowEnemy, 0, R.string.info_row_enemy, null));
    }
}

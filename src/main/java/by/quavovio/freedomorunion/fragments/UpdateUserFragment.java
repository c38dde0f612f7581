/*
 * Reuses the registration form to edit the current user. After the base setup it sets the stored
 * name as the title, hides the email field and terms, relabels the button to save and animates in
 * a remove button. firstUpdate shows the stored avatar and name instead of a random officer.
 * runSave sends only the name and side to presenter.updateUser, and removal calls
 * presenter.onRemove once the confirmation dialog is accepted.
 */
package by.quavovio.freedomorunion.fragments;

import android.view.View;
import android.view.animation.AnimationUtils;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.net.response.load.Officer;
import by.quavovio.freedomorunion.util.DialogUtil;

public class UpdateUserFragment extends RegistrationFragment {

    @Override
    protected void initData() {
        super.initData();
        mNavigationHandler.setTitle(settings.getName(), true);
        binding.edtEmail.setVisibility(View.GONE);
        binding.btnCreate.setText(R.string.game_save);
        binding.txtTerms.setVisibility(View.GONE);
    }

    @Override
    protected void initAnimViews() {
        super.initAnimViews();
        presenter.showBlock(binding.btnRemove, AnimationUtils.loadAnimation(getActivity(), R.anim.anim_main_show_left));
    }

    @Override
    protected void firstUpdate(Officer officer) {
        initAvatar(settings.getAvatar());
        binding.edtName.setText(settings.getName());
        initFraction();
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.btnRemove.setOnClickListener(view -> DialogUtil.showRemoveDialog(getActivity(),
                (dialogInterface, i) -> presenter.onRemove()));
    }

    @Override
    protected void runSave() {
        presenter.updateUser(binding.edtName, fraction);
    }

    @Override
    public void finishLoad(boolean success) {
        binding.rlProgress.setVisibility(success ? View.VISIBLE : View.GONE);
        // Refreshes the title, since a save may have changed the stored name.
        mNavigationHandler.setTitle(settings.getName(), true);
    }
}

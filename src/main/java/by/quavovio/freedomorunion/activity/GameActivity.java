/*
 * Game screen that initialises the card atlas, hides the toolbar and calls releaseMP before
 * opening InformationFragment with the launch bundle. Callers such as AuthActivity put the TAG
 * constants into the launching intent as extra keys.
 */
package by.quavovio.freedomorunion.activity;

import android.os.Bundle;
import android.view.View;

import by.quavovio.freedomorunion.base.BaseActivity;
import by.quavovio.freedomorunion.fragments.InformationFragment;
import by.quavovio.freedomorunion.util.game.AtlasCards;

public class GameActivity extends BaseActivity {

    public static final String TAG_START_CONT = "StartCont";
    public static final String TAG_AUTO_LOAD = "auto_load";
    public static final String TAG_SINGLE_MULTI = "singleMulti";

    @Override
    protected void startNewTask(Bundle bundle) {
        AtlasCards.getInstance().init(this);

        binding.toolbar.setVisibility(View.GONE);
        releaseMP();

        openRootFragment(InformationFragment.class, bundle);
    }
}

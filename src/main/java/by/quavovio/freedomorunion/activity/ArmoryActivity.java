/*
 * Portrait-only screen that opens MainArmoryFragment as its root fragment, passing on the bundle
 * it was started with, on each new task.
 */
package by.quavovio.freedomorunion.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import by.quavovio.freedomorunion.base.BaseActivity;
import by.quavovio.freedomorunion.fragments.MainArmoryFragment;

public class ArmoryActivity extends BaseActivity{

    @Override
    protected void startNewTask(Bundle bundle) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        openRootFragment(MainArmoryFragment.class, bundle);

    }
}

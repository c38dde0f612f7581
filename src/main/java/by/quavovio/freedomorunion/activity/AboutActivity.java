/*
 * Portrait-only screen that opens AboutFragment, passing on the bundle it was started with,
 * whenever a new task starts.
 */
package by.quavovio.freedomorunion.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import by.quavovio.freedomorunion.base.BaseActivity;
import by.quavovio.freedomorunion.fragments.AboutFragment;

public class AboutActivity extends BaseActivity{

    @Override
    protected void startNewTask(Bundle bundle) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        openFragment(AboutFragment.class, true, bundle, false);
    }
}

package by.quavovio.freedomorunion.activity;

import android.os.Bundle;

import by.quavovio.freedomorunion.base.BaseActivity;
import by.quavovio.freedomorunion.fragments.MainFragment;

public class MainActivity extends BaseActivity {

    @Override
    protected void startNewTask(Bundle bundle) {
        // The push extras forwarded by SplashScreen ("type", "message") become the menu's arguments.
        openRootFragment(MainFragment.class, bundle);
    }
}

/*
 * Hosts CreateGameFragment and reports its outcome through setResult: 1551 when a bot was added,
 * otherwise 1552. Both codes are above REQUEST_CODE 1550, so AuthActivity's resultCode check
 * accepts them.
 */
package by.quavovio.freedomorunion.activity;

import android.content.Intent;
import android.os.Bundle;

import by.quavovio.freedomorunion.base.BaseActivity;
import by.quavovio.freedomorunion.fragments.CreateGameFragment;

public class CreateGameActivity extends BaseActivity{
    public static final int REQUEST_CODE = 1550;
    public static final int REQUEST_UPDATE_BOT = 1551;
    public static final int REQUEST_UPDATE = 1552;

    @Override
    protected void startNewTask(Bundle bundle) {
        openRootFragment(CreateGameFragment.class, null);
    }

    public void addResult(boolean isAddBot){
        Intent intent = new Intent();
        setResult(isAddBot ? REQUEST_UPDATE_BOT : REQUEST_UPDATE, intent);
    }
}

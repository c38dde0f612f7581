/*
 * Entry screen that shows either the game list or the sign-in fragment, depending on
 * settings.isAuth(). On resume it refreshes every BaseFragment when signed in. On state restore it
 * falls back to AuthFragment when signed out. A result from CreateGameActivity reloads
 * MainGameFragment's games and, after a bot was added, launches GameActivity.
 */
package by.quavovio.freedomorunion.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

import by.quavovio.freedomorunion.base.BaseActivity;
import by.quavovio.freedomorunion.base.BaseFragment;
import by.quavovio.freedomorunion.fragments.AuthFragment;
import by.quavovio.freedomorunion.fragments.MainGameFragment;
import by.quavovio.freedomorunion.util.game.AtlasCards;

public class AuthActivity extends BaseActivity{

    @Override
    protected void startNewTask(Bundle bundle) {
        AtlasCards.getInstance().init(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // When isGooglePlayServices returns false, no root fragment is opened at all.
        if(!isGooglePlayServices()){
            return;
        }

        openRootFragment(settings.isAuth() ? MainGameFragment.class : AuthFragment.class, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(!settings.isAuth()){
            return;
        }

        updateScreens();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if(!settings.isAuth()){
            openRootFragment(AuthFragment.class, null);
        }
    }

    @Override
    protected void restoreFragments() {
        if(!settings.isAuth()){
            openRootFragment(AuthFragment.class, null);
        } else {
            super.restoreFragments();
        }
    }

    public void updateScreens(){
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for(Fragment fragment : fragmentList){
            if(fragment != null && fragment instanceof BaseFragment){
                ((BaseFragment)fragment).update();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only codes above 1550 pass here: 1551 (bot added) and 1552 (plain update) do, but
        // RESULT_OK (-1) and RESULT_CANCELED (0) do not.
        if(requestCode == CreateGameActivity.REQUEST_CODE && resultCode > CreateGameActivity.REQUEST_CODE){
            List<Fragment> list = getSupportFragmentManager().getFragments();
            for(Fragment fragment : list){
                if(fragment != null && fragment instanceof MainGameFragment){
                    ((MainGameFragment)fragment).updateGames();
                    // The loop stops at the first MainGameFragment, so GameActivity opens at most
                    // once per result.
                    if(resultCode == CreateGameActivity.REQUEST_UPDATE_BOT){
                        openGetInfoScreen();
                    }
                    break;
                }
            }
        }
        // The base activity still receives every result, including ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the GameActivity intent with start-continue and auto-load off and the single/multi
     * flag on, using the key constants defined in GameActivity.
     */
    private void openGetInfoScreen(){
        Intent intent = new Intent(this, GameActivity.class);
        intent.putExtra(GameActivity.TAG_START_CONT, false);
        intent.putExtra(GameActivity.TAG_AUTO_LOAD, false);
        intent.putExtra(GameActivity.TAG_SINGLE_MULTI, true);
        openActivity(intent, true);
    }
}

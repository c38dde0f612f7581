/*
 * Hosts every screen as a fragment in a single content container and serves as the
 * NavigationHandler the fragments call for screen changes, toolbar, toasts, keyboard and sound.
 * Fragments are created here, given this activity and the shared toolbar, then added or replaced
 * with the class simple name as tag. Sound runs in SoundService, driven by intents whose
 * "isStartStop" extra is 1 when the sound setting is on, 2 when it is off or on pause, and 3 after
 * a volume change. The isOpenClose flag links onPause, onResume, openActivity and onActivityResult
 * to decide when sound is paused or restarted. A receiver registered in onResume and removed in
 * onPause shows track info broadcast by the service.
 */
package by.quavovio.freedomorunion.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.databinding.ActivityMainBinding;
import by.quavovio.freedomorunion.fragments.GameBaseFragment;
import by.quavovio.freedomorunion.fragments.GameBotFragment;
import by.quavovio.freedomorunion.fragments.GameFragment;
import by.quavovio.freedomorunion.fragments.GameNetFragment;
import by.quavovio.freedomorunion.fragments.InformationFragment;
import by.quavovio.freedomorunion.fragments.MainFragment;
import by.quavovio.freedomorunion.model.SoundItem;
import by.quavovio.freedomorunion.net.response.load.Event;
import by.quavovio.freedomorunion.util.DialogUtil;
import by.quavovio.freedomorunion.util.Settings;
import by.quavovio.freedomorunion.util.system.SoundService;
import by.quavovio.freedomorunion.views.AppAnimationListener;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.text.SimpleDateFormat;
import java.util.List;

public abstract class BaseActivity<V> extends AppCompatActivity implements NavigationHandler {
    /**
     * Value that must arrive in the broadcast's "dataCode" extra for the receiver to show the
     * track panel.
     */
    public static final int SOUND_CODE = 1861;

    protected ActivityMainBinding binding;
    protected Settings settings = Settings.getInstance();

    /**
     * True while this activity is shown in the normal flow. Opening another activity or finishing
     * clears it, so onPause skips the level-2 intent and onResume later restarts sound. Example:
     * on a plain pause with the flag true, level 2 is sent and the flag cleared; on resume, 1 is
     * sent (or 0 with sound off) and the flag set again.
     */
    private boolean isOpenClose = true;
    /**
     * Null until the first onResume, so onPause only unregisters a receiver that was registered.
     */
    private BroadcastReceiver br;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so the start transition pair applies to this activity's
        // entrance.
        startAnim();

        binding = ActivityMainBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        isOpenClose = true;
        // After recreation the framework has already restored the fragments, so they are only
        // rewired; a fresh start lets the subclass pick the first screen from the intent extras.
        if (savedInstanceState != null) {
            restoreFragments();
        } else {
            startNewTask(getIntent().getExtras());
        }
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.this.onBackPressed();
            }
        });

    }

    private void initBroadcast() {
        // Ignores every broadcast while the sound setting is off, and any whose "dataCode" is
        // missing (read as 0) or differs from SOUND_CODE.
        br = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                if (!settings.isSound()) {
                    return;
                }
                int code = intent.getIntExtra("dataCode", 0);
                if (code == SOUND_CODE) {
                    showTrackInfo(intent);
                }
            }
        };
        // создаем фильтр для BroadcastReceiver
        IntentFilter intFilt = new IntentFilter(this.getPackageName());
        // регистрируем (включаем) BroadcastReceiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(br, intFilt, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(br, intFilt);
        }
    }

    @Override
    public void setTitle(String title, boolean isBack) {
        binding.toolbar.setVisibility(View.VISIBLE);
        binding.txtTile.setText(title);
        hideShowBack(isBack);
    }

    @Override
    public void startActivityForResult(Intent intent, int resultCode) {
        // Any failure to start, such as no matching activity, is logged and dropped, so callers
        // get no exception and no result.
        try {
            super.startActivityForResult(intent, resultCode);
        } catch (Exception e) {
            Log.e(BaseActivity.class.getSimpleName(), e.getMessage(), e);
            return;
        }
    }

    @Override
    public void hideToolbar() {
        binding.toolbar.setVisibility(View.GONE);
        binding.txtTile.setText("");
    }

    @Override
    public void hideShowBack(boolean isShow) {
        binding.imgBack.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideSoftKeyboard() {
        // Posted rather than run at once, so the focused view is read after the current message,
        // such as a fragment transaction, has been handled. With no focused view or no window
        // token, nothing happens.
        new Handler().post(() -> {
            IBinder windowToken = null;
            if (getCurrentFocus() != null) {
                windowToken = getCurrentFocus().getWindowToken();
            }

            if (windowToken != null) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(windowToken, 0);
            }
        });
    }

    @Override
    public void openActivity(Intent intent, boolean isClose) {
        // Cleared before starting, so this activity's onPause leaves sound running for the next
        // screen.
        isOpenClose = false;
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // The activity finishes only when isClose is false; with true it stays on the stack under
        // the new one.
        if (!isClose) finish();
    }

    @Override
    public void openActivity(Intent intent, int locationResult, boolean isClose) {
        isOpenClose = false;
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, locationResult);
        if (!isClose) finish();
    }

    @Override
    public void openFragment(Class<? extends BaseFragment> fragmentClass, boolean isToBackStack, Bundle args,
                             boolean isReplace) {
        // Any exception from creating the fragment or building the transaction is logged and the
        // method returns without committing, so the screen stays as it was.
        hideSoftKeyboard();
        try {
            BaseFragment fragment = createFragment(fragmentClass, args);

            // The back stack entry name comes from the fragment (null by default in BaseFragment),
            // while the tag used for lookup is always the class simple name.
            String popBakStackTag = fragment.getPopBakStackTag();
            String fragmentTag = fragment.getClass().getSimpleName();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (isReplace) {
                transaction.replace(R.id.content, fragment, fragmentTag);
            } else {
                transaction.add(R.id.content, fragment, fragmentTag);
            }
            if (isToBackStack) {
                transaction.addToBackStack(popBakStackTag);
            }

            transaction.commit();

            // Sets the screen orientation for the fragment that was just opened.
            isPortraitFragment(fragmentClass);
        } catch (Exception e) {
            Log.e(BaseActivity.class.getSimpleName(), e.getMessage(), e);
            return;
        }
    }

    @Override
    public void openRootFragment(Class<? extends BaseFragment> fragmentClass, Bundle args) {

        FragmentManager fm = getSupportFragmentManager();
        // popBackStack is asynchronous, so the entry count does not change while the loop runs and
        // every existing entry is queued for removal. The new root is then opened with replace and
        // its own back stack entry.
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            fm.popBackStack(getSupportFragmentManager().getBackStackEntryAt(i).getId(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        openFragment(fragmentClass, true, args, true);
    }

    @Override
    public void closeFragment(BaseFragment fragment) {
        // Goes straight to the platform back handling, skipping this class's override and its exit
        // dialog.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.content);

        int countFragments = fragmentManager.getBackStackEntryCount();

        // The three game screens never close on back; the exit dialog is shown instead.
        if (fragment instanceof GameFragment || fragment instanceof GameBotFragment ||
                fragment instanceof GameNetFragment) {
            showExitDialog();
        } else if (countFragments > 1) {
            // With more than one back stack entry, the current fragment stops its sound and closes
            // itself. onClose calls closeFragment, which runs the platform back handling.
            if (getSupportFragmentManager().findFragmentById(R.id.content) instanceof BaseFragment) {
                BaseFragment oldFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content);
                oldFragment.onStopSound();
                oldFragment.onClose();
            }
            // Asks whatever fragment the container now holds to refresh locale and view, then
            // applies the orientation for its class.
            final BaseFragment frag = (BaseFragment) fragmentManager.findFragmentById(R.id.content);
            frag.onResumeFromBackStack();
            isPortraitFragment(frag.getClass());
        } else {
            if (getSupportFragmentManager().findFragmentById(R.id.content) instanceof BaseFragment) {
                BaseFragment baseFr = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content);
                baseFr.onStopSound();
            }

            // Cleared so onPause does not send the pause intent while the last screen finishes.
            isOpenClose = false;

            finish();
        }
    }

    private void showExitDialog() {
        // Three callbacks: the sound toggle saves the setting and sends level 1 or 2, the
        // animation toggle saves the setting and refreshes the game screen, and the confirm click
        // leaves the game.
        DialogUtil.showExitDialog(this,
                (dialog, isChecked) -> {
                    settings.setSound(isChecked);
                    settings.saveAll();

                    int level = (isChecked) ? 1 : 2;
                    startStopSound(level);
                },
                (dialog, isChecked) -> {
                    settings.setAnim(isChecked);
                    settings.saveAll();

                    updAnimScreens();
                },
                view -> exitScreens());
    }

    /**
     * Acts only on the first GameBaseFragment found: it stops the sound service, hides the track
     * panel and lets that fragment handle the exit. Nothing happens if no game fragment is
     * attached.
     */
    private void exitScreens() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                if (fragment instanceof GameBaseFragment) {
                    releaseMP();
                    if (binding.llSound != null) binding.llSound.setVisibility(View.GONE);

                    GameBaseFragment gameFragment = (GameBaseFragment) fragment;
                    gameFragment.onExit();

                    break;
                }
            }
        }
    }

    /**
     * Like exitScreens, only the first GameBaseFragment is refreshed after the animation setting
     * changes.
     */
    private void updAnimScreens() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                if (fragment instanceof GameBaseFragment) {
                    GameBaseFragment gameFragment = (GameBaseFragment) fragment;
                    gameFragment.updateTowerRov();

                    break;
                }
            }
        }
    }

    protected BaseFragment createFragment(Class<? extends BaseFragment> fragmentClass, Bundle args) throws Exception {
        // newInstance needs a public no-argument constructor. Any failure is thrown on to
        // openFragment, which logs it.
        BaseFragment baseFragment = fragmentClass.newInstance();
        baseFragment.setHasOptionsMenu(true);
        baseFragment.setArguments(args);
        baseFragment.setToolbar(binding.toolbar);
        baseFragment.setNavigationHandler(this);

        return baseFragment;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Returning with a result counts as a normal return, so the following onResume does not
        // restart sound.
        isOpenClose = true;

        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        // Results go to every attached fragment, each call in its own try, so one failing fragment
        // does not stop the others.
        for (Fragment fragment : fragments) {
            try {
                if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                Log.e(BaseActivity.class.getSimpleName(), e.getMessage(), e);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected abstract void startNewTask(Bundle extras);

    /**
     * The navigation handler and toolbar are plain fragment fields that are not part of the saved
     * state, so they are set again on each restored BaseFragment.
     */
    protected void restoreFragments() {
        hideSoftKeyboard();

        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                if (fragment instanceof BaseFragment) {
                    BaseFragment baseFragment = (BaseFragment) fragment;
                    baseFragment.setNavigationHandler(this);
                    baseFragment.setToolbar(binding.toolbar);
                }
            }
        }
    }

    private void isPortraitFragment(Class<? extends BaseFragment> fragmentClass) {
        // The listed classes get landscape; every other fragment class gets portrait.
        if (fragmentClass.equals(MainFragment.class) || fragmentClass.equals(InformationFragment.class) ||
                fragmentClass.equals(GameFragment.class) || fragmentClass.equals(GameBotFragment.class)
                || fragmentClass.equals(GameNetFragment.class)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void showToast(String text) {
        final Animation animToast = AnimationUtils.loadAnimation(this, R.anim.anim_show_toast);
        binding.txtToast.setText(text);
        // The toast view is visible only while the animation runs and is hidden again when it
        // ends.
        animToast.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
                binding.txtToast.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                binding.txtToast.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }
        });
        binding.txtToast.startAnimation(animToast);
    }

    @Override
    public void showEventToast(List<Event> events) {
        // Shows events one at a time from the head of the list; an empty list, or a layout without
        // the panel, hides it. The list must be mutable, because each tap removes the head in
        // hideEventToast and calls this method again. Example: with three events, three taps show
        // the second, then the third, then hide the panel.
        if (events.isEmpty() || binding.llEvent == null) {
            if (binding.llEvent != null) binding.llEvent.setVisibility(View.GONE);
            return;
        }

        final Event event = events.get(0);
        // Chooses the English name when the language flag is true, otherwise the Russian one.
        binding.txtEvent.setText(
                settings.isLanguage() ? event.getNameEn() : event.getNameRu()
        );
        // event.getUrl() is a path inside the app's assets folder.
        Glide.with(this)
                .load("file:///android_asset/" + event.getUrl())
                .into(binding.imgEvent);
        // Day.month.year followed by the weekday name in the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy EEEE");
        binding.txtEventDate.setText(simpleDateFormat.format(event.getDate()));
        binding.llEvent.setVisibility(View.VISIBLE);

        final Animation animToast = AnimationUtils.loadAnimation(this, R.anim.anim_show_left);
        binding.llEvent.startAnimation(animToast);
        binding.llEvent.setOnClickListener(v -> hideEventToast(events));

    }

    private void hideEventToast(List<Event> events) {
        final Animation animToast = AnimationUtils.loadAnimation(this, R.anim.anim_alhpa_hide);
        animToast.setAnimationListener(new AppAnimationListener() {
            @Override
            public void onAnimationEnd(final Animation animation) {
                binding.llEvent.setVisibility(View.GONE);
                events.remove(0);
                showEventToast(events);
            }
        });
        binding.llEvent.startAnimation(animToast);
    }

    /**
     * Returns true only when Play services report SUCCESS. Otherwise the user gets a fix-up dialog
     * (request code 2404) if the error can be resolved; if not, a toast is shown and the activity
     * finishes.
     */
    public boolean isGooglePlayServices() {
        GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        final int result = instance.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (instance.isUserResolvableError(result)) {
                instance.getErrorDialog(this, result, 2404).show();
            } else {
                Toast.makeText(this, "This device is not supported.", Toast.LENGTH_LONG).show();
                finish();
            }
            return false;
        }
        return true;
    }

    @Override
    public void startStopSound(int level) {
        // Levels 1 and 2 go to the service with the current volume; 0 stops the service; any other
        // value is ignored.
        switch (level) {
            case 1:
            case 2:
                Intent intentStartStop = initDefaultSound(level);
                startService(intentStartStop);
                break;
            case 0:
                releaseMP();
            default:
                break;
        }
    }

    private Intent initDefaultSound(int level) {
        Intent intentStartStop = new Intent(this, SoundService.class);
        intentStartStop.putExtra("isStartStop", level);
        intentStartStop.putExtra("volume", settings.getSoundVolume());
        return intentStartStop;
    }

    @Override
    public void updateLevelSound() {
        // With sound off, the service is stopped instead of being told the new volume.
        if (!settings.isSound()) {
            releaseMP();
            return;
        }
        Intent intentStartStop = initDefaultSound(3);
        startService(intentStartStop);
    }

    @Override
    public void updateTypeSound(int type) {
        // The service is stopped first so the next start begins with the new track type.
        releaseMP();

        int level = (settings.isSound()) ? 1 : 2;
        Intent intentStartStop = initDefaultSound(level);
        intentStartStop.putExtra("type", type);
        startService(intentStartStop);
    }

    @Override
    public void releaseMP() {
        stopService(new Intent(this, SoundService.class));
    }


    protected void startAnim() {
        overridePendingTransition(R.anim.start_in, R.anim.start_out);
    }

    protected void stopAnim() {
        overridePendingTransition(R.anim.stop_in, R.anim.stop_out);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sound restarts only after a pause that cleared the flag or after opening another
        // activity; level 0 stops the service when the sound setting is off.
        if (!isOpenClose) {
            startStopSound(settings.isSound() ? 1 : 0);
        }
        isOpenClose = true;

        initBroadcast();
    }

    @Override
    protected void onPause() {
        // Sends the pause intent once per visit; the cleared flag then tells onResume to restart
        // sound.
        if (isOpenClose) {
            Intent intentStartStop = initDefaultSound(2);
            startService(intentStartStop);

            isOpenClose = false;
        }

        if (binding.llSound != null) binding.llSound.setVisibility(View.GONE);
        if (binding.llEvent != null) binding.llEvent.setVisibility(View.GONE);
        stopAnim();

        // Unregistered on every pause because onResume registers a new receiver each time.
        if (br != null) unregisterReceiver(br);
        super.onPause();
    }


    private void showTrackInfo(Intent intent) {
        // Settings are restored first so the sound and show-info flags below are read fresh. The
        // panel is skipped when the intent or panel is missing, or either flag is off.
        settings.restore();
        if (intent == null || binding.llSound == null) return;
        if (!settings.isSound() || !settings.isShowInfoSound()) return;

        // Assumes the "data" extra holds a SoundItem; the panel shows its title and name and hides
        // when the animation ends.
        Parcelable parcelable = intent.getParcelableExtra("data");
        SoundItem item = (SoundItem) parcelable;
        binding.txtSound.setText(item.getTitle());
        binding.txtSoundTitle.setText(item.getName());
        binding.llSound.setVisibility(View.VISIBLE);
        final Animation animToast = AnimationUtils.loadAnimation(this, R.anim.anim_show_left_hide);
        animToast.setAnimationListener(new AppAnimationListener() {
            @Override
            public void onAnimationEnd(final Animation animation) {
                binding.llSound.setVisibility(View.GONE);
            }
        });
        binding.llSound.startAnimation(animToast);
        // A tap on the panel cancels its running animation.
        binding.llSound.setOnClickListener((v) -> animToast.cancel());
    }

    @Override
    public void updatePositionTrackInfo(boolean isTop) {
        if (!settings.isShowInfoSound()) return;
        final int default_margin = 20;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        // Bottom-left with a 20-pixel margin on two sides, or top-centre with a 40-pixel top
        // margin. Each call builds new parameters, so rules from the previous position do not
        // remain. The panel is hidden until the next track broadcast shows it.
        if (!isTop) {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            params.bottomMargin = default_margin;
            params.leftMargin = default_margin;
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        } else {
            params.topMargin = 40;
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        }

        binding.llSound.setLayoutParams(params);
        binding.llSound.setVisibility(View.GONE);
    }

}

/*
 * Backs the settings screen. Each initDialog method opens a DialogUtil dialog preselected from the
 * current settings. Its callback writes the choice into settings, persists it with saveAll, and
 * refreshes the matching part of the view if the view is still attached. A language change also
 * reloads the card atlas and uniform bonus data. A background pick either stores a season index
 * or, for the custom option, hands off to the inherited image-picking flow, which ends in
 * updateImage.
 */
package by.quavovio.freedomorunion.fragments.presenters;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.view.animation.Animation;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.activity.ArmoryActivity;
import by.quavovio.freedomorunion.base.BaseFragment;
import by.quavovio.freedomorunion.fragments.views.SettingView;
import by.quavovio.freedomorunion.model.ListItem;
import by.quavovio.freedomorunion.util.DialogUtil;
import by.quavovio.freedomorunion.util.game.AtlasCards;
import by.quavovio.freedomorunion.util.game.UniformUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingPresenter extends BaseImagePresenter<SettingView> {

    public SettingPresenter(Context context) {
        super(context);
    }

    public void initData() {
        if ( isViewAttached() ) {
            getView().initView();
        }
    }

    public void initDialogLanguage() {
        List<ListItem> list = new ArrayList<>();
        // isLanguage returning true preselects English; otherwise the Russian entry is marked.
        list.add(new ListItem(R.drawable.nt, R.string.english, settings.isLanguage()));
        list.add(new ListItem(R.drawable.ic_ru, R.string.russian, !settings.isLanguage()));

        DialogUtil.showListLoadDialog(mContext, list, R.string.pref_lang, (item) -> {
            // The nt image maps to "en" and any other id to "ru". The atlas and bonus reloads come
            // after saveAll, so they read the new language.
            settings.setLanguage( item == R.drawable.nt ? "en" : "ru");
            settings.saveAll();
            AtlasCards.getInstance().reloadAtlas();
            UniformUtil.getInstance().reloadBonus();
            if ( isViewAttached() ) {
                getView().updateLanguage();
            }
        });
    }

    public void initDialogLevel() {
        List<ListItem> list = new ArrayList<>();
        // Level 2 is shown as the raz entry and level 1 as stro. Any id other than raz stores 1.
        list.add(new ListItem(R.drawable.raz, R.string.pref_des, settings.getLevel() == 2));
        list.add(new ListItem(R.drawable.stro, R.string.pref_doe, settings.getLevel() == 1));

        DialogUtil.showListLoadDialog(mContext, list, R.string.pref_level_t, (item) -> {
            settings.setLevel( item == R.drawable.raz ? 2 : 1);
            settings.saveAll();
            if ( isViewAttached() ) {
                getView().initLevel();
            }
        });
    }

    public void initDialogWin() {
        // Victory target, chosen from 100 to 150 and starting at the current value. The icon is
        // the south one for fraction 1 and the north one otherwise.
        DialogUtil.showNumberDialog(mContext, R.string.pref_vic_t, R.string.pref_vic,
                settings.getFraction() == 1 ? R.drawable.wincsa : R.drawable.winusa,
                100, 150, settings.getTowerMax(), item -> {
                    settings.setTowerMax(item);
                    settings.saveAll();
                    if ( isViewAttached() ) {
                        getView().initWinLevel();
                    }
                });
    }

    public void initDialogRow() {
        DialogUtil.showNumberDialog(mContext, R.string.pref_row_t, R.string.pref_row,
                settings.getFraction() == 1 ? R.drawable.sr5 : R.drawable.nr5,
                10, 50, settings.getRow(), item -> {
                    settings.setRow(item);
                    settings.saveAll();
                    if ( isViewAttached() ) {
                        getView().initRovLevel();
                    }
                });
    }

    public void initDialogSound() {
        // The stored volume (0 to 1) becomes a step from 0 to 10, truncated. For example, 0.75
        // becomes 7. The music stream is then set to that share of its maximum: with a maximum of
        // 15, 0.7 times 15 is 10.5, which becomes 10. This runs before the dialog opens.
        int level = (int) (settings.getSoundVolume() * 10);
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        int volume = (int) ((level / 10f) * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

        DialogUtil.showSoundDialog(mContext, R.string.pref_cnd_sound, settings.isShowInfoSound(), 0,
                R.drawable.ic_baraban, 0, 10, level, new DialogUtil.SoundList() {
                    @Override
                    public void onChangeItem(boolean isChecked) {
                        settings.setShowInfoSound(isChecked);
                        settings.saveAll();
                    }

                    @Override
                    public void onSelectItem(int selectedItem) {
                        // The step goes back to a fraction, so step 4 is stored as 0.4.
                        setSound(selectedItem / 10f);
                    }
                });
    }

    private void setSound(float level) {
        // Level 0 turns sound off entirely and any other level turns it on. The navigation handler
        // then applies the new level.
        boolean soundState = level != 0;
        settings.setSoundVolume(level);
        settings.setSound(soundState);
        settings.saveAll();
        mNavigationHandler.updateLevelSound();
        if (isViewAttached()) {
            getView().initSound();
        }
    }

    public void initDialogTower() {
        DialogUtil.showNumberDialog(mContext, R.string.pref_tow_t, R.string.pref_tow,
                settings.getFraction() == 1 ? R.drawable.st5 : R.drawable.nt5,
                15, 50, settings.getTower(), item -> {
                    settings.setTower(item);
                    settings.saveAll();
                    if ( isViewAttached() ) {
                        getView().initTowerLevel();
                    }
                });
    }

    public void initDialogFraction() {
        List<ListItem> list = new ArrayList<>();
        list.add(new ListItem(R.drawable.st, R.string.setting_south, settings.getFraction() == 1));
        list.add(new ListItem(R.drawable.nt, R.string.setting_north, settings.getFraction() == 2));

        DialogUtil.showListLoadDialog(mContext, list, R.string.choose_fraction, item -> {
            // The victory, tower and row icons depend on the fraction, so all three rows are
            // refreshed along with the fraction itself.
            settings.setFraction( item == R.drawable.st ? 1 : 2);
            settings.saveAll();
            if ( isViewAttached() ) {
                getView().initFraction();
                getView().initWinLevel();
                getView().initTowerLevel();
                getView().initRovLevel();
            }
        });
    }

    public void initDialogBackground(BaseFragment fragment) {
        List<ListItem> list = new ArrayList<>();
        // Indexes 1 to 4 are the seasons and 0 is a custom image; the entry matching the stored
        // index is preselected.
        list.add(new ListItem(R.drawable.ves, R.string.pref_spring, settings.getImgBack() == 1));
        list.add(new ListItem(R.drawable.sum, R.string.pref_summer, settings.getImgBack() == 2));
        list.add(new ListItem(R.drawable.osen, R.string.pref_autum, settings.getImgBack() == 3));
        list.add(new ListItem(R.drawable.vin, R.string.pref_winter, settings.getImgBack() == 4));
        list.add(new ListItem(R.drawable.ic_default, R.string.pref_other, settings.getImgBack() == 0));

        DialogUtil.showListLoadDialog(mContext, list, R.string.pref_fon_t, (item) -> {
            switch (item) {
                case R.drawable.ves:
                    settings.setImgBack(1);
                    break;
                case R.drawable.sum:
                    settings.setImgBack(2);
                    break;
                case R.drawable.osen:
                    settings.setImgBack(3);
                    break;
                case R.drawable.vin:
                    settings.setImgBack(4);
                    break;
            }
            // The custom option opens the image picker and returns without saving. The setting
            // changes only when updateImage later receives a file.
            if ( item == R.drawable.ic_default ) {
                showDialog(fragment);
                return;
            }

            settings.saveAll();
            if ( isViewAttached() ) {
                getView().initBackground();
            }
        });
    }

    @Override
    protected void updateImage() {
        // A missing or nonexistent file leaves the background setting unchanged.
        if ( mAvatarFile == null ) {
            return;
        }

        if ( !mAvatarFile.exists() ) {
            return;
        }

        // Index 0 marks the background as custom, and the file path is stored alongside it.
        settings.setImgBack(0);
        settings.setImgBack(mAvatarFile.getPath());
        settings.saveAll();
        if ( isViewAttached() ) {
            getView().initBackground();
        }
    }

    public void showBlock(View view, Animation animation, int delay) {
        // Unlike MainPresenter's version, the visibility check comes before the start offset is
        // set.
        if ( view.getVisibility() == View.VISIBLE) {
            return;
        }

        animation.setStartOffset(delay);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    public void startHelpCenter() {
        Intent intent = new Intent(mContext, ArmoryActivity.class);
        mNavigationHandler.openActivity(intent, true);
    }
}

/*
 * Mosby MVP view contract through which a presenter asks the settings screen to refresh each
 * setting and update its language.
 */
package by.quavovio.freedomorunion.fragments.views;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface SettingView extends MvpView {

    void initLevel();
    void initRovLevel();
    void initTowerLevel();
    void initWinLevel();
    void initSound();
    void initAnimation();
    void initBackground();
    void initFraction();
    void initSave();
    void initView();
    void updateLanguage();
}

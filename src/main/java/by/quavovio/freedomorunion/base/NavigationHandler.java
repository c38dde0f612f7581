/*
 * Declares the calls a screen can make on whatever hosts it: setting or hiding the toolbar,
 * opening and closing fragments and activities, showing toasts and event notices, and driving
 * sound playback. Screens depend only on this contract, so all behaviour comes from the
 * implementing class.
 */
package by.quavovio.freedomorunion.base;

import android.content.Intent;
import android.os.Bundle;

import by.quavovio.freedomorunion.net.response.load.Event;

import java.util.List;

public interface NavigationHandler {
public void setTitle(String title, boolean showSummary);
public void hideToolbar();
/**
 * The fragment is named by its class rather than passed as an instance, so the implementer has to
 * create it; whether it joins the back stack and is animated is left to the two flags.
 */
public void openFragment(Class<? extends BaseFragment> fragmentClass, boolean backStack, Bundle params, boolean animate);
public void openRootFragment(Class<? extends BaseFragment> fragmentClass, Bundle params);
public void openActivity(Intent i, boolean finish);
public void openActivity(Intent i, int reqCode, boolean finish);
public void closeFragment(BaseFragment baseFragment);
public void showToast(String text);
public void startStopSound(int position);
public void updateTypeSound(int type);
public void updateLevelSound();
public void updatePositionTrackInfo(boolean visible);
public void hideShowBack(boolean visible);
public void hideSoftKeyboard();
public void showEventToast(List<Event> eventList);
public void releaseMP();

}

/*
 * Mosby loading-content-error view for a banner list, adding a progress toggle, header and footer
 * views, and toasts.
 */
package by.quavovio.freedomorunion.fragments.views.info;

import android.view.View;

import by.quavovio.freedomorunion.net.response.load.Banner;

import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

import java.util.List;

public interface AboutView extends MvpLceView<List<Banner>> {

    void updateProgress(boolean show);

    void initHeaderFooter(View header, View footer);

    void showToast(String text);
}

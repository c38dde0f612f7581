/*
 * Binds the fragment_about layout: a ConstraintLayout root with a ListView, a LinearLayout, a
 * ProgressBar, a RelativeLayout and a TextViewFont. Both inflate overloads send the inflated root
 * through bind. bind checks the five IDs in field order and throws on the first one missing, so
 * every field is non-null on any instance returned.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView listBanner;

  @NonNull
  public final LinearLayout llTermsConf;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextViewFont txtTerms;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ListView listBanner,
      @NonNull LinearLayout llTermsConf, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlProgress, @NonNull TextViewFont txtTerms) {
    this.rootView = rootView;
    this.listBanner = listBanner;
    this.llTermsConf = llTermsConf;
    this.progress = progress;
    this.rlProgress = rlProgress;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build the root's layout params from its layout_
    // attributes, so the root has none until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching happens separately, so bind always
    // receives the layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order, so when several views are missing only the first in the
    // order is reported. For example, with both progress and txtTerms absent, the message names
    // progress.
    missingId: {
      id = R.id.listBanner;
      ListView listBanner = ViewBindings.findChildViewById(rootView, id);
      if (listBanner == null) {
        break missingId;
      }

      id = R.id.llTermsConf;
      LinearLayout llTermsConf = ViewBindings.findChildViewById(rootView, id);
      if (llTermsConf == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.txtTerms;
      TextViewFont txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so its own ID is never checked. A root that is not
      // a ConstraintLayout throws ClassCastException here.
      return new FragmentAboutBinding((ConstraintLayout) rootView, listBanner, llTermsConf,
          progress, rlProgress, txtTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

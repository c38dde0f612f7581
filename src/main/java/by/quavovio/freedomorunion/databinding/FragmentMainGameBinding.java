/*
 * Wraps the five required views of the fragment_main_game layout in one typed object: a progress
 * bar with its container, a TabLayout, a ViewPager and a FrameLayout. The inflate overloads build
 * the layout and forward its root to bind. bind looks up each view under that root, throws if one
 * is absent, and only then builds the binding through the private constructor.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import by.quavovio.freedomorunion.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentMainGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout wrapFl;

  private FragmentMainGameBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlProgress, @NonNull TabLayout slidingTabs,
      @NonNull ViewPager viewPager, @NonNull FrameLayout wrapFl) {
    this.rootView = rootView;
    this.progress = progress;
    this.rlProgress = rlProgress;
    this.slidingTabs = slidingTabs;
    this.viewPager = viewPager;
    this.wrapFl = wrapFl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root, not the parent, reaches bind. Attaching
    // happens afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order progress, rlProgress, slidingTabs, viewPager, wrapFl, and id is
    // updated before each. For example, if viewPager is missing, the first three succeed, the
    // break leaves id as R.id.viewPager, and wrapFl is never searched.
    missingId: {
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

      id = R.id.slidingTabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wrapFl;
      FrameLayout wrapFl = ViewBindings.findChildViewById(rootView, id);
      if (wrapFl == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout, matching getRoot's return type; it
      // applies to rootView, not to any child.
      return new FragmentMainGameBinding((RelativeLayout) rootView, progress, rlProgress,
          slidingTabs, viewPager, wrapFl);
    }
    // getResourceName converts the integer ID to its package-qualified name for the message. The
    // NullPointerException then reaches whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

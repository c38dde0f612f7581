/*
 * Binds the uniform main screen: a RelativeLayout root, a main container, a page row with three
 * text views, and a ViewPager, each exposed as a non-null field. inflate builds the tree from the
 * layout and passes it to bind. bind finds the six child views in order and either returns the
 * holder or throws naming the first ID it could not find.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

public final class FragmentUniformMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final TextViewFont txtPage;

  @NonNull
  public final TextViewFont txtPageLeft;

  @NonNull
  public final TextViewFont txtPageRight;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only from bind, after all six lookups have returned non-null views.
   */
  private FragmentUniformMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llMain, @NonNull LinearLayout llPage, @NonNull TextViewFont txtPage,
      @NonNull TextViewFont txtPageLeft, @NonNull TextViewFont txtPageRight,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.llPage = llPage;
    this.txtPage = txtPage;
    this.txtPageLeft = txtPageLeft;
    this.txtPageRight = txtPageRight;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUniformMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUniformMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching happens in the next step and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_uniform_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUniformMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, with
    // id holding the missing view's ID.
    missingId: {
      id = R.id.llMain;
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llPage;
      LinearLayout llPage = ViewBindings.findChildViewById(rootView, id);
      if (llPage == null) {
        break missingId;
      }

      id = R.id.txtPage;
      TextViewFont txtPage = ViewBindings.findChildViewById(rootView, id);
      if (txtPage == null) {
        break missingId;
      }

      id = R.id.txtPageLeft;
      TextViewFont txtPageLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtPageLeft == null) {
        break missingId;
      }

      id = R.id.txtPageRight;
      TextViewFont txtPageRight = ViewBindings.findChildViewById(rootView, id);
      if (txtPageRight == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The result is assigned as a ViewPager, so a view with this ID but another class would
      // raise ClassCastException rather than the missing-view error.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentUniformMainBinding((RelativeLayout) rootView, llMain, llPage, txtPage,
          txtPageLeft, txtPageRight, viewPager);
    }
    // For example, with txtPageLeft absent, llMain, llPage and txtPage are found, txtPageRight and
    // viewPager are never searched, and the message names txtPageLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

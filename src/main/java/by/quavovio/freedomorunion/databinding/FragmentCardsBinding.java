/*
 * Binds the fragment_cards layout: a RelativeLayout root holding an ImageView, two LinearLayouts,
 * four TextViewFonts and a ViewPager. inflate builds the tree and always delegates to bind. bind
 * checks the eight child IDs in field order and throws a NullPointerException naming the first
 * absent one, so no partly filled instance is ever returned.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

public final class FragmentCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final TextViewFont txtPage;

  @NonNull
  public final TextViewFont txtPageLeft;

  @NonNull
  public final TextViewFont txtPageRight;

  @NonNull
  public final TextViewFont txtTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, after all eight lookups have returned non-null
   * views.
   */
  private FragmentCardsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llPage, @NonNull TextViewFont txtPage,
      @NonNull TextViewFont txtPageLeft, @NonNull TextViewFont txtPageRight,
      @NonNull TextViewFont txtTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llMain = llMain;
    this.llPage = llPage;
    this.txtPage = txtPage;
    this.txtPageLeft = txtPageLeft;
    this.txtPageRight = txtPageRight;
    this.txtTitle = txtTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no layout params until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately from inflation so that bind receives the layout root, not the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any null lookup into a jump to the error path with id still set. For
    // example, with only viewPager missing, the seven earlier lookups succeed, their results are
    // discarded when the break leaves the block, and the exception names viewPager.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txtTitle;
      TextViewFont txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The view with this ID must be an androidx ViewPager. A view of another type causes
      // ClassCastException at this assignment instead of the missing-view exception.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentCardsBinding((RelativeLayout) rootView, imgBack, llMain, llPage, txtPage,
          txtPageLeft, txtPageRight, txtTitle, viewPager);
    }
    // Reached only through a break, so id names the first view whose lookup returned null.
    // getResourceName throws Resources.NotFoundException if that ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

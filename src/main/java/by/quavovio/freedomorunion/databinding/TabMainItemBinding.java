/*
 * Holds typed references to the tab_main_item layout: a RelativeLayout root, a CircleImageView
 * image and a TextViewFont label. The inflate overloads create the view tree and call bind. bind
 * finds the two children by id and builds the binding, or throws naming the first one missing.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TabMainItemBinding implements ViewBinding {
  /**
   * bind casts the incoming view to RelativeLayout, so a different root type throws a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgImage;

  @NonNull
  public final TextViewFont txtTab;

  private TabMainItemBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView imgImage,
      @NonNull TextViewFont txtTab) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.txtTab = txtTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout parameters and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation. When attachToParent is true, addView below performs the
    // attach, so parent must then be non-null.
    View root = inflater.inflate(R.layout.tab_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMainItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is assigned before each search, so after a break it names the view that failed. If
    // imgImage is absent, the message names imgImage and txtTab is not checked.
    missingId: {
      id = R.id.imgImage;
      CircleImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.txtTab;
      TextViewFont txtTab = ViewBindings.findChildViewById(rootView, id);
      if (txtTab == null) {
        break missingId;
      }

      // Reached only when both views were found.
      return new TabMainItemBinding((RelativeLayout) rootView, imgImage, txtTab);
    }
    // Executed only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_banner layout: a LinearLayout root holding an ImageView, a TextViewFont and a
 * CardView, each found by id. The inflate overloads build the view tree and pass it to bind. bind
 * checks imgBack, txtName and vMain in that order. It reports the first one absent through a
 * NullPointerException carrying its resource name; otherwise it returns a new binding.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextViewFont txtName;

  @NonNull
  public final CardView vMain;

  private ItemBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextViewFont txtName, @NonNull CardView vMain) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.txtName = txtName;
    this.vMain = vMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attach false gives the root that parent's layout params;
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // If imgBack was missing, control never gets here, so only one missing id is ever reported
      // per call.
      id = R.id.txtName;
      TextViewFont txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.vMain;
      CardView vMain = ViewBindings.findChildViewById(rootView, id);
      if (vMain == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of another type fails
      // with ClassCastException at this point.
      return new ItemBannerBinding((LinearLayout) rootView, imgBack, txtName, vMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

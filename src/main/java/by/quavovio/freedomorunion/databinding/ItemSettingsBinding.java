/*
 * Connects the item_settings layout's logo, two text views and inner LinearLayout to fields of a
 * binding, with the RelativeLayout root doubling as the inHint field. inflate builds the views and
 * sends the root to bind. bind checks each required child in order and constructs the binding once
 * all are found; otherwise it throws, naming the first missing id. The fields are final and are
 * set only in the constructor.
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

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

public final class ItemSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Refers to the root itself, so this field and getRoot return the same view.
   */
  @NonNull
  public final RelativeLayout inHint;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextViewFont txtSummary;

  @NonNull
  public final TextViewFont txtTitle;

  private ItemSettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLogo,
      @NonNull RelativeLayout inHint, @NonNull LinearLayout llMain,
      @NonNull TextViewFont txtSummary, @NonNull TextViewFont txtTitle) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.inHint = inHint;
    this.llMain = llMain;
    this.txtSummary = txtSummary;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // Taken from rootView without any lookup or null check, so it can never trigger the
      // missing-view exception. A root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout inHint = (RelativeLayout) rootView;

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.txtSummary;
      TextViewFont txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextViewFont txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemSettingsBinding((RelativeLayout) rootView, imgLogo, inHint, llMain,
          txtSummary, txtTitle);
    }
    // Reached only through a break. At that point id holds the last id assigned, which is the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

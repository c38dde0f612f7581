/*
 * Wraps the item_lib layout, a LinearLayout holding one image and three text views, in an object
 * with one final field per view. Both inflate overloads end in bind, which can also be called
 * directly with an existing root. bind resolves every child by id in a fixed order and calls the
 * private constructor only once all four are found. A missing child ends the search with a
 * NullPointerException that names it.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

public final class ItemLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextViewFont txtCopyright;

  @NonNull
  public final TextViewFont txtLicense;

  @NonNull
  public final TextViewFont txtName;

  private ItemLibBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextViewFont txtCopyright, @NonNull TextViewFont txtLicense,
      @NonNull TextViewFont txtName) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.txtCopyright = txtCopyright;
    this.txtLicense = txtLicense;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because attach is false, the inflater returns the layout root. Passing attachToParent
    // through instead would make it return the parent.
    View root = inflater.inflate(R.layout.item_lib, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.txtCopyright;
      TextViewFont txtCopyright = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyright == null) {
        break missingId;
      }

      id = R.id.txtLicense;
      TextViewFont txtLicense = ViewBindings.findChildViewById(rootView, id);
      if (txtLicense == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextViewFont txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemLibBinding((LinearLayout) rootView, imgBack, txtCopyright, txtLicense, txtName
          );
    }
    // getResourceName turns the numeric id back into a readable name, such as
    // package:id/txtLicense, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_fraction layout, a RelativeLayout root with a CircleImageView named icon and a
 * TextViewFont named text1. Inflating passes the root to bind. bind finds icon and then text1 by
 * id and builds the binding, or throws a NullPointerException naming the first that is absent.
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

public final class ItemFractionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final TextViewFont text1;

  private ItemFractionBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView icon,
      @NonNull TextViewFont text1) {
    this.rootView = rootView;
    this.icon = icon;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; the optional attach
    // follows.
    View root = inflater.inflate(R.layout.item_fraction, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFractionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reached only after icon was found, so with both views absent the error names icon, not
      // text1.
      id = R.id.text1;
      TextViewFont text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Casting the root after both lookups means a root that is not a RelativeLayout throws
      // ClassCastException only when both children exist.
      return new ItemFractionBinding((RelativeLayout) rootView, icon, text1);
    }
    // id holds the id that failed its lookup; getResourceName turns it into a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

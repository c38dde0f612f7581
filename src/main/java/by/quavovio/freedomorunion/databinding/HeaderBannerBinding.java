/*
 * Binds the header banner layout, whose LinearLayout root holds one required child, llLibs.
 * inflate builds the tree, and bind checks that llLibs exists below the root before constructing
 * the holder.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;

public final class HeaderBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLibs;

  private HeaderBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLibs) {
    this.rootView = rootView;
    this.llLibs = llLibs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBannerBinding bind(@NonNull View rootView) {
    // With a single lookup, the break path is taken only when llLibs is absent, so the thrown
    // message always names llLibs.
    int id;
    missingId: {
      id = R.id.llLibs;
      LinearLayout llLibs = ViewBindings.findChildViewById(rootView, id);
      if (llLibs == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new HeaderBannerBinding((LinearLayout) rootView, llLibs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

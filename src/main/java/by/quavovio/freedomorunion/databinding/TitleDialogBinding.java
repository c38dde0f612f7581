/*
 * Binds the title_dialog layout, a LinearLayout root holding one TextViewFont named text1. The
 * inflate overloads inflate the layout and call bind, which finds text1 or throws.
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
import by.quavovio.freedomorunion.views.TextViewFont;

public final class TitleDialogBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewFont text1;

  private TitleDialogBinding(@NonNull LinearLayout rootView, @NonNull TextViewFont text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation. When attachToParent is true, addView attaches the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.title_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleDialogBinding bind(@NonNull View rootView) {
    // id is set before the lookup so that, after a break, it can be turned into the missing view's
    // resource name for the exception message.
    int id;
    missingId: {
      id = R.id.text1;
      TextViewFont text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Reached only when text1 was found.
      return new TitleDialogBinding((LinearLayout) rootView, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_main_load layout, with a LinearLayout root, to three buttons, their containing
 * row and a custom-font text view. Objects are made only by inflate, which builds the tree and
 * calls bind. bind checks the five ids in turn and either returns a binding with every field set
 * or throws a NullPointerException naming the first missing id.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

public final class DialogMainLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNoLoad;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final LinearLayout llButton;

  /**
   * Typed as the app's own TextViewFont rather than a plain TextView, so the view declared in the
   * layout must be that class for callers to use it as one.
   */
  @NonNull
  public final TextViewFont text1;

  /**
   * Private, so a binding cannot exist with any of these views missing.
   */
  private DialogMainLoadBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnNoLoad, @NonNull Button btnOK, @NonNull LinearLayout llButton,
      @NonNull TextViewFont text1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNoLoad = btnNoLoad;
    this.btnOK = btnOK;
    this.llButton = llButton;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; when attachToParent is true, the view is attached with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_main_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainLoadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup so the failure path knows which view was absent; for
    // example, if btnNoLoad and text1 are both absent, btnNoLoad is reported because it comes
    // first.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNoLoad;
      Button btnNoLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnNoLoad == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.text1;
      TextViewFont text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogMainLoadBinding((LinearLayout) rootView, btnCancel, btnNoLoad, btnOK,
          llButton, text1);
    }
    // Turns the id left by the failed step into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_wait layout, a LinearLayout holding an OK button, a Cancel button and the
 * llButton container. inflate builds the tree and hands its root to bind, which resolves the three
 * views in order and fails with the resource name of the first one that is absent.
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

public final class DialogWaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.dialog_button_cancel; the field name drops the underscores, and
   * dialogButtonOk likewise maps to R.id.dialog_button_ok.
   */
  @NonNull
  public final Button dialogButtonCancel;

  @NonNull
  public final Button dialogButtonOk;

  @NonNull
  public final LinearLayout llButton;

  private DialogWaitBinding(@NonNull LinearLayout rootView, @NonNull Button dialogButtonCancel,
      @NonNull Button dialogButtonOk, @NonNull LinearLayout llButton) {
    this.rootView = rootView;
    this.dialogButtonCancel = dialogButtonCancel;
    this.dialogButtonOk = dialogButtonOk;
    this.llButton = llButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that root is the layout's own root when handed to bind;
    // addView does the attaching when requested.
    View root = inflater.inflate(R.layout.dialog_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Worked case: if both buttons are found but llButton is not, id is R.id.llButton at the break
    // and the message names it.
    missingId: {
      id = R.id.dialog_button_cancel;
      Button dialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_button_ok;
      Button dialogButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonOk == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      // The cast means bind accepts only a LinearLayout root.
      return new DialogWaitBinding((LinearLayout) rootView, dialogButtonCancel, dialogButtonOk,
          llButton);
    }
    // Converts id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

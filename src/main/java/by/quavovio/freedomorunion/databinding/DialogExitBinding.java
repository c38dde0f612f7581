/*
 * Binds the dialog_exit layout, whose root is a LinearLayout, to two buttons, two checkboxes and a
 * button row. inflate builds the tree and passes its root to bind. bind resolves each of the five
 * ids in order and either builds the binding or throws a NullPointerException naming the first
 * missing id.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final CheckBox chbAnimation;

  @NonNull
  public final CheckBox chbSound;

  @NonNull
  public final LinearLayout llButton;

  /**
   * Private; bind is the only caller and supplies only views it has found.
   */
  private DialogExitBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOK, @NonNull CheckBox chbAnimation, @NonNull CheckBox chbSound,
      @NonNull LinearLayout llButton) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.chbAnimation = chbAnimation;
    this.chbSound = chbSound;
    this.llButton = llButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so a true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so the failure path below can report which view was absent;
    // only the first missing one in this order is named.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.chbAnimation;
      CheckBox chbAnimation = ViewBindings.findChildViewById(rootView, id);
      if (chbAnimation == null) {
        break missingId;
      }

      id = R.id.chbSound;
      CheckBox chbSound = ViewBindings.findChildViewById(rootView, id);
      if (chbSound == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogExitBinding((LinearLayout) rootView, btnCancel, btnOK, chbAnimation,
          chbSound, llButton);
    }
    // The resource name is used so the message identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

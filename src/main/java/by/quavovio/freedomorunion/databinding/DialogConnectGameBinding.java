/*
 * Binds the dialog_connect_game layout to typed fields: three floating action buttons, a password
 * field, a back image and five LinearLayouts under a RelativeLayout root. Construction always runs
 * through inflate, then bind, then the private constructor. bind checks ten ids in turn and either
 * returns a binding with every field set or throws a NullPointerException naming the first id it
 * could not find. The fields are final, so a binding stays tied to the tree it was made from.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DialogConnectGameBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnCancel;

  @NonNull
  public final FloatingActionButton btnConnect;

  @NonNull
  public final FloatingActionButton btnRemove;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llRemove;

  /**
   * Private, so an instance exists only after bind has found all ten views.
   */
  private DialogConnectGameBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnCancel, @NonNull FloatingActionButton btnConnect,
      @NonNull FloatingActionButton btnRemove, @NonNull EditText edPassword,
      @NonNull ImageView imgBack, @NonNull LinearLayout llButton, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llConnect, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llRemove) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConnect = btnConnect;
    this.btnRemove = btnRemove;
    this.edPassword = edPassword;
    this.imgBack = imgBack;
    this.llButton = llButton;
    this.llCancel = llCancel;
    this.llConnect = llConnect;
    this.llMain = llMain;
    this.llRemove = llRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root stands alone until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when asked; attaching happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_connect_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the view that was absent. The
    // order is fixed: if btnConnect and llMain are both absent, the message names btnConnect
    // because it is checked first.
    missingId: {
      id = R.id.btnCancel;
      FloatingActionButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConnect;
      FloatingActionButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      FloatingActionButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.edPassword;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llConnect;
      LinearLayout llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llRemove;
      LinearLayout llRemove = ViewBindings.findChildViewById(rootView, id);
      if (llRemove == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new DialogConnectGameBinding((RelativeLayout) rootView, btnCancel, btnConnect,
          btnRemove, edPassword, imgBack, llButton, llCancel, llConnect, llMain, llRemove);
    }
    // Converts the id left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

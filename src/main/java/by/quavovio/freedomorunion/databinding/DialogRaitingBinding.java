/*
 * Binds the dialog_raiting layout, with a LinearLayout root, to two buttons, their row, a text
 * entry field and a RatingView from an external library. inflate builds the tree and passes its
 * root to bind. bind resolves five ids in order and either returns a binding with every field set
 * or throws a NullPointerException naming the first id it could not find.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;

import com.github.ornolfr.ratingview.RatingView;

public final class DialogRaitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final LinearLayout llButton;

  /**
   * Comes from the com.github.ornolfr.ratingview package, so the layout must declare that exact
   * class for the lookup to return it under this type.
   */
  @NonNull
  public final RatingView rvRaiting;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private DialogRaitingBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOK, @NonNull EditText edtContent, @NonNull LinearLayout llButton,
      @NonNull RatingView rvRaiting) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.edtContent = edtContent;
    this.llButton = llButton;
    this.rvRaiting = rvRaiting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below attaches instead and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_raiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRaitingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break it names the absent view; for example, if
    // edtContent and rvRaiting are both absent, only edtContent is reported.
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

      id = R.id.edtContent;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.rvRaiting;
      RatingView rvRaiting = ViewBindings.findChildViewById(rootView, id);
      if (rvRaiting == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogRaitingBinding((LinearLayout) rootView, btnCancel, btnOK, edtContent,
          llButton, rvRaiting);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

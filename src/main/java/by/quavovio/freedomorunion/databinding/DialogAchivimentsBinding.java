/*
 * Binds the dialog_achiviments layout, a RelativeLayout root with a button and a RecyclerView, to
 * typed fields. inflate builds the tree and passes its root to bind. bind finds both children by
 * id and throws a NullPointerException naming the first absent one; otherwise it returns a binding
 * whose fields never change.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;

public final class DialogAchivimentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final RecyclerView lvMain;

  private DialogAchivimentsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOK,
      @NonNull RecyclerView lvMain) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.lvMain = lvMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAchivimentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAchivimentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so calling with attachToParent true and a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_achiviments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAchivimentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so the exception below can name the view that was missing;
    // btnOK is checked before lvMain, so if both are absent only btnOK is reported.
    missingId: {
      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.lvMain;
      RecyclerView lvMain = ViewBindings.findChildViewById(rootView, id);
      if (lvMain == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new DialogAchivimentsBinding((RelativeLayout) rootView, btnOK, lvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

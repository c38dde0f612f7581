/*
 * Binds the dialog_number layout, a RelativeLayout root with a summary text and an included slider
 * layout. bind finds the slider as a plain view and wraps it in its own HorNpBinding, then finds
 * the summary text. Only when both are present does it build this binding; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class DialogNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding for the included layout rather than a view, so the slider's inner views
   * are reached through this object.
   */
  @NonNull
  public final HorNpBinding slider;

  @NonNull
  public final TextViewFont txtSummary;

  private DialogNumberBinding(@NonNull RelativeLayout rootView, @NonNull HorNpBinding slider,
      @NonNull TextViewFont txtSummary) {
    this.rootView = rootView;
    this.slider = slider;
    this.txtSummary = txtSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // As in the other bindings, id is updated before each lookup so the failure path can name what
    // was missing.
    missingId: {
      id = R.id.slider;
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }
      // The slider's inner views are resolved by HorNpBinding.bind on the found view; this happens
      // before txtSummary is checked, so it runs even when txtSummary later turns out to be
      // absent.
      HorNpBinding binding_slider = HorNpBinding.bind(slider);

      id = R.id.txtSummary;
      TextViewFont txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new DialogNumberBinding((RelativeLayout) rootView, binding_slider, txtSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

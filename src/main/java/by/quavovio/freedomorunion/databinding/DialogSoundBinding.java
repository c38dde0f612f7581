/*
 * Binds the dialog_sound layout. inflate builds the view tree and bind looks up the checkbox, the
 * slider and the summary text under the root, wrapping the slider in its own HorNpBinding. Since
 * the constructor is private, every instance comes from bind with all three parts present.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

public final class DialogSoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chbSound;

  /**
   * A nested binding rather than a plain View, created in bind from the view with id slider.
   */
  @NonNull
  public final HorNpBinding slider;

  @NonNull
  public final TextViewFont txtSummary;

  private DialogSoundBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chbSound,
      @NonNull HorNpBinding slider, @NonNull TextViewFont txtSummary) {
    this.rootView = rootView;
    this.chbSound = chbSound;
    this.slider = slider;
    this.txtSummary = txtSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root, which bind needs; any attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.dialog_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.chbSound;
      CheckBox chbSound = ViewBindings.findChildViewById(rootView, id);
      if (chbSound == null) {
        break missingId;
      }

      id = R.id.slider;
      // Looked up as a plain View because only the wrapping binding is kept. The null check runs
      // before the view is passed to HorNpBinding.bind.
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }
      // Runs before txtSummary is looked up, so anything this call does, including failing,
      // happens even when txtSummary is also absent.
      HorNpBinding binding_slider = HorNpBinding.bind(slider);

      id = R.id.txtSummary;
      TextViewFont txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new DialogSoundBinding((RelativeLayout) rootView, chbSound, binding_slider,
          txtSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

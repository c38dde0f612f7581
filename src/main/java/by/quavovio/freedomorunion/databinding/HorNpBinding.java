/*
 * Binds the hor_np layout, whose root is a HorNumberPickerView, and exposes its RadioGroup and
 * HorizontalScrollView children as non-null fields. inflate builds the tree and hands it to bind.
 * bind looks up hour_radio_group and then hour_scroll_view, and throws naming the first one
 * absent.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.HorNumberPickerView;

public final class HorNpBinding implements ViewBinding {
  /**
   * getRoot returns this typed as HorNumberPickerView, so callers reach that view's own methods
   * without casting.
   */
  @NonNull
  private final HorNumberPickerView rootView;

  @NonNull
  public final RadioGroup hourRadioGroup;

  @NonNull
  public final HorizontalScrollView hourScrollView;

  private HorNpBinding(@NonNull HorNumberPickerView rootView, @NonNull RadioGroup hourRadioGroup,
      @NonNull HorizontalScrollView hourScrollView) {
    this.rootView = rootView;
    this.hourRadioGroup = hourRadioGroup;
    this.hourScrollView = hourScrollView;
  }

  @Override
  @NonNull
  public HorNumberPickerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HorNpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorNpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.hor_np, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorNpBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The resource IDs are written in snake_case while the fields use camelCase; the lookup goes
      // by the resource ID.
      id = R.id.hour_radio_group;
      RadioGroup hourRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (hourRadioGroup == null) {
        break missingId;
      }

      id = R.id.hour_scroll_view;
      HorizontalScrollView hourScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hourScrollView == null) {
        break missingId;
      }

      // The cast means bind works only on a tree whose root is a HorNumberPickerView; any other
      // root throws ClassCastException.
      return new HorNpBinding((HorNumberPickerView) rootView, hourRadioGroup, hourScrollView);
    }
    // If hour_radio_group is missing, hour_scroll_view is never searched and the message names the
    // radio group's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the tower_row_rigth layout. It has the same four children and names as
 * TowerRowLeftBinding: a RelativeLayout root, the imgBack and imgBang ImageViews, and the txtValue
 * and txtValueBonus TextViewFont labels. The inflate overloads produce the views and call bind.
 * bind checks each child in order and then builds the binding. Fields are final, so the references
 * never change after construction.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

public final class TowerRowRigthBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so any other root type
   * throws there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two images. A missing one stops bind with an exception naming it.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBang;

  /**
   * The two labels, matching the ids that bind resolves.
   */
  @NonNull
  public final TextViewFont txtValue;

  @NonNull
  public final TextViewFont txtValueBonus;

  /**
   * Called only from bind, once all four views have been found.
   */
  private TowerRowRigthBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgBang, @NonNull TextViewFont txtValue,
      @NonNull TextViewFont txtValueBonus) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgBang = imgBang;
    this.txtValue = txtValue;
    this.txtValueBonus = txtValueBonus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TowerRowRigthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TowerRowRigthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. If attachToParent is true, the addView call does it instead, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.tower_row_rigth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TowerRowRigthBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Assigning id before each lookup keeps the id that failed. If imgBack alone is missing, the
    // exception names imgBack and the other three are skipped.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBang;
      ImageView imgBang = ViewBindings.findChildViewById(rootView, id);
      if (imgBang == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextViewFont txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.txtValueBonus;
      TextViewFont txtValueBonus = ViewBindings.findChildViewById(rootView, id);
      if (txtValueBonus == null) {
        break missingId;
      }

      // Only reached with all four views found.
      return new TowerRowRigthBinding((RelativeLayout) rootView, imgBack, imgBang, txtValue,
          txtValueBonus);
    }
    // Runs only after a break, resolving the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

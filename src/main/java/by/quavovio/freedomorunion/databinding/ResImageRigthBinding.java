/*
 * Holds typed references to the views of the res_image_rigth layout. It has the same twelve
 * children and field names as ResImageLeftBinding: three RelativeLayout containers and nine
 * TextViewFont labels for money, units and zavod, each with plain, In and InBonus text. The
 * inflate overloads produce the view tree and pass it to bind. bind resolves each child by id in a
 * fixed order before the private constructor stores them. Because the fields are final, a binding
 * always points at the views it was built with.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

public final class ResImageRigthBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so any other root type
   * throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three group containers. A missing one stops bind with an exception naming its id.
   */
  @NonNull
  public final RelativeLayout rlMoney;

  @NonNull
  public final RelativeLayout rlUnits;

  @NonNull
  public final RelativeLayout rlZavod;

  /**
   * Label fields, named exactly as the ids that bind searches for.
   */
  @NonNull
  public final TextViewFont txtInMoney;

  @NonNull
  public final TextViewFont txtInMoneyBonus;

  @NonNull
  public final TextViewFont txtInUnits;

  @NonNull
  public final TextViewFont txtInUnitsBonus;

  @NonNull
  public final TextViewFont txtInZavod;

  @NonNull
  public final TextViewFont txtInZavodBonus;

  @NonNull
  public final TextViewFont txtMoney;

  @NonNull
  public final TextViewFont txtUnits;

  @NonNull
  public final TextViewFont txtZavod;

  /**
   * Only bind calls this, and only once every lookup has succeeded, which keeps every field
   * non-null.
   */
  private ResImageRigthBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlMoney,
      @NonNull RelativeLayout rlUnits, @NonNull RelativeLayout rlZavod,
      @NonNull TextViewFont txtInMoney, @NonNull TextViewFont txtInMoneyBonus,
      @NonNull TextViewFont txtInUnits, @NonNull TextViewFont txtInUnitsBonus,
      @NonNull TextViewFont txtInZavod, @NonNull TextViewFont txtInZavodBonus,
      @NonNull TextViewFont txtMoney, @NonNull TextViewFont txtUnits, @NonNull TextViewFont txtZavod) {
    this.rootView = rootView;
    this.rlMoney = rlMoney;
    this.rlUnits = rlUnits;
    this.rlZavod = rlZavod;
    this.txtInMoney = txtInMoney;
    this.txtInMoneyBonus = txtInMoneyBonus;
    this.txtInUnits = txtInUnits;
    this.txtInUnitsBonus = txtInUnitsBonus;
    this.txtInZavod = txtInZavod;
    this.txtInZavodBonus = txtInZavodBonus;
    this.txtMoney = txtMoney;
    this.txtUnits = txtUnits;
    this.txtZavod = txtZavod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResImageRigthBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built without a parent, so it has no parent layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResImageRigthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. When attachToParent is true, addView attaches the root
    // afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.res_image_rigth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResImageRigthBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step sets id before searching, so whichever lookup breaks leaves its own id behind. If
    // the first eleven succeed and txtZavod is absent, the message names txtZavod.
    missingId: {
      id = R.id.rlMoney;
      RelativeLayout rlMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlMoney == null) {
        break missingId;
      }

      id = R.id.rlUnits;
      RelativeLayout rlUnits = ViewBindings.findChildViewById(rootView, id);
      if (rlUnits == null) {
        break missingId;
      }

      id = R.id.rlZavod;
      RelativeLayout rlZavod = ViewBindings.findChildViewById(rootView, id);
      if (rlZavod == null) {
        break missingId;
      }

      id = R.id.txtInMoney;
      TextViewFont txtInMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtInMoney == null) {
        break missingId;
      }

      id = R.id.txtInMoneyBonus;
      TextViewFont txtInMoneyBonus = ViewBindings.findChildViewById(rootView, id);
      if (txtInMoneyBonus == null) {
        break missingId;
      }

      id = R.id.txtInUnits;
      TextViewFont txtInUnits = ViewBindings.findChildViewById(rootView, id);
      if (txtInUnits == null) {
        break missingId;
      }

      id = R.id.txtInUnitsBonus;
      TextViewFont txtInUnitsBonus = ViewBindings.findChildViewById(rootView, id);
      if (txtInUnitsBonus == null) {
        break missingId;
      }

      id = R.id.txtInZavod;
      TextViewFont txtInZavod = ViewBindings.findChildViewById(rootView, id);
      if (txtInZavod == null) {
        break missingId;
      }

      id = R.id.txtInZavodBonus;
      TextViewFont txtInZavodBonus = ViewBindings.findChildViewById(rootView, id);
      if (txtInZavodBonus == null) {
        break missingId;
      }

      id = R.id.txtMoney;
      TextViewFont txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txtUnits;
      TextViewFont txtUnits = ViewBindings.findChildViewById(rootView, id);
      if (txtUnits == null) {
        break missingId;
      }

      id = R.id.txtZavod;
      TextViewFont txtZavod = ViewBindings.findChildViewById(rootView, id);
      if (txtZavod == null) {
        break missingId;
      }

      // Only reached with all twelve views found.
      return new ResImageRigthBinding((LinearLayout) rootView, rlMoney, rlUnits, rlZavod,
          txtInMoney, txtInMoneyBonus, txtInUnits, txtInUnitsBonus, txtInZavod, txtInZavodBonus,
          txtMoney, txtUnits, txtZavod);
    }
    // Reached only through a break. The id is resolved to its resource name so the message
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

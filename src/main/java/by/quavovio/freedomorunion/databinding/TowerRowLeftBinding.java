/*
 * Holds typed references to the tower_row_left layout: a RelativeLayout root, two ImageViews
 * (imgBack and imgBang) and two TextViewFont labels (txtValue and txtValueBonus). The inflate
 * overloads build the view tree and pass it to bind. bind looks up the four children by id in a
 * fixed order and hands them to the private constructor. Because the fields are final, an instance
 * keeps the views it was created with.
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

public final class TowerRowLeftBinding implements ViewBinding {
  /**
   * bind casts the incoming view to RelativeLayout, so the layout root must have that type or a
   * ClassCastException follows.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two image views. Each must be present or bind throws before building anything.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBang;

  /**
   * The two labels, each named after the id that bind searches for.
   */
  @NonNull
  public final TextViewFont txtValue;

  @NonNull
  public final TextViewFont txtValueBonus;

  /**
   * Private, so the only source of instances is bind, after all four lookups returned non-null.
   */
  private TowerRowLeftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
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
  public static TowerRowLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout parameters and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TowerRowLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, so the parent only supplies layout parameters. When
    // attachToParent is true, addView below attaches the root and fails if parent is null.
    View root = inflater.inflate(R.layout.tower_row_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TowerRowLeftBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step sets id first, so a break leaves the failing id. For example, with imgBack and
    // imgBang present but txtValue absent, the message names txtValue and txtValueBonus is never
    // looked up.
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

      // Reached only when all four lookups succeeded.
      return new TowerRowLeftBinding((RelativeLayout) rootView, imgBack, imgBang, txtValue,
          txtValueBonus);
    }
    // Executed only after a break. It turns the numeric id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_main_armory layout to a small immutable holder. The layout is a LinearLayout root
 * containing a RelativeLayout, a text view and a CardView. The inflate overloads produce the view
 * tree and delegate to bind, which locates the three children by id and builds the holder only
 * when all of them are present. getRoot then returns the LinearLayout for placement in a parent.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

public final class ItemMainArmoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextViewFont txtName;

  @NonNull
  public final CardView vMain;

  private ItemMainArmoryBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlBack,
      @NonNull TextViewFont txtName, @NonNull CardView vMain) {
    this.rootView = rootView;
    this.rlBack = rlBack;
    this.txtName = txtName;
    this.vMain = vMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainArmoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainArmoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as this layout's root; addView below attaches it
    // when asked.
    View root = inflater.inflate(R.layout.item_main_armory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainArmoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps past the return to the throw. id is set just before each lookup so
    // the throw can name the view that was absent.
    missingId: {
      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextViewFont txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.vMain;
      CardView vMain = ViewBindings.findChildViewById(rootView, id);
      if (vMain == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException
      // rather than the missing-view exception.
      return new ItemMainArmoryBinding((LinearLayout) rootView, rlBack, txtName, vMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

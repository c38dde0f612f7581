/*
 * Binds the item_bonus layout, whose LinearLayout root holds nine required children: two
 * FloatingActionButtons, two ImageViews, two TextViewFonts, a LinearLayout, a RelativeLayout and a
 * CardView. Either inflate overload creates the tree and hands its root to bind. bind finds each
 * child by id in a fixed order and returns a binding that holds all of them with the root. If any
 * child is absent, bind stops at the first one and throws a NullPointerException naming its id, so
 * no binding is built.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Public fields are final and set only by the private constructor, so the references read from an
 * instance do not change over its lifetime.
 */
public final class ItemBonusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockBtn;

  @NonNull
  public final ImageView bonusImage;

  @NonNull
  public final FloatingActionButton btnCancel;

  @NonNull
  public final FloatingActionButton btnRemove;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextViewFont name;

  @NonNull
  public final TextViewFont param;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final CardView vMain;

  /**
   * Takes the views after the root in the same alphabetical order in which bind looks them up.
   */
  private ItemBonusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout blockBtn,
      @NonNull ImageView bonusImage, @NonNull FloatingActionButton btnCancel,
      @NonNull FloatingActionButton btnRemove, @NonNull ImageView imgBack,
      @NonNull TextViewFont name, @NonNull TextViewFont param, @NonNull RelativeLayout rlMain,
      @NonNull CardView vMain) {
    this.rootView = rootView;
    this.blockBtn = blockBtn;
    this.bonusImage = bonusImage;
    this.btnCancel = btnCancel;
    this.btnRemove = btnRemove;
    this.imgBack = imgBack;
    this.name = name;
    this.param = param;
    this.rlMain = rlMain;
    this.vMain = vMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching waits for the
    // flag below and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Order matters only for the error: with both btnRemove and vMain missing, the message names
      // btnRemove, because it is checked first.
      id = R.id.blockBtn;
      LinearLayout blockBtn = ViewBindings.findChildViewById(rootView, id);
      if (blockBtn == null) {
        break missingId;
      }

      id = R.id.bonusImage;
      ImageView bonusImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusImage == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      // A view with this id that is not a FloatingActionButton fails with ClassCastException on
      // assignment instead of breaking out.
      FloatingActionButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      FloatingActionButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewFont name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.param;
      TextViewFont param = ViewBindings.findChildViewById(rootView, id);
      if (param == null) {
        break missingId;
      }

      id = R.id.rlMain;
      // rlMain is looked up as a child by id, unlike the root, which bind casts at the end.
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.vMain;
      CardView vMain = ViewBindings.findChildViewById(rootView, id);
      if (vMain == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed; a root that is not a
      // LinearLayout then fails with ClassCastException.
      return new ItemBonusBinding((LinearLayout) rootView, blockBtn, bonusImage, btnCancel,
          btnRemove, imgBack, name, param, rlMain, vMain);
    }
    // Reached only by a break, when id holds the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_uniform_buy layout: a LinearLayout root holding two buttons, five images, four
 * containers and seven text views. inflate builds the tree from the layout resource and hands its
 * root to bind. bind resolves the eighteen children in a fixed order and calls the private
 * constructor only once every one is found, so each public field is non-null. A missing child ends
 * the lookup at that point and surfaces as a NullPointerException carrying that view's resource
 * name.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class DialogUniformBuyBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. Its type matches the LinearLayout cast in bind, so
   * binding a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names are camel case while the ids use underscores. This field is filled from
   * R.id.dialog_button_cancel, and dialogButtonOk from R.id.dialog_button_ok, so renaming the ids
   * in the layout means changing both lookups in bind.
   */
  @NonNull
  public final Button dialogButtonCancel;

  @NonNull
  public final Button dialogButtonOk;

  @NonNull
  public final ImageView imgGunHat;

  @NonNull
  public final ImageView imgRow;

  @NonNull
  public final ImageView imgRowEnemy;

  @NonNull
  public final ImageView imgTower;

  @NonNull
  public final ImageView imgUniform;

  @NonNull
  public final LinearLayout llButton;

  /**
   * Typed as CardView, as is llUniform. The assignment in bind casts the found view to that type,
   * so a different widget under this id fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final CardView llGunHat;

  @NonNull
  public final CardView llUniform;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextViewFont title;

  @NonNull
  public final TextViewFont txtMoney;

  @NonNull
  public final TextViewFont txtRow;

  @NonNull
  public final TextViewFont txtRowEnemy;

  @NonNull
  public final TextViewFont txtTecho;

  @NonNull
  public final TextViewFont txtTower;

  @NonNull
  public final TextViewFont txtUnits;

  /**
   * Takes the eighteen children in the same order bind finds them. It stores them unchecked, which
   * is safe only because bind has already rejected every null.
   */
  private DialogUniformBuyBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogButtonCancel, @NonNull Button dialogButtonOk,
      @NonNull ImageView imgGunHat, @NonNull ImageView imgRow, @NonNull ImageView imgRowEnemy,
      @NonNull ImageView imgTower, @NonNull ImageView imgUniform, @NonNull LinearLayout llButton,
      @NonNull CardView llGunHat, @NonNull CardView llUniform, @NonNull RelativeLayout rlImage,
      @NonNull TextViewFont title, @NonNull TextViewFont txtMoney, @NonNull TextViewFont txtRow,
      @NonNull TextViewFont txtRowEnemy, @NonNull TextViewFont txtTecho,
      @NonNull TextViewFont txtTower, @NonNull TextViewFont txtUnits) {
    this.rootView = rootView;
    this.dialogButtonCancel = dialogButtonCancel;
    this.dialogButtonOk = dialogButtonOk;
    this.imgGunHat = imgGunHat;
    this.imgRow = imgRow;
    this.imgRowEnemy = imgRowEnemy;
    this.imgTower = imgTower;
    this.imgUniform = imgUniform;
    this.llButton = llButton;
    this.llGunHat = llGunHat;
    this.llUniform = llUniform;
    this.rlImage = rlImage;
    this.title = title;
    this.txtMoney = txtMoney;
    this.txtRow = txtRow;
    this.txtRowEnemy = txtRowEnemy;
    this.txtTecho = txtTecho;
    this.txtTower = txtTower;
    this.txtUnits = txtUnits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the caller gets a detached root to place itself.
   */
  @NonNull
  public static DialogUniformBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUniformBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's root. Had the
    // inflater attached it, the parent would come back instead and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.dialog_uniform_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUniformBuyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Worked case: if the first seventeen views exist but txtUnits does not, id is R.id.txtUnits
    // at the break and the thrown message names txtUnits. With several views absent, only the
    // earliest in this order is reported.
    missingId: {
      // The two buttons are looked up first, so when both are absent the error names
      // dialog_button_cancel.
      id = R.id.dialog_button_cancel;
      Button dialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_button_ok;
      Button dialogButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonOk == null) {
        break missingId;
      }

      id = R.id.imgGunHat;
      ImageView imgGunHat = ViewBindings.findChildViewById(rootView, id);
      if (imgGunHat == null) {
        break missingId;
      }

      id = R.id.imgRow;
      ImageView imgRow = ViewBindings.findChildViewById(rootView, id);
      if (imgRow == null) {
        break missingId;
      }

      id = R.id.imgRowEnemy;
      ImageView imgRowEnemy = ViewBindings.findChildViewById(rootView, id);
      if (imgRowEnemy == null) {
        break missingId;
      }

      id = R.id.imgTower;
      ImageView imgTower = ViewBindings.findChildViewById(rootView, id);
      if (imgTower == null) {
        break missingId;
      }

      id = R.id.imgUniform;
      ImageView imgUniform = ViewBindings.findChildViewById(rootView, id);
      if (imgUniform == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llGunHat;
      CardView llGunHat = ViewBindings.findChildViewById(rootView, id);
      if (llGunHat == null) {
        break missingId;
      }

      id = R.id.llUniform;
      CardView llUniform = ViewBindings.findChildViewById(rootView, id);
      if (llUniform == null) {
        break missingId;
      }

      id = R.id.rlImage;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewFont title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtMoney;
      TextViewFont txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txtRow;
      TextViewFont txtRow = ViewBindings.findChildViewById(rootView, id);
      if (txtRow == null) {
        break missingId;
      }

      id = R.id.txtRowEnemy;
      TextViewFont txtRowEnemy = ViewBindings.findChildViewById(rootView, id);
      if (txtRowEnemy == null) {
        break missingId;
      }

      id = R.id.txtTecho;
      TextViewFont txtTecho = ViewBindings.findChildViewById(rootView, id);
      if (txtTecho == null) {
        break missingId;
      }

      id = R.id.txtTower;
      TextViewFont txtTower = ViewBindings.findChildViewById(rootView, id);
      if (txtTower == null) {
        break missingId;
      }

      id = R.id.txtUnits;
      TextViewFont txtUnits = ViewBindings.findChildViewById(rootView, id);
      if (txtUnits == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed; the cast assumes the root given to bind is a
      // LinearLayout.
      return new DialogUniformBuyBinding((LinearLayout) rootView, dialogButtonCancel,
          dialogButtonOk, imgGunHat, imgRow, imgRowEnemy, imgTower, imgUniform, llButton, llGunHat,
          llUniform, rlImage, title, txtMoney, txtRow, txtRowEnemy, txtTecho, txtTower, txtUnits);
    }
    // getResourceName yields the full resource name for id, so the exception identifies the exact
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

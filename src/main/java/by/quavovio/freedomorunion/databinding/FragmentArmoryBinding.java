/*
 * Binds the fragment_armory layout, whose PercentRelativeLayout root is exposed through twenty-one
 * public fields: six ImageViews, seven LinearLayouts, seven TextViewFonts and the root itself
 * again as prlMain. The inflate methods create the view tree and pass its root to bind. bind runs
 * twenty ID lookups in alphabetical field order and builds the binding only if all of them
 * succeed. A failed lookup ends in a NullPointerException naming the missing ID, so no instance
 * ever has a null field.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

public final class FragmentArmoryBinding implements ViewBinding {
  /**
   * This is the same object as prlMain; getRoot returns it through this field.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView btnRevert;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgItemEnemy;

  @NonNull
  public final ImageView imgRow;

  @NonNull
  public final ImageView imgRowEnemy;

  @NonNull
  public final ImageView imgTower;

  @NonNull
  public final LinearLayout llBlock;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llRow;

  @NonNull
  public final LinearLayout llRowEnemy;

  @NonNull
  public final LinearLayout llTower;

  @NonNull
  public final LinearLayout llUnits;

  @NonNull
  public final LinearLayout llZavod;

  /**
   * This view is not found by ID. It is taken from the root passed to bind, so it always equals
   * rootView.
   */
  @NonNull
  public final PercentRelativeLayout prlMain;

  @NonNull
  public final TextViewFont title;

  @NonNull
  public final TextViewFont txtMoney;

  @NonNull
  public final TextViewFont txtRow;

  @NonNull
  public final TextViewFont txtRowEnemy;

  @NonNull
  public final TextViewFont txtTower;

  @NonNull
  public final TextViewFont txtUnits;

  @NonNull
  public final TextViewFont txtZavod;

  /**
   * Takes the root twice, once as rootView and once as prlMain. bind passes the same view for
   * both.
   */
  private FragmentArmoryBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView btnRevert, @NonNull ImageView imgItem, @NonNull ImageView imgItemEnemy,
      @NonNull ImageView imgRow, @NonNull ImageView imgRowEnemy, @NonNull ImageView imgTower,
      @NonNull LinearLayout llBlock, @NonNull LinearLayout llMoney, @NonNull LinearLayout llRow,
      @NonNull LinearLayout llRowEnemy, @NonNull LinearLayout llTower,
      @NonNull LinearLayout llUnits, @NonNull LinearLayout llZavod,
      @NonNull PercentRelativeLayout prlMain, @NonNull TextViewFont title,
      @NonNull TextViewFont txtMoney, @NonNull TextViewFont txtRow,
      @NonNull TextViewFont txtRowEnemy, @NonNull TextViewFont txtTower,
      @NonNull TextViewFont txtUnits, @NonNull TextViewFont txtZavod) {
    this.rootView = rootView;
    this.btnRevert = btnRevert;
    this.imgItem = imgItem;
    this.imgItemEnemy = imgItemEnemy;
    this.imgRow = imgRow;
    this.imgRowEnemy = imgRowEnemy;
    this.imgTower = imgTower;
    this.llBlock = llBlock;
    this.llMoney = llMoney;
    this.llRow = llRow;
    this.llRowEnemy = llRowEnemy;
    this.llTower = llTower;
    this.llUnits = llUnits;
    this.llZavod = llZavod;
    this.prlMain = prlMain;
    this.title = title;
    this.txtMoney = txtMoney;
    this.txtRow = txtRow;
    this.txtRowEnemy = txtRowEnemy;
    this.txtTower = txtTower;
    this.txtUnits = txtUnits;
    this.txtZavod = txtZavod;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArmoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArmoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent. The
    // manual addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_armory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArmoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any null lookup break out with id left at the failing ID. For
    // example, if llZavod is missing, the twelve lookups before it succeed and id is left at
    // llZavod's ID. The break then skips prlMain and the seven text lookups, and the exception
    // names llZavod.
    missingId: {
      id = R.id.btnRevert;
      ImageView btnRevert = ViewBindings.findChildViewById(rootView, id);
      if (btnRevert == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgItemEnemy;
      ImageView imgItemEnemy = ViewBindings.findChildViewById(rootView, id);
      if (imgItemEnemy == null) {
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

      id = R.id.llBlock;
      LinearLayout llBlock = ViewBindings.findChildViewById(rootView, id);
      if (llBlock == null) {
        break missingId;
      }

      id = R.id.llMoney;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.llRow;
      LinearLayout llRow = ViewBindings.findChildViewById(rootView, id);
      if (llRow == null) {
        break missingId;
      }

      id = R.id.llRowEnemy;
      LinearLayout llRowEnemy = ViewBindings.findChildViewById(rootView, id);
      if (llRowEnemy == null) {
        break missingId;
      }

      id = R.id.llTower;
      LinearLayout llTower = ViewBindings.findChildViewById(rootView, id);
      if (llTower == null) {
        break missingId;
      }

      id = R.id.llUnits;
      LinearLayout llUnits = ViewBindings.findChildViewById(rootView, id);
      if (llUnits == null) {
        break missingId;
      }

      id = R.id.llZavod;
      LinearLayout llZavod = ViewBindings.findChildViewById(rootView, id);
      if (llZavod == null) {
        break missingId;
      }

      // prlMain is the root itself, so this step does no lookup, cannot reach the missing-view
      // path and leaves id unchanged. A root of another type throws ClassCastException here
      // instead.
      PercentRelativeLayout prlMain = (PercentRelativeLayout) rootView;

      // From here id again tracks each lookup, so a missing text view reports its own ID, never
      // the root's.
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

      id = R.id.txtZavod;
      TextViewFont txtZavod = ViewBindings.findChildViewById(rootView, id);
      if (txtZavod == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts refer to the same object as prlMain.
      return new FragmentArmoryBinding((PercentRelativeLayout) rootView, btnRevert, imgItem,
          imgItemEnemy, imgRow, imgRowEnemy, imgTower, llBlock, llMoney, llRow, llRowEnemy, llTower,
          llUnits, llZavod, prlMain, title, txtMoney, txtRow, txtRowEnemy, txtTower, txtUnits,
          txtZavod);
    }
    // Reached only through a break, when id holds the last ID assigned, the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

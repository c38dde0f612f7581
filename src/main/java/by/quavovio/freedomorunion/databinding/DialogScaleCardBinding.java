/*
 * Gives typed access to the views of the dialog_scale_card layout. The inflate methods build the
 * view tree from that layout and pass its root to bind. bind looks up thirteen child views by id
 * and stores them in public final fields. Because the constructor is private, an instance exists
 * only after every lookup has succeeded, so each field is non-null. The lookups run in a fixed
 * order and stop at the first absent id, which is reported in a NullPointerException.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

public final class DialogScaleCardBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, exposed only through getRoot. bind casts the root it is
   * given to FrameLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnbigcardclose;

  @NonNull
  public final ImageView btnbigcardleft;

  @NonNull
  public final ImageView btnbigcardrigth;

  @NonNull
  public final ImageView imageBigCard;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgRamka;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RelativeLayout relativ;

  @NonNull
  public final TextViewFont txtBigCardLeft;

  @NonNull
  public final TextViewFont txtBigCardMain;

  @NonNull
  public final TextViewFont txtBigCardRight;

  @NonNull
  public final TextViewFont txtBigCardTop;

  @NonNull
  public final CardView vMain;

  private DialogScaleCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnbigcardclose, @NonNull ImageView btnbigcardleft,
      @NonNull ImageView btnbigcardrigth, @NonNull ImageView imageBigCard,
      @NonNull ImageView imgBackground, @NonNull ImageView imgRamka, @NonNull RelativeLayout rel,
      @NonNull RelativeLayout relativ, @NonNull TextViewFont txtBigCardLeft,
      @NonNull TextViewFont txtBigCardMain, @NonNull TextViewFont txtBigCardRight,
      @NonNull TextViewFont txtBigCardTop, @NonNull CardView vMain) {
    this.rootView = rootView;
    this.btnbigcardclose = btnbigcardclose;
    this.btnbigcardleft = btnbigcardleft;
    this.btnbigcardrigth = btnbigcardrigth;
    this.imageBigCard = imageBigCard;
    this.imgBackground = imgBackground;
    this.imgRamka = imgRamka;
    this.rel = rel;
    this.relativ = relativ;
    this.txtBigCardLeft = txtBigCardLeft;
    this.txtBigCardMain = txtBigCardMain;
    this.txtBigCardRight = txtBigCardRight;
    this.txtBigCardTop = txtBigCardTop;
    this.vMain = vMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. With no container, the
   * root's own layout_ attributes get no parent to build layout params from, and the view is
   * returned detached.
   */
  @NonNull
  public static DialogScaleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScaleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand when asked.
    // Attaching inside inflate would return the parent instead of the layout's root, and bind
    // needs the root. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_scale_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScaleCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Worked case: if btnbigcardclose is found but btnbigcardleft is not, id holds
    // R.id.btnbigcardleft when control leaves the block. The eleven ids after it are never
    // checked, so only the first absent view is reported.
    missingId: {
      id = R.id.btnbigcardclose;
      ImageView btnbigcardclose = ViewBindings.findChildViewById(rootView, id);
      if (btnbigcardclose == null) {
        break missingId;
      }

      id = R.id.btnbigcardleft;
      ImageView btnbigcardleft = ViewBindings.findChildViewById(rootView, id);
      if (btnbigcardleft == null) {
        break missingId;
      }

      id = R.id.btnbigcardrigth;
      ImageView btnbigcardrigth = ViewBindings.findChildViewById(rootView, id);
      if (btnbigcardrigth == null) {
        break missingId;
      }

      id = R.id.imageBigCard;
      ImageView imageBigCard = ViewBindings.findChildViewById(rootView, id);
      if (imageBigCard == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgRamka;
      ImageView imgRamka = ViewBindings.findChildViewById(rootView, id);
      if (imgRamka == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.relativ;
      RelativeLayout relativ = ViewBindings.findChildViewById(rootView, id);
      if (relativ == null) {
        break missingId;
      }

      id = R.id.txtBigCardLeft;
      TextViewFont txtBigCardLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtBigCardLeft == null) {
        break missingId;
      }

      id = R.id.txtBigCardMain;
      TextViewFont txtBigCardMain = ViewBindings.findChildViewById(rootView, id);
      if (txtBigCardMain == null) {
        break missingId;
      }

      id = R.id.txtBigCardRight;
      TextViewFont txtBigCardRight = ViewBindings.findChildViewById(rootView, id);
      if (txtBigCardRight == null) {
        break missingId;
      }

      id = R.id.txtBigCardTop;
      TextViewFont txtBigCardTop = ViewBindings.findChildViewById(rootView, id);
      if (txtBigCardTop == null) {
        break missingId;
      }

      id = R.id.vMain;
      CardView vMain = ViewBindings.findChildViewById(rootView, id);
      if (vMain == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new DialogScaleCardBinding((FrameLayout) rootView, btnbigcardclose, btnbigcardleft,
          btnbigcardrigth, imageBigCard, imgBackground, imgRamka, rel, relativ, txtBigCardLeft,
          txtBigCardMain, txtBigCardRight, txtBigCardTop, vMain);
    }
    // Turns the numeric id into its full resource name, so the message names the btnbigcardleft
    // entry in the case above rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_card layout: a LinearLayout root with three ImageViews, four TextViewFonts and a
 * CardView, all required. The inflate overloads build the tree, add it to a parent if asked, and
 * then call bind. bind looks each child up by id and stops at the first missing one with a
 * NullPointerException that names it. Otherwise it passes every view to the private constructor.
 * Callers that already hold an inflated root can call bind directly.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

/**
 * Holds eight child views plus the root, and keeps no other state; all of them are final
 * references filled in once by bind.
 */
public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBigCard;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgRamka;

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

  /**
   * Parameters follow the lookup order in bind; the constructor assigns them without checks, since
   * bind has already rejected nulls.
   */
  private ItemCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBigCard,
      @NonNull ImageView imgBackground, @NonNull ImageView imgRamka,
      @NonNull TextViewFont txtBigCardLeft, @NonNull TextViewFont txtBigCardMain,
      @NonNull TextViewFont txtBigCardRight, @NonNull TextViewFont txtBigCardTop,
      @NonNull CardView vMain) {
    this.rootView = rootView;
    this.imageBigCard = imageBigCard;
    this.imgBackground = imgBackground;
    this.imgRamka = imgRamka;
    this.txtBigCardLeft = txtBigCardLeft;
    this.txtBigCardMain = txtBigCardMain;
    this.txtBigCardRight = txtBigCardRight;
    this.txtBigCardTop = txtBigCardTop;
    this.vMain = vMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent, so no container layout params, and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only contributes layout params, and the
    // add happens below when requested.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException before any binding is attempted.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Before each lookup, id is set so that a break leaves it naming the view not found. For
      // example, if imgRamka and vMain are both missing, the message names imgRamka, because it
      // comes third and vMain last.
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

      id = R.id.txtBigCardLeft;
      // A view with this id but not a TextViewFont fails with ClassCastException at this
      // assignment rather than breaking out.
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
      // vMain is checked last; reaching the return means all eight lookups found a view of the
      // expected type.
      CardView vMain = ViewBindings.findChildViewById(rootView, id);
      if (vMain == null) {
        break missingId;
      }

      // The root is cast here only, so a root that is not a LinearLayout fails with
      // ClassCastException after every child has been found.
      return new ItemCardBinding((LinearLayout) rootView, imageBigCard, imgBackground, imgRamka,
          txtBigCardLeft, txtBigCardMain, txtBigCardRight, txtBigCardTop, vMain);
    }
    // Reached only via break; the resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

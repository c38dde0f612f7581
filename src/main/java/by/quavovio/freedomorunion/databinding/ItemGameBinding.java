/*
 * Holds typed references to the views of the item_game layout so callers can reach them without
 * repeated lookups. Callers either pass an inflater to inflate, which builds the layout and hands
 * its root to bind, or pass an already-built root straight to bind. bind looks up each required
 * child by id and stops at the first one that is absent. When all are found, bind passes every
 * view to the private constructor, which stores them in final fields that do not change
 * afterwards. The root view itself fills both the private root field and the inHint field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final ImageView imgFraction;

  /**
   * This is the root view itself, not a separate child, so anything done through it acts on the
   * whole item.
   */
  @NonNull
  public final RelativeLayout inHint;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextViewFont txName;

  @NonNull
  public final TextViewFont txTotal;

  @NonNull
  public final TextViewFont txtGame;

  @NonNull
  public final TextViewFont txtGameWin;

  private ItemGameBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView avatarImageView,
      @NonNull ImageView imgFraction, @NonNull RelativeLayout inHint,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llTotal,
      @NonNull RelativeLayout rlMain, @NonNull TextViewFont txName, @NonNull TextViewFont txTotal,
      @NonNull TextViewFont txtGame, @NonNull TextViewFont txtGameWin) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.imgFraction = imgFraction;
    this.inHint = inHint;
    this.llMain = llMain;
    this.llTotal = llTotal;
    this.rlMain = rlMain;
    this.txName = txName;
    this.txTotal = txTotal;
    this.txtGame = txtGame;
    this.txtGameWin = txtGameWin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outermost RelativeLayout, which is the view a caller adds to a parent.
    return rootView;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is requested, so the inflater returns the
    // layout's own root rather than the parent. The parent still supplies layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_game, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so after a break out of this block the code below can
    // name the view that was missing. The lookups run in a fixed order, so only the first absent
    // view is reported.
    missingId: {
      id = R.id.avatarImageView;
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.imgFraction;
      ImageView imgFraction = ViewBindings.findChildViewById(rootView, id);
      if (imgFraction == null) {
        break missingId;
      }

      // The root is cast without any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here rather than the NullPointerException below.
      RelativeLayout inHint = (RelativeLayout) rootView;

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llTotal;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.txName;
      TextViewFont txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.txTotal;
      TextViewFont txTotal = ViewBindings.findChildViewById(rootView, id);
      if (txTotal == null) {
        break missingId;
      }

      id = R.id.txtGame;
      TextViewFont txtGame = ViewBindings.findChildViewById(rootView, id);
      if (txtGame == null) {
        break missingId;
      }

      id = R.id.txtGameWin;
      TextViewFont txtGameWin = ViewBindings.findChildViewById(rootView, id);
      if (txtGameWin == null) {
        break missingId;
      }

      return new ItemGameBinding((RelativeLayout) rootView, avatarImageView, imgFraction, inHint,
          llMain, llTotal, rlMain, txName, txTotal, txtGame, txtGameWin);
    }
    // Turns the id back into its full resource name, such as package:id/txtGame when txtGame was
    // the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

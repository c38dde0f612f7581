/*
 * Gives typed, final references to the views of the item_user layout, whose RelativeLayout root
 * also serves as the inHint field. Callers get an instance through inflate, which builds the
 * layout and optionally adds it to a parent before calling bind, or through bind on a root they
 * already have. bind searches below the root for each required view in a fixed order. The private
 * constructor runs only when every search has succeeded. If any view is absent, bind throws a
 * NullPointerException whose message carries the full resource name of the first missing one.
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

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final ImageView imgFraction;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot return the same
   * object.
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
  public final TextViewFont txNumber;

  @NonNull
  public final TextViewFont txTotal;

  @NonNull
  public final TextViewFont txtGame;

  @NonNull
  public final TextViewFont txtGameWin;

  private ItemUserBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarImageView, @NonNull ImageView imgFraction,
      @NonNull RelativeLayout inHint, @NonNull LinearLayout llMain, @NonNull LinearLayout llTotal,
      @NonNull RelativeLayout rlMain, @NonNull TextViewFont txName, @NonNull TextViewFont txNumber,
      @NonNull TextViewFont txTotal, @NonNull TextViewFont txtGame,
      @NonNull TextViewFont txtGameWin) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.imgFraction = imgFraction;
    this.inHint = inHint;
    this.llMain = llMain;
    this.llTotal = llTotal;
    this.rlMain = rlMain;
    this.txName = txName;
    this.txNumber = txNumber;
    this.txTotal = txTotal;
    this.txtGame = txtGame;
    this.txtGameWin = txtGameWin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outermost RelativeLayout, which is the same object held in inHint.
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root even when attaching is wanted.
    // addView below performs the attach, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since this path calls addView on it whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when a null result triggers a break, id still
    // identifies the view that was not found. For example, if llTotal is absent, the search stops
    // there and the views from rlMain through txtGameWin are never looked up.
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

      // A cast with no lookup and no null check; a root of another type throws ClassCastException
      // at this step.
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

      id = R.id.txNumber;
      TextViewFont txNumber = ViewBindings.findChildViewById(rootView, id);
      if (txNumber == null) {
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

      return new ItemUserBinding((RelativeLayout) rootView, avatarImageView, imgFraction, inHint,
          llMain, llTotal, rlMain, txName, txNumber, txTotal, txtGame, txtGameWin);
    }
    // getResourceName produces the package:type/name form, for example package:id/txNumber, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

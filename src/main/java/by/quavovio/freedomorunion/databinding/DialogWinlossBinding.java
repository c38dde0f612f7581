/*
 * Binds the dialog_winloss layout, a RelativeLayout root with fourteen children: two images, two
 * linear containers, a relative container, a RecyclerView and eight text views. inflate creates
 * the tree from the layout resource and passes its root to bind. bind resolves each child by id in
 * a fixed order and calls the private constructor only when all are present, so every public field
 * is non-null. An absent child stops the lookup and is reported by resource name in a
 * NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

public final class DialogWinlossBinding implements ViewBinding {
  /**
   * The top view returned by getRoot. bind casts its argument to RelativeLayout, so other root
   * types fail there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout dialogMain;

  @NonNull
  public final ImageView imagewinlos;

  @NonNull
  public final LinearLayout llNet;

  @NonNull
  public final RelativeLayout rlNet;

  /**
   * The binding only finds this view and sets nothing on it. An adapter and a layout manager still
   * have to be attached before it shows any items.
   */
  @NonNull
  public final RecyclerView rvAchiviment;

  @NonNull
  public final TextViewFont textWinLosTitle;

  @NonNull
  public final TextViewFont textWinLoseMain;

  @NonNull
  public final TextViewFont txGameLoseNet;

  @NonNull
  public final TextViewFont txGameLoseWinNet;

  @NonNull
  public final TextViewFont txGameOnlyNet;

  @NonNull
  public final TextViewFont txGameWinNet;

  @NonNull
  public final TextViewFont txtNet;

  @NonNull
  public final TextViewFont txtTitle;

  /**
   * Stores the fourteen references bind has already checked; no validation happens here.
   */
  private DialogWinlossBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout dialogMain, @NonNull ImageView imagewinlos,
      @NonNull LinearLayout llNet, @NonNull RelativeLayout rlNet,
      @NonNull RecyclerView rvAchiviment, @NonNull TextViewFont textWinLosTitle,
      @NonNull TextViewFont textWinLoseMain, @NonNull TextViewFont txGameLoseNet,
      @NonNull TextViewFont txGameLoseWinNet, @NonNull TextViewFont txGameOnlyNet,
      @NonNull TextViewFont txGameWinNet, @NonNull TextViewFont txtNet,
      @NonNull TextViewFont txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dialogMain = dialogMain;
    this.imagewinlos = imagewinlos;
    this.llNet = llNet;
    this.rlNet = rlNet;
    this.rvAchiviment = rvAchiviment;
    this.textWinLosTitle = textWinLosTitle;
    this.textWinLoseMain = textWinLoseMain;
    this.txGameLoseNet = txGameLoseNet;
    this.txGameLoseWinNet = txGameLoseWinNet;
    this.txGameOnlyNet = txGameOnlyNet;
    this.txGameWinNet = txGameWinNet;
    this.txtNet = txtNet;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching, which leaves the
   * root detached.
   */
  @NonNull
  public static DialogWinlossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWinlossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because attaching would make it return the parent rather than
    // the layout root that bind expects; addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.dialog_winloss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWinlossBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Worked case: if btnClose through rlNet are found but rvAchiviment is not, id is
    // R.id.rvAchiviment at the break. The eight text views after it go unchecked, and the message
    // names rvAchiviment.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dialogMain;
      LinearLayout dialogMain = ViewBindings.findChildViewById(rootView, id);
      if (dialogMain == null) {
        break missingId;
      }

      id = R.id.imagewinlos;
      ImageView imagewinlos = ViewBindings.findChildViewById(rootView, id);
      if (imagewinlos == null) {
        break missingId;
      }

      id = R.id.llNet;
      LinearLayout llNet = ViewBindings.findChildViewById(rootView, id);
      if (llNet == null) {
        break missingId;
      }

      id = R.id.rlNet;
      RelativeLayout rlNet = ViewBindings.findChildViewById(rootView, id);
      if (rlNet == null) {
        break missingId;
      }

      // The RecyclerView is checked like any other view; a missing one fails the whole bind rather
      // than leaving the field null.
      id = R.id.rvAchiviment;
      RecyclerView rvAchiviment = ViewBindings.findChildViewById(rootView, id);
      if (rvAchiviment == null) {
        break missingId;
      }

      id = R.id.textWinLosTitle;
      TextViewFont textWinLosTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWinLosTitle == null) {
        break missingId;
      }

      id = R.id.textWinLoseMain;
      TextViewFont textWinLoseMain = ViewBindings.findChildViewById(rootView, id);
      if (textWinLoseMain == null) {
        break missingId;
      }

      id = R.id.txGameLoseNet;
      TextViewFont txGameLoseNet = ViewBindings.findChildViewById(rootView, id);
      if (txGameLoseNet == null) {
        break missingId;
      }

      id = R.id.txGameLoseWinNet;
      TextViewFont txGameLoseWinNet = ViewBindings.findChildViewById(rootView, id);
      if (txGameLoseWinNet == null) {
        break missingId;
      }

      id = R.id.txGameOnlyNet;
      TextViewFont txGameOnlyNet = ViewBindings.findChildViewById(rootView, id);
      if (txGameOnlyNet == null) {
        break missingId;
      }

      id = R.id.txGameWinNet;
      TextViewFont txGameWinNet = ViewBindings.findChildViewById(rootView, id);
      if (txGameWinNet == null) {
        break missingId;
      }

      id = R.id.txtNet;
      TextViewFont txtNet = ViewBindings.findChildViewById(rootView, id);
      if (txtNet == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextViewFont txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast assumes a RelativeLayout root.
      return new DialogWinlossBinding((RelativeLayout) rootView, btnClose, dialogMain, imagewinlos,
          llNet, rlNet, rvAchiviment, textWinLosTitle, textWinLoseMain, txGameLoseNet,
          txGameLoseWinNet, txGameOnlyNet, txGameWinNet, txtNet, txtTitle);
    }
    // Looks up the full resource name of the id that failed, so the message identifies the view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

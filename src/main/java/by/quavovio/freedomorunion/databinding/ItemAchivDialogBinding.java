/*
 * Gives typed access to the views of the item_achiv_dialog layout, whose root is a RelativeLayout.
 * The inflate overloads create the layout and pass its root to bind. bind finds three children by
 * id, uses the root itself as llMain, and builds the object through its private constructor. A
 * missing child ends in a NullPointerException that names its id.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAchivDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for it by
   * id.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final TextViewFont txtCount;

  @NonNull
  public final TextViewFont txtRang;

  @NonNull
  public final TextViewFont txtTitle;

  private ItemAchivDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull RelativeLayout llMain,
      @NonNull TextViewFont txtCount, @NonNull TextViewFont txtRang, @NonNull TextViewFont txtTitle) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.llMain = llMain;
    this.txtCount = txtCount;
    this.txtRang = txtRang;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchivDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchivDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. If attaching is asked
    // for, addView does it below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_achiv_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchivDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imgAvatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // This cast comes before the txtCount lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when later children are also missing.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.txtCount;
      TextViewFont txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtRang;
      TextViewFont txtRang = ViewBindings.findChildViewById(rootView, id);
      if (txtRang == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextViewFont txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemAchivDialogBinding((RelativeLayout) rootView, imgAvatar, llMain, txtCount,
          txtRang, txtTitle);
    }
    // At this point id holds the last id tried, which is the first missing one in the order
    // imgAvatar, txtCount, txtRang, txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

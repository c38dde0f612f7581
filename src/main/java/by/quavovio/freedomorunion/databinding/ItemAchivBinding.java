/*
 * Holds typed references to the views of the item_achiv layout, so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up seventeen children by id, checks that none is missing, and hands them with the root to
 * the private constructor. Callers may also call bind directly on a root that is already inflated.
 * The object keeps no state beyond its final view fields, which are set once.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so instances come only from bind, and every field then holds a
 * non-null view taken from the same tree.
 */
public final class ItemAchivBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llLevel1;

  @NonNull
  public final LinearLayout llLevel2;

  @NonNull
  public final LinearLayout llLevel3;

  @NonNull
  public final LinearLayout llLevel4;

  /**
   * This field is not found by id: bind casts the root itself into it, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextViewFont txtContent;

  @NonNull
  public final TextViewFont txtCount;

  @NonNull
  public final TextViewFont txtCount1;

  @NonNull
  public final TextViewFont txtCount2;

  @NonNull
  public final TextViewFont txtCount3;

  @NonNull
  public final TextViewFont txtCount4;

  @NonNull
  public final TextViewFont txtName;

  @NonNull
  public final TextViewFont txtRang1;

  @NonNull
  public final TextViewFont txtRang2;

  @NonNull
  public final TextViewFont txtRang3;

  @NonNull
  public final TextViewFont txtRang4;

  /**
   * Stores the views as given, with no checks of its own; bind has already made sure each one is
   * non-null before calling it.
   */
  private ItemAchivBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgAvatar,
      @NonNull LinearLayout llLevel, @NonNull LinearLayout llLevel1,
      @NonNull LinearLayout llLevel2, @NonNull LinearLayout llLevel3,
      @NonNull LinearLayout llLevel4, @NonNull LinearLayout llMain,
      @NonNull TextViewFont txtContent, @NonNull TextViewFont txtCount,
      @NonNull TextViewFont txtCount1, @NonNull TextViewFont txtCount2,
      @NonNull TextViewFont txtCount3, @NonNull TextViewFont txtCount4,
      @NonNull TextViewFont txtName, @NonNull TextViewFont txtRang1,
      @NonNull TextViewFont txtRang2, @NonNull TextViewFont txtRang3,
      @NonNull TextViewFont txtRang4) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.llLevel = llLevel;
    this.llLevel1 = llLevel1;
    this.llLevel2 = llLevel2;
    this.llLevel3 = llLevel3;
    this.llLevel4 = llLevel4;
    this.llMain = llMain;
    this.txtContent = txtContent;
    this.txtCount = txtCount;
    this.txtCount1 = txtCount1;
    this.txtCount2 = txtCount2;
    this.txtCount3 = txtCount3;
    this.txtCount4 = txtCount4;
    this.txtName = txtName;
    this.txtRang1 = txtRang1;
    this.txtRang2 = txtRang2;
    this.txtRang3 = txtRang3;
    this.txtRang4 = txtRang4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchivBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchivBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true, so the parent only supplies layout
    // params to the root; the actual add is done separately below.
    View root = inflater.inflate(R.layout.item_achiv, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any add, so if a child is missing and bind throws, the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemAchivBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names the view that was not
      // found. For example, if txtCount2 and txtRang4 are both absent, only txtCount2 is reported,
      // because it is checked first.
      id = R.id.imgAvatar;
      // The generic return is cast at this assignment, so a view with this id but of another type
      // throws ClassCastException here rather than breaking out.
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.llLevel;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.llLevel1;
      LinearLayout llLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel1 == null) {
        break missingId;
      }

      id = R.id.llLevel2;
      LinearLayout llLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel2 == null) {
        break missingId;
      }

      id = R.id.llLevel3;
      LinearLayout llLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel3 == null) {
        break missingId;
      }

      id = R.id.llLevel4;
      LinearLayout llLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (llLevel4 == null) {
        break missingId;
      }

      // The root doubles as llMain. This cast runs before the txt lookups, so a root that is not a
      // LinearLayout throws ClassCastException before any later child is checked.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.txtContent;
      TextViewFont txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextViewFont txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtCount1;
      TextViewFont txtCount1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCount1 == null) {
        break missingId;
      }

      id = R.id.txtCount2;
      TextViewFont txtCount2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCount2 == null) {
        break missingId;
      }

      id = R.id.txtCount3;
      TextViewFont txtCount3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCount3 == null) {
        break missingId;
      }

      id = R.id.txtCount4;
      TextViewFont txtCount4 = ViewBindings.findChildViewById(rootView, id);
      if (txtCount4 == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextViewFont txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtRang1;
      TextViewFont txtRang1 = ViewBindings.findChildViewById(rootView, id);
      if (txtRang1 == null) {
        break missingId;
      }

      id = R.id.txtRang2;
      TextViewFont txtRang2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRang2 == null) {
        break missingId;
      }

      id = R.id.txtRang3;
      TextViewFont txtRang3 = ViewBindings.findChildViewById(rootView, id);
      if (txtRang3 == null) {
        break missingId;
      }

      id = R.id.txtRang4;
      TextViewFont txtRang4 = ViewBindings.findChildViewById(rootView, id);
      if (txtRang4 == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so one object fills both rootView and
      // llMain.
      return new ItemAchivBinding((LinearLayout) rootView, imgAvatar, llLevel, llLevel1, llLevel2,
          llLevel3, llLevel4, llMain, txtContent, txtCount, txtCount1, txtCount2, txtCount3,
          txtCount4, txtName, txtRang1, txtRang2, txtRang3, txtRang4);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a thrown NullPointerException carrying that name rather than a null
    // return, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

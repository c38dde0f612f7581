/*
 * Gives typed references to the views of the activity_main layout so callers need no lookups of
 * their own. A binding comes only from the static factories: inflate builds the view tree from the
 * layout and hands its root to bind. bind looks up each required child by id and either returns a
 * binding holding all of them or throws, naming the first id it could not find. Every field is
 * final and set once in the private constructor, so a binding always matches the tree it was bound
 * to.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to RelativeLayout,
   * so the layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CircleImageView imgEvent;

  @NonNull
  public final LinearLayout llEvent;

  @NonNull
  public final LinearLayout llSound;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewFont txtEvent;

  @NonNull
  public final TextViewFont txtEventDate;

  @NonNull
  public final TextViewFont txtSound;

  @NonNull
  public final TextViewFont txtSoundTitle;

  @NonNull
  public final TextViewFont txtTile;

  @NonNull
  public final TextViewFont txtToast;

  /**
   * Private, so bind is the only caller, and bind passes a view only after checking that it was
   * found.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout content,
      @NonNull ImageView imgBack, @NonNull CircleImageView imgEvent, @NonNull LinearLayout llEvent,
      @NonNull LinearLayout llSound, @NonNull Toolbar toolbar, @NonNull TextViewFont txtEvent,
      @NonNull TextViewFont txtEventDate, @NonNull TextViewFont txtSound,
      @NonNull TextViewFont txtSoundTitle, @NonNull TextViewFont txtTile,
      @NonNull TextViewFont txtToast) {
    this.rootView = rootView;
    this.content = content;
    this.imgBack = imgBack;
    this.imgEvent = imgEvent;
    this.llEvent = llEvent;
    this.llSound = llSound;
    this.toolbar = toolbar;
    this.txtEvent = txtEvent;
    this.txtEventDate = txtEventDate;
    this.txtSound = txtSound;
    this.txtSoundTitle = txtSoundTitle;
    this.txtTile = txtTile;
    this.txtToast = txtToast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is not attached anywhere and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done below with addView instead;
    // when attachToParent is true the parent must therefore be non-null, or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so when a lookup returns null and breaks out, id
    // still holds the missing one. The checks run in the order shown and only the first absent
    // view is reported; for example, if both imgBack and toolbar are absent, the message names
    // imgBack.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgEvent;
      CircleImageView imgEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgEvent == null) {
        break missingId;
      }

      id = R.id.llEvent;
      LinearLayout llEvent = ViewBindings.findChildViewById(rootView, id);
      if (llEvent == null) {
        break missingId;
      }

      id = R.id.llSound;
      LinearLayout llSound = ViewBindings.findChildViewById(rootView, id);
      if (llSound == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtEvent;
      TextViewFont txtEvent = ViewBindings.findChildViewById(rootView, id);
      if (txtEvent == null) {
        break missingId;
      }

      id = R.id.txtEventDate;
      TextViewFont txtEventDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEventDate == null) {
        break missingId;
      }

      id = R.id.txtSound;
      TextViewFont txtSound = ViewBindings.findChildViewById(rootView, id);
      if (txtSound == null) {
        break missingId;
      }

      id = R.id.txtSoundTitle;
      TextViewFont txtSoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSoundTitle == null) {
        break missingId;
      }

      id = R.id.txtTile;
      TextViewFont txtTile = ViewBindings.findChildViewById(rootView, id);
      if (txtTile == null) {
        break missingId;
      }

      id = R.id.txtToast;
      TextViewFont txtToast = ViewBindings.findChildViewById(rootView, id);
      if (txtToast == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, content, imgBack, imgEvent,
          llEvent, llSound, toolbar, txtEvent, txtEventDate, txtSound, txtSoundTitle, txtTile,
          txtToast);
    }
    // Turns the numeric id into its resource name so the message is readable; the local variable
    // can share the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the registration screen's inflated layout and exposes its seventeen named child views as
 * final fields, so callers read them directly instead of looking each one up. Control enters
 * through one of the inflate overloads, which inflate the layout and hand the root to bind, or
 * through bind directly when the view tree already exists. bind looks up every child by ID in a
 * fixed order. It either constructs the holder with all of them or throws on the first one absent,
 * so an instance never holds a null view.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final ImageView btnGallery;

  @NonNull
  public final TextViewFont btnNorth;

  @NonNull
  public final ImageView btnPhoto;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final TextViewFont btnSouth;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final RecyclerView horizontalList;

  @NonNull
  public final LinearLayout llBlockBtn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final View sep;

  @NonNull
  public final TextViewFont txtName;

  @NonNull
  public final TextViewFont txtTerms;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor just stores them.
   */
  private FragmentRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarImageView, @NonNull Button btnCreate,
      @NonNull ImageView btnGallery, @NonNull TextViewFont btnNorth, @NonNull ImageView btnPhoto,
      @NonNull Button btnRemove, @NonNull TextViewFont btnSouth, @NonNull EditText edPassword,
      @NonNull EditText edtEmail, @NonNull EditText edtName, @NonNull RecyclerView horizontalList,
      @NonNull LinearLayout llBlockBtn, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlProgress, @NonNull View sep, @NonNull TextViewFont txtName,
      @NonNull TextViewFont txtTerms) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.btnCreate = btnCreate;
    this.btnGallery = btnGallery;
    this.btnNorth = btnNorth;
    this.btnPhoto = btnPhoto;
    this.btnRemove = btnRemove;
    this.btnSouth = btnSouth;
    this.edPassword = edPassword;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.horizontalList = horizontalList;
    this.llBlockBtn = llBlockBtn;
    this.progress = progress;
    this.rlProgress = rlProgress;
    this.sep = sep;
    this.txtName = txtName;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The root's layout parameters are then not resolved
    // against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that match it, but
    // attachment is always false here and is done by hand below. A true attachToParent therefore
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, it goes through the same bind checks.
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a break jumps out, id still holds the view that
    // was not found. The return at the end of the block is reached only when all seventeen lookups
    // succeed.
    missingId: {
      id = R.id.avatarImageView;
      // ViewBindings.findChildViewById searches the views below rootView, and its result is
      // assigned to the declared type. A view with this ID but a different class would fail with
      // ClassCastException rather than with the missing-view error.
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      ImageView btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btnNorth;
      TextViewFont btnNorth = ViewBindings.findChildViewById(rootView, id);
      if (btnNorth == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      ImageView btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnSouth;
      TextViewFont btnSouth = ViewBindings.findChildViewById(rootView, id);
      if (btnSouth == null) {
        break missingId;
      }

      id = R.id.edPassword;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.horizontalList;
      RecyclerView horizontalList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalList == null) {
        break missingId;
      }

      id = R.id.llBlockBtn;
      LinearLayout llBlockBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBlockBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.sep;
      View sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextViewFont txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTerms;
      TextViewFont txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so binding any other root type throws
      // ClassCastException even when every child is present.
      return new FragmentRegistrationBinding((RelativeLayout) rootView, avatarImageView, btnCreate,
          btnGallery, btnNorth, btnPhoto, btnRemove, btnSouth, edPassword, edtEmail, edtName,
          horizontalList, llBlockBtn, progress, rlProgress, sep, txtName, txtTerms);
    }
    // Turns the numeric ID into its resource name so the message is readable, e.g.
    // "by.quavovio.freedomorunion:id/btnCreate" when btnCreate is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break. For example, if edtEmail is absent, the eight lookups before it
    // have succeeded, the message names edtEmail, and later views such as txtTerms are never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

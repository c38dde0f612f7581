/*
 * Inflates or binds the create-game fragment layout and exposes its child views as typed final
 * fields. Both inflate overloads funnel into bind, which resolves each required view by resource
 * ID and builds the instance through the private constructor, so every field is set once and is
 * non-null after construction. If any ID cannot be found under the given root, no instance is
 * produced and an exception naming that ID is thrown instead. Callers read views from the public
 * fields and use getRoot as the fragment's content view.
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

/**
 * Holds a fixed snapshot of views; nothing here re-queries the hierarchy, so views added or
 * replaced after binding are not reflected.
 */
public final class FragmentCreateGameBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind casts the passed root to RelativeLayout, so a
   * layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edPasswordRepeat;

  @NonNull
  public final RecyclerView horizontalList;

  @NonNull
  public final ImageView imgNorth;

  @NonNull
  public final ImageView imgNorthShadow;

  @NonNull
  public final ImageView imgSouth;

  @NonNull
  public final ImageView imgSouthShadow;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llPsw;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlProgress;

  /**
   * rlRoot is looked up by ID like the other children, so it is a separate view from rootView, not
   * the top-level container itself.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextViewFont txtMode;

  /**
   * Private so the only way to build a binding is through bind, which first checks that every
   * argument was found in the hierarchy.
   */
  private FragmentCreateGameBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarImageView, @NonNull Button btnCreate,
      @NonNull EditText edPassword, @NonNull EditText edPasswordRepeat,
      @NonNull RecyclerView horizontalList, @NonNull ImageView imgNorth,
      @NonNull ImageView imgNorthShadow, @NonNull ImageView imgSouth,
      @NonNull ImageView imgSouthShadow, @NonNull LinearLayout llAvatar,
      @NonNull LinearLayout llPsw, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlProgress, @NonNull RelativeLayout rlRoot,
      @NonNull TextViewFont txtMode) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.btnCreate = btnCreate;
    this.edPassword = edPassword;
    this.edPasswordRepeat = edPasswordRepeat;
    this.horizontalList = horizontalList;
    this.imgNorth = imgNorth;
    this.imgNorthShadow = imgNorthShadow;
    this.imgSouth = imgSouth;
    this.imgSouthShadow = imgSouthShadow;
    this.llAvatar = llAvatar;
    this.llPsw = llPsw;
    this.progress = progress;
    this.rlProgress = rlProgress;
    this.rlRoot = rlRoot;
    this.txtMode = txtMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false here so the returned view is the layout root itself rather than
    // the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_create_game, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateGameBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so after a break it names the view that
    // was missing.
    int id;
    // The labeled block lets each failed lookup jump to the error path with a single break;
    // lookups run in the listed order and stop at the first absent view, e.g. if btnCreate is
    // missing, the thirteen views after it are never searched.
    missingId: {
      id = R.id.avatarImageView;
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.edPassword;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.edPasswordRepeat;
      EditText edPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (edPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.horizontalList;
      RecyclerView horizontalList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalList == null) {
        break missingId;
      }

      id = R.id.imgNorth;
      ImageView imgNorth = ViewBindings.findChildViewById(rootView, id);
      if (imgNorth == null) {
        break missingId;
      }

      id = R.id.imgNorthShadow;
      ImageView imgNorthShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgNorthShadow == null) {
        break missingId;
      }

      id = R.id.imgSouth;
      ImageView imgSouth = ViewBindings.findChildViewById(rootView, id);
      if (imgSouth == null) {
        break missingId;
      }

      id = R.id.imgSouthShadow;
      ImageView imgSouthShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgSouthShadow == null) {
        break missingId;
      }

      id = R.id.llAvatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.llPsw;
      LinearLayout llPsw = ViewBindings.findChildViewById(rootView, id);
      if (llPsw == null) {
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

      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.txtMode;
      TextViewFont txtMode = ViewBindings.findChildViewById(rootView, id);
      if (txtMode == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups returned non-null views; the cast assumes the
      // root is a RelativeLayout.
      return new FragmentCreateGameBinding((RelativeLayout) rootView, avatarImageView, btnCreate,
          edPassword, edPasswordRepeat, horizontalList, imgNorth, imgNorthShadow, imgSouth,
          imgSouthShadow, llAvatar, llPsw, progress, rlProgress, rlRoot, txtMode);
    }
    // Converts the numeric ID into its resource name in package:id/entry form, such as one ending
    // in id/btnCreate, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

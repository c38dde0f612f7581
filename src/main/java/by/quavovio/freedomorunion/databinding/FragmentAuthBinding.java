/*
 * Binds the fragment_auth layout: a RelativeLayout root with three Buttons, two EditTexts, a
 * LinearLayout, a ProgressBar, a nested RelativeLayout and four ImageViews. Either inflate
 * overload produces the tree and passes its root to bind. bind resolves the twelve IDs one by one
 * and constructs the binding only when none is missing, so a caller holding an instance can use
 * every field without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;

public final class FragmentAuthBinding implements ViewBinding {
  /**
   * This is the layout root, which differs from rlProgress: bind finds rlProgress by ID among the
   * root's descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final Button btnLogIn;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final ImageView sendFacebook;

  @NonNull
  public final ImageView sendGoogle;

  @NonNull
  public final ImageView sendTwitter;

  @NonNull
  public final ImageView sendVk;

  /**
   * Typed as a Button, so the view with this ID must be a Button or a subclass. Otherwise the
   * assignment in bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final Button txForgote;

  /**
   * Private, so bind, after all its null checks, is the only caller.
   */
  private FragmentAuthBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCreate,
      @NonNull Button btnLogIn, @NonNull EditText edPassword, @NonNull EditText edtEmail,
      @NonNull LinearLayout llMain, @NonNull ProgressBar progress, @NonNull RelativeLayout rlProgress,
      @NonNull ImageView sendFacebook, @NonNull ImageView sendGoogle, @NonNull ImageView sendTwitter,
      @NonNull ImageView sendVk, @NonNull Button txForgote) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnLogIn = btnLogIn;
    this.edPassword = edPassword;
    this.edtEmail = edtEmail;
    this.llMain = llMain;
    this.progress = progress;
    this.rlProgress = rlProgress;
    this.sendFacebook = sendFacebook;
    this.sendGoogle = sendGoogle;
    this.sendTwitter = sendTwitter;
    this.sendVk = sendVk;
    this.txForgote = txForgote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from its layout_ attributes until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens separately so that bind
    // receives the layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break always leaves the failing ID behind. For
    // example, if sendGoogle and sendVk are both missing, the eight lookups up to sendFacebook
    // succeed. sendGoogle's null then triggers the break, the message names sendGoogle, and sendVk
    // is never searched.
    missingId: {
      id = R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnLogIn;
      Button btnLogIn = ViewBindings.findChildViewById(rootView, id);
      if (btnLogIn == null) {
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

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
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

      id = R.id.sendFacebook;
      ImageView sendFacebook = ViewBindings.findChildViewById(rootView, id);
      if (sendFacebook == null) {
        break missingId;
      }

      id = R.id.sendGoogle;
      ImageView sendGoogle = ViewBindings.findChildViewById(rootView, id);
      if (sendGoogle == null) {
        break missingId;
      }

      id = R.id.sendTwitter;
      ImageView sendTwitter = ViewBindings.findChildViewById(rootView, id);
      if (sendTwitter == null) {
        break missingId;
      }

      id = R.id.sendVk;
      ImageView sendVk = ViewBindings.findChildViewById(rootView, id);
      if (sendVk == null) {
        break missingId;
      }

      id = R.id.txForgote;
      Button txForgote = ViewBindings.findChildViewById(rootView, id);
      if (txForgote == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentAuthBinding((RelativeLayout) rootView, btnCreate, btnLogIn, edPassword,
          edtEmail, llMain, progress, rlProgress, sendFacebook, sendGoogle, sendTwitter, sendVk,
          txForgote);
    }
    // Builds the message from the resource name of the ID that failed. getResourceName throws
    // Resources.NotFoundException if that ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

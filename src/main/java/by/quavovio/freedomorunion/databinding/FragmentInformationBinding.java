/*
 * Holds typed references to the views of the fragment_information layout, so callers reach them as
 * fields instead of looking each one up. A caller either uses an inflate overload, which builds
 * the layout and hands its root to bind, or calls bind directly on a view tree it already has.
 * bind finds all twelve child views by ID before the private constructor runs. A returned binding
 * therefore never has a missing field; if any ID is absent, bind throws instead.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

public final class FragmentInformationBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout and is what getRoot returns. bind casts the view it
   * receives to RelativeLayout, so a layout with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chbLicences;

  @NonNull
  public final RelativeLayout llImage;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final TextViewFont sprHref;

  @NonNull
  public final ImageView sprImage;

  @NonNull
  public final TextViewFont sprName;

  @NonNull
  public final TextViewFont sprNext;

  @NonNull
  public final TextViewFont sprRedText;

  @NonNull
  public final ScrollView sprScroll;

  @NonNull
  public final TextViewFont sprText;

  /**
   * The constructor is private so that instances come only from bind, after every view has been
   * found non-null.
   */
  private FragmentInformationBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chbLicences,
      @NonNull RelativeLayout llImage, @NonNull LinearLayout llName, @NonNull LinearLayout llNext,
      @NonNull RelativeLayout loadingView, @NonNull TextViewFont sprHref,
      @NonNull ImageView sprImage, @NonNull TextViewFont sprName, @NonNull TextViewFont sprNext,
      @NonNull TextViewFont sprRedText, @NonNull ScrollView sprScroll,
      @NonNull TextViewFont sprText) {
    this.rootView = rootView;
    this.chbLicences = chbLicences;
    this.llImage = llImage;
    this.llName = llName;
    this.llNext = llNext;
    this.loadingView = loadingView;
    this.sprHref = sprHref;
    this.sprImage = sprImage;
    this.sprName = sprName;
    this.sprNext = sprNext;
    this.sprRedText = sprRedText;
    this.sprScroll = sprScroll;
    this.sprText = sprText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is used only to build layout params. If it were
    // true, LayoutInflater would return the parent rather than the layout's own top view, and bind
    // would search and cast the wrong view. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_information, parent, false);
    if (attachToParent) {
      // parent is dereferenced only when attachToParent is true; the one-argument inflate never
      // takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a view is missing the break leaves
    // id holding that ID for the message below. Views are checked in field order, and the first
    // missing one ends the search. For example, if llName is absent, chbLicences and llImage are
    // found, id is R.id.llName, and nothing after it is checked.
    missingId: {
      id = R.id.chbLicences;
      CheckBox chbLicences = ViewBindings.findChildViewById(rootView, id);
      if (chbLicences == null) {
        break missingId;
      }

      id = R.id.llImage;
      RelativeLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llNext;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.sprHref;
      TextViewFont sprHref = ViewBindings.findChildViewById(rootView, id);
      if (sprHref == null) {
        break missingId;
      }

      id = R.id.sprImage;
      ImageView sprImage = ViewBindings.findChildViewById(rootView, id);
      if (sprImage == null) {
        break missingId;
      }

      id = R.id.sprName;
      TextViewFont sprName = ViewBindings.findChildViewById(rootView, id);
      if (sprName == null) {
        break missingId;
      }

      id = R.id.sprNext;
      TextViewFont sprNext = ViewBindings.findChildViewById(rootView, id);
      if (sprNext == null) {
        break missingId;
      }

      id = R.id.sprRedText;
      TextViewFont sprRedText = ViewBindings.findChildViewById(rootView, id);
      if (sprRedText == null) {
        break missingId;
      }

      id = R.id.sprScroll;
      ScrollView sprScroll = ViewBindings.findChildViewById(rootView, id);
      if (sprScroll == null) {
        break missingId;
      }

      id = R.id.sprText;
      TextViewFont sprText = ViewBindings.findChildViewById(rootView, id);
      if (sprText == null) {
        break missingId;
      }

      return new FragmentInformationBinding((RelativeLayout) rootView, chbLicences, llImage, llName,
          llNext, loadingView, sprHref, sprImage, sprName, sprNext, sprRedText, sprScroll, sprText);
    }
    // This line is reached only through a break. The numeric ID is turned into its resource name
    // so the exception names the layout's ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

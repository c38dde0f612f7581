/*
 * Holds the settings screen's layout root plus its main container and eleven SettingsView rows as
 * non-null fields. The inflate overloads inflate the settings layout and pass the root to bind,
 * and bind can also be called on a tree that is already inflated. bind checks twelve IDs in order,
 * from llMain to svWin. It builds the holder only when all twelve are found, and otherwise throws
 * naming the first missing ID.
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
import by.quavovio.freedomorunion.views.SettingsView;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot. llMain is a separate RelativeLayout found
   * below it, not the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final SettingsView svAnim;

  @NonNull
  public final SettingsView svArmory;

  @NonNull
  public final SettingsView svBackground;

  @NonNull
  public final SettingsView svFraction;

  @NonNull
  public final SettingsView svLanguage;

  @NonNull
  public final SettingsView svLevel;

  @NonNull
  public final SettingsView svRow;

  @NonNull
  public final SettingsView svSave;

  @NonNull
  public final SettingsView svSound;

  @NonNull
  public final SettingsView svTower;

  @NonNull
  public final SettingsView svWin;

  /**
   * Only bind calls this, and only after confirming every view, so the fields never hold null.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llMain,
      @NonNull SettingsView svAnim, @NonNull SettingsView svArmory,
      @NonNull SettingsView svBackground, @NonNull SettingsView svFraction,
      @NonNull SettingsView svLanguage, @NonNull SettingsView svLevel, @NonNull SettingsView svRow,
      @NonNull SettingsView svSave, @NonNull SettingsView svSound, @NonNull SettingsView svTower,
      @NonNull SettingsView svWin) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.svAnim = svAnim;
    this.svArmory = svArmory;
    this.svBackground = svBackground;
    this.svFraction = svFraction;
    this.svLanguage = svLanguage;
    this.svLevel = svLevel;
    this.svRow = svRow;
    this.svSave = svSave;
    this.svSound = svSound;
    this.svTower = svTower;
    this.svWin = svWin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout parameters without attaching, then adds the root to
    // parent only on request. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Every break lands after the block with id set to the view just missed; the only way out
    // without throwing is the return at the end.
    missingId: {
      id = R.id.llMain;
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.svAnim;
      // The looked-up view is assigned as a SettingsView, so an ID that matches a view of a
      // different class throws ClassCastException here instead of reaching the missing-view
      // message.
      SettingsView svAnim = ViewBindings.findChildViewById(rootView, id);
      if (svAnim == null) {
        break missingId;
      }

      id = R.id.svArmory;
      SettingsView svArmory = ViewBindings.findChildViewById(rootView, id);
      if (svArmory == null) {
        break missingId;
      }

      id = R.id.svBackground;
      SettingsView svBackground = ViewBindings.findChildViewById(rootView, id);
      if (svBackground == null) {
        break missingId;
      }

      id = R.id.svFraction;
      SettingsView svFraction = ViewBindings.findChildViewById(rootView, id);
      if (svFraction == null) {
        break missingId;
      }

      id = R.id.svLanguage;
      SettingsView svLanguage = ViewBindings.findChildViewById(rootView, id);
      if (svLanguage == null) {
        break missingId;
      }

      id = R.id.svLevel;
      SettingsView svLevel = ViewBindings.findChildViewById(rootView, id);
      if (svLevel == null) {
        break missingId;
      }

      id = R.id.svRow;
      SettingsView svRow = ViewBindings.findChildViewById(rootView, id);
      if (svRow == null) {
        break missingId;
      }

      id = R.id.svSave;
      SettingsView svSave = ViewBindings.findChildViewById(rootView, id);
      if (svSave == null) {
        break missingId;
      }

      id = R.id.svSound;
      SettingsView svSound = ViewBindings.findChildViewById(rootView, id);
      if (svSound == null) {
        break missingId;
      }

      id = R.id.svTower;
      SettingsView svTower = ViewBindings.findChildViewById(rootView, id);
      if (svTower == null) {
        break missingId;
      }

      id = R.id.svWin;
      SettingsView svWin = ViewBindings.findChildViewById(rootView, id);
      if (svWin == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new FragmentSettingsBinding((RelativeLayout) rootView, llMain, svAnim, svArmory,
          svBackground, svFraction, svLanguage, svLevel, svRow, svSave, svSound, svTower, svWin);
    }
    // Example: if svSound is missing, the nine lookups before it succeed and svTower and svWin are
    // skipped. getResourceName then turns id into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the sixteen views of the fragment_main layout: seven
 * TextViewFont items, a checkbox, two images, three image buttons, two LinearLayouts and an inner
 * RelativeLayout. A caller uses an inflate overload, which creates the view tree and passes its
 * root to bind, or calls bind on a tree it already holds. bind resolves every view before the
 * private constructor runs, so a binding either holds all sixteen or is never created. getRoot
 * returns the top RelativeLayout that bind cast from its argument.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Not public like the other fields; outside code reaches it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewFont bExit;

  @NonNull
  public final TextViewFont bHowToPlay;

  @NonNull
  public final TextViewFont bMulti;

  @NonNull
  public final TextViewFont bSetting;

  @NonNull
  public final TextViewFont bStart;

  @NonNull
  public final TextViewFont btnAbout;

  @NonNull
  public final CheckBox cnbSound;

  @NonNull
  public final ImageView imgNorth;

  @NonNull
  public final ImageView imgSouth;

  @NonNull
  public final LinearLayout llBlockBtn;

  /**
   * llRoot is found by a child lookup under rootView, so it is a separate RelativeLayout inside
   * the layout, not rootView itself.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final ImageButton sendFeedback;

  @NonNull
  public final ImageButton sendRateUp;

  @NonNull
  public final ImageButton sendShare;

  @NonNull
  public final LinearLayout shareMenu;

  @NonNull
  public final TextViewFont titleMain;

  /**
   * Takes every view already checked non-null by bind; parameter order must match the order bind
   * passes them in.
   */
  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull TextViewFont bExit,
      @NonNull TextViewFont bHowToPlay, @NonNull TextViewFont bMulti,
      @NonNull TextViewFont bSetting, @NonNull TextViewFont bStart, @NonNull TextViewFont btnAbout,
      @NonNull CheckBox cnbSound, @NonNull ImageView imgNorth, @NonNull ImageView imgSouth,
      @NonNull LinearLayout llBlockBtn, @NonNull RelativeLayout llRoot,
      @NonNull ImageButton sendFeedback, @NonNull ImageButton sendRateUp,
      @NonNull ImageButton sendShare, @NonNull LinearLayout shareMenu,
      @NonNull TextViewFont titleMain) {
    this.rootView = rootView;
    this.bExit = bExit;
    this.bHowToPlay = bHowToPlay;
    this.bMulti = bMulti;
    this.bSetting = bSetting;
    this.bStart = bStart;
    this.btnAbout = btnAbout;
    this.cnbSound = cnbSound;
    this.imgNorth = imgNorth;
    this.imgSouth = imgSouth;
    this.llBlockBtn = llBlockBtn;
    this.llRoot = llRoot;
    this.sendFeedback = sendFeedback;
    this.sendRateUp = sendRateUp;
    this.sendShare = sendShare;
    this.shareMenu = shareMenu;
    this.titleMain = titleMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's top view. With true, the parent
    // would come back and bind would search and cast it instead.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // parent is touched only in this branch, so a null parent is acceptable when attachToParent
      // is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from bExit to titleMain, and id is set before each. If, say,
    // cnbSound is missing, the six text views are found, the break leaves id as R.id.cnbSound, and
    // the nine views after it are never searched.
    missingId: {
      id = R.id.bExit;
      TextViewFont bExit = ViewBindings.findChildViewById(rootView, id);
      if (bExit == null) {
        break missingId;
      }

      id = R.id.bHowToPlay;
      TextViewFont bHowToPlay = ViewBindings.findChildViewById(rootView, id);
      if (bHowToPlay == null) {
        break missingId;
      }

      id = R.id.bMulti;
      TextViewFont bMulti = ViewBindings.findChildViewById(rootView, id);
      if (bMulti == null) {
        break missingId;
      }

      id = R.id.bSetting;
      TextViewFont bSetting = ViewBindings.findChildViewById(rootView, id);
      if (bSetting == null) {
        break missingId;
      }

      id = R.id.bStart;
      TextViewFont bStart = ViewBindings.findChildViewById(rootView, id);
      if (bStart == null) {
        break missingId;
      }

      id = R.id.btnAbout;
      TextViewFont btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.cnbSound;
      CheckBox cnbSound = ViewBindings.findChildViewById(rootView, id);
      if (cnbSound == null) {
        break missingId;
      }

      id = R.id.imgNorth;
      ImageView imgNorth = ViewBindings.findChildViewById(rootView, id);
      if (imgNorth == null) {
        break missingId;
      }

      id = R.id.imgSouth;
      ImageView imgSouth = ViewBindings.findChildViewById(rootView, id);
      if (imgSouth == null) {
        break missingId;
      }

      id = R.id.llBlockBtn;
      LinearLayout llBlockBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBlockBtn == null) {
        break missingId;
      }

      id = R.id.llRoot;
      RelativeLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.sendFeedback;
      ImageButton sendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }

      id = R.id.sendRateUp;
      ImageButton sendRateUp = ViewBindings.findChildViewById(rootView, id);
      if (sendRateUp == null) {
        break missingId;
      }

      id = R.id.sendShare;
      ImageButton sendShare = ViewBindings.findChildViewById(rootView, id);
      if (sendShare == null) {
        break missingId;
      }

      id = R.id.shareMenu;
      LinearLayout shareMenu = ViewBindings.findChildViewById(rootView, id);
      if (shareMenu == null) {
        break missingId;
      }

      id = R.id.titleMain;
      TextViewFont titleMain = ViewBindings.findChildViewById(rootView, id);
      if (titleMain == null) {
        break missingId;
      }

      // The cast applies to the view passed in, so bind needs the layout's top view rather than a
      // child of it.
      return new FragmentMainBinding((RelativeLayout) rootView, bExit, bHowToPlay, bMulti, bSetting,
          bStart, btnAbout, cnbSound, imgNorth, imgSouth, llBlockBtn, llRoot, sendFeedback,
          sendRateUp, sendShare, shareMenu, titleMain);
    }
    // This line runs only after a break. The integer ID is turned into its resource name so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

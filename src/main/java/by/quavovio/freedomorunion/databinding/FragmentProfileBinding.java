/*
 * Binds the views of the R.layout.fragment_profile layout to typed final fields, so callers reach
 * each child without their own lookups. inflate builds the view tree from the layout and hands its
 * root to bind. bind looks up each required child by id in a fixed order. It either builds an
 * instance holding all of them or throws at the first one that is absent. The root must be a
 * RelativeLayout, because bind and the constructor both cast it to that type. An instance holds
 * only these references and keeps no other state.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.TextViewFont;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. Every public field is final and set once by the private constructor, so a binding never
 * changes which views it points at.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the CircleImageView library class. The lookup in bind therefore needs the layout to
   * use that class, or a subclass, for this id.
   */
  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final ImageView btnAchiviments;

  @NonNull
  public final Button btnArmory;

  @NonNull
  public final ImageView btnFraction;

  @NonNull
  public final Button btnLogOut;

  @NonNull
  public final RelativeLayout cvGun;

  @NonNull
  public final RelativeLayout cvGunSecond;

  @NonNull
  public final RelativeLayout footerInfo;

  @NonNull
  public final RecyclerView horizontalList;

  @NonNull
  public final ImageView imgGun;

  @NonNull
  public final ImageView imgGunSecond;

  @NonNull
  public final ImageView imgHat;

  @NonNull
  public final ImageView imgRow;

  @NonNull
  public final ImageView imgRowEnemy;

  @NonNull
  public final ImageView imgRowEnemyInfo;

  @NonNull
  public final ImageView imgRowInfo;

  @NonNull
  public final ImageView imgTower;

  @NonNull
  public final ImageView imgTowerInfo;

  @NonNull
  public final ImageView imgUniform;

  @NonNull
  public final ImageView listClose;

  @NonNull
  public final ImageView listCloseBug;

  @NonNull
  public final RelativeLayout listUniform;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Declared as plain View rather than a layout subclass. bind accepts any view type under this
   * id, and callers get only View methods unless they cast.
   */
  @NonNull
  public final View llGun;

  @NonNull
  public final RelativeLayout llHat;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llRes;

  @NonNull
  public final LinearLayout llResSecond;

  @NonNull
  public final RelativeLayout llUniform;

  @NonNull
  public final ProgressBar progress;

  /**
   * Not a looked-up child but the root itself, so rlBgMain and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout rlBgMain;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final ScrollView scrMain;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * The TextViewFont fields use the app's own text view class. Each id must be declared with that
   * class in the layout, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextViewFont txGameLose;

  @NonNull
  public final TextViewFont txGameLoseWin;

  @NonNull
  public final TextViewFont txGameOnly;

  @NonNull
  public final TextViewFont txGameWin;

  @NonNull
  public final TextViewFont txTotal;

  @NonNull
  public final TextViewFont txtCoins;

  @NonNull
  public final TextViewFont txtCountAch;

  @NonNull
  public final TextViewFont txtMoney;

  @NonNull
  public final TextViewFont txtPosition;

  @NonNull
  public final TextViewFont txtRow;

  @NonNull
  public final TextViewFont txtRowEnemy;

  @NonNull
  public final TextViewFont txtTower;

  @NonNull
  public final TextViewFont txtUnits;

  @NonNull
  public final TextViewFont txtZavod;

  /**
   * Private, so bind is the only way to create an instance. Every field is therefore non-null as
   * checked there. Parameters are positional, so the argument order in bind must match this list
   * exactly.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarImageView, @NonNull ImageView btnAchiviments,
      @NonNull Button btnArmory, @NonNull ImageView btnFraction, @NonNull Button btnLogOut,
      @NonNull RelativeLayout cvGun, @NonNull RelativeLayout cvGunSecond,
      @NonNull RelativeLayout footerInfo, @NonNull RecyclerView horizontalList,
      @NonNull ImageView imgGun, @NonNull ImageView imgGunSecond, @NonNull ImageView imgHat,
      @NonNull ImageView imgRow, @NonNull ImageView imgRowEnemy, @NonNull ImageView imgRowEnemyInfo,
      @NonNull ImageView imgRowInfo, @NonNull ImageView imgTower, @NonNull ImageView imgTowerInfo,
      @NonNull ImageView imgUniform, @NonNull ImageView listClose, @NonNull ImageView listCloseBug,
      @NonNull RelativeLayout listUniform, @NonNull LinearLayout llBtn, @NonNull View llGun,
      @NonNull RelativeLayout llHat, @NonNull LinearLayout llInfo, @NonNull LinearLayout llRes,
      @NonNull LinearLayout llResSecond, @NonNull RelativeLayout llUniform,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlBgMain,
      @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlProgress,
      @NonNull ScrollView scrMain, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextViewFont txGameLose, @NonNull TextViewFont txGameLoseWin,
      @NonNull TextViewFont txGameOnly, @NonNull TextViewFont txGameWin,
      @NonNull TextViewFont txTotal, @NonNull TextViewFont txtCoins,
      @NonNull TextViewFont txtCountAch, @NonNull TextViewFont txtMoney,
      @NonNull TextViewFont txtPosition, @NonNull TextViewFont txtRow,
      @NonNull TextViewFont txtRowEnemy, @NonNull TextViewFont txtTower,
      @NonNull TextViewFont txtUnits, @NonNull TextViewFont txtZavod) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.btnAchiviments = btnAchiviments;
    this.btnArmory = btnArmory;
    this.btnFraction = btnFraction;
    this.btnLogOut = btnLogOut;
    this.cvGun = cvGun;
    this.cvGunSecond = cvGunSecond;
    this.footerInfo = footerInfo;
    this.horizontalList = horizontalList;
    this.imgGun = imgGun;
    this.imgGunSecond = imgGunSecond;
    this.imgHat = imgHat;
    this.imgRow = imgRow;
    this.imgRowEnemy = imgRowEnemy;
    this.imgRowEnemyInfo = imgRowEnemyInfo;
    this.imgRowInfo = imgRowInfo;
    this.imgTower = imgTower;
    this.imgTowerInfo = imgTowerInfo;
    this.imgUniform = imgUniform;
    this.listClose = listClose;
    this.listCloseBug = listCloseBug;
    this.listUniform = listUniform;
    this.llBtn = llBtn;
    this.llGun = llGun;
    this.llHat = llHat;
    this.llInfo = llInfo;
    this.llRes = llRes;
    this.llResSecond = llResSecond;
    this.llUniform = llUniform;
    this.progress = progress;
    this.rlBgMain = rlBgMain;
    this.rlImage = rlImage;
    this.rlProgress = rlProgress;
    this.scrMain = scrMain;
    this.swipeContainer = swipeContainer;
    this.txGameLose = txGameLose;
    this.txGameLoseWin = txGameLoseWin;
    this.txGameOnly = txGameOnly;
    this.txGameWin = txGameWin;
    this.txTotal = txTotal;
    this.txtCoins = txtCoins;
    this.txtCountAch = txtCountAch;
    this.txtMoney = txtMoney;
    this.txtPosition = txtPosition;
    this.txtRow = txtRow;
    this.txtRowEnemy = txtRowEnemy;
    this.txtTower = txtTower;
    this.txtUnits = txtUnits;
    this.txtZavod = txtZavod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, which is also the one held in rlBgMain.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from. The root's layout_
    // attributes from the XML are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root instead of the
    // parent. Passing true would return the parent, and bind would then cast and search the wrong
    // view; attaching is done by addView below instead.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Passing attachToParent as true with a null parent fails with a NullPointerException at
    // addView. The null parent is only meant for the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups search the freshly inflated tree either way, and
    // the binding wraps that root.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Each break leaves this labeled block and skips the return, landing on the error lines with
    // id still holding the failed lookup. For example, if txtCoins is absent, every lookup up to
    // txTotal succeeds, id becomes R.id.txtCoins, and the exception names that id.
    missingId: {
      id = R.id.avatarImageView;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the id is not found. The result is assigned to a typed local, so a view with the
      // right id but an unrelated class throws a ClassCastException rather than breaking out.
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.btnAchiviments;
      ImageView btnAchiviments = ViewBindings.findChildViewById(rootView, id);
      if (btnAchiviments == null) {
        break missingId;
      }

      id = R.id.btnArmory;
      Button btnArmory = ViewBindings.findChildViewById(rootView, id);
      if (btnArmory == null) {
        break missingId;
      }

      id = R.id.btnFraction;
      ImageView btnFraction = ViewBindings.findChildViewById(rootView, id);
      if (btnFraction == null) {
        break missingId;
      }

      id = R.id.btnLogOut;
      Button btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.cvGun;
      RelativeLayout cvGun = ViewBindings.findChildViewById(rootView, id);
      if (cvGun == null) {
        break missingId;
      }

      id = R.id.cvGunSecond;
      RelativeLayout cvGunSecond = ViewBindings.findChildViewById(rootView, id);
      if (cvGunSecond == null) {
        break missingId;
      }

      id = R.id.footerInfo;
      RelativeLayout footerInfo = ViewBindings.findChildViewById(rootView, id);
      if (footerInfo == null) {
        break missingId;
      }

      id = R.id.horizontalList;
      RecyclerView horizontalList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalList == null) {
        break missingId;
      }

      id = R.id.imgGun;
      ImageView imgGun = ViewBindings.findChildViewById(rootView, id);
      if (imgGun == null) {
        break missingId;
      }

      id = R.id.imgGunSecond;
      ImageView imgGunSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgGunSecond == null) {
        break missingId;
      }

      id = R.id.imgHat;
      ImageView imgHat = ViewBindings.findChildViewById(rootView, id);
      if (imgHat == null) {
        break missingId;
      }

      id = R.id.imgRow;
      ImageView imgRow = ViewBindings.findChildViewById(rootView, id);
      if (imgRow == null) {
        break missingId;
      }

      id = R.id.imgRowEnemy;
      ImageView imgRowEnemy = ViewBindings.findChildViewById(rootView, id);
      if (imgRowEnemy == null) {
        break missingId;
      }

      id = R.id.imgRowEnemyInfo;
      ImageView imgRowEnemyInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgRowEnemyInfo == null) {
        break missingId;
      }

      id = R.id.imgRowInfo;
      ImageView imgRowInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgRowInfo == null) {
        break missingId;
      }

      id = R.id.imgTower;
      ImageView imgTower = ViewBindings.findChildViewById(rootView, id);
      if (imgTower == null) {
        break missingId;
      }

      id = R.id.imgTowerInfo;
      ImageView imgTowerInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgTowerInfo == null) {
        break missingId;
      }

      id = R.id.imgUniform;
      ImageView imgUniform = ViewBindings.findChildViewById(rootView, id);
      if (imgUniform == null) {
        break missingId;
      }

      id = R.id.listClose;
      ImageView listClose = ViewBindings.findChildViewById(rootView, id);
      if (listClose == null) {
        break missingId;
      }

      id = R.id.listCloseBug;
      ImageView listCloseBug = ViewBindings.findChildViewById(rootView, id);
      if (listCloseBug == null) {
        break missingId;
      }

      id = R.id.listUniform;
      RelativeLayout listUniform = ViewBindings.findChildViewById(rootView, id);
      if (listUniform == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llGun;
      // Assigned as View, so unlike its neighbours this lookup cannot fail on type. Only an absent
      // id stops it.
      View llGun = ViewBindings.findChildViewById(rootView, id);
      if (llGun == null) {
        break missingId;
      }

      id = R.id.llHat;
      RelativeLayout llHat = ViewBindings.findChildViewById(rootView, id);
      if (llHat == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llRes;
      LinearLayout llRes = ViewBindings.findChildViewById(rootView, id);
      if (llRes == null) {
        break missingId;
      }

      id = R.id.llResSecond;
      LinearLayout llResSecond = ViewBindings.findChildViewById(rootView, id);
      if (llResSecond == null) {
        break missingId;
      }

      id = R.id.llUniform;
      RelativeLayout llUniform = ViewBindings.findChildViewById(rootView, id);
      if (llUniform == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is taken by a cast, with no lookup or null check, because the child search would
      // not match the root itself. If every earlier lookup succeeded, a root of another type fails
      // here with a ClassCastException rather than the NullPointerException below.
      RelativeLayout rlBgMain = (RelativeLayout) rootView;

      id = R.id.rlImage;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.scrMain;
      ScrollView scrMain = ViewBindings.findChildViewById(rootView, id);
      if (scrMain == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.txGameLose;
      TextViewFont txGameLose = ViewBindings.findChildViewById(rootView, id);
      if (txGameLose == null) {
        break missingId;
      }

      id = R.id.txGameLoseWin;
      TextViewFont txGameLoseWin = ViewBindings.findChildViewById(rootView, id);
      if (txGameLoseWin == null) {
        break missingId;
      }

      id = R.id.txGameOnly;
      TextViewFont txGameOnly = ViewBindings.findChildViewById(rootView, id);
      if (txGameOnly == null) {
        break missingId;
      }

      id = R.id.txGameWin;
      TextViewFont txGameWin = ViewBindings.findChildViewById(rootView, id);
      if (txGameWin == null) {
        break missingId;
      }

      id = R.id.txTotal;
      TextViewFont txTotal = ViewBindings.findChildViewById(rootView, id);
      if (txTotal == null) {
        break missingId;
      }

      id = R.id.txtCoins;
      TextViewFont txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txtCountAch;
      TextViewFont txtCountAch = ViewBindings.findChildViewById(rootView, id);
      if (txtCountAch == null) {
        break missingId;
      }

      id = R.id.txtMoney;
      TextViewFont txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txtPosition;
      TextViewFont txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txtRow;
      TextViewFont txtRow = ViewBindings.findChildViewById(rootView, id);
      if (txtRow == null) {
        break missingId;
      }

      id = R.id.txtRowEnemy;
      TextViewFont txtRowEnemy = ViewBindings.findChildViewById(rootView, id);
      if (txtRowEnemy == null) {
        break missingId;
      }

      id = R.id.txtTower;
      TextViewFont txtTower = ViewBindings.findChildViewById(rootView, id);
      if (txtTower == null) {
        break missingId;
      }

      id = R.id.txtUnits;
      TextViewFont txtUnits = ViewBindings.findChildViewById(rootView, id);
      if (txtUnits == null) {
        break missingId;
      }

      id = R.id.txtZavod;
      TextViewFont txtZavod = ViewBindings.findChildViewById(rootView, id);
      if (txtZavod == null) {
        break missingId;
      }

      // Arguments are positional and many neighbours share a type, such as the run of ImageView
      // and TextViewFont values. Swapping two of them would still compile but would bind fields to
      // the wrong views.
      return new FragmentProfileBinding((RelativeLayout) rootView, avatarImageView,
          btnAchiviments, btnArmory, btnFraction, btnLogOut, cvGun, cvGunSecond, footerInfo,
          horizontalList, imgGun, imgGunSecond, imgHat, imgRow, imgRowEnemy, imgRowEnemyInfo,
          imgRowInfo, imgTower, imgTowerInfo, imgUniform, listClose, listCloseBug, listUniform,
          llBtn, llGun, llHat, llInfo, llRes, llResSecond, llUniform, progress, rlBgMain, rlImage,
          rlProgress, scrMain, swipeContainer, txGameLose, txGameLoseWin, txGameOnly, txGameWin,
          txTotal, txtCoins, txtCountAch, txtMoney, txtPosition, txtRow, txtRowEnemy, txtTower,
          txtUnits, txtZavod);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, for example by.quavovio.freedomorunion:id/txtCoins, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes straight out through inflate as well. No binding object exists for
    // the caller when any required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

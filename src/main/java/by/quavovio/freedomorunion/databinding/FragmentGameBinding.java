/*
 * Holds typed references to a fixed set of views in the fragment_game layout, whose root is a
 * DrawerLayout, so callers reach them without their own findViewById calls. Both inflate overloads
 * inflate that layout and pass its root to bind. bind looks up each id below the root in a fixed
 * order and builds an instance only when all of them are found. The first id not found ends the
 * search and is reported as a NullPointerException naming that id's resource. All fields are final
 * and set once in the private constructor, so an instance keeps pointing at the view tree it was
 * bound to.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;
import by.quavovio.freedomorunion.views.CardItemView;
import by.quavovio.freedomorunion.views.ResourseLeftView;
import by.quavovio.freedomorunion.views.ResourseRightView;
import by.quavovio.freedomorunion.views.TextViewFont;
import by.quavovio.freedomorunion.views.TowerRovLeftView;
import by.quavovio.freedomorunion.views.TowerRovRightView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentGameBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind passes the same object that it also stores in
   * drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Like every public field here, this is non-null once bind returns, because bind throws rather
   * than build an instance with a view missing.
   */
  @NonNull
  public final TextViewFont atackEnemy;

  @NonNull
  public final TextViewFont atackPlayer;

  @NonNull
  public final ListView bonusEnemy;

  @NonNull
  public final ListView bonusPlayer;

  /**
   * The eight CardItemView fields are filled from eight separate ids, so each one is a distinct
   * view in the layout.
   */
  @NonNull
  public final CardItemView button1;

  @NonNull
  public final CardItemView button2;

  @NonNull
  public final CardItemView button3;

  @NonNull
  public final CardItemView button4;

  @NonNull
  public final CardItemView button5;

  @NonNull
  public final CardItemView buttonBack;

  @NonNull
  public final CardItemView buttonEnemy;

  @NonNull
  public final CardItemView buttonTop;

  /**
   * Never looked up by id: bind casts the root itself, so this field and rootView refer to the
   * same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library; playerBonus uses the same
   * type.
   */
  @NonNull
  public final CircleImageView enemyBonus;

  /**
   * The enemy-side fields use the Right view types (ResourseRightView, TowerRovRightView) and the
   * player-side fields use the matching Left types.
   */
  @NonNull
  public final ResourseRightView enemyRes;

  @NonNull
  public final TowerRovRightView enemyRow;

  @NonNull
  public final TowerRovRightView enemyTower;

  @NonNull
  public final ImageView imgAtackEnemy;

  @NonNull
  public final ImageView imgAtackPlayer;

  @NonNull
  public final LinearLayout llCards;

  @NonNull
  public final ImageView mainBack;

  @NonNull
  public final TextViewFont moneyEnemy;

  /**
   * The fields ending in 1 are ImageViews, each paired with a TextViewFont of the same base name:
   * money, techno and units, for both player and enemy.
   */
  @NonNull
  public final ImageView moneyEnemy1;

  @NonNull
  public final TextViewFont moneyPlayer;

  @NonNull
  public final ImageView moneyPlayer1;

  @NonNull
  public final TextViewFont nameEnemy;

  @NonNull
  public final TextViewFont namePlayer;

  /**
   * One of two ProgressBar fields; progress is the other, and each is found by its own id.
   */
  @NonNull
  public final ProgressBar pbTime;

  @NonNull
  public final CircleImageView playerBonus;

  @NonNull
  public final ResourseLeftView playerRes;

  @NonNull
  public final TowerRovLeftView playerRov;

  @NonNull
  public final TowerRovLeftView playerTower;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlBtns;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextViewFont rowEnemy;

  @NonNull
  public final TextViewFont rowPlayer;

  @NonNull
  public final TextViewFont technoEnemy;

  @NonNull
  public final ImageView technoEnemy1;

  @NonNull
  public final TextViewFont technoPlayer;

  @NonNull
  public final ImageView technoPlayer1;

  @NonNull
  public final TextViewFont towerEnemy;

  @NonNull
  public final TextViewFont towerPlayer;

  @NonNull
  public final TextViewFont txtAtackEnemy;

  @NonNull
  public final TextViewFont txtAtackPlayer;

  @NonNull
  public final TextViewFont txtHint;

  @NonNull
  public final TextViewFont txtTime;

  @NonNull
  public final TextViewFont unitsEnemy;

  @NonNull
  public final ImageView unitsEnemy1;

  @NonNull
  public final TextViewFont unitsPlayer;

  @NonNull
  public final ImageView unitsPlayer1;

  /**
   * The parameter order must match the argument order of the call at the end of bind. Many
   * parameters share a type, for example the many TextViewFont ones, so swapping two of them still
   * compiles but stores the wrong view in a field.
   */
  private FragmentGameBinding(@NonNull DrawerLayout rootView, @NonNull TextViewFont atackEnemy,
      @NonNull TextViewFont atackPlayer, @NonNull ListView bonusEnemy,
      @NonNull ListView bonusPlayer, @NonNull CardItemView button1, @NonNull CardItemView button2,
      @NonNull CardItemView button3, @NonNull CardItemView button4, @NonNull CardItemView button5,
      @NonNull CardItemView buttonBack, @NonNull CardItemView buttonEnemy,
      @NonNull CardItemView buttonTop, @NonNull DrawerLayout drawerLayout,
      @NonNull CircleImageView enemyBonus, @NonNull ResourseRightView enemyRes,
      @NonNull TowerRovRightView enemyRow, @NonNull TowerRovRightView enemyTower,
      @NonNull ImageView imgAtackEnemy, @NonNull ImageView imgAtackPlayer,
      @NonNull LinearLayout llCards, @NonNull ImageView mainBack, @NonNull TextViewFont moneyEnemy,
      @NonNull ImageView moneyEnemy1, @NonNull TextViewFont moneyPlayer,
      @NonNull ImageView moneyPlayer1, @NonNull TextViewFont nameEnemy,
      @NonNull TextViewFont namePlayer, @NonNull ProgressBar pbTime,
      @NonNull CircleImageView playerBonus, @NonNull ResourseLeftView playerRes,
      @NonNull TowerRovLeftView playerRov, @NonNull TowerRovLeftView playerTower,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlBtns,
      @NonNull RelativeLayout rlProgress, @NonNull RelativeLayout rlTime,
      @NonNull TextViewFont rowEnemy, @NonNull TextViewFont rowPlayer,
      @NonNull TextViewFont technoEnemy, @NonNull ImageView technoEnemy1,
      @NonNull TextViewFont technoPlayer, @NonNull ImageView technoPlayer1,
      @NonNull TextViewFont towerEnemy, @NonNull TextViewFont towerPlayer,
      @NonNull TextViewFont txtAtackEnemy, @NonNull TextViewFont txtAtackPlayer,
      @NonNull TextViewFont txtHint, @NonNull TextViewFont txtTime,
      @NonNull TextViewFont unitsEnemy, @NonNull ImageView unitsEnemy1,
      @NonNull TextViewFont unitsPlayer, @NonNull ImageView unitsPlayer1) {
    this.rootView = rootView;
    this.atackEnemy = atackEnemy;
    this.atackPlayer = atackPlayer;
    this.bonusEnemy = bonusEnemy;
    this.bonusPlayer = bonusPlayer;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.buttonBack = buttonBack;
    this.buttonEnemy = buttonEnemy;
    this.buttonTop = buttonTop;
    // In practice this receives the same object as rootView, because bind passes the cast root for
    // both.
    this.drawerLayout = drawerLayout;
    this.enemyBonus = enemyBonus;
    this.enemyRes = enemyRes;
    this.enemyRow = enemyRow;
    this.enemyTower = enemyTower;
    this.imgAtackEnemy = imgAtackEnemy;
    this.imgAtackPlayer = imgAtackPlayer;
    this.llCards = llCards;
    this.mainBack = mainBack;
    this.moneyEnemy = moneyEnemy;
    this.moneyEnemy1 = moneyEnemy1;
    this.moneyPlayer = moneyPlayer;
    this.moneyPlayer1 = moneyPlayer1;
    this.nameEnemy = nameEnemy;
    this.namePlayer = namePlayer;
    this.pbTime = pbTime;
    this.playerBonus = playerBonus;
    this.playerRes = playerRes;
    this.playerRov = playerRov;
    this.playerTower = playerTower;
    this.progress = progress;
    this.rlBtns = rlBtns;
    this.rlProgress = rlProgress;
    this.rlTime = rlTime;
    this.rowEnemy = rowEnemy;
    this.rowPlayer = rowPlayer;
    this.technoEnemy = technoEnemy;
    this.technoEnemy1 = technoEnemy1;
    this.technoPlayer = technoPlayer;
    this.technoPlayer1 = technoPlayer1;
    this.towerEnemy = towerEnemy;
    this.towerPlayer = towerPlayer;
    this.txtAtackEnemy = txtAtackEnemy;
    this.txtAtackPlayer = txtAtackPlayer;
    this.txtHint = txtHint;
    this.txtTime = txtTime;
    this.unitsEnemy = unitsEnemy;
    this.unitsEnemy1 = unitsEnemy1;
    this.unitsPlayer = unitsPlayer;
    this.unitsPlayer1 = unitsPlayer1;
  }

  /**
   * Returns the root as a DrawerLayout, which is narrower than View, so callers can use drawer
   * methods without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, LayoutInflater cannot create
   * LayoutParams from the root's layout_ attributes.
   */
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or addView below throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given, it still supplies LayoutParams
    // for the root, and attaching is done separately below so the returned View is the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any NullPointerException or ClassCastException from bind reaches the caller after the view
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree. rootView must be a DrawerLayout that contains
   * every id below. The lookups run in field order, and the constructor is reached only if none of
   * them returns null.
   */
  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every break leaves this block and skips the return, so control reaches the exception code
    // after it only on a missing view.
    missingId: {
      id = R.id.atackEnemy;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing with that id is found.
      TextViewFont atackEnemy = ViewBindings.findChildViewById(rootView, id);
      if (atackEnemy == null) {
        // Only the first missing view is reported. If both bonusPlayer and llCards were absent,
        // the message would name bonusPlayer, because it is checked earlier.
        break missingId;
      }

      id = R.id.atackPlayer;
      TextViewFont atackPlayer = ViewBindings.findChildViewById(rootView, id);
      if (atackPlayer == null) {
        break missingId;
      }

      id = R.id.bonusEnemy;
      ListView bonusEnemy = ViewBindings.findChildViewById(rootView, id);
      if (bonusEnemy == null) {
        break missingId;
      }

      id = R.id.bonusPlayer;
      ListView bonusPlayer = ViewBindings.findChildViewById(rootView, id);
      if (bonusPlayer == null) {
        break missingId;
      }

      id = R.id.button1;
      CardItemView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      CardItemView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      CardItemView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      CardItemView button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      CardItemView button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      CardItemView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonEnemy;
      CardItemView buttonEnemy = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnemy == null) {
        break missingId;
      }

      id = R.id.buttonTop;
      CardItemView buttonTop = ViewBindings.findChildViewById(rootView, id);
      if (buttonTop == null) {
        break missingId;
      }

      // A plain cast with no lookup. It runs only after the first twelve lookups succeed, so a
      // non-DrawerLayout root fails here with a ClassCastException, but only if none of those
      // twelve views is missing.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.enemyBonus;
      CircleImageView enemyBonus = ViewBindings.findChildViewById(rootView, id);
      if (enemyBonus == null) {
        break missingId;
      }

      id = R.id.enemyRes;
      ResourseRightView enemyRes = ViewBindings.findChildViewById(rootView, id);
      if (enemyRes == null) {
        break missingId;
      }

      id = R.id.enemyRow;
      TowerRovRightView enemyRow = ViewBindings.findChildViewById(rootView, id);
      if (enemyRow == null) {
        break missingId;
      }

      id = R.id.enemyTower;
      TowerRovRightView enemyTower = ViewBindings.findChildViewById(rootView, id);
      if (enemyTower == null) {
        break missingId;
      }

      id = R.id.imgAtackEnemy;
      ImageView imgAtackEnemy = ViewBindings.findChildViewById(rootView, id);
      if (imgAtackEnemy == null) {
        break missingId;
      }

      id = R.id.imgAtackPlayer;
      ImageView imgAtackPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgAtackPlayer == null) {
        break missingId;
      }

      id = R.id.llCards;
      LinearLayout llCards = ViewBindings.findChildViewById(rootView, id);
      if (llCards == null) {
        break missingId;
      }

      id = R.id.mainBack;
      ImageView mainBack = ViewBindings.findChildViewById(rootView, id);
      if (mainBack == null) {
        break missingId;
      }

      id = R.id.moneyEnemy;
      TextViewFont moneyEnemy = ViewBindings.findChildViewById(rootView, id);
      if (moneyEnemy == null) {
        break missingId;
      }

      id = R.id.moneyEnemy1;
      ImageView moneyEnemy1 = ViewBindings.findChildViewById(rootView, id);
      if (moneyEnemy1 == null) {
        break missingId;
      }

      id = R.id.moneyPlayer;
      TextViewFont moneyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (moneyPlayer == null) {
        break missingId;
      }

      id = R.id.moneyPlayer1;
      ImageView moneyPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (moneyPlayer1 == null) {
        break missingId;
      }

      id = R.id.nameEnemy;
      TextViewFont nameEnemy = ViewBindings.findChildViewById(rootView, id);
      if (nameEnemy == null) {
        break missingId;
      }

      id = R.id.namePlayer;
      TextViewFont namePlayer = ViewBindings.findChildViewById(rootView, id);
      if (namePlayer == null) {
        break missingId;
      }

      id = R.id.pbTime;
      ProgressBar pbTime = ViewBindings.findChildViewById(rootView, id);
      if (pbTime == null) {
        break missingId;
      }

      id = R.id.playerBonus;
      CircleImageView playerBonus = ViewBindings.findChildViewById(rootView, id);
      if (playerBonus == null) {
        break missingId;
      }

      id = R.id.playerRes;
      ResourseLeftView playerRes = ViewBindings.findChildViewById(rootView, id);
      if (playerRes == null) {
        break missingId;
      }

      id = R.id.playerRov;
      TowerRovLeftView playerRov = ViewBindings.findChildViewById(rootView, id);
      if (playerRov == null) {
        break missingId;
      }

      id = R.id.playerTower;
      TowerRovLeftView playerTower = ViewBindings.findChildViewById(rootView, id);
      if (playerTower == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlBtns;
      RelativeLayout rlBtns = ViewBindings.findChildViewById(rootView, id);
      if (rlBtns == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rlTime;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rowEnemy;
      TextViewFont rowEnemy = ViewBindings.findChildViewById(rootView, id);
      if (rowEnemy == null) {
        break missingId;
      }

      id = R.id.rowPlayer;
      TextViewFont rowPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rowPlayer == null) {
        break missingId;
      }

      id = R.id.technoEnemy;
      TextViewFont technoEnemy = ViewBindings.findChildViewById(rootView, id);
      if (technoEnemy == null) {
        break missingId;
      }

      id = R.id.technoEnemy1;
      ImageView technoEnemy1 = ViewBindings.findChildViewById(rootView, id);
      if (technoEnemy1 == null) {
        break missingId;
      }

      id = R.id.technoPlayer;
      TextViewFont technoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (technoPlayer == null) {
        break missingId;
      }

      id = R.id.technoPlayer1;
      ImageView technoPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (technoPlayer1 == null) {
        break missingId;
      }

      id = R.id.towerEnemy;
      TextViewFont towerEnemy = ViewBindings.findChildViewById(rootView, id);
      if (towerEnemy == null) {
        break missingId;
      }

      id = R.id.towerPlayer;
      TextViewFont towerPlayer = ViewBindings.findChildViewById(rootView, id);
      if (towerPlayer == null) {
        break missingId;
      }

      id = R.id.txtAtackEnemy;
      TextViewFont txtAtackEnemy = ViewBindings.findChildViewById(rootView, id);
      if (txtAtackEnemy == null) {
        break missingId;
      }

      id = R.id.txtAtackPlayer;
      TextViewFont txtAtackPlayer = ViewBindings.findChildViewById(rootView, id);
      if (txtAtackPlayer == null) {
        break missingId;
      }

      id = R.id.txtHint;
      TextViewFont txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextViewFont txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.unitsEnemy;
      TextViewFont unitsEnemy = ViewBindings.findChildViewById(rootView, id);
      if (unitsEnemy == null) {
        break missingId;
      }

      id = R.id.unitsEnemy1;
      ImageView unitsEnemy1 = ViewBindings.findChildViewById(rootView, id);
      if (unitsEnemy1 == null) {
        break missingId;
      }

      id = R.id.unitsPlayer;
      TextViewFont unitsPlayer = ViewBindings.findChildViewById(rootView, id);
      if (unitsPlayer == null) {
        break missingId;
      }

      id = R.id.unitsPlayer1;
      ImageView unitsPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (unitsPlayer1 == null) {
        break missingId;
      }

      // Casts rootView again, so the first two DrawerLayout arguments are the same object. The
      // arguments follow the constructor's parameter order one for one.
      return new FragmentGameBinding((DrawerLayout) rootView, atackEnemy, atackPlayer, bonusEnemy,
          bonusPlayer, button1, button2, button3, button4, button5, buttonBack, buttonEnemy,
          buttonTop, drawerLayout, enemyBonus, enemyRes, enemyRow, enemyTower, imgAtackEnemy,
          imgAtackPlayer, llCards, mainBack, moneyEnemy, moneyEnemy1, moneyPlayer, moneyPlayer1,
          nameEnemy, namePlayer, pbTime, playerBonus, playerRes, playerRov, playerTower, progress,
          rlBtns, rlProgress, rlTime, rowEnemy, rowPlayer, technoEnemy, technoEnemy1, technoPlayer,
          technoPlayer1, towerEnemy, towerPlayer, txtAtackEnemy, txtAtackPlayer, txtHint, txtTime,
          unitsEnemy, unitsEnemy1, unitsPlayer, unitsPlayer1);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package:type/entry form, e.g. by.quavovio.freedomorunion:id/txtTime.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException rather than a checked exception, so callers are not
    // required to handle it. For example, with txtHint absent, id was set to R.id.txtHint before
    // the null check, and the message ends with by.quavovio.freedomorunion:id/txtHint.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

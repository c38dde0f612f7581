/*
 * Binds the fragment_games layout, whose root is a RelativeLayout, to five typed fields. inflate
 * inflates the layout and hands its root to bind, which finds each id below the root in order and
 * throws a NullPointerException naming the first one missing. The view found for rlHint is not
 * stored directly: it is passed to ItemGameBinding.bind, and the resulting nested binding is
 * stored.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentGamesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnAdd;

  @NonNull
  public final SwipeRefreshLayout contentView;

  @NonNull
  public final ListView listBuild;

  @NonNull
  public final RelativeLayout loadingView;

  /**
   * A nested binding rather than a view, built from the view with id rlHint.
   */
  @NonNull
  public final ItemGameBinding rlHint;

  private FragmentGamesBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnAdd, @NonNull SwipeRefreshLayout contentView,
      @NonNull ListView listBuild, @NonNull RelativeLayout loadingView,
      @NonNull ItemGameBinding rlHint) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.contentView = contentView;
    this.listBuild = listBuild;
    this.loadingView = loadingView;
    this.rlHint = rlHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; any attaching happens in the next step, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAdd;
      FloatingActionButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.contentView;
      SwipeRefreshLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.listBuild;
      ListView listBuild = ViewBindings.findChildViewById(rootView, id);
      if (listBuild == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rlHint;
      // Looked up as a plain View, since only ItemGameBinding.bind needs it.
      View rlHint = ViewBindings.findChildViewById(rootView, id);
      if (rlHint == null) {
        break missingId;
      }
      ItemGameBinding binding_rlHint = ItemGameBinding.bind(rlHint);

      // The root is cast only after all five lookups succeed, so a missing view is reported before
      // a wrong root type would be.
      return new FragmentGamesBinding((RelativeLayout) rootView, btnAdd, contentView, listBuild,
          loadingView, binding_rlHint);
    }
    // id holds the id of the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

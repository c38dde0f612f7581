/*
 * Binds the users screen: a swipe-refresh container, a list, a loading view, and an included row
 * wrapped in its own nested binding. bind looks up the four IDs in order and throws naming the
 * first one absent. The included row is then passed through ItemUserBinding, so callers reach it
 * through rlHint as a binding rather than as a raw view.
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

public final class FragmentUsersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout contentView;

  @NonNull
  public final ListView listBuild;

  @NonNull
  public final RelativeLayout loadingView;

  /**
   * Holds a nested binding, not a View; the view found under the rlHint ID is passed to
   * ItemUserBinding.bind to produce it.
   */
  @NonNull
  public final ItemUserBinding rlHint;

  private FragmentUsersBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout contentView, @NonNull ListView listBuild,
      @NonNull RelativeLayout loadingView, @NonNull ItemUserBinding rlHint) {
    this.rootView = rootView;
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
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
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
      // Looked up as a plain View because only the nested binding built from it is stored.
      View rlHint = ViewBindings.findChildViewById(rootView, id);
      if (rlHint == null) {
        break missingId;
      }
      // Reached only once all four IDs are found. The view goes to ItemUserBinding.bind, and the
      // returned binding is what the constructor receives.
      ItemUserBinding binding_rlHint = ItemUserBinding.bind(rlHint);

      return new FragmentUsersBinding((RelativeLayout) rootView, contentView, listBuild,
          loadingView, binding_rlHint);
    }
    // With listBuild missing, contentView is found, loadingView and rlHint are skipped, and the
    // message names listBuild.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_main_armory layout, whose only required child is the ListView listArmory, to
 * a typed object. inflate builds the layout and passes its root to bind, which finds the list and
 * either returns the binding or throws with the missing ID's name.
 */
package by.quavovio.freedomorunion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.quavovio.freedomorunion.R;

public final class FragmentMainArmoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listArmory;

  private FragmentMainArmoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listArmory) {
    this.rootView = rootView;
    this.listArmory = listArmory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainArmoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainArmoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind expects.
    // Attaching, when requested, is a separate addView call.
    View root = inflater.inflate(R.layout.fragment_main_armory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainArmoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, success leaves through the return. The break path is taken only when
    // listArmory is absent, and id is then R.id.listArmory.
    missingId: {
      id = R.id.listArmory;
      ListView listArmory = ViewBindings.findChildViewById(rootView, id);
      if (listArmory == null) {
        break missingId;
      }

      return new FragmentMainArmoryBinding((RelativeLayout) rootView, listArmory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

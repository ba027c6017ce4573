/*
 * Binds the rooms_controller_icon layout, whose root must be a RoomsControllerIconView holding one
 * ImageView with id iconContainer. The inflate overloads create the tree and pass its root to
 * bind, which either returns the binding or throws when that child is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.misc.R;
import com.tencent.wemeet.module.misc.view.RoomsControllerIconView;
import androidx.viewbinding.ViewBindings;

public final class RoomsControllerIconBinding implements ViewBinding {
  @NonNull
  private final RoomsControllerIconView rootView;

  /**
   * The single required child; bind never builds the binding without it.
   */
  @NonNull
  public final ImageView iconContainer;

  private RoomsControllerIconBinding(@NonNull RoomsControllerIconView rootView, @NonNull ImageView iconContainer) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
  }

  @Override
  @NonNull
  public RoomsControllerIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomsControllerIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomsControllerIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's root; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.rooms_controller_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomsControllerIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconContainer;
      ImageView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not this module's
      // RoomsControllerIconView.
      return new RoomsControllerIconBinding((RoomsControllerIconView) rootView, iconContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

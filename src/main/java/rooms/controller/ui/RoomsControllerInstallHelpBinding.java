/*
 * View binding for the rooms controller install help layout, rooted at a RoomsControllerWebView
 * like RoomsControllerBinding but inflated from a different layout resource. inflate creates the
 * view tree unattached, adds it to parent if requested, and bind wraps the root.
 */
package rooms.controller.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.roomscontroller.R;
import com.tencent.wemeet.module.roomscontroller.view.RoomsControllerWebView;

public final class RoomsControllerInstallHelpBinding implements ViewBinding {
  @NonNull
  private final RoomsControllerWebView root;

  private RoomsControllerInstallHelpBinding(@NonNull RoomsControllerWebView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RoomsControllerWebView getRoot() {
    return root;
  }

  @NonNull
  public static RoomsControllerInstallHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomsControllerInstallHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rooms_controller_install_help_web, parent, false);
    // parent must be non-null here; passing null with attachToParent set to true throws a
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomsControllerInstallHelpBinding bind(@NonNull View rootView) {
    // An explicit check, so a null view fails with the message rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RoomsControllerInstallHelpBinding((RoomsControllerWebView) rootView);
  }
}

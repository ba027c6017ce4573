/*
 * Binds an avatar capacity extension root view to its one required child, an NXViewStub found by
 * id. getRoot returns the root with its concrete view type, so callers need no cast.
 */
package app.business.capacity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.business.R;
import com.tencent.wemeet.module.business.view.BusinessAvatarCapacityExtensionView;
import com.tencent.wemeet.nxui.NXViewStub;
import androidx.viewbinding.ViewBindings;

public final class AvatarCapacityExtensionBinding implements ViewBinding {
  @NonNull
  private final BusinessAvatarCapacityExtensionView rootView;

  @NonNull
  public final NXViewStub viewStub;

  private AvatarCapacityExtensionBinding(@NonNull BusinessAvatarCapacityExtensionView rootView,
      @NonNull NXViewStub viewStub) {
    this.rootView = rootView;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public BusinessAvatarCapacityExtensionView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarCapacityExtensionBinding bind(@NonNull View view) {

    int id;
    // The labeled block runs the lookup. A null result breaks out with id still set, so the code
    // after the block can report which id failed.
    missingId: {
      id = R.id.nxViewStub;
      NXViewStub viewStub = (NXViewStub) ViewBindings.findChildViewById(view, id);
      if (viewStub == null) {
        break missingId;
      }

      // The root cast runs only after the child is found. If the view passed in is of another
      // type, it throws ClassCastException here instead of the missing-view error.
      return new AvatarCapacityExtensionBinding((BusinessAvatarCapacityExtensionView) view,
          viewStub);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the screen-share devices container: a background LinearLayoutCompat, a
 * header/footer view and the devices recycler view. inflate puts the container layout into the
 * supplied parent and binds against that parent, so getRoot returns the parent rather than a view
 * created here. bind resolves the three IDs in order and either returns a fully populated binding
 * or throws a NullPointerException carrying the resource name of the first ID it could not find.
 */
package app.screenshare.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.ScreenShareDevicesRecyclerHeaderFooterView;
import com.tencent.wemeet.module.screenshare.view.ScreenShareDevicesRecyclerView;
import androidx.viewbinding.ViewBindings;

public final class RecyclerContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat backgroundView;

  @NonNull
  public final ScreenShareDevicesRecyclerHeaderFooterView headerFooterView;

  @NonNull
  public final ScreenShareDevicesRecyclerView devicesRecyclerView;

  private RecyclerContainerBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat backgroundView,
      @NonNull ScreenShareDevicesRecyclerHeaderFooterView headerFooterView,
      @NonNull ScreenShareDevicesRecyclerView devicesRecyclerView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.headerFooterView = headerFooterView;
    this.devicesRecyclerView = devicesRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent"; the layout is attached into parent, so
    // inflation cannot proceed without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call returns parent, which is why its result is not kept and bind is given parent
    // directly.
    inflater.inflate(R.layout.wm_screen_share_recycler_container_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RecyclerContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field backgroundView reads the ID mScreenShareBackgroudView; a view found under it
      // that is not a LinearLayoutCompat fails at the cast with a ClassCastException rather than
      // the missing-view NullPointerException.
      id = R.id.mScreenShareBackgroudView;
      LinearLayoutCompat backgroundView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.mScreenShareDevicesRecyclerHeaderFooterView;
      ScreenShareDevicesRecyclerHeaderFooterView headerFooterView = (ScreenShareDevicesRecyclerHeaderFooterView) ViewBindings.findChildViewById(rootView, id);
      if (headerFooterView == null) {
        break missingId;
      }

      id = R.id.mScreenShareDevicesRecyclerView;
      ScreenShareDevicesRecyclerView devicesRecyclerView = (ScreenShareDevicesRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (devicesRecyclerView == null) {
        break missingId;
      }

      return new RecyclerContainerBinding(rootView, backgroundView, headerFooterView, devicesRecyclerView);
    }
    // Reached only through a break; id names the failing lookup, and getResourceName turns it into
    // a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

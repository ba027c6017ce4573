/*
 * Binds the screen_share_devices_container layout, which holds a permission-request view and a
 * device list container. inflate creates the layout's own root view, adds it to a parent only when
 * asked, and binds that root. bind finds the two views by id in order and throws a
 * NullPointerException naming the first one missing.
 */
package jd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.ScreenShareDeviceRecyclerContainerView;
import com.tencent.wemeet.module.screenshare.view.ScreenShareDevicesRequestPermissionsView;
import androidx.viewbinding.ViewBindings;

public final class ScreenShareDevicesContainerBinding implements ViewBinding {
  /**
   * The root view inflated from the layout, or the view given to bind; getRoot returns it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ScreenShareDevicesRequestPermissionsView requestPermissionsView;

  @NonNull
  public final ScreenShareDeviceRecyclerContainerView screenShareDevicesListView;

  private ScreenShareDevicesContainerBinding(@NonNull View rootView, @NonNull ScreenShareDevicesRequestPermissionsView requestPermissionsView, @NonNull ScreenShareDeviceRecyclerContainerView screenShareDevicesListView) {
    this.rootView = rootView;
    this.requestPermissionsView = requestPermissionsView;
    this.screenShareDevicesListView = screenShareDevicesListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenShareDevicesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenShareDevicesContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, if non-null, only guides the layout
    // params for the root.
    View root = inflater.inflate(R.layout.screen_share_devices_container, parent, false);
    if (attachToParent) {
      // Adding happens here instead, and it requires a non-null parent whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenShareDevicesContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a null result breaks out with id naming the view that was
      // not found; the permissions view is checked first.
      id = R.id.requestPermissionsView;
      ScreenShareDevicesRequestPermissionsView requestPermissionsView = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionsView == null) {
        break missingId;
      }

      id = R.id.screenShareDevicesListView;
      ScreenShareDeviceRecyclerContainerView screenShareDevicesListView = ViewBindings.findChildViewById(rootView, id);
      if (screenShareDevicesListView == null) {
        break missingId;
      }

      return new ScreenShareDevicesContainerBinding(rootView, requestPermissionsView, screenShareDevicesListView);
    }
    // Converts the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

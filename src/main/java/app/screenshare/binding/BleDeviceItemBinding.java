/*
 * Holds typed references to the three views of a BLE device list item: two text views and an image
 * view. inflate attaches the item layout into the given parent and hands that parent to bind, so
 * the parent becomes the root. bind looks each view up by ID and builds the binding only when all
 * three are found; otherwise it throws a NullPointerException naming the first ID it could not
 * find.
 */
package app.screenshare.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.screenshare.R;
import androidx.viewbinding.ViewBindings;

public final class BleDeviceItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView roomName;

  @NonNull
  public final AppCompatTextView roomShare;

  @NonNull
  public final AppCompatImageView roomState;

  private BleDeviceItemBinding(@NonNull View rootView, @NonNull AppCompatTextView roomName,
      @NonNull AppCompatTextView roomShare, @NonNull AppCompatImageView roomState) {
    this.rootView = rootView;
    this.roomName = roomName;
    this.roomShare = roomShare;
    this.roomState = roomState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BleDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before any inflation,
    // since the layout is attached into parent and bound against it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and returns parent, so bind
    // is called on parent and the item views are found beneath it.
    inflater.inflate(R.layout.wm_screen_share_ble_device_item, parent);
    return bind(parent);
  }

  @NonNull
  public static BleDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found; the checks run name, share, then state, so the first absent one in that order is
      // reported.
      id = R.id.mRoomName;
      AppCompatTextView roomName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.mRoomShare;
      AppCompatTextView roomShare = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (roomShare == null) {
        break missingId;
      }

      id = R.id.mRoomState;
      AppCompatImageView roomState = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (roomState == null) {
        break missingId;
      }

      return new BleDeviceItemBinding(rootView, roomName, roomShare, roomState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

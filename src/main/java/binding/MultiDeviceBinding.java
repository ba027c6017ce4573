/*
 * Binds three views of a layout that is inflated straight into a caller's container. inflate adds
 * the layout's children to parent and then hands parent itself to bind, so parent becomes the
 * root. bind looks each view up by id under that root and builds the binding only when all three
 * are found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.video.InMeetingTwoMemberLayout;
import androidx.viewbinding.ViewBindings;

public final class MultiDeviceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView breathIcon;

  @NonNull
  public final InMeetingTwoMemberLayout deviceLayout;

  @NonNull
  public final TextView titleText;

  private MultiDeviceBinding(@NonNull View rootView, @NonNull ImageView breathIcon, @NonNull InMeetingTwoMemberLayout deviceLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.breathIcon = breathIcon;
    this.deviceLayout = deviceLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiDeviceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here
    // before the inflater sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.multi_device, parent);
    return bind(parent);
  }

  @NonNull
  public static MultiDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the id of the first view not
    // found. For example, a layout lacking titleText leaves id at R.id.titleText.
    missingId: {
      id = R.id.breathIcon;
      ImageView breathIcon = ViewBindings.findChildViewById(rootView, id);
      if (breathIcon == null) {
        break missingId;
      }

      id = R.id.deviceLayout;
      InMeetingTwoMemberLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MultiDeviceBinding(rootView, breathIcon, deviceLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

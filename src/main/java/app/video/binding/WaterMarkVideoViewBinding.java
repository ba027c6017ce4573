/*
 * Inflates or binds a RelativeLayout root that holds one required PortraitVideoView under
 * R.id.inMeetingPortraitVideoView. inflate lets the caller choose whether the new root is added to
 * parent.
 */
package app.video.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.sdk.base.widget.PortraitVideoView;

public final class WaterMarkVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PortraitVideoView portraitVideoView;

  private WaterMarkVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull PortraitVideoView portraitVideoView) {
    this.rootView = rootView;
    this.portraitVideoView = portraitVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterMarkVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching the view. The addView below is then the only attach step, and bind
    // searches the new root, not parent.
    View root = inflater.inflate(R.layout.in_meeting_water_mark_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterMarkVideoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inMeetingPortraitVideoView;
      PortraitVideoView portraitVideoView = ViewBindings.findChildViewById(rootView, id);
      if (portraitVideoView == null) {
        break missingId;
      }

      // The inflated or supplied root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new WaterMarkVideoViewBinding((RelativeLayout) rootView, portraitVideoView);
    }
    // Reached only when the portrait video view is missing; the message names
    // R.id.inMeetingPortraitVideoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

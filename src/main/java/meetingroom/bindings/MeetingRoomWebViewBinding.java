/*
 * Wraps a layout whose root is a MeetingRoomWebView and which has no bound children, so bind only
 * checks for null and casts. inflate always inflates with attachToRoot false and adds the result
 * to the parent itself when asked. The one-argument form passes no parent and does not attach.
 */
package meetingroom.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wemeet.module.meetingroom.R;

public final class MeetingRoomWebViewBinding implements androidx.viewbinding.ViewBinding {

  @NonNull private final com.tencent.wemeet.module.meetingroom.view.MeetingRoomWebView rootView;

  private MeetingRoomWebViewBinding(
      @NonNull com.tencent.wemeet.module.meetingroom.view.MeetingRoomWebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public com.tencent.wemeet.module.meetingroom.view.MeetingRoomWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingRoomWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingRoomWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets LayoutInflater build layout params from it; the
    // actual attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.wm_meeting_room_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingRoomWebViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MeetingRoomWebViewBinding((com.tencent.wemeet.module.meetingroom.view.MeetingRoomWebView) rootView);
  }
}

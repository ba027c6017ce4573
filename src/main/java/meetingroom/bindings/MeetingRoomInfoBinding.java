/*
 * Binds a single required ExpandableInfoFlowLayout, multiMeetingRoomInfo, under a root that must
 * be a MeetingRoomMeetingInfoView. Only bind is offered, so the root is inflated elsewhere. A
 * missing child throws a NullPointerException with the child's resource name, and a root of
 * another class throws ClassCastException at the cast.
 */
package meetingroom.bindings;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.wemeet.module.meetingroom.R;

import androidx.viewbinding.ViewBindings;

public final class MeetingRoomInfoBinding implements androidx.viewbinding.ViewBinding {

  /**
   * Typed as the concrete root view class, so getRoot returns it without a cast at the call site.
   */
  @NonNull private final com.tencent.wemeet.module.meetingroom.view.MeetingRoomMeetingInfoView rootView;

  @NonNull public final com.tencent.wemeet.sdk.view.ExpandableInfoFlowLayout multiMeetingRoomInfo;

  private MeetingRoomInfoBinding(@NonNull com.tencent.wemeet.module.meetingroom.view.MeetingRoomMeetingInfoView rootView,
      @NonNull com.tencent.wemeet.sdk.view.ExpandableInfoFlowLayout multiMeetingRoomInfo) {
    this.rootView = rootView;
    this.multiMeetingRoomInfo = multiMeetingRoomInfo;
  }

  @Override
  @NonNull
  public com.tencent.wemeet.module.meetingroom.view.MeetingRoomMeetingInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingRoomInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.multiMeetingRoomInfo;
      com.tencent.wemeet.sdk.view.ExpandableInfoFlowLayout multiMeetingRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (multiMeetingRoomInfo == null) {
        break missingId;
      }

      // The root is cast only after the child has been found, so a missing child is always
      // reported first.
      return new MeetingRoomInfoBinding((com.tencent.wemeet.module.meetingroom.view.MeetingRoomMeetingInfoView) rootView, multiMeetingRoomInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

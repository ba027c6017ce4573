package invite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.view.InviteSettingInternalMeetingInfoView;
import com.tencent.wemeet.sdk.meeting.AvatarBorderView;

import androidx.viewbinding.ViewBindings;

/**
 * Binds the internal meeting info view: six fixed avatar slots plus a member-count text and a
 * label.
 */
public final class InternalMeetingInfoBinding implements ViewBinding {
  @NonNull private final InviteSettingInternalMeetingInfoView rootView;

  @NonNull public final AvatarBorderView avatar1;

  @NonNull public final AvatarBorderView avatar2;

  @NonNull public final AvatarBorderView avatar3;

  @NonNull public final AvatarBorderView avatar4;

  @NonNull public final AvatarBorderView avatar5;

  @NonNull public final AvatarBorderView avatar6;

  @NonNull public final TextView joinMember;

  @NonNull public final TextView attendeeLabel;

  private InternalMeetingInfoBinding(@NonNull InviteSettingInternalMeetingInfoView rootView,
      @NonNull AvatarBorderView avatar1, @NonNull AvatarBorderView avatar2,
      @NonNull AvatarBorderView avatar3, @NonNull AvatarBorderView avatar4,
      @NonNull AvatarBorderView avatar5, @NonNull AvatarBorderView avatar6,
      @NonNull TextView joinMember, @NonNull TextView attendeeLabel) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.avatar5 = avatar5;
    this.avatar6 = avatar6;
    this.joinMember = joinMember;
    this.attendeeLabel = attendeeLabel;
  }

  @Override
  @NonNull
  public InviteSettingInternalMeetingInfoView getRoot() {
    return rootView;
  }

  /**
   * bind has no inflate counterpart, and its root must be an InviteSettingInternalMeetingInfoView.
   */
  @NonNull
  public static InternalMeetingInfoBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child.
    int id;
    missingId: {
      // The six avatars are required one by one; a layout with fewer slots fails here, naming the
      // first missing attendeeAvatar id.
      id = R.id.attendeeAvatar1;
      AvatarBorderView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.attendeeAvatar2;
      AvatarBorderView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.attendeeAvatar3;
      AvatarBorderView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.attendeeAvatar4;
      AvatarBorderView avatar4 = ViewBindings.findChildViewById(rootView, id);
      if (avatar4 == null) {
        break missingId;
      }

      id = R.id.attendeeAvatar5;
      AvatarBorderView avatar5 = ViewBindings.findChildViewById(rootView, id);
      if (avatar5 == null) {
        break missingId;
      }

      id = R.id.attendeeAvatar6;
      AvatarBorderView avatar6 = ViewBindings.findChildViewById(rootView, id);
      if (avatar6 == null) {
        break missingId;
      }

      id = R.id.joinMember;
      TextView joinMember = ViewBindings.findChildViewById(rootView, id);
      if (joinMember == null) {
        break missingId;
      }

      // The label comes from meetingAttendeeLabel, so its id and field name differ; renaming
      // either side does not change the other.
      id = R.id.meetingAttendeeLabel;
      TextView attendeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (attendeeLabel == null) {
        break missingId;
      }

      // The cast comes after every child check, so a root of the wrong type throws
      // ClassCastException rather than the missing-view message.
      return new InternalMeetingInfoBinding((InviteSettingInternalMeetingInfoView) rootView, avatar1,
          avatar2, avatar3, avatar4, avatar5, avatar6, joinMember, attendeeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

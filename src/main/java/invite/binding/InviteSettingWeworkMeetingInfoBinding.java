package invite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.view.InviteSettingWeworkMeetingInfo;
import com.tencent.wemeet.sdk.meeting.AvatarBorderView;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the views of an {@link InviteSettingWeworkMeetingInfo} layout.
 */
public final class InviteSettingWeworkMeetingInfoBinding implements ViewBinding {
  @NonNull
  private final InviteSettingWeworkMeetingInfo rootView;

  /**
   * The view to be binded with this layout.
   */
  @NonNull
  public final AvatarBorderView attendeeAvatar1;

  /**
   * The view to be binded with this layout.
   */
  @NonNull
  public final AvatarBorderView attendeeAvatar2;

  /**
   * The view to be binded with this layout.
   */
  @NonNull
  public final AvatarBorderView attendeeAvatar3;

  /**
   * The view to be binded with this layout.
   */
  @NonNull
  public final AvatarBorderView attendeeAvatar4;

  /**
   * The view to be binded with this layout.
   */
  @NonNull
  public final AvatarBorderView attendeeAvatar5;

  /**
   * The view to be binded with this layout.
   */
  @NonNull
  public final AvatarBorderView attendeeAvatar6;

  /**
   * The view to be binded with this layout.
   */
  @NonNull
  public final TextView joinMember;

  /**
   * The view to be binded with this layout.
   */
  @NonNull
  public final TextView meetingAttendeeLabel;

  private InviteSettingWeworkMeetingInfoBinding(@NonNull InviteSettingWeworkMeetingInfo rootView,
      @NonNull AvatarBorderView attendeeAvatar1, @NonNull AvatarBorderView attendeeAvatar2,
      @NonNull AvatarBorderView attendeeAvatar3, @NonNull AvatarBorderView attendeeAvatar4,
      @NonNull AvatarBorderView attendeeAvatar5, @NonNull AvatarBorderView attendeeAvatar6,
      @NonNull TextView joinMember, @NonNull TextView meetingAttendeeLabel) {
    this.rootView = rootView;
    this.attendeeAvatar1 = attendeeAvatar1;
    this.attendeeAvatar2 = attendeeAvatar2;
    this.attendeeAvatar3 = attendeeAvatar3;
    this.attendeeAvatar4 = attendeeAvatar4;
    this.attendeeAvatar5 = attendeeAvatar5;
    this.attendeeAvatar6 = attendeeAvatar6;
    this.joinMember = joinMember;
    this.meetingAttendeeLabel = meetingAttendeeLabel;
  }

  @Override
  @NonNull
  public InviteSettingWeworkMeetingInfo getRoot() {
    return rootView;
  }

  /**
   * @return a new {@link InviteSettingWeworkMeetingInfoBinding} instance bound to the
   * {@code rootView}
   * @throws NullPointerException if any views in this layout file is missing in
   * the {@code rootView}
   */
  @NonNull
  public static InviteSettingWeworkMeetingInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first null stops the search, so only one missing ID
    // is ever reported.
    missingId: {
      id = R.id.attendeeAvatar1;
      AvatarBorderView attendeeAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (attendeeAvatar1 == null) {
        break missingId;
      }

      id = R.id.attendeeAvatar2;
      AvatarBorderView attendeeAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (attendeeAvatar2 == null) {
        break missingId;
      }

      id = R.id.attendeeAvatar3;
      AvatarBorderView attendeeAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (attendeeAvatar3 == null) {
        break missingId;
      }

      id = R.id.attendeeAvatar4;
      AvatarBorderView attendeeAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (attendeeAvatar4 == null) {
        break missingId;
      }

      id = R.id.attendeeAvatar5;
      AvatarBorderView attendeeAvatar5 = ViewBindings.findChildViewById(rootView, id);
      if (attendeeAvatar5 == null) {
        break missingId;
      }

      // All six avatar slots are required; a layout with fewer slots fails here rather than giving
      // a partly bound object.
      id = R.id.attendeeAvatar6;
      AvatarBorderView attendeeAvatar6 = ViewBindings.findChildViewById(rootView, id);
      if (attendeeAvatar6 == null) {
        break missingId;
      }

      id = R.id.joinMember;
      TextView joinMember = ViewBindings.findChildViewById(rootView, id);
      if (joinMember == null) {
        break missingId;
      }

      id = R.id.meetingAttendeeLabel;
      TextView meetingAttendeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (meetingAttendeeLabel == null) {
        break missingId;
      }

      // The root must itself be an InviteSettingWeworkMeetingInfo. Any other root type throws
      // ClassCastException here, and that happens only after every child lookup has succeeded.
      return new InviteSettingWeworkMeetingInfoBinding((InviteSettingWeworkMeetingInfo) rootView,
          attendeeAvatar1, attendeeAvatar2, attendeeAvatar3, attendeeAvatar4, attendeeAvatar5,
          attendeeAvatar6, joinMember, meetingAttendeeLabel);
    }
    // id still holds the ID whose lookup returned null, because each ID is assigned right before
    // its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that names the resource, matching the
    // contract documented above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

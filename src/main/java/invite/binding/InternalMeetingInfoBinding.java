/*
 * Gives typed access to a meeting info panel whose root is itself an
 * InviteSettingInternalMeetingInfoView: six attendee avatar views, a joinMember text and an
 * attendee label text. No inflate is offered, so callers pass an existing root to bind. bind finds
 * the eight children in order, throws naming the first absent id, and casts the root to the panel
 * type only after all of them are found. That is why getRoot returns the panel type rather than a
 * plain View.
 */
package invite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.view.InviteSettingInternalMeetingInfoView;
import com.tencent.wemeet.sdk.meeting.AvatarBorderView;

import androidx.viewbinding.ViewBindings;

public final class InternalMeetingInfoBinding implements ViewBinding {
  /**
   * Typed as the panel class because bind casts the root to it; a root of any other type makes
   * that cast throw a ClassCastException.
   */
  @NonNull private final InviteSettingInternalMeetingInfoView rootView;

  /**
   * The six avatar fields are fixed slots; this binding only looks them up and does not choose how
   * many are shown.
   */
  @NonNull public final AvatarBorderView attendeeAvatar1;

  @NonNull public final AvatarBorderView attendeeAvatar2;

  @NonNull public final AvatarBorderView attendeeAvatar3;

  @NonNull public final AvatarBorderView attendeeAvatar4;

  @NonNull public final AvatarBorderView attendeeAvatar5;

  @NonNull public final AvatarBorderView attendeeAvatar6;

  @NonNull public final TextView joinMember;

  @NonNull public final TextView attendeeLabel;

  private InternalMeetingInfoBinding(@NonNull InviteSettingInternalMeetingInfoView rootView,
      @NonNull AvatarBorderView attendeeAvatar1, @NonNull AvatarBorderView attendeeAvatar2,
      @NonNull AvatarBorderView attendeeAvatar3, @NonNull AvatarBorderView attendeeAvatar4,
      @NonNull AvatarBorderView attendeeAvatar5, @NonNull AvatarBorderView attendeeAvatar6,
      @NonNull TextView joinMember, @NonNull TextView attendeeLabel) {
    this.rootView = rootView;
    this.attendeeAvatar1 = attendeeAvatar1;
    this.attendeeAvatar2 = attendeeAvatar2;
    this.attendeeAvatar3 = attendeeAvatar3;
    this.attendeeAvatar4 = attendeeAvatar4;
    this.attendeeAvatar5 = attendeeAvatar5;
    this.attendeeAvatar6 = attendeeAvatar6;
    this.joinMember = joinMember;
    this.attendeeLabel = attendeeLabel;
  }

  @Override
  @NonNull
  public InviteSettingInternalMeetingInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static InternalMeetingInfoBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child.
    int id;
    missingId: {
      // Lookups run from attendeeAvatar1 to attendeeAvatar6, then joinMember and the label; e.g.
      // with all avatars present but joinMember absent, the break leaves id = R.id.joinMember and
      // the message names it.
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

      // The field is called attendeeLabel but the layout id is meetingAttendeeLabel, and an error
      // for it reports the layout id.
      id = R.id.meetingAttendeeLabel;
      TextView attendeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (attendeeLabel == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root of the wrong type that also lacks a child
      // reports the missing id rather than a ClassCastException.
      return new InternalMeetingInfoBinding((InviteSettingInternalMeetingInfoView) rootView, attendeeAvatar1,
          attendeeAvatar2, attendeeAvatar3, attendeeAvatar4, attendeeAvatar5, attendeeAvatar6, joinMember, attendeeLabel);
    }
    // Only a break reaches this point, so id names the lookup that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

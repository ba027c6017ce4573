/*
 * Holds typed references to the views of a layout rooted at a LinearLayoutCompat: eight
 * AvatarBorderView avatars, many TextViews, several nested layouts, three ImageViews, a
 * FrameLayout, two plain Views, a ProgressBar and a Space. bind is the only way to create an
 * instance: it looks up each required view by ID in a fixed order, stops at the first one it
 * cannot find and throws a NullPointerException naming it. When every lookup succeeds it casts the
 * root and hands all references to the private constructor, so each public field is set once and
 * is non-null.
 */
package ixlaza.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.sdk.meeting.AvatarBorderView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot(); the class only
 * holds references and inflates nothing, so the layout must already be inflated and its root
 * passed to bind.
 */
public final class MeetingAttendeeBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat; the cast in bind throws ClassCastException if the root is any
   * other view type, so this field, getRoot and that cast must change together.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The numbered avatars are distinct fields, not a list; code that wants to iterate over them has
   * to gather the six references itself.
   */
  @NonNull
  public final AvatarBorderView attendeeAvatar1;

  @NonNull
  public final AvatarBorderView attendeeAvatar2;

  @NonNull
  public final AvatarBorderView attendeeAvatar3;

  @NonNull
  public final AvatarBorderView attendeeAvatar4;

  @NonNull
  public final AvatarBorderView attendeeAvatar5;

  @NonNull
  public final AvatarBorderView attendeeAvatar6;

  @NonNull
  public final LinearLayoutCompat attendeeLayout;

  @NonNull
  public final ImageView btnEditRemark;

  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final ImageView copyIconPassword;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final FrameLayout exportMember;

  @NonNull
  public final View exportMemberDivider;

  /**
   * hostAvatar and ownerAvatar share the AvatarBorderView type with the attendee avatars, so
   * swapping any two of them in the constructor call would still compile; only the argument order
   * keeps each field tied to its own ID.
   */
  @NonNull
  public final AvatarBorderView hostAvatar;

  @NonNull
  public final ConstraintLayout hostLayout;

  @NonNull
  public final LinearLayoutCompat hostNameAndAvatarLayout;

  @NonNull
  public final TextView joinMember;

  @NonNull
  public final LinearLayout meetingAttendeeContent;

  @NonNull
  public final TextView meetingAttendeeLabel;

  @NonNull
  public final TextView meetingBeginTime;

  @NonNull
  public final TextView meetingCode;

  @NonNull
  public final ConstraintLayout meetingCodeLayout;

  @NonNull
  public final TextView meetingHost;

  @NonNull
  public final TextView meetingHostLabel;

  @NonNull
  public final TextView meetingLabel;

  @NonNull
  public final TextView meetingLabel2;

  @NonNull
  public final TextView meetingOwner;

  @NonNull
  public final TextView meetingOwnerLabel;

  @NonNull
  public final TextView meetingPassword;

  @NonNull
  public final TextView meetingTitle;

  @NonNull
  public final ConstraintLayout meetingTitleLayout;

  @NonNull
  public final TextView meetingTypeFlag;

  @NonNull
  public final AvatarBorderView ownerAvatar;

  @NonNull
  public final LinearLayoutCompat ownerLayout;

  /**
   * Required like every other field: bind throws if no view with R.id.space exists, even though a
   * Space draws nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final LinearLayoutCompat subscribeLayout;

  /**
   * Looked up after subscribeLayout and before subscribeText, following the alphabetical order of
   * the IDs used throughout bind.
   */
  @NonNull
  public final ProgressBar subscribeLoading;

  @NonNull
  public final TextView subscribeText;

  @NonNull
  public final TextView tvAddRemark;

  /**
   * Typed as TextView, not ImageView, so code setting it must use TextView methods.
   */
  @NonNull
  public final TextView tvPayMeetingIcon;

  @NonNull
  public final TextView tvRemark;

  /**
   * Private, so bind is the only way in; it stores its arguments unchanged and checks nothing
   * itself, relying on bind to have rejected missing views. Parameters follow the field order and
   * most share a type, so a reordering mistake here compiles and silently points a field at the
   * wrong view.
   */
  private MeetingAttendeeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AvatarBorderView attendeeAvatar1, @NonNull AvatarBorderView attendeeAvatar2,
      @NonNull AvatarBorderView attendeeAvatar3, @NonNull AvatarBorderView attendeeAvatar4,
      @NonNull AvatarBorderView attendeeAvatar5, @NonNull AvatarBorderView attendeeAvatar6,
      @NonNull LinearLayoutCompat attendeeLayout, @NonNull ImageView btnEditRemark,
      @NonNull ConstraintLayout cLayout, @NonNull ImageView copyIcon,
      @NonNull ImageView copyIconPassword, @NonNull View dividerLine,
      @NonNull FrameLayout exportMember, @NonNull View exportMemberDivider,
      @NonNull AvatarBorderView hostAvatar, @NonNull ConstraintLayout hostLayout,
      @NonNull LinearLayoutCompat hostNameAndAvatarLayout, @NonNull TextView joinMember,
      @NonNull LinearLayout meetingAttendeeContent, @NonNull TextView meetingAttendeeLabel,
      @NonNull TextView meetingBeginTime, @NonNull TextView meetingCode,
      @NonNull ConstraintLayout meetingCodeLayout, @NonNull TextView meetingHost,
      @NonNull TextView meetingHostLabel, @NonNull TextView meetingLabel,
      @NonNull TextView meetingLabel2, @NonNull TextView meetingOwner,
      @NonNull TextView meetingOwnerLabel, @NonNull TextView meetingPassword,
      @NonNull TextView meetingTitle, @NonNull ConstraintLayout meetingTitleLayout,
      @NonNull TextView meetingTypeFlag, @NonNull AvatarBorderView ownerAvatar,
      @NonNull LinearLayoutCompat ownerLayout, @NonNull Space space,
      @NonNull LinearLayoutCompat subscribeLayout, @NonNull ProgressBar subscribeLoading,
      @NonNull TextView subscribeText, @NonNull TextView tvAddRemark,
      @NonNull TextView tvPayMeetingIcon, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.attendeeAvatar1 = attendeeAvatar1;
    this.attendeeAvatar2 = attendeeAvatar2;
    this.attendeeAvatar3 = attendeeAvatar3;
    this.attendeeAvatar4 = attendeeAvatar4;
    this.attendeeAvatar5 = attendeeAvatar5;
    this.attendeeAvatar6 = attendeeAvatar6;
    this.attendeeLayout = attendeeLayout;
    this.btnEditRemark = btnEditRemark;
    this.cLayout = cLayout;
    this.copyIcon = copyIcon;
    this.copyIconPassword = copyIconPassword;
    this.dividerLine = dividerLine;
    this.exportMember = exportMember;
    this.exportMemberDivider = exportMemberDivider;
    this.hostAvatar = hostAvatar;
    this.hostLayout = hostLayout;
    this.hostNameAndAvatarLayout = hostNameAndAvatarLayout;
    this.joinMember = joinMember;
    this.meetingAttendeeContent = meetingAttendeeContent;
    this.meetingAttendeeLabel = meetingAttendeeLabel;
    this.meetingBeginTime = meetingBeginTime;
    this.meetingCode = meetingCode;
    this.meetingCodeLayout = meetingCodeLayout;
    this.meetingHost = meetingHost;
    this.meetingHostLabel = meetingHostLabel;
    this.meetingLabel = meetingLabel;
    this.meetingLabel2 = meetingLabel2;
    this.meetingOwner = meetingOwner;
    this.meetingOwnerLabel = meetingOwnerLabel;
    this.meetingPassword = meetingPassword;
    this.meetingTitle = meetingTitle;
    this.meetingTitleLayout = meetingTitleLayout;
    this.meetingTypeFlag = meetingTypeFlag;
    this.ownerAvatar = ownerAvatar;
    this.ownerLayout = ownerLayout;
    this.space = space;
    this.subscribeLayout = subscribeLayout;
    this.subscribeLoading = subscribeLoading;
    this.subscribeText = subscribeText;
    this.tvAddRemark = tvAddRemark;
    this.tvPayMeetingIcon = tvPayMeetingIcon;
    this.tvRemark = tvRemark;
  }

  /**
   * A covariant override of ViewBinding.getRoot() that returns the stored root with its narrower
   * LinearLayoutCompat type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Searches the descendants of rootView for each required ID in turn. The first miss ends the
   * search and leads to a NullPointerException carrying that ID's resource name; later views are
   * not looked up. Only when all are present is the root cast and the binding built, so a partly
   * bound instance never exists.
   */
  @NonNull
  public static MeetingAttendeeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that on a break it identifies the view that was not found; it
    // is read only after the labeled block.
    int id;
    // Each break jumps straight past the return to the shared error path below, so one throw
    // serves every lookup instead of one per view.
    missingId: {
      id = R.id.attendeeAvatar1;
      // findChildViewById searches the root's descendants, so views inside nested layouts are
      // found too, and returns null when none has the ID. Its result is generic, so the cast to
      // AvatarBorderView happens at this assignment and a view of another type with this ID raises
      // ClassCastException here rather than the NullPointerException used for a missing view.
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

      // Worked case: with avatars 1 through 5 present and this one absent, id equals
      // R.id.attendeeAvatar6 at the break and the thrown message ends in id/attendeeAvatar6.
      id = R.id.attendeeAvatar6;
      AvatarBorderView attendeeAvatar6 = ViewBindings.findChildViewById(rootView, id);
      if (attendeeAvatar6 == null) {
        break missingId;
      }

      // If the layout held this ID twice, the first match in traversal order is returned and the
      // other view is never bound.
      id = R.id.attendeeLayout;
      LinearLayoutCompat attendeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendeeLayout == null) {
        break missingId;
      }

      id = R.id.btnEditRemark;
      ImageView btnEditRemark = ViewBindings.findChildViewById(rootView, id);
      if (btnEditRemark == null) {
        break missingId;
      }

      id = R.id.cLayout;
      ConstraintLayout cLayout = ViewBindings.findChildViewById(rootView, id);
      if (cLayout == null) {
        break missingId;
      }

      id = R.id.copyIcon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.copyIconPassword;
      ImageView copyIconPassword = ViewBindings.findChildViewById(rootView, id);
      if (copyIconPassword == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.exportMember;
      // The declared container type matters: if the view with this ID is some other ViewGroup, the
      // cast at this line fails.
      FrameLayout exportMember = ViewBindings.findChildViewById(rootView, id);
      if (exportMember == null) {
        break missingId;
      }

      id = R.id.exportMemberDivider;
      View exportMemberDivider = ViewBindings.findChildViewById(rootView, id);
      if (exportMemberDivider == null) {
        break missingId;
      }

      id = R.id.hostAvatar;
      AvatarBorderView hostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hostAvatar == null) {
        break missingId;
      }

      id = R.id.hostLayout;
      ConstraintLayout hostLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostLayout == null) {
        break missingId;
      }

      id = R.id.hostNameAndAvatarLayout;
      LinearLayoutCompat hostNameAndAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostNameAndAvatarLayout == null) {
        break missingId;
      }

      id = R.id.joinMember;
      TextView joinMember = ViewBindings.findChildViewById(rootView, id);
      if (joinMember == null) {
        break missingId;
      }

      id = R.id.meetingAttendeeContent;
      // A LinearLayout, unlike the root and the other LinearLayoutCompat fields;
      // LinearLayoutCompat does not extend LinearLayout, so a LinearLayoutCompat with this ID
      // would fail the cast here.
      LinearLayout meetingAttendeeContent = ViewBindings.findChildViewById(rootView, id);
      if (meetingAttendeeContent == null) {
        break missingId;
      }

      id = R.id.meetingAttendeeLabel;
      TextView meetingAttendeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (meetingAttendeeLabel == null) {
        break missingId;
      }

      id = R.id.meetingBeginTime;
      TextView meetingBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (meetingBeginTime == null) {
        break missingId;
      }

      id = R.id.meetingCode;
      TextView meetingCode = ViewBindings.findChildViewById(rootView, id);
      if (meetingCode == null) {
        break missingId;
      }

      id = R.id.meetingCodeLayout;
      ConstraintLayout meetingCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingCodeLayout == null) {
        break missingId;
      }

      id = R.id.meetingHost;
      TextView meetingHost = ViewBindings.findChildViewById(rootView, id);
      if (meetingHost == null) {
        break missingId;
      }

      id = R.id.meetingHostLabel;
      TextView meetingHostLabel = ViewBindings.findChildViewById(rootView, id);
      if (meetingHostLabel == null) {
        break missingId;
      }

      id = R.id.meetingLabel;
      TextView meetingLabel = ViewBindings.findChildViewById(rootView, id);
      if (meetingLabel == null) {
        break missingId;
      }

      id = R.id.meetingLabel2;
      TextView meetingLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (meetingLabel2 == null) {
        break missingId;
      }

      id = R.id.meetingOwner;
      TextView meetingOwner = ViewBindings.findChildViewById(rootView, id);
      if (meetingOwner == null) {
        break missingId;
      }

      id = R.id.meetingOwnerLabel;
      TextView meetingOwnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (meetingOwnerLabel == null) {
        break missingId;
      }

      id = R.id.meetingPassword;
      TextView meetingPassword = ViewBindings.findChildViewById(rootView, id);
      if (meetingPassword == null) {
        break missingId;
      }

      id = R.id.meetingTitle;
      TextView meetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetingTitle == null) {
        break missingId;
      }

      id = R.id.meetingTitleLayout;
      ConstraintLayout meetingTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingTitleLayout == null) {
        break missingId;
      }

      id = R.id.meetingTypeFlag;
      TextView meetingTypeFlag = ViewBindings.findChildViewById(rootView, id);
      if (meetingTypeFlag == null) {
        break missingId;
      }

      id = R.id.ownerAvatar;
      AvatarBorderView ownerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ownerAvatar == null) {
        break missingId;
      }

      id = R.id.ownerLayout;
      LinearLayoutCompat ownerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.subscribeLayout;
      LinearLayoutCompat subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.subscribeLoading;
      ProgressBar subscribeLoading = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLoading == null) {
        break missingId;
      }

      id = R.id.subscribeText;
      TextView subscribeText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeText == null) {
        break missingId;
      }

      id = R.id.tvAddRemark;
      TextView tvAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemark == null) {
        break missingId;
      }

      id = R.id.tvPayMeetingIcon;
      TextView tvPayMeetingIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMeetingIcon == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root of the wrong type
      // surfaces as ClassCastException only once all views were found; arguments must stay in the
      // constructor's parameter order.
      return new MeetingAttendeeBinding((LinearLayoutCompat) rootView, attendeeAvatar1,
          attendeeAvatar2, attendeeAvatar3, attendeeAvatar4, attendeeAvatar5, attendeeAvatar6,
          attendeeLayout, btnEditRemark, cLayout, copyIcon, copyIconPassword, dividerLine,
          exportMember, exportMemberDivider, hostAvatar, hostLayout, hostNameAndAvatarLayout,
          joinMember, meetingAttendeeContent, meetingAttendeeLabel, meetingBeginTime, meetingCode,
          meetingCodeLayout, meetingHost, meetingHostLabel, meetingLabel, meetingLabel2,
          meetingOwner, meetingOwnerLabel, meetingPassword, meetingTitle, meetingTitleLayout,
          meetingTypeFlag, ownerAvatar, ownerLayout, space, subscribeLayout, subscribeLoading,
          subscribeText, tvAddRemark, tvPayMeetingIcon, tvRemark);
    }
    // getResourceName turns the int ID into a name of the form package:type/entry, which is more
    // useful in the message than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is the signal for a missing view; its message is "Missing required
    // view with ID: " followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

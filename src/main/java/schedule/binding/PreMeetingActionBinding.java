/*
 * Binds the pre-meeting action layout: several text buttons, a button container, two included
 * sections, a rule tip and a mini-program activity id view. Two children, found under
 * R.id.layoutWeChatPrivateMeet and R.id.meetingActionView, are not kept as raw views but handed to
 * their own binding classes, and the fields hold those nested bindings. bind runs the lookups and
 * nested binds in a fixed order and throws naming the first missing id; inflate adds the layout's
 * views to a given parent and binds that parent.
 */
package schedule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.WeChatMiniProgramActivityIdView;

public final class PreMeetingActionBinding implements ViewBinding {
  private final View rootView;

  public final TextView callInMeetingButton;

  public final TextView elvoRiaJoinButton;

  public final TextView sendMeetingInvitationButton;

  public final ConstraintLayout buttonsContainer;

  /**
   * Holds a nested binding built from the view with id layoutWeChatPrivateMeet, so callers reach
   * that section's children through this object rather than through the raw view.
   */
  public final PreWeChatPrivateMeetThemeBinding weChatPrivateMeet;

  public final TextView inviteWeChatFriendsText;

  /**
   * Same arrangement for the view with id meetingActionView, wrapped by
   * WeChatPrivateMeetActionsBinding.
   */
  public final WeChatPrivateMeetActionsBinding meetingAction;

  public final RelativeLayout inviteWeChatFriends;

  public final TextView ruleTip;

  public final WeChatMiniProgramActivityIdView activityIdView;

  private PreMeetingActionBinding(@NonNull View rootView, @NonNull TextView callInMeetingButton,
      @NonNull TextView elvoRiaJoinButton, @NonNull TextView sendMeetingInvitationButton,
      @NonNull ConstraintLayout buttonsContainer,
      @NonNull PreWeChatPrivateMeetThemeBinding weChatPrivateMeet,
      @NonNull TextView inviteWeChatFriendsText, @NonNull WeChatPrivateMeetActionsBinding meetingAction,
      @NonNull RelativeLayout inviteWeChatFriends, @NonNull TextView ruleTip,
      @NonNull WeChatMiniProgramActivityIdView activityIdView) {
    this.rootView = rootView;
    this.callInMeetingButton = callInMeetingButton;
    this.elvoRiaJoinButton = elvoRiaJoinButton;
    this.sendMeetingInvitationButton = sendMeetingInvitationButton;
    this.buttonsContainer = buttonsContainer;
    this.weChatPrivateMeet = weChatPrivateMeet;
    this.inviteWeChatFriendsText = inviteWeChatFriendsText;
    this.meetingAction = meetingAction;
    this.inviteWeChatFriends = inviteWeChatFriends;
    this.ruleTip = ruleTip;
    this.activityIdView = activityIdView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreMeetingActionBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnCallInMeeting;
      TextView callInMeetingButton = ViewBindings.findChildViewById(rootView, id);
      if (callInMeetingButton == null) {
        break missingId;
      }

      id = R.id.btnElvoRiaJoin;
      TextView elvoRiaJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (elvoRiaJoinButton == null) {
        break missingId;
      }

      id = R.id.btnSendMeetingInvitation;
      TextView sendMeetingInvitationButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMeetingInvitationButton == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.layoutWeChatPrivateMeet;
      // Looked up as a plain View, since only the nested binding below needs its contents.
      View weChatPrivateMeet = ViewBindings.findChildViewById(rootView, id);
      if (weChatPrivateMeet == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the later lookups, so any exception it throws
      // leaves this method without checking the ids that follow.
      PreWeChatPrivateMeetThemeBinding binding_weChatPrivateMeet = PreWeChatPrivateMeetThemeBinding.bind(weChatPrivateMeet);

      id = R.id.mInviteWeChatFriends;
      TextView inviteWeChatFriendsText = ViewBindings.findChildViewById(rootView, id);
      if (inviteWeChatFriendsText == null) {
        break missingId;
      }

      id = R.id.meetingActionView;
      View meetingAction = ViewBindings.findChildViewById(rootView, id);
      if (meetingAction == null) {
        break missingId;
      }
      // Same ordering as the first nested binding: it runs between the meetingActionView and
      // rlInviteWeChatFriends lookups.
      WeChatPrivateMeetActionsBinding binding_meetingAction = WeChatPrivateMeetActionsBinding.bind(meetingAction);

      id = R.id.rlInviteWeChatFriends;
      RelativeLayout inviteWeChatFriends = ViewBindings.findChildViewById(rootView, id);
      if (inviteWeChatFriends == null) {
        break missingId;
      }

      id = R.id.tvRuleTip;
      TextView ruleTip = ViewBindings.findChildViewById(rootView, id);
      if (ruleTip == null) {
        break missingId;
      }

      id = R.id.weChatMiniProgramActivityIdView;
      WeChatMiniProgramActivityIdView activityIdView = ViewBindings.findChildViewById(rootView, id);
      if (activityIdView == null) {
        break missingId;
      }

      // The nested bindings, not the views they wrap, are passed to the constructor; the root is
      // passed without a cast.
      return new PreMeetingActionBinding(rootView, callInMeetingButton, elvoRiaJoinButton,
          sendMeetingInvitationButton, buttonsContainer, binding_weChatPrivateMeet,
          inviteWeChatFriendsText, binding_meetingAction, inviteWeChatFriends, ruleTip,
          activityIdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PreMeetingActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard for the @NonNull parameter, throwing with the message "parent" before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // LayoutInflater with a non-null root attaches the inflated views to parent; bind then
    // searches parent's subtree and uses parent itself as the root.
    inflater.inflate(R.layout.pre_meeting_wechat_private_meet_action_layout, parent);
    return bind(parent);
  }
}

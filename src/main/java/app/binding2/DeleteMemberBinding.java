/*
 * Binds a member-deletion screen whose root is an InvitedUserListView. It collects a delete
 * button, a header, two list views, a wrapper layout and an empty-list tip. bind tries the six ids
 * in order and stops at the first one not found beneath the root. Only when all six are present
 * does it cast the root and build the binding, so callers get either a fully populated object or a
 * NullPointerException.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InvitedUserListView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInviteUserListView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInvitedListView;

public final class DeleteMemberBinding implements ViewBinding {
  /**
   * The root is not looked up by id; it is the view passed to bind, cast to its custom type.
   */
  @NonNull private final InvitedUserListView root;

  @NonNull public final TextView delMemberButton;

  @NonNull public final HeaderView headerView;

  @NonNull public final ScheduleInvitedListView inviteListView;

  @NonNull public final ScheduleInviteUserListView deleteMemberList;

  @NonNull public final LinearLayout deleteMemberListWrap;

  @NonNull public final TextView emptyInviteTip;

  private DeleteMemberBinding(@NonNull InvitedUserListView root,
      @NonNull TextView delMemberButton, @NonNull HeaderView headerView,
      @NonNull ScheduleInvitedListView inviteListView,
      @NonNull ScheduleInviteUserListView deleteMemberList,
      @NonNull LinearLayout deleteMemberListWrap, @NonNull TextView emptyInviteTip) {
    this.root = root;
    this.delMemberButton = delMemberButton;
    this.headerView = headerView;
    this.inviteListView = inviteListView;
    this.deleteMemberList = deleteMemberList;
    this.deleteMemberListWrap = deleteMemberListWrap;
    this.emptyInviteTip = emptyInviteTip;
  }

  @Override
  @NonNull
  public InvitedUserListView getRoot() {
    return root;
  }

  @NonNull
  public static DeleteMemberBinding bind(@NonNull View rootView) {
    int id;
    // On break, id still holds the id that just failed. For example, if the first three lookups
    // succeed, it holds R.id.rvDeleteMemberList, so the error names that view.
    missingId: {
      id = R.id.btDelMember;
      TextView delMemberButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (delMemberButton == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.inviteListView;
      ScheduleInvitedListView inviteListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inviteListView == null) {
        break missingId;
      }

      id = R.id.rvDeleteMemberList;
      ScheduleInviteUserListView deleteMemberList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deleteMemberList == null) {
        break missingId;
      }

      id = R.id.rvDeleteMemberListWrapView;
      LinearLayout deleteMemberListWrap = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deleteMemberListWrap == null) {
        break missingId;
      }

      id = R.id.tvEmptyInviteListTip;
      TextView emptyInviteTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyInviteTip == null) {
        break missingId;
      }

      // The cast follows all six lookups, so a root of the wrong type yields ClassCastException
      // rather than the missing-view error.
      return new DeleteMemberBinding((InvitedUserListView) rootView, delMemberButton, headerView,
          inviteListView, deleteMemberList, deleteMemberListWrap, emptyInviteTip);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

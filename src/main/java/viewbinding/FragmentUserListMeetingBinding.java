/*
 * Gives typed access to the ten child views of the fragment_user_list_meeting layout, so callers
 * use fields instead of repeated ID lookups. bind searches a root view for each ID in a fixed
 * order. It leaves the labeled block at the first miss and throws with that ID's resource name,
 * and it calls the private constructor only after all ten are found. inflate adds the layout under
 * a caller-supplied parent and then binds against that parent, so the parent itself becomes the
 * root. Every field is final and set once.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.InMeetingMemberMenuDialogView;
import com.tencent.wemeet.module.member.view.MemberSubSearchView;
import com.tencent.wemeet.module.member.view.UserListMemberView;
import com.tencent.wemeet.module.member.view.VirtualMemberMenuDialogView;
import com.tencent.wemeet.module.member.view.waitingroom.WaitingMemberMenuDialogView;
import com.tencent.wemeet.sdk.meeting.inmeeting.DialogStatView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.UserChatModeSettingView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission.WebinarPermissionView;

import androidx.viewbinding.ViewBindings;

public final class FragmentUserListMeetingBinding implements ViewBinding {
  /**
   * The view that bind searched; after inflate it is the caller's parent group, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DialogStatView dialogStat;

  @NonNull
  public final InMeetingMemberMenuDialogView memberMenuDialog;

  @NonNull
  public final FrameLayout nextPanelContainer;

  @NonNull
  public final WebinarPermissionView webinarPermissions;

  @NonNull
  public final MemberSubSearchView searchView;

  @NonNull
  public final UserChatModeSettingView userChatModeSetting;

  @NonNull
  public final UserListMemberView userListView;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  @NonNull
  public final VirtualMemberMenuDialogView virtualMemberMenuDialog;

  @NonNull
  public final WaitingMemberMenuDialogView waitingMemberMenuDialog;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private FragmentUserListMeetingBinding(@NonNull View rootView,
      @NonNull DialogStatView dialogStat,
      @NonNull InMeetingMemberMenuDialogView memberMenuDialog,
      @NonNull FrameLayout nextPanelContainer, @NonNull WebinarPermissionView webinarPermissions,
      @NonNull MemberSubSearchView searchView, @NonNull UserChatModeSettingView userChatModeSetting,
      @NonNull UserListMemberView userListView, @NonNull ViewSwitcher viewSwitcher,
      @NonNull VirtualMemberMenuDialogView virtualMemberMenuDialog,
      @NonNull WaitingMemberMenuDialogView waitingMemberMenuDialog) {
    this.rootView = rootView;
    this.dialogStat = dialogStat;
    this.memberMenuDialog = memberMenuDialog;
    this.nextPanelContainer = nextPanelContainer;
    this.webinarPermissions = webinarPermissions;
    this.searchView = searchView;
    this.userChatModeSetting = userChatModeSetting;
    this.userListView = userListView;
    this.viewSwitcher = viewSwitcher;
    this.virtualMemberMenuDialog = virtualMemberMenuDialog;
    this.waitingMemberMenuDialog = waitingMemberMenuDialog;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserListMeetingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the block can name the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this block. The only way to leave it without a break is the
    // return, so the lines after the block run only on a miss.
    missingId: {
      id = R.id.dialogStat;
      DialogStatView dialogStat = ViewBindings.findChildViewById(rootView, id);
      if (dialogStat == null) {
        break missingId;
      }

      id = R.id.memberMenuDialog;
      InMeetingMemberMenuDialogView memberMenuDialog = ViewBindings.findChildViewById(rootView, id);
      if (memberMenuDialog == null) {
        break missingId;
      }

      id = R.id.nextPanelContainer;
      FrameLayout nextPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextPanelContainer == null) {
        break missingId;
      }

      // The field name differs from the ID; error messages report the ID's resource name,
      // panelWebinarPermissions, not the field name webinarPermissions.
      id = R.id.panelWebinarPermissions;
      WebinarPermissionView webinarPermissions = ViewBindings.findChildViewById(rootView, id);
      if (webinarPermissions == null) {
        break missingId;
      }

      // searchView is read from the ID spelled seachSubView, and this spelling must match the
      // layout's ID exactly.
      id = R.id.seachSubView;
      MemberSubSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.userListMeetingUserChatMode;
      UserChatModeSettingView userChatModeSetting = ViewBindings.findChildViewById(rootView, id);
      if (userChatModeSetting == null) {
        break missingId;
      }

      // userListView comes from the ID userListViewContainer, not from an ID named userListView.
      id = R.id.userListViewContainer;
      UserListMemberView userListView = ViewBindings.findChildViewById(rootView, id);
      if (userListView == null) {
        break missingId;
      }

      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      id = R.id.virtualMemberMenuDialog;
      VirtualMemberMenuDialogView virtualMemberMenuDialog = ViewBindings.findChildViewById(rootView, id);
      if (virtualMemberMenuDialog == null) {
        break missingId;
      }

      id = R.id.waitingMemberMenuDialog;
      WaitingMemberMenuDialogView waitingMemberMenuDialog = ViewBindings.findChildViewById(rootView, id);
      if (waitingMemberMenuDialog == null) {
        break missingId;
      }

      return new FragmentUserListMeetingBinding(rootView, dialogStat, memberMenuDialog,
          nextPanelContainer, webinarPermissions, searchView, userChatModeSetting, userListView,
          viewSwitcher, virtualMemberMenuDialog, waitingMemberMenuDialog);
    }
    // Example: if memberMenuDialog is absent, id still holds R.id.memberMenuDialog here, and
    // getResourceName turns it into the full package:type/entry name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentUserListMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check makes a null parent fail at once with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the new views to parent. Its
    // return value is unused because bind searches parent itself.
    inflater.inflate(R.layout.fragment_user_list_meeting, parent);
    return bind(parent);
  }
}

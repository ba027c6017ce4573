/*
 * Collects seven webinar panel and dialog views from one root so a screen can reach each through a
 * typed field: the attendee, attendee-search, panelist, virtual-member and self-attendee menus,
 * plus a members panel and a permissions panel. There is no inflate method, so callers pass an
 * already inflated view to bind. bind searches the IDs one by one in a fixed order and stops at
 * the first absent one, throwing a NullPointerException that carries that view's resource name.
 */
package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.VirtualMemberMenuDialogView;
import com.tencent.wemeet.module.member.view.WebinarAttendeeDialogView;
import com.tencent.wemeet.module.member.view.WebinarPanelistDialogView;
import com.tencent.wemeet.module.member.view.WebinarSelfAttendeeDialogView;
import com.tencent.wemeet.module.member.view.webinar.WebinarMembersView;
import com.tencent.wemeet.module.member.view.webinar.search.WebinarAttendeeSearchDialogView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission.WebinarPermissionView;

import androidx.viewbinding.ViewBindings;

public final class WebinarDialogsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WebinarAttendeeDialogView attendeeMenuDialog;

  @NonNull
  public final WebinarAttendeeSearchDialogView attendeeSearchMenuDialog;

  /**
   * membersView is read from ID panel_webinar_members and permissionView from
   * panelWebinarPermissions. Only these two fields are named differently from their IDs; the other
   * five match.
   */
  @NonNull
  public final WebinarMembersView membersView;

  @NonNull
  public final WebinarPermissionView permissionView;

  @NonNull
  public final WebinarPanelistDialogView panelistMenuDialog;

  /**
   * The virtual-member menu is typed as VirtualMemberMenuDialogView, although its field and ID
   * carry the panelist prefix.
   */
  @NonNull
  public final VirtualMemberMenuDialogView panelistVirtualMenuDialog;

  @NonNull
  public final WebinarSelfAttendeeDialogView selfAttendeeMenuDialog;

  private WebinarDialogsBinding(@NonNull View rootView,
      @NonNull WebinarAttendeeDialogView attendeeMenuDialog,
      @NonNull WebinarAttendeeSearchDialogView attendeeSearchMenuDialog,
      @NonNull WebinarMembersView membersView,
      @NonNull WebinarPermissionView permissionView,
      @NonNull WebinarPanelistDialogView panelistMenuDialog,
      @NonNull VirtualMemberMenuDialogView panelistVirtualMenuDialog,
      @NonNull WebinarSelfAttendeeDialogView selfAttendeeMenuDialog) {
    this.rootView = rootView;
    this.attendeeMenuDialog = attendeeMenuDialog;
    this.attendeeSearchMenuDialog = attendeeSearchMenuDialog;
    this.membersView = membersView;
    this.permissionView = permissionView;
    this.panelistMenuDialog = panelistMenuDialog;
    this.panelistVirtualMenuDialog = panelistVirtualMenuDialog;
    this.selfAttendeeMenuDialog = selfAttendeeMenuDialog;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebinarDialogsBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it holds the first ID that was not
    // found. For example, if the first four views exist and panelistMenuDialog does not, the
    // message names panelistMenuDialog and the last two lookups are never tried.
    int id;
    missingId: {
      id = R.id.attendeeMenuDialog;
      WebinarAttendeeDialogView attendeeMenuDialog = ViewBindings.findChildViewById(rootView, id);
      if (attendeeMenuDialog == null) {
        break missingId;
      }

      id = R.id.attendeeSearchMenuDialog;
      WebinarAttendeeSearchDialogView attendeeSearchMenuDialog = ViewBindings.findChildViewById(rootView, id);
      if (attendeeSearchMenuDialog == null) {
        break missingId;
      }

      id = R.id.panel_webinar_members;
      WebinarMembersView membersView = ViewBindings.findChildViewById(rootView, id);
      if (membersView == null) {
        break missingId;
      }

      id = R.id.panelWebinarPermissions;
      WebinarPermissionView permissionView = ViewBindings.findChildViewById(rootView, id);
      if (permissionView == null) {
        break missingId;
      }

      id = R.id.panelistMenuDialog;
      WebinarPanelistDialogView panelistMenuDialog = ViewBindings.findChildViewById(rootView, id);
      if (panelistMenuDialog == null) {
        break missingId;
      }

      id = R.id.panelistVirtualMenuDialog;
      VirtualMemberMenuDialogView panelistVirtualMenuDialog = ViewBindings.findChildViewById(rootView, id);
      if (panelistVirtualMenuDialog == null) {
        break missingId;
      }

      id = R.id.selfAttendeeMenuDialog;
      WebinarSelfAttendeeDialogView selfAttendeeMenuDialog = ViewBindings.findChildViewById(rootView, id);
      if (selfAttendeeMenuDialog == null) {
        break missingId;
      }

      // rootView is kept as passed, so getRoot returns exactly the view given to bind.
      return new WebinarDialogsBinding(rootView, attendeeMenuDialog, attendeeSearchMenuDialog,
          membersView, permissionView, panelistMenuDialog, panelistVirtualMenuDialog,
          selfAttendeeMenuDialog);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to three child views of an invite-members layout: a host control view, a
 * button container and a recycler list. Only bind is offered, so the caller must already have a
 * view tree containing all three IDs. The first ID not found is reported by resource name in a
 * NullPointerException.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.InviteHostControlView;
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class InviteMembersBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InviteHostControlView inviteHostControl;

  @NonNull
  public final FrameLayout inviteButtonContainer;

  @NonNull
  public final PoolSizeableRecyclerView inviteMembersList;

  private InviteMembersBinding(@NonNull View rootView,
      @NonNull InviteHostControlView inviteHostControl,
      @NonNull FrameLayout inviteButtonContainer,
      @NonNull PoolSizeableRecyclerView inviteMembersList) {
    this.rootView = rootView;
    this.inviteHostControl = inviteHostControl;
    this.inviteButtonContainer = inviteButtonContainer;
    this.inviteMembersList = inviteMembersList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteMembersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID hostControlBtnContainer is read as an InviteHostControlView. Because
      // findChildViewById casts to the declared type, another view class at this ID throws
      // ClassCastException instead of the missing-view error.
      id = R.id.hostControlBtnContainer;
      InviteHostControlView inviteHostControl = ViewBindings.findChildViewById(rootView, id);
      if (inviteHostControl == null) {
        break missingId;
      }

      id = R.id.inviteButtonContainer;
      FrameLayout inviteButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (inviteButtonContainer == null) {
        break missingId;
      }

      id = R.id.inviteMembersRV;
      PoolSizeableRecyclerView inviteMembersList = ViewBindings.findChildViewById(rootView, id);
      if (inviteMembersList == null) {
        break missingId;
      }

      return new InviteMembersBinding(rootView, inviteHostControl, inviteButtonContainer,
          inviteMembersList);
    }
    // Runs only after a break, when id holds the ID that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

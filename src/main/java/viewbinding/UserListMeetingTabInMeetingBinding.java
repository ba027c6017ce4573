/*
 * Gives typed access to the in-meeting tab of the user list: a control frame, host and member
 * control views, the user list, and a nested binding for the floatingSelfItem view. bind looks up
 * each ID in turn, wraps floatingSelfItem with ViewStubBinding.bind before the remaining lookups,
 * and throws naming the first ID it cannot find. inflate adds the layout to a supplied parent and
 * binds against that parent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.InMeetingUserListView;
import com.tencent.wemeet.module.member.view.MeetingHostControlView;
import com.tencent.wemeet.module.member.view.MeetingMemberControlView;

import androidx.viewbinding.ViewBindings;

public final class UserListMeetingTabInMeetingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout hostControlContainer;

  /**
   * A nested binding built from the floatingSelfItem view, not the view itself.
   */
  @NonNull
  public final ViewStubBinding floatingSelfItem;

  @NonNull
  public final MeetingHostControlView hostControlButtons;

  @NonNull
  public final MeetingMemberControlView memberControlButtons;

  @NonNull
  public final InMeetingUserListView userList;

  private UserListMeetingTabInMeetingBinding(@NonNull View rootView,
      @NonNull FrameLayout hostControlContainer, @NonNull ViewStubBinding floatingSelfItem,
      @NonNull MeetingHostControlView hostControlButtons,
      @NonNull MeetingMemberControlView memberControlButtons,
      @NonNull InMeetingUserListView userList) {
    this.rootView = rootView;
    this.hostControlContainer = hostControlContainer;
    this.floatingSelfItem = floatingSelfItem;
    this.hostControlButtons = hostControlButtons;
    this.memberControlButtons = memberControlButtons;
    this.userList = userList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListMeetingTabInMeetingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // hostControlContainer comes from controlButtonsFrame, while hostControlButtons comes from
      // hostControlBtnContainer. The names cross, so match fields by ID, not by name.
      id = R.id.controlButtonsFrame;
      FrameLayout hostControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (hostControlContainer == null) {
        break missingId;
      }

      id = R.id.floatingSelfItem;
      View floatingSelfItem = ViewBindings.findChildViewById(rootView, id);
      if (floatingSelfItem == null) {
        break missingId;
      }
      // Only a missing view goes through the missingId path; if ViewStubBinding.bind throws, that
      // exception propagates unchanged.
      ViewStubBinding floatingSelfItemBinding = ViewStubBinding.bind(floatingSelfItem);

      // id is reassigned only after the nested bind finishes, so a later miss reports its own ID,
      // not floatingSelfItem.
      id = R.id.hostControlBtnContainer;
      MeetingHostControlView hostControlButtons = ViewBindings.findChildViewById(rootView, id);
      if (hostControlButtons == null) {
        break missingId;
      }

      id = R.id.memberControlBtnContainer;
      MeetingMemberControlView memberControlButtons = ViewBindings.findChildViewById(rootView, id);
      if (memberControlButtons == null) {
        break missingId;
      }

      id = R.id.userListView;
      InMeetingUserListView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      return new UserListMeetingTabInMeetingBinding(rootView, hostControlContainer,
          floatingSelfItemBinding, hostControlButtons, memberControlButtons, userList);
    }
    // Reached only on a miss; e.g. with memberControlBtnContainer absent, the message names that
    // ID even though the earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserListMeetingTabInMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views under parent so bind(parent) finds them; the return value is not needed.
    inflater.inflate(R.layout.fragment_user_list_meeting_tab_inmeeting, parent);
    return bind(parent);
  }
}

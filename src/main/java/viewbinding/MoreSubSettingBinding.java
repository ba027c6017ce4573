/*
 * View binding for a settings layout inflated directly into a caller's parent, which becomes the
 * binding root. bind looks up five required children in order: a host settings group, membership
 * and mute-on-join views, and two ViewStubs. If any is missing it throws, naming the first absent
 * id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.settings.MembershipMenuView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.settings.MuteOnJoinSelectView;

public final class MoreSubSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout hostSettingGroup;

  @NonNull
  public final MembershipMenuView membershipSettingView;

  @NonNull
  public final MuteOnJoinSelectView muteOnJoinSettingView;

  /**
   * Once a ViewStub is inflated it removes itself from the hierarchy. These fields keep the stub,
   * not the view it becomes, so use the View returned by ViewStub.inflate for that.
   */
  @NonNull
  public final ViewStub userChatModeSettingViewStub;

  @NonNull
  public final ViewStub userRecordModeSettingViewStub;

  private MoreSubSettingBinding(@NonNull View rootView,
      @NonNull ConstraintLayout hostSettingGroup,
      @NonNull MembershipMenuView membershipSettingView,
      @NonNull MuteOnJoinSelectView muteOnJoinSettingView,
      @NonNull ViewStub userChatModeSettingViewStub,
      @NonNull ViewStub userRecordModeSettingViewStub) {
    this.rootView = rootView;
    this.hostSettingGroup = hostSettingGroup;
    this.membershipSettingView = membershipSettingView;
    this.muteOnJoinSettingView = muteOnJoinSettingView;
    this.userChatModeSettingViewStub = userChatModeSettingViewStub;
    this.userRecordModeSettingViewStub = userRecordModeSettingViewStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreSubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent check comes first because the layout is inflated into parent and parent is then
    // bound. A null parent throws with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, inflate attaches the layout's views to parent, and parent
    // is then searched for the children.
    inflater.inflate(R.layout.wm_member_more_sub_setting, parent);
    return bind(parent);
  }

  @NonNull
  public static MoreSubSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the missing view. findChildViewById
    // looks only at rootView's children, so rootView itself never matches.
    missingId: {
      id = R.id.hostSettingGroup;
      ConstraintLayout hostSettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (hostSettingGroup == null) {
        break missingId;
      }

      id = R.id.membershipSettingView;
      MembershipMenuView membershipSettingView = ViewBindings.findChildViewById(rootView, id);
      if (membershipSettingView == null) {
        break missingId;
      }

      // The id name is lower-case "muteonjoin", unlike the field name, so renaming the id in the
      // layout means changing it here too.
      id = R.id.muteonjoinSettingView;
      MuteOnJoinSelectView muteOnJoinSettingView = ViewBindings.findChildViewById(rootView, id);
      if (muteOnJoinSettingView == null) {
        break missingId;
      }

      id = R.id.userChatModeSettingViewStub;
      ViewStub userChatModeSettingViewStub = ViewBindings.findChildViewById(rootView, id);
      if (userChatModeSettingViewStub == null) {
        break missingId;
      }

      id = R.id.userRecordModeSettingViewStub;
      ViewStub userRecordModeSettingViewStub = ViewBindings.findChildViewById(rootView, id);
      if (userRecordModeSettingViewStub == null) {
        break missingId;
      }

      return new MoreSubSettingBinding(rootView, hostSettingGroup, membershipSettingView,
          muteOnJoinSettingView, userChatModeSettingViewStub, userRecordModeSettingViewStub);
    }
    // The message reads "Missing required view with ID: " plus the package-qualified resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fourteen child views of the fragment_user_list_meeting_members layout.
 * bind looks up each ID under the root in field order and breaks out of the labeled block at the
 * first view it cannot find, then throws naming that ID. It builds the binding only when all
 * fourteen are present. inflate puts the layout's views straight into a caller-supplied parent and
 * binds against that parent, which getRoot then returns. The binding keeps no state beyond these
 * final references.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.InviteMemberTabView;
import com.tencent.wemeet.module.member.view.MemberInMeetingView;
import com.tencent.wemeet.module.member.view.WaitingRoomTabView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingSearchResultView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchInputView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarBannerList;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarMembersListHandupTipsView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission.WebinarPermissionBanner;

import androidx.viewbinding.ViewBindings;

public final class FragmentUserListMeetingMembersBinding implements ViewBinding {
  /**
   * Either the view passed to bind or, via inflate, the parent the layout was added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MemberInMeetingView memberInMeetingTab;

  @NonNull
  public final InviteMemberTabView inviteMemberTab;

  @NonNull
  public final TextView lockStateDescription;

  @NonNull
  public final InMeetingSearchResultView searchResult;

  @NonNull
  public final TextView titleDescription;

  /**
   * Declared as a plain View, so any view class at titleLayout is accepted without a cast failure.
   */
  @NonNull
  public final View titleLayout;

  @NonNull
  public final ImageView userListClose;

  @NonNull
  public final FrameLayout userListContainer;

  @NonNull
  public final ImageView userListSetting;

  @NonNull
  public final SearchInputView userSearchBar;

  @NonNull
  public final WaitingRoomTabView waitingRoomTab;

  @NonNull
  public final WebinarBannerList webinarBannerList;

  @NonNull
  public final WebinarMembersListHandupTipsView webinarHandupTips;

  @NonNull
  public final WebinarPermissionBanner webinarPermissionBanner;

  /**
   * Private; bind is its only caller, and it runs only after every view has been confirmed to
   * exist.
   */
  private FragmentUserListMeetingMembersBinding(@NonNull View rootView,
      @NonNull MemberInMeetingView memberInMeetingTab,
      @NonNull InviteMemberTabView inviteMemberTab,
      @NonNull TextView lockStateDescription, @NonNull InMeetingSearchResultView searchResult,
      @NonNull TextView titleDescription, @NonNull View titleLayout,
      @NonNull ImageView userListClose, @NonNull FrameLayout userListContainer,
      @NonNull ImageView userListSetting, @NonNull SearchInputView userSearchBar,
      @NonNull WaitingRoomTabView waitingRoomTab,
      @NonNull WebinarBannerList webinarBannerList,
      @NonNull WebinarMembersListHandupTipsView webinarHandupTips,
      @NonNull WebinarPermissionBanner webinarPermissionBanner) {
    this.rootView = rootView;
    this.memberInMeetingTab = memberInMeetingTab;
    this.inviteMemberTab = inviteMemberTab;
    this.lockStateDescription = lockStateDescription;
    this.searchResult = searchResult;
    this.titleDescription = titleDescription;
    this.titleLayout = titleLayout;
    this.userListClose = userListClose;
    this.userListContainer = userListContainer;
    this.userListSetting = userListSetting;
    this.userSearchBar = userSearchBar;
    this.waitingRoomTab = waitingRoomTab;
    this.webinarBannerList = webinarBannerList;
    this.webinarHandupTips = webinarHandupTips;
    this.webinarPermissionBanner = webinarPermissionBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserListMeetingMembersBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; when a lookup fails it still holds that ID for the error
    // message.
    int id;
    // Lookups run in the order below and stop at the first miss. If both titleDes and
    // userListClose are absent, only titleDes is reported, since it is checked first.
    missingId: {
      // Field names and IDs differ in several places (inMeetingTab, invite_memerb_tab,
      // lockStateDes, titleDes, userListMeetingSetting, webinarListHandupTips). A renamed ID in
      // the layout must be matched in these lookups, not in the field names.
      id = R.id.inMeetingTab;
      MemberInMeetingView memberInMeetingTab = ViewBindings.findChildViewById(rootView, id);
      if (memberInMeetingTab == null) {
        break missingId;
      }

      // The ID is used exactly as spelled, invite_memerb_tab; any other spelling in the layout
      // makes this lookup return null and throw.
      id = R.id.invite_memerb_tab;
      InviteMemberTabView inviteMemberTab = ViewBindings.findChildViewById(rootView, id);
      if (inviteMemberTab == null) {
        break missingId;
      }

      id = R.id.lockStateDes;
      TextView lockStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (lockStateDescription == null) {
        break missingId;
      }

      id = R.id.searchResult;
      // findChildViewById casts its result to the declared type. For the typed lookups, a view of
      // the wrong class at an ID fails with ClassCastException rather than the missing-view error.
      InMeetingSearchResultView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.titleDes;
      TextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.userListClose;
      ImageView userListClose = ViewBindings.findChildViewById(rootView, id);
      if (userListClose == null) {
        break missingId;
      }

      id = R.id.userListContainer;
      FrameLayout userListContainer = ViewBindings.findChildViewById(rootView, id);
      if (userListContainer == null) {
        break missingId;
      }

      id = R.id.userListMeetingSetting;
      ImageView userListSetting = ViewBindings.findChildViewById(rootView, id);
      if (userListSetting == null) {
        break missingId;
      }

      id = R.id.userSearchBar;
      SearchInputView userSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (userSearchBar == null) {
        break missingId;
      }

      id = R.id.waitingRoomTab;
      WaitingRoomTabView waitingRoomTab = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomTab == null) {
        break missingId;
      }

      id = R.id.webinarBannerList;
      WebinarBannerList webinarBannerList = ViewBindings.findChildViewById(rootView, id);
      if (webinarBannerList == null) {
        break missingId;
      }

      id = R.id.webinarListHandupTips;
      WebinarMembersListHandupTipsView webinarHandupTips = ViewBindings.findChildViewById(rootView, id);
      if (webinarHandupTips == null) {
        break missingId;
      }

      id = R.id.webinarPermissionBanner;
      WebinarPermissionBanner webinarPermissionBanner = ViewBindings.findChildViewById(rootView, id);
      if (webinarPermissionBanner == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters. Several parameters share a type (two
      // TextViews, two ImageViews), so a swap would still compile.
      return new FragmentUserListMeetingMembersBinding(rootView, memberInMeetingTab,
          inviteMemberTab, lockStateDescription, searchResult, titleDescription, titleLayout,
          userListClose, userListContainer, userListSetting, userSearchBar, waitingRoomTab,
          webinarBannerList, webinarHandupTips, webinarPermissionBanner);
    }
    // Reached only by a break; id is the first ID whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentUserListMeetingMembersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is only a hint; a null parent fails here rather than inside
    // inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the views to parent, so the following bind(parent)
    // finds them there.
    inflater.inflate(R.layout.fragment_user_list_meeting_members, parent);
    return bind(parent);
  }
}

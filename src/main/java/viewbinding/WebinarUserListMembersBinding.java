/*
 * Binds the webinar member-list screen to nineteen children found by ID: title and close and
 * settings controls, lock-state text, an app bar, several banners, a control container, tabs and
 * their container, search input and results, hands-up tips, the list container, and a nested
 * FloatingSelfItemBinding. inflate places the layout into a caller's parent and binds that parent,
 * so the parent becomes the root. bind looks the IDs up in order, hands the first view on to
 * FloatingSelfItemBinding.bind, and throws naming the first ID not found.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.itemview.InMeetingPstnBannerItemView;
import com.tencent.wemeet.module.member.view.webinar.WebinarControlContainer;
import com.tencent.wemeet.module.member.view.webinar.WebinarListContainer;
import com.tencent.wemeet.module.member.view.webinar.WebinarUserListTabs;
import com.tencent.wemeet.module.member.view.webinar.search.WebinarSearchInputView;
import com.tencent.wemeet.module.member.view.webinar.search.WebinarSearchResultView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarBannerList;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarMembersListHandupTipsView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission.WebinarPermissionBanner;

import androidx.viewbinding.ViewBindings;

public final class WebinarUserListMembersBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Every field is required: bind has no optional lookups, so removing any of these views from the
   * layout makes bind throw.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final WebinarBannerList webinarBannerList;

  @NonNull
  public final ImageView userListClose;

  @NonNull
  public final WebinarControlContainer webinarControlContainer;

  @NonNull
  public final WebinarMembersListHandupTipsView handsupTips;

  @NonNull
  public final WebinarListContainer webinarListContainer;

  @NonNull
  public final TextView lockStateDescription;

  @NonNull
  public final CoordinatorLayout membersContent;

  @NonNull
  public final ImageView userlistMeetingSetting;

  @NonNull
  public final WebinarPermissionBanner permissionBanner;

  @NonNull
  public final InMeetingPstnBannerItemView pstnBanner;

  @NonNull
  public final WebinarSearchInputView webinarSearchBar;

  @NonNull
  public final WebinarSearchResultView webinarSearchResult;

  /**
   * floatingSelfItem is a nested binding, not a view; it wraps the child found under ID
   * floatingSelfItem.
   */
  @NonNull
  public final FloatingSelfItemBinding floatingSelfItem;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleDescription;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final WebinarUserListTabs tabs;

  @NonNull
  public final FrameLayout webinarTabsContainer;

  /**
   * Parameter order differs from field declaration order, and some neighbours share a type.
   * userListClose and userlistMeetingSetting are both ImageView, and lockStateDescription and
   * titleDescription are both TextView, so swapping either pair in the call from bind still
   * compiles but wires the wrong view.
   */
  private WebinarUserListMembersBinding(@NonNull View rootView,
      @NonNull FloatingSelfItemBinding floatingSelfItem,
      @NonNull TextView lockStateDescription, @NonNull CoordinatorLayout membersContent,
      @NonNull LinearLayout titleContainer, @NonNull TextView titleDescription,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView userListClose,
      @NonNull ImageView userlistMeetingSetting, @NonNull AppBarLayout appBar,
      @NonNull WebinarBannerList webinarBannerList, @NonNull WebinarControlContainer webinarControlContainer,
      @NonNull WebinarListContainer webinarListContainer, @NonNull WebinarMembersListHandupTipsView handsupTips,
      @NonNull WebinarPermissionBanner permissionBanner, @NonNull InMeetingPstnBannerItemView pstnBanner,
      @NonNull WebinarSearchInputView webinarSearchBar, @NonNull WebinarSearchResultView webinarSearchResult,
      @NonNull WebinarUserListTabs tabs, @NonNull FrameLayout webinarTabsContainer) {
    this.rootView = rootView;
    this.floatingSelfItem = floatingSelfItem;
    this.lockStateDescription = lockStateDescription;
    this.membersContent = membersContent;
    this.titleContainer = titleContainer;
    this.titleDescription = titleDescription;
    this.titleLayout = titleLayout;
    this.userListClose = userListClose;
    this.userlistMeetingSetting = userlistMeetingSetting;
    this.appBar = appBar;
    this.webinarBannerList = webinarBannerList;
    this.webinarControlContainer = webinarControlContainer;
    this.webinarListContainer = webinarListContainer;
    this.handsupTips = handsupTips;
    this.permissionBanner = permissionBanner;
    this.pstnBanner = pstnBanner;
    this.webinarSearchBar = webinarSearchBar;
    this.webinarSearchResult = webinarSearchResult;
    this.tabs = tabs;
    this.webinarTabsContainer = webinarTabsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebinarUserListMembersBinding bind(@NonNull View rootView) {
    // Example: if every view through webinarSearchBar is found but webinarSearchResult is not, the
    // break leaves id at R.id.webinarSearchResult. The message names that view, and tabs and
    // webinarTabsContainer are never looked up.
    int id;
    missingId: {
      id = R.id.floatingSelfItem;
      // The child found here is typed only as View and handed on to FloatingSelfItemBinding.bind.
      // If that call throws, its exception leaves this bind before any later lookup runs.
      View floatingSelfItemView = ViewBindings.findChildViewById(rootView, id);
      if (floatingSelfItemView == null) {
        break missingId;
      }
      FloatingSelfItemBinding floatingSelfItem = FloatingSelfItemBinding.bind(floatingSelfItemView);

      // lockStateDescription reads ID lockStateDes. Further down, titleContainer reads title,
      // titleDescription reads titleDes, appBar reads webinarAppBar, handsupTips reads
      // webinarListHandupTips, permissionBanner reads webinarPermissionBanner, pstnBanner reads
      // webinarPstnBanner and tabs reads webinarTabs, so search by ID rather than by field name
      // when editing the layout.
      id = R.id.lockStateDes;
      TextView lockStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (lockStateDescription == null) {
        break missingId;
      }

      id = R.id.membersContent;
      CoordinatorLayout membersContent = ViewBindings.findChildViewById(rootView, id);
      if (membersContent == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleDes;
      TextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.userListClose;
      ImageView userListClose = ViewBindings.findChildViewById(rootView, id);
      if (userListClose == null) {
        break missingId;
      }

      // userListClose and userlistMeetingSetting differ in the case of the l in list, and each
      // matches its own ID exactly.
      id = R.id.userlistMeetingSetting;
      ImageView userlistMeetingSetting = ViewBindings.findChildViewById(rootView, id);
      if (userlistMeetingSetting == null) {
        break missingId;
      }

      id = R.id.webinarAppBar;
      // appBar uses the Material components AppBarLayout and membersContent uses the AndroidX
      // CoordinatorLayout. The layout's element classes must match these types, or the assignment
      // throws ClassCastException.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.webinarBannerList;
      WebinarBannerList webinarBannerList = ViewBindings.findChildViewById(rootView, id);
      if (webinarBannerList == null) {
        break missingId;
      }

      id = R.id.webinarControlContainer;
      WebinarControlContainer webinarControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (webinarControlContainer == null) {
        break missingId;
      }

      id = R.id.webinarListContainer;
      WebinarListContainer webinarListContainer = ViewBindings.findChildViewById(rootView, id);
      if (webinarListContainer == null) {
        break missingId;
      }

      id = R.id.webinarListHandupTips;
      WebinarMembersListHandupTipsView handsupTips = ViewBindings.findChildViewById(rootView, id);
      if (handsupTips == null) {
        break missingId;
      }

      id = R.id.webinarPermissionBanner;
      WebinarPermissionBanner permissionBanner = ViewBindings.findChildViewById(rootView, id);
      if (permissionBanner == null) {
        break missingId;
      }

      id = R.id.webinarPstnBanner;
      InMeetingPstnBannerItemView pstnBanner = ViewBindings.findChildViewById(rootView, id);
      if (pstnBanner == null) {
        break missingId;
      }

      id = R.id.webinarSearchBar;
      WebinarSearchInputView webinarSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (webinarSearchBar == null) {
        break missingId;
      }

      id = R.id.webinarSearchResult;
      WebinarSearchResultView webinarSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (webinarSearchResult == null) {
        break missingId;
      }

      id = R.id.webinarTabs;
      WebinarUserListTabs tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.webinarTabsContainer;
      FrameLayout webinarTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (webinarTabsContainer == null) {
        break missingId;
      }

      // Argument order matches the lookup order above, which is also the constructor's parameter
      // order. floatingSelfItem here is the nested binding object, not the raw view found earlier.
      return new WebinarUserListMembersBinding(rootView, floatingSelfItem,
          lockStateDescription, membersContent, titleContainer, titleDescription, titleLayout,
          userListClose, userlistMeetingSetting, appBar, webinarBannerList, webinarControlContainer, webinarListContainer,
          handsupTips, permissionBanner, pstnBanner, webinarSearchBar, webinarSearchResult, tabs, webinarTabsContainer);
    }
    // getResourceName renders the ID as its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WebinarUserListMembersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater adds the layout's views to parent and returns parent, so bind runs over parent
    // and rootView becomes the caller's container. The nineteen lookups then search all of
    // parent's children, including any added before this call.
    inflater.inflate(R.layout.fragment_webinar_user_list_meeting_members, parent);
    return bind(parent);
  }
}

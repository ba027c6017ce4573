/*
 * Binds a home screen rooted in a ConstraintLayout. The root holds several NXViewStub
 * placeholders, a banner frame, a divider and three custom container views. bind looks up ten ids
 * in a fixed order and returns a binding only when all are found, casting the root afterwards. Any
 * lookup that returns null ends the call with a NullPointerException carrying the resource name of
 * that id.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.nxui.NXViewStub;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.HomeDetailGuideRoomsExtensionContainerView;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.OperatingBannerExtensionContainerView;
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.WeChatMiniProgramActivityIdView;

public final class PreMeetingHomeBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;

  /**
   * Every field is final and set once in the private constructor, so the binding holds exactly the
   * views found at bind time.
   */
  @NonNull public final NXViewStub announcementTip;

  @NonNull public final FrameLayout bannerContainer;

  @NonNull public final NXViewStub topBar;

  @NonNull public final NXViewStub deviceStatusBar;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull public final View divider;

  @NonNull public final HomeDetailGuideRoomsExtensionContainerView homeDetailGuideRooms;

  @NonNull public final NXViewStub navigationStub;

  @NonNull public final OperatingBannerExtensionContainerView operatingBanner;

  @NonNull public final NXViewStub roomsPairedInfo;

  @NonNull public final WeChatMiniProgramActivityIdView weChatMiniProgramActivityId;

  private PreMeetingHomeBinding(@NonNull ConstraintLayout root,
      @NonNull NXViewStub announcementTip, @NonNull FrameLayout bannerContainer,
      @NonNull NXViewStub topBar, @NonNull NXViewStub deviceStatusBar,
      @NonNull View divider,
      @NonNull HomeDetailGuideRoomsExtensionContainerView homeDetailGuideRooms,
      @NonNull NXViewStub navigationStub,
      @NonNull OperatingBannerExtensionContainerView operatingBanner,
      @NonNull NXViewStub roomsPairedInfo,
      @NonNull WeChatMiniProgramActivityIdView weChatMiniProgramActivityId) {
    this.root = root;
    this.announcementTip = announcementTip;
    this.bannerContainer = bannerContainer;
    this.topBar = topBar;
    this.deviceStatusBar = deviceStatusBar;
    this.divider = divider;
    this.homeDetailGuideRooms = homeDetailGuideRooms;
    this.navigationStub = navigationStub;
    this.operatingBanner = operatingBanner;
    this.roomsPairedInfo = roomsPairedInfo;
    this.weChatMiniProgramActivityId = weChatMiniProgramActivityId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreMeetingHomeBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups share one pattern: set id, search beneath the root, break on null. After a
    // break, id still holds the failing id. For instance, if the first four succeed and divider is
    // missing, the exception names divider and the remaining five are not searched.
    missingId: {
      id = R.id.announcementTipView;
      NXViewStub announcementTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (announcementTip == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      NXViewStub topBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.deviceStatusBar;
      NXViewStub deviceStatusBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.homeDetailGuideRoomsContainer;
      HomeDetailGuideRoomsExtensionContainerView homeDetailGuideRooms = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeDetailGuideRooms == null) {
        break missingId;
      }

      // This field and the other stub fields hold the stub objects as found; this class neither
      // inflates nor replaces them.
      id = R.id.nxStubNavigationView;
      NXViewStub navigationStub = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (navigationStub == null) {
        break missingId;
      }

      id = R.id.operatingBannerContainer;
      OperatingBannerExtensionContainerView operatingBanner = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (operatingBanner == null) {
        break missingId;
      }

      id = R.id.roomsPairedInfo;
      NXViewStub roomsPairedInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (roomsPairedInfo == null) {
        break missingId;
      }

      id = R.id.weChatMiniProgramActivityIdView;
      WeChatMiniProgramActivityIdView weChatMiniProgramActivityId = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (weChatMiniProgramActivityId == null) {
        break missingId;
      }

      // The cast happens only once all ten views exist; a root that is not a ConstraintLayout then
      // throws ClassCastException instead of the missing-view message.
      return new PreMeetingHomeBinding((ConstraintLayout) rootView, announcementTip, bannerContainer,
          topBar, deviceStatusBar, divider, homeDetailGuideRooms, navigationStub, operatingBanner,
          roomsPairedInfo, weChatMiniProgramActivityId);
    }
    // Resolves the numeric id to its resource name so the exception text identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resolved name after the fixed prefix to form the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

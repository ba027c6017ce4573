/*
 * Collects the views of the personal meeting settings screen into final fields after checking that
 * each one exists. These include the header, the meeting code and URL rows, the setting items, the
 * host lists and the background controls. inflate attaches the settings layout to the given parent
 * and passes that parent to bind, which searches it for 43 IDs in a fixed sequence. bind calls the
 * private constructor only when every lookup succeeds; the first null result ends the search and
 * throws an exception naming that ID. Many fields use module-specific view classes, so a layout
 * change to one of these IDs must keep both the ID and the view class.
 */
package settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.PersonalMeetingSettingItemView;
import com.tencent.wemeet.sdk.meeting.SelfAvatarView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ExpandableTextContainer;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.HeadIconGroupView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInviteOptionView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInviteOptionViewWeWork;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView;
import com.tencent.wemeet.uikit.widget.roundLayout.WMRoundLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class PersonalMeetingSettingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView editProfileText;

  @NonNull
  public final TextView qrCodeText;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final Button pmiScheduleButton;

  @NonNull
  public final TopBubbleView tipBubble;

  @NonNull
  public final PersonalMeetingSettingItemView allowMultiDeviceJoin;

  @NonNull
  public final PersonalMeetingSettingItemView attendeeEnterBeforeHost;

  @NonNull
  public final ConstraintLayout bizcardContainer;

  @NonNull
  public final View bizcardBackground;

  @NonNull
  public final ConstraintLayout enterMeetingContainer;

  @NonNull
  public final PersonalMeetingSettingItemView enterMute;

  @NonNull
  public final WMRoundLinearLayout externalHostContainer;

  @NonNull
  public final ConstraintLayout infoIconContainer;

  @NonNull
  public final WMRoundLinearLayout internalHostContainer;

  @NonNull
  public final ScheduleInviteOptionView internalHosts;

  @NonNull
  public final PersonalMeetingSettingItemView memberLimit;

  @NonNull
  public final PersonalMeetingSettingItemView passwordItem;

  @NonNull
  public final PersonalMeetingSettingItemView waitingRoom;

  @NonNull
  public final PersonalMeetingSettingItemView watermark;

  @NonNull
  public final ScheduleInviteOptionViewWeWork weWorkHosts;

  @NonNull
  public final FrameLayout backgroundContainer;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FrameLayout backWrap;

  @NonNull
  public final ImageView meetingCodeCopyIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final FrameLayout shareWrap;

  @NonNull
  public final ImageView uploadIcon;

  @NonNull
  public final ImageView modifiedBackground;

  @NonNull
  public final LinearLayout meetingCodeContainer;

  @NonNull
  public final WMRoundLinearLayout settingItemsContainer;

  @NonNull
  public final ConstraintLayout meetingInfoContent;

  @NonNull
  public final ConstraintLayout meetingInfoTitle;

  @NonNull
  public final View backgroundHotArea;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final SelfAvatarView selfAvatar;

  @NonNull
  public final ScrollView settingScrollView;

  @NonNull
  public final ExpandableTextContainer internalHostsText;

  @NonNull
  public final TextView meetingCodeText;

  @NonNull
  public final TextView meetingCodeTitle;

  @NonNull
  public final TextView meetingUrlText;

  @NonNull
  public final TextView meetingUrlTitle;

  @NonNull
  public final TextView pmiName;

  @NonNull
  public final HeadIconGroupView weWorkHostsGroup;

  /**
   * Private and called only from bind, so every field holds a view that bind found to be non-null.
   */
  private PersonalMeetingSettingViewBinding(@NonNull View rootView,
      @NonNull TextView editProfileText, @NonNull TextView qrCodeText, @NonNull Button enterButton,
      @NonNull Button pmiScheduleButton, @NonNull TopBubbleView tipBubble,
      @NonNull PersonalMeetingSettingItemView allowMultiDeviceJoin,
      @NonNull PersonalMeetingSettingItemView attendeeEnterBeforeHost,
      @NonNull ConstraintLayout bizcardContainer, @NonNull View bizcardBackground,
      @NonNull ConstraintLayout enterMeetingContainer,
      @NonNull PersonalMeetingSettingItemView enterMute,
      @NonNull WMRoundLinearLayout externalHostContainer,
      @NonNull ConstraintLayout infoIconContainer,
      @NonNull WMRoundLinearLayout internalHostContainer,
      @NonNull ScheduleInviteOptionView internalHosts,
      @NonNull PersonalMeetingSettingItemView memberLimit,
      @NonNull PersonalMeetingSettingItemView passwordItem,
      @NonNull PersonalMeetingSettingItemView waitingRoom,
      @NonNull PersonalMeetingSettingItemView watermark,
      @NonNull ScheduleInviteOptionViewWeWork weWorkHosts,
      @NonNull FrameLayout backgroundContainer, @NonNull ImageView backIcon,
      @NonNull FrameLayout backWrap, @NonNull ImageView meetingCodeCopyIcon,
      @NonNull ImageView shareIcon, @NonNull FrameLayout shareWrap, @NonNull ImageView uploadIcon,
      @NonNull ImageView modifiedBackground, @NonNull LinearLayout meetingCodeContainer,
      @NonNull WMRoundLinearLayout settingItemsContainer,
      @NonNull ConstraintLayout meetingInfoContent, @NonNull ConstraintLayout meetingInfoTitle,
      @NonNull View backgroundHotArea, @NonNull ConstraintLayout headerView,
      @NonNull SelfAvatarView selfAvatar, @NonNull ScrollView settingScrollView,
      @NonNull ExpandableTextContainer internalHostsText, @NonNull TextView meetingCodeText,
      @NonNull TextView meetingCodeTitle, @NonNull TextView meetingUrlText,
      @NonNull TextView meetingUrlTitle, @NonNull TextView pmiName,
      @NonNull HeadIconGroupView weWorkHostsGroup) {
    this.rootView = rootView;
    this.editProfileText = editProfileText;
    this.qrCodeText = qrCodeText;
    this.enterButton = enterButton;
    this.pmiScheduleButton = pmiScheduleButton;
    this.tipBubble = tipBubble;
    this.allowMultiDeviceJoin = allowMultiDeviceJoin;
    this.attendeeEnterBeforeHost = attendeeEnterBeforeHost;
    this.bizcardContainer = bizcardContainer;
    this.bizcardBackground = bizcardBackground;
    this.enterMeetingContainer = enterMeetingContainer;
    this.enterMute = enterMute;
    this.externalHostContainer = externalHostContainer;
    this.infoIconContainer = infoIconContainer;
    this.internalHostContainer = internalHostContainer;
    this.internalHosts = internalHosts;
    this.memberLimit = memberLimit;
    this.passwordItem = passwordItem;
    this.waitingRoom = waitingRoom;
    this.watermark = watermark;
    this.weWorkHosts = weWorkHosts;
    this.backgroundContainer = backgroundContainer;
    this.backIcon = backIcon;
    this.backWrap = backWrap;
    this.meetingCodeCopyIcon = meetingCodeCopyIcon;
    this.shareIcon = shareIcon;
    this.shareWrap = shareWrap;
    this.uploadIcon = uploadIcon;
    this.modifiedBackground = modifiedBackground;
    this.meetingCodeContainer = meetingCodeContainer;
    this.settingItemsContainer = settingItemsContainer;
    this.meetingInfoContent = meetingInfoContent;
    this.meetingInfoTitle = meetingInfoTitle;
    this.backgroundHotArea = backgroundHotArea;
    this.headerView = headerView;
    this.selfAvatar = selfAvatar;
    this.settingScrollView = settingScrollView;
    this.internalHostsText = internalHostsText;
    this.meetingCodeText = meetingCodeText;
    this.meetingCodeTitle = meetingCodeTitle;
    this.meetingUrlText = meetingUrlText;
    this.meetingUrlTitle = meetingUrlTitle;
    this.pmiName = pmiName;
    this.weWorkHostsGroup = weWorkHostsGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMeetingSettingViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's ID, skipping
    // the constructor call and landing on the throw.
    missingId: {
      id = R.id.btEditProfile;
      // The ID and the cast class must both match the layout; a view under this ID that is not a
      // TextView throws ClassCastException here instead of the missing-view exception.
      TextView editProfileText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editProfileText == null) {
        break missingId;
      }

      id = R.id.btQRCode;
      TextView qrCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeText == null) {
        break missingId;
      }

      id = R.id.btnEnter;
      Button enterButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.btnPmiSchedule;
      Button pmiScheduleButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (pmiScheduleButton == null) {
        break missingId;
      }

      id = R.id.bubbleTip;
      // TopBubbleView and the other module view classes below are cast the same way, so replacing
      // one of them in the layout with a different class makes binding fail.
      TopBubbleView tipBubble = (TopBubbleView) ViewBindings.findChildViewById(rootView, id);
      if (tipBubble == null) {
        break missingId;
      }

      id = R.id.clAllowMultiDeviceJoin;
      PersonalMeetingSettingItemView allowMultiDeviceJoin = (PersonalMeetingSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (allowMultiDeviceJoin == null) {
        break missingId;
      }

      id = R.id.clAttendeeEnterBeforeHost;
      PersonalMeetingSettingItemView attendeeEnterBeforeHost = (PersonalMeetingSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (attendeeEnterBeforeHost == null) {
        break missingId;
      }

      id = R.id.clBizcardContainer;
      ConstraintLayout bizcardContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bizcardContainer == null) {
        break missingId;
      }

      id = R.id.clBizcardContainerBg;
      // No cast here, because the field is a plain View.
      View bizcardBackground = ViewBindings.findChildViewById(rootView, id);
      if (bizcardBackground == null) {
        break missingId;
      }

      id = R.id.clEnterMeetingContainer;
      ConstraintLayout enterMeetingContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (enterMeetingContainer == null) {
        break missingId;
      }

      id = R.id.clEnterMute;
      PersonalMeetingSettingItemView enterMute = (PersonalMeetingSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (enterMute == null) {
        break missingId;
      }

      id = R.id.clExternalHostContainer;
      WMRoundLinearLayout externalHostContainer = (WMRoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (externalHostContainer == null) {
        break missingId;
      }

      id = R.id.clInfoIconContainer;
      ConstraintLayout infoIconContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoIconContainer == null) {
        break missingId;
      }

      id = R.id.clInternalHostContainer;
      WMRoundLinearLayout internalHostContainer = (WMRoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (internalHostContainer == null) {
        break missingId;
      }

      id = R.id.clInternalHosts;
      // ScheduleInviteOptionView here and ScheduleInviteOptionViewWeWork at clWeWorkHosts are
      // distinct casts, so swapping the two classes in the layout breaks bind.
      ScheduleInviteOptionView internalHosts = (ScheduleInviteOptionView) ViewBindings.findChildViewById(rootView, id);
      if (internalHosts == null) {
        break missingId;
      }

      id = R.id.clMemberLimit;
      PersonalMeetingSettingItemView memberLimit = (PersonalMeetingSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (memberLimit == null) {
        break missingId;
      }

      id = R.id.clPassword;
      PersonalMeetingSettingItemView passwordItem = (PersonalMeetingSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (passwordItem == null) {
        break missingId;
      }

      id = R.id.clWaitingRoom;
      PersonalMeetingSettingItemView waitingRoom = (PersonalMeetingSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (waitingRoom == null) {
        break missingId;
      }

      id = R.id.clWatermark;
      PersonalMeetingSettingItemView watermark = (PersonalMeetingSettingItemView) ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      id = R.id.clWeWorkHosts;
      ScheduleInviteOptionViewWeWork weWorkHosts = (ScheduleInviteOptionViewWeWork) ViewBindings.findChildViewById(rootView, id);
      if (weWorkHosts == null) {
        break missingId;
      }

      id = R.id.flBackgroundContainer;
      FrameLayout backgroundContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ivBackWrap;
      FrameLayout backWrap = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (backWrap == null) {
        break missingId;
      }

      id = R.id.ivMeetingCodeCopy;
      ImageView meetingCodeCopyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (meetingCodeCopyIcon == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.ivShareWrap;
      FrameLayout shareWrap = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareWrap == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView uploadIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (uploadIcon == null) {
        break missingId;
      }

      id = R.id.ivUsrModifiedBkg;
      ImageView modifiedBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (modifiedBackground == null) {
        break missingId;
      }

      id = R.id.llMeetingCodeContainer;
      LinearLayout meetingCodeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (meetingCodeContainer == null) {
        break missingId;
      }

      id = R.id.llPmiSettingItemsContainer;
      WMRoundLinearLayout settingItemsContainer = (WMRoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingItemsContainer == null) {
        break missingId;
      }

      id = R.id.meetingInfoContentContainer;
      ConstraintLayout meetingInfoContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (meetingInfoContent == null) {
        break missingId;
      }

      id = R.id.meetingInfoTitleContainer;
      ConstraintLayout meetingInfoTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (meetingInfoTitle == null) {
        break missingId;
      }

      id = R.id.pmiBckHotArea;
      // Also uncast, like bizcardBackground.
      View backgroundHotArea = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHotArea == null) {
        break missingId;
      }

      id = R.id.pmiHeaderView;
      ConstraintLayout headerView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.selfAvatar;
      SelfAvatarView selfAvatar = (SelfAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (selfAvatar == null) {
        break missingId;
      }

      id = R.id.svPmiSettingRoot;
      ScrollView settingScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (settingScrollView == null) {
        break missingId;
      }

      id = R.id.tvInternalHosts;
      ExpandableTextContainer internalHostsText = (ExpandableTextContainer) ViewBindings.findChildViewById(rootView, id);
      if (internalHostsText == null) {
        break missingId;
      }

      id = R.id.tvMeetingCode;
      TextView meetingCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meetingCodeText == null) {
        break missingId;
      }

      id = R.id.tvMeetingCodeTitle;
      TextView meetingCodeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meetingCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvMeetingUrl;
      TextView meetingUrlText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meetingUrlText == null) {
        break missingId;
      }

      id = R.id.tvMeetingUrlTitle;
      TextView meetingUrlTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meetingUrlTitle == null) {
        break missingId;
      }

      id = R.id.tvPmiName;
      TextView pmiName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pmiName == null) {
        break missingId;
      }

      id = R.id.vGroupWeWorkHosts;
      HeadIconGroupView weWorkHostsGroup = (HeadIconGroupView) ViewBindings.findChildViewById(rootView, id);
      if (weWorkHostsGroup == null) {
        break missingId;
      }

      // Reached only after all 43 lookups return non-null. The argument order must match the
      // constructor's parameter order, and the compiler will not catch a swap between neighbours
      // of the same type, such as the seven PersonalMeetingSettingItemView arguments.
      return new PersonalMeetingSettingViewBinding(rootView, editProfileText, qrCodeText,
          enterButton, pmiScheduleButton, tipBubble, allowMultiDeviceJoin,
          attendeeEnterBeforeHost, bizcardContainer, bizcardBackground, enterMeetingContainer,
          enterMute, externalHostContainer, infoIconContainer, internalHostContainer,
          internalHosts, memberLimit, passwordItem, waitingRoom, watermark, weWorkHosts,
          backgroundContainer, backIcon, backWrap, meetingCodeCopyIcon, shareIcon, shareWrap,
          uploadIcon, modifiedBackground, meetingCodeContainer, settingItemsContainer,
          meetingInfoContent, meetingInfoTitle, backgroundHotArea, headerView, selfAvatar,
          settingScrollView, internalHostsText, meetingCodeText, meetingCodeTitle, meetingUrlText,
          meetingUrlTitle, pmiName, weWorkHostsGroup);
    }
    // getResourceName yields the full package:id/entry name. If both clWaitingRoom and tvPmiName
    // are absent, the message names only clWaitingRoom because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PersonalMeetingSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates with the parent as root and attaches the views, so bind(parent) finds them among
    // the parent's descendants and getRoot later returns the parent itself.
    inflater.inflate(R.layout.personal_meeting_setting_view, parent);
    return bind(parent);
  }
}

/*
 * Collects typed references to the views of the schedule screen layout rooted at a
 * ScheduleRefactorView, so callers can reach each one through a field instead of repeated lookups.
 * The static bind method looks up every required id under the root in a fixed order and leaves a
 * labeled block at the first id it cannot find. Two of the found views are handed to their own
 * binding classes, and the results are stored as nested bindings rather than views. When every
 * lookup succeeds, bind passes all references to the private constructor, which only copies them
 * into final fields. When one fails, bind turns the last tried id into its resource name and
 * throws, so a layout missing a required view cannot yield a partly filled binding.
 */
package schedule.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.ScheduleRefactorView;
import com.tencent.wemeet.module.schedulemeeting.view.ScheduleStepsView;
import com.tencent.wemeet.module.schedulemeeting.view.ScheduleTimeSelectView;
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutTemplateStub;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.SimultaneousDetailView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView;
import com.tencent.wemeet.uikit.widget.button.WMAreaButton;
import com.tencent.wemeet.uikit.widget.message.WMMessageEx;
import com.tencent.wemeet.uikit.widget.table.WMSettingItem;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding makes getRoot the entry point that generic code uses. Every field is
 * final and set once by the constructor, so a binding keeps pointing at the views that existed
 * when bind ran, even if the hierarchy changes later.
 */
public final class ScheduleRefactorBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same cast rootView here and to scheduleRootView, so the two
   * fields hold one and the same object.
   */
  @NonNull
  private final ScheduleRefactorView root;

  /**
   * Filled from the local named topBubble in bind; the pairing rests only on argument position in
   * the constructor call.
   */
  @NonNull
  public final TopBubbleView bubbleTip;

  @NonNull
  public final Button buttonNext;

  /**
   * Like the other LayoutTemplateStub fields, this holds the object that carried the id during
   * bind. Nothing in this class inflates or swaps it, so the reference stays fixed whatever later
   * code does with that object.
   */
  @NonNull
  public final LayoutTemplateStub clAddContactsSwitch;

  @NonNull
  public final WMSettingItem clCalendar;

  @NonNull
  public final WMTableItem clCardList;

  @NonNull
  public final WMTableItem clEndRepeatSetting;

  @NonNull
  public final LayoutTemplateStub clHostKey;

  @NonNull
  public final WMSettingItem clInternalMeetingContainer;

  @NonNull
  public final WMTableItem clLabelMuteOnJoin;

  @NonNull
  public final WMSettingItem clLiveSwitch;

  @NonNull
  public final ConstraintLayout clLiveTitle;

  @NonNull
  public final WMTableItem clMeetingType;

  @NonNull
  public final WMTableItem clMemberLimit;

  @NonNull
  public final WMTableItem clMembershipType;

  @NonNull
  public final LayoutTemplateStub clMultidevice;

  @NonNull
  public final WMSettingItem clPasswordContainer;

  /**
   * clPasswordEtLayout, clPasswordContainer and etSchedulePassword are separate lookups under
   * distinct ids; bind checks only that each exists somewhere below the root, not that one
   * contains another.
   */
  @NonNull
  public final ConstraintLayout clPasswordEtLayout;

  @NonNull
  public final WMMessageEx clPayPlanTips;

  @NonNull
  public final WMTableItem clRepeatFrequencySetting;

  @NonNull
  public final WMTableItem clZoneTime;

  @NonNull
  public final EditText etSchedulePassword;

  @NonNull
  public final EditText etScheduleSubject;

  @NonNull
  public final ImageButton ibClearMeetingPassword;

  @NonNull
  public final ImageButton ibClearMeetingTheme;

  /**
   * Not a view but a nested BannerWarningBinding built from the view carrying this id; reach the
   * banner's root view through its own getRoot.
   */
  @NonNull
  public final BannerWarningBinding llWarningBanner;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View middleGroupSpace;

  @NonNull
  public final HeaderView scheduleActivityWeMeetHeaderView;

  @NonNull
  public final LinearLayout scheduleContainer;

  @NonNull
  public final LinearLayoutCompat scheduleMoreContainer;

  @NonNull
  public final RelativeLayout scheduleParent;

  @NonNull
  public final ScheduleStepsView scheduleStepsView;

  @NonNull
  public final SimultaneousDetailView simultaneousMembers;

  @NonNull
  public final LayoutTemplateStub stubAnonymousMeeting;

  @NonNull
  public final LayoutTemplateStub stubAppBox;

  @NonNull
  public final LayoutTemplateStub stubAutoRecord;

  @NonNull
  public final LayoutTemplateStub stubCloudRecord;

  @NonNull
  public final LayoutTemplateStub stubDoc;

  @NonNull
  public final LayoutTemplateStub stubInviteInternal;

  /**
   * A platform ViewStub. After its inflate call the stub leaves the hierarchy, yet this final
   * field still refers to the stub, so code that needs the inflated content must keep the view
   * that inflate returns.
   */
  @NonNull
  public final ViewStub stubInviteInternalMembers;

  @NonNull
  public final LayoutTemplateStub stubInviteWework;

  /**
   * Same ViewStub rule as stubInviteInternalMembers: keep the view returned by inflate rather than
   * reading this field for the content.
   */
  @NonNull
  public final ViewStub stubInviteWeworkMembers;

  @NonNull
  public final LayoutTemplateStub stubMeetingSetting;

  @NonNull
  public final LayoutTemplateStub stubPersonalVirtualBg;

  @NonNull
  public final LayoutTemplateStub stubPromotionCard;

  @NonNull
  public final LayoutTemplateStub stubQuestionnaire;

  @NonNull
  public final LayoutTemplateStub stubScheduleMeetingRoom;

  @NonNull
  public final LayoutTemplateStub stubVirtualBg;

  @NonNull
  public final LayoutTemplateStub stubVote;

  @NonNull
  public final LayoutTemplateStub stubWaitingRoom;

  @NonNull
  public final LayoutTemplateStub stubWaterMark;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final ScheduleTimeSelectView timeSelectedView;

  @NonNull
  public final TextView tvHeaderPeriodTime;

  @NonNull
  public final TextView tvHeaderPeriodType;

  @NonNull
  public final TextView tvLabelLive;

  /**
   * The WMMessageEx fields are checked by class only; bind sets no visibility, text or other state
   * on them.
   */
  @NonNull
  public final WMMessageEx tvLargeRoomAbilityTip;

  @NonNull
  public final WMMessageEx tvPeriodSubTips;

  @NonNull
  public final TextView tvPmiModifySetting;

  @NonNull
  public final TextView tvScheduleSubject;

  /**
   * Never looked up by id. bind obtains it by casting rootView itself, so it always equals root
   * and can never be the cause of a missing-id failure.
   */
  @NonNull
  public final ScheduleRefactorView scheduleRootView;

  @NonNull
  public final WMAreaButton wmAbMore;

  @NonNull
  public final WMMessageEx wmLabelInternalMeetingBeginTimeTips;

  @NonNull
  public final WMMessageEx wmLabelInternalMeetingPCULimitOverTips;

  @NonNull
  public final WMMessageEx wmLabelInternalMeetingTips;

  @NonNull
  public final WMTableItem wmMeetingBeginTime;

  @NonNull
  public final WMTableItem wmMeetingDuration;

  @NonNull
  public final WMMessageEx wmMsgRepeatFrequencyTips;

  @NonNull
  public final WMSettingItem periodSetting;

  /**
   * A nested ScheduleBottomActionBinding built from the view with this id, in the same way as
   * llWarningBanner.
   */
  @NonNull
  public final ScheduleBottomActionBinding bottomActionLayout;

  /**
   * Private, so bind is the only way to create an instance, and bind reaches it only after every
   * lookup has returned non-null. Parameters are positional and many neighbours share a type, such
   * as the runs of LayoutTemplateStub and WMTableItem. Reordering the parameters here, or the
   * arguments in bind, would still compile while quietly wiring views into the wrong fields.
   */
  private ScheduleRefactorBinding(@NonNull ScheduleRefactorView root,
      @NonNull TopBubbleView bubbleTip, @NonNull Button buttonNext,
      @NonNull LayoutTemplateStub clAddContactsSwitch, @NonNull WMSettingItem clCalendar,
      @NonNull WMTableItem clCardList, @NonNull WMTableItem clEndRepeatSetting,
      @NonNull LayoutTemplateStub clHostKey, @NonNull WMSettingItem clInternalMeetingContainer,
      @NonNull WMTableItem clLabelMuteOnJoin, @NonNull WMSettingItem clLiveSwitch,
      @NonNull ConstraintLayout clLiveTitle, @NonNull WMTableItem clMeetingType,
      @NonNull WMTableItem clMemberLimit, @NonNull WMTableItem clMembershipType,
      @NonNull LayoutTemplateStub clMultidevice, @NonNull WMSettingItem clPasswordContainer,
      @NonNull ConstraintLayout clPasswordEtLayout, @NonNull WMMessageEx clPayPlanTips,
      @NonNull WMTableItem clRepeatFrequencySetting, @NonNull WMTableItem clZoneTime,
      @NonNull EditText etSchedulePassword, @NonNull EditText etScheduleSubject,
      @NonNull ImageButton ibClearMeetingPassword, @NonNull ImageButton ibClearMeetingTheme,
      @NonNull BannerWarningBinding llWarningBanner, @NonNull View middleGroupSpace,
      @NonNull HeaderView scheduleActivityWeMeetHeaderView, @NonNull LinearLayout scheduleContainer,
      @NonNull LinearLayoutCompat scheduleMoreContainer, @NonNull RelativeLayout scheduleParent,
      @NonNull ScheduleStepsView scheduleStepsView,
      @NonNull SimultaneousDetailView simultaneousMembers,
      @NonNull LayoutTemplateStub stubAnonymousMeeting, @NonNull LayoutTemplateStub stubAppBox,
      @NonNull LayoutTemplateStub stubAutoRecord, @NonNull LayoutTemplateStub stubCloudRecord,
      @NonNull LayoutTemplateStub stubDoc, @NonNull LayoutTemplateStub stubInviteInternal,
      @NonNull ViewStub stubInviteInternalMembers, @NonNull LayoutTemplateStub stubInviteWework,
      @NonNull ViewStub stubInviteWeworkMembers, @NonNull LayoutTemplateStub stubMeetingSetting,
      @NonNull LayoutTemplateStub stubPersonalVirtualBg, @NonNull LayoutTemplateStub stubPromotionCard,
      @NonNull LayoutTemplateStub stubQuestionnaire,
      @NonNull LayoutTemplateStub stubScheduleMeetingRoom, @NonNull LayoutTemplateStub stubVirtualBg,
      @NonNull LayoutTemplateStub stubVote, @NonNull LayoutTemplateStub stubWaitingRoom,
      @NonNull LayoutTemplateStub stubWaterMark, @NonNull ScrollView svContent,
      @NonNull ScheduleTimeSelectView timeSelectedView, @NonNull TextView tvHeaderPeriodTime,
      @NonNull TextView tvHeaderPeriodType, @NonNull TextView tvLabelLive,
      @NonNull WMMessageEx tvLargeRoomAbilityTip, @NonNull WMMessageEx tvPeriodSubTips,
      @NonNull TextView tvPmiModifySetting, @NonNull TextView tvScheduleSubject,
      @NonNull ScheduleRefactorView scheduleRootView, @NonNull WMAreaButton wmAbMore,
      @NonNull WMMessageEx wmLabelInternalMeetingBeginTimeTips,
      @NonNull WMMessageEx wmLabelInternalMeetingPCULimitOverTips,
      @NonNull WMMessageEx wmLabelInternalMeetingTips, @NonNull WMTableItem wmMeetingBeginTime,
      @NonNull WMTableItem wmMeetingDuration, @NonNull WMMessageEx wmMsgRepeatFrequencyTips,
      @NonNull WMSettingItem periodSetting, @NonNull ScheduleBottomActionBinding bottomActionLayout) {
    // Plain assignments with no checks. The non-null guarantee comes entirely from bind's lookups,
    // and the annotations only document it.
    this.root = root;
    this.bubbleTip = bubbleTip;
    this.buttonNext = buttonNext;
    this.clAddContactsSwitch = clAddContactsSwitch;
    this.clCalendar = clCalendar;
    this.clCardList = clCardList;
    this.clEndRepeatSetting = clEndRepeatSetting;
    this.clHostKey = clHostKey;
    this.clInternalMeetingContainer = clInternalMeetingContainer;
    this.clLabelMuteOnJoin = clLabelMuteOnJoin;
    this.clLiveSwitch = clLiveSwitch;
    this.clLiveTitle = clLiveTitle;
    this.clMeetingType = clMeetingType;
    this.clMemberLimit = clMemberLimit;
    this.clMembershipType = clMembershipType;
    this.clMultidevice = clMultidevice;
    this.clPasswordContainer = clPasswordContainer;
    this.clPasswordEtLayout = clPasswordEtLayout;
    this.clPayPlanTips = clPayPlanTips;
    this.clRepeatFrequencySetting = clRepeatFrequencySetting;
    this.clZoneTime = clZoneTime;
    this.etSchedulePassword = etSchedulePassword;
    this.etScheduleSubject = etScheduleSubject;
    this.ibClearMeetingPassword = ibClearMeetingPassword;
    this.ibClearMeetingTheme = ibClearMeetingTheme;
    // Stores the nested binding produced in bind, not the raw banner view.
    this.llWarningBanner = llWarningBanner;
    this.middleGroupSpace = middleGroupSpace;
    this.scheduleActivityWeMeetHeaderView = scheduleActivityWeMeetHeaderView;
    this.scheduleContainer = scheduleContainer;
    this.scheduleMoreContainer = scheduleMoreContainer;
    this.scheduleParent = scheduleParent;
    this.scheduleStepsView = scheduleStepsView;
    this.simultaneousMembers = simultaneousMembers;
    this.stubAnonymousMeeting = stubAnonymousMeeting;
    this.stubAppBox = stubAppBox;
    this.stubAutoRecord = stubAutoRecord;
    this.stubCloudRecord = stubCloudRecord;
    this.stubDoc = stubDoc;
    this.stubInviteInternal = stubInviteInternal;
    this.stubInviteInternalMembers = stubInviteInternalMembers;
    this.stubInviteWework = stubInviteWework;
    this.stubInviteWeworkMembers = stubInviteWeworkMembers;
    this.stubMeetingSetting = stubMeetingSetting;
    this.stubPersonalVirtualBg = stubPersonalVirtualBg;
    this.stubPromotionCard = stubPromotionCard;
    this.stubQuestionnaire = stubQuestionnaire;
    this.stubScheduleMeetingRoom = stubScheduleMeetingRoom;
    this.stubVirtualBg = stubVirtualBg;
    this.stubVote = stubVote;
    this.stubWaitingRoom = stubWaitingRoom;
    this.stubWaterMark = stubWaterMark;
    this.svContent = svContent;
    this.timeSelectedView = timeSelectedView;
    this.tvHeaderPeriodTime = tvHeaderPeriodTime;
    this.tvHeaderPeriodType = tvHeaderPeriodType;
    this.tvLabelLive = tvLabelLive;
    this.tvLargeRoomAbilityTip = tvLargeRoomAbilityTip;
    this.tvPeriodSubTips = tvPeriodSubTips;
    this.tvPmiModifySetting = tvPmiModifySetting;
    this.tvScheduleSubject = tvScheduleSubject;
    // Same reference as root, assigned a second time through its own parameter.
    this.scheduleRootView = scheduleRootView;
    this.wmAbMore = wmAbMore;
    this.wmLabelInternalMeetingBeginTimeTips = wmLabelInternalMeetingBeginTimeTips;
    this.wmLabelInternalMeetingPCULimitOverTips = wmLabelInternalMeetingPCULimitOverTips;
    this.wmLabelInternalMeetingTips = wmLabelInternalMeetingTips;
    this.wmMeetingBeginTime = wmMeetingBeginTime;
    this.wmMeetingDuration = wmMeetingDuration;
    this.wmMsgRepeatFrequencyTips = wmMsgRepeatFrequencyTips;
    this.periodSetting = periodSetting;
    // The last assignment stores the second nested binding; once the constructor returns, none of
    // these fields can change.
    this.bottomActionLayout = bottomActionLayout;
  }

  /**
   * Narrows the declared return type from View to ScheduleRefactorView, which Java allows for
   * overrides, so callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public ScheduleRefactorView getRoot() {
    return root;
  }

  @NonNull
  public static ScheduleRefactorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after it can still read the id of the
    // lookup that came back empty.
    int id;
    // A labeled block, not a loop. break missingId jumps past the closing brace to the throw,
    // while the successful path returns from inside the block. The label and the later String
    // variable share a name without conflict because Java keeps labels and variables in separate
    // namespaces.
    missingId: {
      id = R.id.bubbleTip;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself. The result type is inferred from the local, so a view of the wrong class
      // under this id fails with ClassCastException at this assignment rather than returning null.
      TopBubbleView topBubble = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant carries the id. Breaking here leaves id set to that missing one,
      // so the error message names it.
      if (topBubble == null) {
        break missingId;
      }

      // Each step sets id before its lookup, and every break directly follows such a lookup, so on
      // failure id names exactly the view that was not found.
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      // Order matters for diagnostics only. When several ids are missing, the message names the
      // first one in this sequence; with both clAddContactsSwitch and svContent absent, for
      // example, clAddContactsSwitch is reported.
      id = R.id.clAddContactsSwitch;
      LayoutTemplateStub clAddContactsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clAddContactsSwitch == null) {
        break missingId;
      }

      id = R.id.clCalendar;
      WMSettingItem clCalendar = ViewBindings.findChildViewById(rootView, id);
      if (clCalendar == null) {
        break missingId;
      }

      id = R.id.clCardList;
      WMTableItem clCardList = ViewBindings.findChildViewById(rootView, id);
      if (clCardList == null) {
        break missingId;
      }

      id = R.id.clEndRepeatSetting;
      WMTableItem clEndRepeatSetting = ViewBindings.findChildViewById(rootView, id);
      if (clEndRepeatSetting == null) {
        break missingId;
      }

      id = R.id.clHostKey;
      LayoutTemplateStub clHostKey = ViewBindings.findChildViewById(rootView, id);
      if (clHostKey == null) {
        break missingId;
      }

      id = R.id.clInternalMeetingContainer;
      WMSettingItem clInternalMeetingContainer = ViewBindings.findChildViewById(rootView, id);
      if (clInternalMeetingContainer == null) {
        break missingId;
      }

      id = R.id.clLabelMuteOnJoin;
      WMTableItem clLabelMuteOnJoin = ViewBindings.findChildViewById(rootView, id);
      if (clLabelMuteOnJoin == null) {
        break missingId;
      }

      id = R.id.clLiveSwitch;
      WMSettingItem clLiveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clLiveSwitch == null) {
        break missingId;
      }

      id = R.id.clLiveTitle;
      ConstraintLayout clLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (clLiveTitle == null) {
        break missingId;
      }

      id = R.id.clMeetingType;
      WMTableItem clMeetingType = ViewBindings.findChildViewById(rootView, id);
      if (clMeetingType == null) {
        break missingId;
      }

      id = R.id.clMemberLimit;
      WMTableItem clMemberLimit = ViewBindings.findChildViewById(rootView, id);
      if (clMemberLimit == null) {
        break missingId;
      }

      id = R.id.clMembershipType;
      WMTableItem clMembershipType = ViewBindings.findChildViewById(rootView, id);
      if (clMembershipType == null) {
        break missingId;
      }

      id = R.id.clMultidevice;
      LayoutTemplateStub clMultidevice = ViewBindings.findChildViewById(rootView, id);
      if (clMultidevice == null) {
        break missingId;
      }

      id = R.id.clPasswordContainer;
      WMSettingItem clPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPasswordContainer == null) {
        break missingId;
      }

      id = R.id.clPasswordEtLayout;
      ConstraintLayout clPasswordEtLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPasswordEtLayout == null) {
        break missingId;
      }

      id = R.id.clPayPlanTips;
      WMMessageEx clPayPlanTips = ViewBindings.findChildViewById(rootView, id);
      if (clPayPlanTips == null) {
        break missingId;
      }

      id = R.id.clRepeatFrequencySetting;
      WMTableItem clRepeatFrequencySetting = ViewBindings.findChildViewById(rootView, id);
      if (clRepeatFrequencySetting == null) {
        break missingId;
      }

      id = R.id.clZoneTime;
      WMTableItem clZoneTime = ViewBindings.findChildViewById(rootView, id);
      if (clZoneTime == null) {
        break missingId;
      }

      id = R.id.etSchedulePassword;
      EditText etSchedulePassword = ViewBindings.findChildViewById(rootView, id);
      if (etSchedulePassword == null) {
        break missingId;
      }

      id = R.id.etScheduleSubject;
      EditText etScheduleSubject = ViewBindings.findChildViewById(rootView, id);
      if (etScheduleSubject == null) {
        break missingId;
      }

      id = R.id.ibClearMeetingPassword;
      ImageButton ibClearMeetingPassword = ViewBindings.findChildViewById(rootView, id);
      if (ibClearMeetingPassword == null) {
        break missingId;
      }

      id = R.id.ibClearMeetingTheme;
      ImageButton ibClearMeetingTheme = ViewBindings.findChildViewById(rootView, id);
      if (ibClearMeetingTheme == null) {
        break missingId;
      }

      id = R.id.llWarningBanner;
      // Found as a plain View because its children are bound by another binding class instead of
      // being used here directly.
      View llWarningBanner = ViewBindings.findChildViewById(rootView, id);
      if (llWarningBanner == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining outer lookups. Any exception it throws
      // passes straight out of this method, since nothing here catches it, and the later ids and
      // this method's own throw are never reached.
      BannerWarningBinding binding_llWarningBanner = BannerWarningBinding.bind(llWarningBanner);

      id = R.id.middleGroupSpace;
      View middleGroupSpace = ViewBindings.findChildViewById(rootView, id);
      if (middleGroupSpace == null) {
        break missingId;
      }

      id = R.id.scheduleActivityWeMeetHeaderView;
      HeaderView scheduleActivityWeMeetHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleActivityWeMeetHeaderView == null) {
        break missingId;
      }

      // Container lookups like this one only confirm that the id exists somewhere below rootView;
      // how containers nest around the other bound views is not checked.
      id = R.id.scheduleContainer;
      LinearLayout scheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleContainer == null) {
        break missingId;
      }

      id = R.id.scheduleMoreContainer;
      LinearLayoutCompat scheduleMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleMoreContainer == null) {
        break missingId;
      }

      id = R.id.scheduleParent;
      RelativeLayout scheduleParent = ViewBindings.findChildViewById(rootView, id);
      if (scheduleParent == null) {
        break missingId;
      }

      id = R.id.scheduleStepsView;
      ScheduleStepsView scheduleStepsView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleStepsView == null) {
        break missingId;
      }

      id = R.id.simultaneousMembers;
      SimultaneousDetailView simultaneousMembers = ViewBindings.findChildViewById(rootView, id);
      if (simultaneousMembers == null) {
        break missingId;
      }

      // The LayoutTemplateStub lookups from here on make each placeholder a required part of the
      // layout, even if the screen never shows its content.
      id = R.id.stubAnonymousMeeting;
      LayoutTemplateStub stubAnonymousMeeting = ViewBindings.findChildViewById(rootView, id);
      if (stubAnonymousMeeting == null) {
        break missingId;
      }

      id = R.id.stubAppBox;
      LayoutTemplateStub stubAppBox = ViewBindings.findChildViewById(rootView, id);
      if (stubAppBox == null) {
        break missingId;
      }

      id = R.id.stubAutoRecord;
      LayoutTemplateStub stubAutoRecord = ViewBindings.findChildViewById(rootView, id);
      if (stubAutoRecord == null) {
        break missingId;
      }

      id = R.id.stubCloudRecord;
      LayoutTemplateStub stubCloudRecord = ViewBindings.findChildViewById(rootView, id);
      if (stubCloudRecord == null) {
        break missingId;
      }

      id = R.id.stubDoc;
      LayoutTemplateStub stubDoc = ViewBindings.findChildViewById(rootView, id);
      if (stubDoc == null) {
        break missingId;
      }

      id = R.id.stubInviteInternal;
      LayoutTemplateStub stubInviteInternal = ViewBindings.findChildViewById(rootView, id);
      if (stubInviteInternal == null) {
        break missingId;
      }

      id = R.id.stubInviteInternalMembers;
      // Looked up as a platform ViewStub rather than a LayoutTemplateStub, and the layout's class
      // must match or the assignment fails.
      ViewStub stubInviteInternalMembers = ViewBindings.findChildViewById(rootView, id);
      if (stubInviteInternalMembers == null) {
        break missingId;
      }

      id = R.id.stubInviteWework;
      LayoutTemplateStub stubInviteWework = ViewBindings.findChildViewById(rootView, id);
      if (stubInviteWework == null) {
        break missingId;
      }

      id = R.id.stubInviteWeworkMembers;
      ViewStub stubInviteWeworkMembers = ViewBindings.findChildViewById(rootView, id);
      if (stubInviteWeworkMembers == null) {
        break missingId;
      }

      id = R.id.stubMeetingSetting;
      LayoutTemplateStub stubMeetingSetting = ViewBindings.findChildViewById(rootView, id);
      if (stubMeetingSetting == null) {
        break missingId;
      }

      id = R.id.stubPersonalVirtualBg;
      LayoutTemplateStub stubPersonalVirtualBg = ViewBindings.findChildViewById(rootView, id);
      if (stubPersonalVirtualBg == null) {
        break missingId;
      }

      id = R.id.stubPromotionCard;
      LayoutTemplateStub stubPromotionCard = ViewBindings.findChildViewById(rootView, id);
      if (stubPromotionCard == null) {
        break missingId;
      }

      id = R.id.stubQuestionnaire;
      LayoutTemplateStub stubQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (stubQuestionnaire == null) {
        break missingId;
      }

      id = R.id.stubScheduleMeetingRoom;
      LayoutTemplateStub stubScheduleMeetingRoom = ViewBindings.findChildViewById(rootView, id);
      if (stubScheduleMeetingRoom == null) {
        break missingId;
      }

      id = R.id.stubVirtualBg;
      LayoutTemplateStub stubVirtualBg = ViewBindings.findChildViewById(rootView, id);
      if (stubVirtualBg == null) {
        break missingId;
      }

      id = R.id.stubVote;
      LayoutTemplateStub stubVote = ViewBindings.findChildViewById(rootView, id);
      if (stubVote == null) {
        break missingId;
      }

      id = R.id.stubWaitingRoom;
      LayoutTemplateStub stubWaitingRoom = ViewBindings.findChildViewById(rootView, id);
      if (stubWaitingRoom == null) {
        break missingId;
      }

      id = R.id.stubWaterMark;
      LayoutTemplateStub stubWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (stubWaterMark == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.timeSelectedView;
      ScheduleTimeSelectView timeSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectedView == null) {
        break missingId;
      }

      id = R.id.tvHeaderPeriodTime;
      TextView tvHeaderPeriodTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPeriodTime == null) {
        break missingId;
      }

      id = R.id.tvHeaderPeriodType;
      TextView tvHeaderPeriodType = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPeriodType == null) {
        break missingId;
      }

      id = R.id.tvLabelLive;
      TextView tvLabelLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLive == null) {
        break missingId;
      }

      id = R.id.tvLargeRoomAbilityTip;
      WMMessageEx tvLargeRoomAbilityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeRoomAbilityTip == null) {
        break missingId;
      }

      id = R.id.tvPeriodSubTips;
      WMMessageEx tvPeriodSubTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodSubTips == null) {
        break missingId;
      }

      id = R.id.tvPmiModifySetting;
      TextView tvPmiModifySetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPmiModifySetting == null) {
        break missingId;
      }

      id = R.id.tvScheduleSubject;
      TextView tvScheduleSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleSubject == null) {
        break missingId;
      }

      // A cast rather than a lookup, so it cannot trigger a break. If rootView is not a
      // ScheduleRefactorView this throws ClassCastException, but only after every earlier lookup
      // has succeeded; a wrong root that also lacks an earlier id reports the missing id instead.
      ScheduleRefactorView scheduleRootView = (ScheduleRefactorView) rootView;

      // Lookups resume after the cast. id still holds the tvScheduleSubject id until it is
      // reassigned here, which does no harm because the cast never breaks out of the block.
      id = R.id.wmAbMore;
      WMAreaButton wmAbMore = ViewBindings.findChildViewById(rootView, id);
      if (wmAbMore == null) {
        break missingId;
      }

      id = R.id.wmLabelInternalMeetingBeginTimeTips;
      WMMessageEx wmLabelInternalMeetingBeginTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (wmLabelInternalMeetingBeginTimeTips == null) {
        break missingId;
      }

      id = R.id.wmLabelInternalMeetingPCULimitOverTips;
      WMMessageEx wmLabelInternalMeetingPCULimitOverTips = ViewBindings.findChildViewById(rootView, id);
      if (wmLabelInternalMeetingPCULimitOverTips == null) {
        break missingId;
      }

      id = R.id.wmLabelInternalMeetingTips;
      WMMessageEx wmLabelInternalMeetingTips = ViewBindings.findChildViewById(rootView, id);
      if (wmLabelInternalMeetingTips == null) {
        break missingId;
      }

      id = R.id.wmMeetingBeginTime;
      WMTableItem wmMeetingBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (wmMeetingBeginTime == null) {
        break missingId;
      }

      id = R.id.wmMeetingDuration;
      WMTableItem wmMeetingDuration = ViewBindings.findChildViewById(rootView, id);
      if (wmMeetingDuration == null) {
        break missingId;
      }

      id = R.id.wmMsgRepeatFrequencyTips;
      WMMessageEx wmMsgRepeatFrequencyTips = ViewBindings.findChildViewById(rootView, id);
      if (wmMsgRepeatFrequencyTips == null) {
        break missingId;
      }

      id = R.id.periodSetting;
      WMSettingItem periodSetting = ViewBindings.findChildViewById(rootView, id);
      if (periodSetting == null) {
        break missingId;
      }

      id = R.id.bottomActionLayout;
      // Found as a plain View for the same reason as llWarningBanner: its children are bound by
      // ScheduleBottomActionBinding.
      View bottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLayout == null) {
        break missingId;
      }
      // The last step before construction. An exception from the nested bind propagates unchanged,
      // since nothing here catches it.
      ScheduleBottomActionBinding binding_bottomActionLayout =
          ScheduleBottomActionBinding.bind(bottomActionLayout);

      // Casts rootView again for the root parameter and also passes scheduleRootView, so both
      // fields receive the same object. The argument order must mirror the constructor's parameter
      // list exactly.
      return new ScheduleRefactorBinding((ScheduleRefactorView) rootView, topBubble, buttonNext,
          clAddContactsSwitch, clCalendar, clCardList, clEndRepeatSetting, clHostKey,
          clInternalMeetingContainer, clLabelMuteOnJoin, clLiveSwitch, clLiveTitle, clMeetingType,
          clMemberLimit, clMembershipType, clMultidevice, clPasswordContainer, clPasswordEtLayout,
          clPayPlanTips, clRepeatFrequencySetting, clZoneTime, etSchedulePassword, etScheduleSubject,
          ibClearMeetingPassword, ibClearMeetingTheme, binding_llWarningBanner, middleGroupSpace,
          scheduleActivityWeMeetHeaderView, scheduleContainer, scheduleMoreContainer, scheduleParent,
          scheduleStepsView, simultaneousMembers, stubAnonymousMeeting, stubAppBox, stubAutoRecord,
          stubCloudRecord, stubDoc, stubInviteInternal, stubInviteInternalMembers, stubInviteWework,
          stubInviteWeworkMembers, stubMeetingSetting, stubPersonalVirtualBg, stubPromotionCard,
          stubQuestionnaire, stubScheduleMeetingRoom, stubVirtualBg, stubVote, stubWaitingRoom,
          stubWaterMark, svContent, timeSelectedView, tvHeaderPeriodTime, tvHeaderPeriodType,
          tvLabelLive, tvLargeRoomAbilityTip, tvPeriodSubTips, tvPmiModifySetting, tvScheduleSubject,
          scheduleRootView, wmAbMore, wmLabelInternalMeetingBeginTimeTips,
          wmLabelInternalMeetingPCULimitOverTips, wmLabelInternalMeetingTips, wmMeetingBeginTime,
          wmMeetingDuration, wmMsgRepeatFrequencyTips, periodSetting, binding_bottomActionLayout);
    }
    // Reached only through a break, because the successful path returns inside the block.
    // getResourceName turns the numeric id into its package, type and entry name, so a missing
    // wmAbMore yields a message ending in its full resource name. getResourceName itself throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException with the resource name appended, so the stack
    // trace points at this bind call and the message names the view the layout must provide.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

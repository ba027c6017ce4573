/*
 * Inflates layout personal_meeting_setting_content into its parent and gathers 29 required views
 * found below it, with the parent as root. bind looks the views up one by one in field order, and
 * the first that is absent ends the labelled block and throws a NullPointerException naming its
 * resource ID. Only when all 29 are found is the constructor called. Every view field is public
 * and final, so callers reach views directly but cannot swap them.
 */
package settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.HeadIconGroupView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInviteOptionView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInviteOptionViewWeWork;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView;
import androidx.viewbinding.ViewBindings;

/**
 * The content of PersonalMeetingSettingView (layout personal_meeting_setting_content), inflated
 * into the view itself; the activity's PersonalMeetingSettingBinding holds only the view.
 */
public final class PersonalMeetingSettingContentBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind was given; it is never one of the 29
   * looked-up views, since lookups search only below it.
   */
  @NonNull
  private final View rootView;
  @NonNull
  public final HeaderView titleView;
  @NonNull
  public final TextView personMeetingIdTitle;
  @NonNull
  public final TextView tvPersonalMeetingCode;
  /**
   * Typed plain View, so bind checks only that a view with this ID exists and never tests its
   * class; the same holds for refreshView, clPersonalMeetingWatermark, groupMembershipTypeList and
   * clPersonalMeetingQrCode.
   */
  @NonNull
  public final View copyMeetingCodeView;
  @NonNull
  public final View refreshView;
  @NonNull
  public final TextView refreshTv;
  @NonNull
  public final TextView passwordTitle;
  /**
   * CheckBox, like waterMarkSwitch, cbPersonalMeetingEnableWaitingRoom and smAllowEnterBeforeHost;
   * a view with one of these IDs must be a CheckBox or a subclass.
   */
  @NonNull
  public final CheckBox passwordToggle;
  /**
   * Typed EditText, the one editable text field among the 29.
   */
  @NonNull
  public final EditText passwordText;
  @NonNull
  public final TextView tvMuteSetting;
  @NonNull
  public final TextView tvPersonalMeetingMuteOnJoinType;
  @NonNull
  public final View clPersonalMeetingWatermark;
  @NonNull
  public final TextView tvWaterMarkSwitch;
  @NonNull
  public final CheckBox waterMarkSwitch;
  /**
   * Typed TextView, so any TextView subclass with this ID binds, a CheckBox included, since
   * CheckBox extends TextView.
   */
  @NonNull
  public final TextView cbPersonalMeetingWatermarkText;
  @NonNull
  public final TextView tvAllowAutoEnterWaitingRoom;
  @NonNull
  public final CheckBox cbPersonalMeetingEnableWaitingRoom;
  @NonNull
  public final TextView tvAllowEnterBeforeHost;
  @NonNull
  public final CheckBox smAllowEnterBeforeHost;
  @NonNull
  public final View groupMembershipTypeList;
  @NonNull
  public final TextView tvMembershipTypeSetting;
  @NonNull
  public final TextView tvPersonalMeetingMembershipType;
  @NonNull
  public final View clPersonalMeetingQrCode;
  @NonNull
  public final TextView tvMeetingCodeValue;
  /**
   * Typed ScheduleInviteOptionView from the sdk's premeeting schedule views; clWeWorkHosts below
   * uses ScheduleInviteOptionViewWeWork, and bind requires each ID to resolve to its own field's
   * class.
   */
  @NonNull
  public final ScheduleInviteOptionView clInternalHosts;
  @NonNull
  public final TextView tvInternalHosts;
  @NonNull
  public final ScheduleInviteOptionViewWeWork clWeWorkHosts;
  @NonNull
  public final HeadIconGroupView vGroupWeWorkHosts;
  /**
   * Last field and last lookup; if it alone is missing, all 28 earlier views were found before the
   * failure.
   */
  @NonNull
  public final TopBubbleView bubbleTip;
  /**
   * Called only from bind, after every lookup succeeded; the private constructor keeps a binding
   * from existing with any view unset.
   */
  private PersonalMeetingSettingContentBinding(@NonNull View rootView, @NonNull HeaderView titleView, @NonNull TextView personMeetingIdTitle, @NonNull TextView tvPersonalMeetingCode, @NonNull View copyMeetingCodeView, @NonNull View refreshView, @NonNull TextView refreshTv, @NonNull TextView passwordTitle, @NonNull CheckBox passwordToggle, @NonNull EditText passwordText, @NonNull TextView tvMuteSetting, @NonNull TextView tvPersonalMeetingMuteOnJoinType, @NonNull View clPersonalMeetingWatermark, @NonNull TextView tvWaterMarkSwitch, @NonNull CheckBox waterMarkSwitch, @NonNull TextView cbPersonalMeetingWatermarkText, @NonNull TextView tvAllowAutoEnterWaitingRoom, @NonNull CheckBox cbPersonalMeetingEnableWaitingRoom, @NonNull TextView tvAllowEnterBeforeHost, @NonNull CheckBox smAllowEnterBeforeHost, @NonNull View groupMembershipTypeList, @NonNull TextView tvMembershipTypeSetting, @NonNull TextView tvPersonalMeetingMembershipType, @NonNull View clPersonalMeetingQrCode, @NonNull TextView tvMeetingCodeValue, @NonNull ScheduleInviteOptionView clInternalHosts, @NonNull TextView tvInternalHosts, @NonNull ScheduleInviteOptionViewWeWork clWeWorkHosts, @NonNull HeadIconGroupView vGroupWeWorkHosts, @NonNull TopBubbleView bubbleTip) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.personMeetingIdTitle = personMeetingIdTitle;
    this.tvPersonalMeetingCode = tvPersonalMeetingCode;
    this.copyMeetingCodeView = copyMeetingCodeView;
    this.refreshView = refreshView;
    this.refreshTv = refreshTv;
    this.passwordTitle = passwordTitle;
    this.passwordToggle = passwordToggle;
    this.passwordText = passwordText;
    this.tvMuteSetting = tvMuteSetting;
    this.tvPersonalMeetingMuteOnJoinType = tvPersonalMeetingMuteOnJoinType;
    this.clPersonalMeetingWatermark = clPersonalMeetingWatermark;
    this.tvWaterMarkSwitch = tvWaterMarkSwitch;
    this.waterMarkSwitch = waterMarkSwitch;
    this.cbPersonalMeetingWatermarkText = cbPersonalMeetingWatermarkText;
    this.tvAllowAutoEnterWaitingRoom = tvAllowAutoEnterWaitingRoom;
    this.cbPersonalMeetingEnableWaitingRoom = cbPersonalMeetingEnableWaitingRoom;
    this.tvAllowEnterBeforeHost = tvAllowEnterBeforeHost;
    this.smAllowEnterBeforeHost = smAllowEnterBeforeHost;
    this.groupMembershipTypeList = groupMembershipTypeList;
    this.tvMembershipTypeSetting = tvMembershipTypeSetting;
    this.tvPersonalMeetingMembershipType = tvPersonalMeetingMembershipType;
    this.clPersonalMeetingQrCode = clPersonalMeetingQrCode;
    this.tvMeetingCodeValue = tvMeetingCodeValue;
    this.clInternalHosts = clInternalHosts;
    this.tvInternalHosts = tvInternalHosts;
    this.clWeWorkHosts = clWeWorkHosts;
    this.vGroupWeWorkHosts = vGroupWeWorkHosts;
    this.bubbleTip = bubbleTip;
  }

  /**
   * Returns the view bind was given, which after inflate is the caller's parent rather than a view
   * from the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attachToParent flag: the layout is always attached to parent.
   */
  @NonNull
  public static PersonalMeetingSettingContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", since @NonNull is not enforced when the method runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views under parent and returns parent; the return value is not kept
    // because bind is given parent directly.
    inflater.inflate(R.layout.personal_meeting_setting_content, parent);
    // Lookups then run over every child of parent, so a view already in parent before this call
    // with one of these IDs can be found instead of the newly inflated one.
    return bind(parent);
  }

  /**
   * Can be used on its own for a root that already contains the layout's views; it inflates
   * nothing.
   */
  @NonNull
  public static PersonalMeetingSettingContentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it holds exactly the ID that was not found.
    int id;
    missingId: {
      // First lookup: if the layout was never inflated into rootView, the error names titleView.
      id = R.id.titleView;
      HeaderView titleView = ViewBindings.findChildViewById(rootView, id);
      // break leaves the labelled block at once; none of the later lookups run.
      if (titleView == null) {
        break missingId;
      }

      id = R.id.personMeetingIdTitle;
      TextView personMeetingIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (personMeetingIdTitle == null) {
        break missingId;
      }

      id = R.id.tvPersonalMeetingCode;
      TextView tvPersonalMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalMeetingCode == null) {
        break missingId;
      }

      // Assigned to a plain View, so no cast can fail here; only a null result stops binding.
      id = R.id.copyMeetingCodeView;
      View copyMeetingCodeView = ViewBindings.findChildViewById(rootView, id);
      if (copyMeetingCodeView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      View refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.refreshTv;
      TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }

      id = R.id.passwordTitle;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      // A view with this ID that is not a CheckBox fails with ClassCastException at this
      // assignment, not through the missing-view path.
      id = R.id.passwordToggle;
      CheckBox passwordToggle = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggle == null) {
        break missingId;
      }

      // A plain TextView with this ID would fail the cast, since TextView is not an EditText.
      id = R.id.passwordText;
      EditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.tvMuteSetting;
      TextView tvMuteSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteSetting == null) {
        break missingId;
      }

      id = R.id.tvPersonalMeetingMuteOnJoinType;
      TextView tvPersonalMeetingMuteOnJoinType = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalMeetingMuteOnJoinType == null) {
        break missingId;
      }

      id = R.id.clPersonalMeetingWatermark;
      View clPersonalMeetingWatermark = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalMeetingWatermark == null) {
        break missingId;
      }

      id = R.id.tvWaterMarkSwitch;
      TextView tvWaterMarkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMarkSwitch == null) {
        break missingId;
      }

      id = R.id.waterMarkSwitch;
      CheckBox waterMarkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSwitch == null) {
        break missingId;
      }

      // A TextView lookup accepts subclasses, so the cast fails only when the view is not a
      // TextView at all.
      id = R.id.cbPersonalMeetingWatermarkText;
      TextView cbPersonalMeetingWatermarkText = ViewBindings.findChildViewById(rootView, id);
      if (cbPersonalMeetingWatermarkText == null) {
        break missingId;
      }

      id = R.id.tvAllowAutoEnterWaitingRoom;
      TextView tvAllowAutoEnterWaitingRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowAutoEnterWaitingRoom == null) {
        break missingId;
      }

      id = R.id.cbPersonalMeetingEnableWaitingRoom;
      CheckBox cbPersonalMeetingEnableWaitingRoom = ViewBindings.findChildViewById(rootView, id);
      if (cbPersonalMeetingEnableWaitingRoom == null) {
        break missingId;
      }

      id = R.id.tvAllowEnterBeforeHost;
      TextView tvAllowEnterBeforeHost = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowEnterBeforeHost == null) {
        break missingId;
      }

      id = R.id.smAllowEnterBeforeHost;
      CheckBox smAllowEnterBeforeHost = ViewBindings.findChildViewById(rootView, id);
      if (smAllowEnterBeforeHost == null) {
        break missingId;
      }

      id = R.id.groupMembershipTypeList;
      View groupMembershipTypeList = ViewBindings.findChildViewById(rootView, id);
      if (groupMembershipTypeList == null) {
        break missingId;
      }

      id = R.id.tvMembershipTypeSetting;
      TextView tvMembershipTypeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipTypeSetting == null) {
        break missingId;
      }

      id = R.id.tvPersonalMeetingMembershipType;
      TextView tvPersonalMeetingMembershipType = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalMeetingMembershipType == null) {
        break missingId;
      }

      id = R.id.clPersonalMeetingQrCode;
      View clPersonalMeetingQrCode = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalMeetingQrCode == null) {
        break missingId;
      }

      id = R.id.tvMeetingCodeValue;
      TextView tvMeetingCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingCodeValue == null) {
        break missingId;
      }

      // From here on four lookups use sdk view classes; a layout that puts a different class under
      // these IDs fails at the cast.
      id = R.id.clInternalHosts;
      ScheduleInviteOptionView clInternalHosts = ViewBindings.findChildViewById(rootView, id);
      if (clInternalHosts == null) {
        break missingId;
      }

      id = R.id.tvInternalHosts;
      TextView tvInternalHosts = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalHosts == null) {
        break missingId;
      }

      id = R.id.clWeWorkHosts;
      ScheduleInviteOptionViewWeWork clWeWorkHosts = ViewBindings.findChildViewById(rootView, id);
      if (clWeWorkHosts == null) {
        break missingId;
      }

      id = R.id.vGroupWeWorkHosts;
      HeadIconGroupView vGroupWeWorkHosts = ViewBindings.findChildViewById(rootView, id);
      if (vGroupWeWorkHosts == null) {
        break missingId;
      }

      id = R.id.bubbleTip;
      TopBubbleView bubbleTip = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTip == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; reordering two of the same type, such as
      // TextViews, would still compile but bind views to the wrong fields.
      return new PersonalMeetingSettingContentBinding(rootView, titleView, personMeetingIdTitle, tvPersonalMeetingCode, copyMeetingCodeView, refreshView, refreshTv, passwordTitle, passwordToggle, passwordText, tvMuteSetting, tvPersonalMeetingMuteOnJoinType, clPersonalMeetingWatermark, tvWaterMarkSwitch, waterMarkSwitch, cbPersonalMeetingWatermarkText, tvAllowAutoEnterWaitingRoom, cbPersonalMeetingEnableWaitingRoom, tvAllowEnterBeforeHost, smAllowEnterBeforeHost, groupMembershipTypeList, tvMembershipTypeSetting, tvPersonalMeetingMembershipType, clPersonalMeetingQrCode, tvMeetingCodeValue, clInternalHosts, tvInternalHosts, clWeWorkHosts, vGroupWeWorkHosts, bubbleTip);
    }
    // Reached only through a break; getResourceName gives the full name, like
    // package:id/bubbleTip, and throws Resources.NotFoundException if rootView's resources do not
    // know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, the same type as the parent check in inflate, so callers
    // cannot tell the two apart by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

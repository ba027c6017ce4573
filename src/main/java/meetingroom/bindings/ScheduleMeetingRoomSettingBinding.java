/*
 * Binds nine required child views under a root that must be a ScheduleMeetingRoomSettingView: two
 * ConstraintLayouts, a WMSettingItem, an EditText, an ImageView, two TextViews, an
 * ExpandableInfoFlowLayout and a WMMessageEx. Only bind is provided, so the caller inflates the
 * layout. Lookups run in the order of the fields, and the first one that returns null stops the
 * search and throws a NullPointerException naming that ID. A root of another class fails later
 * with ClassCastException.
 */
package meetingroom.bindings;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.wemeet.module.meetingroom.R;

import androidx.viewbinding.ViewBindings;

public final class ScheduleMeetingRoomSettingBinding implements androidx.viewbinding.ViewBinding {

  @NonNull private final com.tencent.wemeet.module.meetingroom.view.ScheduleMeetingRoomSettingView rootView;

  /**
   * Found by R.id.clLocation; most fields here are named differently from their IDs, so use the
   * lookups in bind to map one to the other.
   */
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout locationLayout;

  @NonNull public final com.tencent.wemeet.uikit.widget.table.WMSettingItem secretiveMeetingItem;

  @NonNull public final android.widget.EditText scheduleLocationInput;

  /**
   * Filled from R.id.flMultiMeetingRoom but typed as ConstraintLayout, so the view under that ID
   * must be a ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout multiMeetingRoomLayout;

  @NonNull public final android.widget.ImageView expandRoomInfoIcon;

  @NonNull public final android.widget.TextView meetingRoomText;

  /**
   * The only field in this binding whose name equals its ID.
   */
  @NonNull public final com.tencent.wemeet.sdk.view.ExpandableInfoFlowLayout multiMeetingRoomInfo;

  @NonNull public final android.widget.TextView labelLocationText;

  @NonNull public final com.tencent.wemeet.uikit.widget.message.WMMessageEx meetingRoomTips;

  /**
   * Private, so instances are obtained through bind.
   */
  private ScheduleMeetingRoomSettingBinding(
      @NonNull com.tencent.wemeet.module.meetingroom.view.ScheduleMeetingRoomSettingView rootView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout locationLayout,
      @NonNull com.tencent.wemeet.uikit.widget.table.WMSettingItem secretiveMeetingItem,
      @NonNull android.widget.EditText scheduleLocationInput,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout multiMeetingRoomLayout,
      @NonNull android.widget.ImageView expandRoomInfoIcon,
      @NonNull android.widget.TextView meetingRoomText,
      @NonNull com.tencent.wemeet.sdk.view.ExpandableInfoFlowLayout multiMeetingRoomInfo,
      @NonNull android.widget.TextView labelLocationText,
      @NonNull com.tencent.wemeet.uikit.widget.message.WMMessageEx meetingRoomTips) {
    this.rootView = rootView;
    this.locationLayout = locationLayout;
    this.secretiveMeetingItem = secretiveMeetingItem;
    this.scheduleLocationInput = scheduleLocationInput;
    this.multiMeetingRoomLayout = multiMeetingRoomLayout;
    this.expandRoomInfoIcon = expandRoomInfoIcon;
    this.meetingRoomText = meetingRoomText;
    this.multiMeetingRoomInfo = multiMeetingRoomInfo;
    this.labelLocationText = labelLocationText;
    this.meetingRoomTips = meetingRoomTips;
  }

  @Override
  @NonNull
  public com.tencent.wemeet.module.meetingroom.view.ScheduleMeetingRoomSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleMeetingRoomSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so a break leaves it holding the failing ID; getting past all
    // nine checks returns from inside the block and skips the error lines.
    missingId: {
      id = R.id.clLocation;
      androidx.constraintlayout.widget.ConstraintLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.clSecretiveMeeting;
      com.tencent.wemeet.uikit.widget.table.WMSettingItem secretiveMeetingItem = ViewBindings.findChildViewById(rootView, id);
      if (secretiveMeetingItem == null) {
        break missingId;
      }

      id = R.id.etScheduleLocation;
      android.widget.EditText scheduleLocationInput = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLocationInput == null) {
        break missingId;
      }

      id = R.id.flMultiMeetingRoom;
      androidx.constraintlayout.widget.ConstraintLayout multiMeetingRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiMeetingRoomLayout == null) {
        break missingId;
      }

      id = R.id.ivExpandRoomInfo;
      android.widget.ImageView expandRoomInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandRoomInfoIcon == null) {
        break missingId;
      }

      id = R.id.meetingRoom;
      android.widget.TextView meetingRoomText = ViewBindings.findChildViewById(rootView, id);
      if (meetingRoomText == null) {
        break missingId;
      }

      id = R.id.multiMeetingRoomInfo;
      com.tencent.wemeet.sdk.view.ExpandableInfoFlowLayout multiMeetingRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (multiMeetingRoomInfo == null) {
        break missingId;
      }

      id = R.id.tvLabelLocation;
      android.widget.TextView labelLocationText = ViewBindings.findChildViewById(rootView, id);
      if (labelLocationText == null) {
        break missingId;
      }

      // Example: if tvLabelLocation and tvMeetingRoomTips are both absent, the break fires at
      // tvLabelLocation and the message names only that ID.
      id = R.id.tvMeetingRoomTips;
      com.tencent.wemeet.uikit.widget.message.WMMessageEx meetingRoomTips = ViewBindings.findChildViewById(rootView, id);
      if (meetingRoomTips == null) {
        break missingId;
      }

      // The cast of rootView runs here, after every child is found, so a wrong root class is
      // reported only when all nine children exist.
      return new ScheduleMeetingRoomSettingBinding((com.tencent.wemeet.module.meetingroom.view.ScheduleMeetingRoomSettingView) rootView, locationLayout, secretiveMeetingItem, scheduleLocationInput, multiMeetingRoomLayout, expandRoomInfoIcon, meetingRoomText, multiMeetingRoomInfo, labelLocationText, meetingRoomTips);
    }
    // Resources.getResourceName turns the numeric ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

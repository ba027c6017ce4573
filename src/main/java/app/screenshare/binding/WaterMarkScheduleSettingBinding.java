/*
 * Gives typed access to schedule-time watermark options: an icon, three checkboxes for audio
 * watermark, notes screenshot and watermark, and two text views. Only bind is offered, so the
 * caller supplies an inflated view whose root must be a WaterMarkScheduleSettingView. bind casts
 * the root, then resolves six child IDs in a fixed order and throws a NullPointerException naming
 * the first one that is absent.
 */
package app.screenshare.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.WaterMarkScheduleSettingView;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a schedule watermark setting layout whose root is the WaterMarkScheduleSettingView itself,
 * exposed both as root and as clWatermark.
 */
public final class WaterMarkScheduleSettingBinding implements ViewBinding {
  @NonNull
  private final WaterMarkScheduleSettingView rootView;

  @NonNull
  public final WaterMarkScheduleSettingView clWatermark;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Read from the ID scheduleEnableAudioWaterMark; all three checkbox fields drop the schedule
   * prefix of their IDs.
   */
  @NonNull
  public final CheckBox enableAudioWaterMark;

  @NonNull
  public final CheckBox enableNotesScreenShot;

  @NonNull
  public final CheckBox enableWatermark;

  /**
   * Bound from scheduleEnableWatermarkText, a TextView separate from the enableWatermark checkbox.
   */
  @NonNull
  public final TextView enableWatermarkText;

  /**
   * Bound from the ID tvLabelEnableWatermark.
   */
  @NonNull
  public final TextView labelEnableWatermark;

  private WaterMarkScheduleSettingBinding(@NonNull WaterMarkScheduleSettingView rootView,
      @NonNull WaterMarkScheduleSettingView clWatermark, @NonNull ImageView ivIcon,
      @NonNull CheckBox enableAudioWaterMark,
      @NonNull CheckBox enableNotesScreenShot, @NonNull CheckBox enableWatermark,
      @NonNull TextView enableWatermarkText, @NonNull TextView labelEnableWatermark) {
    this.rootView = rootView;
    this.clWatermark = clWatermark;
    this.ivIcon = ivIcon;
    this.enableAudioWaterMark = enableAudioWaterMark;
    this.enableNotesScreenShot = enableNotesScreenShot;
    this.enableWatermark = enableWatermark;
    this.enableWatermarkText = enableWatermarkText;
    this.labelEnableWatermark = labelEnableWatermark;
  }

  @Override
  @NonNull
  public WaterMarkScheduleSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterMarkScheduleSettingBinding bind(@NonNull View rootView) {
    // The cast comes before all lookups, so binding a root of another type fails with
    // ClassCastException even when every child exists.
    WaterMarkScheduleSettingView clWatermark = (WaterMarkScheduleSettingView) rootView;

    int id;
    missingId: {
      // id tracks the current lookup so the error after a break can name it; the order is ivIcon,
      // the three schedule checkboxes, then the two texts, so with both ivIcon and a checkbox
      // absent, ivIcon is reported.
      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.scheduleEnableAudioWaterMark;
      CheckBox enableAudioWaterMark = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (enableAudioWaterMark == null) {
        break missingId;
      }

      id = R.id.scheduleEnableNotesScreenShot;
      CheckBox enableNotesScreenShot = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (enableNotesScreenShot == null) {
        break missingId;
      }

      id = R.id.scheduleEnableWatermark;
      CheckBox enableWatermark = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (enableWatermark == null) {
        break missingId;
      }

      id = R.id.scheduleEnableWatermarkText;
      TextView enableWatermarkText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enableWatermarkText == null) {
        break missingId;
      }

      id = R.id.tvLabelEnableWatermark;
      TextView labelEnableWatermark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelEnableWatermark == null) {
        break missingId;
      }

      // Both the root and clWatermark arguments are the same view passed in.
      return new WaterMarkScheduleSettingBinding((WaterMarkScheduleSettingView) rootView,
          clWatermark, ivIcon, enableAudioWaterMark, enableNotesScreenShot,
          enableWatermark, enableWatermarkText, labelEnableWatermark);
    }
    // Only reached via break; getResourceName turns the stored id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

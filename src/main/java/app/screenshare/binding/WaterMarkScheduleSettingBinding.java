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
 * exposed both as root and as settingView.
 */
public final class WaterMarkScheduleSettingBinding implements ViewBinding {
  @NonNull
  private final WaterMarkScheduleSettingView rootView;

  @NonNull
  public final WaterMarkScheduleSettingView settingView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CheckBox scheduleEnableAudioWaterMark;

  @NonNull
  public final CheckBox scheduleEnableNotesScreenShot;

  @NonNull
  public final CheckBox scheduleEnableWatermark;

  @NonNull
  public final TextView scheduleEnableWatermarkText;

  @NonNull
  public final TextView tvLabelEnableWatermark;

  private WaterMarkScheduleSettingBinding(@NonNull WaterMarkScheduleSettingView rootView,
      @NonNull WaterMarkScheduleSettingView settingView, @NonNull ImageView ivIcon,
      @NonNull CheckBox scheduleEnableAudioWaterMark,
      @NonNull CheckBox scheduleEnableNotesScreenShot, @NonNull CheckBox scheduleEnableWatermark,
      @NonNull TextView scheduleEnableWatermarkText, @NonNull TextView tvLabelEnableWatermark) {
    this.rootView = rootView;
    this.settingView = settingView;
    this.ivIcon = ivIcon;
    this.scheduleEnableAudioWaterMark = scheduleEnableAudioWaterMark;
    this.scheduleEnableNotesScreenShot = scheduleEnableNotesScreenShot;
    this.scheduleEnableWatermark = scheduleEnableWatermark;
    this.scheduleEnableWatermarkText = scheduleEnableWatermarkText;
    this.tvLabelEnableWatermark = tvLabelEnableWatermark;
  }

  @Override
  @NonNull
  public WaterMarkScheduleSettingView getRoot() {
    return rootView;
  }

  /**
   * Requires a WaterMarkScheduleSettingView as root and all six child views; otherwise it throws.
   */
  @NonNull
  public static WaterMarkScheduleSettingBinding bind(@NonNull View rootView) {
    // Cast happens before any lookup, so a root of the wrong type throws ClassCastException even
    // if the children exist.
    WaterMarkScheduleSettingView settingView = (WaterMarkScheduleSettingView) rootView;

    int id;
    // Lookups run in field order and stop at the first missing child.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.scheduleEnableAudioWaterMark;
      CheckBox scheduleEnableAudioWaterMark = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (scheduleEnableAudioWaterMark == null) {
        break missingId;
      }

      id = R.id.scheduleEnableNotesScreenShot;
      CheckBox scheduleEnableNotesScreenShot = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (scheduleEnableNotesScreenShot == null) {
        break missingId;
      }

      id = R.id.scheduleEnableWatermark;
      CheckBox scheduleEnableWatermark = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (scheduleEnableWatermark == null) {
        break missingId;
      }

      id = R.id.scheduleEnableWatermarkText;
      TextView scheduleEnableWatermarkText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scheduleEnableWatermarkText == null) {
        break missingId;
      }

      id = R.id.tvLabelEnableWatermark;
      TextView tvLabelEnableWatermark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEnableWatermark == null) {
        break missingId;
      }

      // Both the root and settingView arguments are the same view passed in.
      return new WaterMarkScheduleSettingBinding((WaterMarkScheduleSettingView) rootView,
          settingView, ivIcon, scheduleEnableAudioWaterMark, scheduleEnableNotesScreenShot,
          scheduleEnableWatermark, scheduleEnableWatermarkText, tvLabelEnableWatermark);
    }
    // The id left from the last attempted lookup identifies which child view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

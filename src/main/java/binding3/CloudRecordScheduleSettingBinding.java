/*
 * Binds the cloud-record schedule setting layout, rooted at a CloudRecordScheduleSettingView, to
 * typed fields for its export controls. bind looks up five required children by ID in order,
 * checking each for null, and builds the binding only when all are present. A missing child ends
 * the lookups and raises a NullPointerException naming its ID. Most fields use names unlike their
 * layout IDs, so the mapping lives only in bind.
 */
package binding3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.record.view.CloudRecordScheduleSettingView;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the cloud-record schedule setting. settingView is the root view itself, not
 * a child.
 */
public final class CloudRecordScheduleSettingBinding implements ViewBinding {
  @NonNull
  private final CloudRecordScheduleSettingView rootView;

  /**
   * Bound from the ID cbCloudRecordExportSelect.
   */
  @NonNull
  public final CheckBox exportCheckBox;

  @NonNull
  public final CloudRecordScheduleSettingView settingView;

  /**
   * Despite the tv prefix, this field is an ImageView bound from ivCloudRecordExportNEWTip.
   */
  @NonNull
  public final ImageView tvCloudRecordNewTip;

  @NonNull
  public final ImageView ivCloudRecordExportTips;

  /**
   * Bound from rlCloudRecordExport, so that view must be a RelativeLayout in the layout.
   */
  @NonNull
  public final RelativeLayout exportLayout;

  @NonNull
  public final TextView exportLabel;

  private CloudRecordScheduleSettingBinding(@NonNull CloudRecordScheduleSettingView rootView,
      @NonNull CheckBox exportCheckBox,
      @NonNull CloudRecordScheduleSettingView settingView,
      @NonNull ImageView tvCloudRecordNewTip, @NonNull ImageView ivCloudRecordExportTips,
      @NonNull RelativeLayout exportLayout, @NonNull TextView exportLabel) {
    this.rootView = rootView;
    this.exportCheckBox = exportCheckBox;
    this.settingView = settingView;
    this.tvCloudRecordNewTip = tvCloudRecordNewTip;
    this.ivCloudRecordExportTips = ivCloudRecordExportTips;
    this.exportLayout = exportLayout;
    this.exportLabel = exportLabel;
  }

  @Override
  @NonNull
  public CloudRecordScheduleSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudRecordScheduleSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbCloudRecordExportSelect;
      CheckBox exportCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (exportCheckBox == null) {
        break missingId;
      }

      // The root cast happens only after the check-box lookup succeeds, so a root of another type
      // is reported only once that first child is found. If the check box is absent, the
      // NullPointerException is raised instead.
      CloudRecordScheduleSettingView settingView = (CloudRecordScheduleSettingView) rootView;
      id = R.id.ivCloudRecordExportNEWTip;
      ImageView tvCloudRecordNewTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudRecordNewTip == null) {
        break missingId;
      }

      id = R.id.ivCloudRecordExportTips;
      ImageView ivCloudRecordExportTips = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudRecordExportTips == null) {
        break missingId;
      }

      id = R.id.rlCloudRecordExport;
      RelativeLayout exportLayout = ViewBindings.findChildViewById(rootView, id);
      if (exportLayout == null) {
        break missingId;
      }

      // The label ID tvLabelCloudRecordExport maps to the field exportLabel.
      id = R.id.tvLabelCloudRecordExport;
      TextView exportLabel = ViewBindings.findChildViewById(rootView, id);
      if (exportLabel == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as settingView, both already cast.
      return new CloudRecordScheduleSettingBinding((CloudRecordScheduleSettingView) rootView,
          exportCheckBox, settingView, tvCloudRecordNewTip, ivCloudRecordExportTips,
          exportLayout, exportLabel);
    }
    // id holds the ID being searched when the break fired, for example rlCloudRecordExport when
    // exportLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

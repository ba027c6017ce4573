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
 * Holds the views of the cloud-record schedule setting. rlCloudRecord is the root view itself, not
 * a child.
 */
public final class CloudRecordScheduleSettingBinding implements ViewBinding {
  @NonNull
  private final CloudRecordScheduleSettingView rootView;

  @NonNull
  public final CheckBox cbCloudRecordExportSelect;

  @NonNull
  public final CloudRecordScheduleSettingView rlCloudRecord;

  @NonNull
  public final ImageView tvCloudRecordNewTip;

  @NonNull
  public final ImageView tvCloudRecordTips;

  @NonNull
  public final RelativeLayout rlCloudRecordExport;

  @NonNull
  public final TextView tvCloudRecordExport;

  private CloudRecordScheduleSettingBinding(@NonNull CloudRecordScheduleSettingView rootView,
      @NonNull CheckBox cbCloudRecordExportSelect,
      @NonNull CloudRecordScheduleSettingView rlCloudRecord,
      @NonNull ImageView tvCloudRecordNewTip, @NonNull ImageView tvCloudRecordTips,
      @NonNull RelativeLayout rlCloudRecordExport, @NonNull TextView tvCloudRecordExport) {
    this.rootView = rootView;
    this.cbCloudRecordExportSelect = cbCloudRecordExportSelect;
    this.rlCloudRecord = rlCloudRecord;
    this.tvCloudRecordNewTip = tvCloudRecordNewTip;
    this.tvCloudRecordTips = tvCloudRecordTips;
    this.rlCloudRecordExport = rlCloudRecordExport;
    this.tvCloudRecordExport = tvCloudRecordExport;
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
      // The checkbox is looked up before the root cast, so a missing checkbox is reported before a
      // wrong root type is noticed.
      id = R.id.cbCloudRecordExportSelect;
      CheckBox cbCloudRecordExportSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbCloudRecordExportSelect == null) {
        break missingId;
      }

      // A root that is not a CloudRecordScheduleSettingView fails here with ClassCastException,
      // outside the missing-ID path.
      CloudRecordScheduleSettingView rlCloudRecord = (CloudRecordScheduleSettingView) rootView;
      // The layout ID ivCloudRecordExportNEWTip maps to the field tvCloudRecordNewTip. Match by
      // ID, not by field name.
      id = R.id.ivCloudRecordExportNEWTip;
      ImageView tvCloudRecordNewTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudRecordNewTip == null) {
        break missingId;
      }

      id = R.id.ivCloudRecordExportTips;
      ImageView tvCloudRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudRecordTips == null) {
        break missingId;
      }

      id = R.id.rlCloudRecordExport;
      RelativeLayout rlCloudRecordExport = ViewBindings.findChildViewById(rootView, id);
      if (rlCloudRecordExport == null) {
        break missingId;
      }

      // The label ID tvLabelCloudRecordExport maps to the field tvCloudRecordExport.
      id = R.id.tvLabelCloudRecordExport;
      TextView tvCloudRecordExport = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudRecordExport == null) {
        break missingId;
      }

      return new CloudRecordScheduleSettingBinding((CloudRecordScheduleSettingView) rootView,
          cbCloudRecordExportSelect, rlCloudRecord, tvCloudRecordNewTip, tvCloudRecordTips,
          rlCloudRecordExport, tvCloudRecordExport);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

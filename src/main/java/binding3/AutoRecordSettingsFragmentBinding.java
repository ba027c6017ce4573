/*
 * Binds the auto-record settings fragment layout, rooted at an AutoRecordSettingsFragmentView, to
 * typed fields for ten required children plus the root. bind resolves each child by resource ID in
 * a fixed order and builds the binding only after every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing ID. Several fields take shorter names than their
 * IDs, so the field-to-ID mapping is set here and does not follow from naming.
 */
package binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.record.view.AutoRecordSettingsFragmentView;
import com.tencent.wemeet.module.record.view.widget.WmRecordSettingItemWidget;
import androidx.viewbinding.ViewBindings;

public final class AutoRecordSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final AutoRecordSettingsFragmentView rootView;

  /**
   * Same object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final AutoRecordSettingsFragmentView autoRecordSettingRoot;

  @NonNull
  public final ImageView cloudRecord;

  @NonNull
  public final ImageView localRecord;

  /**
   * Typed as WmRecordSettingItemWidget, so the view carrying rlAutoRecord in this layout must be
   * that widget, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final WmRecordSettingItemWidget rlAutoRecord;

  @NonNull
  public final TextView rlCancel;

  @NonNull
  public final LinearLayout rlCloudRecord;

  @NonNull
  public final LinearLayout rlLocalRecord;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCloudRecord;

  @NonNull
  public final TextView tvLocalRecord;

  private AutoRecordSettingsFragmentBinding(@NonNull AutoRecordSettingsFragmentView rootView,
      @NonNull AutoRecordSettingsFragmentView autoRecordSettingRoot,
      @NonNull ImageView cloudRecord, @NonNull ImageView localRecord,
      @NonNull WmRecordSettingItemWidget rlAutoRecord, @NonNull TextView rlCancel,
      @NonNull LinearLayout rlCloudRecord, @NonNull LinearLayout rlLocalRecord,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull TextView tvCloudRecord,
      @NonNull TextView tvLocalRecord) {
    this.rootView = rootView;
    this.autoRecordSettingRoot = autoRecordSettingRoot;
    this.cloudRecord = cloudRecord;
    this.localRecord = localRecord;
    this.rlAutoRecord = rlAutoRecord;
    this.rlCancel = rlCancel;
    this.rlCloudRecord = rlCloudRecord;
    this.rlLocalRecord = rlLocalRecord;
    this.subTitle = subTitle;
    this.title = title;
    this.tvCloudRecord = tvCloudRecord;
    this.tvLocalRecord = tvLocalRecord;
  }

  @Override
  @NonNull
  public AutoRecordSettingsFragmentView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoRecordSettingsFragmentBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type throws ClassCastException at
    // once.
    AutoRecordSettingsFragmentView autoRecordSettingRoot = (AutoRecordSettingsFragmentView) rootView;

    int id;
    missingId: {
      // The ID ivItemTypeCloudRecord feeds the field cloudRecord. The local-record and text IDs
      // below follow the same mapping from ivItemType and tvItemType IDs to shorter field names.
      id = R.id.ivItemTypeCloudRecord;
      ImageView cloudRecord = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecord == null) {
        break missingId;
      }

      id = R.id.ivItemTypeLocalRecord;
      ImageView localRecord = ViewBindings.findChildViewById(rootView, id);
      if (localRecord == null) {
        break missingId;
      }

      id = R.id.rlAutoRecord;
      WmRecordSettingItemWidget rlAutoRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoRecord == null) {
        break missingId;
      }

      // rlCancel is typed as a TextView here, unlike the LinearLayout rows that follow, so its
      // layout view must be a TextView or a subclass.
      id = R.id.rlCancel;
      TextView rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rlCloudRecord;
      LinearLayout rlCloudRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlCloudRecord == null) {
        break missingId;
      }

      id = R.id.rlLocalRecord;
      LinearLayout rlLocalRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlLocalRecord == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvItemTypeCloudRecord;
      TextView tvCloudRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudRecord == null) {
        break missingId;
      }

      id = R.id.tvItemTypeLocalRecord;
      TextView tvLocalRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalRecord == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast root is passed twice, once
      // for rootView and once for autoRecordSettingRoot.
      return new AutoRecordSettingsFragmentBinding((AutoRecordSettingsFragmentView) rootView,
          autoRecordSettingRoot, cloudRecord, localRecord, rlAutoRecord, rlCancel, rlCloudRecord,
          rlLocalRecord, subTitle, title, tvCloudRecord, tvLocalRecord);
    }
    // id still holds the ID of the lookup that failed. If, say, subTitle is absent, the message
    // names the subTitle resource and title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

/*
 * Binds the auto-record schedule setting layout, whose root is an AutoRecordScheduleSettingView,
 * to typed fields for its eight required children. Callers hand the inflated root to bind. bind
 * looks up each child by resource ID in a fixed order and returns a binding only when all are
 * found. The first absent child stops the lookups and raises a NullPointerException naming that
 * ID. The root is stored twice, privately for getRoot and publicly as autoRecordLayout, so both
 * refer to the same view.
 */
package binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.record.view.AutoRecordScheduleSettingView;
import com.tencent.wemeet.uikit.widget.table.WMSettingItem;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the private constructor, so instances come only from bind.
 */
public final class AutoRecordScheduleSettingBinding implements ViewBinding {
  @NonNull
  private final AutoRecordScheduleSettingView rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final AutoRecordScheduleSettingView autoRecordLayout;

  @NonNull
  public final WMSettingItem clAutoReocrdSwitch;

  @NonNull
  public final WMSettingItem clAutoTranscriptSwitch;

  @NonNull
  public final ImageView ivAutoRecordInfoIcon;

  @NonNull
  public final ImageView ivAutoRecordLock;

  @NonNull
  public final LinearLayout rlAutoRecord;

  @NonNull
  public final ImageView tvAutoRecordArrow;

  @NonNull
  public final TextView tvAutoRecordRightContent;

  @NonNull
  public final TextView tvAutoRecordTitle;

  private AutoRecordScheduleSettingBinding(@NonNull AutoRecordScheduleSettingView rootView,
      @NonNull AutoRecordScheduleSettingView autoRecordLayout,
      @NonNull WMSettingItem clAutoReocrdSwitch, @NonNull WMSettingItem clAutoTranscriptSwitch,
      @NonNull ImageView ivAutoRecordInfoIcon, @NonNull ImageView ivAutoRecordLock,
      @NonNull LinearLayout rlAutoRecord, @NonNull ImageView tvAutoRecordArrow,
      @NonNull TextView tvAutoRecordRightContent, @NonNull TextView tvAutoRecordTitle) {
    this.rootView = rootView;
    this.autoRecordLayout = autoRecordLayout;
    this.clAutoReocrdSwitch = clAutoReocrdSwitch;
    this.clAutoTranscriptSwitch = clAutoTranscriptSwitch;
    this.ivAutoRecordInfoIcon = ivAutoRecordInfoIcon;
    this.ivAutoRecordLock = ivAutoRecordLock;
    this.rlAutoRecord = rlAutoRecord;
    this.tvAutoRecordArrow = tvAutoRecordArrow;
    this.tvAutoRecordRightContent = tvAutoRecordRightContent;
    this.tvAutoRecordTitle = tvAutoRecordTitle;
  }

  @Override
  @NonNull
  public AutoRecordScheduleSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoRecordScheduleSettingBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another view type fails with
    // ClassCastException before any child is searched.
    AutoRecordScheduleSettingView autoRecordLayout = (AutoRecordScheduleSettingView) rootView;

    int id;
    // Each failed lookup breaks out of this block to the throw below and skips the return, while
    // id keeps the ID that was being searched.
    missingId: {
      id = R.id.clAutoReocrdSwitch;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when none
      // carries the ID, and that null is what each check below tests.
      WMSettingItem clAutoReocrdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clAutoReocrdSwitch == null) {
        break missingId;
      }

      id = R.id.clAutoTranscriptSwitch;
      WMSettingItem clAutoTranscriptSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clAutoTranscriptSwitch == null) {
        break missingId;
      }

      // The info-icon ID is bound to the field ivAutoRecordInfoIcon, so the field name and the layout
      // ID differ on purpose.
      id = R.id.ivAutoRecordInfoIcon;
      ImageView ivAutoRecordInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoRecordInfoIcon == null) {
        break missingId;
      }

      id = R.id.ivAutoRecordLock;
      ImageView ivAutoRecordLock = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoRecordLock == null) {
        break missingId;
      }

      id = R.id.rlAutoRecord;
      LinearLayout rlAutoRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoRecord == null) {
        break missingId;
      }

      id = R.id.tvAutoRecordArrow;
      ImageView tvAutoRecordArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRecordArrow == null) {
        break missingId;
      }

      id = R.id.tvAutoRecordRightContent;
      TextView tvAutoRecordRightContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRecordRightContent == null) {
        break missingId;
      }

      id = R.id.tvAutoRecordTitle;
      TextView tvAutoRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRecordTitle == null) {
        break missingId;
      }

      return new AutoRecordScheduleSettingBinding((AutoRecordScheduleSettingView) rootView,
          autoRecordLayout, clAutoReocrdSwitch, clAutoTranscriptSwitch, ivAutoRecordInfoIcon, ivAutoRecordLock,
          rlAutoRecord, tvAutoRecordArrow, tvAutoRecordRightContent, tvAutoRecordTitle);
    }
    // id was set just before the failing lookup, so the message names the first missing child. For
    // example, if clAutoTranscriptSwitch is absent, the later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

/*
 * Wraps a WmRecordSettingItemWidget root in a binding that has no child fields. bind only
 * null-checks and casts the given view.
 */
package binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.view.widget.WmRecordSettingItemWidget;

public final class WmRecordSettingItemWidgetBinding implements ViewBinding {
  @NonNull
  private final WmRecordSettingItemWidget rootView;

  private WmRecordSettingItemWidgetBinding(@NonNull WmRecordSettingItemWidget rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WmRecordSettingItemWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static WmRecordSettingItemWidgetBinding bind(@NonNull View rootView) {
    // Null is rejected by name before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    return new WmRecordSettingItemWidgetBinding((WmRecordSettingItemWidget) rootView);
  }

}

/*
 * Binds the smart_record_setting_item layout, whose root must be a WmRecordSettingItemWidget and
 * which exposes no child fields. inflate creates the tree, and bind only checks for null and casts
 * the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.record.view.widget.WmRecordSettingItemWidget;
import androidx.viewbinding.ViewBindings;

public final class SmartRecordSettingItemBinding implements ViewBinding {
  @NonNull
  private final WmRecordSettingItemWidget rootView;

  private SmartRecordSettingItemBinding(@NonNull WmRecordSettingItemWidget rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WmRecordSettingItemWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartRecordSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartRecordSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.smart_record_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartRecordSettingItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check turns a null
    // argument into a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up; a root of any other type fails here with ClassCastException.
    return new SmartRecordSettingItemBinding((WmRecordSettingItemWidget) rootView);
  }
}

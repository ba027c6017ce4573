/*
 * Wraps the root of a layout in which no child view is looked up. The two inflate forms differ
 * only in how they treat parent, and both finish in bind, which rejects a null root and stores it
 * for getRoot.
 */
package binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;
import androidx.viewbinding.ViewBindings;

public final class CloudRecordSettingWebViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CloudRecordSettingWebViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudRecordSettingWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudRecordSettingWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_record_setting_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudRecordSettingWebViewBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so Java callers can still pass null. The explicit check
    // reports it as a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CloudRecordSettingWebViewBinding(rootView);
  }
}

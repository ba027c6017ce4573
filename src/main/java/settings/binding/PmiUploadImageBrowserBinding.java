/*
 * Wraps the upload image browser layout, whose root view is itself the PmiUploadImageBrowserView,
 * so bind performs no child lookups and only casts and stores the given view. Both inflate
 * overloads inflate the layout unattached and then bind its root.
 */
package settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.PmiUploadImageBrowserView;

public final class PmiUploadImageBrowserBinding implements ViewBinding {
  @NonNull
  private final PmiUploadImageBrowserView rootView;

  private PmiUploadImageBrowserBinding(@NonNull PmiUploadImageBrowserView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PmiUploadImageBrowserView getRoot() {
    return rootView;
  }

  @NonNull
  public static PmiUploadImageBrowserBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PmiUploadImageBrowserView fails this cast with ClassCastException.
    return new PmiUploadImageBrowserBinding((PmiUploadImageBrowserView) rootView);
  }

  @NonNull
  public static PmiUploadImageBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmiUploadImageBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets it supply layout params; the view is
    // added by hand only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pmi_upload_image_browser_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

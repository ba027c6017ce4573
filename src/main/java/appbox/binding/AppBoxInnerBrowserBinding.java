/*
 * Wraps the AppBoxInnerBrowserView at the root of its layout. inflate creates the view, adds it to
 * parent only when asked, and defers to bind. bind checks for null and casts, with no child
 * lookups.
 */
package appbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.webcore.view.AppBoxInnerBrowserView;
import com.tencent.wemeet.module.appbox.R;

public final class AppBoxInnerBrowserBinding implements ViewBinding {
  @NonNull
  private final AppBoxInnerBrowserView root;

  private AppBoxInnerBrowserBinding(@NonNull AppBoxInnerBrowserView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public AppBoxInnerBrowserView getRoot() {
    return root;
  }

  @NonNull
  public static AppBoxInnerBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed here, the result is the inflated root, and attaching is left to the
    // flag below.
    View root = inflater.inflate(R.layout.wm_appbox_appbox_inner_browser_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBoxInnerBrowserBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException when the view is not an AppBoxInnerBrowserView.
    return new AppBoxInnerBrowserBinding((AppBoxInnerBrowserView) rootView);
  }
}

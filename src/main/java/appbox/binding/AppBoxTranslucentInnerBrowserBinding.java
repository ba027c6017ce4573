/*
 * Holds the translucent inner browser view, the layout's root and sole member, which is cast to
 * AppBoxTranslucentInnerBrowserView. inflate inflates without attaching, adds the view to parent
 * if the flag is set, then calls bind. bind only rejects null and casts, so a wrong root type is
 * the one failure besides null.
 */
package appbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.webcore.view.AppBoxTranslucentInnerBrowserView;
import com.tencent.wemeet.module.appbox.R;

public final class AppBoxTranslucentInnerBrowserBinding implements ViewBinding {
  @NonNull
  private final AppBoxTranslucentInnerBrowserView root;

  private AppBoxTranslucentInnerBrowserBinding(@NonNull AppBoxTranslucentInnerBrowserView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public AppBoxTranslucentInnerBrowserView getRoot() {
    return root;
  }

  @NonNull
  public static AppBoxTranslucentInnerBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it hands back the new root rather than parent.
    View root = inflater.inflate(R.layout.wm_appbox_appbox_translucent_inner_browser_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBoxTranslucentInnerBrowserBinding bind(@NonNull View rootView) {
    // Explicit check, since the cast alone would let a null root through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppBoxTranslucentInnerBrowserBinding((AppBoxTranslucentInnerBrowserView) rootView);
  }
}

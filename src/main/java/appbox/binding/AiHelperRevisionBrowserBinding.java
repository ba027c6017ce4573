/*
 * Wraps an AiHelperRevisionBrowserView that is the root of its layout and the only view exposed.
 * inflate builds the view and passes it to bind, which only null-checks and casts it. Because no
 * children are looked up, bind never reports a missing ID; it fails only on a null or wrongly
 * typed root.
 */
package appbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.AiHelperRevisionBrowserView;

public final class AiHelperRevisionBrowserBinding implements ViewBinding {
  @NonNull
  private final AiHelperRevisionBrowserView root;

  private AiHelperRevisionBrowserBinding(@NonNull AiHelperRevisionBrowserView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public AiHelperRevisionBrowserView getRoot() {
    return root;
  }

  @NonNull
  public static AiHelperRevisionBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view is not attached anywhere and the inflater has no parent from
    // which to derive layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiHelperRevisionBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_appbox_aihelper_revision_browser_view, parent, false);
    // The inflater returns the layout root, not parent, so the view is added here only on request.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiHelperRevisionBrowserBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an AiHelperRevisionBrowserView.
    return new AiHelperRevisionBrowserBinding((AiHelperRevisionBrowserView) rootView);
  }
}

/*
 * Holds the full-size revision browser view. The layout's root AiHelperRevisionFullBrowserView is
 * the binding's only member. Both inflate overloads end in bind, which rejects a null view and
 * casts the rest, so the type of the layout root is the one requirement. No child IDs are
 * resolved.
 */
package appbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.AiHelperRevisionFullBrowserView;

public final class AiHelperRevisionFullBrowserBinding implements ViewBinding {
  @NonNull
  private final AiHelperRevisionFullBrowserView root;

  private AiHelperRevisionFullBrowserBinding(@NonNull AiHelperRevisionFullBrowserView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public AiHelperRevisionFullBrowserView getRoot() {
    return root;
  }

  @NonNull
  public static AiHelperRevisionFullBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form returns a detached view with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiHelperRevisionFullBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root and can be cast in bind.
    View root = inflater.inflate(R.layout.wm_appbox_aihelper_revision_full_browser_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiHelperRevisionFullBrowserBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type raises ClassCastException.
    return new AiHelperRevisionFullBrowserBinding((AiHelperRevisionFullBrowserView) rootView);
  }
}

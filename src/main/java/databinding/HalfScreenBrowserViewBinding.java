/*
 * Wraps the half-screen browser layout's root view and exposes no child views, so the binding
 * carries only the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.webcore.R;
import androidx.viewbinding.ViewBindings;

public final class HalfScreenBrowserViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HalfScreenBrowserViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HalfScreenBrowserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HalfScreenBrowserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.half_screen_browser_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HalfScreenBrowserViewBinding bind(@NonNull View rootView) {
    // Because there are no children to look up, this null check is the only validation bind
    // performs. A null root throws NullPointerException with the message rootView instead of
    // producing a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HalfScreenBrowserViewBinding(rootView);
  }
}

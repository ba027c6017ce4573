/*
 * Wraps the root of a layout that binds no children by ID. The one-argument inflate leaves the
 * root detached with no parent; the three-argument form can add it to a parent; both finish in
 * bind, which only rejects a null root.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.splash.R;
import androidx.viewbinding.ViewBindings;

public final class SplashWebViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SplashWebViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the view is added by addView below rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.splash_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashWebViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SplashWebViewBinding(rootView);
  }
}

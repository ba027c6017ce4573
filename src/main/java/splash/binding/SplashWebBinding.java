/*
 * Wraps a layout whose root is a SplashWebView and which exposes no child views. The one-argument
 * inflate creates it detached, and the three-argument form can add it to a parent. bind only
 * checks for null and casts the root.
 */
package splash.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.splash.R;
import com.tencent.wemeet.module.splash.view.SplashWebView;

public final class SplashWebBinding implements ViewBinding {
  @NonNull
  private final SplashWebView rootView;

  private SplashWebBinding(@NonNull SplashWebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SplashWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout parameters from parent without being
    // attached; attachment, when requested, is done by the addView call next.
    View root = inflater.inflate(R.layout.wm_splash_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SplashWebBinding((SplashWebView) rootView);
  }
}

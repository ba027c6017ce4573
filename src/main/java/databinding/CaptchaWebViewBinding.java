/*
 * Wraps the root of one layout that exposes no child views; getRoot is the only access this
 * binding gives, and inflate creates the root detached, optionally adds it to parent, then calls
 * bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.captchasdk.R;
import androidx.viewbinding.ViewBindings;

public final class CaptchaWebViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CaptchaWebViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptchaWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptchaWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.captcha_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptchaWebViewBinding bind(@NonNull View rootView) {
    // Since no children are looked up, this null check is the only validation bind performs;
    // @NonNull alone would not stop a null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CaptchaWebViewBinding(rootView);
  }
}

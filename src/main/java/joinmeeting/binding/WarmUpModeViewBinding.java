/*
 * Wraps a view that is itself a WarmUpModeView, with no child lookups. bind casts the given root,
 * and both getRoot() and the warmUpModeView field return that same object.
 */
package joinmeeting.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.joinmeeting.view.WarmUpModeView;

public final class WarmUpModeViewBinding implements ViewBinding {
  @NonNull
  private final WarmUpModeView rootView;

  @NonNull
  public final WarmUpModeView warmUpModeView;

  private WarmUpModeViewBinding(@NonNull WarmUpModeView rootView,
      @NonNull WarmUpModeView warmUpModeView) {
    this.rootView = rootView;
    this.warmUpModeView = warmUpModeView;
  }

  @Override
  @NonNull
  public WarmUpModeView getRoot() {
    return rootView;
  }

  @NonNull
  public static WarmUpModeViewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException. Both constructor arguments are the same
    // object cast twice.
    WarmUpModeView warmUpModeView = (WarmUpModeView) rootView;

    return new WarmUpModeViewBinding((WarmUpModeView) rootView, warmUpModeView);
  }
}

/*
 * Wraps a help center layout whose root view is itself a HelpCenterView, with no child lookups.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.activity.HelpCenterView;

public final class HelpCenterBinding implements ViewBinding {
  @NonNull
  private final HelpCenterView rootView;

  private HelpCenterBinding(@NonNull HelpCenterView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HelpCenterView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is then added by
    // hand. A non-null parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.wm_account_activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpCenterBinding bind(@NonNull View rootView) {
    // Rejects null explicitly with the message "rootView". The cast below throws
    // ClassCastException if the root is not a HelpCenterView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HelpCenterBinding((HelpCenterView) rootView);
  }
}

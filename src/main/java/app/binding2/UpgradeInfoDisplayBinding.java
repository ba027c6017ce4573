/*
 * Wraps a root that is itself an UpgradeInfoDisplayView, with no child lookups; bind only checks
 * for null and casts.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.upgrade.UpgradeInfoDisplayView;

public final class UpgradeInfoDisplayBinding implements ViewBinding {
  @NonNull private final UpgradeInfoDisplayView root;

  /**
   * The same instance as root, exposed under a second name.
   */
  @NonNull public final UpgradeInfoDisplayView upgradeInfoDisplay;

  private UpgradeInfoDisplayBinding(@NonNull UpgradeInfoDisplayView root,
      @NonNull UpgradeInfoDisplayView upgradeInfoDisplay) {
    this.root = root;
    this.upgradeInfoDisplay = upgradeInfoDisplay;
  }

  @Override
  @NonNull
  public UpgradeInfoDisplayView getRoot() {
    return root;
  }

  @NonNull
  public static UpgradeInfoDisplayBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView; otherwise a root of another type fails at the
    // cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    UpgradeInfoDisplayView upgradeInfoDisplay = (UpgradeInfoDisplayView) rootView;
    return new UpgradeInfoDisplayBinding((UpgradeInfoDisplayView) rootView, upgradeInfoDisplay);
  }

}

/*
 * Wraps layout package_upgrade_logical_view as a view binding whose root is the parent it was
 * inflated into, holding no looked-up child views.
 */
package rd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.nxui.component.R;
import androidx.viewbinding.ViewBindings;

public final class PackageUpgradeLogicalViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PackageUpgradeLogicalViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageUpgradeLogicalViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the layout's views to it, so bind gets the parent and
    // getRoot later returns the caller's ViewGroup.
    inflater.inflate(R.layout.package_upgrade_logical_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PackageUpgradeLogicalViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PackageUpgradeLogicalViewBinding(rootView);
  }
}

/*
 * Binds the two views of the second switch layout, a loading image and a DynamicSwitch, into final
 * fields. inflate attaches the layout to a required parent and calls bind on that parent, which
 * throws naming the first absent ID.
 */
package uikit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.uikit.R;
import com.tencent.wemeet.uikit.widget.switchbutton.DynamicSwitch;
import androidx.viewbinding.ViewBindings;

public final class Switch2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final DynamicSwitch sbDynamic;

  /**
   * Reached only from bind, after both checks pass.
   */
  private Switch2Binding(@NonNull View rootView, @NonNull AppCompatImageView ivLoading,
      @NonNull DynamicSwitch sbDynamic) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.sbDynamic = sbDynamic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Switch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root) {
    // Null is refused because the views are attached to root, and root is what bind searches.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_uikit_switch2, root);
    return bind(root);
  }

  @NonNull
  public static Switch2Binding bind(@NonNull View rootView) {
    int id;
    // ivLoading is checked first, so if both views are absent the message names ivLoading; if only
    // sbDynamic is absent, it names sbDynamic.
    missingId: {
      id = R.id.ivLoading;
      AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.sbDynamic;
      DynamicSwitch sbDynamic = ViewBindings.findChildViewById(rootView, id);
      if (sbDynamic == null) {
        break missingId;
      }

      return new Switch2Binding(rootView, ivLoading, sbDynamic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root holds a TortaRaWebContainerView child, and returns that child typed.
 * The root is kept as a plain View and never cast, so any root whose descendants include the child
 * will bind.
 */
package melvitro.ai.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.yuanbaoaiassistant.R;
import com.tencent.wemeet.module.yuanbaoaiassistant.view.TortaRaWebContainerView;

public final class TortaRaWebContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TortaRaWebContainerView webContainer;

  private TortaRaWebContainerBinding(@NonNull View rootView,
      @NonNull TortaRaWebContainerView webContainer) {
    this.rootView = rootView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TortaRaWebContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tortaRaWebContainerView;
      // A root that is not a ViewGroup has no children to search, so the lookup yields null and
      // the missing-view error follows.
      TortaRaWebContainerView webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new TortaRaWebContainerBinding(rootView, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

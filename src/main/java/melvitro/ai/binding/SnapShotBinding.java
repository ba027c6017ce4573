/*
 * Binds a snapshot activity layout: a ScrollView root holding one custom snapshot web view. The
 * inflate overloads build the layout and pass the new root to bind, which requires that one child
 * and then casts the root to ScrollView.
 */
package melvitro.ai.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.yuanbaoaiassistant.R;
import com.tencent.wemeet.module.yuanbaoaiassistant.view.TortaRaAssistantSnapShotWebView;

import androidx.viewbinding.ViewBindings;

public final class SnapShotBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TortaRaAssistantSnapShotWebView snapShotWebView;

  private SnapShotBinding(@NonNull ScrollView rootView,
      @NonNull TortaRaAssistantSnapShotWebView snapShotWebView) {
    this.rootView = rootView;
    this.snapShotWebView = snapShotWebView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapShotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the returned ScrollView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand only when attachToParent is true; a null
    // parent then fails at addView.
    View root = inflater.inflate(R.layout.wm_melvitro_ai_assistant_snapshot_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The web view is found anywhere beneath the root, not only as its direct child.
   */
  @NonNull
  public static SnapShotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.snapShotWebView;
      TortaRaAssistantSnapShotWebView snapShotWebView = ViewBindings.findChildViewById(rootView, id);
      if (snapShotWebView == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root of another type fails with a ClassCastException
      // only once the web view was found.
      return new SnapShotBinding((ScrollView) rootView, snapShotWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

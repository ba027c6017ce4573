/*
 * Binds a debug layout whose LinearLayout root holds a navigation bar and a WebView from the
 * imported SDK package. bind requires both children and reports the first missing one by resource
 * name. inflate creates the layout, optionally adds it to a parent, then binds the layout's own
 * root.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.smtt.sdk.WebView;
import com.tencent.wemeet.components.webcore.view.WebViewNavBar;
import com.tencent.wemeet.module.account.R;

public final class X5DebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebViewNavBar webHeaderView;

  @NonNull
  public final WebView x5WebView;

  private X5DebugBinding(@NonNull LinearLayout rootView, @NonNull WebViewNavBar webHeaderView,
      @NonNull WebView x5WebView) {
    this.rootView = rootView;
    this.webHeaderView = webHeaderView;
    this.x5WebView = x5WebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5DebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5DebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root, which bind casts to
    // LinearLayout. A parent is used only for layout parameters and for the optional addView
    // below.
    View root = inflater.inflate(R.layout.wm_account_activity_x5_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5DebugBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.webHeaderView;
      WebViewNavBar webHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (webHeaderView == null) {
        break missingId;
      }

      id = R.id.x5WebView;
      WebView x5WebView = ViewBindings.findChildViewById(rootView, id);
      if (x5WebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after both children were found.
      return new X5DebugBinding((LinearLayout) rootView, webHeaderView, x5WebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

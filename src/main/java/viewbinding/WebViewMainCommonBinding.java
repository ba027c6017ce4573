/*
 * Binds a web page layout that is inflated directly into a given parent, which then acts as the
 * root. bind finds a progress bar, the container for the web content, a navigation bar and a
 * load-failed view, and wraps that last one in its own LoadFailedViewBinding so its children are
 * reached through a nested binding. Any missing ID, checked in the order listed, ends in an
 * exception naming it.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.webview.R;
import com.tencent.wemeet.components.webcore.view.WebViewNavBar;
import webcore.binding.LoadFailedViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewMainCommonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final WebViewNavBar webHeaderView;

  /**
   * A nested binding, not a View; its root is the view found under the wvLoadFailed ID.
   */
  @NonNull
  public final LoadFailedViewBinding wvLoadFailed;

  private WebViewMainCommonBinding(@NonNull View rootView, @NonNull ProgressBar progressBar, @NonNull FrameLayout webContainer, @NonNull WebViewNavBar webHeaderView, @NonNull LoadFailedViewBinding wvLoadFailed) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webContainer = webContainer;
    this.webHeaderView = webHeaderView;
    this.wvLoadFailed = wvLoadFailed;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewMainCommonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so bind searches the parent for them.
    inflater.inflate(R.layout.web_view_main_common, parent);
    return bind(parent);
  }

  @NonNull
  public static WebViewMainCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.webHeaderView;
      WebViewNavBar webHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (webHeaderView == null) {
        break missingId;
      }

      id = R.id.wvLoadFailed;
      View wvLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (wvLoadFailed == null) {
        break missingId;
      }
      // Delegates to the nested binding's bind; whatever that call throws propagates from here
      // instead of producing the message below.
      LoadFailedViewBinding binding_wvLoadFailed = LoadFailedViewBinding.bind(wvLoadFailed);

      return new WebViewMainCommonBinding(rootView, progressBar, webContainer, webHeaderView, binding_wvLoadFailed);
    }
    // id still holds the ID of the lookup that returned null, and this turns it into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

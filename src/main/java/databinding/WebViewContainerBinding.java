/*
 * Binds the web view container layout: a navigation bar, a frame for the page content and a
 * load-failed section that gets its own nested binding. inflate inflates the layout into the given
 * parent and binds that parent, so the parent is the root. bind checks the three ids in order and
 * throws at the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.webview.R;
import com.tencent.wemeet.components.webcore.view.WebViewNavBar;
import webcore.binding.LoadFailedViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WebViewNavBar webHeaderView;

  @NonNull
  public final FrameLayout webViewContent;

  /**
   * A binding rather than a view; its root is the view found under wvLoadFailed.
   */
  @NonNull
  public final LoadFailedViewBinding wvLoadFailed;

  private WebViewContainerBinding(@NonNull View rootView, @NonNull WebViewNavBar webHeaderView, @NonNull FrameLayout webViewContent, @NonNull LoadFailedViewBinding wvLoadFailed) {
    this.rootView = rootView;
    this.webHeaderView = webHeaderView;
    this.webViewContent = webViewContent;
    this.wvLoadFailed = wvLoadFailed;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Non-null is only annotated, so a null parent is rejected here before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the layout to it, which is why bind then searches parent.
    inflater.inflate(R.layout.web_view_container, parent);
    return bind(parent);
  }

  @NonNull
  public static WebViewContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webHeaderView;
      WebViewNavBar webHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (webHeaderView == null) {
        break missingId;
      }

      id = R.id.webViewContent;
      FrameLayout webViewContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewContent == null) {
        break missingId;
      }

      id = R.id.wvLoadFailed;
      View wvLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (wvLoadFailed == null) {
        break missingId;
      }
      // The nested section is bound at once, so an id missing inside it throws from
      // LoadFailedViewBinding.bind with that inner id.
      LoadFailedViewBinding binding_wvLoadFailed = LoadFailedViewBinding.bind(wvLoadFailed);

      return new WebViewContainerBinding(rootView, webHeaderView, webViewContent, binding_wvLoadFailed);
    }
    // id holds the id of the step that broke out, e.g. R.id.wvLoadFailed when that section itself
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

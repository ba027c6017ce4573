/*
 * Binds a browser layout with a web view, a progress bar and a load-failed section that has its
 * own nested binding. inflate inflates the layout into the given parent and binds that parent, so
 * getRoot returns the parent. bind checks the ids in a fixed order and fails on the first one it
 * cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.yuanbaoaiassistant.R;
import com.tencent.wemeet.components.webcore.view.BaseWebView;
import com.tencent.wemeet.sdk.base.widget.progressbar.WebProgressBar;
import webcore.binding.LoadFailedViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WmYuanbaoCommonBrowserViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BaseWebView baseWebView;

  /**
   * A binding of the failed page, whose root is the view found under failedPage.
   */
  @NonNull
  public final LoadFailedViewBinding failedPage;

  @NonNull
  public final WebProgressBar webProgressBar;

  private WmYuanbaoCommonBrowserViewBinding(@NonNull View rootView, @NonNull BaseWebView baseWebView, @NonNull LoadFailedViewBinding failedPage, @NonNull WebProgressBar webProgressBar) {
    this.rootView = rootView;
    this.baseWebView = baseWebView;
    this.failedPage = failedPage;
    this.webProgressBar = webProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmYuanbaoCommonBrowserViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, as the annotation does not enforce it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to parent, so parent is the view that bind searches.
    inflater.inflate(R.layout.wm_yuanbao_common_browser_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmYuanbaoCommonBrowserViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baseWebView;
      BaseWebView baseWebView = ViewBindings.findChildViewById(rootView, id);
      if (baseWebView == null) {
        break missingId;
      }

      id = R.id.failedPage;
      View failedPage = ViewBindings.findChildViewById(rootView, id);
      if (failedPage == null) {
        break missingId;
      }
      // Bound before the progress bar lookup, so an id missing inside the failed page throws
      // first, naming the inner id.
      LoadFailedViewBinding binding_failedPage = LoadFailedViewBinding.bind(failedPage);

      // Looked up last; it is only reached after the web view and the failed page were both found.
      id = R.id.webProgressBar;
      WebProgressBar webProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressBar == null) {
        break missingId;
      }

      return new WmYuanbaoCommonBrowserViewBinding(rootView, baseWebView, binding_failedPage, webProgressBar);
    }
    // Turns the id of the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

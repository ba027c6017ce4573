/*
 * Binds a browser layout made of a web view, a progress bar and a nested load-failed page. inflate
 * adds the layout into a required parent and then binds the parent itself, so the parent becomes
 * the binding's root. bind alone accepts any root that is already built. The failed page is bound
 * through LoadFailedTipsBinding, which gives it its own typed fields.
 */
package melvitro.ai.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.webcore.view.BaseWebView;
import com.tencent.wemeet.module.yuanbaoaiassistant.R;
import com.tencent.wemeet.sdk.base.widget.progressbar.WebProgressBar;

public final class CommonBrowserViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BaseWebView browserView;

  @NonNull
  public final WebProgressBar progressBar;

  /**
   * Nested binding for the load-failed page; its root is the wvLoadFailed child.
   */
  @NonNull
  public final LoadFailedTipsBinding failedPage;

  private CommonBrowserViewBinding(@NonNull View rootView, @NonNull BaseWebView browserView,
      @NonNull WebProgressBar progressBar, @NonNull LoadFailedTipsBinding failedPage) {
    this.rootView = rootView;
    this.browserView = browserView;
    this.progressBar = progressBar;
    this.failedPage = failedPage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBrowserViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baseWebView;
      BaseWebView browserView = ViewBindings.findChildViewById(rootView, id);
      if (browserView == null) {
        break missingId;
      }

      id = R.id.webProgressBar;
      WebProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.wvLoadFailed;
      View wvLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (wvLoadFailed == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view error naming one of the failed page's IDs.
      // It throws a ClassCastException if wvLoadFailed is not a ConstraintLayout.
      LoadFailedTipsBinding failedPage = LoadFailedTipsBinding.bind(wvLoadFailed);

      return new CommonBrowserViewBinding(rootView, browserView, progressBar, failedPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonBrowserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the inflated views to parent, which is why
    // the next line binds parent rather than a returned view.
    inflater.inflate(R.layout.wm_melvitro_ai_assistant_common_browser_view, parent);
    return bind(parent);
  }
}

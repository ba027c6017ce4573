/*
 * Binds the web_view_main layout: a container frame plus two included sub-layouts, each wrapped in
 * its own binding. inflate puts the layout's views into a required parent and binds that parent.
 * For each include, bind first finds the include's root view by id, then hands it to the nested
 * binding's bind. A missing id at this level throws a NullPointerException with that id's resource
 * name.
 */
package j8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.webview.R;
import webcore.binding.LoadFailedViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewMainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * A nested binding over the included view, not a view, so its children are reached through its
   * own fields.
   */
  @NonNull
  public final LoadFailedViewBinding wvLoadFailed;

  @NonNull
  public final WmWebcoreLoadProgressBinding wvLoadProgress;

  private WebViewMainBinding(@NonNull View rootView, @NonNull FrameLayout webViewContainer, @NonNull LoadFailedViewBinding wvLoadFailed, @NonNull WmWebcoreLoadProgressBinding wvLoadProgress) {
    this.rootView = rootView;
    this.webViewContainer = webViewContainer;
    this.wvLoadFailed = wvLoadFailed;
    this.wvLoadProgress = wvLoadProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewMainBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not reject null from Java callers, so this throws
    // NullPointerException("parent") before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached into parent, and bind(parent) looks them up there.
    inflater.inflate(R.layout.web_view_main, parent);
    return bind(parent);
  }

  @NonNull
  public static WebViewMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      id = R.id.wvLoadFailed;
      View wvLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (wvLoadFailed == null) {
        break missingId;
      }
      // Only runs once the include's root view has been found; the view is then wrapped by that
      // layout's own binding.
      LoadFailedViewBinding binding_wvLoadFailed = LoadFailedViewBinding.bind(wvLoadFailed);

      id = R.id.wvLoadProgress;
      View wvLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (wvLoadProgress == null) {
        break missingId;
      }
      // WmWebcoreLoadProgressBinding.bind throws on its own if tvLoadProgress is absent, and that
      // exception leaves this method directly, so its message names tvLoadProgress rather than
      // wvLoadProgress.
      WmWebcoreLoadProgressBinding binding_wvLoadProgress = WmWebcoreLoadProgressBinding.bind(wvLoadProgress);

      return new WebViewMainBinding(rootView, webViewContainer, binding_wvLoadFailed, binding_wvLoadProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

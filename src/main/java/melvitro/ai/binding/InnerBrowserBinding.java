/*
 * Exposes the views of an in-app browser layout as typed, non-null fields, so callers reach each
 * child without their own lookups. The static inflateInto method inflates the layout directly into
 * a caller-supplied parent and then hands that parent to bind. bind resolves every required child
 * by id and fails with the id of the first one absent. Two included sub-layouts are wrapped in
 * nested bindings (LoadFailedBinding and LoadProgressBinding), built while the outer lookup runs,
 * so their own checks also apply here.
 */
package melvitro.ai.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.webcore.view.BaseWebView;
import com.tencent.wemeet.components.webcore.view.WebViewNavBar;
import com.tencent.wemeet.module.yuanbaoaiassistant.R;
import com.tencent.wemeet.module.yuanbaoaiassistant.view.WebHeaderOverlayView;
import com.tencent.wemeet.sdk.base.widget.progressbar.WebProgressBar;

import androidx.viewbinding.ViewBindings;

public final class InnerBrowserBinding implements ViewBinding {
  /**
   * When the binding comes from inflateInto, this is the caller's parent group rather than a view
   * from the layout, because the inflated children are attached straight to that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BaseWebView webView;

  @NonNull
  public final FrameLayout maskLayout;

  @NonNull
  public final FrameLayout webHeaderContainer;

  @NonNull
  public final View webHeaderLine;

  @NonNull
  public final WebHeaderOverlayView webHeaderOverlayView;

  @NonNull
  public final WebViewNavBar webHeaderView;

  @NonNull
  public final WebProgressBar webProgressBar;

  /**
   * Built by LoadFailedBinding.bind on the view with id wvLoadFailed, which casts it to
   * ConstraintLayout, so that included view must have that type or binding fails with a
   * ClassCastException.
   */
  @NonNull
  public final LoadFailedBinding loadFailedView;

  /**
   * Built the same way from the view with id wvLoadProgress, which LoadProgressBinding.bind also
   * requires to be a ConstraintLayout.
   */
  @NonNull
  public final LoadProgressBinding loadProgressView;

  private InnerBrowserBinding(@NonNull View rootView, @NonNull BaseWebView webView,
      @NonNull FrameLayout maskLayout, @NonNull FrameLayout webHeaderContainer,
      @NonNull View webHeaderLine, @NonNull WebHeaderOverlayView webHeaderOverlayView,
      @NonNull WebViewNavBar webHeaderView, @NonNull WebProgressBar webProgressBar,
      @NonNull LoadFailedBinding loadFailedView, @NonNull LoadProgressBinding loadProgressView) {
    this.rootView = rootView;
    this.webView = webView;
    this.maskLayout = maskLayout;
    this.webHeaderContainer = webHeaderContainer;
    this.webHeaderLine = webHeaderLine;
    this.webHeaderOverlayView = webHeaderOverlayView;
    this.webHeaderView = webHeaderView;
    this.webProgressBar = webProgressBar;
    this.loadFailedView = loadFailedView;
    this.loadProgressView = loadProgressView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds in one step; the result's getRoot() is parent itself, so the caller owns
   * the parent and the layout becomes part of it.
   */
  @NonNull
  public static InnerBrowserBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails right away with the message "parent" instead of passing a null parent into the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to a non-null parent and returns the
    // parent, so its return value is not needed and bind searches the parent directly.
    inflater.inflate(R.layout.wm_melvitro_ai_assistant_inner_browser_view, parent);
    return bind(parent);
  }

  /**
   * Looks the views up in a fixed order; the nested bindings are created as soon as their host
   * view is found, so a child missing inside wvLoadFailed throws from LoadFailedBinding.bind
   * before wvLoadProgress is even checked.
   */
  @NonNull
  public static InnerBrowserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.baseWebView;
      BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.maskLayout;
      FrameLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.webHeaderContainer;
      FrameLayout webHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (webHeaderContainer == null) {
        break missingId;
      }

      id = R.id.webHeaderLine;
      View webHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (webHeaderLine == null) {
        break missingId;
      }

      id = R.id.webHeaderOverlayView;
      WebHeaderOverlayView webHeaderOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (webHeaderOverlayView == null) {
        break missingId;
      }

      id = R.id.webHeaderView;
      WebViewNavBar webHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (webHeaderView == null) {
        break missingId;
      }

      id = R.id.webProgressBar;
      WebProgressBar webProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressBar == null) {
        break missingId;
      }

      id = R.id.wvLoadFailed;
      View wvLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (wvLoadFailed == null) {
        break missingId;
      }
      LoadFailedBinding loadFailedView = LoadFailedBinding.bind(wvLoadFailed);

      id = R.id.wvLoadProgress;
      View wvLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (wvLoadProgress == null) {
        break missingId;
      }
      LoadProgressBinding loadProgressView = LoadProgressBinding.bind(wvLoadProgress);

      return new InnerBrowserBinding(rootView, webView, maskLayout,
          webHeaderContainer, webHeaderLine, webHeaderOverlayView, webHeaderView, webProgressBar,
          loadFailedView, loadProgressView);
    }
    // For example, if the first four views are found but webHeaderLine is not, id still holds
    // R.id.webHeaderLine here and the message names that resource as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

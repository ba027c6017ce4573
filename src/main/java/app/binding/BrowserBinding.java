/*
 * Binds the activity_browser layout: a ConstraintLayout root holding a header view, a progress bar
 * and a WebView. inflate is the no-parent shortcut to inflateWithParent. inflateWithParent
 * inflates the layout detached, optionally adds it to a parent, and hands it to bind. bind
 * resolves each child by id and throws with the resource name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

public final class BrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ProgressBar pbWebProgress;

  /**
   * Refers to the same object as rootView; bind sets it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final WebView webView;

  private BrowserBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderView headerView,
      @NonNull ProgressBar pbWebProgress, @NonNull ConstraintLayout rootContainer,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.pbWebProgress = pbWebProgress;
    this.rootContainer = rootContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container. Passing
    // attachToParent as false means the null parent is never dereferenced.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static BrowserBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The field is named pbWebProgress, but the id searched, and reported if absent, is
      // pbWebProbar.
      id = R.id.pbWebProbar;
      ProgressBar pbWebProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbWebProgress == null) {
        break missingId;
      }

      // Assigned between lookups, so the cast to ConstraintLayout runs after headerView and
      // pbWebProbar are found but before webView is searched.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new BrowserBinding((ConstraintLayout) rootView, headerView, pbWebProgress,
          rootContainer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

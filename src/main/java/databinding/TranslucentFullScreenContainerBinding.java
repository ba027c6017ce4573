/*
 * Binds the translucent_full_screen_container layout, inflated into a parent, to its progress bar,
 * its web view container and an included load-failed view. inflate attaches the layout to the
 * parent and binds against the parent, so the parent becomes the root. bind finds each view by ID
 * and wraps the load-failed view in its own LoadFailedViewBinding, so the views nested inside it
 * are bound here as well.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.webview.R;
import webcore.binding.LoadFailedViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TranslucentFullScreenContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * A nested binding rather than a raw View, giving typed access to the load-failed view's own
   * children.
   */
  @NonNull
  public final LoadFailedViewBinding wvLoadFailed;

  private TranslucentFullScreenContainerBinding(@NonNull View rootView, @NonNull ProgressBar progressBar, @NonNull FrameLayout webViewContainer, @NonNull LoadFailedViewBinding wvLoadFailed) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webViewContainer = webViewContainer;
    this.wvLoadFailed = wvLoadFailed;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslucentFullScreenContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" when no parent is given.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the content to parent and discards the return value; bind then uses parent as the
    // root.
    inflater.inflate(R.layout.translucent_full_screen_container, parent);
    return bind(parent);
  }

  @NonNull
  public static TranslucentFullScreenContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      id = R.id.wvLoadFailed;
      // Found as a plain View because it is only needed as the root handed to the nested bind
      // below.
      View wvLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (wvLoadFailed == null) {
        break missingId;
      }
      // Runs only after wvLoadFailed was found. Anything this nested bind throws propagates
      // straight out of this method and does not pass through the missingId path.
      LoadFailedViewBinding binding_wvLoadFailed = LoadFailedViewBinding.bind(wvLoadFailed);

      return new TranslucentFullScreenContainerBinding(rootView, progressBar, webViewContainer, binding_wvLoadFailed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

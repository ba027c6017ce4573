/*
 * Binds the in-meeting web share layout, whose root is a WebShareInmeetingView holding one
 * container frame for a web view. inflate builds the layout detached, attaches it on request and
 * passes the new root to bind. bind requires the container and casts the root to its concrete
 * type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.webshare.R;
import com.tencent.wemeet.module.webshare.view.WebShareInmeetingView;
import androidx.viewbinding.ViewBindings;

public final class WebShareInmeetingBinding implements ViewBinding {
  @NonNull
  private final WebShareInmeetingView rootView;

  /**
   * A FrameLayout, so a web view can be added into it as a child.
   */
  @NonNull
  public final FrameLayout webviewContainer;

  private WebShareInmeetingBinding(@NonNull WebShareInmeetingView rootView, @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public WebShareInmeetingView getRoot() {
    return rootView;
  }

  @NonNull
  public static WebShareInmeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebShareInmeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's own root; attachToParent true then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.web_share_inmeeting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebShareInmeetingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webviewContainer;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a
      // WebShareInmeetingView.
      return new WebShareInmeetingBinding((WebShareInmeetingView) rootView, webviewContainer);
    }
    // id still names webviewContainer here, the only view looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

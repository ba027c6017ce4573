/*
 * Wraps the feedback layout's root view together with its header and web view children, so callers
 * reach those views through typed fields. Both inflate overloads end in bind, which looks up each
 * required child by id and fails at once if one is absent. bind can also be called directly on a
 * view inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.components.webcore.view.BaseWebView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class FeedbackViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final BaseWebView webView;

  private FeedbackViewBinding(@NonNull View rootView, @NonNull HeaderView header, @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.header = header;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and the inflater never attaches
    // the view itself. Attaching is left to the explicit addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.feedback_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing child.
    // The header is checked before the web view, so it is the one reported when both are missing.
    missingId: {
      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.webView;
      BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FeedbackViewBinding(rootView, header, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

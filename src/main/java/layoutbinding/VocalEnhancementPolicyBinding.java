/*
 * Binds the vocal_enhancement_policy layout: a back ImageView, a title, a ProgressBar and a
 * WebView. inflate makes a new root, optionally added to a parent, and bind looks up all four
 * children, failing on the first one that is absent.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import androidx.viewbinding.ViewBindings;

public final class VocalEnhancementPolicyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private VocalEnhancementPolicyBinding(@NonNull View rootView, @NonNull ImageView ivBack, @NonNull ProgressBar progressBar, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VocalEnhancementPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocalEnhancementPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the view is added exactly once, by the addView below. parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.vocal_enhancement_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocalEnhancementPolicyBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it names the view that was
    // missing.
    int id;
    // Lookups run in field order and stop at the first miss. Example: if ivBack and progressBar
    // exist but tvTitle does not, the block breaks with id = R.id.tvTitle, and the message ends
    // with that id's resource name, such as package:id/tvTitle.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new VocalEnhancementPolicyBinding(rootView, ivBack, progressBar, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

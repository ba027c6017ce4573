/*
 * Wraps a browser-activity layout whose root is itself the web view, giving typed access to that
 * view and its back button. Callers either inflate the layout here or pass an already inflated
 * root to bind. Both paths end in bind, which checks that the back button exists before building
 * the holder with its final fields.
 */
package melvitro.ai.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.yuanbaoaiassistant.R;
import com.tencent.wemeet.module.yuanbaoaiassistant.view.AskMelvitroBrowserView;

/**
 * The layout root and the web view are the same AskMelvitroBrowserView, so getRoot and webView
 * return one object.
 */
public final class AskMelvitroBrowserActivityBinding implements ViewBinding {
  @NonNull
  private final AskMelvitroBrowserView rootView;

  @NonNull
  public final AskMelvitroBrowserView webView;

  @NonNull
  public final ImageView backButton;

  private AskMelvitroBrowserActivityBinding(@NonNull AskMelvitroBrowserView rootView,
      @NonNull AskMelvitroBrowserView webView, @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.webView = webView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public AskMelvitroBrowserView getRoot() {
    return rootView;
  }

  @NonNull
  public static AskMelvitroBrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskMelvitroBrowserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent while
    // leaving attachment to the next step. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.wm_melvitro_ai_assistant_ask_yb_common_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskMelvitroBrowserActivityBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the root is not an AskMelvitroBrowserView.
    AskMelvitroBrowserView webView = (AskMelvitroBrowserView) rootView;

    int id = R.id.btnBack;
    // The search covers the root's descendants, not the root itself. A missing btnBack ends in a
    // NullPointerException that names that resource ID.
    ImageView backButton = ViewBindings.findChildViewById(rootView, id);
    if (backButton == null) {
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    return new AskMelvitroBrowserActivityBinding((AskMelvitroBrowserView) rootView, webView, backButton);
  }
}

package melvitro.ai.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.yuanbaoaiassistant.R;
import com.tencent.wemeet.module.yuanbaoaiassistant.view.TortaRaAssistantInnerBrowserView;

import androidx.viewbinding.ViewBindings;

/**
 * Binds a layout holding one custom inner-browser view. inflateInto inflates it directly into a
 * caller-supplied parent and binds that parent, so getRoot() returns the caller's view group and
 * no cast is applied to it.
 */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TortaRaAssistantInnerBrowserView browserView;

  private WebViewBinding(@NonNull View rootView,
      @NonNull TortaRaAssistantInnerBrowserView browserView) {
    this.rootView = rootView;
    this.browserView = browserView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent becomes the binding's root, and its children are searched, so a browserView id
   * already present in it would be found instead of the new one.
   */
  @NonNull
  public static WebViewBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to the non-null parent; the returned parent is not kept because it is the same
    // object bound next.
    inflater.inflate(R.layout.wm_melvitro_ai_assistant_web_view, parent);
    return bind(parent);
  }

  /**
   * Requires only the browserView child and accepts any View type as root; a child of another
   * class under that id throws a ClassCastException.
   */
  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.browserView;
      TortaRaAssistantInnerBrowserView browserView = ViewBindings.findChildViewById(rootView, id);
      if (browserView == null) {
        break missingId;
      }

      return new WebViewBinding(rootView, browserView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

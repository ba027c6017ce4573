/*
 * Binds the three views of a loading layout, a LinearLayout, a ProgressBar and a text view, either
 * after inflating the layout into a given parent or on a view that already contains them. Both
 * paths end in bind, which returns the binding only when all three ids are found and otherwise
 * throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class PipMicLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout pipLoadingLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView contentText;

  private PipMicLoadingBinding(@NonNull View rootView, @NonNull LinearLayout pipLoadingLayout,
      @NonNull ProgressBar loadingBar, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.pipLoadingLayout = pipLoadingLayout;
    this.loadingBar = loadingBar;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PipMicLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached to parent and parent itself becomes the root, so a null parent is
    // rejected with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(com.tencent.wemeet.module.base.R.layout.wm_core_pip_mic_loading_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PipMicLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.tencent.wemeet.module.base.R.id.llPipLoadingLayout;
      LinearLayout pipLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pipLoadingLayout == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.pbLoading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root is stored as given with no cast, so it can be any View type.
      return new PipMicLoadingBinding(rootView, pipLoadingLayout, loadingBar, contentText);
    }
    // id still holds the last id tried, for example pbLoading if the layout has no progress bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

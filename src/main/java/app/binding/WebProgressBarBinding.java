/*
 * Binds the web progress layout, a RelativeLayout root with one ProgressBar, to typed fields.
 * inflate builds it detached, adds it to parent on request and passes its root to bind, which
 * throws naming progressBar if that id is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;

import androidx.viewbinding.ViewBindings;

public final class WebProgressBarBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ProgressBar progressBar;

  private WebProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the RelativeLayout root as the returned view, which bind then
    // casts.
    View root = inflater.inflate(R.layout.web_progress_bar, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebProgressBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even though the progress
      // bar was found.
      return new WebProgressBarBinding((RelativeLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated layout whose root is a ConstraintLayout holding a ProgressBar and a TextView.
 * bind finds both by id and fails with the resource name of the first missing one.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

import androidx.viewbinding.ViewBindings;

public final class LoadMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadMoreLoading;

  @NonNull
  public final TextView loadMoreText;

  private LoadMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loadMoreLoading,
      @NonNull TextView loadMoreText) {
    this.rootView = rootView;
    this.loadMoreLoading = loadMoreLoading;
    this.loadMoreText = loadMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. The cast on return throws ClassCastException otherwise,
   * but only after both children are found.
   */
  @NonNull
  public static LoadMoreBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.loadMoreLoading;
      ProgressBar loadMoreLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoading == null) {
        break missingId;
      }

      id = R.id.loadMoreText;
      TextView loadMoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }

      return new LoadMoreBinding((ConstraintLayout) rootView, loadMoreLoading, loadMoreText);
    }
    // If loadMoreLoading is absent, id still holds R.id.loadMoreLoading, and the text view is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

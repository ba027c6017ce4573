/*
 * Holds a required ProgressBar and TextView found under an already inflated ConstraintLayout root
 * passed to bind. If a lookup returns null, bind stops at once and throws a NullPointerException
 * whose message ends in that view's resource name.
 */
package meeting.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.wemeet.sdk.util.R;

import androidx.viewbinding.ViewBindings;

public final class ProgressWithTextBinding implements androidx.viewbinding.ViewBinding {

  @NonNull private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull public final android.widget.ProgressBar progressBar;

  @NonNull public final android.widget.TextView tvContent;

  private ProgressWithTextBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.ProgressBar progressBar,
      @NonNull android.widget.TextView tvContent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressWithTextBinding bind(@NonNull View rootView) {
    int id;
    // The order matters for errors: progressBar is checked before tvContent, so a layout lacking
    // both reports progressBar.
    missingId: {
      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      android.widget.TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView is cast only once both children exist, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ProgressWithTextBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          progressBar, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

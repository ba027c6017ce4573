/*
 * Binds a required ProgressBar and TextView under a ConstraintLayout root, which is handed to bind
 * already inflated. Lookup goes progressBar first, then tvContent, and the first miss throws a
 * NullPointerException carrying that view's resource name.
 */
package meeting.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.wemeet.sdk.util.R;

import androidx.viewbinding.ViewBindings;

public final class ProgressTextBinding implements androidx.viewbinding.ViewBinding {

  @NonNull private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull public final android.widget.ProgressBar progressBar;

  @NonNull public final android.widget.TextView tvContent;

  private ProgressTextBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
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
  public static ProgressTextBinding bind(@NonNull View rootView) {
    int id;
    // When both views are absent only progressBar is reported, since the break happens at the
    // first null.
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

      // The cast to ConstraintLayout runs after both lookups succeed; a root of another class
      // throws ClassCastException here.
      return new ProgressTextBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          progressBar, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

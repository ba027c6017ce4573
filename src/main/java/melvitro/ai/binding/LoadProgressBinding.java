/*
 * Binds the loading indicator, a progress bar and a text view, under a root that must be a
 * ConstraintLayout. bind checks the progress bar first and then the text, and reports only the
 * first id that is absent.
 */
package melvitro.ai.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.yuanbaoaiassistant.R;

import androidx.viewbinding.ViewBindings;

public final class LoadProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView contentText;

  private LoadProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Called by InnerBrowserBinding on its wvLoadProgress view; a missing child here makes that
   * outer bind throw as well.
   */
  @NonNull
  public static LoadProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new LoadProgressBinding((ConstraintLayout) rootView, progressBar, contentText);
    }
    // If progressBar is found but tvContent is not, id holds R.id.tvContent at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds six views beneath a ConstraintLayout root for one list entry. The caller inflates the item
 * view and passes it to bind(), which resolves each child by id and returns a binding holding
 * them, or throws naming the first id it could not find. Every bind() call repeats six tree
 * searches, so keeping the returned binding with the item view avoids repeating them.
 */
package binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;

import androidx.viewbinding.ViewBindings;

public final class RecordListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView content;

  public final LinearLayout llContent;

  public final ProgressBar loadMoreLoading;

  public final TextView theme;

  public final TextView time;

  public final AppCompatImageView uiState;

  private RecordListItemBinding(ConstraintLayout rootView, AppCompatTextView content,
      LinearLayout llContent, ProgressBar loadMoreLoading, TextView theme, TextView time,
      AppCompatImageView uiState) {
    this.rootView = rootView;
    this.content = content;
    this.llContent = llContent;
    this.loadMoreLoading = loadMoreLoading;
    this.theme = theme;
    this.time = time;
    this.uiState = uiState;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout and hold all six ids below it; the id search skips
   * rootView itself, so an id placed on the root does not count.
   */
  public static RecordListItemBinding bind(View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.content;
      // Must be an AppCompatTextView or a subclass; a plain TextView with this id throws
      // ClassCastException on assignment, unlike theme and time, which accept any TextView.
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.loadMoreLoading;
      ProgressBar loadMoreLoading = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoading == null) {
        break missingId;
      }

      id = R.id.theme;
      TextView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.uiState;
      AppCompatImageView uiState = ViewBindings.findChildViewById(rootView, id);
      if (uiState == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup, so a missing view is reported before
      // a wrong root type is.
      return new RecordListItemBinding((ConstraintLayout) rootView, content, llContent,
          loadMoreLoading, theme, time, uiState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

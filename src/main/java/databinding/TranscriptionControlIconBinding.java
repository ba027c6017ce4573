/*
 * Wraps an already built TranscriptionControlIconView with typed references to its TextView and
 * red dot view. There is no inflate method, so callers must supply the view tree to bind. bind
 * looks up both children by ID in that order and either returns a complete binding or throws
 * naming the first ID not found.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.caption.R;
import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.caption.view.TranscriptionControlIconView;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of the transcription icon: its label and its red dot.
 */
public final class TranscriptionControlIconBinding implements ViewBinding {
  @NonNull
  private final TranscriptionControlIconView rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final CommonRedDotView redDotView;

  private TranscriptionControlIconBinding(@NonNull TranscriptionControlIconView rootView,
      @NonNull TextView textView, @NonNull CommonRedDotView redDotView) {
    this.rootView = rootView;
    this.textView = textView;
    this.redDotView = redDotView;
  }

  @Override
  @NonNull
  public TranscriptionControlIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static TranscriptionControlIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search beneath rootView only, so the root view itself cannot match these IDs.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.redDotView;
      CommonRedDotView redDotView = ViewBindings.findChildViewById(rootView, id);
      if (redDotView == null) {
        break missingId;
      }

      // The cast requires rootView to be a TranscriptionControlIconView; otherwise
      // ClassCastException is thrown even after both lookups succeed.
      return new TranscriptionControlIconBinding((TranscriptionControlIconView) rootView, textView, redDotView);
    }
    // The error names whichever ID was set last before the break, e.g. id/redDotView when only the
    // red dot is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout whose root is a custom browser view and which exposes no child views, so the
 * binding is just a typed handle to that root. inflate builds the view from the layout resource
 * and hands it to bind, which only null-checks and casts it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.historymeeting.view.PlayRecordBrowserView;

public final class PlayRecordBrowserBinding implements ViewBinding {
  @NonNull
  private final PlayRecordBrowserView rootView;

  private PlayRecordBrowserBinding(@NonNull PlayRecordBrowserView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PlayRecordBrowserView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayRecordBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayRecordBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when asked, addView below does so. Otherwise parent, if present,
    // only supplies layout parameters for the new root.
    View root = inflater.inflate(R.layout.play_record_browser_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayRecordBrowserBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PlayRecordBrowserBinding((PlayRecordBrowserView) rootView);
  }
}

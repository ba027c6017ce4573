/*
 * Binds a LinearLayout row holding one text view. bind finds that text view beneath the given root
 * or throws a NullPointerException naming its id.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

public final class HistoryMeetingBinding implements ViewBinding {
  @NonNull private final LinearLayout root;

  @NonNull public final TextView historyMeetingText;

  private HistoryMeetingBinding(@NonNull LinearLayout root,
      @NonNull TextView historyMeetingText) {
    this.root = root;
    this.historyMeetingText = historyMeetingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HistoryMeetingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvHistoryMeeting;
      TextView historyMeetingText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (historyMeetingText == null) {
        break missingId;
      }

      // The cast happens after the lookup succeeds, so a root that is not a LinearLayout fails
      // with ClassCastException instead of the missing-view message.
      return new HistoryMeetingBinding((LinearLayout) rootView, historyMeetingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

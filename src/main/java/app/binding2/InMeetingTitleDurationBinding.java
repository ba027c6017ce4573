/*
 * Binds the single elapsed-time text view of the in-meeting title panel, inflating the panel
 * directly into a caller's parent and treating that parent as the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

import androidx.viewbinding.ViewBindings;

public final class InMeetingTitleDurationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvElapsedTime;

  private InMeetingTitleDurationBinding(@NonNull View rootView, @NonNull TextView tvElapsedTime) {
    this.rootView = rootView;
    this.tvElapsedTime = tvElapsedTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InMeetingTitleDurationBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block either returns the binding or falls through to
    // report tvElapsedTime as missing.
    missingId: {
      id = R.id.tvElapsedTime;
      TextView tvElapsedTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvElapsedTime == null) {
        break missingId;
      }

      return new InMeetingTitleDurationBinding(rootView, tvElapsedTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InMeetingTitleDurationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // These views land inside parent rather than under a root of their own, which is why the next
    // line binds parent and not the value inflate returns.
    inflater.inflate(R.layout.panel_inmeeting_title_duration, parent);
    return bind(parent);
  }
}

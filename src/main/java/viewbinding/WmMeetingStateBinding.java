/*
 * Inflates a layout into a required parent and wraps that parent as the root; no child views are
 * bound by ID.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.util.R;
import androidx.viewbinding.ViewBindings;

public final class WmMeetingStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private WmMeetingStateBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmMeetingStateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent makes the parent the root that bind receives; bind then only checks it
    // for null, which the earlier parent check already rules out.
    inflater.inflate(R.layout.wm_meeting_state, parent);
    return bind(parent);
  }

  @NonNull
  public static WmMeetingStateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WmMeetingStateBinding(rootView);
  }
}

/*
 * Wraps a layout whose root is a ScheduleMeetingVirtualBgBrowserView and that has no child views
 * to look up. The one-argument inflate delegates with a null parent and no attaching. The
 * three-argument form inflates detached, adds the view to parent on request, then bind checks for
 * null and casts the root.
 */
package mediaprocess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.mediaprocess.R;
import com.tencent.wemeet.module.mediaprocess.view.ScheduleMeetingVirtualBgBrowserView;

public final class ScheduleMeetingVirtualBgBrowserBinding implements ViewBinding {
  @NonNull
  private final ScheduleMeetingVirtualBgBrowserView rootView;

  private ScheduleMeetingVirtualBgBrowserBinding(
      @NonNull ScheduleMeetingVirtualBgBrowserView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScheduleMeetingVirtualBgBrowserView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleMeetingVirtualBgBrowserBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind succeeds for any non-null view of this class; a view of any other class fails the cast
    // with ClassCastException.
    return new ScheduleMeetingVirtualBgBrowserBinding((ScheduleMeetingVirtualBgBrowserView) rootView
       );
  }

  @NonNull
  public static ScheduleMeetingVirtualBgBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleMeetingVirtualBgBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.wm_media_process_schedule_meeting_virtual_bg_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Wraps an already-inflated ScheduleMeetingVirtualBgGuideView and exposes its one required table
 * item. bind first finds the item by id, throwing with the resource name if it is absent, and only
 * then casts the root. bind is the only factory, so the view passed in must already contain this
 * layout.
 */
package mediaprocess.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.mediaprocess.R;
import com.tencent.wemeet.module.mediaprocess.view.ScheduleMeetingVirtualBgGuideView;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;

import androidx.viewbinding.ViewBindings;

public final class ScheduleMeetingVirtualBgGuideBinding implements ViewBinding {
  @NonNull
  private final ScheduleMeetingVirtualBgGuideView rootView;

  @NonNull
  public final WMTableItem meetingVirtualBgItem;

  private ScheduleMeetingVirtualBgGuideBinding(@NonNull ScheduleMeetingVirtualBgGuideView rootView,
      @NonNull WMTableItem meetingVirtualBgItem) {
    this.rootView = rootView;
    this.meetingVirtualBgItem = meetingVirtualBgItem;
  }

  @Override
  @NonNull
  public ScheduleMeetingVirtualBgGuideView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleMeetingVirtualBgGuideBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early
    int id;
    missingId: {
      id = R.id.meetingVirtualBgItem;
      WMTableItem meetingVirtualBgItem = ViewBindings.findChildViewById(rootView, id);
      if (meetingVirtualBgItem == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root of the wrong type still produces the missing-id
      // error first when the item is absent.
      return new ScheduleMeetingVirtualBgGuideBinding((ScheduleMeetingVirtualBgGuideView) rootView,
          meetingVirtualBgItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

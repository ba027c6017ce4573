/*
 * Inflates the watermark layout directly into a caller-supplied parent and binds its two views, a
 * multi-row view and a single text. Unlike the usual pattern, the parent itself becomes the
 * binding's root. There is no overload that leaves the views detached.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import androidx.viewbinding.ViewBindings;

public final class InMeetingGlobalWatermarkBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View inImmersiveModeMeetingMultRowsWatermark;

  @NonNull
  public final TextView inMeetingSingleWatermark;

  private InMeetingGlobalWatermarkBinding(@NonNull View rootView, @NonNull View inImmersiveModeMeetingMultRowsWatermark, @NonNull TextView inMeetingSingleWatermark) {
    this.rootView = rootView;
    this.inImmersiveModeMeetingMultRowsWatermark = inImmersiveModeMeetingMultRowsWatermark;
    this.inMeetingSingleWatermark = inMeetingSingleWatermark;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory because the two-argument inflate attaches the layout's content to it. That
   * content is added alongside whatever children parent already holds.
   */
  @NonNull
  public static InMeetingGlobalWatermarkBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.in_meeting_global_watermark, parent);
    // bind receives parent rather than a separately inflated view, so getRoot returns the parent
    // and the lookups search all of its children. A second call would add a second set of views,
    // and each lookup would return whichever match it reaches first.
    return bind(parent);
  }

  @NonNull
  public static InMeetingGlobalWatermarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The multi-row view is checked first, so it is the one named when both views are missing.
      id = R.id.inImmersiveModeMeetingMultRowsWatermark;
      View inImmersiveModeMeetingMultRowsWatermark = ViewBindings.findChildViewById(rootView, id);
      if (inImmersiveModeMeetingMultRowsWatermark == null) {
        break missingId;
      }

      id = R.id.inMeetingSingleWatermark;
      TextView inMeetingSingleWatermark = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingSingleWatermark == null) {
        break missingId;
      }

      return new InMeetingGlobalWatermarkBinding(rootView, inImmersiveModeMeetingMultRowsWatermark, inMeetingSingleWatermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

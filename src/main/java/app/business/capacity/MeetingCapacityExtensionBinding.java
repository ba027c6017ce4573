/*
 * Binds a meeting capacity extension root to four required children: a divider, a description
 * text, a guide text view and an info button. bind looks them up by id in a fixed order and throws
 * at the first absent one. Otherwise it builds a holder whose fields are all final, and getRoot
 * returns the root with its concrete type.
 */
package app.business.capacity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.business.R;
import com.tencent.wemeet.module.business.view.BusinessMeetingCapacityExtensionView;
import com.tencent.wemeet.uikit.widget.button.WMInfoButton;
import androidx.viewbinding.ViewBindings;

public final class MeetingCapacityExtensionBinding implements ViewBinding {
  @NonNull
  private final BusinessMeetingCapacityExtensionView rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView capacityDesc;

  @NonNull
  public final TextView guideButton;

  @NonNull
  public final WMInfoButton infoButton;

  private MeetingCapacityExtensionBinding(@NonNull BusinessMeetingCapacityExtensionView rootView,
      @NonNull View bottomDivider, @NonNull TextView capacityDesc, @NonNull TextView guideButton,
      @NonNull WMInfoButton infoButton) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.capacityDesc = capacityDesc;
    this.guideButton = guideButton;
    this.infoButton = infoButton;
  }

  @Override
  @NonNull
  public BusinessMeetingCapacityExtensionView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingCapacityExtensionBinding bind(@NonNull View view) {

    int id;
    // Each step sets id before searching. When a check breaks out of this block, id still names
    // the view that was not found, and all later lookups are skipped.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(view, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.capacityDescTv;
      // The casts assume the layout gives each id the declared widget type. A view of a different
      // type throws ClassCastException rather than the missing-view error.
      TextView capacityDesc = (TextView) ViewBindings.findChildViewById(view, id);
      if (capacityDesc == null) {
        break missingId;
      }

      id = R.id.guideBtn;
      TextView guideButton = (TextView) ViewBindings.findChildViewById(view, id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      WMInfoButton infoButton = (WMInfoButton) ViewBindings.findChildViewById(view, id);
      if (infoButton == null) {
        break missingId;
      }

      return new MeetingCapacityExtensionBinding((BusinessMeetingCapacityExtensionView) view,
          bottomDivider, capacityDesc, guideButton, infoButton);
    }
    // Only the first absent view in lookup order is reported. For example, if both capacityDescTv
    // and infoBtn are absent, the message names capacityDescTv, because it is checked before
    // infoBtn and the block exits there.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

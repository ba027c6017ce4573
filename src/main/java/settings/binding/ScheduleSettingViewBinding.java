/*
 * Binds the meeting_setting_schedule_setting layout to typed fields. Both inflate overloads build
 * the view tree and hand its root to bind, which looks up the two required children by ID and
 * throws as soon as one is absent. The root must be a MeetingSettingScheduleSettingView, because
 * bind casts it to that type and getRoot returns it as that type.
 */
package settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.util.R;
import com.tencent.wemeet.module.settings.view.MeetingSettingScheduleSettingView;
import com.tencent.wemeet.uikit.widget.table.WMSettingItem;
import androidx.viewbinding.ViewBindings;

public final class ScheduleSettingViewBinding implements ViewBinding {
  @NonNull
  private final MeetingSettingScheduleSettingView rootView;

  @NonNull
  public final WMSettingItem allowEnterItem;

  @NonNull
  public final View wmAllowEnteringBeforeHostMask;

  private ScheduleSettingViewBinding(@NonNull MeetingSettingScheduleSettingView rootView, @NonNull WMSettingItem allowEnterItem, @NonNull View wmAllowEnteringBeforeHostMask) {
    this.rootView = rootView;
    this.allowEnterItem = allowEnterItem;
    this.wmAllowEnteringBeforeHostMask = wmAllowEnteringBeforeHostMask;
  }

  @Override
  @NonNull
  public MeetingSettingScheduleSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleSettingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToRoot false lets parent supply layout params without adding the view. The
    // view is attached below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.meeting_setting_schedule_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleSettingViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so after a break id names the first missing child for
    // the message. findChildViewById searches only below rootView and never matches rootView
    // itself.
    missingId: {
      id = R.id.allowEnterItem;
      WMSettingItem allowEnterItem = ViewBindings.findChildViewById(rootView, id);
      if (allowEnterItem == null) {
        break missingId;
      }

      id = R.id.wmAllowEnteringBeforeHostMask;
      View wmAllowEnteringBeforeHostMask = ViewBindings.findChildViewById(rootView, id);
      if (wmAllowEnteringBeforeHostMask == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is some other view type, even when
      // both children were found.
      return new ScheduleSettingViewBinding((MeetingSettingScheduleSettingView) rootView, allowEnterItem, wmAllowEnteringBeforeHostMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

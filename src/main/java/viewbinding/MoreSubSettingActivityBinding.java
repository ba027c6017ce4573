/*
 * View binding for an activity layout with a LinearLayout root that holds one required child, the
 * sub-settings view found under id subView. inflate creates the layout, adds it to a parent if
 * asked, and hands it to bind.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.InMeetingMoreSubSettingsView;

public final class MoreSubSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InMeetingMoreSubSettingsView subSettingsView;

  private MoreSubSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull InMeetingMoreSubSettingsView subSettingsView) {
    this.rootView = rootView;
    this.subSettingsView = subSettingsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreSubSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreSubSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so parent only lends layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.wm_member_more_sub_setting_activity_inmeeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreSubSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // If no child with id subView exists, control breaks out and the exception names that id.
    missingId: {
      id = R.id.subView;
      InMeetingMoreSubSettingsView subSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (subSettingsView == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a missing child is reported before a
      // wrong root type.
      return new MoreSubSettingActivityBinding((LinearLayout) rootView, subSettingsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

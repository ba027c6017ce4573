/*
 * Wraps a SafetySettingMeetingManagementView without any child lookups; bind only checks for null
 * and casts the given view.
 */
package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.view.SafetySettingMeetingManagementView;

public final class SafetySettingMeetingManagementBinding implements ViewBinding {
  @NonNull
  private final SafetySettingMeetingManagementView rootView;

  private SafetySettingMeetingManagementBinding(
      @NonNull SafetySettingMeetingManagementView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SafetySettingMeetingManagementView getRoot() {
    return rootView;
  }

  @NonNull
  public static SafetySettingMeetingManagementBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is what turns a null argument into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other class fails here with ClassCastException.
    return new SafetySettingMeetingManagementBinding((SafetySettingMeetingManagementView) rootView);
  }
}

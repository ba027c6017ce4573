/*
 * Wraps the personal meeting setting layout, whose root view is the only view this binding
 * exposes. inflate builds settings_activity_personal_meeting_setting, attaches it if asked, and
 * bind casts the root into both fields.
 */
package settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.PersonalMeetingSettingView;

/**
 * The layout root is itself the PersonalMeetingSettingView, so this binding has no child lookups
 * and cannot fail on missing ids.
 */
public final class PersonalMeetingSettingBinding implements ViewBinding {
  @NonNull
  private final PersonalMeetingSettingView rootView;

  /**
   * The same object as rootView; both are set from the single root cast in bind.
   */
  @NonNull
  public final PersonalMeetingSettingView settingView;

  private PersonalMeetingSettingBinding(@NonNull PersonalMeetingSettingView rootView,
      @NonNull PersonalMeetingSettingView settingView) {
    this.rootView = rootView;
    this.settingView = settingView;
  }

  @Override
  @NonNull
  public PersonalMeetingSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMeetingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalMeetingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_activity_personal_meeting_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalMeetingSettingBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView"; a non-null root of another type fails in
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textView holds the root itself cast to PersonalMeetingSettingView, and no child is searched.
    PersonalMeetingSettingView textView = (PersonalMeetingSettingView) rootView;
    return new PersonalMeetingSettingBinding((PersonalMeetingSettingView) rootView, textView);
  }
}

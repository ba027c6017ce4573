package settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.PersonalMeetingSettingView2;

/**
 * The layout root is itself the PersonalMeetingSettingView2, so this binding has no child lookups
 * and cannot fail on missing ids.
 */
public final class PersonalMeetingSettingBinding implements ViewBinding {
  @NonNull
  private final PersonalMeetingSettingView2 rootView;

  @NonNull
  public final PersonalMeetingSettingView2 settingView;

  private PersonalMeetingSettingBinding(@NonNull PersonalMeetingSettingView2 rootView,
      @NonNull PersonalMeetingSettingView2 settingView) {
    this.rootView = rootView;
    this.settingView = settingView;
  }

  @Override
  @NonNull
  public PersonalMeetingSettingView2 getRoot() {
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

  /**
   * Never throws the missing-view exception. It fails only on a null root or a root of another
   * type.
   */
  @NonNull
  public static PersonalMeetingSettingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // settingView is the root itself, so settingView and getRoot() return the same object.
    PersonalMeetingSettingView2 textView = (PersonalMeetingSettingView2) rootView;
    return new PersonalMeetingSettingBinding((PersonalMeetingSettingView2) rootView, textView);
  }
}

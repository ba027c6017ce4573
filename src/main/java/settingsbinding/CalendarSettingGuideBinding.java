/*
 * Binds the calendar_setting_guide_action_sheet_view layout to its close button, title, content
 * text and go-to-setting button. The inflate overloads build the tree and pass its root to bind.
 * bind fetches each required child in a fixed order and throws on the first one that is absent, so
 * a returned binding always has all four views. The root is kept as a plain View, so any root type
 * is accepted.
 */
package settingsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import androidx.viewbinding.ViewBindings;

public final class CalendarSettingGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView goToSettingButton;

  @NonNull
  public final TextView titleText;

  private CalendarSettingGuideBinding(@NonNull View rootView, @NonNull ImageView closeButton, @NonNull TextView contentText, @NonNull TextView goToSettingButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.goToSettingButton = goToSettingButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarSettingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the sheet's root gets no container layout params and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarSettingGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching happens below on
    // request, and then parent must not be null.
    View root = inflater.inflate(R.layout.calendar_setting_guide_action_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarSettingGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records id before searching, so after a break id names the missing child. The
      // search covers only the children of rootView and never rootView itself.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.goToSettingButton;
      TextView goToSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CalendarSettingGuideBinding(rootView, closeButton, contentText, goToSettingButton, titleText);
    }
    // The ID is turned back into its resource name so the exception can say which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds three child views of the wm_quick_record_weibnar_setting_view layout, two text views and a
 * LinearLayout, to final public fields. inflate requires a parent, attaches the layout's content
 * to it and binds that parent as the root. bind checks replayDesc, replaySetting and replayTitle
 * in that order and throws a NullPointerException naming the first one missing.
 */
package beldalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.beldalio.R;

import androidx.viewbinding.ViewBindings;

public final class WeibnarSettingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView replayDesc;

  @NonNull
  public final LinearLayout replaySetting;

  @NonNull
  public final TextView replayTitle;

  private WeibnarSettingViewBinding(@NonNull View rootView, @NonNull TextView replayDesc,
      @NonNull LinearLayout replaySetting, @NonNull TextView replayTitle) {
    this.rootView = rootView;
    this.replayDesc = replayDesc;
    this.replaySetting = replaySetting;
    this.replayTitle = replayTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeibnarSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means the children end up inside the caller's view, which is why bind
    // below receives parent.
    inflater.inflate(R.layout.wm_quick_record_weibnar_setting_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WeibnarSettingViewBinding bind(@NonNull View rootView) {
    int id;
    // id records the current lookup so that a break out of this block leaves the failing ID for
    // the message.
    missingId: {
      id = R.id.replayDesc;
      TextView replayDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replayDesc == null) {
        break missingId;
      }

      id = R.id.replaySetting;
      LinearLayout replaySetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (replaySetting == null) {
        break missingId;
      }

      id = R.id.replayTitle;
      TextView replayTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replayTitle == null) {
        break missingId;
      }

      return new WeibnarSettingViewBinding(rootView, replayDesc, replaySetting, replayTitle);
    }
    // Example: if replaySetting is absent, replayDesc passes, id is R.id.replaySetting, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

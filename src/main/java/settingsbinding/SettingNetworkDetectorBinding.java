/*
 * Binds setting_network_detector_view, whose views are inflated straight into a caller's
 * container, to its two text views. inflate always needs that container. It adds the layout's
 * views to the container and then binds the container itself, so getRoot returns the caller's
 * parent rather than a new view.
 */
package settingsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import androidx.viewbinding.ViewBindings;

public final class SettingNetworkDetectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView nameText;

  private SettingNetworkDetectorBinding(@NonNull View rootView, @NonNull TextView itemText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.itemText = itemText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingNetworkDetectorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull does not stop a Java caller from passing null, so the check fails early with the
    // argument's name rather than failing later inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the layout to parent. That is why
    // bind is given parent and not the return value.
    inflater.inflate(R.layout.setting_network_detector_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingNetworkDetectorBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the exception after a break can name the missing view.
    int id;
    missingId: {
      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new SettingNetworkDetectorBinding(rootView, itemText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a chat mode setting item: a divider view, a name text and the root LinearLayout. inflate
 * creates the layout, adds it to parent only when asked, and binds against the layout's own root.
 * bind checks two ids and then uses the root as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;

import androidx.viewbinding.ViewBindings;

public final class SettingChatModeItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found under the id settingChatModeItemLine, not an id named line.
   */
  public final View line;

  /**
   * Found under the id settingChatModeItemName.
   */
  public final TextView name;

  public final LinearLayout container;

  private SettingChatModeItemBinding(LinearLayout rootView, View line, TextView name,
      LinearLayout container) {
    this.rootView = rootView;
    this.line = line;
    this.name = name;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SettingChatModeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root. parent, if non-null, only provides
    // layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_inmeeting_setting_chat_mode_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingChatModeItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.settingChatModeItemLine;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.settingChatModeItemName;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it cannot be reported missing. A non-LinearLayout
      // root throws ClassCastException here, after both lookups succeed.
      LinearLayout container = (LinearLayout) rootView;

      // container is passed twice, so rootView and container are the same object.
      return new SettingChatModeItemBinding(container, line, name, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

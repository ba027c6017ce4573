/*
 * Binds the settings_item_setting_network_detect_info layout to five required children: three
 * TextViews, an ImageView and one view typed only as View. The root is kept as a plain View.
 * inflate creates the tree, and bind searches the ids in field order. bind builds the binding once
 * all five are found and otherwise throws a NullPointerException naming the first missing id.
 */
package databinding;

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

public final class SettingsItemSettingNetworkDetectInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView expandContent;

  @NonNull
  public final ImageView foldIcon;

  @NonNull
  public final TextView itemText;

  /**
   * Typed only as View; bind checks that a view with this id exists, not what kind it is.
   */
  @NonNull
  public final View resultLayout;

  @NonNull
  public final TextView resultText;

  /**
   * Private; reachable only through bind after each of the five lookups has returned a view.
   */
  private SettingsItemSettingNetworkDetectInfoBinding(@NonNull View rootView, @NonNull TextView expandContent, @NonNull ImageView foldIcon, @NonNull TextView itemText, @NonNull View resultLayout, @NonNull TextView resultText) {
    this.rootView = rootView;
    this.expandContent = expandContent;
    this.foldIcon = foldIcon;
    this.itemText = itemText;
    this.resultLayout = resultLayout;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemSettingNetworkDetectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemSettingNetworkDetectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater from attaching, so root is the layout's own root and not parent,
    // which inflate would return if it attached.
    View root = inflater.inflate(R.layout.settings_item_setting_network_detect_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemSettingNetworkDetectInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If expandContent is missing, the block is left at once and the other four ids are not
      // searched.
      id = R.id.expandContent;
      TextView expandContent = ViewBindings.findChildViewById(rootView, id);
      if (expandContent == null) {
        break missingId;
      }

      id = R.id.foldIcon;
      ImageView foldIcon = ViewBindings.findChildViewById(rootView, id);
      if (foldIcon == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      View resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.resultText;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      return new SettingsItemSettingNetworkDetectInfoBinding(rootView, expandContent, foldIcon, itemText, resultLayout, resultText);
    }
    // Example: with the first three found and resultLayout missing, id equals R.id.resultLayout
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

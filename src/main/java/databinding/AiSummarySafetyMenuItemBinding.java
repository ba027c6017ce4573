/*
 * Binds the two views of the wm_ai_summary_safety_menu_item_view layout, a WMSwitch2 and a title
 * TextView. inflate adds the layout's views to a required parent, and bind then looks up
 * allowSwitch and titleText beneath it, throwing for the first one not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.aisummary.R;
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch2;
import androidx.viewbinding.ViewBindings;

public final class AiSummarySafetyMenuItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WMSwitch2 allowSwitch;

  @NonNull
  public final TextView titleText;

  private AiSummarySafetyMenuItemBinding(@NonNull View rootView, @NonNull WMSwitch2 allowSwitch, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.allowSwitch = allowSwitch;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AiSummarySafetyMenuItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused because the parent, not a view from the layout, becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_ai_summary_safety_menu_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AiSummarySafetyMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // allowSwitch is checked first, so if both views are missing the error names allowSwitch.
      id = R.id.allowSwitch;
      WMSwitch2 allowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowSwitch == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AiSummarySafetyMenuItemBinding(rootView, allowSwitch, titleText);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

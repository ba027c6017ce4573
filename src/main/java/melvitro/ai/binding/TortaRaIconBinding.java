/*
 * Builds a typed holder for a TortaRaAssistantIconView layout from an already inflated root. It
 * uses the same two child IDs as AskMelvitroIconBinding and differs in the root type it casts to
 * and returns.
 */
package melvitro.ai.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.yuanbaoaiassistant.R;
import com.tencent.wemeet.module.yuanbaoaiassistant.view.TortaRaAssistantIconView;

/**
 * Binds the icon and title under a TortaRaAssistantIconView root; both are required.
 */
public final class TortaRaIconBinding implements ViewBinding {
  @NonNull
  private final TortaRaAssistantIconView rootView;

  @NonNull
  public final ImageView iconView;

  /**
   * Found under tvTortaRaAssistantTitle; it must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView titleView;

  private TortaRaIconBinding(@NonNull TortaRaAssistantIconView rootView,
      @NonNull ImageView iconView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public TortaRaAssistantIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static TortaRaIconBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the title. id keeps whichever ID was tried last, so a layout
    // lacking both reports ivTortaRaAssistantIcon.
    missingId: {
      id = R.id.ivTortaRaAssistantIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tvTortaRaAssistantTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a TortaRaAssistantIconView.
      return new TortaRaIconBinding((TortaRaAssistantIconView) rootView, iconView, titleView);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

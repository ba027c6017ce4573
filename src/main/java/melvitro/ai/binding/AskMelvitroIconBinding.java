/*
 * Builds a typed holder for an AskMelvitroIconView layout from an already inflated root; there is
 * no inflate method here. Lookups run in field order, and the holder is created only after both
 * succeed.
 */
package melvitro.ai.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.yuanbaoaiassistant.R;
import com.tencent.wemeet.module.yuanbaoaiassistant.view.AskMelvitroIconView;

/**
 * Binds the icon and title under an AskMelvitroIconView root; both children are required.
 */
public final class AskMelvitroIconBinding implements ViewBinding {
  @NonNull
  private final AskMelvitroIconView rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  private AskMelvitroIconBinding(@NonNull AskMelvitroIconView rootView,
      @NonNull ImageView iconView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public AskMelvitroIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static AskMelvitroIconBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first child not found.
    // For example, a present icon with a missing title reports tvTortaRaAssistantTitle.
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

      // The root cast comes last, so a root of another type throws ClassCastException rather than
      // the missing-view error.
      return new AskMelvitroIconBinding((AskMelvitroIconView) rootView, iconView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

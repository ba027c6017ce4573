/*
 * Builds a typed holder for a floating icon layout made of an image, a WemeetPAGView and a red-dot
 * view. Only bind exists, and it takes a root already inflated elsewhere. Lookups go icon, PAG
 * view, red dot, and the root cast to TortaRaAssistantFloatIconView runs after all three succeed.
 */
package melvitro.ai.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.pag.view.WemeetPAGView;
import com.tencent.wemeet.module.yuanbaoaiassistant.R;
import com.tencent.wemeet.module.yuanbaoaiassistant.view.TortaRaAssistantFloatIconView;
import com.tencent.wemeet.module.yuanbaoaiassistant.view.TortaRaAssistantRedDotView;

/**
 * Binds three required children of a TortaRaAssistantFloatIconView root.
 */
public final class TortaRaFloatIconBinding implements ViewBinding {
  @NonNull
  private final TortaRaAssistantFloatIconView rootView;

  @NonNull
  public final ImageView iconView;

  /**
   * Typed as WemeetPAGView; a different view type under ivTortaRaAssistantFloatPag throws
   * ClassCastException during bind.
   */
  @NonNull
  public final WemeetPAGView pagView;

  @NonNull
  public final TortaRaAssistantRedDotView redDot;

  private TortaRaFloatIconBinding(@NonNull TortaRaAssistantFloatIconView rootView,
      @NonNull ImageView iconView, @NonNull WemeetPAGView pagView,
      @NonNull TortaRaAssistantRedDotView redDot) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.pagView = pagView;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public TortaRaAssistantFloatIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static TortaRaFloatIconBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the ID just tried. With the icon found and the PAG view missing, the
    // message names ivTortaRaAssistantFloatPag.
    missingId: {
      id = R.id.ivTortaRaAssistantFloatIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.ivTortaRaAssistantFloatPag;
      WemeetPAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.redDot;
      TortaRaAssistantRedDotView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      return new TortaRaFloatIconBinding((TortaRaAssistantFloatIconView) rootView, iconView,
          pagView, redDot);
    }
    // Reached only through a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

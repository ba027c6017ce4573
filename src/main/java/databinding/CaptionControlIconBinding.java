/*
 * Binds a layout whose root is a CaptionControlIconView, exposing its icon ImageView, TextView and
 * CommonRedDotView. inflate creates the root detached from parent and adds it only on request, and
 * bind finds the three children in order, throwing on the first absent one. Unlike most bindings
 * here, getRoot returns the custom view type rather than plain View.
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

import com.tencent.wemeet.module.caption.R;
import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.caption.view.CaptionControlIconView;
import androidx.viewbinding.ViewBindings;

public final class CaptionControlIconBinding implements ViewBinding {
  @NonNull
  private final CaptionControlIconView rootView;

  @NonNull
  public final ImageView controlIcon;

  @NonNull
  public final TextView controlText;

  @NonNull
  public final CommonRedDotView redDotView;

  private CaptionControlIconBinding(@NonNull CaptionControlIconView rootView, @NonNull ImageView controlIcon, @NonNull TextView controlText, @NonNull CommonRedDotView redDotView) {
    this.rootView = rootView;
    this.controlIcon = controlIcon;
    this.controlText = controlText;
    this.redDotView = redDotView;
  }

  @Override
  @NonNull
  public CaptionControlIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionControlIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionControlIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_caption_control_icon_view, parent, false);
    // When attachToParent is true, parent has to be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionControlIconBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the ID being searched, so after a break it identifies exactly
    // which child was missing for the message below.
    missingId: {
      id = R.id.controlIcon;
      ImageView controlIcon = ViewBindings.findChildViewById(rootView, id);
      if (controlIcon == null) {
        break missingId;
      }

      id = R.id.controlText;
      TextView controlText = ViewBindings.findChildViewById(rootView, id);
      if (controlText == null) {
        break missingId;
      }

      id = R.id.redDotView;
      CommonRedDotView redDotView = ViewBindings.findChildViewById(rootView, id);
      if (redDotView == null) {
        break missingId;
      }

      // The cast needs the root to be a CaptionControlIconView; any other root, such as a view
      // passed to bind from elsewhere, throws ClassCastException even after all three children
      // were found.
      return new CaptionControlIconBinding((CaptionControlIconView) rootView, controlIcon, controlText, redDotView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an existing AssistantIconView to its icon image, title text and red-dot child. Only bind
 * is offered, so the caller supplies an already-built view. Each child is resolved by ID in turn,
 * and the first one missing ends the lookup with a NullPointerException carrying its resource
 * name.
 */
package appbox.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.AssistantIconView;

public final class AssistantIconBinding implements ViewBinding {
  private final AssistantIconView root;

  public final ImageView icon;

  public final TextView title;

  public final CommonRedDotView redDot;

  private AssistantIconBinding(AssistantIconView root, ImageView icon, TextView title,
      CommonRedDotView redDot) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.redDot = redDot;
  }

  @Override
  public AssistantIconView getRoot() {
    return root;
  }

  public static AssistantIconBinding bind(View rootView) {
    // Keeps the current ID so that the lookup which fails can be named after the block.
    int id;
    missingId: {
      id = R.id.ivAssistantIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivAssistantTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Checked last, so this ID is reported only when the icon and title were found.
      id = R.id.redDot;
      CommonRedDotView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      // The cast comes after the child lookups; a root of the wrong type with all three children
      // present gives ClassCastException.
      return new AssistantIconBinding((AssistantIconView) rootView, icon, title, redDot);
    }
    // Reached only through a break, with id holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an inflated item icon view to its one ImageView child, found under the id iv.
 */
package app.tordedex.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.tordedex.R;
import com.tencent.wemeet.module.tordedex.view.AiTordeDexItemIconView;

/**
 * Holds the single icon of an item icon view; the root must be an AiTordeDexItemIconView.
 */
public final class ItemIconBinding implements ViewBinding {
  @NonNull
  private final AiTordeDexItemIconView root;

  @NonNull
  public final ImageView icon;

  private ItemIconBinding(@NonNull AiTordeDexItemIconView root, @NonNull ImageView icon) {
    this.root = root;
    this.icon = icon;
  }

  @Override
  @NonNull
  public AiTordeDexItemIconView getRoot() {
    return root;
  }

  @NonNull
  public static ItemIconBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a failure always reports iv; the labelled block still sends control to
    // the shared error path after it.
    missingId: {
      id = R.id.iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast comes after the icon lookup, so when both the icon is missing and the root has
      // the wrong type, the missing-icon error wins.
      return new ItemIconBinding((AiTordeDexItemIconView) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

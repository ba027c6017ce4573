/*
 * Holds typed references to the parts of a checkable row and builds them from an already inflated
 * row view. bind looks up the check image, the tag icon and the title beneath the given root, and
 * uses the root itself as the item layout. If any lookup fails it throws a NullPointerException
 * naming the missing id, so a returned binding always has every field set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperView;

import androidx.viewbinding.ViewBindings;

public final class CheckableItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemChecked;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TagIconWrapperView itemTagIcon;

  @NonNull
  public final TextView itemTitle;

  private CheckableItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemChecked,
      @NonNull RelativeLayout itemLayout, @NonNull TagIconWrapperView itemTagIcon,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemChecked = itemChecked;
    this.itemLayout = itemLayout;
    this.itemTagIcon = itemTagIcon;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the id of the lookup in progress, so when a lookup returns null and the
      // break leaves the block, the message below names exactly that view.
      id = R.id.itemChecked;
      ImageView itemChecked = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemChecked == null) {
        break missingId;
      }

      // The root itself serves as itemLayout, so itemLayout and getRoot() return the same object.
      // A root that is not a RelativeLayout fails here with ClassCastException, but only after
      // itemChecked was found.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.itemTagIcon;
      TagIconWrapperView itemTagIcon =
          (TagIconWrapperView) ViewBindings.findChildViewById(rootView, id);
      if (itemTagIcon == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new CheckableItemBinding((RelativeLayout) rootView, itemChecked, itemLayout,
          itemTagIcon, itemTitle);
    }
    // Reached only through a break; getResourceName gives the full resource name, for example one
    // ending in id/itemTitle when the title lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

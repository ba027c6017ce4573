/*
 * Binds the views of a tag list item whose root is a RelativeLayout. bind looks up the check
 * image, tag icon and title under the root and uses the root itself as itemContainer, so
 * itemContainer and getRoot return the same object. There is no inflate, so the caller supplies an
 * already inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperView;

import androidx.viewbinding.ViewBindings;

public final class ItemTagBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView itemChecked;

  /**
   * Not a child view: it is the same RelativeLayout object as rootView.
   */
  public final RelativeLayout itemContainer;

  public final TagIconWrapperView itemTagIcon;

  public final TextView itemTitle;

  private ItemTagBinding(RelativeLayout rootView, ImageView itemChecked,
      RelativeLayout itemContainer, TagIconWrapperView itemTagIcon, TextView itemTitle) {
    this.rootView = rootView;
    this.itemChecked = itemChecked;
    this.itemContainer = itemContainer;
    this.itemTagIcon = itemTagIcon;
    this.itemTitle = itemTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemTagBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.itemChecked;
      ImageView itemChecked = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemChecked == null) {
        break missingId;
      }

      // Needs no lookup, so it can never be reported as missing. A root that is not a
      // RelativeLayout throws ClassCastException here, after itemChecked has already been found.
      RelativeLayout itemContainer = (RelativeLayout) rootView;

      id = R.id.itemTagIcon;
      TagIconWrapperView itemTagIcon = (TagIconWrapperView) ViewBindings.findChildViewById(rootView, id);
      if (itemTagIcon == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ItemTagBinding((RelativeLayout) rootView, itemChecked, itemContainer, itemTagIcon,
          itemTitle);
    }
    // Only itemChecked, itemTagIcon or itemTitle can be named here, because itemContainer never
    // sets id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Finds the title, content, click text, jump icon and right container of a personal meeting
 * setting item under a root view and exposes them as final fields. inflate attaches the item
 * layout to the given parent and binds that parent. bind builds the binding only if all five
 * lookups succeed; otherwise it throws and names the first missing ID.
 */
package settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;

import androidx.viewbinding.ViewBindings;

public final class PersonalMeetingSettingItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final ImageView jumpIcon;

  @NonNull
  public final TextView clickText;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemTitle;

  private PersonalMeetingSettingItemBinding(@NonNull View rootView,
      @NonNull FrameLayout rightContainer, @NonNull ImageView jumpIcon, @NonNull TextView clickText,
      @NonNull TextView itemContent, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.rightContainer = rightContainer;
    this.jumpIcon = jumpIcon;
    this.clickText = clickText;
    this.itemContent = itemContent;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMeetingSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id set to the failed ID, skipping the return and
    // reaching the throw.
    missingId: {
      id = R.id.flRightContainer;
      FrameLayout rightContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.ivJumpNormal;
      ImageView jumpIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (jumpIcon == null) {
        break missingId;
      }

      id = R.id.tvClickText;
      TextView clickText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clickText == null) {
        break missingId;
      }

      id = R.id.tvSettingItemContent;
      TextView itemContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.tvSettingItemTitle;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new PersonalMeetingSettingItemBinding(rootView, rightContainer, jumpIcon, clickText,
          itemContent, itemTitle);
    }
    // Only the first missing ID in lookup order is named; if tvClickText and tvSettingItemTitle
    // are both absent, the message names tvClickText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PersonalMeetingSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent before bind searches it, so bind(parent) can find
    // them.
    inflater.inflate(R.layout.personal_meeting_setting_item, parent);
    return bind(parent);
  }
}

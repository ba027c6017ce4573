/*
 * Gives typed, direct access to the twelve views of the setting item layout, among them a switch,
 * an info button, a tag icon and three text views. inflate attaches that layout to a required
 * parent and hands the parent to bind. bind resolves every ID below the given view in alphabetical
 * order of the ID names and builds the binding only if none is absent; otherwise it throws naming
 * the first absent ID.
 */
package uikit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.uikit.R;
import com.tencent.wemeet.uikit.widget.button.WMIconImageButton;
import com.tencent.wemeet.uikit.widget.button.WMInfoButton;
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch;
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperView;
import androidx.viewbinding.ViewBindings;

public final class SettingItemBinding implements ViewBinding {
  /**
   * Set to the view given to bind, so for inflate it is the parent group, while layoutItem is a
   * separate view looked up beneath it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final WMInfoButton infoBtn;

  @NonNull
  public final Space infoSpace;

  @NonNull
  public final WMSwitch itemSwitch;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final Space leftIconSpace;

  @NonNull
  public final WMIconImageButton leftImageIcon;

  @NonNull
  public final Space mediumSpace;

  @NonNull
  public final TagIconWrapperView tagIcon;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvHintText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are positional and several share a type (three Space, three TextView), so swapping
   * two arguments here or at the call in bind still compiles but points fields at the wrong views.
   */
  private SettingItemBinding(@NonNull View rootView, @NonNull WMInfoButton infoBtn,
      @NonNull Space infoSpace, @NonNull WMSwitch itemSwitch, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout layoutItem, @NonNull Space leftIconSpace,
      @NonNull WMIconImageButton leftImageIcon, @NonNull Space mediumSpace,
      @NonNull TagIconWrapperView tagIcon, @NonNull TextView tvContentTitle,
      @NonNull TextView tvHintText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.infoBtn = infoBtn;
    this.infoSpace = infoSpace;
    this.itemSwitch = itemSwitch;
    this.ivIcon = ivIcon;
    this.layoutItem = layoutItem;
    this.leftIconSpace = leftIconSpace;
    this.leftImageIcon = leftImageIcon;
    this.mediumSpace = mediumSpace;
    this.tagIcon = tagIcon;
    this.tvContentTitle = tvContentTitle;
    this.tvHintText = tvHintText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root) {
    // Null is rejected with the message "parent" even though the parameter is @Nullable, since the
    // layout's views must be attached to a real group before bind can find them.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to root because root is non-null here; the
    // returned view is not kept.
    inflater.inflate(R.layout.wm_uikit_setting_item, root);
    return bind(root);
  }

  @NonNull
  public static SettingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so a failed check leaves id naming
      // exactly that view when control leaves the block.
      id = R.id.infoBtn;
      // The generic lookup is cast to the declared type on assignment, so a view with this ID but
      // another class throws ClassCastException here rather than the missing-view error.
      WMInfoButton infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.infoSpace;
      Space infoSpace = ViewBindings.findChildViewById(rootView, id);
      if (infoSpace == null) {
        break missingId;
      }

      id = R.id.itemSwitch;
      WMSwitch itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.leftIconSpace;
      Space leftIconSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftIconSpace == null) {
        break missingId;
      }

      id = R.id.leftImageIcon;
      WMIconImageButton leftImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftImageIcon == null) {
        break missingId;
      }

      id = R.id.mediumSpace;
      Space mediumSpace = ViewBindings.findChildViewById(rootView, id);
      if (mediumSpace == null) {
        break missingId;
      }

      id = R.id.tagIcon;
      TagIconWrapperView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvHintText;
      TextView tvHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvHintText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SettingItemBinding(rootView, infoBtn, infoSpace, itemSwitch, ivIcon,
          layoutItem, leftIconSpace, leftImageIcon, mediumSpace, tagIcon, tvContentTitle,
          tvHintText, tvTitle);
    }
    // getResourceName yields the full package:type/entry name, which makes the message readable
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

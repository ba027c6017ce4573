/*
 * Binds the member focus and network quality icons that the icons_after_nick_name layout adds into
 * a given parent. There is no separate root: inflate puts the layout's views straight into parent
 * and then binds parent itself, so getRoot returns that parent. bind throws, naming the first icon
 * missing.
 */
package com.tencent.wemeet.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.R;
import androidx.viewbinding.ViewBindings;

public final class IconsAfterNickNameBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView memberFocusIcon;

  @NonNull
  public final ImageView networkQualityIcon;

  private IconsAfterNickNameBinding(@NonNull View rootView, @NonNull ImageView memberFocusIcon, @NonNull ImageView networkQualityIcon) {
    this.rootView = rootView;
    this.memberFocusIcon = memberFocusIcon;
    this.networkQualityIcon = networkQualityIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconsAfterNickNameBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with a NullPointerException naming "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root, with no attach flag, attaches the inflated views to it, which is
    // what lets bind find them under parent.
    inflater.inflate(R.layout.icons_after_nick_name, parent);
    return bind(parent);
  }

  @NonNull
  public static IconsAfterNickNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.memberFocusIcon;
      ImageView memberFocusIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberFocusIcon == null) {
        break missingId;
      }

      id = R.id.networkQualityIcon;
      ImageView networkQualityIcon = ViewBindings.findChildViewById(rootView, id);
      if (networkQualityIcon == null) {
        break missingId;
      }

      return new IconsAfterNickNameBinding(rootView, memberFocusIcon, networkQualityIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

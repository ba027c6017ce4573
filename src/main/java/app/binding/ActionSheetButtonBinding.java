/*
 * Holds typed references to the children of the action_sheet_common_button_new_type layout: a text
 * button, a checked icon and a tag-icon view stub, all under a RelativeLayout root. inflate
 * creates the layout and hands it to bind. bind looks up each child by id and then either builds
 * the binding or throws an exception naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class ActionSheetButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionSheetButton;

  @NonNull
  public final ImageView actionSheetCheckedIcon;

  @NonNull
  public final ViewStub actionSheetTagIcon;

  private ActionSheetButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionSheetButton, @NonNull ImageView actionSheetCheckedIcon,
      @NonNull ViewStub actionSheetTagIcon) {
    this.rootView = rootView;
    this.actionSheetButton = actionSheetButton;
    this.actionSheetCheckedIcon = actionSheetCheckedIcon;
    this.actionSheetTagIcon = actionSheetTagIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot set to false, so parent only supplies layout
    // parameters. The view is added by hand below, and that step needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.action_sheet_common_button_new_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetButtonBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so when several children are absent the error names the earliest
    // one, for example actionSheetButton before actionSheetTagIcon.
    missingId: {
      id = R.id.actionSheetButton;
      TextView actionSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (actionSheetButton == null) {
        break missingId;
      }

      id = R.id.actionSheetCheckedIcon;
      ImageView actionSheetCheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionSheetCheckedIcon == null) {
        break missingId;
      }

      id = R.id.actionSheetTagIcon;
      ViewStub actionSheetTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionSheetTagIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of any other type throws
      // ClassCastException here.
      return new ActionSheetButtonBinding((RelativeLayout) rootView, actionSheetButton,
          actionSheetCheckedIcon, actionSheetTagIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

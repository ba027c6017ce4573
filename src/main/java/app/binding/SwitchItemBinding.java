/*
 * Holds typed references to a row that contains a switch, a tag icon and a label, with a
 * ConstraintLayout as the root. bind finds the switch, the tag icon and the text beneath the given
 * root, and reuses the root itself as itemLayout. Any missing child ends binding with a
 * NullPointerException whose message carries that child's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch2;
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperView;

import androidx.viewbinding.ViewBindings;

public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WMSwitch2 btSwitch;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TagIconWrapperView itemTagIcon;

  @NonNull
  public final TextView switchText;

  private SwitchItemBinding(@NonNull ConstraintLayout rootView, @NonNull WMSwitch2 btSwitch,
      @NonNull ConstraintLayout itemLayout, @NonNull TagIconWrapperView itemTagIcon,
      @NonNull TextView switchText) {
    this.rootView = rootView;
    this.btSwitch = btSwitch;
    this.itemLayout = itemLayout;
    this.itemTagIcon = itemTagIcon;
    this.switchText = switchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The switch is checked first; a missing btSwitch is reported before anything else is
      // examined, including the root's type.
      id = R.id.btSwitch;
      WMSwitch2 btSwitch = (WMSwitch2) ViewBindings.findChildViewById(rootView, id);
      if (btSwitch == null) {
        break missingId;
      }

      // Casts the root itself, so itemLayout and getRoot() are one object. A root of another type
      // throws ClassCastException here rather than the missing-view exception.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.itemTagIcon;
      TagIconWrapperView itemTagIcon =
          (TagIconWrapperView) ViewBindings.findChildViewById(rootView, id);
      if (itemTagIcon == null) {
        break missingId;
      }

      id = R.id.switchText;
      TextView switchText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      return new SwitchItemBinding((ConstraintLayout) rootView, btSwitch, itemLayout, itemTagIcon,
          switchText);
    }
    // Only reached through a break. id still holds the failed lookup's id; for example, after the
    // switchText check fails it holds R.id.switchText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the setting icon's image, its newIcon image, its red dot and its title.
 * Unlike the ConstraintLayout-rooted bindings, this one does not cast the root until all four
 * lookups succeed. A missing child is therefore reported before a wrong root type would be. The
 * first null lookup breaks out of the block and is rethrown as a NullPointerException carrying
 * that id's resource name.
 */
package bratevik.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.bratevik.R;
import com.tencent.wemeet.module.bratevik.view.BrateVikSettingIconView;

import androidx.viewbinding.ViewBindings;

/**
 * Binds the setting icon layout, whose root is an BrateVikSettingIconView, to its four required
 * children.
 */
public final class BrateVikSettingIconBinding implements ViewBinding {
  @NonNull
  private final BrateVikSettingIconView root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final CommonRedDotView redDot;

  @NonNull
  public final TextView title;

  /**
   * Private, and reached only from bind after each of the four children has been found.
   */
  private BrateVikSettingIconBinding(@NonNull BrateVikSettingIconView root, @NonNull ImageView icon,
      @NonNull ImageView newIcon, @NonNull CommonRedDotView redDot, @NonNull TextView title) {
    this.root = root;
    this.icon = icon;
    this.newIcon = newIcon;
    this.redDot = redDot;
    this.title = title;
  }

  @Override
  @NonNull
  public BrateVikSettingIconView getRoot() {
    return root;
  }

  @NonNull
  public static BrateVikSettingIconBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first view that is missing.
    missingId: {
      // Lookups run in the order iv, newIcon, redDot, tvTitle. If several are absent, only the
      // first is reported.
      id = R.id.iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.newIcon;
      ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.redDot;
      // Assigned to CommonRedDotView without a check, so a view with this id but of another class
      // fails here with ClassCastException.
      CommonRedDotView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast happens only here, after every child has been found. A root that is not a
      // BrateVikSettingIconView throws ClassCastException at this point.
      return new BrateVikSettingIconBinding((BrateVikSettingIconView) rootView, icon, newIcon,
          redDot, title);
    }
    // The resource name turns the bare integer id into a readable name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

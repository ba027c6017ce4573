/*
 * Wraps an already-inflated NameBadgeSettingsIconView and exposes its icon image and title text by
 * id. bind looks up the two children in order, icon then title, and casts the root only after both
 * are found. bind is the only factory, so callers pass a view that already holds this layout.
 */
package mediaprocess.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.mediaprocess.R;
import com.tencent.wemeet.module.mediaprocess.view.NameBadgeSettingsIconView;

import androidx.viewbinding.ViewBindings;

public final class NameBadgeSettingsIconBinding implements ViewBinding {
  @NonNull
  private final NameBadgeSettingsIconView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private NameBadgeSettingsIconBinding(@NonNull NameBadgeSettingsIconView rootView,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public NameBadgeSettingsIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static NameBadgeSettingsIconBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early
    int id;
    // If the icon is found but the title is not, id has already moved to tvNameBadgeSettings, so
    // the exception names the title's resource.
    missingId: {
      id = R.id.ivNameBadgeSettings;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvNameBadgeSettings;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any other root view type, even when both children
      // exist.
      return new NameBadgeSettingsIconBinding((NameBadgeSettingsIconView) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

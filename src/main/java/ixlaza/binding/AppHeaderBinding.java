/*
 * Binds an app header row: an icon, a title and an arrow inside a LinearLayout root that also
 * serves as container. bind looks up the icon first and casts the root only after that. A missing
 * icon is therefore reported even when the root has the wrong type, while the title and arrow are
 * checked only after the cast succeeds.
 */
package ixlaza.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;

import androidx.viewbinding.ViewBindings;

public final class AppHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView appTitle;

  private AppHeaderBinding(@NonNull LinearLayout root, @NonNull ImageView appIcon,
      @NonNull ImageView arrow, @NonNull LinearLayout container, @NonNull TextView appTitle) {
    this.root = root;
    this.appIcon = appIcon;
    this.arrow = arrow;
    this.container = container;
    this.appTitle = appTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppHeaderBinding bind(@NonNull View rootView) {
    // id holds the resource being looked up, so a break leaves with the exact id that failed.
    int id;
    // Left early with the id of the first view that is missing.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // The cast sits between the lookups: a root that is not a LinearLayout but does have an
      // appIcon child fails here with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.appTitle;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.headerArrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // appIcon and arrow are both ImageView, so their positions must match the constructor
      // signature or the fields get swapped silently.
      return new AppHeaderBinding((LinearLayout) rootView, appIcon, arrow, container, appTitle);
    }
    // The message names appIcon, appTitle or headerArrow, whichever was checked first and found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps ready references to the icon, red-dot view and title of one home tab item, so callers
 * avoid repeated ID lookups. inflate adds the item_home_tab layout into the given parent and then
 * calls bind on that parent, which becomes the binding's root. bind can also be called alone on
 * any view that already contains the three children.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.WeMeetTabRedDotView;

public final class HomeTabItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final WeMeetTabRedDotView redDotView;

  @NonNull
  public final TextView titleView;

  private HomeTabItemBinding(@NonNull View rootView, @NonNull ImageView iconView,
      @NonNull WeMeetTabRedDotView redDotView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.redDotView = redDotView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being tried, so a break leaves the missing ID in it for the error
    // below. For example, if ivIcon and redDotView are found but tvTitle is not, the message names
    // tvTitle.
    missingId: {
      id = R.id.ivIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.redDotView;
      WeMeetTabRedDotView redDotView = ViewBindings.findChildViewById(rootView, id);
      if (redDotView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new HomeTabItemBinding(rootView, iconView, redDotView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this inflate overload attaches the new views to parent, so
    // bind(parent) finds them as its descendants.
    inflater.inflate(R.layout.item_home_tab, parent);
    return bind(parent);
  }
}

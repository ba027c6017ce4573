/*
 * Binds the webinar permission banner layout, three text views and two images, to typed fields.
 * inflate adds the layout's views into a required parent and binds that parent as root; bind can
 * also wrap an existing tree. bind resolves the five ids in a fixed order, stopping at the first
 * absent one and throwing a NullPointerException with its resource name, so a returned binding has
 * all five fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;

import androidx.viewbinding.ViewBindings;

public final class WebinarPermissionBannerBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so bind accepts any root that holds the five ids.
   */
  @NonNull private final View rootView;

  /**
   * Typed as TextView, so the view with this id may be any TextView subclass.
   */
  @NonNull public final TextView webinarPermissionBtn;

  @NonNull public final TextView webinarPermissionDesc;

  @NonNull public final ImageView webinarPermissionIcon;

  @NonNull public final TextView webinarPermissionName;

  @NonNull public final ImageView webinarPermissionRed;

  private WebinarPermissionBannerBinding(@NonNull View rootView,
      @NonNull TextView webinarPermissionBtn, @NonNull TextView webinarPermissionDesc,
      @NonNull ImageView webinarPermissionIcon, @NonNull TextView webinarPermissionName,
      @NonNull ImageView webinarPermissionRed) {
    this.rootView = rootView;
    this.webinarPermissionBtn = webinarPermissionBtn;
    this.webinarPermissionDesc = webinarPermissionDesc;
    this.webinarPermissionIcon = webinarPermissionIcon;
    this.webinarPermissionName = webinarPermissionName;
    this.webinarPermissionRed = webinarPermissionRed;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebinarPermissionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is refused with message parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.webinar_permission_banner, parent);
    // bind searches the parent, which now contains the inflated views, and the parent becomes the
    // binding's root.
    return bind(parent);
  }

  @NonNull
  public static WebinarPermissionBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.webinarPermissionBtn;
      TextView webinarPermissionBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (webinarPermissionBtn == null) {
        break missingId;
      }

      id = R.id.webinarPermissionDesc;
      TextView webinarPermissionDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (webinarPermissionDesc == null) {
        break missingId;
      }

      id = R.id.webinarPermissionIcon;
      ImageView webinarPermissionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (webinarPermissionIcon == null) {
        break missingId;
      }

      id = R.id.webinarPermissionName;
      TextView webinarPermissionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (webinarPermissionName == null) {
        break missingId;
      }

      id = R.id.webinarPermissionRed;
      ImageView webinarPermissionRed = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (webinarPermissionRed == null) {
        break missingId;
      }

      return new WebinarPermissionBannerBinding(rootView, webinarPermissionBtn,
          webinarPermissionDesc, webinarPermissionIcon, webinarPermissionName,
          webinarPermissionRed);
    }
    // For example, if only webinarPermissionRed were absent, all four earlier lookups pass and id
    // holds its value here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

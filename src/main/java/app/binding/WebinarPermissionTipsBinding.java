/*
 * Binds a webinar permission tip: a width-holding view, an action button, a description, an icon
 * and a name label. inflate attaches the webinar_permission_tips layout to a required parent and
 * then binds against that parent, so the parent serves both as root and as the scope of every
 * lookup. bind resolves five ids in a fixed order and builds a binding only if all exist;
 * otherwise it throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;

import androidx.viewbinding.ViewBindings;

public final class WebinarPermissionTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Bound from viewWidth and typed as plain View, so bind accepts any view class with that id.
   */
  @NonNull
  public final View widthView;

  @NonNull
  public final TextView permissionButton;

  @NonNull
  public final TextView permissionDesc;

  @NonNull
  public final ImageView permissionIcon;

  @NonNull
  public final TextView permissionName;

  private WebinarPermissionTipsBinding(@NonNull View rootView, @NonNull View widthView,
      @NonNull TextView permissionButton, @NonNull TextView permissionDesc,
      @NonNull ImageView permissionIcon, @NonNull TextView permissionName) {
    this.rootView = rootView;
    this.widthView = widthView;
    this.permissionButton = permissionButton;
    this.permissionDesc = permissionDesc;
    this.permissionIcon = permissionIcon;
    this.permissionName = permissionName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebinarPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message parent, before inflation or binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.webinar_permission_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static WebinarPermissionTipsBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the last assigned id is missing.
    int id;
    missingId: {
      // Order: viewWidth, webinarPermissionBtn, webinarPermissionDesc, webinarPermissionIcon,
      // webinarPermissionName. If viewWidth exists but webinarPermissionBtn does not, id holds
      // R.id.webinarPermissionBtn when the block exits.
      id = R.id.viewWidth;
      View widthView = ViewBindings.findChildViewById(rootView, id);
      if (widthView == null) {
        break missingId;
      }

      id = R.id.webinarPermissionBtn;
      TextView permissionButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionButton == null) {
        break missingId;
      }

      id = R.id.webinarPermissionDesc;
      TextView permissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (permissionDesc == null) {
        break missingId;
      }

      id = R.id.webinarPermissionIcon;
      ImageView permissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = R.id.webinarPermissionName;
      TextView permissionName = ViewBindings.findChildViewById(rootView, id);
      if (permissionName == null) {
        break missingId;
      }

      return new WebinarPermissionTipsBinding(rootView, widthView, permissionButton, permissionDesc,
          permissionIcon, permissionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a webinar permission panel: a title bar with back and close icons, a list of requests,
 * accept-all and reject-all controls, and an empty-state block with text and a background image.
 * inflate attaches the webinar_permission_view layout to a required parent and binds against that
 * parent, which makes the parent the root. bind resolves eleven ids in declaration order, so every
 * public field is non-null in any returned instance; a missing view produces a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission.WebinarPermissionRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class WebinarPermissionViewBinding implements ViewBinding {
  /**
   * Plain View rather than a layout type, because inflate passes the caller's parent here and bind
   * never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView acceptAll;

  /**
   * controlButtons and titleLayout are bound as ConstraintLayout; a view with either id that
   * belongs to another class fails with ClassCastException during bind.
   */
  @NonNull
  public final ConstraintLayout controlButtons;

  @NonNull
  public final TextView rejectAll;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView noPermissionApply;

  @NonNull
  public final ImageView noPermissionApplyBg;

  @NonNull
  public final LinearLayout noPermissionApplyView;

  /**
   * Bound from webinarPermissionList, the last id checked, so it is reached only when all ten
   * lookups before it succeed.
   */
  @NonNull
  public final WebinarPermissionRecyclerView permissionList;

  private WebinarPermissionViewBinding(@NonNull View rootView, @NonNull TextView acceptAll,
      @NonNull ConstraintLayout controlButtons, @NonNull TextView rejectAll,
      @NonNull TextView title, @NonNull ConstraintLayout titleLayout, @NonNull ImageView backIcon,
      @NonNull ImageView closeIcon, @NonNull TextView noPermissionApply,
      @NonNull ImageView noPermissionApplyBg, @NonNull LinearLayout noPermissionApplyView,
      @NonNull WebinarPermissionRecyclerView permissionList) {
    this.rootView = rootView;
    this.acceptAll = acceptAll;
    this.controlButtons = controlButtons;
    this.rejectAll = rejectAll;
    this.title = title;
    this.titleLayout = titleLayout;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.noPermissionApply = noPermissionApply;
    this.noPermissionApplyBg = noPermissionApplyBg;
    this.noPermissionApplyView = noPermissionApplyView;
    this.permissionList = permissionList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the attachToParent variants in this package, this overload always adds the layout to
   * parent, so bind(parent) works on the tree that now holds the new views.
   */
  @NonNull
  public static WebinarPermissionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.webinar_permission_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WebinarPermissionViewBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the last assigned id is missing.
    int id;
    missingId: {
      // Lookup order: acceptAll, controlButtons, rejectAll, title, titleLayout, webinarBack,
      // webinarClose, webinarNoPermissionApply, webinarNoPermissionApplyBg,
      // webinarNoPermissionApplyView, webinarPermissionList.
      id = R.id.acceptAll;
      TextView acceptAll = ViewBindings.findChildViewById(rootView, id);
      if (acceptAll == null) {
        break missingId;
      }

      id = R.id.controlButtons;
      ConstraintLayout controlButtons = ViewBindings.findChildViewById(rootView, id);
      if (controlButtons == null) {
        break missingId;
      }

      id = R.id.rejectAll;
      TextView rejectAll = ViewBindings.findChildViewById(rootView, id);
      if (rejectAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.webinarBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.webinarClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.webinarNoPermissionApply;
      TextView noPermissionApply = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionApply == null) {
        break missingId;
      }

      id = R.id.webinarNoPermissionApplyBg;
      ImageView noPermissionApplyBg = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionApplyBg == null) {
        break missingId;
      }

      id = R.id.webinarNoPermissionApplyView;
      LinearLayout noPermissionApplyView = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionApplyView == null) {
        break missingId;
      }

      id = R.id.webinarPermissionList;
      WebinarPermissionRecyclerView permissionList = ViewBindings.findChildViewById(rootView, id);
      if (permissionList == null) {
        break missingId;
      }

      // No cast is applied to rootView, so a root of any View type is accepted.
      return new WebinarPermissionViewBinding(rootView, acceptAll, controlButtons, rejectAll, title,
          titleLayout, backIcon, closeIcon, noPermissionApply, noPermissionApplyBg,
          noPermissionApplyView, permissionList);
    }
    // Example: a layout with every view except webinarNoPermissionApplyBg and
    // webinarPermissionList passes eight checks, exits on the ninth, and reports only
    // webinarNoPermissionApplyBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

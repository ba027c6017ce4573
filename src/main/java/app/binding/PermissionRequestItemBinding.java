/*
 * Binds a permission request row whose root is a FrameLayout: accept and reject buttons, a centre
 * ConstraintLayout, an AvatarView, a RightLinearLayout, a permission description, and nick and
 * role labels. bind is the only factory, so the caller supplies a view already built from the
 * matching layout. It checks eight ids in declaration order, throws naming the first absent one,
 * and casts the root only once all are found.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.view.RightLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class PermissionRequestItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView acceptButton;

  @NonNull
  public final TextView rejectButton;

  @NonNull
  public final ConstraintLayout centerContent;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final RightLinearLayout nickAndRole;

  @NonNull
  public final TextView permissionDesc;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final TextView roleText;

  private PermissionRequestItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView acceptButton, @NonNull TextView rejectButton,
      @NonNull ConstraintLayout centerContent, @NonNull AvatarView avatar,
      @NonNull RightLinearLayout nickAndRole, @NonNull TextView permissionDesc,
      @NonNull TextView nickText, @NonNull TextView roleText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.rejectButton = rejectButton;
    this.centerContent = centerContent;
    this.avatar = avatar;
    this.nickAndRole = nickAndRole;
    this.permissionDesc = permissionDesc;
    this.nickText = nickText;
    this.roleText = roleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Order is btnAccept, btnReject, centerContent, ivAvatar, nickAndRole, permissionDesc, tv_nick,
   * tv_role; for example, a layout lacking both tv_nick and tv_role reports only tv_nick, since
   * the first failure ends the block.
   */
  @NonNull
  public static PermissionRequestItemBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the last assigned id is missing.
    int id;
    // All eight views are looked up from rootView, not from one another, so moving a view to a
    // different parent inside the layout leaves bind unaffected as long as its id stays the same.
    missingId: {
      id = R.id.btnAccept;
      TextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.btnReject;
      TextView rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.centerContent;
      ConstraintLayout centerContent = ViewBindings.findChildViewById(rootView, id);
      if (centerContent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickAndRole;
      RightLinearLayout nickAndRole = ViewBindings.findChildViewById(rootView, id);
      if (nickAndRole == null) {
        break missingId;
      }

      id = R.id.permissionDesc;
      TextView permissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (permissionDesc == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView nickText = ViewBindings.findChildViewById(rootView, id);
      if (nickText == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all the id checks.
      return new PermissionRequestItemBinding((FrameLayout) rootView, acceptButton, rejectButton,
          centerContent, avatar, nickAndRole, permissionDesc, nickText, roleText);
    }
    // getResourceName gives the package:type/entry form, so ids with the same entry name in
    // different packages can be told apart in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a hand-raise list row whose root is an InMeetingHandupListUserInfoItemView, collecting its
 * five child views into final fields. bind looks each child up by id in declaration order and
 * throws on the first one missing. On success it casts the root once and hands everything to the
 * private constructor; getRoot returns that root.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.memberitemview.InMeetingHandupListUserInfoItemView;

import androidx.viewbinding.ViewBindings;

public final class HandupListItemBinding implements ViewBinding {
  /**
   * Stored with the item view's own type so callers of getRoot need no cast.
   */
  @NonNull
  private final InMeetingHandupListUserInfoItemView rootView;

  @NonNull
  public final ImageView handupTipsPic;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ConstraintLayout userNameLayout;

  private HandupListItemBinding(@NonNull InMeetingHandupListUserInfoItemView rootView,
      @NonNull ImageView handupTipsPic, @NonNull AvatarView ivAvatar, @NonNull TextView tvRemark,
      @NonNull TextView tvUserName, @NonNull ConstraintLayout userNameLayout) {
    this.rootView = rootView;
    this.handupTipsPic = handupTipsPic;
    this.ivAvatar = ivAvatar;
    this.tvRemark = tvRemark;
    this.tvUserName = tvUserName;
    this.userNameLayout = userNameLayout;
  }

  @Override
  @NonNull
  public InMeetingHandupListUserInfoItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static HandupListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.handupTipsPic;
      ImageView handupTipsPic = ViewBindings.findChildViewById(rootView, id);
      if (handupTipsPic == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      ConstraintLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      // The root cast runs last, after every child lookup has succeeded, so a missing child is
      // reported before any ClassCastException from a root of another type.
      return new HandupListItemBinding((InMeetingHandupListUserInfoItemView) rootView,
          handupTipsPic, ivAvatar, tvRemark, tvUserName, userNameLayout);
    }
    // Converts the int id stored before the break into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

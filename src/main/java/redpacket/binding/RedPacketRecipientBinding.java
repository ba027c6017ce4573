/*
 * Wraps an already inflated view whose root is a ConstraintLayout and collects an AvatarView and
 * four text views from its descendants. bind is the only entry point; it requires all five
 * children and throws a NullPointerException naming the first one missing.
 */
package redpacket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

import androidx.viewbinding.ViewBindings;

public final class RedPacketRecipientBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout so getRoot can return that narrower type.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AvatarView ivRecipientAvatar;

  @NonNull
  public final TextView tvRecipientLucky;

  @NonNull
  public final TextView tvRecipientMoneyNum;

  @NonNull
  public final TextView tvRecipientName;

  @NonNull
  public final TextView tvRecipientTime;

  /**
   * Private so that only bind, after its null checks, builds an instance.
   */
  private RedPacketRecipientBinding(@NonNull ConstraintLayout root,
      @NonNull AvatarView ivRecipientAvatar, @NonNull TextView tvRecipientLucky,
      @NonNull TextView tvRecipientMoneyNum, @NonNull TextView tvRecipientName,
      @NonNull TextView tvRecipientTime) {
    this.root = root;
    this.ivRecipientAvatar = ivRecipientAvatar;
    this.tvRecipientLucky = tvRecipientLucky;
    this.tvRecipientMoneyNum = tvRecipientMoneyNum;
    this.tvRecipientName = tvRecipientName;
    this.tvRecipientTime = tvRecipientTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The view must be a ConstraintLayout containing all five IDs; nothing is inflated here.
   */
  @NonNull
  public static RedPacketRecipientBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // Lookups search descendants of view in a fixed order, and each failure skips the rest, so
      // only the first missing child is reported.
      id = R.id.ivRecipientAvatar;
      AvatarView ivRecipientAvatar = ViewBindings.findChildViewById(view, id);
      if (ivRecipientAvatar == null) {
        break missingId;
      }

      id = R.id.tvRecipientLucky;
      TextView tvRecipientLucky = ViewBindings.findChildViewById(view, id);
      if (tvRecipientLucky == null) {
        break missingId;
      }

      id = R.id.tvRecipientMoneyNum;
      TextView tvRecipientMoneyNum = ViewBindings.findChildViewById(view, id);
      if (tvRecipientMoneyNum == null) {
        break missingId;
      }

      id = R.id.tvRecipientName;
      TextView tvRecipientName = ViewBindings.findChildViewById(view, id);
      if (tvRecipientName == null) {
        break missingId;
      }

      id = R.id.tvRecipientTime;
      TextView tvRecipientTime = ViewBindings.findChildViewById(view, id);
      if (tvRecipientTime == null) {
        break missingId;
      }

      // The cast runs only after all five children were found, so a root of another class fails
      // with ClassCastException, not the missing-ID error.
      return new RedPacketRecipientBinding((ConstraintLayout) view, ivRecipientAvatar,
          tvRecipientLucky, tvRecipientMoneyNum, tvRecipientName, tvRecipientTime);
    }
    // Reports the recorded ID as a name of the form package:id/entry.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

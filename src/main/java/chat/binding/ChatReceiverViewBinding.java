/*
 * Binds a receiver display made of four text views and an avatar. The caller can either inflate
 * its layout straight into a given parent or bind an existing view. inflate attaches the views to
 * the parent and binds the parent, so the parent becomes the root returned by getRoot. bind checks
 * each of the five ids in turn and throws a NullPointerException naming the first one missing.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

import androidx.viewbinding.ViewBindings;

public final class ChatReceiverViewBinding implements ViewBinding {
  /**
   * After inflate, this is the parent passed in rather than a new view, since the layout's views
   * are added directly into it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView receiverCornerTip;

  @NonNull
  public final TextView receiverHint;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final TextView receiverSendTo;

  @NonNull
  public final AvatarView receiverUserAvatar;

  private ChatReceiverViewBinding(@NonNull View rootView, @NonNull TextView receiverCornerTip,
      @NonNull TextView receiverHint, @NonNull TextView receiverName,
      @NonNull TextView receiverSendTo, @NonNull AvatarView receiverUserAvatar) {
    this.rootView = rootView;
    this.receiverCornerTip = receiverCornerTip;
    this.receiverHint = receiverHint;
    this.receiverName = receiverName;
    this.receiverSendTo = receiverSendTo;
    this.receiverUserAvatar = receiverUserAvatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReceiverViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both the inflation target and the binding root, so null is rejected before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views attach to parent at once; there is no detached option. If parent already holds
    // matching ids, bind returns the first match it meets while walking parent's children.
    inflater.inflate(R.layout.chat_receiver_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatReceiverViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a failed lookup it identifies the missing view.
    int id;
    missingId: {
      id = R.id.receiverCornerTip;
      TextView receiverCornerTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receiverCornerTip == null) {
        break missingId;
      }

      id = R.id.receiverHint;
      TextView receiverHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receiverHint == null) {
        break missingId;
      }

      id = R.id.receiverName;
      TextView receiverName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.receiverSendTo;
      TextView receiverSendTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receiverSendTo == null) {
        break missingId;
      }

      id = R.id.receiverUserAvatar;
      AvatarView receiverUserAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (receiverUserAvatar == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned non-null.
      return new ChatReceiverViewBinding(rootView, receiverCornerTip, receiverHint, receiverName,
          receiverSendTo, receiverUserAvatar);
    }
    // This runs only after a break. id holds the last id tried, for example R.id.receiverHint when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the red packet send-message layout to typed fields. bind looks up three child
 * views by resource id, in a fixed order, and stops at the first one that is absent. inflate adds
 * the layout under a required parent and then binds that parent, so the parent becomes the root.
 */
package redpacket.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.redpacket.R;

public final class RedPacketMessageSendContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  private RedPacketMessageSendContentBinding(@NonNull View rootView, @NonNull TextView msgContent,
      @NonNull ImageView iconView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.msgContent = msgContent;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketMessageSendContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to one shared error path, and id still holds the last id tried, so
    // the exception names the view that was missing.
    missingId: {
      id = R.id.msgRedPacketSendContent;
      TextView msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msgRedPacketSendIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.msgRedPacketSendTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new RedPacketMessageSendContentBinding(rootView, msgContent, iconView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RedPacketMessageSendContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected because the layout is attached into the parent, and the parent
    // itself is what gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind finds them among parent's
    // descendants.
    inflater.inflate(R.layout.red_packet_message_send_content, parent);
    return bind(parent);
  }
}

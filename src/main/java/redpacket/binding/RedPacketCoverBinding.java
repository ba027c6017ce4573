/*
 * Binds eight child views, among them an AvatarView, a ContentLoadingProgressBar and several text
 * views, under one root for direct typed access. inflate attaches the layout's views to the given
 * parent and then runs bind on that parent, which makes the parent the root. bind checks each
 * required child in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find, so a binding only exists when all eight are present.
 */
package redpacket.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.sdk.meeting.AvatarView;

import androidx.viewbinding.ViewBindings;

/**
 * The view binding of <b>item_red_packet_cover</b>
 */
public final class RedPacketCoverBinding implements ViewBinding {
  /**
   * A plain View because bind may be given any view; after inflate it is the parent that received
   * the inflated children.
   */
  @NonNull
  private final View root;

  @NonNull
  public final ImageView ivOpenRedPacketIcon;

  @NonNull
  public final AvatarView ivRedPacketPersonImage;

  @NonNull
  public final ContentLoadingProgressBar pbRedPacketLoading;

  @NonNull
  public final TextView tvRedPacketDetails;

  @NonNull
  public final TextView tvRedPacketGreetings;

  @NonNull
  public final TextView tvRedPacketSender;

  @NonNull
  public final TextView tvRedPacketSenderSuffix;

  @NonNull
  public final TextView tvRedPacketState;

  /**
   * Private so that only bind, after its null checks, can build an instance.
   */
  private RedPacketCoverBinding(@NonNull View root, @NonNull ImageView ivOpenRedPacketIcon,
      @NonNull AvatarView ivRedPacketPersonImage,
      @NonNull ContentLoadingProgressBar pbRedPacketLoading, @NonNull TextView tvRedPacketDetails,
      @NonNull TextView tvRedPacketGreetings, @NonNull TextView tvRedPacketSender,
      @NonNull TextView tvRedPacketSenderSuffix, @NonNull TextView tvRedPacketState) {
    this.root = root;
    this.ivOpenRedPacketIcon = ivOpenRedPacketIcon;
    this.ivRedPacketPersonImage = ivRedPacketPersonImage;
    this.pbRedPacketLoading = pbRedPacketLoading;
    this.tvRedPacketDetails = tvRedPacketDetails;
    this.tvRedPacketGreetings = tvRedPacketGreetings;
    this.tvRedPacketSender = tvRedPacketSender;
    this.tvRedPacketSenderSuffix = tvRedPacketSenderSuffix;
    this.tvRedPacketState = tvRedPacketState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RedPacketCoverBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating, since the inflated views
    // are attached to it and it is then bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; its return value is not used because bind is
    // run on parent directly.
    inflater.inflate(R.layout.item_red_packet_cover, parent);
    return bind(parent);
  }

  @NonNull
  public static RedPacketCoverBinding bind(@NonNull View view) {
    // Records the ID being looked up; on a break it identifies the missing view for the error
    // message.
    int id;
    missingId: {
      // Each lookup searches the descendants of view, never view itself; a failure skips all later
      // lookups, so only the first missing child is reported.
      id = R.id.ivOpenRedPacketIcon;
      ImageView ivOpenRedPacketIcon = ViewBindings.findChildViewById(view, id);
      if (ivOpenRedPacketIcon == null) {
        break missingId;
      }

      id = R.id.ivRedPacketPersonImage;
      AvatarView ivRedPacketPersonImage = ViewBindings.findChildViewById(view, id);
      if (ivRedPacketPersonImage == null) {
        break missingId;
      }

      id = R.id.pbRedPacketLoading;
      ContentLoadingProgressBar pbRedPacketLoading = ViewBindings.findChildViewById(view, id);
      if (pbRedPacketLoading == null) {
        break missingId;
      }

      id = R.id.tvRedPacketDetails;
      TextView tvRedPacketDetails = ViewBindings.findChildViewById(view, id);
      if (tvRedPacketDetails == null) {
        break missingId;
      }

      id = R.id.tvRedPacketGreetings;
      TextView tvRedPacketGreetings = ViewBindings.findChildViewById(view, id);
      if (tvRedPacketGreetings == null) {
        break missingId;
      }

      id = R.id.tvRedPacketSender;
      TextView tvRedPacketSender = ViewBindings.findChildViewById(view, id);
      if (tvRedPacketSender == null) {
        break missingId;
      }

      id = R.id.tvRedPacketSenderSuffix;
      TextView tvRedPacketSenderSuffix = ViewBindings.findChildViewById(view, id);
      if (tvRedPacketSenderSuffix == null) {
        break missingId;
      }

      id = R.id.tvRedPacketState;
      TextView tvRedPacketState = ViewBindings.findChildViewById(view, id);
      if (tvRedPacketState == null) {
        break missingId;
      }

      // Reached only when all eight children were found, so every field of the new binding is
      // non-null.
      return new RedPacketCoverBinding(view, ivOpenRedPacketIcon, ivRedPacketPersonImage,
          pbRedPacketLoading, tvRedPacketDetails, tvRedPacketGreetings, tvRedPacketSender,
          tvRedPacketSenderSuffix, tvRedPacketState);
    }
    // getResourceName converts the recorded ID into a readable name of the form package:id/entry
    // for the exception text.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

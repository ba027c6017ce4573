/*
 * Maps the red packet detail layout's view tree onto typed fields. The caller inflates the layout
 * and passes its root to bind, which must itself be a RedPacketDetailView. bind looks up the
 * children by ID. The item detail view and the rebound scroll container are required, and bind
 * throws if either is missing. The header and head image may be null. The root is stored twice,
 * once as root and once as detailView, so getRoot and detailView return the same object.
 */
package redpacket.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.module.redpacket.view.ReboundScrollView;
import com.tencent.wemeet.module.redpacket.view.RedPacketDetailView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.redpacket.RedPacketItemDetailView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import androidx.viewbinding.ViewBindings;

public final class RedPacketDetailBinding implements ViewBinding {
  @NonNull
  private final RedPacketDetailView root;

  @Nullable
  public final HeaderView redPacketDetailHeaderView;

  @NonNull
  public final RedPacketDetailView detailView;

  @NonNull
  public final RedPacketItemDetailView rpItemDetail;

  @NonNull
  public final ReboundScrollView rpItemUnpackContainer;

  @Nullable
  public final ImageView unpackRedPacketHeadImg;

  private RedPacketDetailBinding(@NonNull RedPacketDetailView root,
      @Nullable HeaderView redPacketDetailHeaderView, @NonNull RedPacketDetailView detailView,
      @NonNull RedPacketItemDetailView rpItemDetail,
      @NonNull ReboundScrollView rpItemUnpackContainer,
      @Nullable ImageView unpackRedPacketHeadImg) {
    this.root = root;
    this.redPacketDetailHeaderView = redPacketDetailHeaderView;
    this.detailView = detailView;
    this.rpItemDetail = rpItemDetail;
    this.rpItemUnpackContainer = rpItemUnpackContainer;
    this.unpackRedPacketHeadImg = unpackRedPacketHeadImg;
  }

  @Override
  @NonNull
  public RedPacketDetailView getRoot() {
    return root;
  }

  @NonNull
  public static RedPacketDetailBinding bind(@NonNull View view) {
    int id;
    // Each required lookup first writes its ID into id, so a break leaves id naming the view that
    // was not found. Control then falls out of the block to build the error. For example, if
    // rpItemDetail is absent, id still holds R.id.rpItemDetail when the exception is built.
    missingId: {
      // Optional view: absent in some layout variants
      HeaderView redPacketDetailHeaderView = ViewBindings.findChildViewById(view,
          R.id.redPacketDetailHeaderView);

      // This cast throws ClassCastException when the passed root is not a RedPacketDetailView.
      RedPacketDetailView detailView = (RedPacketDetailView) view;

      id = R.id.rpItemDetail;
      RedPacketItemDetailView rpItemDetail = ViewBindings.findChildViewById(view, id);
      if (rpItemDetail == null) {
        break missingId;
      }

      id = R.id.rpItemUnpackContainer;
      ReboundScrollView rpItemUnpackContainer = ViewBindings.findChildViewById(view, id);
      if (rpItemUnpackContainer == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      ImageView unpackRedPacketHeadImg = ViewBindings.findChildViewById(view,
          R.id.unpackRedPacketHeadImg);

      return new RedPacketDetailBinding((RedPacketDetailView) view, redPacketDetailHeaderView,
          detailView, rpItemDetail, rpItemUnpackContainer, unpackRedPacketHeadImg);
    }
    // Turns the numeric ID into its full resource name so the message names the missing view
    // readably.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

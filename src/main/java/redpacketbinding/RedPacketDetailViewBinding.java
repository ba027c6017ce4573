/*
 * Holds typed references to the red_packet_detail_view layout: its root, typed as
 * RedPacketDetailView, and its two required children, detailView and headerView. inflate inflates
 * the layout and passes the root to bind. bind finds both children by id and builds a holder only
 * when both exist. Because bind casts the root, the layout's root element must be a
 * RedPacketDetailView.
 */
package redpacketbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.redpacket.RedPacketItemDetailView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class RedPacketDetailViewBinding implements ViewBinding {
  @NonNull
  private final com.tencent.wemeet.module.redpacket.activity.RedPacketDetailView rootView;

  @NonNull
  public final RedPacketItemDetailView detailView;

  @NonNull
  public final HeaderView headerView;

  private RedPacketDetailViewBinding(@NonNull com.tencent.wemeet.module.redpacket.activity.RedPacketDetailView rootView, @NonNull RedPacketItemDetailView detailView, @NonNull HeaderView headerView) {
    this.rootView = rootView;
    this.detailView = detailView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public com.tencent.wemeet.module.redpacket.activity.RedPacketDetailView getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachment always off and adds the view afterwards, so the parent still
    // supplies layout params. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.red_packet_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketDetailViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id holding the id that failed, so the
    // exception names the first child that is absent.
    missingId: {
      id = R.id.detailView;
      RedPacketItemDetailView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The cast runs only after both children are found. A root of any other view class then
      // throws ClassCastException instead of the missing-view exception.
      return new RedPacketDetailViewBinding((com.tencent.wemeet.module.redpacket.activity.RedPacketDetailView) rootView, detailView, headerView);
    }
    // Reached only through a break. It turns the failing id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

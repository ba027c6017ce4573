/*
 * Binds the activity_single_red_packet_gallery layout to typed fields. Either inflate method
 * inflates the layout detached, optionally adds it to a parent, and then hands the root to bind.
 * bind requires the root to be a RedPacketItemReceiver, which is exposed both as root and as
 * receiver. It looks up four required children: the cover, the detail view, the close image and
 * the close text. It throws naming the first one that is absent. The barrier and the
 * default-position view are optional and may be null.
 */
package redpacket.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.module.redpacket.view.RedPacketItemCoverView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.redpacket.RedPacketItemDetailView;
import com.tencent.wemeet.module.redpacket.view.RedPacketItemReceiver;

import androidx.viewbinding.ViewBindings;

/**
 * The view binding of <b>activity_single_red_packet_gallery</b>
 */
public final class SingleRedPacketGalleryBinding implements ViewBinding {
  @NonNull
  private final RedPacketItemReceiver root;

  @Nullable
  public final Barrier bottomBarrier;

  @Nullable
  public final View defaultPosition;

  @NonNull
  public final RedPacketItemCoverView rpItemCover;

  @NonNull
  public final RedPacketItemDetailView rpItemDetail;

  @NonNull
  public final RedPacketItemReceiver receiver;

  @NonNull
  public final ImageView tvRedPacketCloseImg;

  @NonNull
  public final TextView tvRedPacketGalleryClose;

  private SingleRedPacketGalleryBinding(@NonNull RedPacketItemReceiver root,
      @Nullable Barrier bottomBarrier, @Nullable View defaultPosition,
      @NonNull RedPacketItemCoverView rpItemCover, @NonNull RedPacketItemDetailView rpItemDetail,
      @NonNull RedPacketItemReceiver receiver, @NonNull ImageView tvRedPacketCloseImg,
      @NonNull TextView tvRedPacketGalleryClose) {
    this.root = root;
    this.bottomBarrier = bottomBarrier;
    this.defaultPosition = defaultPosition;
    this.rpItemCover = rpItemCover;
    this.rpItemDetail = rpItemDetail;
    this.receiver = receiver;
    this.tvRedPacketCloseImg = tvRedPacketCloseImg;
    this.tvRedPacketGalleryClose = tvRedPacketGalleryClose;
  }

  @Override
  @NonNull
  public RedPacketItemReceiver getRoot() {
    return root;
  }

  @NonNull
  public static SingleRedPacketGalleryBinding bind(@NonNull View view) {
    int id;
    // id is updated before every required lookup, so a break out of this labelled block leaves it
    // set to the view that was not found. Code after the block uses it to build the exception
    // message.
    missingId: {
      // Optional views: absent in some layout variants
      Barrier bottomBarrier = ViewBindings.findChildViewById(view, R.id.bottomBarrier);

      View defaultPosition = ViewBindings.findChildViewById(view, R.id.defaultPosition);

      id = R.id.rpItemCover;
      RedPacketItemCoverView rpItemCover = ViewBindings.findChildViewById(view, id);
      if (rpItemCover == null) {
        break missingId;
      }

      id = R.id.rpItemDetail;
      RedPacketItemDetailView rpItemDetail = ViewBindings.findChildViewById(view, id);
      if (rpItemDetail == null) {
        break missingId;
      }

      // Casting the root itself means a non-RedPacketItemReceiver root fails here with
      // ClassCastException rather than with the missing-view exception.
      RedPacketItemReceiver receiver = (RedPacketItemReceiver) view;

      id = R.id.tvRedPacketCloseImg;
      ImageView tvRedPacketCloseImg = ViewBindings.findChildViewById(view, id);
      if (tvRedPacketCloseImg == null) {
        break missingId;
      }

      id = R.id.tvRedPacketGalleryClose;
      TextView tvRedPacketGalleryClose = ViewBindings.findChildViewById(view, id);
      if (tvRedPacketGalleryClose == null) {
        break missingId;
      }

      return new SingleRedPacketGalleryBinding((RedPacketItemReceiver) view, bottomBarrier,
          defaultPosition, rpItemCover, rpItemDetail, receiver, tvRedPacketCloseImg,
          tvRedPacketGalleryClose);
    }
    // Resolves the ID recorded before the failed lookup into its resource name for the error text.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SingleRedPacketGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root gets no parent layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleRedPacketGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root rather than the parent,
    // which bind needs. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_single_red_packet_gallery, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

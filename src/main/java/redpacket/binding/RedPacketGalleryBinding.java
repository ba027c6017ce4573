/*
 * Binds a DiscreteScrollView together with six image and text views under one root for typed
 * access. inflate attaches the layout's views to the given parent and binds that parent, so
 * getRoot returns the parent itself. bind looks up each of the seven children in a fixed order;
 * the first one missing stops the search and raises a NullPointerException carrying that child's
 * resource name, so a returned binding always has every field filled.
 */
package redpacket.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.sdk.view.discretescrollview.DiscreteScrollView;

import androidx.viewbinding.ViewBindings;

/**
 * The view binding of <b>red_packet_gallery_view</b>
 */
public final class RedPacketGalleryBinding implements ViewBinding {
  /**
   * A plain View because bind accepts any view; after inflate it is the same object as the parent
   * argument.
   */
  @NonNull
  private final View root;

  @NonNull
  public final ImageView ivRedPacketGuideLine;

  @NonNull
  public final DiscreteScrollView rvRedPacket;

  @NonNull
  public final TextView tvNewRedPacketComing;

  @NonNull
  public final ImageView tvRedPacketCloseImg;

  @NonNull
  public final TextView tvRedPacketGuideHint;

  @NonNull
  public final TextView tvRedPacketGuideLeftStroke;

  @NonNull
  public final TextView tvRedPacketHint;

  /**
   * Private so that instances are made only by bind once all seven children are known to exist.
   */
  private RedPacketGalleryBinding(@NonNull View root, @NonNull ImageView ivRedPacketGuideLine,
      @NonNull DiscreteScrollView rvRedPacket, @NonNull TextView tvNewRedPacketComing,
      @NonNull ImageView tvRedPacketCloseImg, @NonNull TextView tvRedPacketGuideHint,
      @NonNull TextView tvRedPacketGuideLeftStroke, @NonNull TextView tvRedPacketHint) {
    this.root = root;
    this.ivRedPacketGuideLine = ivRedPacketGuideLine;
    this.rvRedPacket = rvRedPacket;
    this.tvNewRedPacketComing = tvNewRedPacketComing;
    this.tvRedPacketCloseImg = tvRedPacketCloseImg;
    this.tvRedPacketGuideHint = tvRedPacketGuideHint;
    this.tvRedPacketGuideLeftStroke = tvRedPacketGuideLeftStroke;
    this.tvRedPacketHint = tvRedPacketHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RedPacketGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before inflation, since the inflated
    // children must attach to it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the return value is dropped because the parent is
    // bound directly.
    inflater.inflate(R.layout.red_packet_gallery_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RedPacketGalleryBinding bind(@NonNull View view) {
    // Holds the ID of the lookup in progress; after a break it is the ID of the first child not
    // found.
    int id;
    missingId: {
      // For example, if every child up to tvRedPacketGuideHint exists but
      // tvRedPacketGuideLeftStroke does not, the search stops there and tvRedPacketHint is never
      // looked up.
      id = R.id.ivRedPacketGuideLine;
      ImageView ivRedPacketGuideLine = ViewBindings.findChildViewById(view, id);
      if (ivRedPacketGuideLine == null) {
        break missingId;
      }

      id = R.id.rvRedPacket;
      DiscreteScrollView rvRedPacket = ViewBindings.findChildViewById(view, id);
      if (rvRedPacket == null) {
        break missingId;
      }

      id = R.id.tvNewRedPacketComing;
      TextView tvNewRedPacketComing = ViewBindings.findChildViewById(view, id);
      if (tvNewRedPacketComing == null) {
        break missingId;
      }

      id = R.id.tvRedPacketCloseImg;
      ImageView tvRedPacketCloseImg = ViewBindings.findChildViewById(view, id);
      if (tvRedPacketCloseImg == null) {
        break missingId;
      }

      id = R.id.tvRedPacketGuideHint;
      TextView tvRedPacketGuideHint = ViewBindings.findChildViewById(view, id);
      if (tvRedPacketGuideHint == null) {
        break missingId;
      }

      id = R.id.tvRedPacketGuideLeftStroke;
      TextView tvRedPacketGuideLeftStroke = ViewBindings.findChildViewById(view, id);
      if (tvRedPacketGuideLeftStroke == null) {
        break missingId;
      }

      id = R.id.tvRedPacketHint;
      TextView tvRedPacketHint = ViewBindings.findChildViewById(view, id);
      if (tvRedPacketHint == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the root is the view the lookups ran on.
      return new RedPacketGalleryBinding(view, ivRedPacketGuideLine, rvRedPacket, tvNewRedPacketComing, tvRedPacketCloseImg, tvRedPacketGuideHint, tvRedPacketGuideLeftStroke, tvRedPacketHint);
    }
    // getResourceName gives a name of the form package:id/entry, appended to the fixed message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a file preview layout that is merged into a caller-supplied parent, so the parent itself
 * becomes the root. inflate adds the layout's views directly into that parent and then binds
 * against it. bind can also be called on any view that already contains the five required ids. It
 * throws a NullPointerException naming the first id that is missing.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;

import androidx.viewbinding.ViewBindings;

public final class ChatFilePreviewBinding implements ViewBinding {
  /**
   * Plain View, because the root is whatever parent or view was passed in, not a view created by
   * this layout.
   */
  private final View rootView;

  public final FrameLayout chatFilePreview;

  public final LinearLayoutCompat header;

  public final ImageView ivLeft;

  public final ImageView ivRight;

  public final TextView tvMiddle;

  private ChatFilePreviewBinding(View rootView, FrameLayout chatFilePreview,
      LinearLayoutCompat header, ImageView ivLeft, ImageView ivRight, TextView tvMiddle) {
    this.rootView = rootView;
    this.chatFilePreview = chatFilePreview;
    this.header = header;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvMiddle = tvMiddle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent, because the two-argument inflate attaches the new views to it and
   * the binding is then built on that parent. A null parent fails at once with the message
   * "parent".
   */
  public static ChatFilePreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_chat_file_preview_layout, parent);
    // The parent is passed instead of the inflater's return value, so getRoot later returns the
    // caller's ViewGroup.
    return bind(parent);
  }

  /**
   * Does no cast on the root, so any View type is accepted as long as all five ids are found
   * beneath it.
   */
  public static ChatFilePreviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.chatFilePreview;
      FrameLayout chatFilePreview = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatFilePreview == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayoutCompat header = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvMiddle;
      TextView tvMiddle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      return new ChatFilePreviewBinding(rootView, chatFilePreview, header, ivLeft, ivRight, tvMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

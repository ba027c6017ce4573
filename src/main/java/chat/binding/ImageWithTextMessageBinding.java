/*
 * Binds the image and the text view of the image-with-text message layout. bind() finds both under
 * a given view, checking the image first, and throws a NullPointerException naming the first
 * missing id. inflate() adds the layout into a required parent and binds against that parent,
 * which then becomes the root.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout resource:
 *   R.layout.wm_chat_message_layout_image_with_text
 */
public final class ImageWithTextMessageBinding implements ViewBinding {
  /**
   * After inflate() this is the parent container that was passed in.
   */
  private final View root;

  /**
   * The view with the resource-id of R.id.ivImageOfImageWithTextMessage
   */
  public final ImageView image;

  /**
   * The view with the resource-id of R.id.tvTextOfImageWithTextMessage
   */
  public final TextView tvTextOfImageWithTextMessage;

  private ImageWithTextMessageBinding(View root, ImageView image, TextView tvTextOfImageWithTextMessage) {
    this.root = root;
    this.image = image;
    this.tvTextOfImageWithTextMessage = tvTextOfImageWithTextMessage;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * If both views are missing, the message names only ivImageOfImageWithTextMessage, since the
   * image is looked up first.
   */
  public static ImageWithTextMessageBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.ivImageOfImageWithTextMessage;
      ImageView image = ViewBindings.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvTextOfImageWithTextMessage;
      TextView tvTextOfImageWithTextMessage = ViewBindings.findChildViewById(view, id);
      if (tvTextOfImageWithTextMessage == null) {
        break missingId;
      }

      return new ImageWithTextMessageBinding(view, image, tvTextOfImageWithTextMessage);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * A null parent is rejected before inflating, because the views must go into it for bind() to
   * find them.
   */
  public static ImageWithTextMessageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_chat_message_layout_image_with_text, parent);
    return bind(parent);
  }
}

/*
 * Holds typed references to an image view and a text view found under a given view, so callers
 * reach them without repeated ID lookups. inflate adds the layout's views straight into the
 * supplied parent and then runs bind on that parent, so the parent becomes the binding root. bind
 * fails with a NullPointerException naming the first required child it cannot find.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;

import androidx.viewbinding.ViewBindings;

/**
 * The view binding of <b>wm_chat_message_face_layout</b>
 */
public final class MessageFaceBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ImageView chatMessageFaceImage;

  @NonNull
  public final TextView chatMessageFaceText;

  private MessageFaceBinding(@NonNull View root, @NonNull ImageView chatMessageFaceImage,
      @NonNull TextView chatMessageFaceText) {
    this.root = root;
    this.chatMessageFaceImage = chatMessageFaceImage;
    this.chatMessageFaceText = chatMessageFaceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MessageFaceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are added to it and it then serves as the
    // root; a null parent fails here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_chat_message_face_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageFaceBinding bind(@NonNull View view) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.chatMessageFaceImage;
      ImageView chatMessageFaceImage = ViewBindings.findChildViewById(view, id);
      if (chatMessageFaceImage == null) {
        break missingId;
      }

      id = R.id.chatMessageFaceText;
      TextView chatMessageFaceText = ViewBindings.findChildViewById(view, id);
      if (chatMessageFaceText == null) {
        break missingId;
      }

      return new MessageFaceBinding(view, chatMessageFaceImage, chatMessageFaceText);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

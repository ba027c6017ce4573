/*
 * Binds an ImageView and a TextView, chatMessageFaceImage and chatMessageFaceText, from a layout
 * inflated directly into the caller's parent, which then acts as the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import androidx.viewbinding.ViewBindings;

public final class ChatMessageFaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView chatMessageFaceImage;

  @NonNull
  public final TextView chatMessageFaceText;

  private ChatMessageFaceBinding(@NonNull View rootView, @NonNull ImageView chatMessageFaceImage, @NonNull TextView chatMessageFaceText) {
    this.rootView = rootView;
    this.chatMessageFaceImage = chatMessageFaceImage;
    this.chatMessageFaceText = chatMessageFaceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageFaceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated content goes under parent; with several such layouts in one parent, lookups by
    // ID could find an earlier copy's views.
    inflater.inflate(R.layout.chat_message_face, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatMessageFaceBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the text; either missing aborts binding, and the message names
    // whichever was checked and absent first.
    missingId: {
      id = R.id.chatMessageFaceImage;
      ImageView chatMessageFaceImage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageFaceImage == null) {
        break missingId;
      }

      id = R.id.chatMessageFaceText;
      // A view with this ID that is not a TextView fails the cast with ClassCastException instead
      // of reaching the missing-ID message.
      TextView chatMessageFaceText = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageFaceText == null) {
        break missingId;
      }

      return new ChatMessageFaceBinding(rootView, chatMessageFaceImage, chatMessageFaceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

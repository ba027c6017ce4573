/*
 * Holds the views of a chat image message: the masked picture plus a progress icon and progress
 * text. inflate adds the chat_image layout's views into the parent and then binds the parent,
 * which getRoot then returns. bind throws unless all three children are found below the given
 * root.
 */
package v9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.main.msg.image_message.MaskImageView;
import androidx.viewbinding.ViewBindings;

public final class ChatImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaskImageView msgImageContent;

  @NonNull
  public final View msgImageProgressIcon;

  @NonNull
  public final View msgImageProgressText;

  private ChatImageBinding(@NonNull View rootView, @NonNull MaskImageView msgImageContent, @NonNull View msgImageProgressIcon, @NonNull View msgImageProgressText) {
    this.rootView = rootView;
    this.msgImageContent = msgImageContent;
    this.msgImageProgressIcon = msgImageProgressIcon;
    this.msgImageProgressText = msgImageProgressText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      // Runs before inflating, so a null parent never reaches the inflater or bind.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.chat_image, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.msgImageContent;
      // The generic lookup result is cast at this assignment, so a child with this id that is not
      // a MaskImageView throws ClassCastException instead of the missing-view error.
      MaskImageView msgImageContent = ViewBindings.findChildViewById(rootView, id);
      if (msgImageContent == null) {
        break missingId;
      }

      id = R.id.msgImageProgressIcon;
      View msgImageProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgImageProgressIcon == null) {
        break missingId;
      }

      id = R.id.msgImageProgressText;
      View msgImageProgressText = ViewBindings.findChildViewById(rootView, id);
      if (msgImageProgressText == null) {
        break missingId;
      }

      return new ChatImageBinding(rootView, msgImageContent, msgImageProgressIcon, msgImageProgressText);
    }
    // Only reached through a break, with id still set to the first child that was not found.
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the icon, title and red-dot image of a chat send button whose layout is inflated straight
 * into a caller's ViewGroup. inflate attaches the layout's views to the parent and then binds
 * against the parent itself, so the parent becomes the root that getRoot returns. bind can also be
 * called on a view that already contains the three ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;

import androidx.viewbinding.ViewBindings;

public final class ChatSendButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final TextView sendTitle;

  @NonNull
  public final ImageView sendTitleRedDot;

  private ChatSendButtonBinding(@NonNull View rootView, @NonNull ImageView sendIcon,
      @NonNull TextView sendTitle, @NonNull ImageView sendTitleRedDot) {
    this.rootView = rootView;
    this.sendIcon = sendIcon;
    this.sendTitle = sendTitle;
    this.sendTitleRedDot = sendTitleRedDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout is added to it directly and bind then searches it; a
   * null parent fails here with the message parent, before any inflation.
   */
  @NonNull
  public static ChatSendButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.core_chat_send_button_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatSendButtonBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the last assigned id is missing.
    int id;
    missingId: {
      id = R.id.chatSendIcon;
      ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.chatSendTitle;
      TextView sendTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendTitle == null) {
        break missingId;
      }

      id = R.id.chatSendTitleRedDot;
      ImageView sendTitleRedDot = ViewBindings.findChildViewById(rootView, id);
      if (sendTitleRedDot == null) {
        break missingId;
      }

      return new ChatSendButtonBinding(rootView, sendIcon, sendTitle, sendTitleRedDot);
    }
    // Reached only through a break, with id holding chatSendIcon, chatSendTitle or
    // chatSendTitleRedDot, whichever was checked first and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

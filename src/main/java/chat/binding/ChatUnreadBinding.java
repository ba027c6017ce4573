/*
 * Wraps the single text view of the unread layout. bind() finds it under a given view or throws a
 * NullPointerException naming its id, and inflate() adds the layout to a required parent and binds
 * against that parent.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout resource:
 *   R.layout.wm_chat_unread
 */
public final class ChatUnreadBinding implements ViewBinding {
  private final View root;

  /**
   * The view with the resource-id of R.id.chatUnreadText
   */
  public final TextView unreadText;

  private ChatUnreadBinding(View root, TextView unreadText) {
    this.root = root;
    this.unreadText = unreadText;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * With one lookup, the exception can only ever name chatUnreadText.
   */
  public static ChatUnreadBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.chatUnreadText;
      TextView unreadText = ViewBindings.findChildViewById(view, id);
      if (unreadText == null) {
        break missingId;
      }

      return new ChatUnreadBinding(view, unreadText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChatUnreadBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, which then serves as the root that bind() searches.
    inflater.inflate(R.layout.wm_chat_unread, parent);
    return bind(parent);
  }
}

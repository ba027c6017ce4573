/*
 * Binds a chat message cell's content text and sender-name text to a root kept as a plain View.
 * inflate attaches the layout to the given parent and binds that parent, so the binding's root is
 * the parent and both texts are found by searching under it. bind checks the content id before the
 * sender name, so that is the one reported when both are missing.
 */
package ixlaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;

import androidx.viewbinding.ViewBindings;

public final class ChatMessageBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView senderName;

  private ChatMessageBinding(@NonNull View root, @NonNull TextView content,
      @NonNull TextView senderName) {
    this.root = root;
    this.content = content;
    this.senderName = senderName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ChatMessageBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the exception after the block names the missing text view.
    int id;
    // Left early with the id of the first view that is missing.
    missingId: {
      id = R.id.msgContent;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.msgSenderName;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      // The root is passed on as-is, without a cast, because the root field is a plain View.
      return new ChatMessageBinding(rootView, content, senderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * There is no detached overload: the layout is always inflated into the supplied parent.
   */
  @NonNull
  public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This turns a null parent from Java callers into a NullPointerException with the message
    // parent, before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, and binding parent rather than the
    // inflated result makes parent the binding's root.
    inflater.inflate(R.layout.historical_meeting_info_cell_speaker, parent);
    return bind(parent);
  }
}

/*
 * Binds a message menu's list view and its two arrow images from an existing FrameLayout root.
 * There is no inflate method, so the caller must supply a view that already holds these children.
 * bind resolves the three ids in order and throws on the first absent one, naming its resource.
 */
package chat.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.menu.ChatMessageMenuListView;

import androidx.viewbinding.ViewBindings;

public final class ChatMessageMenuBinding implements ViewBinding {
  /**
   * The field is typed as FrameLayout so getRoot can return it without a cast. bind enforces this
   * type by casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChatMessageMenuListView chatMenuList;

  @NonNull
  public final ImageView chatMsgMenuArrow;

  @NonNull
  public final ImageView chatMsgMenuUpArrow;

  private ChatMessageMenuBinding(@NonNull FrameLayout rootView,
      @NonNull ChatMessageMenuListView chatMenuList, @NonNull ImageView chatMsgMenuArrow,
      @NonNull ImageView chatMsgMenuUpArrow) {
    this.rootView = rootView;
    this.chatMenuList = chatMenuList;
    this.chatMsgMenuArrow = chatMsgMenuArrow;
    this.chatMsgMenuUpArrow = chatMsgMenuUpArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageMenuBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error path after the block can report it.
    int id;
    missingId: {
      id = R.id.chatMenuList;
      ChatMessageMenuListView chatMenuList =
          (ChatMessageMenuListView) ViewBindings.findChildViewById(rootView, id);
      if (chatMenuList == null) {
        break missingId;
      }

      id = R.id.chatMsgMenuArrow;
      ImageView chatMsgMenuArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatMsgMenuArrow == null) {
        break missingId;
      }

      id = R.id.chatMsgMenuUpArrow;
      ImageView chatMsgMenuUpArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatMsgMenuUpArrow == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three lookups succeed. A root of another class
      // therefore yields ClassCastException rather than the missing-id error.
      return new ChatMessageMenuBinding((FrameLayout) rootView, chatMenuList, chatMsgMenuArrow,
          chatMsgMenuUpArrow);
    }
    // getResourceName turns the numeric id into its package:id/name form. For example, a missing
    // up arrow produces a name ending in id/chatMsgMenuUpArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

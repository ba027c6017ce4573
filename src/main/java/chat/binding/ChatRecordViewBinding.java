/*
 * Binds the five views of the chat record layout (header, clear button, empty-state text, message
 * list extension container and unread tips) to typed fields. bind() searches under the given view
 * and throws a NullPointerException naming the first missing id. inflate() adds the layout to a
 * required parent and binds against that parent.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.main.UnreadTips;
import com.tencent.wemeet.module.chat.view.record.ChatRecordMsgListExtensionContainer;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout resource:
 *   R.layout.wm_chat_record_view
 */
public final class ChatRecordViewBinding implements ViewBinding {
  private final View root;

  /**
   * The view with the resource-id of R.id.btnClear
   */
  public final TextView btnClear;

  /**
   * The view with the resource-id of R.id.emptyView
   */
  public final TextView emptyView;

  /**
   * The view with the resource-id of R.id.headerView
   */
  public final HeaderView headerView;

  /**
   * The view with the resource-id of R.id.msgListViewExtensionContainer
   */
  public final ChatRecordMsgListExtensionContainer msgListExtensionContainer;

  /**
   * The view with the resource-id of R.id.unReadTips
   */
  public final UnreadTips unReadTips;

  private ChatRecordViewBinding(View root, TextView btnClear, TextView emptyView,
      HeaderView headerView, ChatRecordMsgListExtensionContainer msgListExtensionContainer,
      UnreadTips unReadTips) {
    this.root = root;
    this.btnClear = btnClear;
    this.emptyView = emptyView;
    this.headerView = headerView;
    this.msgListExtensionContainer = msgListExtensionContainer;
    this.unReadTips = unReadTips;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Lookup order is btnClear, emptyView, headerView, msgListViewExtensionContainer, unReadTips.
   * When several are missing, only the earliest in this order appears in the message.
   */
  public static ChatRecordViewBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(view, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(view, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(view, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.msgListViewExtensionContainer;
      // The id is msgListViewExtensionContainer, while the field name drops the View part.
      ChatRecordMsgListExtensionContainer msgListExtensionContainer = ViewBindings.findChildViewById(view, id);
      if (msgListExtensionContainer == null) {
        break missingId;
      }

      id = R.id.unReadTips;
      UnreadTips unReadTips = ViewBindings.findChildViewById(view, id);
      if (unReadTips == null) {
        break missingId;
      }

      return new ChatRecordViewBinding(view, btnClear, emptyView, headerView,
          msgListExtensionContainer, unReadTips);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The returned binding's root is parent. Views already in parent that carry one of these ids can
   * therefore be found instead of the newly inflated ones, since earlier children are searched
   * first.
   */
  public static ChatRecordViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_chat_record_view, parent);
    return bind(parent);
  }
}

/*
 * Gives typed access to the four views of the main chat panel: the full chat content, the top bar,
 * the top line and the notice bar. inflate attaches the layout to a required non-null parent and
 * binds beneath that parent. bind resolves the ids in turn and throws, naming the first id it
 * cannot find.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.main.ChatFullView;
import com.tencent.wemeet.module.chat.view.main.ChatPanelTopBar;
import com.tencent.wemeet.module.chat.view.main.msg.ChatMessageNoticeTopBar;

import androidx.viewbinding.ViewBindings;

public final class ChatMainPanelRootViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ChatFullView content;

  @NonNull
  public final ChatPanelTopBar topBar;

  @NonNull
  public final View topLine;

  @NonNull
  public final ChatMessageNoticeTopBar topNotice;

  private ChatMainPanelRootViewBinding(@NonNull View rootView, @NonNull ChatFullView content,
      @NonNull ChatPanelTopBar topBar, @NonNull View topLine,
      @NonNull ChatMessageNoticeTopBar topNotice) {
    this.rootView = rootView;
    this.content = content;
    this.topBar = topBar;
    this.topLine = topLine;
    this.topNotice = topNotice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMainPanelRootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, so bind searches under parent and the binding's
    // root is parent.
    inflater.inflate(R.layout.chat_main_panel_root_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatMainPanelRootViewBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so a break out of the block leaves it naming the missing view.
    int id;
    missingId: {
      // The fields drop the chat prefix of their ids: content comes from chatContent, topBar from
      // chatTopBar, topLine from chatTopLine and topNotice from chatTopNotice.
      id = R.id.chatContent;
      ChatFullView content = (ChatFullView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.chatTopBar;
      ChatPanelTopBar topBar = (ChatPanelTopBar) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.chatTopLine;
      // topLine is kept as a plain View with no cast, so any view class with that id is accepted.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.chatTopNotice;
      ChatMessageNoticeTopBar topNotice = (ChatMessageNoticeTopBar) ViewBindings.findChildViewById(rootView, id);
      if (topNotice == null) {
        break missingId;
      }

      return new ChatMainPanelRootViewBinding(rootView, content, topBar, topLine, topNotice);
    }
    // Example: if chatTopNotice is missing, the three earlier lookups pass and the message names
    // chatTopNotice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

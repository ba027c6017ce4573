/*
 * Gives typed access to the nine views of the chat input container: the delete button, button
 * group, keyboard, split line, emoji list, input, receiver, disabled tip and send button list.
 * inflate attaches the layout to a required non-null parent and passes that parent to bind. bind
 * resolves each id under the root in a fixed order and either returns a binding holding all nine
 * views or throws for the first one it cannot find. No binding is ever built with a missing field.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.main.ChatReceiverView;
import com.tencent.wemeet.module.chat.view.main.input.ChatInputView;
import com.tencent.wemeet.module.chat.view.sendbutton.ChatEmojiListView;
import com.tencent.wemeet.module.chat.view.sendbutton.SendButtonContainer;

import androidx.viewbinding.ViewBindings;

public final class ChatMainInputContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton chatEmojiButtonDelete;

  @NonNull
  public final RelativeLayout chatEmojiButtonGroup;

  @NonNull
  public final RelativeLayout chatEmojiKeyboard;

  @NonNull
  public final View emojiListSplit;

  @NonNull
  public final ChatEmojiListView chatEmojiListView;

  @NonNull
  public final ChatInputView chatInput;

  @NonNull
  public final ChatReceiverView chatReceiver;

  @NonNull
  public final TextView disableTip;

  @NonNull
  public final SendButtonContainer sendButtonList;

  private ChatMainInputContainerBinding(@NonNull View rootView,
      @NonNull ImageButton chatEmojiButtonDelete, @NonNull RelativeLayout chatEmojiButtonGroup,
      @NonNull RelativeLayout chatEmojiKeyboard, @NonNull View emojiListSplit,
      @NonNull ChatEmojiListView chatEmojiListView, @NonNull ChatInputView chatInput,
      @NonNull ChatReceiverView chatReceiver, @NonNull TextView disableTip,
      @NonNull SendButtonContainer sendButtonList) {
    this.rootView = rootView;
    this.chatEmojiButtonDelete = chatEmojiButtonDelete;
    this.chatEmojiButtonGroup = chatEmojiButtonGroup;
    this.chatEmojiKeyboard = chatEmojiKeyboard;
    this.emojiListSplit = emojiListSplit;
    this.chatEmojiListView = chatEmojiListView;
    this.chatInput = chatInput;
    this.chatReceiver = chatReceiver;
    this.disableTip = disableTip;
    this.sendButtonList = sendButtonList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMainInputContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added straight into parent, which is why the binding's root is parent
    // and not a freshly created view.
    inflater.inflate(R.layout.chat_main_input_container, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatMainInputContainerBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, and each null result breaks out of the labelled
    // block, so the code after the block always sees the id of the lookup that failed. The order
    // of the lookups decides which view is reported when several are absent.
    int id;
    missingId: {
      id = R.id.chatEmojiButtonDelete;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has the id. A view that has the id but is of another class makes the cast throw
      // ClassCastException instead.
      ImageButton chatEmojiButtonDelete = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (chatEmojiButtonDelete == null) {
        break missingId;
      }

      id = R.id.chatEmojiButtonGroup;
      RelativeLayout chatEmojiButtonGroup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatEmojiButtonGroup == null) {
        break missingId;
      }

      id = R.id.chatEmojiKeyboard;
      RelativeLayout chatEmojiKeyboard = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatEmojiKeyboard == null) {
        break missingId;
      }

      // The field emojiListSplit is filled from the resource id chatEmojiListSplit, so the field
      // name and the id differ.
      id = R.id.chatEmojiListSplit;
      View emojiListSplit = ViewBindings.findChildViewById(rootView, id);
      if (emojiListSplit == null) {
        break missingId;
      }

      id = R.id.chatEmojiListView;
      ChatEmojiListView chatEmojiListView = (ChatEmojiListView) ViewBindings.findChildViewById(rootView, id);
      if (chatEmojiListView == null) {
        break missingId;
      }

      id = R.id.chatInput;
      ChatInputView chatInput = (ChatInputView) ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.chatReceiver;
      ChatReceiverView chatReceiver = (ChatReceiverView) ViewBindings.findChildViewById(rootView, id);
      if (chatReceiver == null) {
        break missingId;
      }

      id = R.id.disableTip;
      TextView disableTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disableTip == null) {
        break missingId;
      }

      id = R.id.sendButtonList;
      SendButtonContainer sendButtonList = (SendButtonContainer) ViewBindings.findChildViewById(rootView, id);
      if (sendButtonList == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned non-null views, which is what justifies
      // the @NonNull fields.
      return new ChatMainInputContainerBinding(rootView, chatEmojiButtonDelete, chatEmojiButtonGroup,
          chatEmojiKeyboard, emojiListSplit, chatEmojiListView, chatInput, chatReceiver, disableTip,
          sendButtonList);
    }
    // Example: if chatInput is absent, the first five lookups succeed, id is left at
    // R.id.chatInput, and the message ends with that id's full resource name in the form
    // package:id/chatInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

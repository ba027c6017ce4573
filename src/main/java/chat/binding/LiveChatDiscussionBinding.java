/*
 * Binds a discussion panel whose root is a LivePlayerDiscussionView. It holds an edit field and
 * send button inside an edit layout, a message list, a logo and text view, sender and receiver
 * views, and a no-chat layout with its text. There is no inflate method: bind takes the existing
 * root and resolves the ten child ids in order. It throws a NullPointerException on the first id
 * missing. The root is cast to its custom type only after every lookup passes.
 */
package chat.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.live.LiveChatReceiverView;
import com.tencent.wemeet.module.chat.view.live.LiveChatSenderView;
import com.tencent.wemeet.module.chat.view.live.LivePlayerDiscussionView;

import androidx.viewbinding.ViewBindings;

public final class LiveChatDiscussionBinding implements ViewBinding {
  /**
   * The field is typed as the custom root class so getRoot returns it without a cast in the
   * caller.
   */
  @NonNull
  private final LivePlayerDiscussionView rootView;

  @NonNull
  public final EditText chatEdt;

  /**
   * Declared as RecyclerView. The cast in bind also accepts any subclass placed under this id.
   */
  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final ImageView chatLogo;

  @NonNull
  public final TextView chatTxt;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final LiveChatSenderView liveChatView;

  @NonNull
  public final LiveChatReceiverView liveReceiverView;

  @NonNull
  public final LinearLayout noChatLayout;

  @NonNull
  public final TextView noChatTxt;

  @NonNull
  public final Button sendBtn;

  private LiveChatDiscussionBinding(@NonNull LivePlayerDiscussionView rootView,
      @NonNull EditText chatEdt, @NonNull RecyclerView chatList, @NonNull ImageView chatLogo,
      @NonNull TextView chatTxt, @NonNull RelativeLayout editLayout,
      @NonNull LiveChatSenderView liveChatView, @NonNull LiveChatReceiverView liveReceiverView,
      @NonNull LinearLayout noChatLayout, @NonNull TextView noChatTxt, @NonNull Button sendBtn) {
    this.rootView = rootView;
    this.chatEdt = chatEdt;
    this.chatList = chatList;
    this.chatLogo = chatLogo;
    this.chatTxt = chatTxt;
    this.editLayout = editLayout;
    this.liveChatView = liveChatView;
    this.liveReceiverView = liveReceiverView;
    this.noChatLayout = noChatLayout;
    this.noChatTxt = noChatTxt;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LivePlayerDiscussionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChatDiscussionBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so the error raised after the block names the absent view.
    int id;
    missingId: {
      id = R.id.chatEdt;
      EditText chatEdt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (chatEdt == null) {
        break missingId;
      }

      id = R.id.chatList;
      RecyclerView chatList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.chatLogo;
      ImageView chatLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatLogo == null) {
        break missingId;
      }

      id = R.id.chatTxt;
      TextView chatTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatTxt == null) {
        break missingId;
      }

      id = R.id.editLayout;
      RelativeLayout editLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.liveChatView;
      LiveChatSenderView liveChatView =
          (LiveChatSenderView) ViewBindings.findChildViewById(rootView, id);
      if (liveChatView == null) {
        break missingId;
      }

      id = R.id.liveReceiverView;
      LiveChatReceiverView liveReceiverView =
          (LiveChatReceiverView) ViewBindings.findChildViewById(rootView, id);
      if (liveReceiverView == null) {
        break missingId;
      }

      id = R.id.noChatLayout;
      LinearLayout noChatLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noChatLayout == null) {
        break missingId;
      }

      id = R.id.noChatTxt;
      TextView noChatTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noChatTxt == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      // A view under this id that is not a Button fails the cast with ClassCastException rather
      // than the missing-id error.
      Button sendBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // The root cast comes last. If all ten children are present but the root has another class,
      // ClassCastException is thrown instead of the missing-id error.
      return new LiveChatDiscussionBinding((LivePlayerDiscussionView) rootView, chatEdt, chatList,
          chatLogo, chatTxt, editLayout, liveChatView, liveReceiverView, noChatLayout, noChatTxt,
          sendBtn);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message. For
    // example, a missing sendBtn yields a name ending in id/sendBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

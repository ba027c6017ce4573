/*
 * Gives typed access to the five views of the full chat layout: the message list container, the
 * input container, the container holding input and tips, the unread tips and the private chat
 * state tips. inflate() places the layout's views into a non-null parent and then binds against
 * that parent. bind() fails with a NullPointerException naming the first of the five ids it cannot
 * find under the given view.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.main.UnreadTips;
import com.tencent.wemeet.module.chat.view.privatechat.PrivateChatStateTipsView;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout resource:
 *   R.layout.chat_main_full_view
 */
public final class ChatMainFullViewBinding implements ViewBinding {
  /**
   * Whatever view bind() was given; after inflate() it is the parent, so getRoot() does not return
   * a view made from this layout.
   */
  private final View root;

  /**
   * The view with the resource-id of R.id.chatFullInputAndTipsContainer
   */
  public final LinearLayoutCompat fullInputAndTipsContainer;

  /**
   * The view with the resource-id of R.id.chatFullInputContainer
   */
  public final FrameLayout fullInputContainer;

  /**
   * The view with the resource-id of R.id.chatFullListContainer
   */
  public final FrameLayout fullListContainer;

  /**
   * The view with the resource-id of R.id.chatFullUnReadTips
   */
  public final UnreadTips unreadTips;

  /**
   * The view with the resource-id of R.id.privateChatStateTips
   */
  public final PrivateChatStateTipsView privateChatStateTips;

  private ChatMainFullViewBinding(View root, LinearLayoutCompat fullInputAndTipsContainer,
      FrameLayout fullInputContainer, FrameLayout fullListContainer, UnreadTips unreadTips,
      PrivateChatStateTipsView privateChatStateTips) {
    this.root = root;
    this.fullInputAndTipsContainer = fullInputAndTipsContainer;
    this.fullInputContainer = fullInputContainer;
    this.fullListContainer = fullListContainer;
    this.unreadTips = unreadTips;
    this.privateChatStateTips = privateChatStateTips;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Ids are checked in field order. The first miss breaks out of the labeled block with id left at
   * that id, so later lookups are skipped and never reported.
   */
  public static ChatMainFullViewBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.chatFullInputAndTipsContainer;
      LinearLayoutCompat fullInputAndTipsContainer = ViewBindings.findChildViewById(view, id);
      if (fullInputAndTipsContainer == null) {
        break missingId;
      }

      id = R.id.chatFullInputContainer;
      FrameLayout fullInputContainer = ViewBindings.findChildViewById(view, id);
      if (fullInputContainer == null) {
        break missingId;
      }

      id = R.id.chatFullListContainer;
      FrameLayout fullListContainer = ViewBindings.findChildViewById(view, id);
      if (fullListContainer == null) {
        break missingId;
      }

      id = R.id.chatFullUnReadTips;
      UnreadTips unreadTips = ViewBindings.findChildViewById(view, id);
      if (unreadTips == null) {
        break missingId;
      }

      id = R.id.privateChatStateTips;
      PrivateChatStateTipsView privateChatStateTips = ViewBindings.findChildViewById(view, id);
      if (privateChatStateTips == null) {
        break missingId;
      }

      return new ChatMainFullViewBinding(view, fullInputAndTipsContainer, fullInputContainer,
          fullListContainer, unreadTips, privateChatStateTips);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Rejects a null parent up front, because the layout's views are added straight into it and all
   * lookups then run against it.
   */
  public static ChatMainFullViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root. Its return value is ignored because
    // bind() searches the parent instead.
    inflater.inflate(R.layout.chat_main_full_view, parent);
    return bind(parent);
  }
}

/*
 * Gives typed access to the single FrameLayout of the chatting container layout. inflate adds that
 * layout's views into a required non-null parent, then bind looks the frame up beneath that
 * parent, so the binding's root is the parent itself and not a new view.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;

import androidx.viewbinding.ViewBindings;

public final class ChatContainerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout containerView;

  private ChatContainerViewBinding(@NonNull View rootView, @NonNull FrameLayout containerView) {
    this.rootView = rootView;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to parent, so
    // the frame becomes reachable under parent and bind is given parent rather than the inflate
    // result.
    inflater.inflate(R.layout.wm_chat_user_list_chatting_container_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatContainerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatContainerView;
      FrameLayout containerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      return new ChatContainerViewBinding(rootView, containerView);
    }
    // Reached only through the break, with id still holding chatContainerView, so the exception
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates one layout into a given parent and returns a binding whose root is that parent; no
 * child views are looked up or exposed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import androidx.viewbinding.ViewBindings;

public final class ChatInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ChatInputBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.chat_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    // A null check is the whole validation here, since bind has no IDs to look up and never
    // inspects the view's contents.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatInputBinding(rootView);
  }
}

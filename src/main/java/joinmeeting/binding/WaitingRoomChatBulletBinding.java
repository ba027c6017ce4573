/*
 * Binds the single TextSwitcher of the waiting_room_chat_bullet layout. inflate adds the layout's
 * views straight into a caller-supplied parent and then binds that parent, so the binding's root
 * is the parent itself rather than a new view. bind alone can wrap any view that already holds
 * those children.
 */
package joinmeeting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.joinmeeting.R;
import androidx.viewbinding.ViewBindings;

public final class WaitingRoomChatBulletBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextSwitcher textSwitcher;

  private WaitingRoomChatBulletBinding(@NonNull View rootView, @NonNull TextSwitcher textSwitcher) {
    this.rootView = rootView;
    this.textSwitcher = textSwitcher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingRoomChatBulletBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException naming the parameter
    // before anything is inflated, since the views have nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so bind(parent) finds them among its children.
    inflater.inflate(R.layout.waiting_room_chat_bullet, parent);
    return bind(parent);
  }

  @NonNull
  public static WaitingRoomChatBulletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textSwitcher;
      TextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      return new WaitingRoomChatBulletBinding(rootView, textSwitcher);
    }
    // Reached only through the break above, when id still holds R.id.textSwitcher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

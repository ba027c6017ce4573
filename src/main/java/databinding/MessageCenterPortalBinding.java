/*
 * Binds the message center portal layout, exposing a button view and a RedDotView. inflate adds
 * the layout's views straight into a required parent and binds against that parent, so getRoot
 * returns the parent. bind requires both IDs below the root and throws with the first missing ID's
 * resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.reddot.RedDotView;
import androidx.viewbinding.ViewBindings;

public final class MessageCenterPortalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View messageCenterButton;

  @NonNull
  public final RedDotView redDotView;

  private MessageCenterPortalBinding(@NonNull View rootView, @NonNull View messageCenterButton, @NonNull RedDotView redDotView) {
    this.rootView = rootView;
    this.messageCenterButton = messageCenterButton;
    this.redDotView = redDotView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCenterPortalBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.message_center_portal, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageCenterPortalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messageCenterButton;
      View messageCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterButton == null) {
        break missingId;
      }

      // Checked only after messageCenterButton was found, so if both are missing the message names
      // messageCenterButton.
      id = R.id.redDotView;
      RedDotView redDotView = ViewBindings.findChildViewById(rootView, id);
      if (redDotView == null) {
        break missingId;
      }

      return new MessageCenterPortalBinding(rootView, messageCenterButton, redDotView);
    }
    // Reached only through a break, with id still holding the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the content text, close icon and warning icon of the private chat state tips layout.
 * bind() looks them up under a given view and throws a NullPointerException naming the first
 * missing id. inflate() adds the layout to a required parent and then binds against that parent.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout resource:
 *   R.layout.wm_chat_private_chat_state_tips
 */
public final class PrivateChatStateTipsBinding implements ViewBinding {
  /**
   * After inflate() this holds the parent, so getRoot() returns the container rather than a view
   * built from the layout.
   */
  private final View root;

  /**
   * The view with the resource-id of R.id.contentTextView
   */
  public final TextView contentText;

  /**
   * The view with the resource-id of R.id.tipsCloseIcon
   */
  public final ImageView closeIcon;

  /**
   * The view with the resource-id of R.id.tipsWarningIcon
   */
  public final ImageView warningIcon;

  private PrivateChatStateTipsBinding(View root, TextView contentText, ImageView closeIcon,
      ImageView warningIcon) {
    this.root = root;
    this.contentText = contentText;
    this.closeIcon = closeIcon;
    this.warningIcon = warningIcon;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Order is contentTextView, tipsCloseIcon, tipsWarningIcon. id is updated before each lookup so
   * the failure path knows which one came back null.
   */
  public static PrivateChatStateTipsBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.contentTextView;
      TextView contentText = ViewBindings.findChildViewById(view, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tipsCloseIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(view, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tipsWarningIcon;
      ImageView warningIcon = ViewBindings.findChildViewById(view, id);
      if (warningIcon == null) {
        break missingId;
      }

      return new PrivateChatStateTipsBinding(view, contentText, closeIcon, warningIcon);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PrivateChatStateTipsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Uses the attaching form of inflate, so the new views become children of parent before bind()
    // searches it.
    inflater.inflate(R.layout.wm_chat_private_chat_state_tips, parent);
    return bind(parent);
  }
}

/*
 * Gathers the five views of the message notice top bar: an icon, a title, a content text, a
 * content group and a close icon. bind() resolves them by id under the given view and throws a
 * NullPointerException naming the first it cannot find. inflate() puts the layout into a required
 * parent and binds against that parent, so the parent is the root.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout resource:
 *   R.layout.wm_chat_message_notice_top_bar
 */
public final class MessageNoticeTopBarBinding implements ViewBinding {
  /**
   * The view handed to bind(); for inflate() this is the caller's parent.
   */
  private final View root;

  /**
   * The view with the resource-id of R.id.messageNoticeTopBarClose
   */
  public final ImageView closeIcon;

  /**
   * The view with the resource-id of R.id.messageNoticeTopBarContent
   */
  public final TextView contentText;

  /**
   * The view with the resource-id of R.id.messageNoticeTopBarContentGroup
   */
  public final RelativeLayout contentGroup;

  /**
   * The view with the resource-id of R.id.messageNoticeTopBarIcon
   */
  public final ImageView icon;

  /**
   * The view with the resource-id of R.id.messageNoticeTopBarTitle
   */
  public final TextView title;

  private MessageNoticeTopBarBinding(View root, ImageView closeIcon, TextView contentText,
      RelativeLayout contentGroup, ImageView icon, TextView title) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.contentText = contentText;
    this.contentGroup = contentGroup;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Checks run close icon, content text, content group, icon, title. The first null breaks out
   * with id still set, so the message reports only that id.
   */
  public static MessageNoticeTopBarBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.messageNoticeTopBarClose;
      ImageView closeIcon = ViewBindings.findChildViewById(view, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.messageNoticeTopBarContent;
      TextView contentText = ViewBindings.findChildViewById(view, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.messageNoticeTopBarContentGroup;
      RelativeLayout contentGroup = ViewBindings.findChildViewById(view, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.messageNoticeTopBarIcon;
      ImageView icon = ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.messageNoticeTopBarTitle;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      return new MessageNoticeTopBarBinding(view, closeIcon, contentText, contentGroup, icon, title);
    }
    // Resolves the failing numeric id to its resource name so the message is readable.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Throws NullPointerException with the message parent when parent is null, before anything is
   * inflated.
   */
  public static MessageNoticeTopBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_chat_message_notice_top_bar, parent);
    return bind(parent);
  }
}

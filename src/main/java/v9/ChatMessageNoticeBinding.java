/*
 * Binds the views of a chat notice message: the content text, and a detail area made of a layout,
 * an arrow and a text. inflate puts the chat_message_notice layout into the parent and binds the
 * parent, so getRoot returns that parent. bind checks for all four children and throws on the
 * first absent one.
 */
package v9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import androidx.viewbinding.ViewBindings;

public final class ChatMessageNoticeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView msgNoticeContent;

  /**
   * Kept as a plain View, as are the detail layout and detail text, so no widget type is required
   * of them; only the content must be a TextView.
   */
  @NonNull
  public final View msgNoticeDetailArrow;

  @NonNull
  public final View msgNoticeDetailLayout;

  @NonNull
  public final View msgNoticeDetailText;

  private ChatMessageNoticeBinding(@NonNull View rootView, @NonNull TextView msgNoticeContent, @NonNull View msgNoticeDetailArrow, @NonNull View msgNoticeDetailLayout, @NonNull View msgNoticeDetailText) {
    this.rootView = rootView;
    this.msgNoticeContent = msgNoticeContent;
    this.msgNoticeDetailArrow = msgNoticeDetailArrow;
    this.msgNoticeDetailLayout = msgNoticeDetailLayout;
    this.msgNoticeDetailText = msgNoticeDetailText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageNoticeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      // Rejects a null parent up front, which the annotation alone does not do.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.chat_message_notice, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatMessageNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor call and falls to the throw below,
    // with id naming the child that was not found.
    missingId: {
      id = R.id.msgNoticeContent;
      TextView msgNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (msgNoticeContent == null) {
        break missingId;
      }

      id = R.id.msgNoticeDetailArrow;
      View msgNoticeDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (msgNoticeDetailArrow == null) {
        break missingId;
      }

      id = R.id.msgNoticeDetailLayout;
      View msgNoticeDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgNoticeDetailLayout == null) {
        break missingId;
      }

      id = R.id.msgNoticeDetailText;
      View msgNoticeDetailText = ViewBindings.findChildViewById(rootView, id);
      if (msgNoticeDetailText == null) {
        break missingId;
      }

      return new ChatMessageNoticeBinding(rootView, msgNoticeContent, msgNoticeDetailArrow, msgNoticeDetailLayout, msgNoticeDetailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

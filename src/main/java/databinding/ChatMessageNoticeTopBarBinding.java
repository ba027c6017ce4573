/*
 * Binds three children of a layout inflated into the caller's parent: noticeClose as a plain View
 * plus two TextViews, noticeContent and noticeSender. bind looks them up in that order and throws
 * a NullPointerException naming the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import androidx.viewbinding.ViewBindings;

public final class ChatMessageNoticeTopBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as View, so the lookup accepts any widget class with this ID and callers get only View
   * methods.
   */
  @NonNull
  public final View noticeClose;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final TextView noticeSender;

  private ChatMessageNoticeTopBarBinding(@NonNull View rootView, @NonNull View noticeClose, @NonNull TextView noticeContent, @NonNull TextView noticeSender) {
    this.rootView = rootView;
    this.noticeClose = noticeClose;
    this.noticeContent = noticeContent;
    this.noticeSender = noticeSender;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageNoticeTopBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent ends up as the binding's root, so getRoot hands back the caller's own container.
    inflater.inflate(R.layout.wm_chat_message_notice_top_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatMessageNoticeTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noticeClose;
      View noticeClose = ViewBindings.findChildViewById(rootView, id);
      if (noticeClose == null) {
        break missingId;
      }

      id = R.id.noticeContent;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.noticeSender;
      TextView noticeSender = ViewBindings.findChildViewById(rootView, id);
      if (noticeSender == null) {
        break missingId;
      }

      return new ChatMessageNoticeTopBarBinding(rootView, noticeClose, noticeContent, noticeSender);
    }
    // For a missing noticeSender, after the other two were found, the message reads "Missing
    // required view with ID: <package>:id/noticeSender".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

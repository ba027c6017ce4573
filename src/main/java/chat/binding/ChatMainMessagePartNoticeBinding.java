/*
 * Gives typed access to the four views of a notice message: the content text, detail arrow, detail
 * text and icon. inflate attaches the layout to a required non-null parent and binds beneath it.
 * bind looks up each id in turn and either returns a binding holding all four views or throws,
 * naming the first missing id.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;

import androidx.viewbinding.ViewBindings;

public final class ChatMainMessagePartNoticeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final ImageView detailArrow;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView icon;

  private ChatMainMessagePartNoticeBinding(@NonNull View rootView,
      @NonNull AppCompatTextView content, @NonNull ImageView detailArrow,
      @NonNull TextView detailText, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.content = content;
    this.detailArrow = detailArrow;
    this.detailText = detailText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMainMessagePartNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, which is why bind is given parent and getRoot returns it.
    inflater.inflate(R.layout.chat_main_message_part_notice, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatMainMessagePartNoticeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so breaking out of the block leaves it pointing at the view
    // that was not found.
    int id;
    missingId: {
      // Each field here is shorter than its id: content comes from msgNoticeContent, detailArrow
      // from msgNoticeDetailArrow, detailText from msgNoticeDetailText and icon from
      // msgNoticeIcon.
      id = R.id.msgNoticeContent;
      AppCompatTextView content = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.msgNoticeDetailArrow;
      ImageView detailArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (detailArrow == null) {
        break missingId;
      }

      id = R.id.msgNoticeDetailText;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.msgNoticeIcon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reached only when all four lookups have returned views.
      return new ChatMainMessagePartNoticeBinding(rootView, content, detailArrow, detailText, icon);
    }
    // Example: if msgNoticeDetailText is missing, id still holds that id here, so the message
    // names msgNoticeDetailText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

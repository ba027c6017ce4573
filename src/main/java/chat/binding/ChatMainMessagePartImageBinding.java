/*
 * Gives typed access to the four views that show an image message: the masked image, the progress
 * spinner, the progress text and the retry icon. inflate adds the layout into a required non-null
 * parent and then binds against that parent, which becomes the binding's root. bind looks up the
 * views in declaration order and throws for the first id it cannot find.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.main.msg.image_message.MaskImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the four views of the chat_main_message_part_image layout, whose
 * msgImageContent is merged into the caller's parent.
 */
public final class ChatMainMessagePartImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaskImageView msgImageContent;

  @NonNull
  public final ProgressBar msgImageProgressIcon;

  @NonNull
  public final TextView msgImageProgressText;

  @NonNull
  public final ImageView retryIcon;

  private ChatMainMessagePartImageBinding(@NonNull View rootView, @NonNull MaskImageView msgImageContent,
      @NonNull ProgressBar msgImageProgressIcon, @NonNull TextView msgImageProgressText,
      @NonNull ImageView retryIcon) {
    this.rootView = rootView;
    this.msgImageContent = msgImageContent;
    this.msgImageProgressIcon = msgImageProgressIcon;
    this.msgImageProgressText = msgImageProgressText;
    this.retryIcon = retryIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMainMessagePartImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent rather than returned as a separate tree, so bind
    // must search under parent.
    inflater.inflate(R.layout.chat_main_message_part_image, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatMainMessagePartImageBinding bind(@NonNull View rootView) {
    // id always records the most recent lookup, so the code after the labelled block can turn it
    // into a resource name when a lookup fails.
    int id;
    missingId: {
      id = R.id.msgImageContent;
      // msgImageContent must be a MaskImageView. A view of another class with that id makes the
      // cast throw ClassCastException.
      MaskImageView msgImageContent = (MaskImageView) ViewBindings.findChildViewById(rootView, id);
      if (msgImageContent == null) {
        break missingId;
      }

      id = R.id.msgImageProgressIcon;
      ProgressBar msgImageProgressIcon = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (msgImageProgressIcon == null) {
        break missingId;
      }

      id = R.id.msgImageProgressText;
      TextView msgImageProgressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msgImageProgressText == null) {
        break missingId;
      }

      // retryIcon is looked up last, so its absence is reported only when the three earlier views
      // exist.
      id = R.id.retryIcon;
      ImageView retryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (retryIcon == null) {
        break missingId;
      }

      return new ChatMainMessagePartImageBinding(rootView, msgImageContent, msgImageProgressIcon, msgImageProgressText,
          retryIcon);
    }
    // Example: with msgImageProgressText missing, id holds R.id.msgImageProgressText when the
    // block is left, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

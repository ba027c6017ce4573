/*
 * Binds a chat file message's icon, file name, progress bar and size text to typed fields. inflate
 * places the chat_message_file layout into the parent and binds the parent itself, so that parent
 * is what getRoot hands back. bind accepts a root only when all four children are present.
 */
package v9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import androidx.viewbinding.ViewBindings;

public final class ChatMessageFileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View msgFileIcon;

  @NonNull
  public final TextView msgFileName;

  @NonNull
  public final ProgressBar msgFileProgress;

  @NonNull
  public final TextView msgFileSize;

  private ChatMessageFileBinding(@NonNull View rootView, @NonNull View msgFileIcon, @NonNull TextView msgFileName, @NonNull ProgressBar msgFileProgress, @NonNull TextView msgFileSize) {
    this.rootView = rootView;
    this.msgFileIcon = msgFileIcon;
    this.msgFileName = msgFileName;
    this.msgFileProgress = msgFileProgress;
    this.msgFileSize = msgFileSize;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageFileBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      // This check is explicit because @NonNull does not stop a null argument at run time.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.chat_message_file, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatMessageFileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, name, progress, size. When several are missing, the error
    // names only the earliest of them.
    missingId: {
      id = R.id.msgFileIcon;
      View msgFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgFileIcon == null) {
        break missingId;
      }

      id = R.id.msgFileName;
      TextView msgFileName = ViewBindings.findChildViewById(rootView, id);
      if (msgFileName == null) {
        break missingId;
      }

      id = R.id.msgFileProgress;
      // Cast on assignment: the view with this id must be a ProgressBar or a subclass, or the bind
      // fails with ClassCastException.
      ProgressBar msgFileProgress = ViewBindings.findChildViewById(rootView, id);
      if (msgFileProgress == null) {
        break missingId;
      }

      id = R.id.msgFileSize;
      TextView msgFileSize = ViewBindings.findChildViewById(rootView, id);
      if (msgFileSize == null) {
        break missingId;
      }

      return new ChatMessageFileBinding(rootView, msgFileIcon, msgFileName, msgFileProgress, msgFileSize);
    }
    // id here is the one whose lookup returned null, and its resource name goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

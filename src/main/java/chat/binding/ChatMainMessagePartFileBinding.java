package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.sdk.view.EllipsizeTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the seven views of the chat_main_message_part_file layout, inflated
 * into the caller's parent.
 */
public final class ChatMainMessagePartFileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView downloadCancel;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final EllipsizeTextView name;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView size;

  private ChatMainMessagePartFileBinding(@NonNull View rootView, @NonNull RelativeLayout content,
      @NonNull ImageView downloadCancel, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull EllipsizeTextView name, @NonNull ProgressBar progress,
      @NonNull TextView size) {
    this.rootView = rootView;
    this.content = content;
    this.downloadCancel = downloadCancel;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.name = name;
    this.progress = progress;
    this.size = size;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required and is returned as the root, so the binding does not own the views it
   * refers to.
   */
  @NonNull
  public static ChatMainMessagePartFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.chat_main_message_part_file, parent);
    return bind(parent);
  }

  /**
   * Returns a binding only when all seven file-message views exist under rootView; otherwise
   * throws NullPointerException naming the first missing id.
   */
  @NonNull
  public static ChatMainMessagePartFileBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the return to the error path below.
    missingId: {
      id = R.id.msgFileContent;
      RelativeLayout content = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.msgFileDownloadCancel;
      ImageView downloadCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadCancel == null) {
        break missingId;
      }

      id = R.id.msgFileIconLeft;
      ImageView iconLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.msgFileIconRight;
      ImageView iconRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.msgFileName;
      // EllipsizeTextView is cast directly, so the layout must declare msgFileName with that class
      // or a subclass of it.
      EllipsizeTextView name = (EllipsizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.msgFileProgress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.msgFileSize;
      TextView size = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      return new ChatMainMessagePartFileBinding(rootView, content, downloadCancel, iconLeft,
          iconRight, name, progress, size);
    }
    // id still holds the value set just before the failed lookup, so the name reported matches
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

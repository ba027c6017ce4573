/*
 * Gives typed access to the seven views that show a file message: its content area, download
 * cancel button, left and right icons, name, progress bar and size. inflate attaches the layout to
 * a required non-null parent and binds beneath that parent. bind resolves each id in turn, and on
 * the first missing view it throws a NullPointerException naming that resource instead of
 * returning a partly filled binding.
 */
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

public final class ChatMainMessagePartFileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView msgFileDownloadCancel;

  @NonNull
  public final ImageView msgFileIconLeft;

  @NonNull
  public final ImageView msgFileIconRight;

  @NonNull
  public final EllipsizeTextView msgFileName;

  @NonNull
  public final ProgressBar msgFileProgress;

  @NonNull
  public final TextView msgFileSize;

  private ChatMainMessagePartFileBinding(@NonNull View rootView, @NonNull RelativeLayout content,
      @NonNull ImageView msgFileDownloadCancel, @NonNull ImageView msgFileIconLeft,
      @NonNull ImageView msgFileIconRight, @NonNull EllipsizeTextView msgFileName, @NonNull ProgressBar msgFileProgress,
      @NonNull TextView msgFileSize) {
    this.rootView = rootView;
    this.content = content;
    this.msgFileDownloadCancel = msgFileDownloadCancel;
    this.msgFileIconLeft = msgFileIconLeft;
    this.msgFileIconRight = msgFileIconRight;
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
  public static ChatMainMessagePartFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so the binding's root is parent and the lookups in
    // bind search parent's descendants.
    inflater.inflate(R.layout.chat_main_message_part_file, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatMainMessagePartFileBinding bind(@NonNull View rootView) {
    // Each lookup first stores its resource id in id and then breaks out of the labelled block
    // when the view is not found.
    int id;
    missingId: {
      // The field content is filled from the resource id msgFileContent, not from an id named
      // content.
      id = R.id.msgFileContent;
      RelativeLayout content = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.msgFileDownloadCancel;
      ImageView msgFileDownloadCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (msgFileDownloadCancel == null) {
        break missingId;
      }

      id = R.id.msgFileIconLeft;
      ImageView msgFileIconLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (msgFileIconLeft == null) {
        break missingId;
      }

      id = R.id.msgFileIconRight;
      ImageView msgFileIconRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (msgFileIconRight == null) {
        break missingId;
      }

      id = R.id.msgFileName;
      // msgFileName must be an EllipsizeTextView, or the cast throws ClassCastException before any
      // missing-view check is made.
      EllipsizeTextView msgFileName = (EllipsizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (msgFileName == null) {
        break missingId;
      }

      id = R.id.msgFileProgress;
      ProgressBar msgFileProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (msgFileProgress == null) {
        break missingId;
      }

      id = R.id.msgFileSize;
      TextView msgFileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msgFileSize == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, so every field of the binding is
      // non-null.
      return new ChatMainMessagePartFileBinding(rootView, content, msgFileDownloadCancel, msgFileIconLeft,
          msgFileIconRight, msgFileName, msgFileProgress, msgFileSize);
    }
    // id still holds the value set just before the failed lookup, so the msgFileName reported matches
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if msgFileIconRight is absent, the content, cancel and left-icon lookups succeed,
    // id is left at R.id.msgFileIconRight, and the message reads "Missing required view with ID: "
    // followed by that resource's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

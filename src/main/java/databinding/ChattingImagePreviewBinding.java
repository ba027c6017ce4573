/*
 * Binds the chatting_image_preview layout, whose root is a ChattingImagePreviewView, to its save
 * button, a zoomable photo view and a progress bar. Both inflate overloads produce a detached
 * root, attach it afterwards only on request, and pass it to bind. bind finds the three children
 * and then casts the root to its preview type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.photoview.PhotoView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.activity.ChattingImagePreviewView;
import androidx.viewbinding.ViewBindings;

public final class ChattingImagePreviewBinding implements ViewBinding {
  /**
   * Typed as the preview view, so getRoot can return it to callers without a cast.
   */
  @NonNull
  private final ChattingImagePreviewView rootView;

  @NonNull
  public final View btnSave;

  @NonNull
  public final PhotoView ivLarge;

  @NonNull
  public final ProgressBar progressBar;

  private ChattingImagePreviewBinding(@NonNull ChattingImagePreviewView rootView, @NonNull View btnSave, @NonNull PhotoView ivLarge, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivLarge = ivLarge;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ChattingImagePreviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.chatting_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSave;
      View btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivLarge;
      PhotoView ivLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivLarge == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast comes after the child lookups. A root of another type therefore has its children
      // checked first and then fails with ClassCastException instead of the missing-view message.
      return new ChattingImagePreviewBinding((ChattingImagePreviewView) rootView, btnSave, ivLarge, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

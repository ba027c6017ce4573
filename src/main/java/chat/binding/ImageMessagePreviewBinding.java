/*
 * Binds the views of an image preview whose root is a ChattingImagePreviewView: a PhotoView, a
 * save icon, an expired layout, a loading layout and its progress bar. There is no inflate();
 * callers pass an existing root to bind(). bind() casts that root and then looks up the five
 * children by id, throwing a NullPointerException that names the first missing one.
 */
package chat.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.main.msg.image_message.ChattingImagePreviewView;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.photoview.PhotoView;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class whose root is a ChattingImagePreviewView.
 */
public final class ImageMessagePreviewBinding implements ViewBinding {
  /**
   * Same object as previewView, kept with its concrete type so getRoot() returns a
   * ChattingImagePreviewView.
   */
  private final ChattingImagePreviewView root;

  /**
   * The root view itself.
   */
  public final ChattingImagePreviewView previewView;

  /**
   * The view with the resource-id of R.id.ivLarge
   */
  public final PhotoView photoView;

  /**
   * The view with the resource-id of R.id.ivSaveLocal
   */
  public final ImageView ivSaveLocal;

  /**
   * The view with the resource-id of R.id.layoutExpired
   */
  public final LinearLayout expiredLayout;

  /**
   * The view with the resource-id of R.id.layoutLoading
   */
  public final LinearLayout loadingLayout;

  /**
   * The view with the resource-id of R.id.pbLoading
   */
  public final ProgressBar loadingProgress;

  /**
   * The constructor only stores references; every check happens in bind().
   */
  private ImageMessagePreviewBinding(ChattingImagePreviewView root,
      ChattingImagePreviewView previewView, PhotoView photoView, ImageView ivSaveLocal,
      LinearLayout expiredLayout, LinearLayout loadingLayout, ProgressBar loadingProgress) {
    this.root = root;
    this.previewView = previewView;
    this.photoView = photoView;
    this.ivSaveLocal = ivSaveLocal;
    this.expiredLayout = expiredLayout;
    this.loadingLayout = loadingLayout;
    this.loadingProgress = loadingProgress;
  }

  @Override
  public ChattingImagePreviewView getRoot() {
    return root;
  }

  /**
   * The cast happens before any lookup, so a root of the wrong type fails with ClassCastException
   * rather than the missing-id exception.
   */
  public static ImageMessagePreviewBinding bind(View view) {
    ChattingImagePreviewView previewView = (ChattingImagePreviewView) view;

    int id;
    missingId: {
      id = R.id.ivLarge;
      PhotoView photoView = ViewBindings.findChildViewById(view, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.ivSaveLocal;
      ImageView ivSaveLocal = ViewBindings.findChildViewById(view, id);
      if (ivSaveLocal == null) {
        break missingId;
      }

      id = R.id.layoutExpired;
      LinearLayout expiredLayout = ViewBindings.findChildViewById(view, id);
      if (expiredLayout == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(view, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(view, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // previewView fills both root and previewView.
      return new ImageMessagePreviewBinding(previewView, previewView, photoView, ivSaveLocal,
          expiredLayout, loadingLayout, loadingProgress);
    }
    // id here is the last one assigned before the break, the lookup that returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

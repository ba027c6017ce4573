/*
 * Binds the image preview layout, whose root is a WebImageViewContainer, to a PhotoView, a save
 * image, expired and loading panels and a progress bar. Both inflate overloads end in bind with
 * the layout's own root; bind can also wrap an existing tree. bind checks the five ids in order
 * and throws with the first missing one's resource name, so a returned binding has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.photoview.PhotoView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.photoview.WebImageViewContainer;

import androidx.viewbinding.ViewBindings;

public final class ImagePreviewBinding implements ViewBinding {
  /**
   * getRoot returns this with its WebImageViewContainer type, so callers need no cast.
   */
  @NonNull private final WebImageViewContainer rootView;

  @NonNull public final PhotoView ivLarge;

  @NonNull public final ImageView ivSaveLocal;

  @NonNull public final LinearLayout layoutExpired;

  @NonNull public final LinearLayout layoutLoading;

  @NonNull public final ProgressBar pbLoading;

  private ImagePreviewBinding(@NonNull WebImageViewContainer rootView, @NonNull PhotoView ivLarge,
      @NonNull ImageView ivSaveLocal, @NonNull LinearLayout layoutExpired,
      @NonNull LinearLayout layoutLoading, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.ivLarge = ivLarge;
    this.ivSaveLocal = ivSaveLocal;
    this.layoutExpired = layoutExpired;
    this.layoutLoading = layoutLoading;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public WebImageViewContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the root gets no layout params from a
    // parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's root, which bind casts; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivLarge;
      PhotoView ivLarge = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (ivLarge == null) {
        break missingId;
      }

      id = R.id.ivSaveLocal;
      ImageView ivSaveLocal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSaveLocal == null) {
        break missingId;
      }

      id = R.id.layoutExpired;
      LinearLayout layoutExpired = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutExpired == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // WebImageViewContainer; it runs only after all five lookups succeed.
      return new ImagePreviewBinding((WebImageViewContainer) rootView, ivLarge, ivSaveLocal,
          layoutExpired, layoutLoading, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

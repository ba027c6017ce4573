/*
 * View binding for the warm-up image layout. inflate inflates the layout into the given parent and
 * then binds the parent itself, so getRoot returns that parent. bind finds the full-screen image
 * and the main image by id. If either is not found, it throws a NullPointerException that names
 * the first missing id's resource.
 */
package warmupbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.warmupmedia.R;
import androidx.viewbinding.ViewBindings;

public final class WarmUpImageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivFullScreen;

  @NonNull
  public final AppCompatImageView ivImage;

  private WarmUpImageViewBinding(@NonNull View rootView, @NonNull AppCompatImageView ivFullScreen, @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.ivFullScreen = ivFullScreen;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WarmUpImageViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected at once, because the layout is inflated into it and the parent
    // becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.warm_up_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WarmUpImageViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view's id for the message after the block.
    missingId: {
      id = R.id.ivFullScreen;
      AppCompatImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new WarmUpImageViewBinding(rootView, ivFullScreen, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the two image views and the bottom bar of the warm-up image layout for typed access.
 * inflate adds layout_warm_up_image_view into the given parent and binds that parent, so the
 * parent is the root that getRoot() returns. bind looks up each child in order and throws a
 * NullPointerException naming the first missing id, so a returned binding has all three fields
 * non-null.
 */
package joinmeeting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.joinmeeting.R;

import androidx.viewbinding.ViewBindings;

public final class WarmUpImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivFullScreen;

  @NonNull
  public final AppCompatImageView ivWarmUpImageView;

  @NonNull
  public final LinearLayout superplayerBottomLayout;

  private WarmUpImageBinding(@NonNull View rootView, @NonNull AppCompatImageView ivFullScreen,
      @NonNull AppCompatImageView ivWarmUpImageView,
      @NonNull LinearLayout superplayerBottomLayout) {
    this.rootView = rootView;
    this.ivFullScreen = ivFullScreen;
    this.ivWarmUpImageView = ivWarmUpImageView;
    this.superplayerBottomLayout = superplayerBottomLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WarmUpImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivFullScreen;
      AppCompatImageView ivFullScreen =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivWarmUpImageView;
      AppCompatImageView ivWarmUpImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWarmUpImageView == null) {
        break missingId;
      }

      // The field is named superplayerBottomLayout but the id is superplayer_ll_bottom. Renaming
      // either one requires keeping this lookup in step with it.
      id = R.id.superplayer_ll_bottom;
      LinearLayout superplayerBottomLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (superplayerBottomLayout == null) {
        break missingId;
      }

      return new WarmUpImageBinding(rootView, ivFullScreen, ivWarmUpImageView,
          superplayerBottomLayout);
    }
    // The message uses the resource name, not the raw int. For example, if the bottom bar is
    // missing, the name ends in id/superplayer_ll_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WarmUpImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null at run time, since the annotation alone does not, and a null parent would leave
    // bind with no view to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated children are attached under parent, and the returned view is ignored because
    // bind works on parent directly.
    inflater.inflate(R.layout.layout_warm_up_image_view, parent);
    return bind(parent);
  }
}

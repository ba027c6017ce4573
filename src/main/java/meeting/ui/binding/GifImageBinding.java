/*
 * Binds one required ImageView, ivGif, under a root that must be a ConstraintLayout; there is no
 * inflate helper, so callers pass an already inflated view to bind.
 */
package meeting.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.wemeet.sdk.util.R;

import androidx.viewbinding.ViewBindings;

public final class GifImageBinding implements androidx.viewbinding.ViewBinding {

  @NonNull private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull public final android.widget.ImageView ivGif;

  private GifImageBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.ImageView ivGif) {
    this.rootView = rootView;
    this.ivGif = ivGif;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGif;
      android.widget.ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a wrong root class surfaces as
      // ClassCastException while a missing child surfaces as NullPointerException.
      return new GifImageBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          ivGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

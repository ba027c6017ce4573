/*
 * Binds the avatar element layout. bind casts the given root to ConstraintLayout, finds the
 * avatar, the pay icon and the progress bar in that order, and builds the binding only when all
 * three exist. The root also serves as the public container field, and the first missing child is
 * reported by resource name in a NullPointerException.
 */
package bratevik.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.bratevik.R;
import com.tencent.wemeet.sdk.base.widget.CircularImageView;

import androidx.viewbinding.ViewBindings;

public final class AvatarElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CircularImageView avatar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final ProgressBar progressBar;

  private AvatarElementBinding(@NonNull ConstraintLayout root, @NonNull CircularImageView avatar,
      @NonNull ConstraintLayout container, @NonNull ImageView payIcon,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.avatar = avatar;
    this.container = container;
    this.payIcon = payIcon;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AvatarElementBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first view that is missing.
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails before any lookup.
      // container and root end up as the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivAvatarElement;
      // The lookup result is assigned straight to CircularImageView, so a plain view with this id
      // fails with ClassCastException, not with the missing-view error.
      CircularImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivPay;
      ImageView payIcon = ViewBindings.findChildViewById(rootView, id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new AvatarElementBinding((ConstraintLayout) rootView, avatar, container, payIcon,
          progressBar);
    }
    // Only a null lookup leads here. The message carries the resource name of whichever of the
    // three ids was being checked when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

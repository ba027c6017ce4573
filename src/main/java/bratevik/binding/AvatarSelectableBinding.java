/*
 * Binds the selectable avatar layout. Compared with the element layout, it adds a selected icon
 * and types the avatar as a plain ImageView. bind casts the root to ConstraintLayout and then
 * checks the avatar, pay icon, selected icon and progress bar in that order. The first one that is
 * absent ends the lookup with a NullPointerException naming its resource, so a partial binding is
 * never returned.
 */
package bratevik.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.bratevik.R;

import androidx.viewbinding.ViewBindings;

public final class AvatarSelectableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * avatar, payIcon and selectedIcon are all ImageView, so swapping their positions in the call
   * from bind would still compile but would mix up the fields.
   */
  private AvatarSelectableBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatar,
      @NonNull ConstraintLayout container, @NonNull ImageView payIcon, @NonNull ImageView selectedIcon,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.avatar = avatar;
    this.container = container;
    this.payIcon = payIcon;
    this.selectedIcon = selectedIcon;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AvatarSelectableBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so the error after the block names the exact child
    // that was missing.
    int id;
    // Left early with the id of the first view that is missing.
    missingId: {
      // The cast runs before the lookups, so a root of the wrong type throws ClassCastException
      // before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // This uses the same ivAvatarElement id as the element layout, but here the result is only
      // required to be an ImageView.
      id = R.id.ivAvatarElement;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivPay;
      ImageView payIcon = ViewBindings.findChildViewById(rootView, id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new AvatarSelectableBinding((ConstraintLayout) rootView, avatar, container, payIcon, selectedIcon,
          progressBar);
    }
    // If several children are missing, only the first one in lookup order is named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

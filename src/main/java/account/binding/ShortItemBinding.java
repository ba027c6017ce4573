/*
 * Binds an existing view tree, whose root must be a ConstraintLayout, to typed fields for five
 * children: two ImageViews, a CommonRedDotView and two TextViews. There is no inflate here, so the
 * caller must inflate the layout itself and pass its root to bind. bind finds each id in turn and
 * throws on the first missing one; only after all five are found is the root cast and the binding
 * built.
 */
package account.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.account.R;

import androidx.viewbinding.ViewBindings;

public final class ShortItemBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout so getRoot can return that type without each caller casting.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CommonRedDotView iconRedDot;

  @NonNull
  public final ImageView shortItemNext;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order follows bind's lookups (both images, the red dot, then the two texts), not the
   * field order; the call in bind must keep this order.
   */
  private ShortItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull ImageView shortItemNext, @NonNull CommonRedDotView iconRedDot,
      @NonNull TextView actionText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.actionText = actionText;
    this.iconImage = iconImage;
    this.iconRedDot = iconRedDot;
    this.shortItemNext = shortItemNext;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Unlike the other bindings, the root is the view passed in rather than an inflate parent, and
   * that view must itself be a ConstraintLayout.
   */
  @NonNull
  public static ShortItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ivShortItemNext;
      ImageView shortItemNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shortItemNext == null) {
        break missingId;
      }

      id = R.id.redDotIcon;
      CommonRedDotView iconRedDot = (CommonRedDotView) ViewBindings.findChildViewById(rootView, id);
      if (iconRedDot == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a missing child is reported
      // first and a root of another type fails here with ClassCastException.
      return new ShortItemBinding((ConstraintLayout) rootView, iconImage, shortItemNext, iconRedDot,
          actionText, titleText);
    }
    // id holds the first id not found; for example, if imgIcon exists but ivShortItemNext does
    // not, the message names ivShortItemNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

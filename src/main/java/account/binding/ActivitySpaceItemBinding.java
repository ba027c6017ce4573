/*
 * Binds a ConstraintLayout-rooted row that holds an icon, two RedDotView markers and two text
 * views. Only bind is offered, so callers inflate the layout elsewhere and pass its root in.
 * Children are resolved in a fixed order, and the first absent one aborts binding with its
 * resource name. The root must also be a ConstraintLayout, or the final cast throws.
 */
package account.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.RedDotView;
import com.tencent.wemeet.module.account.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySpaceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final RedDotView spaceRedDot;

  @NonNull
  public final RedDotView spaceMessageRedDot;

  @NonNull
  public final TextView enterText;

  @NonNull
  public final TextView titleText;

  private ActivitySpaceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIcon, @NonNull RedDotView spaceRedDot,
      @NonNull RedDotView spaceMessageRedDot, @NonNull TextView enterText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.spaceRedDot = spaceRedDot;
    this.spaceMessageRedDot = spaceMessageRedDot;
    this.enterText = enterText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Ids are checked in the order ivItemNext, rdActivitySpaceNew, rdActivitySpaceNewMessage,
   * tvActivitySpaceEnter, tvActivitySpaceTitle. If the first three exist but tvActivitySpaceEnter
   * does not, id still holds that id at the break. The exception names it, and
   * tvActivitySpaceTitle is never looked up.
   */
  @NonNull
  public static ActivitySpaceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivItemNext;
      ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.rdActivitySpaceNew;
      RedDotView spaceRedDot = (RedDotView) ViewBindings.findChildViewById(rootView, id);
      if (spaceRedDot == null) {
        break missingId;
      }

      // The two RedDotView fields come from separate ids. Swapping the ids here would silently
      // swap which marker each field controls.
      id = R.id.rdActivitySpaceNewMessage;
      RedDotView spaceMessageRedDot = (RedDotView) ViewBindings.findChildViewById(rootView, id);
      if (spaceMessageRedDot == null) {
        break missingId;
      }

      id = R.id.tvActivitySpaceEnter;
      TextView enterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enterText == null) {
        break missingId;
      }

      id = R.id.tvActivitySpaceTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root of another type therefore
      // passes every id check and then fails here with ClassCastException rather than the
      // missing-view exception.
      return new ActivitySpaceItemBinding((ConstraintLayout) rootView, itemIcon, spaceRedDot,
          spaceMessageRedDot, enterText, titleText);
    }
    // Reached only through a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

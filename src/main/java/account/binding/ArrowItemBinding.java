/*
 * Binds a row layout whose root is a ConstraintLayout, exposing an inner container, two image
 * views and two text views as final fields. `bind` looks up the five children in a fixed order and
 * throws a NullPointerException naming the first missing ID. Only after all five are found does it
 * cast the root, so a root of any other class fails with ClassCastException at that point.
 */
package account.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import androidx.viewbinding.ViewBindings;

public final class ArrowItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so `getRoot()` can return it without a cast by the caller.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView nextArrow;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ArrowItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView icon, @NonNull ImageView nextArrow, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.nextArrow = nextArrow;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrowItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a `break` it names the view that was not
    // found.
    int id;
    missingId: {
      // A child found by its own ID, separate from the root; the root is not looked up at all.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView nextArrow = ViewBindings.findChildViewById(rootView, id);
      if (nextArrow == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root's class is checked only here, after all lookups have succeeded.
      return new ArrowItemBinding((ConstraintLayout) rootView, container, icon, nextArrow,
          subTitle, title);
    }
    // Turns the numeric ID into its resource name for the message, for example `R.id.ivNext` when
    // the arrow image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

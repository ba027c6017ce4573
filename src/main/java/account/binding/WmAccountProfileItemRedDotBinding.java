/*
 * Wraps a profile item row that has a title, an arrow with description text, and several red dot
 * indicators. bind checks eight child ids in order inside a labeled block. It throws a
 * NullPointerException naming the first id it cannot find, and otherwise builds the binding in one
 * constructor call. The root is cast to ConstraintLayout and serves as both rootView and
 * contentLayout. Callers pass bind a view that is already inflated.
 */
package account.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.components.reddot.RedDotView;
import com.tencent.wemeet.module.account.R;

import androidx.viewbinding.ViewBindings;

public final class WmAccountProfileItemRedDotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout arrowLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RedDotView redDot;

  @NonNull
  public final CommonRedDotView redDotIcon;

  @NonNull
  public final CommonRedDotView redDotRight;

  @NonNull
  public final TextView arrowDesText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView upgradeIcon;

  /**
   * Every field is non-null after construction, because bind reaches this call only when all eight
   * lookups succeeded.
   */
  private WmAccountProfileItemRedDotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout arrowLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView arrowIcon, @NonNull RedDotView redDot,
      @NonNull CommonRedDotView redDotIcon, @NonNull CommonRedDotView redDotRight,
      @NonNull TextView arrowDesText, @NonNull TextView titleText,
      @NonNull ImageView upgradeIcon) {
    this.rootView = rootView;
    this.arrowLayout = arrowLayout;
    this.contentLayout = contentLayout;
    this.arrowIcon = arrowIcon;
    this.redDot = redDot;
    this.redDotIcon = redDotIcon;
    this.redDotRight = redDotRight;
    this.arrowDesText = arrowDesText;
    this.titleText = titleText;
    this.upgradeIcon = upgradeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks ids in the order arrowRedDot, ivItemNext, redDot, redDotIcon, redDotRight, tvArrowDes,
   * tvTitle, upgradeRedDot. For example, with only upgradeRedDot missing, the seven earlier
   * lookups succeed and the message names upgradeRedDot.
   */
  @NonNull
  public static WmAccountProfileItemRedDotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.arrowRedDot;
      ConstraintLayout arrowLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (arrowLayout == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child found by id, so it needs no null check. A
      // root of another type throws ClassCastException here instead.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ivItemNext;
      ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.redDot;
      // RedDotView and CommonRedDotView are separate classes, so each cast must match the class
      // the layout declares for that id. Otherwise a ClassCastException is thrown rather than the
      // missing-view error.
      RedDotView redDot = (RedDotView) ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.redDotIcon;
      CommonRedDotView redDotIcon = (CommonRedDotView) ViewBindings.findChildViewById(rootView, id);
      if (redDotIcon == null) {
        break missingId;
      }

      id = R.id.redDotRight;
      CommonRedDotView redDotRight = (CommonRedDotView) ViewBindings.findChildViewById(rootView, id);
      if (redDotRight == null) {
        break missingId;
      }

      id = R.id.tvArrowDes;
      TextView arrowDesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (arrowDesText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.upgradeRedDot;
      ImageView upgradeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (upgradeIcon == null) {
        break missingId;
      }

      // The second cast of rootView yields the same object already held in contentLayout.
      return new WmAccountProfileItemRedDotBinding((ConstraintLayout) rootView, arrowLayout, contentLayout,
          arrowIcon, redDot, redDotIcon, redDotRight, arrowDesText, titleText, upgradeIcon);
    }
    // id holds the last id assigned before the break, which is the missing one, and is turned into
    // its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted help row: a RedDotView, an icon and two text views, plus
 * contentLayout, which is the root itself. The root cast comes before every lookup, so a root of
 * the wrong type fails before any id is checked. After that, four child ids are resolved in order,
 * and the first absent one is reported by resource name.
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

public final class HelpCenterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, taken by cast rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RedDotView crDot;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView arrowDesText;

  @NonNull
  public final TextView tipText;

  private HelpCenterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RedDotView crDot,
      @NonNull ImageView itemIcon, @NonNull TextView arrowDesText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.crDot = crDot;
    this.itemIcon = itemIcon;
    this.arrowDesText = arrowDesText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Order: root cast, crDotView, ivItemNext, tvHelpCenterArrowDes, tvHelpCenterTip. If crDotView
   * and ivItemNext exist but tvHelpCenterArrowDes does not, id holds that id at the break, and the
   * message names it.
   */
  @NonNull
  public static HelpCenterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Because this cast comes first, a non-ConstraintLayout root throws ClassCastException even
      // when children are also absent, and the missing-view exception never runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.crDotView;
      RedDotView crDot = (RedDotView) ViewBindings.findChildViewById(rootView, id);
      if (crDot == null) {
        break missingId;
      }

      id = R.id.ivItemNext;
      ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.tvHelpCenterArrowDes;
      TextView arrowDesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (arrowDesText == null) {
        break missingId;
      }

      id = R.id.tvHelpCenterTip;
      TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as contentLayout, so both fields alias one view.
      return new HelpCenterItemBinding((ConstraintLayout) rootView, contentLayout, crDot, itemIcon,
          arrowDesText, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

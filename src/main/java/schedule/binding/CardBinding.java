/*
 * Wraps a card view tree rooted at a ConstraintLayout and exposes a TextView named deletedView and
 * a WmCardView. Instances come only from bind, which finds both children and calls the private
 * constructor.
 */
package schedule.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.sdk.uikit.card.WmCardView;
import androidx.viewbinding.ViewBindings;

public final class CardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView deletedView;

  public final WmCardView wmCardView;

  private CardBinding(ConstraintLayout rootView, TextView deletedView,
      WmCardView wmCardView) {
    this.rootView = rootView;
    this.deletedView = deletedView;
    this.wmCardView = wmCardView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up deletedView before wmCardView, and a null result for either ends the search. The root
   * must be a ConstraintLayout, because otherwise the final cast throws ClassCastException.
   */
  public static CardBinding bind(View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.deletedView;
      TextView deletedView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deletedView == null) {
        break missingId;
      }

      id = R.id.wmCardView;
      WmCardView wmCardView = (WmCardView) ViewBindings.findChildViewById(rootView, id);
      if (wmCardView == null) {
        break missingId;
      }

      return new CardBinding((ConstraintLayout) rootView, deletedView, wmCardView);
    }
    // getResourceName turns the int id into its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

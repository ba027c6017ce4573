/*
 * Wraps a view tree rooted at a ConstraintLayout that holds an arrow image, a LinearLayout, a
 * WemeetPAGView named locatingPAGView and two TextViews. bind is the only route to an instance. It
 * requires all five children and passes them, with the cast root, to the private constructor.
 */
package schedule.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.pag.view.WemeetPAGView;
import com.tencent.wemeet.module.schedulemeeting.R;
import androidx.viewbinding.ViewBindings;

public final class PendingMessageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivArrow;

  public final LinearLayout llPendingMessageView;

  public final WemeetPAGView locatingPAGView;

  public final TextView tvPendingMessageContent;

  public final TextView tvPendingMessageCount;

  private PendingMessageBinding(ConstraintLayout rootView, ImageView ivArrow,
      LinearLayout llPendingMessageView, WemeetPAGView locatingPAGView,
      TextView tvPendingMessageContent, TextView tvPendingMessageCount) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llPendingMessageView = llPendingMessageView;
    this.locatingPAGView = locatingPAGView;
    this.tvPendingMessageContent = tvPendingMessageContent;
    this.tvPendingMessageCount = tvPendingMessageCount;
  }

  /**
   * Returns the root typed as ConstraintLayout, which narrows ViewBinding's View return type.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up ivArrow, llPendingMessageView, locatingPAGView, tvPendingMessageContent and
   * tvPendingMessageCount in that order. If only tvPendingMessageCount is absent, the first four
   * lookups succeed, the fifth returns null, and the exception names tvPendingMessageCount.
   */
  public static PendingMessageBinding bind(View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llPendingMessageView;
      LinearLayout llPendingMessageView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPendingMessageView == null) {
        break missingId;
      }

      id = R.id.locatingPAGView;
      WemeetPAGView locatingPAGView = (WemeetPAGView) ViewBindings.findChildViewById(rootView, id);
      if (locatingPAGView == null) {
        break missingId;
      }

      id = R.id.tvPendingMessageContent;
      TextView tvPendingMessageContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPendingMessageContent == null) {
        break missingId;
      }

      id = R.id.tvPendingMessageCount;
      TextView tvPendingMessageCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPendingMessageCount == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child lookup has passed.
      return new PendingMessageBinding((ConstraintLayout) rootView, ivArrow, llPendingMessageView,
          locatingPAGView, tvPendingMessageContent, tvPendingMessageCount);
    }
    // Turns the saved int id into its resource name, so the message shows the layout id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

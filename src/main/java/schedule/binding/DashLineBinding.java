/*
 * Wraps a view tree rooted at a RelativeLayout that holds three FrameLayouts: dashLine,
 * halfCircleLeft and halfCircleRight. bind finds all three under the root and is the only caller
 * of the private constructor, so every child field of an instance is non-null.
 */
package schedule.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import androidx.viewbinding.ViewBindings;

public final class DashLineBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout dashLine;

  public final FrameLayout halfCircleLeft;

  public final FrameLayout halfCircleRight;

  private DashLineBinding(RelativeLayout rootView, FrameLayout dashLine,
      FrameLayout halfCircleLeft, FrameLayout halfCircleRight) {
    this.rootView = rootView;
    this.dashLine = dashLine;
    this.halfCircleLeft = halfCircleLeft;
    this.halfCircleRight = halfCircleRight;
  }

  /**
   * Returns the root typed as RelativeLayout rather than View, so callers need no cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Checks dashLine, then halfCircleLeft, then halfCircleRight. If halfCircleLeft is absent, id
   * still holds its value when the block is left, so the exception names halfCircleLeft and
   * halfCircleRight is never looked up.
   */
  public static DashLineBinding bind(View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dashLine;
      FrameLayout dashLine = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.halfCircleLeft;
      FrameLayout halfCircleLeft = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (halfCircleLeft == null) {
        break missingId;
      }

      id = R.id.halfCircleRight;
      FrameLayout halfCircleRight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (halfCircleRight == null) {
        break missingId;
      }

      return new DashLineBinding((RelativeLayout) rootView, dashLine, halfCircleLeft,
          halfCircleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

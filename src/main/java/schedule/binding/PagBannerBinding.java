/*
 * Wraps a view tree rooted at a LinearLayout that holds an ImageView and a WemeetPAGView. bind
 * finds the two children, uses the root itself as container, and builds the binding through the
 * private constructor.
 */
package schedule.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.pag.view.WemeetPAGView;
import com.tencent.wemeet.module.schedulemeeting.R;
import androidx.viewbinding.ViewBindings;

public final class PagBannerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivAfterScheduleBg;

  /**
   * Set in bind to the root view, so it is the same object that getRoot() returns.
   */
  public final LinearLayout container;

  public final WemeetPAGView pagAfterScheduleBg;

  private PagBannerBinding(LinearLayout rootView, ImageView ivAfterScheduleBg,
      LinearLayout container, WemeetPAGView pagAfterScheduleBg) {
    this.rootView = rootView;
    this.ivAfterScheduleBg = ivAfterScheduleBg;
    this.container = container;
    this.pagAfterScheduleBg = pagAfterScheduleBg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * ivAfterScheduleBg is checked before pagAfterScheduleBg. The container step between them does
   * no lookup, so only those two ids can appear in the exception message.
   */
  public static PagBannerBinding bind(View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivAfterScheduleBg;
      ImageView ivAfterScheduleBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAfterScheduleBg == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R.id.pagAfterScheduleBg;
      WemeetPAGView pagAfterScheduleBg = (WemeetPAGView) ViewBindings.findChildViewById(rootView, id);
      if (pagAfterScheduleBg == null) {
        break missingId;
      }

      return new PagBannerBinding((LinearLayout) rootView, ivAfterScheduleBg, container,
          pagAfterScheduleBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a banner view tree whose root is a LinearLayout and gives typed access to its close image
 * and its warning text. The static bind is the only way to get an instance: it finds both children
 * under a given root and passes them to the private constructor.
 */
package schedule.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import androidx.viewbinding.ViewBindings;

public final class BannerWarningBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivCloseBanner;

  public final TextView tvWarning;

  private BannerWarningBinding(LinearLayout rootView, ImageView ivCloseBanner,
      TextView tvWarning) {
    this.rootView = rootView;
    this.ivCloseBanner = ivCloseBanner;
    this.tvWarning = tvWarning;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Children are checked in a fixed order, and the first one absent ends the search. If both are
   * missing, only ivCloseBanner is named in the thrown exception.
   */
  public static BannerWarningBinding bind(View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivCloseBanner;
      ImageView ivCloseBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBanner == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      return new BannerWarningBinding((LinearLayout) rootView, ivCloseBanner, tvWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

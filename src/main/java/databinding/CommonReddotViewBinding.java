/*
 * Binds the common_reddot_view layout to its red-dot container view, an image and a text view. The
 * inflate overloads create the layout as a detached root, attach it on request, and call bind.
 * bind resolves the three children in order and keeps the root as an untyped View.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.R;
import com.tencent.wemeet.components.reddot.WeMeetRedDotView;
import androidx.viewbinding.ViewBindings;

public final class CommonReddotViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Found by id beneath the root and held apart from rootView, which is what getRoot returns.
   */
  @NonNull
  public final WeMeetRedDotView redDotContainer;

  @NonNull
  public final ImageView redDotImgView;

  @NonNull
  public final TextView redDotTextView;

  private CommonReddotViewBinding(@NonNull View rootView, @NonNull WeMeetRedDotView redDotContainer, @NonNull ImageView redDotImgView, @NonNull TextView redDotTextView) {
    this.rootView = rootView;
    this.redDotContainer = redDotContainer;
    this.redDotImgView = redDotImgView;
    this.redDotTextView = redDotTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonReddotViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonReddotViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_reddot_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the root is added only after inflation
      // finishes.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonReddotViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress. If redDotImgView is missing, id stays
    // R.id.redDotImgView and redDotTextView is never searched.
    int id;
    missingId: {
      id = R.id.redDotContainer;
      WeMeetRedDotView redDotContainer = ViewBindings.findChildViewById(rootView, id);
      if (redDotContainer == null) {
        break missingId;
      }

      id = R.id.redDotImgView;
      ImageView redDotImgView = ViewBindings.findChildViewById(rootView, id);
      if (redDotImgView == null) {
        break missingId;
      }

      id = R.id.redDotTextView;
      TextView redDotTextView = ViewBindings.findChildViewById(rootView, id);
      if (redDotTextView == null) {
        break missingId;
      }

      return new CommonReddotViewBinding(rootView, redDotContainer, redDotImgView, redDotTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

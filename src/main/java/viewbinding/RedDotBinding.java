/*
 * Binds a badge layout to its background view, an ImageView and a TextView. Each inflate path ends
 * in bind, which resolves the three IDs in order and throws on the first absent one, so a returned
 * binding always has all three.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.R;
import androidx.viewbinding.ViewBindings;

public final class RedDotBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View redDotBg;

  @NonNull
  public final ImageView redDotImgView;

  @NonNull
  public final TextView redDotText;

  /**
   * Called only from bind with views it has already checked for null.
   */
  private RedDotBinding(@NonNull View rootView, @NonNull View redDotBg, @NonNull ImageView redDotImgView, @NonNull TextView redDotText) {
    this.rootView = rootView;
    this.redDotBg = redDotBg;
    this.redDotImgView = redDotImgView;
    this.redDotText = redDotText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RedDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the root still takes its layout parameters from parent when one is
    // given; attaching happens in the next step only when asked.
    View root = inflater.inflate(R.layout.wm_reddot_wemeet_reddot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedDotBinding bind(@NonNull View rootView) {
    // Set before every lookup so that a break leaves the failing ID here.
    int id;
    missingId: {
      id = R.id.redDotBg;
      View redDotBg = ViewBindings.findChildViewById(rootView, id);
      if (redDotBg == null) {
        break missingId;
      }

      id = R.id.redDotImgView;
      ImageView redDotImgView = ViewBindings.findChildViewById(rootView, id);
      if (redDotImgView == null) {
        break missingId;
      }

      id = R.id.redDotText;
      TextView redDotText = ViewBindings.findChildViewById(rootView, id);
      if (redDotText == null) {
        break missingId;
      }

      return new RedDotBinding(rootView, redDotBg, redDotImgView, redDotText);
    }
    // Example: with redDotBg and redDotImgView present but redDotText absent, the third check
    // breaks out and the message names the redDotText ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the splash screen layout, whose root must be a SplashView, to typed fields for its icon,
 * background image, ad label and skip text. bind checks those four descendants in order and throws
 * naming the first one absent. Otherwise it casts the root and builds an instance holding them.
 */
package splash.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.splash.R;
import com.tencent.wemeet.module.splash.activity.SplashView;
import com.tencent.wemeet.sdk.base.widget.WaterMarkTextView;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final SplashView rootView;

  @NonNull
  public final ImageView ivSplashIcon;

  @NonNull
  public final ImageView ivSplashBackground;

  @NonNull
  public final WaterMarkTextView tvAd;

  @NonNull
  public final TextView tvSkip;

  private SplashBinding(@NonNull SplashView rootView, @NonNull ImageView ivSplashIcon,
      @NonNull ImageView ivSplashBackground, @NonNull WaterMarkTextView tvAd,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivSplashIcon = ivSplashIcon;
    this.ivSplashBackground = ivSplashBackground;
    this.tvAd = tvAd;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public SplashView getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field ivSplashIcon is filled from the view with id ivSlashEnter, not from an id
      // matching its own name, so a missing view here is reported under ivSlashEnter.
      id = R.id.ivSlashEnter;
      ImageView ivSplashIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashIcon == null) {
        break missingId;
      }

      id = R.id.ivSplashBackground;
      ImageView ivSplashBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashBackground == null) {
        break missingId;
      }

      id = R.id.tvAd;
      WaterMarkTextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast to SplashView happens only after all four lookups succeed, so a missing child is
      // reported before a wrong root type could raise ClassCastException.
      return new SplashBinding((SplashView) rootView, ivSplashIcon, ivSplashBackground, tvAd, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the splash layout, whose root must be a SplashView, to its two ImageViews and two
 * TextViews. The inflate overloads create the tree and call bind, which finds the children in a
 * fixed order, throws naming the first missing ID, and casts the root only after all four are
 * found; getRoot then returns it with its SplashView type.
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

import com.tencent.wemeet.module.splash.R;
import com.tencent.wemeet.module.splash.activity.SplashView;
import androidx.viewbinding.ViewBindings;

public final class SplashViewBinding implements ViewBinding {
  @NonNull
  private final SplashView rootView;

  @NonNull
  public final ImageView ivSlashEnter;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final TextView tvAdsSign;

  @NonNull
  public final TextView tvSkip;

  private SplashViewBinding(@NonNull SplashView rootView, @NonNull ImageView ivSlashEnter, @NonNull ImageView ivSplash, @NonNull TextView tvAdsSign, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivSlashEnter = ivSlashEnter;
    this.ivSplash = ivSplash;
    this.tvAdsSign = tvAdsSign;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public SplashView getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, if given, supplies layout parameters; with attachToParent true it must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.wm_splash_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashViewBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so the exception after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.ivSlashEnter;
      ImageView ivSlashEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivSlashEnter == null) {
        break missingId;
      }

      id = R.id.ivSplash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.tvAdsSign;
      TextView tvAdsSign = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsSign == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // A root of another class fails here with ClassCastException, after the child lookups have
      // passed.
      return new SplashViewBinding((SplashView) rootView, ivSlashEnter, ivSplash, tvAdsSign, tvSkip);
    }
    // For instance, a layout lacking tvAdsSign breaks out at the third check and the message
    // carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the theme-toggle layout's single image view to a typed field. Callers either inflate the
 * layout straight into a parent group, which then serves as the binding's root, or bind an
 * existing view tree. Both routes end in bind, which throws a NullPointerException naming the id
 * if the image view is absent.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;

import androidx.viewbinding.ViewBindings;

public final class AppThemeToggleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView appThemeIcon;

  private AppThemeToggleBinding(@NonNull View rootView, @NonNull ImageView appThemeIcon) {
    this.rootView = rootView;
    this.appThemeIcon = appThemeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppThemeToggleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the lookup below runs
    // against parent itself and parent becomes the root.
    inflater.inflate(R.layout.wm_account_app_theme_toggle_view, parent);
    return AppThemeToggleBinding.bind(parent);
  }

  @NonNull
  public static AppThemeToggleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivAppTheme;
      // The cast fails with ClassCastException if the view under this id is not an ImageView,
      // before the null check can report it as missing.
      ImageView appThemeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appThemeIcon == null) {
        break missingId;
      }

      return new AppThemeToggleBinding(rootView, appThemeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gathers the five child views of the settings alert layout into final fields so callers can reach
 * them without repeated lookups. inflate attaches the layout's views to a caller-supplied parent
 * and then hands that parent to bind. bind fetches each view by id in a fixed order and builds the
 * instance, or throws naming the first id it cannot find.
 */
package settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.sdk.operating_activities.MaskedImageView;

/**
 * Holds references to the views of the corresponding layout and binds them to the inflated view.
 */
public final class AlertViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's parent, not a view
   * created here.
   */
  @NonNull
  private final View root;

  @NonNull
  public final MaskedImageView ivBg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private AlertViewBinding(@NonNull View rootView, @NonNull MaskedImageView ivBg,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivBg = ivBg;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a message naming the argument, because the layout is attached to parent
    // and parent is then bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate adds the inflated views to parent; bind then
    // searches parent for them, so the returned binding's root is parent itself.
    inflater.inflate(R.layout.wm_settings_alert_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AlertViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Worked case: if ivBg is found but tvCancel is absent, the block exits with id equal to
    // R.id.tvCancel, and tvConfirm, tvSubTitle and tvTitle are never looked up.
    missingId: {
      id = R.id.ivBg;
      MaskedImageView ivBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AlertViewBinding(rootView, ivBg, tvCancel, tvConfirm, tvSubTitle, tvTitle);
    }
    // Reached only through a break; turns the stored numeric id into its resource name so the
    // exception text shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

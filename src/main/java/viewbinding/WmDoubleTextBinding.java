/*
 * Binds a layout inflated into a caller-supplied parent, exposing the tvTitle view found under it;
 * the parent becomes the binding's root. inflate rejects a null parent, attaches the layout, then
 * calls bind, which throws naming the ID if tvTitle is absent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.util.R;
import androidx.viewbinding.ViewBindings;

public final class WmDoubleTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  private WmDoubleTextBinding(@NonNull View rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDoubleTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, which is why parent, not a separate
    // inflated root, is bound.
    inflater.inflate(R.layout.wm_double_text, parent);
    return bind(parent);
  }

  @NonNull
  public static WmDoubleTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WmDoubleTextBinding(rootView, tvTitle);
    }
    // Only one lookup exists, so a failure here always names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

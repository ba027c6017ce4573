/*
 * Holds a LinearLayout root and its one description text view. bind throws a NullPointerException
 * naming R.id.tvDesc when the child is missing, and casts the root only after finding it.
 */
package companycontacts.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;

import androidx.viewbinding.ViewBindings;

public final class DescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  private DescBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // As the single lookup, this is the only id the failure message can name.
      id = R.id.tvDesc;
      TextView tvDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Throws a ClassCastException when the root is not a LinearLayout.
      return new DescBinding((LinearLayout) rootView, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout whose root is a LinearLayout holding one required TextView. bind looks that view
 * up by ID once, so callers read a field instead of searching the tree.
 */
package schedule.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;

import androidx.viewbinding.ViewBindings;

public final class DateDecorationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDateDecoration;

  private DateDecorationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDateDecoration) {
    this.rootView = rootView;
    this.tvDateDecoration = tvDateDecoration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateDecorationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the throw below with id still
    // holding the missing view's resource ID. The passed root must also be a LinearLayout, or the
    // cast in the return throws ClassCastException.
    missingId: {
      id = R.id.tvDateDecoration;
      TextView tvDateDecoration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateDecoration == null) {
        break missingId;
      }

      return new DateDecorationBinding((LinearLayout) rootView, tvDateDecoration);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

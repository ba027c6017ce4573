/*
 * Binds a layout whose ConstraintLayout root holds one required text view. `bind` casts the root,
 * looks up the text by ID and throws a NullPointerException naming that ID if it is absent.
 * Callers pass an already built view to `bind`.
 */
package account.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import androidx.viewbinding.ViewBindings;

public final class ConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView confirmText;

  private ConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.layout = layout;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmBinding bind(@NonNull View rootView) {
    // The root itself doubles as the layout field.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    // Runs only after the cast above has succeeded; a root of another class throws
    // ClassCastException before the text is searched.
    int id = R.id.tvConfirm;
    TextView confirmText = ViewBindings.findChildViewById(rootView, id);
    if (confirmText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same object is passed twice, so the `layout` field and `getRoot()` always return one
    // instance.
    return new ConfirmBinding(layout, layout, confirmText);
  }
}

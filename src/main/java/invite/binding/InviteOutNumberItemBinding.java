/*
 * Binds the three child views of a layout whose root is a ConstraintLayout, for views inflated
 * elsewhere; unlike the neighbouring bindings there is no inflate, only bind. bind checks each
 * child id in order and throws a NullPointerException naming the first one missing. The root must
 * itself be a ConstraintLayout, and getRoot returns it with that type.
 */
package invite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;

import androidx.viewbinding.ViewBindings;

public final class InviteOutNumberItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout rather than View, so getRoot gives callers the layout type without a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOutNumberSelected;

  @NonNull
  public final TextView outNumber;

  @NonNull
  public final View vSeparator;

  private InviteOutNumberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOutNumberSelected, @NonNull TextView outNumber, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.ivOutNumberSelected = ivOutNumberSelected;
    this.outNumber = outNumber;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is the layout's own top-level ConstraintLayout, and it contains
   * ivOutNumberSelected, tvOutNumber and vSeparator.
   */
  @NonNull
  public static InviteOutNumberItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivOutNumberSelected;
      ImageView ivOutNumberSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivOutNumberSelected == null) {
        break missingId;
      }

      id = R.id.tvOutNumber;
      TextView outNumber = ViewBindings.findChildViewById(rootView, id);
      if (outNumber == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      // Declared as a plain View, so any widget class with this id is accepted.
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a missing child is reported first.
      // A root that is not a ConstraintLayout then fails with a ClassCastException.
      return new InviteOutNumberItemBinding((ConstraintLayout) rootView, ivOutNumberSelected, outNumber,
          vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

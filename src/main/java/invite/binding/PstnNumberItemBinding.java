/*
 * Gives typed access to one dial-in number row whose root is a ConstraintLayout holding a location
 * text and a number text. No inflate is offered, so callers pass an existing row root to bind.
 * bind finds both texts in order, throws naming the first absent id, and then casts the root.
 */
package invite.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;

import androidx.viewbinding.ViewBindings;

public final class PstnNumberItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView location;

  @NonNull public final TextView pstnNumber;

  private PstnNumberItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView location,
      @NonNull TextView pstnNumber) {
    this.rootView = rootView;
    this.location = location;
    this.pstnNumber = pstnNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PstnNumberItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child.
    int id;
    // E.g. with tvLocation present and tvPstnNumber absent, the break leaves id =
    // R.id.tvPstnNumber and the message names it.
    missingId: {
      id = R.id.tvLocation;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tvPstnNumber;
      TextView pstnNumber = ViewBindings.findChildViewById(rootView, id);
      if (pstnNumber == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a ConstraintLayout throws a
      // ClassCastException only when both texts exist.
      return new PstnNumberItemBinding((ConstraintLayout) rootView, location, pstnNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted row holding a single title TextView. With only one child, bind
 * checks it directly instead of using a labelled block, throws with the resource name if it is
 * absent, and casts the root only once the title was found.
 */
package account.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;

import androidx.viewbinding.ViewBindings;

public final class TitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  private TitleItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemBinding bind(@NonNull View rootView) {
    // id is kept in a variable so that the same value feeds both the lookup and the exception
    // message.
    int id = R.id.tvTitle;
    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the title exists. A root that is not a ConstraintLayout then fails with
    // ClassCastException.
    return new TitleItemBinding((ConstraintLayout) rootView, titleText);
  }
}

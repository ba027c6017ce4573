/*
 * Wraps a view tree rooted at a ConstraintLayout with one required TextView, pstnPhoneNumber. bind
 * finds it and builds the binding, and throws if it is absent.
 */
package schedule.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import androidx.viewbinding.ViewBindings;

public final class PstnNumberBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView pstnPhoneNumber;

  private PstnNumberBinding(ConstraintLayout rootView,
      TextView pstnPhoneNumber) {
    this.rootView = rootView;
    this.pstnPhoneNumber = pstnPhoneNumber;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a single child there is no labelled block, so the null check throws directly and names
   * pstnPhoneNumber through its resource name. The root must be a ConstraintLayout for the cast to
   * succeed.
   */
  public static PstnNumberBinding bind(View rootView) {
    int id = R.id.pstnPhoneNumber;
    TextView pstnPhoneNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (pstnPhoneNumber == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new PstnNumberBinding((ConstraintLayout) rootView, pstnPhoneNumber);
  }
}

/*
 * Binds six child views beneath a ConstraintLayout root. Only bind() is offered, so the caller
 * inflates the layout itself and passes the root. bind() looks up each child by id in a fixed
 * order and builds the binding only when all six are found, otherwise throwing with the first
 * missing id's resource name.
 */
package binding3;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;

import androidx.viewbinding.ViewBindings;

public final class InputDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView btnNegative;

  public final Button btnPositive;

  public final EditText etInput;

  public final LinearLayout linearLayout;

  public final TextView tvDesc;

  public final TextView tvTitle;

  private InputDialogBinding(ConstraintLayout rootView, TextView btnNegative, Button btnPositive,
      EditText etInput, LinearLayout linearLayout, TextView tvDesc, TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.etInput = etInput;
    this.linearLayout = linearLayout;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Any View can be passed, but the ConstraintLayout cast happens only at the end. A root of
   * another type that contains all six ids fails with ClassCastException, while one missing an id
   * fails first with the missing-view NullPointerException.
   */
  public static InputDialogBinding bind(View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      // Unlike btnNegative, this entry must be a Button or a subclass; a plain TextView under this
      // id throws ClassCastException at the assignment.
      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameters; btnNegative, tvDesc and tvTitle
      // are all TextView, so a misplaced one would compile and bind the wrong view.
      return new InputDialogBinding((ConstraintLayout) rootView, btnNegative, btnPositive, etInput,
          linearLayout, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

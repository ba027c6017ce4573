/*
 * Binds an already inflated name-editing dialog view, with a title, a text field, two buttons and
 * a button layout, to typed fields. There is no inflate method, so callers inflate the view
 * themselves and pass it to bind, which looks up the five children in order and fails on the first
 * missing one.
 */
package beldalio.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.beldalio.R;

import androidx.viewbinding.ViewBindings;

public final class EditNameDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView negativeButton;

    public final TextView positiveButton;

    public final EditText nameEdit;

    public final LinearLayout buttonsLayout;

    public final TextView titleView;

    private EditNameDialogBinding(
            ConstraintLayout rootView,
            TextView negativeButton,
            TextView positiveButton,
            EditText nameEdit,
            LinearLayout buttonsLayout,
            TextView titleView
    ) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.nameEdit = nameEdit;
        this.buttonsLayout = buttonsLayout;
        this.titleView = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EditNameDialogBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it holds the ID of the missing
        // view; e.g. a missing edit_name after both buttons were found yields a message naming
        // edit_name.
        missingId: {
            id = R.id.btnNegative;
            TextView negativeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.btnPositive;
            TextView positiveButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.edit_name;
            EditText nameEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }

            id = R.id.horizontalBtnsLayout;
            LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all five lookups succeed, so a
            // wrongly typed root surfaces as ClassCastException rather than a missing-view error.
            return new EditNameDialogBinding((ConstraintLayout) rootView, negativeButton, positiveButton, nameEdit,
                    buttonsLayout, titleView);
        }
        // getResourceName gives a readable name for the message instead of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

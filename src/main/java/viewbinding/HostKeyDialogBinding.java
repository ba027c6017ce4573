/*
 * Binds a dialog-style layout with a title, a host key text field, show and clear icons, an error
 * hint and positive and negative buttons. Only bind is offered, so the caller inflates the layout
 * and passes its root. bind looks up the seven children in a fixed order and stops at the first
 * one missing. Only then does it cast the root to ConstraintLayout.
 */
package viewbinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for a host key input layout rooted at a ConstraintLayout. */
public final class HostKeyDialogBinding implements ViewBinding {
    /**
     * Stored as ConstraintLayout, so getRoot hands callers the concrete layout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnClearHostKey;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final ImageView btnShowHostKey;

    @NonNull
    public final EditText hostKeyInput;

    @NonNull
    public final TextView errorHint;

    @NonNull
    public final TextView title;

    private HostKeyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClearHostKey, @NonNull TextView negativeButton, @NonNull TextView positiveButton, @NonNull ImageView btnShowHostKey, @NonNull EditText hostKeyInput, @NonNull TextView errorHint, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnClearHostKey = btnClearHostKey;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.btnShowHostKey = btnShowHostKey;
        this.hostKeyInput = hostKeyInput;
        this.errorHint = errorHint;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HostKeyDialogBinding bind(@NonNull View rootView) {
        // Each step stores the ID before the lookup, so a break leaves id on the first missing
        // view, and that view's resource name goes into the exception.
        int id;
        missingId: {
            id = R.id.btnClearHostKey;
            ImageView btnClearHostKey = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnClearHostKey == null) {
                break missingId;
            }

            // The button fields are found under btnNegative and btnPositive. The later fields use
            // etHostKey, tvErrorHint and tvTitle. Error messages name these IDs, not the fields.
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

            id = R.id.btnShowHostKey;
            ImageView btnShowHostKey = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnShowHostKey == null) {
                break missingId;
            }

            // hostKeyInput is cast to EditText, so a plain TextView under this ID throws
            // ClassCastException instead of the missing-view error.
            id = R.id.etHostKey;
            EditText hostKeyInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (hostKeyInput == null) {
                break missingId;
            }

            id = R.id.tvErrorHint;
            TextView errorHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorHint == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast runs only after all seven children are found. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException rather than the
            // missing-view error.
            return new HostKeyDialogBinding((ConstraintLayout) rootView, btnClearHostKey, negativeButton, positiveButton, btnShowHostKey, hostKeyInput, errorHint, title);
        }
        // For a missing title the message ends in ":id/tvTitle", the package:type/entry form from
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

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
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnClearHostKey;

    @NonNull
    public final TextView btnNegative;

    @NonNull
    public final TextView btnPositive;

    @NonNull
    public final ImageView btnShowHostKey;

    @NonNull
    public final EditText etHostKey;

    @NonNull
    public final TextView tvErrorHint;

    @NonNull
    public final TextView tvTitle;

    private HostKeyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClearHostKey, @NonNull TextView btnNegative, @NonNull TextView btnPositive, @NonNull ImageView btnShowHostKey, @NonNull EditText etHostKey, @NonNull TextView tvErrorHint, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClearHostKey = btnClearHostKey;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.btnShowHostKey = btnShowHostKey;
        this.etHostKey = etHostKey;
        this.tvErrorHint = tvErrorHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a ConstraintLayout, and all seven children must be present; the cast runs
     * only after every lookup succeeds.
     */
    @NonNull
    public static HostKeyDialogBinding bind(@NonNull View rootView) {
        int id;
        // IDs are checked in the order the fields are declared, and id keeps the ID that failed,
        // so the error message points at the first missing view.
        missingId: {
            id = R.id.btnClearHostKey;
            ImageView btnClearHostKey = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnClearHostKey == null) {
                break missingId;
            }

            id = R.id.btnNegative;
            TextView btnNegative = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btnPositive;
            TextView btnPositive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.btnShowHostKey;
            ImageView btnShowHostKey = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnShowHostKey == null) {
                break missingId;
            }

            // etHostKey is cast to EditText, so a plain TextView under this ID throws
            // ClassCastException instead of the missing-view error.
            id = R.id.etHostKey;
            EditText etHostKey = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etHostKey == null) {
                break missingId;
            }

            id = R.id.tvErrorHint;
            TextView tvErrorHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvErrorHint == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new HostKeyDialogBinding((ConstraintLayout) rootView, btnClearHostKey, btnNegative, btnPositive, btnShowHostKey, etHostKey, tvErrorHint, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

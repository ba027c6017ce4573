/*
 * Gives typed access to the form input layout: a title, an operation text, an editable field and a
 * divider above and below it. bind walks the required IDs in a fixed order under the given root
 * and wraps each divider view in its own DividerBinding. It returns the binding only when all five
 * are found; otherwise it throws with the missing ID's resource name. inflate attaches the layout
 * to a required parent and binds from that parent.
 */
package meeting.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.util.R;

import androidx.viewbinding.ViewBindings;

public final class FormInputBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final DividerBinding bottomDivider;

    @NonNull
    public final EditText editContent;

    @NonNull
    public final DividerBinding topDivider;

    @NonNull
    public final TextView tvOperation;

    @NonNull
    public final TextView tvTitle;

    private FormInputBinding(
        @NonNull View root,
        @NonNull DividerBinding bottomDivider,
        @NonNull EditText editContent,
        @NonNull DividerBinding topDivider,
        @NonNull TextView tvOperation,
        @NonNull TextView tvTitle
    ) {
        this.root = root;
        this.bottomDivider = bottomDivider;
        this.editContent = editContent;
        this.topDivider = topDivider;
        this.tvOperation = tvOperation;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FormInputBinding bind(@NonNull View view) {
        int id;
        DividerBinding bottomDivider;
        View bottomDividerView;
        EditText editContent;
        DividerBinding topDivider;
        View topDividerView;
        TextView tvOperation;
        TextView tvTitle;

        // The labeled block lets any null lookup set id and break straight to the throw, skipping
        // the constructor. Lookups search the root's descendants, not the root itself.
        missingId: {
        bottomDividerView = ViewBindings.findChildViewById(view, R.id.bottomDivider);
        if (bottomDividerView == null) {
            id = R.id.bottomDivider;
            break missingId;
        }
        // DividerBinding.bind only runs once the divider view has been found, so it never receives
        // null here.
        bottomDivider = DividerBinding.bind(bottomDividerView);

        editContent = (EditText) ViewBindings.findChildViewById(view, R.id.editContent);
        if (editContent == null) {
            id = R.id.editContent;
            break missingId;
        }

        topDividerView = ViewBindings.findChildViewById(view, R.id.topDivider);
        if (topDividerView == null) {
            id = R.id.topDivider;
            break missingId;
        }
        topDivider = DividerBinding.bind(topDividerView);

        tvOperation = (TextView) ViewBindings.findChildViewById(view, R.id.tvOperation);
        if (tvOperation == null) {
            id = R.id.tvOperation;
            break missingId;
        }

        tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (tvTitle == null) {
            id = R.id.tvTitle;
            break missingId;
        }

        return new FormInputBinding(
            view,
            bottomDivider,
            editContent,
            topDivider,
            tvOperation,
            tvTitle
        );
        }

        // getResourceName turns the numeric ID into its full resource name, so the exception names
        // the layout entry that is absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FormInputBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent) {
        // parent is marked nullable but is required: the layout is attached to it, and it is then
        // searched for the child views.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(R.layout.wm_view_form_input, parent);

        return bind(parent);
    }
}

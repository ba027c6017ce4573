/*
 * Gives typed access to the triple-text edit layout: a title, a description, a "more" label, an
 * editable field and a plain divider view. bind resolves these five children under the given root
 * in declaration order and returns a binding only if all are found. Otherwise it throws a
 * NullPointerException with the first missing ID's resource name. inflate attaches the layout to a
 * non-null parent and binds from it, so getRoot returns that parent.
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

public final class TripleTextEditBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final View divider;

    @NonNull
    public final EditText editContent;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTitle;

    private TripleTextEditBinding(
        @NonNull View root,
        @NonNull View divider,
        @NonNull EditText editContent,
        @NonNull TextView tvDes,
        @NonNull TextView tvMore,
        @NonNull TextView tvTitle
    ) {
        this.root = root;
        this.divider = divider;
        this.editContent = editContent;
        this.tvDes = tvDes;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TripleTextEditBinding bind(@NonNull View view) {
        int id;
        View divider;
        EditText editContent;
        TextView tvDes;
        TextView tvMore;
        TextView tvTitle;

        // A failed lookup breaks past the constructor to the throw. For example, if only tvMore is
        // absent, divider, editContent and tvDes are found first and the exception names tvMore.
        missingId: {
        // divider is kept as a plain View, so no cast or nested binding is applied to it.
        divider = ViewBindings.findChildViewById(view, R.id.divider);
        if (divider == null) {
            id = R.id.divider;
            break missingId;
        }

        editContent = (EditText) ViewBindings.findChildViewById(view, R.id.editContent);
        if (editContent == null) {
            id = R.id.editContent;
            break missingId;
        }

        tvDes = (TextView) ViewBindings.findChildViewById(view, R.id.tvDes);
        if (tvDes == null) {
            id = R.id.tvDes;
            break missingId;
        }

        tvMore = (TextView) ViewBindings.findChildViewById(view, R.id.tvMore);
        if (tvMore == null) {
            id = R.id.tvMore;
            break missingId;
        }

        tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (tvTitle == null) {
            id = R.id.tvTitle;
            break missingId;
        }

        return new TripleTextEditBinding(
            view,
            divider,
            editContent,
            tvDes,
            tvMore,
            tvTitle
        );
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TripleTextEditBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // Attaching to parent is what lets bind(parent) find the new views among parent's
        // descendants.
        inflater.inflate(R.layout.wm_view_triple_text_edit, parent);

        return bind(parent);
    }
}

/*
 * Holds typed references to the two text views of the double-text layout. bind looks up each
 * required child under a given root and either returns a binding or throws, naming the first
 * missing ID. inflate adds the layout to a parent and then binds that parent, so the parent
 * becomes the binding's root.
 */
package meeting.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.util.R;

import androidx.viewbinding.ViewBindings;

public final class DoubleTextBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final TextView tvOperation;

    @NonNull
    public final TextView tvTitle;

    private DoubleTextBinding(
        @NonNull View root,
        @NonNull TextView tvOperation,
        @NonNull TextView tvTitle
    ) {
        this.root = root;
        this.tvOperation = tvOperation;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DoubleTextBinding bind(@NonNull View view) {
        int id;
        TextView tvOperation;

        // Any lookup that returns null records its ID and jumps past the return to the throw
        // below, so only the first missing view, in this order, is reported. A view with the right
        // ID but another type fails the cast with a ClassCastException instead.
        missingId: {
        tvOperation = (TextView) ViewBindings.findChildViewById(view, R.id.tvOperation);
        if (tvOperation == null) {
            id = R.id.tvOperation;
            break missingId;
        }

        TextView tvTitle;

        tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (tvTitle == null) {
            id = R.id.tvTitle;
            break missingId;
        }

        return new DoubleTextBinding(
            view,
            tvOperation,
            tvTitle
        );
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DoubleTextBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(R.layout.wm_view_double_text, parent);

        return bind(parent);
    }
}

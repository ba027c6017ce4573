/*
 * Gives typed access to the switch row layout: a title, a check box, and dividers above and below.
 * bind looks up the four required children under the given root in a set order, wrapping each
 * divider in a DividerBinding. It throws a NullPointerException naming the first ID it cannot
 * find. inflate attaches the layout to a non-null parent and binds from that parent.
 */
package meeting.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.util.R;

import androidx.viewbinding.ViewBindings;

public final class SwitchBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final DividerBinding bottomDivider;

    @NonNull
    public final CheckBox cbBtn;

    @NonNull
    public final DividerBinding topDivider;

    @NonNull
    public final TextView tvTitle;

    private SwitchBinding(
        @NonNull View root,
        @NonNull DividerBinding bottomDivider,
        @NonNull CheckBox cbBtn,
        @NonNull DividerBinding topDivider,
        @NonNull TextView tvTitle
    ) {
        this.root = root;
        this.bottomDivider = bottomDivider;
        this.cbBtn = cbBtn;
        this.topDivider = topDivider;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SwitchBinding bind(@NonNull View view) {
        int id;
        DividerBinding bottomDivider;
        View bottomDividerView;
        CheckBox cbBtn;
        DividerBinding topDivider;
        View topDividerView;
        TextView tvTitle;

        // Any null lookup stores its ID and breaks to the throw after the block, so no binding is
        // built from a partial set of views.
        missingId: {
        bottomDividerView = ViewBindings.findChildViewById(view, R.id.bottomDivider);
        if (bottomDividerView == null) {
            id = R.id.bottomDivider;
            break missingId;
        }
        bottomDivider = DividerBinding.bind(bottomDividerView);

        // cbBtn must be a CheckBox; a view of another type under this ID fails the cast.
        cbBtn = (CheckBox) ViewBindings.findChildViewById(view, R.id.cbBtn);
        if (cbBtn == null) {
            id = R.id.cbBtn;
            break missingId;
        }

        topDividerView = ViewBindings.findChildViewById(view, R.id.topDivider);
        if (topDividerView == null) {
            id = R.id.topDivider;
            break missingId;
        }
        // The divider is wrapped only after the null check, so DividerBinding.bind is never handed
        // null.
        topDivider = DividerBinding.bind(topDividerView);

        tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (tvTitle == null) {
            id = R.id.tvTitle;
            break missingId;
        }

        return new SwitchBinding(
            view,
            bottomDivider,
            cbBtn,
            topDivider,
            tvTitle
        );
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SwitchBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // Adds the inflated layout to parent, so bind(parent) below finds these views among
        // parent's descendants.
        inflater.inflate(R.layout.wm_view_switch, parent);

        return bind(parent);
    }
}

/*
 * Binds the white header layout: a left image and text, a middle text, a right text, two right
 * images and a header divider. bind looks up all seven children under the given root in
 * declaration order, wrapping the divider view in a DividerBinding as the last step. It returns a
 * binding only when every view is present; a missing child stops the search and becomes a
 * NullPointerException naming its resource ID. inflate attaches the layout to a required parent
 * and binds from that parent, which getRoot then returns.
 */
package meeting.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.util.R;

import androidx.viewbinding.ViewBindings;

public final class WhiteHeaderBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight1;

    @NonNull
    public final ImageView ivRight2;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvMiddle;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final DividerBinding wmHeaderdivider;

    private WhiteHeaderBinding(
        @NonNull View root,
        @NonNull ImageView ivLeft,
        @NonNull ImageView ivRight1,
        @NonNull ImageView ivRight2,
        @NonNull TextView tvLeft,
        @NonNull TextView tvMiddle,
        @NonNull TextView tvRight,
        @NonNull DividerBinding wmHeaderdivider
    ) {
        this.root = root;
        this.ivLeft = ivLeft;
        this.ivRight1 = ivRight1;
        this.ivRight2 = ivRight2;
        this.tvLeft = tvLeft;
        this.tvMiddle = tvMiddle;
        this.tvRight = tvRight;
        this.wmHeaderdivider = wmHeaderdivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static WhiteHeaderBinding bind(@NonNull View view) {
        int id;
        ImageView ivLeft;
        ImageView ivRight1;
        ImageView ivRight2;
        TextView tvLeft;
        TextView tvMiddle;
        TextView tvRight;
        DividerBinding wmHeaderdivider;
        View wmHeaderdividerView;

        // Every null check assigns id and breaks to the throw below the block. So only the first
        // missing view in this order is reported, and no binding is returned with a null field.
        missingId: {
        ivLeft = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLeft);
        if (ivLeft == null) {
            id = R.id.ivLeft;
            break missingId;
        }

        // ivRight1 and ivRight2 are separate IDs. Both must exist and be ImageViews, or the lookup
        // breaks to the throw or the cast fails.
        ivRight1 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivRight1);
        if (ivRight1 == null) {
            id = R.id.ivRight1;
            break missingId;
        }

        ivRight2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivRight2);
        if (ivRight2 == null) {
            id = R.id.ivRight2;
            break missingId;
        }

        tvLeft = (TextView) ViewBindings.findChildViewById(view, R.id.tvLeft);
        if (tvLeft == null) {
            id = R.id.tvLeft;
            break missingId;
        }

        tvMiddle = (TextView) ViewBindings.findChildViewById(view, R.id.tvMiddle);
        if (tvMiddle == null) {
            id = R.id.tvMiddle;
            break missingId;
        }

        tvRight = (TextView) ViewBindings.findChildViewById(view, R.id.tvRight);
        if (tvRight == null) {
            id = R.id.tvRight;
            break missingId;
        }

        wmHeaderdividerView = ViewBindings.findChildViewById(view, R.id.wmHeaderdivider);
        if (wmHeaderdividerView == null) {
            id = R.id.wmHeaderdivider;
            break missingId;
        }
        // Wrapping waits until the divider view is known to be non-null, and it comes last because
        // the divider is the last lookup.
        wmHeaderdivider = DividerBinding.bind(wmHeaderdividerView);

        return new WhiteHeaderBinding(
            view,
            ivLeft,
            ivRight1,
            ivRight2,
            tvLeft,
            tvMiddle,
            tvRight,
            wmHeaderdivider
        );
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WhiteHeaderBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent) {
        // The check rejects null even though parent is annotated nullable, because the layout is
        // attached to it and bind searches it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(R.layout.wm_white_header_view, parent);

        return bind(parent);
    }
}

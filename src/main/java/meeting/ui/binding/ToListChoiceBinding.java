/*
 * Binds the list choice row layout: an image, a title, a description and a second description
 * text. bind searches the given root's descendants for the four IDs in order and builds the
 * binding only when each lookup succeeds. The first missing one aborts with a NullPointerException
 * naming it. inflate requires a parent, attaches the layout to it and binds from that parent.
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

public final class ToListChoiceBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final ImageView ivLab;

    @NonNull
    public final TextView tvArrowDes;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvTitle;

    private ToListChoiceBinding(
        @NonNull View root,
        @NonNull ImageView ivLab,
        @NonNull TextView tvArrowDes,
        @NonNull TextView tvDes,
        @NonNull TextView tvTitle
    ) {
        this.root = root;
        this.ivLab = ivLab;
        this.tvArrowDes = tvArrowDes;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ToListChoiceBinding bind(@NonNull View view) {
        int id;
        ImageView ivLab;
        TextView tvArrowDes;
        TextView tvDes;
        TextView tvTitle;

        // A null result records the failing ID and breaks to the code after this block. The return
        // inside is the only way out with a binding.
        missingId: {
        // The ImageView and TextView casts fail with a ClassCastException if a view with the
        // expected ID has another type.
        ivLab = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLab);
        if (ivLab == null) {
            id = R.id.ivLab;
            break missingId;
        }

        tvArrowDes = (TextView) ViewBindings.findChildViewById(view, R.id.tvArrowDes);
        if (tvArrowDes == null) {
            id = R.id.tvArrowDes;
            break missingId;
        }

        tvDes = (TextView) ViewBindings.findChildViewById(view, R.id.tvDes);
        if (tvDes == null) {
            id = R.id.tvDes;
            break missingId;
        }

        tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (tvTitle == null) {
            id = R.id.tvTitle;
            break missingId;
        }

        return new ToListChoiceBinding(
            view,
            ivLab,
            tvArrowDes,
            tvDes,
            tvTitle
        );
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ToListChoiceBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent) {
        // parent may not be null even though it is annotated nullable, because the views are
        // attached to it and searched within it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(R.layout.wm_view_to_list_choice, parent);

        return bind(parent);
    }
}

/*
 * Binds the bottom invite list layout, which holds a RecyclerView, a confirm label and a
 * selected-count label. inflate puts the layout's content straight into a required parent and then
 * binds against that parent, so the parent becomes the root. bind looks up each child by ID and
 * either returns a binding holding all three or throws, naming the first ID it could not find.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;

import androidx.viewbinding.ViewBindings;

public final class BottomInviteListBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView rvInviteList;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvSelectedCount;

    private BottomInviteListBinding(
            @NonNull View rootView,
            @NonNull RecyclerView rvInviteList,
            @NonNull TextView tvConfirm,
            @NonNull TextView tvSelectedCount
    ) {
        this.rootView = rootView;
        this.rvInviteList = rvInviteList;
        this.tvConfirm = tvConfirm;
        this.tvSelectedCount = tvSelectedCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomInviteListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {

        // The parent is required because the content goes into it and it serves as the root. A
        // null parent fails here with the message "parent", before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // A two-argument inflate with a non-null parent attaches the content to parent. That is
        // why bind receives parent and the returned view is ignored.
        inflater.inflate(R.layout.wm_company_contacts_bottom_invite_list_view, parent);
        return BottomInviteListBinding.bind(parent);
    }

    @NonNull
    public static BottomInviteListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so a break leaves id holding the missing view.
        // The order is list, then confirm, then count.
        missingId:
        {
            id = R.id.rvInviteListView;
            RecyclerView rvInviteList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvInviteList == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvSelectedCount;
            TextView tvSelectedCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedCount == null) {
                break missingId;
            }

            return new BottomInviteListBinding(rootView, rvInviteList, tvConfirm, tvSelectedCount);
        }
        // For example, if rvInviteListView and tvConfirm are found but tvSelectedCount is not, id
        // is R.id.tvSelectedCount and the message ends with its resource name in
        // package:id/tvSelectedCount form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the in-meeting safety settings header layout, which holds a single HeaderView. inflate
 * adds the layout to the given parent and binds the parent as the root. bind throws a
 * NullPointerException naming headerView if that id is not found.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SafetySettingHeaderBinding implements ViewBinding {
    @NonNull
    private final android.view.View rootView;
    @NonNull
    public final com.tencent.wemeet.sdk.base.widget.HeaderView headerView;

    private SafetySettingHeaderBinding(@NonNull android.view.View rootView,
            @NonNull com.tencent.wemeet.sdk.base.widget.HeaderView headerView) {
        this.rootView = rootView;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @NonNull
    public static SafetySettingHeaderBinding bind(@NonNull android.view.View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // There is only one lookup, so a break here always means headerView is missing, and the
        // message always names that id.
        missingId: {
            id = com.tencent.wemeet.module.member.R.id.headerView;
            com.tencent.wemeet.sdk.base.widget.HeaderView headerView = (com.tencent.wemeet.sdk.base.widget.HeaderView)
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            return new SafetySettingHeaderBinding(rootView, headerView);
        }
        android.content.res.Resources res = rootView.getResources();
        String name = res.getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static SafetySettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails with the message "parent" before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(com.tencent.wemeet.module.member.R.layout.wm_member_safety_actvity_inmeeting_settings_header_view, parent);
        // parent becomes the binding's root, so getRoot returns the caller's container.
        return SafetySettingHeaderBinding.bind(parent);
    }
}

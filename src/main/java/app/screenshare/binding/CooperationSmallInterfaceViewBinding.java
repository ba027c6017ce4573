/*
 * Binding for the cooperation small-interface layout, which exposes no child views. inflate adds
 * the layout's content straight into parent, so the returned binding's root is parent itself, not
 * a new view.
 */
package app.screenshare.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.screenshare.R;

public final class CooperationSmallInterfaceViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private CooperationSmallInterfaceViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CooperationSmallInterfaceViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent and returns parent,
        // which is why bind receives parent.
        inflater.inflate(R.layout.cooperation_small_interface_view, parent);
        return bind(parent);
    }

    @NonNull
    public static CooperationSmallInterfaceViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CooperationSmallInterfaceViewBinding(rootView);
    }
}

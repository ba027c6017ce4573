/*
 * Binds a small layout of an operation icon and a red-dot container under a ConstraintLayout root.
 * Here inflate creates a standalone root, attaches it to parent only on request, and binds that
 * root. The one-argument overload inflates with no parent. bind finds both children or throws,
 * naming the first absent ID.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.WeMeetRedDotView;
import com.tencent.wemeet.module.companycontacts.R;

import androidx.viewbinding.ViewBindings;

public final class IconWithRedDotBinding implements ViewBinding {
    /**
     * The root is typed as ConstraintLayout, so getRoot returns that narrower type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivOperateBtn;

    @NonNull
    public final WeMeetRedDotView redDotContainer;

    private IconWithRedDotBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivOperateBtn,
            @NonNull WeMeetRedDotView redDotContainer
    ) {
        this.rootView = rootView;
        this.ivOperateBtn = ivOperateBtn;
        this.redDotContainer = redDotContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconWithRedDotBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach set to false means the root is neither attached nor given
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconWithRedDotBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so that the addView below decides attachment. parent, when present,
        // still supplies the root's layout params.
        View root = inflater.inflate(R.layout.wm_company_contacts_icon_with_red_dot_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return IconWithRedDotBinding.bind(root);
    }

    @NonNull
    public static IconWithRedDotBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is icon, then red dot. id keeps the ID of the lookup that failed, for
        // the message below.
        missingId:
        {
            id = R.id.ivOperateBtn;
            ImageView ivOperateBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivOperateBtn == null) {
                break missingId;
            }

            id = R.id.redDotContainer;
            WeMeetRedDotView redDotContainer = (WeMeetRedDotView) ViewBindings.findChildViewById(rootView, id);
            if (redDotContainer == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both children are found. A root of
            // another class throws ClassCastException here, not the missing-ID exception.
            return new IconWithRedDotBinding((ConstraintLayout) rootView, ivOperateBtn, redDotContainer);
        }
        // For example, if ivOperateBtn is found but redDotContainer is not, id is
        // R.id.redDotContainer and the message ends with its name in package:id/redDotContainer
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

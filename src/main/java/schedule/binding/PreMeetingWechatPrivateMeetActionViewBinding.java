/*
 * Binds a small action item made of a container, an icon and a label, found under the ids
 * mFlMeeting, mIvAction and mTvAction. inflate places the layout's views straight into a parent
 * the caller supplies and then binds that parent, so the parent becomes the binding's root. bind
 * also works on any view that already holds those three children.
 */
package schedule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;

public final class PreMeetingWechatPrivateMeetActionViewBinding implements ViewBinding {
    /**
     * This is whatever view bind was given, and when it comes from inflate it is the caller's
     * parent.
     */
    private final @NonNull View rootView;

    public final @NonNull ConstraintLayout flMeeting;

    public final @NonNull AppCompatImageView ivAction;

    public final @NonNull TextView tvAction;

    private PreMeetingWechatPrivateMeetActionViewBinding(@NonNull View rootView,
            @NonNull ConstraintLayout flMeeting, @NonNull AppCompatImageView ivAction,
            @NonNull TextView tvAction) {
        this.rootView = rootView;
        this.flMeeting = flMeeting;
        this.ivAction = ivAction;
        this.tvAction = tvAction;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }

    public static @NonNull PreMeetingWechatPrivateMeetActionViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup ids carry an m prefix that the field names lack, so renaming a field
            // leaves the lookup unchanged.
            id = R.id.mFlMeeting;
            ConstraintLayout flMeeting = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (flMeeting == null) {
                break missingId;
            }

            id = R.id.mIvAction;
            AppCompatImageView ivAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivAction == null) {
                break missingId;
            }

            id = R.id.mTvAction;
            TextView tvAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            return new PreMeetingWechatPrivateMeetActionViewBinding(rootView, flMeeting, ivAction,
                    tvAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull PreMeetingWechatPrivateMeetActionViewBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Parent is required because the layout is inflated into it with attachment, and it is
        // then passed to bind as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the inflated views to that
        // parent. bind then searches parent for the three ids.
        inflater.inflate(R.layout.pre_meeting_wechat_private_meet_action_view, parent);
        return bind(parent);
    }
}

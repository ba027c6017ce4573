/*
 * Binds a toggle row for an invite option with three text views: a title, a count and the toggle
 * itself. inflate attaches the layout's views into a required parent and binds that parent as the
 * root. bind also works on any view already holding children with those three ids. A missing child
 * stops binding with an exception that names it.
 */
package schedule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;

public final class ScheduleInviteOptionViewToggleBinding implements ViewBinding {
    private final @NonNull View rootView;

    public final @NonNull TextView optionCountText;

    public final @NonNull TextView optionTitle;

    public final @NonNull TextView optionToggle;

    private ScheduleInviteOptionViewToggleBinding(@NonNull View rootView,
            @NonNull TextView optionCountText, @NonNull TextView optionTitle,
            @NonNull TextView optionToggle) {
        this.rootView = rootView;
        this.optionCountText = optionCountText;
        this.optionTitle = optionTitle;
        this.optionToggle = optionToggle;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }

    public static @NonNull ScheduleInviteOptionViewToggleBinding bind(@NonNull View rootView) {
        int id;
        // The three lookups run in field order, and the first null breaks out with id still set to
        // that child's id.
        missingId: {
            id = R.id.optionCountText;
            TextView optionCountText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (optionCountText == null) {
                break missingId;
            }

            id = R.id.optionTitle;
            TextView optionTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (optionTitle == null) {
                break missingId;
            }

            id = R.id.optionToggle;
            TextView optionToggle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (optionToggle == null) {
                break missingId;
            }

            return new ScheduleInviteOptionViewToggleBinding(rootView, optionCountText, optionTitle,
                    optionToggle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull ScheduleInviteOptionViewToggleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected up front because the inflate below attaches into it and bind
        // then uses it as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.schedule_invite_option_view_toggle, parent);
        // Binding parent rather than a separately inflated view means getRoot returns the caller's
        // own parent.
        return bind(parent);
    }
}

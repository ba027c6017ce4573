/*
 * Binds the meeting state layout: a state label, a start date and time, an end date and time, a
 * remaining-time label, and two plain decorator views on the left and right. bind resolves all
 * eight children under the given root in declaration order and builds the binding only after every
 * one is present. Any absent child ends the search at once and becomes a NullPointerException
 * naming that ID. inflate attaches the layout to a parent, which must not be null, and binds from
 * the parent, which getRoot then returns.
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

public final class MeetingStateBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final View leftDecorator;

    @NonNull
    public final View rightDecorator;

    @NonNull
    public final TextView tvFromDate;

    @NonNull
    public final TextView tvFromTime;

    @NonNull
    public final TextView tvRemainTime;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvToDate;

    @NonNull
    public final TextView tvToTime;

    private MeetingStateBinding(
        @NonNull View root,
        @NonNull View leftDecorator,
        @NonNull View rightDecorator,
        @NonNull TextView tvFromDate,
        @NonNull TextView tvFromTime,
        @NonNull TextView tvRemainTime,
        @NonNull TextView tvState,
        @NonNull TextView tvToDate,
        @NonNull TextView tvToTime
    ) {
        this.root = root;
        this.leftDecorator = leftDecorator;
        this.rightDecorator = rightDecorator;
        this.tvFromDate = tvFromDate;
        this.tvFromTime = tvFromTime;
        this.tvRemainTime = tvRemainTime;
        this.tvState = tvState;
        this.tvToDate = tvToDate;
        this.tvToTime = tvToTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static MeetingStateBinding bind(@NonNull View view) {
        int id;
        View leftDecorator;
        View rightDecorator;
        TextView tvFromDate;
        TextView tvFromTime;
        TextView tvRemainTime;
        TextView tvState;
        TextView tvToDate;
        TextView tvToTime;

        // Each check sets id and breaks out before later lookups run, so when several views are
        // missing only the first in this sequence is reported. For example, a layout lacking both
        // tvFromTime and tvToDate reports tvFromTime.
        missingId: {
        // The decorators are kept as plain View, so no cast is made. The TextView lookups below
        // cast, and they throw a ClassCastException if a view with that ID has another type.
        leftDecorator = ViewBindings.findChildViewById(view, R.id.leftDecorator);
        if (leftDecorator == null) {
            id = R.id.leftDecorator;
            break missingId;
        }

        rightDecorator = ViewBindings.findChildViewById(view, R.id.rightDecorator);
        if (rightDecorator == null) {
            id = R.id.rightDecorator;
            break missingId;
        }

        tvFromDate = (TextView) ViewBindings.findChildViewById(view, R.id.tvFromDate);
        if (tvFromDate == null) {
            id = R.id.tvFromDate;
            break missingId;
        }

        tvFromTime = (TextView) ViewBindings.findChildViewById(view, R.id.tvFromTime);
        if (tvFromTime == null) {
            id = R.id.tvFromTime;
            break missingId;
        }

        tvRemainTime = (TextView) ViewBindings.findChildViewById(view, R.id.tvRemainTime);
        if (tvRemainTime == null) {
            id = R.id.tvRemainTime;
            break missingId;
        }

        tvState = (TextView) ViewBindings.findChildViewById(view, R.id.tvState);
        if (tvState == null) {
            id = R.id.tvState;
            break missingId;
        }

        tvToDate = (TextView) ViewBindings.findChildViewById(view, R.id.tvToDate);
        if (tvToDate == null) {
            id = R.id.tvToDate;
            break missingId;
        }

        tvToTime = (TextView) ViewBindings.findChildViewById(view, R.id.tvToTime);
        if (tvToTime == null) {
            id = R.id.tvToTime;
            break missingId;
        }

        return new MeetingStateBinding(
            view,
            leftDecorator,
            rightDecorator,
            tvFromDate,
            tvFromTime,
            tvRemainTime,
            tvState,
            tvToDate,
            tvToTime
        );
        }

        // Reached only through a break, when id holds the first missing view's ID.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MeetingStateBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With a non-null parent and no attach flag, the inflated views are added to parent, which
        // is why parent is searched next.
        inflater.inflate(R.layout.wm_view_meeting_state, parent);

        return bind(parent);
    }
}

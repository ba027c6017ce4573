package ixlaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.module.ixlaza.view.HistoryMeetingJoinListDetailView;

import androidx.viewbinding.ViewBindings;

/**
 * The binding for layout {@code wm_historical_meetings_join_list}.
 */
public final class JoinListDetailBinding implements ViewBinding {
    /**
     * The view corresponding to this binding.
     * @see #getRoot()
     */
    @NonNull
    private final View root;

    /**
     * The view with the ID {@code joinListDetail}.
     */
    @NonNull
    public final HistoryMeetingJoinListDetailView joinListDetail;

    /**
     * The view with the ID {@code line}.
     */
    @NonNull
    public final View line;

    /**
     * The view with the ID {@code tvConfirm}.
     */
    @NonNull
    public final android.widget.TextView confirm;

    /**
     * The view with the ID {@code tvDuration}.
     */
    @NonNull
    public final android.widget.TextView duration;

    /**
     * The view with the ID {@code tvJoinTime}.
     */
    @NonNull
    public final android.widget.TextView joinTime;

    /**
     * The root is a plain View, so unlike the ConstraintLayout-rooted bindings, bind does no cast
     * of the root.
     */
    private JoinListDetailBinding(
            @NonNull View root,
            @NonNull HistoryMeetingJoinListDetailView joinListDetail,
            @NonNull View line, @NonNull android.widget.TextView confirm,
            @NonNull android.widget.TextView duration, @NonNull android.widget.TextView joinTime) {
        // The three TextView parameters share a type. Argument order in bind decides which view
        // lands in confirm, duration and joinTime.
        this.root = root;
        this.joinListDetail = joinListDetail;
        this.line = line;
        this.confirm = confirm;
        this.duration = duration;
        this.joinTime = joinTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Binds to the views inside {@code rootView}.
     */
    @NonNull
    public static JoinListDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Lookups run in the order joinListDetail, line, tvConfirm, tvDuration, tvJoinTime. Only
        // the first missing one is reported.
        missingId: {
            id = R.id.joinListDetail;
            // The cast fails with a ClassCastException if the view with this ID is not a
            // HistoryMeetingJoinListDetailView.
            HistoryMeetingJoinListDetailView joinListDetail = (HistoryMeetingJoinListDetailView) ViewBindings.findChildViewById(rootView, id);
            if (joinListDetail == null) {
                break missingId;
            }

            id = R.id.line;
            // No cast is applied here, because any View type is accepted for line.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            android.widget.TextView confirm = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            android.widget.TextView duration = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.tvJoinTime;
            android.widget.TextView joinTime = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (joinTime == null) {
                break missingId;
            }

            return new JoinListDetailBinding(rootView, joinListDetail, line, confirm, duration, joinTime);
        }
        // This is reached only through a break, so id names the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates {@code wm_historical_meetings_join_list} into a parent view and
     * binds to it.
     *
     * @param inflater The layout inflater for inflating the binding's views.
     * @param parent   The parent view to receive the inflated layout.
     */
    @NonNull
    public static JoinListDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit null check runs despite @NonNull, because the annotation is not enforced at
        // runtime. A null parent fails here with the message "parent".
        boolean attach = parent != null;
        if (!attach) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the layout to parent when parent is non-null, so the
        // inflated views become children of parent.
        inflater.inflate(R.layout.wm_historical_meetings_join_list, parent);
        // The binding is taken on parent, not on the inflated layout, so getRoot() returns parent.
        return bind(parent);
    }
}

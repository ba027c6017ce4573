/*
 * Binds a list container made of a refresh layout and a meeting RecyclerView. inflate attaches the
 * layout's views to the given parent, binds against it, and returns a binding whose root is that
 * parent. bind looks up the RecyclerView and then the refresh container, and throws a
 * NullPointerException naming the first one missing.
 */
package ixlaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.MeetingRecyclerView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class HistoryMeetingListItemsBinding implements ViewBinding {
    /**
     * The parent passed to inflate, or whatever view bind received; typed View because it is not
     * necessarily part of the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final MeetingRecyclerView rvHistoryMeetingList;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshContainer;

    /**
     * Private; only bind builds instances, after both lookups have succeeded.
     */
    private HistoryMeetingListItemsBinding(@NonNull View rootView,
            @NonNull MeetingRecyclerView rvHistoryMeetingList,
            @NonNull SwipeRefreshLayout swipeRefreshContainer) {
        this.rootView = rootView;
        this.rvHistoryMeetingList = rvHistoryMeetingList;
        this.swipeRefreshContainer = swipeRefreshContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null because the layout's views go directly into it.
     */
    @NonNull
    public static HistoryMeetingListItemsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent with a NullPointerException whose message is "parent", before any
        // inflation.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to parent immediately.
        inflater.inflate(R.layout.historical_meetings_list_items, parent);
        // Lookups run against parent, so they see every view it holds.
        return bind(parent);
    }

    @NonNull
    public static HistoryMeetingListItemsBinding bind(@NonNull View root) {
        int id;
        // The list is looked up first, so if both views are absent the error names
        // rvHistoryMeetingList.
        missingId: {
            id = R.id.rvHistoryMeetingList;
            // The cast requires the layout element to be MeetingRecyclerView or a subclass;
            // otherwise it throws ClassCastException.
            MeetingRecyclerView rvHistoryMeetingList = (MeetingRecyclerView) ViewBindings.findChildViewById(root, id);
            if (rvHistoryMeetingList != null) {
                id = R.id.swipeRefreshContainer;
                SwipeRefreshLayout swipeRefreshContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
                if (swipeRefreshContainer != null) {
                    return new HistoryMeetingListItemsBinding(root, rvHistoryMeetingList,
                            swipeRefreshContainer);
                }
            }
        }
        // id holds whichever lookup returned null, and its resource name goes into the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a container layout with two recycler views, one for attendees and one for panelists.
 * inflate adds the layout's views into the given parent and binds that parent, so the parent is
 * the root. bind finds attendeesView before panelistsView and throws on the first one missing.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.webinar.WebinarAttendeeRecyclerView;
import com.tencent.wemeet.module.member.view.webinar.WebinarPanelistsRecyclerView;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for layout/webinar_list_container layout file. */
public final class WebinarListContainerBinding implements ViewBinding {
    /**
     * Holds the parent after inflate, so getRoot returns the caller's view group.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final WebinarAttendeeRecyclerView attendeesView;

    @NonNull
    public final WebinarPanelistsRecyclerView panelistsView;

    private WebinarListContainerBinding(@NonNull View rootView, @NonNull WebinarAttendeeRecyclerView attendeesView, @NonNull WebinarPanelistsRecyclerView panelistsView) {
        this.rootView = rootView;
        this.attendeesView = attendeesView;
        this.panelistsView = panelistsView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WebinarListContainerBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the ID of the current lookup. If attendeesView is found but panelistsView is
        // not, the message ends in ":id/panelistsView".
        missingId: {
            id = R.id.attendeesView;
            // The view under this ID must be a WebinarAttendeeRecyclerView or a subclass. Any
            // other class throws ClassCastException rather than the missing-view error.
            WebinarAttendeeRecyclerView attendeesView = (WebinarAttendeeRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (attendeesView == null) {
                break missingId;
            }

            id = R.id.panelistsView;
            WebinarPanelistsRecyclerView panelistsView = (WebinarPanelistsRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (panelistsView == null) {
                break missingId;
            }

            return new WebinarListContainerBinding(rootView, attendeesView, panelistsView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WebinarListContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the views to parent and returns it, hence bind(parent).
        inflater.inflate(R.layout.webinar_list_container, parent);
        return bind(parent);
    }

}

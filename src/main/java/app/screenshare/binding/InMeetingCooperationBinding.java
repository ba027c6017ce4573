/*
 * Binds an already inflated cooperation layout whose root view is itself the cooperation
 * container. bind looks up the single required child by id. If the child is found, bind casts the
 * root and stores it twice, as the private root and as the public container field, so getRoot and
 * container return the same object. If the child is absent, bind turns the id into its resource
 * name and throws a NullPointerException that names the view.
 */
package app.screenshare.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingCooperationContainer;
import com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingVideoCooperationView;
import androidx.viewbinding.ViewBindings;

public final class InMeetingCooperationBinding implements ViewBinding {
    private final InMeetingCooperationContainer rootView;

    public final InMeetingVideoCooperationView cooperationView;

    public final InMeetingCooperationContainer container;

    private InMeetingCooperationBinding(InMeetingCooperationContainer rootView,
            InMeetingVideoCooperationView cooperationView,
            InMeetingCooperationContainer container) {
        this.rootView = rootView;
        this.cooperationView = cooperationView;
        this.container = container;
    }

    @Override
    public InMeetingCooperationContainer getRoot() {
        return rootView;
    }

    public static InMeetingCooperationBinding bind(View rootView) {
        // Leaves the block with the id of the child view when it is missing.
        int id;
        missingId: {
            id = R.id.inMeetingCooperationView;
            InMeetingVideoCooperationView cooperationView = ViewBindings.findChildViewById(rootView, id);
            if (cooperationView == null) {
                break missingId;
            }

            // The root itself serves as the container. A root of any other type makes this cast
            // throw ClassCastException instead of the missing-view error.
            InMeetingCooperationContainer container = (InMeetingCooperationContainer) rootView;

            return new InMeetingCooperationBinding((InMeetingCooperationContainer) rootView, cooperationView,
                    container);
        }
        // This line is reached only through the break, while id still holds the id that failed, so
        // the message names that view's resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

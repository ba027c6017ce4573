/*
 * Binds a tabs layout holding one UserListTabIndicator. inflate adds the views into the given
 * parent and binds that parent, which becomes the root.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.UserListTabIndicator;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for layout/webinar_tabs_layout layout file. */
public final class WebinarTabsLayoutBinding implements ViewBinding {
    /**
     * After inflate this is the parent passed in; no cast is applied to it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final UserListTabIndicator indicator;

    private WebinarTabsLayoutBinding(@NonNull View rootView, @NonNull UserListTabIndicator indicator) {
        this.rootView = rootView;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WebinarTabsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The field indicator is found under userListTabIndicator; when that view is absent,
            // the message ends in ":id/userListTabIndicator".
            id = R.id.userListTabIndicator;
            // A view of another class under this ID throws ClassCastException here rather than the
            // missing-view error.
            UserListTabIndicator indicator = (UserListTabIndicator) ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            return new WebinarTabsLayoutBinding(rootView, indicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WebinarTabsLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced, so null is rejected explicitly.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the views to parent and returns parent, hence bind(parent).
        inflater.inflate(R.layout.webinar_tabs_layout, parent);
        return bind(parent);
    }

}

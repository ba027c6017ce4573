/*
 * Binds a layout holding a WebinarPermissionView and a UserListMeetingFragmentView. There is no
 * inflate method, so the caller passes an already inflated root to bind. bind looks up the
 * permission view first and the user list second, and throws naming the first one it cannot find.
 */
package viewbinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebinarPermissionsPanelBinding implements ViewBinding {
    @NonNull
    private final android.view.View rootView;
    @NonNull
    public final com.tencent.wemeet.module.member.view.UserListMeetingFragmentView
        userListMeetingFragView;
    /**
     * This field is filled from the id panelWebinarPermissions, not from an id matching its own
     * name, so searches or renames in the layout must follow that id.
     */
    @NonNull
    public final com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission
            .WebinarPermissionView
        webinarPermissionView;

    /**
     * The constructor takes webinarPermissionView before userListMeetingFragView, the reverse of
     * the field order. The two types differ, so a swapped call would not compile.
     */
    private WebinarPermissionsPanelBinding(@NonNull android.view.View rootView,
            @NonNull com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission
                    .WebinarPermissionView webinarPermissionView,
            @NonNull com.tencent.wemeet.module.member.view.UserListMeetingFragmentView
                userListMeetingFragView) {
        this.rootView = rootView;
        this.userListMeetingFragView = userListMeetingFragView;
        this.webinarPermissionView = webinarPermissionView;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @NonNull
    public static WebinarPermissionsPanelBinding bind(@NonNull android.view.View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Looked up under panelWebinarPermissions. If this id is absent, the message names it
            // and the user list is never checked.
            id = com.tencent.wemeet.module.member.R.id.panelWebinarPermissions;
            com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission.WebinarPermissionView webinarPermissionView =
                    (com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission.WebinarPermissionView)
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webinarPermissionView == null) {
                break missingId;
            }

            id = com.tencent.wemeet.module.member.R.id.userListMeetingFragView;
            com.tencent.wemeet.module.member.view.UserListMeetingFragmentView userListMeetingFragView =
                    (com.tencent.wemeet.module.member.view.UserListMeetingFragmentView)
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (userListMeetingFragView == null) {
                break missingId;
            }

            return new WebinarPermissionsPanelBinding(rootView, webinarPermissionView,
                    userListMeetingFragView);
        }
        android.content.res.Resources res = rootView.getResources();
        String name = res.getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

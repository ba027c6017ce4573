/*
 * Binds a settings screen layout: a LinearLayout root with a header, a divider and a settings
 * list. inflate builds the layout as its own root, adds it to parent only when asked, and binds
 * that root. inflateDetached does the same with no parent at all.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.UserListHostSettingRecyclerView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for layout/wm_member_more_setting_activity_inmeeting layout file. */
public final class MoreSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeaderView header;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final UserListHostSettingRecyclerView settingList;

    private MoreSettingBinding(@NonNull LinearLayout rootView, @NonNull HeaderView header, @NonNull View dividerLine, @NonNull UserListHostSettingRecyclerView settingList) {
        this.rootView = rootView;
        this.header = header;
        this.dividerLine = dividerLine;
        this.settingList = settingList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Field names differ from IDs: header comes from headerView, dividerLine from
            // safetySettingDividerLine and settingList from safetySettingList. Error messages show
            // the ID names.
            id = R.id.headerView;
            HeaderView header = (HeaderView) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.safetySettingDividerLine;
            // No cast is applied here, so any view type is accepted under this ID.
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.safetySettingList;
            UserListHostSettingRecyclerView settingList = (UserListHostSettingRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (settingList == null) {
                break missingId;
            }

            // The root cast to LinearLayout runs only after all three children are found.
            return new MoreSettingBinding((LinearLayout) rootView, header, dividerLine, settingList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MoreSettingBinding inflateDetached(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a parent. attachToParent must
        // stay false, because addView on a null parent would throw.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreSettingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout parameters without adding
        // the root. Adding happens next only if attachToParent is true.
        View root = inflater.inflate(R.layout.wm_member_more_setting_activity_inmeeting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}

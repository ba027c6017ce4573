/*
 * Binds the wm_quick_record_meetlog_list layout by inflating it into a caller's parent, which then
 * serves as the root, and finding a divider, a header and the list beneath it. bind checks the
 * three IDs in order and throws on the first that is absent, naming it by resource name.
 */
package beldalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.beldalio.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import androidx.viewbinding.ViewBindings;

public final class MeetLogListBinding implements ViewBinding {
    private final View rootView;

    public final View dividerLine;

    public final HeaderView headerView;

    public final RecyclerView meetlogList;

    private MeetLogListBinding(
            View rootView,
            View dividerLine,
            HeaderView headerView,
            RecyclerView meetlogList
    ) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.headerView = headerView;
        this.meetlogList = meetlogList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is required because the layout's views are added to it directly; the value inflate
     * returns is ignored and parent is bound instead.
     */
    public static MeetLogListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.wm_quick_record_meetlog_list, parent);
        return bind(parent);
    }

    public static MeetLogListBinding bind(View rootView) {
        int id;
        // id tracks the current lookup so the code after the block can name the missing view.
        missingId: {
            id = R.id.dividerLine;
            // Kept as a plain View, so any view type with this ID is accepted.
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.headerView;
            HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.meetlog_list;
            RecyclerView meetlogList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (meetlogList == null) {
                break missingId;
            }

            return new MeetLogListBinding(rootView, dividerLine, headerView, meetlogList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

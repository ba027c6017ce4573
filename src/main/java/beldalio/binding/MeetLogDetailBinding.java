/*
 * Binds the wm_quick_record_meetlog_detail layout, which is inflated straight into a
 * caller-supplied parent rather than into a root of its own. The parent therefore becomes the
 * binding's root, and bind searches it for the header views, the list and a view stub, failing on
 * the first missing ID. Because the root is typed only as View, no cast of the root can fail.
 */
package beldalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.beldalio.R;

import androidx.viewbinding.ViewBindings;

public final class MeetLogDetailBinding implements ViewBinding {
    /**
     * Holds whichever view bind was given; after inflate this is the parent passed in, not a view
     * created from the layout.
     */
    private final View rootView;

    public final ImageView headerArrow;

    public final TextView headerDesc;

    public final LinearLayout headerDescLayout;

    public final LinearLayout headerLayout;

    public final TextView headerTitle;

    public final RecyclerView meetlogList;

    /**
     * Android removes a ViewStub from its parent when it is inflated, so a later bind on the same
     * root may fail on this ID.
     */
    public final ViewStub webinarSetting;

    private MeetLogDetailBinding(
            View rootView,
            ImageView headerArrow,
            TextView headerDesc,
            LinearLayout headerDescLayout,
            LinearLayout headerLayout,
            TextView headerTitle,
            RecyclerView meetlogList,
            ViewStub webinarSetting
    ) {
        this.rootView = rootView;
        this.headerArrow = headerArrow;
        this.headerDesc = headerDesc;
        this.headerDescLayout = headerDescLayout;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.meetlogList = meetlogList;
        this.webinarSetting = webinarSetting;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument inflate attaches the layout's views to parent, so parent is required and
     * bind then runs on parent itself; calling this twice on one parent adds the views twice.
     */
    public static MeetLogDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.wm_quick_record_meetlog_detail, parent);
        return bind(parent);
    }

    public static MeetLogDetailBinding bind(View rootView) {
        int id;
        // Lookups run in field order and id is set before each, so a break leaves it naming the
        // failed view; e.g. if only meetlog_list is absent, six lookups run and the message names
        // meetlog_list.
        missingId: {
            id = R.id.header_arrow;
            ImageView headerArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (headerArrow == null) {
                break missingId;
            }

            id = R.id.header_desc;
            TextView headerDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerDesc == null) {
                break missingId;
            }

            id = R.id.header_desc_layout;
            LinearLayout headerDescLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerDescLayout == null) {
                break missingId;
            }

            id = R.id.header_layout;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.headerTitle;
            TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.meetlog_list;
            RecyclerView meetlogList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (meetlogList == null) {
                break missingId;
            }

            id = R.id.webinar_seeting;
            ViewStub webinarSetting = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (webinarSetting == null) {
                break missingId;
            }

            return new MeetLogDetailBinding(rootView, headerArrow, headerDesc, headerDescLayout, headerLayout,
                    headerTitle, meetlogList, webinarSetting);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a member icon layout: an icon with a name label, a red dot, a waiting-count tip, and a
 * ViewStub held for later inflation. inflate adds the layout's views straight into the given
 * parent and binds that parent, so the parent is the root. bind finds the five children in a fixed
 * order and throws on the first one missing.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.ToolBarWaitingCountTipView;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for layout/member_icon_view layout file. */
public final class MemberIconBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imgMemberRedDot;

    /**
     * Holds the ViewStub itself. Once the stub is inflated it is replaced in the hierarchy, and
     * this field keeps pointing at the stub, not at the inflated view.
     */
    @NonNull
    public final ViewStub noisyStub;

    @NonNull
    public final ImageView memberIcon;

    @NonNull
    public final TextView nameMemberIcon;

    @NonNull
    public final ToolBarWaitingCountTipView waitingCountTip;

    private MemberIconBinding(@NonNull View rootView, @NonNull ImageView imgMemberRedDot, @NonNull ViewStub noisyStub, @NonNull ImageView memberIcon, @NonNull TextView nameMemberIcon, @NonNull ToolBarWaitingCountTipView waitingCountTip) {
        this.rootView = rootView;
        this.imgMemberRedDot = imgMemberRedDot;
        this.noisyStub = noisyStub;
        this.memberIcon = memberIcon;
        this.nameMemberIcon = nameMemberIcon;
        this.waitingCountTip = waitingCountTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberIconBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgMemberRedDot;
            ImageView imgMemberRedDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgMemberRedDot == null) {
                break missingId;
            }

            // noisyStub is found under inMeetingNoisyStub and waitingCountTip under
            // waitingCountTips. Error messages show these ID names; for example, a missing tip
            // gives a message ending in ":id/waitingCountTips".
            id = R.id.inMeetingNoisyStub;
            // bind should run before the stub is inflated, since an inflated stub leaves the tree
            // and is no longer found here as a ViewStub.
            ViewStub noisyStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (noisyStub == null) {
                break missingId;
            }

            id = R.id.memberIcon;
            ImageView memberIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (memberIcon == null) {
                break missingId;
            }

            id = R.id.nameMemberIcon;
            TextView nameMemberIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameMemberIcon == null) {
                break missingId;
            }

            id = R.id.waitingCountTips;
            ToolBarWaitingCountTipView waitingCountTip = (ToolBarWaitingCountTipView) ViewBindings.findChildViewById(rootView, id);
            if (waitingCountTip == null) {
                break missingId;
            }

            return new MemberIconBinding(rootView, imgMemberRedDot, noisyStub, memberIcon, nameMemberIcon, waitingCountTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MemberIconBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the views to parent and returns parent, hence bind(parent).
        inflater.inflate(R.layout.member_icon_view, parent);
        return bind(parent);
    }

}

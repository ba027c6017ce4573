/*
 * Binds the handup member list layout, whose root is a HandupListMemberView, to fourteen required
 * child views plus the root itself. bind checks the children in a fixed order and casts the root
 * once the first three are found. It builds an immutable holder only when every lookup succeeds;
 * the first missing view is reported by resource name in a NullPointerException. No inflate method
 * is offered here, so the only way to get an instance is to call bind on an already inflated root.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.DialogStatView;
import com.tencent.wemeet.sdk.meeting.inmeeting.HandupListMemberView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingHandupMemberMenuDialogView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingHandupUserListView;

public final class HandupListMemberBinding implements ViewBinding {
    /**
     * Same object as handupListMember; typing it as HandupListMemberView lets getRoot return it
     * without a cast.
     */
    private final HandupListMemberView rootView;

    /**
     * All public fields are final and set once, so a binding cannot be repointed at other views,
     * and holding it keeps every bound view reachable.
     */
    public final DialogStatView dialogStat;

    public final Button handsDownBtn;

    public final FrameLayout handsDownBtnLayout;

    /**
     * Not a child lookup: bind fills this with the root view itself, so it is the same object
     * getRoot returns.
     */
    public final HandupListMemberView handupListMember;

    public final InMeetingHandupUserListView inMeetingTab;

    public final InMeetingHandupMemberMenuDialogView memberMenuDialog;

    public final ImageView noHandupMemberImg;

    public final LinearLayout noHandupMemberLayout;

    public final TextView noHandupMemberTxt;

    public final TextView titleDes;

    public final RelativeLayout titleLayout;

    public final ImageView userListBack;

    public final ImageView userListClose;

    public final RelativeLayout userListContainer;

    public final ConstraintLayout userListViewContainer;

    /**
     * The constructor receives the root twice, once as rootView and once as handupListMember, and
     * stores both references.
     */
    private HandupListMemberBinding(HandupListMemberView rootView,
            DialogStatView dialogStat, Button handsDownBtn,
            FrameLayout handsDownBtnLayout,
            HandupListMemberView handupListMember,
            InMeetingHandupUserListView inMeetingTab,
            InMeetingHandupMemberMenuDialogView memberMenuDialog,
            ImageView noHandupMemberImg, LinearLayout noHandupMemberLayout,
            TextView noHandupMemberTxt, TextView titleDes,
            RelativeLayout titleLayout, ImageView userListBack,
            ImageView userListClose, RelativeLayout userListContainer,
            ConstraintLayout userListViewContainer) {
        this.rootView = rootView;
        this.dialogStat = dialogStat;
        this.handsDownBtn = handsDownBtn;
        this.handsDownBtnLayout = handsDownBtnLayout;
        this.handupListMember = handupListMember;
        this.inMeetingTab = inMeetingTab;
        this.memberMenuDialog = memberMenuDialog;
        this.noHandupMemberImg = noHandupMemberImg;
        this.noHandupMemberLayout = noHandupMemberLayout;
        this.noHandupMemberTxt = noHandupMemberTxt;
        this.titleDes = titleDes;
        this.titleLayout = titleLayout;
        this.userListBack = userListBack;
        this.userListClose = userListClose;
        this.userListContainer = userListContainer;
        this.userListViewContainer = userListViewContainer;
    }

    @Override
    public HandupListMemberView getRoot() {
        return rootView;
    }

    public static HandupListMemberBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup so that, after falling out of this labeled block, it
        // holds the id that returned null. For example, a layout lacking only titleDes leaves id
        // equal to R.id.titleDes and skips the five lookups after it.
        missingId: {
            id = R.id.dialogStat;
            // findChildViewById is generic, so the type check happens at each assignment; a view
            // with the right id but a different class throws ClassCastException instead of
            // returning null.
            DialogStatView dialogStat = ViewBindings.findChildViewById( rootView, id);
            if (dialogStat != null) {
                id = R.id.handsDownBtn;
                Button handsDownBtn = ViewBindings.findChildViewById( rootView, id);
                if (handsDownBtn != null) {
                    id = R.id.handsDownBtnLayout;
                    FrameLayout handsDownBtnLayout = ViewBindings.findChildViewById( rootView, id);
                    // The root cast sits after the first three lookups, so a root of the wrong
                    // type raises ClassCastException only once dialogStat, handsDownBtn and
                    // handsDownBtnLayout have all been found; otherwise the missing-view error
                    // comes first.
                    if (handsDownBtnLayout != null) {
                        // The root view is also exposed as a named view.
                        HandupListMemberView handupListMember = (HandupListMemberView) rootView;

                        id = R.id.inMeetingTab;
                        InMeetingHandupUserListView inMeetingTab = ViewBindings.findChildViewById( rootView, id);
                        if (inMeetingTab != null) {
                            id = R.id.memberMenuDialog;
                            InMeetingHandupMemberMenuDialogView memberMenuDialog = ViewBindings.findChildViewById( rootView, id);
                            if (memberMenuDialog != null) {
                                id = R.id.noHandupMemberImg;
                                ImageView noHandupMemberImg = ViewBindings.findChildViewById( rootView, id);
                                if (noHandupMemberImg != null) {
                                    id = R.id.noHandupMemberLayout;
                                    LinearLayout noHandupMemberLayout = ViewBindings.findChildViewById( rootView, id);
                                    if (noHandupMemberLayout != null) {
                                        id = R.id.noHandupMemberTxt;
                                        TextView noHandupMemberTxt = ViewBindings.findChildViewById( rootView, id);
                                        if (noHandupMemberTxt != null) {
                                            id = R.id.titleDes;
                                            TextView titleDes = ViewBindings.findChildViewById( rootView, id);
                                            if (titleDes != null) {
                                                id = R.id.titleLayout;
                                                RelativeLayout titleLayout = ViewBindings.findChildViewById( rootView, id);
                                                if (titleLayout != null) {
                                                    id = R.id.userListBack;
                                                    ImageView userListBack = ViewBindings.findChildViewById( rootView, id);
                                                    if (userListBack != null) {
                                                        id = R.id.userListClose;
                                                        ImageView userListClose = ViewBindings.findChildViewById( rootView, id);
                                                        if (userListClose != null) {
                                                            id = R.id.userListContainer;
                                                            RelativeLayout userListContainer = ViewBindings.findChildViewById( rootView, id);
                                                            if (userListContainer != null) {
                                                                id = R.id.userListViewContainer;
                                                                ConstraintLayout userListViewContainer = ViewBindings.findChildViewById( rootView, id);
                                                                if (userListViewContainer != null) {
                                                                    // The holder's root is the cast handupListMember
                                                                    // rather than the raw rootView parameter, so getRoot
                                                                    // can return the narrower type; both refer to the
                                                                    // same object.
                                                                    return new HandupListMemberBinding(handupListMember,
                                                                            dialogStat, handsDownBtn, handsDownBtnLayout,
                                                                            handupListMember, inMeetingTab,
                                                                            memberMenuDialog, noHandupMemberImg,
                                                                            noHandupMemberLayout, noHandupMemberTxt,
                                                                            titleDes, titleLayout, userListBack,
                                                                            userListClose, userListContainer,
                                                                            userListViewContainer);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // After any failed lookup, getResourceName turns the leftover id into its
        // package:type/entry name, and the exception message appends it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the child views of an already inflated AIHelperSettingView, so callers can
 * reach its logos, sections, labels, switches and divider views without calling findViewById
 * themselves. The static bind method looks up each required child by resource id in a fixed order.
 * It stops at the first one it cannot find and throws with that id's name. Only when all 35 are
 * present does it build the binding through the private constructor. Binding neither inflates nor
 * attaches views; it wraps the view passed in, and the resulting object holds final references
 * that do not change afterwards.
 */
package appbox.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.AIHelperSettingView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch2;

/**
 * The type Ai helper setting binding.
 */
public final class AIHelperSettingBinding implements ViewBinding {
    /**
     * The view handed to bind, kept with its concrete AIHelperSettingView type so getRoot can
     * return it without a further cast.
     */
    @NonNull
    private final AIHelperSettingView rootView;

    /**
     * The App meeting logo.
     */
    @NonNull
    public final ImageView appMeetingLogo;

    /**
     * The App record logo.
     */
    @NonNull
    public final ImageView appRecordLogo;

    /**
     * The Cl bottom.
     */
    @NonNull
    public final ConstraintLayout clBottom;

    /**
     * The Cl first.
     */
    @NonNull
    public final ConstraintLayout clFirst;

    /**
     * The Cl pay.
     */
    @NonNull
    public final ConstraintLayout clPay;

    /**
     * The Cl record.
     */
    @NonNull
    public final ConstraintLayout clRecord;

    /**
     * The Cl title meeting.
     */
    @NonNull
    public final ConstraintLayout clTitleMeeting;

    /**
     * The Cl title record.
     */
    @NonNull
    public final ConstraintLayout clTitleRecord;

    /**
     * The Feed back.
     */
    @NonNull
    public final TextView feedBack;

    /**
     * The Header view.
     */
    @NonNull
    public final HeaderView headerView;

    /**
     * The Ll feed back.
     */
    @NonNull
    public final LinearLayout llFeedBack;

    /**
     * The Member permission.
     */
    @NonNull
    public final LinearLayout memberPermission;

    /**
     * The Tv bottom first.
     */
    @NonNull
    public final TextView tvBottomFirst;

    /**
     * The Tv bottom second.
     */
    @NonNull
    public final TextView tvBottomSecond;

    /**
     * The Tv bottom third.
     */
    @NonNull
    public final TextView tvBottomThird;

    /**
     * The Tv member title.
     */
    @NonNull
    public final TextView tvMemberTitle;

    /**
     * The Tv pay.
     */
    @NonNull
    public final TextView tvPay;

    /**
     * The Tv pay btn.
     */
    @NonNull
    public final TextView tvPayBtn;

    /**
     * The Tv permission all.
     */
    @NonNull
    public final TextView tvPermissionAll;

    /**
     * The Tv permission apply.
     */
    @NonNull
    public final TextView tvPermissionApply;

    /**
     * The Tv permission host.
     */
    @NonNull
    public final TextView tvPermissionHost;

    /**
     * The Tv setting title.
     */
    @NonNull
    public final TextView tvSettingTitle;

    /**
     * The Tv setting title record.
     */
    @NonNull
    public final TextView tvSettingTitleRecord;

    /**
     * The Tv use desc.
     */
    @NonNull
    public final TextView tvUseDesc;

    /**
     * The Tv use desc record.
     */
    @NonNull
    public final TextView tvUseDescRecord;

    /**
     * The Tv use title.
     */
    @NonNull
    public final TextView tvUseTitle;

    /**
     * The Tv use title record.
     */
    @NonNull
    public final TextView tvUseTitleRecord;

    /**
     * The Use switch.
     */
    @NonNull
    public final WMSwitch2 useSwitch;

    /**
     * The Use switch record.
     */
    @NonNull
    public final WMSwitch2 useSwitchRecord;

    /**
     * The V use line.
     */
    @NonNull
    public final View vUseLine;

    /**
     * The View line end.
     */
    @NonNull
    public final View viewLineEnd;

    /**
     * The View line first.
     */
    @NonNull
    public final View viewLineFirst;

    /**
     * The View line second.
     */
    @NonNull
    public final View viewLineSecond;

    /**
     * The View use.
     */
    @NonNull
    public final ConstraintLayout viewUse;

    /**
     * The View use record.
     */
    @NonNull
    public final ConstraintLayout viewUseRecord;

    /**
     * Takes the root plus 35 child views in exactly the order bind passes them; because many
     * parameters share a type (16 of them are TextView), swapping two arguments of the same type
     * still compiles but binds each field to the wrong view.
     */
    private AIHelperSettingBinding(@NonNull AIHelperSettingView rootView, @NonNull ImageView appMeetingLogo,
            @NonNull ImageView appRecordLogo, @NonNull ConstraintLayout clBottom,
            @NonNull ConstraintLayout clFirst, @NonNull ConstraintLayout clPay,
            @NonNull ConstraintLayout clRecord, @NonNull ConstraintLayout clTitleMeeting,
            @NonNull ConstraintLayout clTitleRecord, @NonNull TextView feedBack,
            @NonNull HeaderView headerView, @NonNull LinearLayout llFeedBack,
            @NonNull LinearLayout memberPermission, @NonNull TextView tvBottomFirst,
            @NonNull TextView tvBottomSecond, @NonNull TextView tvBottomThird,
            @NonNull TextView tvMemberTitle, @NonNull TextView tvPay,
            @NonNull TextView tvPayBtn, @NonNull TextView tvPermissionAll,
            @NonNull TextView tvPermissionApply, @NonNull TextView tvPermissionHost,
            @NonNull TextView tvSettingTitle, @NonNull TextView tvSettingTitleRecord,
            @NonNull TextView tvUseDesc, @NonNull TextView tvUseDescRecord,
            @NonNull TextView tvUseTitle, @NonNull TextView tvUseTitleRecord,
            @NonNull WMSwitch2 useSwitch, @NonNull WMSwitch2 useSwitchRecord,
            @NonNull View vUseLine, @NonNull View viewLineEnd, @NonNull View viewLineFirst,
            @NonNull View viewLineSecond, @NonNull ConstraintLayout viewUse,
            @NonNull ConstraintLayout viewUseRecord) {
        // Each field is assigned once here and is final, so a binding keeps pointing at the views
        // found during bind even if the view tree changes later.
        this.rootView = rootView;
        this.appMeetingLogo = appMeetingLogo;
        this.appRecordLogo = appRecordLogo;
        this.clBottom = clBottom;
        this.clFirst = clFirst;
        this.clPay = clPay;
        this.clRecord = clRecord;
        this.clTitleMeeting = clTitleMeeting;
        this.clTitleRecord = clTitleRecord;
        this.feedBack = feedBack;
        this.headerView = headerView;
        this.llFeedBack = llFeedBack;
        this.memberPermission = memberPermission;
        this.tvBottomFirst = tvBottomFirst;
        this.tvBottomSecond = tvBottomSecond;
        this.tvBottomThird = tvBottomThird;
        this.tvMemberTitle = tvMemberTitle;
        this.tvPay = tvPay;
        this.tvPayBtn = tvPayBtn;
        this.tvPermissionAll = tvPermissionAll;
        this.tvPermissionApply = tvPermissionApply;
        this.tvPermissionHost = tvPermissionHost;
        this.tvSettingTitle = tvSettingTitle;
        this.tvSettingTitleRecord = tvSettingTitleRecord;
        this.tvUseDesc = tvUseDesc;
        this.tvUseDescRecord = tvUseDescRecord;
        this.tvUseTitle = tvUseTitle;
        this.tvUseTitleRecord = tvUseTitleRecord;
        this.useSwitch = useSwitch;
        this.useSwitchRecord = useSwitchRecord;
        this.vUseLine = vUseLine;
        this.viewLineEnd = viewLineEnd;
        this.viewLineFirst = viewLineFirst;
        this.viewLineSecond = viewLineSecond;
        this.viewUse = viewUse;
        this.viewUseRecord = viewUseRecord;
    }

    /**
     * Satisfies ViewBinding with a covariant return type, so callers get the AIHelperSettingView
     * directly rather than a plain View.
     */
    @Override
    @NonNull
    public AIHelperSettingView getRoot() {
        return rootView;
    }

    /**
     * Bind ai helper setting binding.
     *
     * @param rootView the root view
     * @return the ai helper setting binding
     */
    @NonNull
    public static AIHelperSettingBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; when a lookup fails the labeled block is left
        // with this still set, which is how the error below knows which view was missing.
        int id;
        // Labeled block used as a single exit for every failed lookup: break jumps past the return
        // to the throw at the end, while full success returns from inside the block and never
        // reaches the throw.
        missingId:
        {
            // Lookups run in this fixed order and the first missing view wins; for example, if
            // app_meeting_logo is found but app_record_logo is not, id is left as
            // R.id.app_record_logo and no later view is searched for.
            id = R.id.app_meeting_logo;
            // findChildViewById is generic, so the result is cast to ImageView at this assignment;
            // a view that has the id but is of another class throws ClassCastException here rather
            // than the missing-view error.
            ImageView appMeetingLogo = ViewBindings.findChildViewById(rootView, id);
            // A null result means no child under rootView carries this id, which ends binding
            // through the labeled break.
            if (appMeetingLogo == null) {
                break missingId;
            }

            id = R.id.app_record_logo;
            ImageView appRecordLogo = ViewBindings.findChildViewById(rootView, id);
            if (appRecordLogo == null) {
                break missingId;
            }

            id = R.id.clBottom;
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.clFirst;
            ConstraintLayout clFirst = ViewBindings.findChildViewById(rootView, id);
            if (clFirst == null) {
                break missingId;
            }

            id = R.id.clPay;
            ConstraintLayout clPay = ViewBindings.findChildViewById(rootView, id);
            if (clPay == null) {
                break missingId;
            }

            id = R.id.clRecord;
            ConstraintLayout clRecord = ViewBindings.findChildViewById(rootView, id);
            if (clRecord == null) {
                break missingId;
            }

            // Resource ids mix styles (cl_title_meeting here, clFirst above) while every field is
            // camelCase, so a field name cannot be used to find its id in the layout; renaming one
            // side does not rename the other.
            id = R.id.cl_title_meeting;
            ConstraintLayout clTitleMeeting = ViewBindings.findChildViewById(rootView, id);
            if (clTitleMeeting == null) {
                break missingId;
            }

            id = R.id.cl_title_record;
            ConstraintLayout clTitleRecord = ViewBindings.findChildViewById(rootView, id);
            if (clTitleRecord == null) {
                break missingId;
            }

            id = R.id.feedBack;
            TextView feedBack = ViewBindings.findChildViewById(rootView, id);
            if (feedBack == null) {
                break missingId;
            }

            // HeaderView is a custom widget type; the layout must declare this id on a HeaderView
            // or a subclass, otherwise the cast at this assignment fails.
            id = R.id.headerView;
            HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.llFeedBack;
            LinearLayout llFeedBack = ViewBindings.findChildViewById(rootView, id);
            if (llFeedBack == null) {
                break missingId;
            }

            id = R.id.memberPermission;
            LinearLayout memberPermission = ViewBindings.findChildViewById(rootView, id);
            if (memberPermission == null) {
                break missingId;
            }

            // Each lookup searches the views under rootView again, so bind performs 35 separate
            // searches, and repeated bind calls on the same root repeat all of that work.
            id = R.id.tvBottomFirst;
            TextView tvBottomFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomFirst == null) {
                break missingId;
            }

            id = R.id.tvBottomSecond;
            TextView tvBottomSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomSecond == null) {
                break missingId;
            }

            id = R.id.tvBottomThird;
            TextView tvBottomThird = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomThird == null) {
                break missingId;
            }

            id = R.id.tvMemberTitle;
            TextView tvMemberTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberTitle == null) {
                break missingId;
            }

            id = R.id.tvPay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tvPayBtn;
            TextView tvPayBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvPayBtn == null) {
                break missingId;
            }

            id = R.id.tvPermissionAll;
            TextView tvPermissionAll = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionAll == null) {
                break missingId;
            }

            id = R.id.tvPermissionApply;
            TextView tvPermissionApply = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionApply == null) {
                break missingId;
            }

            id = R.id.tvPermissionHost;
            TextView tvPermissionHost = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionHost == null) {
                break missingId;
            }

            id = R.id.tvSettingTitle;
            TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingTitle == null) {
                break missingId;
            }

            id = R.id.tvSettingTitleRecord;
            TextView tvSettingTitleRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingTitleRecord == null) {
                break missingId;
            }

            id = R.id.tvUseDesc;
            TextView tvUseDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvUseDesc == null) {
                break missingId;
            }

            id = R.id.tvUseDescRecord;
            TextView tvUseDescRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvUseDescRecord == null) {
                break missingId;
            }

            id = R.id.tvUseTitle;
            TextView tvUseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUseTitle == null) {
                break missingId;
            }

            id = R.id.tvUseTitleRecord;
            TextView tvUseTitleRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvUseTitleRecord == null) {
                break missingId;
            }

            // Both WMSwitch2 lookups follow the same rule as the others: each must exist, and its
            // id must sit on a WMSwitch2 or a subclass.
            id = R.id.useSwitch;
            WMSwitch2 useSwitch = ViewBindings.findChildViewById(rootView, id);
            if (useSwitch == null) {
                break missingId;
            }

            id = R.id.useSwitchRecord;
            WMSwitch2 useSwitchRecord = ViewBindings.findChildViewById(rootView, id);
            if (useSwitchRecord == null) {
                break missingId;
            }

            // Declared as plain View, so any widget class is accepted for this id; only its
            // absence can fail the lookup.
            id = R.id.vUseLine;
            View vUseLine = ViewBindings.findChildViewById(rootView, id);
            if (vUseLine == null) {
                break missingId;
            }

            id = R.id.viewLineEnd;
            View viewLineEnd = ViewBindings.findChildViewById(rootView, id);
            if (viewLineEnd == null) {
                break missingId;
            }

            id = R.id.viewLineFirst;
            View viewLineFirst = ViewBindings.findChildViewById(rootView, id);
            if (viewLineFirst == null) {
                break missingId;
            }

            id = R.id.viewLineSecond;
            View viewLineSecond = ViewBindings.findChildViewById(rootView, id);
            if (viewLineSecond == null) {
                break missingId;
            }

            // Despite the view prefix, viewUse and viewUseRecord are cast to ConstraintLayout; the
            // declared type, not the name, decides what the layout must contain.
            id = R.id.viewUse;
            ConstraintLayout viewUse = ViewBindings.findChildViewById(rootView, id);
            if (viewUse == null) {
                break missingId;
            }

            // Last of the 35 required lookups; reaching the return below means every one returned
            // a non-null view of the expected type.
            id = R.id.viewUseRecord;
            ConstraintLayout viewUseRecord = ViewBindings.findChildViewById(rootView, id);
            if (viewUseRecord == null) {
                break missingId;
            }

            // The root is cast only after all children were found, so a layout missing a child
            // reports the missing id first, and a complete layout whose root is not an
            // AIHelperSettingView fails here with ClassCastException. The argument order must
            // match the constructor parameter order one for one.
            return new AIHelperSettingBinding((AIHelperSettingView) rootView, appMeetingLogo,
                    appRecordLogo, clBottom, clFirst, clPay, clRecord, clTitleMeeting,
                    clTitleRecord, feedBack, headerView, llFeedBack, memberPermission,
                    tvBottomFirst, tvBottomSecond, tvBottomThird, tvMemberTitle, tvPay,
                    tvPayBtn, tvPermissionAll, tvPermissionApply, tvPermissionHost,
                    tvSettingTitle, tvSettingTitleRecord, tvUseDesc, tvUseDescRecord,
                    tvUseTitle, tvUseTitleRecord, useSwitch, useSwitchRecord, vUseLine,
                    viewLineEnd, viewLineFirst, viewLineSecond, viewUse, viewUseRecord);
        }
        // Reached only through a break, so id names the first missing view; getResourceName turns
        // it into the package:type/entry form, such as a name ending in id/app_record_logo in the
        // example above.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the broken layout with a NullPointerException carrying that resource name,
        // rather than returning a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

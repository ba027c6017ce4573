/*
 * Holds typed references to the views of the screen shown after scheduling succeeds, looked up
 * once from a LinearLayout root that is already inflated. Instances come only from the static bind
 * call. It searches the root's descendants for nine child ids in a fixed order. At the first id
 * that is not found, it stops and throws an exception that names that id. The caller inflates the
 * layout itself and passes its root to bind, then reads views through the final fields instead of
 * repeating lookups.
 */
package invite.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.invite.R;

/**
 * 预约成功后的界面
 * */
public final class AfterScheduleSuccessBinding implements ViewBinding {
    /**
     * Root of the bound layout, returned by getRoot; typed as LinearLayout because bind casts the
     * view it receives to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout headLayout;

    @NonNull
    public final RelativeLayout headContentLayout;

    @NonNull
    public final RelativeLayout headTitleLayout;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView titleIcon;

    @NonNull
    public final TextView successText;

    @NonNull
    public final TextView meetingTimeText;

    @NonNull
    public final TextView meetingTitleText;

    /**
     * Private, so instances exist only after bind has found every child; no field is ever left
     * null.
     */
    private AfterScheduleSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout headLayout,
            @NonNull RelativeLayout headContentLayout, @NonNull RelativeLayout headTitleLayout,
            @NonNull ImageView closeIcon, @NonNull ImageView titleIcon,
            @NonNull TextView successText, @NonNull TextView meetingTimeText,
            @NonNull TextView meetingTitleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.headLayout = headLayout;
        this.headContentLayout = headContentLayout;
        this.headTitleLayout = headTitleLayout;
        this.closeIcon = closeIcon;
        this.titleIcon = titleIcon;
        this.successText = successText;
        this.meetingTimeText = meetingTimeText;
        this.meetingTitleText = meetingTitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must be a LinearLayout, and every listed id must appear somewhere
     * among its descendants; otherwise it throws, so a caller never gets a partly filled binding.
     */
    @NonNull
    public static AfterScheduleSuccessBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the failure path after the block still knows which
        // lookup failed.
        int id;
        // Each failed lookup breaks to the throw after this block, and reaching the return means
        // all nine views were found. For example, if afterScheduleHeadTitle is absent, id still
        // holds that value, and the message names it.
        missingId: {
            id = R.id.afterScheduleContent;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.afterScheduleHead;
            LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.afterScheduleHeadContent;
            RelativeLayout headContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (headContentLayout == null) {
                break missingId;
            }

            id = R.id.afterScheduleHeadTitle;
            RelativeLayout headTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (headTitleLayout == null) {
                break missingId;
            }

            id = R.id.afterScheduleSuccessClose;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.afterScheduleSuccessTitleIcon;
            ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
            if (titleIcon == null) {
                break missingId;
            }

            id = R.id.afterScheduleSuccessTitleText;
            TextView successText = ViewBindings.findChildViewById(rootView, id);
            if (successText == null) {
                break missingId;
            }

            id = R.id.meetingTime;
            TextView meetingTimeText = ViewBindings.findChildViewById(rootView, id);
            if (meetingTimeText == null) {
                break missingId;
            }

            id = R.id.meetingTitle;
            TextView meetingTitleText = ViewBindings.findChildViewById(rootView, id);
            if (meetingTitleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even when all
            // nine children exist.
            return new AfterScheduleSuccessBinding((LinearLayout) rootView, contentLayout, headLayout, headContentLayout, headTitleLayout, closeIcon, titleIcon, successText, meetingTimeText, meetingTitleText);
        }
        // Runs only after a failed lookup; getResourceName turns the numeric id into its full
        // package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the view tree of a screen whose root is an AfterScheduledMeetingView. It gathers close
 * buttons, an advertisement container, two page indicators, an advertisement list and countdown
 * texts into final fields. Only bind builds an instance: it checks each child in a fixed order and
 * stops at the first absent one, so a returned binding never holds a null field. The root is
 * stored twice, as rootView for getRoot and as the public meetingView.
 */
package schedule.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.AfterScheduledMeetingRecycleView;
import com.tencent.wemeet.module.schedulemeeting.view.AfterScheduledMeetingView;
import com.tencent.wemeet.module.schedulemeeting.view.widget.AfterSchedulePageIndicatorDotView;
import com.tencent.wemeet.sdk.base.widget.PageIndicatorDotView;

public final class AfterScheduledMeetingBinding implements ViewBinding {
    /**
     * This is the same object as meetingView, and getRoot returns it typed as
     * AfterScheduledMeetingView rather than as a plain View.
     */
    private final @NonNull AfterScheduledMeetingView rootView;

    public final @NonNull AfterScheduledMeetingView meetingView;

    public final @NonNull ImageView btnClose;

    public final @NonNull ImageView btnCloseType2;

    public final @NonNull ImageView btnCloseType3;

    public final @NonNull ConstraintLayout llAdvertisement;

    /**
     * Both indicator widgets are required, so bind fails if either one is missing from the layout.
     */
    public final @NonNull PageIndicatorDotView pageDotView;

    public final @NonNull AfterSchedulePageIndicatorDotView pageNewDotView;

    public final @NonNull AfterScheduledMeetingRecycleView rvAdvertisementList;

    public final @NonNull TextView tvCountDownTime;

    public final @NonNull TextView tvCountDownTimeType2;

    private AfterScheduledMeetingBinding(@NonNull AfterScheduledMeetingView rootView,
            @NonNull AfterScheduledMeetingView meetingView, @NonNull ImageView btnClose,
            @NonNull ImageView btnCloseType2,
            @NonNull ImageView btnCloseType3, @NonNull ConstraintLayout llAdvertisement,
            @NonNull PageIndicatorDotView pageDotView,
            @NonNull AfterSchedulePageIndicatorDotView pageNewDotView,
            @NonNull AfterScheduledMeetingRecycleView rvAdvertisementList,
            @NonNull TextView tvCountDownTime, @NonNull TextView tvCountDownTimeType2) {
        this.rootView = rootView;
        this.meetingView = meetingView;
        this.btnClose = btnClose;
        this.btnCloseType2 = btnCloseType2;
        this.btnCloseType3 = btnCloseType3;
        this.llAdvertisement = llAdvertisement;
        this.pageDotView = pageDotView;
        this.pageNewDotView = pageNewDotView;
        this.rvAdvertisementList = rvAdvertisementList;
        this.tvCountDownTime = tvCountDownTime;
        this.tvCountDownTimeType2 = tvCountDownTimeType2;
    }

    @Override
    public @NonNull AfterScheduledMeetingView getRoot() {
        return rootView;
    }

    public static @NonNull AfterScheduledMeetingBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a failed lookup it names exactly the child
        // that was missing.
        int id;
        // Each successful lookup falls through to the next, and a null result breaks out of this
        // block to the error path below, skipping the constructor. The root cast inside comes
        // before any lookup, so a root of the wrong type throws ClassCastException even when
        // children are also missing.
        missingId: {
            // The root view itself is also exposed as meetingView.
            AfterScheduledMeetingView meetingView = (AfterScheduledMeetingView) rootView;

            id = R.id.btnClose;
            // findChildViewById looks beneath rootView and returns null when nothing has that id,
            // and the checks act only on that null.
            ImageView btnClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnCloseType2;
            ImageView btnCloseType2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnCloseType2 == null) {
                break missingId;
            }

            id = R.id.btnCloseType3;
            ImageView btnCloseType3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnCloseType3 == null) {
                break missingId;
            }

            id = R.id.llAdvertisement;
            ConstraintLayout llAdvertisement = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llAdvertisement == null) {
                break missingId;
            }

            id = R.id.pageDotView;
            PageIndicatorDotView pageDotView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pageDotView == null) {
                break missingId;
            }

            id = R.id.pageNewDotView;
            AfterSchedulePageIndicatorDotView pageNewDotView =
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pageNewDotView == null) {
                break missingId;
            }

            id = R.id.rvAdvertisementList;
            AfterScheduledMeetingRecycleView rvAdvertisementList =
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rvAdvertisementList == null) {
                break missingId;
            }

            id = R.id.tvCountDownTime;
            TextView tvCountDownTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownTime == null) {
                break missingId;
            }

            id = R.id.tvCountDownTimeType2;
            TextView tvCountDownTimeType2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownTimeType2 == null) {
                break missingId;
            }

            // The cast root passed as rootView is the same object already held as meetingView, so
            // both fields end up identical.
            return new AfterScheduledMeetingBinding((AfterScheduledMeetingView) rootView, meetingView,
                    btnClose, btnCloseType2, btnCloseType3, llAdvertisement, pageDotView, pageNewDotView,
                    rvAdvertisementList, tvCountDownTime, tvCountDownTimeType2);
        }
        // The numeric id becomes its package:type/entry resource name for the message. For
        // example, if btnClose and btnCloseType2 were found but btnCloseType3 was not, id still
        // equals R.id.btnCloseType3, and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child surfaces as this exception, never as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

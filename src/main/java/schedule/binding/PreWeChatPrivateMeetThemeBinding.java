/*
 * Binds a meeting theme card rooted in a ConstraintLayout: a subject container, a meeting-code
 * text with a copy icon, remark and special-invitation texts, an on-air frame and two nested
 * layouts. The nested parts, under the ids line and meetingTimeInfoContainer, are located as plain
 * views and handed to DashLineBinding.bind and MeetingDetailTimeBinding.bind. As a result, this
 * binding exposes their bindings rather than the views. bind checks every child in a fixed order
 * and throws, naming the first missing id, unless all are present.
 */
package schedule.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;

public final class PreWeChatPrivateMeetThemeBinding implements ViewBinding {
    private final @NonNull ConstraintLayout rootView;

    public final @NonNull LinearLayout clPreWeChatPrivateMeetTheme;

    public final @NonNull ImageView copyMeetingCode;

    /**
     * Holds the nested binding; the included view itself is not kept as a separate field.
     */
    public final @NonNull DashLineBinding line;

    public final @NonNull LinearLayout llSubjectContainer;

    public final @NonNull MeetingDetailTimeBinding meetingTimeInfoContainer;

    public final @NonNull FrameLayout onAirLayout;

    public final @NonNull AppCompatTextView tvPreWeChatPrivateMeetCode;

    public final @NonNull AppCompatTextView tvPreWeChatPrivateMeetTheme;

    public final @NonNull TextView tvRemark;

    public final @NonNull TextView tvSpecialInvitation;

    private PreWeChatPrivateMeetThemeBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout clPreWeChatPrivateMeetTheme, @NonNull ImageView copyMeetingCode,
            @NonNull DashLineBinding line, @NonNull LinearLayout llSubjectContainer,
            @NonNull MeetingDetailTimeBinding meetingTimeInfoContainer,
            @NonNull FrameLayout onAirLayout,
            @NonNull AppCompatTextView tvPreWeChatPrivateMeetCode,
            @NonNull AppCompatTextView tvPreWeChatPrivateMeetTheme, @NonNull TextView tvRemark,
            @NonNull TextView tvSpecialInvitation) {
        this.rootView = rootView;
        this.clPreWeChatPrivateMeetTheme = clPreWeChatPrivateMeetTheme;
        this.copyMeetingCode = copyMeetingCode;
        this.line = line;
        this.llSubjectContainer = llSubjectContainer;
        this.meetingTimeInfoContainer = meetingTimeInfoContainer;
        this.onAirLayout = onAirLayout;
        this.tvPreWeChatPrivateMeetCode = tvPreWeChatPrivateMeetCode;
        this.tvPreWeChatPrivateMeetTheme = tvPreWeChatPrivateMeetTheme;
        this.tvRemark = tvRemark;
        this.tvSpecialInvitation = tvSpecialInvitation;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull PreWeChatPrivateMeetThemeBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so the error path reports whichever child was
        // missing, and each null breaks out of this block.
        missingId: {
            id = R.id.clPreWeChatPrivateMeetTheme;
            LinearLayout clPreWeChatPrivateMeetTheme =
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clPreWeChatPrivateMeetTheme == null) {
                break missingId;
            }

            id = R.id.copyMeetingCode;
            ImageView copyMeetingCode = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (copyMeetingCode == null) {
                break missingId;
            }

            id = R.id.line;
            // This is found as a plain View because only the nested binding needs its type. The
            // null check here covers only the view's presence.
            View line = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }
            // The nested bind runs as soon as its view is found, before later children are looked
            // up. Any exception from it leaves this method directly rather than through the
            // missing-id message below.
            DashLineBinding binding_line = DashLineBinding.bind(line);

            id = R.id.llSubjectContainer;
            LinearLayout llSubjectContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llSubjectContainer == null) {
                break missingId;
            }

            id = R.id.meetingTimeInfoContainer;
            View meetingTimeInfoContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (meetingTimeInfoContainer == null) {
                break missingId;
            }
            // Same pattern as line: the container is bound as soon as it is found, and an
            // exception from MeetingDetailTimeBinding.bind passes straight out, ahead of any
            // missing child further down.
            MeetingDetailTimeBinding binding_meetingTimeInfoContainer =
                    MeetingDetailTimeBinding.bind(meetingTimeInfoContainer);

            id = R.id.onAirLayout;
            FrameLayout onAirLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (onAirLayout == null) {
                break missingId;
            }

            id = R.id.tvPreWeChatPrivateMeetCode;
            AppCompatTextView tvPreWeChatPrivateMeetCode =
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPreWeChatPrivateMeetCode == null) {
                break missingId;
            }

            id = R.id.tvPreWeChatPrivateMeetTheme;
            AppCompatTextView tvPreWeChatPrivateMeetTheme =
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPreWeChatPrivateMeetTheme == null) {
                break missingId;
            }

            id = R.id.tvRemark;
            TextView tvRemark = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tvSpecialInvitation;
            TextView tvSpecialInvitation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialInvitation == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after every lookup and both nested binds have succeeded.
            return new PreWeChatPrivateMeetThemeBinding((ConstraintLayout) rootView,
                    clPreWeChatPrivateMeetTheme, copyMeetingCode, binding_line,
                    llSubjectContainer, binding_meetingTimeInfoContainer, onAirLayout,
                    tvPreWeChatPrivateMeetCode, tvPreWeChatPrivateMeetTheme, tvRemark,
                    tvSpecialInvitation);
        }
        // For example, if the copy icon is absent, id is R.id.copyMeetingCode, the message ends
        // with its package:type/entry name, and the later children are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

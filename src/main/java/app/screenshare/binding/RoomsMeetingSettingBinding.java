/*
 * Binds the rooms-meeting setting layout, a LinearLayoutCompat root with sixteen required
 * children: a header, the meeting-code input with its clear button and error text, guide and tips
 * texts, a join button, a divider, a device list container, a permission request view and a bottom
 * layout. inflate creates the layout detached, attaches it to parent only on request and calls
 * bind. bind looks each child up by id in a fixed order and either returns a binding with every
 * field set or throws naming the first id it could not find.
 */
package app.screenshare.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.ScreenShareDeviceRecyclerContainerView;
import com.tencent.wemeet.module.screenshare.view.ScreenShareDevicesRequestPermissionsView;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.CastCodeEditText;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.uikit.widget.WMDivider;

public final class RoomsMeetingSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Bound from the id llBottomView.
     */
    @NonNull
    public final LinearLayoutCompat bottomLayout;

    @NonNull
    public final TextView bvCastGuideText;

    @NonNull
    public final TextView bvCastGuideTextLink;

    @NonNull
    public final ImageButton ibClearCastCode;

    /**
     * Bound from the id mScreenShareDeviceRecyclerContainerView.
     */
    @NonNull
    public final ScreenShareDeviceRecyclerContainerView deviceRecyclerContainer;

    /**
     * Bound from the id tvDivider, although its type is WMDivider, not TextView.
     */
    @NonNull
    public final WMDivider divider;

    /**
     * Bound from the id tvCastCodeErrorInfo.
     */
    @NonNull
    public final TextView errorInfoText;

    @NonNull
    public final HeaderView settingHeader;

    /**
     * btnRoomsMeetingJoin is bound from the id btnRoomsMeetingJoin, and settingHeader from
     * hvActivityRoomsMeetingSetting; the field names do not match these ids.
     */
    @NonNull
    public final CommonProgressButton btnRoomsMeetingJoin;

    @NonNull
    public final CastCodeEditText etMeetingCode;

    /**
     * Bound from the id clRoomsMeetingGuide; the view is a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout meetingGuideLayout;

    /**
     * Bound from the id clRoomsMeetingInput.
     */
    @NonNull
    public final ConstraintLayout meetingInputLayout;

    /**
     * Bound from the id mScreenShareDevicesRequestPermissionsView.
     */
    @NonNull
    public final ScreenShareDevicesRequestPermissionsView requestPermissionsView;

    @NonNull
    public final TextView bvScreenShareGuideText;

    /**
     * Bound from tvRoomsMeetingSubTips, while tipsText below comes from tvRoomsMeetingTips.
     */
    @NonNull
    public final TextView subTipsText;

    @NonNull
    public final TextView tipsText;

    /**
     * Parameter order differs from both the field order and the lookup order in bind; because
     * several parameters share the type TextView, swapping two of them still compiles but binds
     * the wrong views.
     */
    private RoomsMeetingSettingBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat bottomLayout, @NonNull TextView bvCastGuideText,
            @NonNull TextView bvCastGuideTextLink, @NonNull ImageButton ibClearCastCode,
            @NonNull ScreenShareDeviceRecyclerContainerView deviceRecyclerContainer,
            @NonNull WMDivider divider, @NonNull TextView errorInfoText, @NonNull HeaderView settingHeader,
            @NonNull CommonProgressButton btnRoomsMeetingJoin, @NonNull CastCodeEditText etMeetingCode,
            @NonNull RelativeLayout meetingGuideLayout, @NonNull ConstraintLayout meetingInputLayout,
            @NonNull ScreenShareDevicesRequestPermissionsView requestPermissionsView,
            @NonNull TextView bvScreenShareGuideText, @NonNull TextView subTipsText,
            @NonNull TextView tipsText) {
        // Every field is final and set only here; the binding never queries the view tree again,
        // so views replaced later are not reflected in it.
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.bvCastGuideText = bvCastGuideText;
        this.bvCastGuideTextLink = bvCastGuideTextLink;
        this.ibClearCastCode = ibClearCastCode;
        this.deviceRecyclerContainer = deviceRecyclerContainer;
        this.divider = divider;
        this.errorInfoText = errorInfoText;
        this.settingHeader = settingHeader;
        this.btnRoomsMeetingJoin = btnRoomsMeetingJoin;
        this.etMeetingCode = etMeetingCode;
        this.meetingGuideLayout = meetingGuideLayout;
        this.meetingInputLayout = meetingInputLayout;
        this.requestPermissionsView = requestPermissionsView;
        this.bvScreenShareGuideText = bvScreenShareGuideText;
        this.subTipsText = subTipsText;
        this.tipsText = tipsText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the LinearLayoutCompat root, which is a different view from bottomLayout even
        // though both have that type.
        return rootView;
    }

    @NonNull
    public static RoomsMeetingSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the root itself is returned; with attachToParent true the root
        // is added to parent explicitly, and parent must then be non-null.
        View root = inflater.inflate(R.layout.rooms_meeting_setting_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomsMeetingSettingBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run alphabetically by id, and the first null result breaks out with id still
        // set to that view's id. For example, if every view through etMeetingCode is found but
        // hvActivityRoomsMeetingSetting is missing, the message names
        // hvActivityRoomsMeetingSetting and the eight remaining lookups are skipped.
        missingId: {
            id = R.id.btnRoomsMeetingJoin;
            // findChildViewById returns a generic type, so a view with this id but another type
            // throws ClassCastException at this assignment instead of yielding null.
            CommonProgressButton btnRoomsMeetingJoin = ViewBindings.findChildViewById(rootView, id);
            if (btnRoomsMeetingJoin == null) {
                break missingId;
            }

            id = R.id.bvCastGuideText;
            TextView bvCastGuideText = ViewBindings.findChildViewById(rootView, id);
            if (bvCastGuideText == null) {
                break missingId;
            }

            id = R.id.bvCastGuideTextLink;
            TextView bvCastGuideTextLink = ViewBindings.findChildViewById(rootView, id);
            if (bvCastGuideTextLink == null) {
                break missingId;
            }

            id = R.id.bvScreenShareGuideText;
            TextView bvScreenShareGuideText = ViewBindings.findChildViewById(rootView, id);
            if (bvScreenShareGuideText == null) {
                break missingId;
            }

            id = R.id.clRoomsMeetingGuide;
            RelativeLayout meetingGuideLayout = ViewBindings.findChildViewById(rootView, id);
            if (meetingGuideLayout == null) {
                break missingId;
            }

            id = R.id.clRoomsMeetingInput;
            ConstraintLayout meetingInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (meetingInputLayout == null) {
                break missingId;
            }

            id = R.id.etMeetingCode;
            CastCodeEditText etMeetingCode = ViewBindings.findChildViewById(rootView, id);
            if (etMeetingCode == null) {
                break missingId;
            }

            id = R.id.hvActivityRoomsMeetingSetting;
            HeaderView settingHeader = ViewBindings.findChildViewById(rootView, id);
            if (settingHeader == null) {
                break missingId;
            }

            id = R.id.ibClearCastCode;
            ImageButton ibClearCastCode = ViewBindings.findChildViewById(rootView, id);
            if (ibClearCastCode == null) {
                break missingId;
            }

            id = R.id.llBottomView;
            LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.mScreenShareDeviceRecyclerContainerView;
            ScreenShareDeviceRecyclerContainerView deviceRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
            if (deviceRecyclerContainer == null) {
                break missingId;
            }

            id = R.id.mScreenShareDevicesRequestPermissionsView;
            ScreenShareDevicesRequestPermissionsView requestPermissionsView = ViewBindings.findChildViewById(rootView, id);
            if (requestPermissionsView == null) {
                break missingId;
            }

            id = R.id.tvCastCodeErrorInfo;
            TextView errorInfoText = ViewBindings.findChildViewById(rootView, id);
            if (errorInfoText == null) {
                break missingId;
            }

            id = R.id.tvDivider;
            WMDivider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tvRoomsMeetingSubTips;
            TextView subTipsText = ViewBindings.findChildViewById(rootView, id);
            if (subTipsText == null) {
                break missingId;
            }

            id = R.id.tvRoomsMeetingTips;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or this cast throws ClassCastException; all
            // sixteen children are non-null at this point.
            return new RoomsMeetingSettingBinding((LinearLayoutCompat) rootView, bottomLayout, bvCastGuideText, bvCastGuideTextLink, ibClearCastCode, deviceRecyclerContainer, divider, errorInfoText, settingHeader, btnRoomsMeetingJoin, etMeetingCode, meetingGuideLayout, meetingInputLayout, requestPermissionsView, bvScreenShareGuideText, subTipsText, tipsText);
        }
        // getResourceName gives the full name in package:type/entry form, so the message
        // identifies the missing id exactly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the quick-meeting settings layout to typed references. inflate adds the layout's views
 * straight into a parent the caller supplies. bind then looks up twenty-two required views under
 * that parent by id and hands them to the private constructor. The lookups run in one fixed order
 * inside a labeled block, and the first view not found stops the search. Leaving the block that
 * way turns that view's id into a resource name for a NullPointerException, so a constructed
 * binding always holds every view, and its final fields never change.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.elvoria.R;
import com.tencent.wemeet.module.companycontacts.view.AddContactsSwitchScheduleSettingView;
import com.tencent.wemeet.module.settings.view.AnonymousMeetingScheduleSettingView;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinMeetingAiSettingsView;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding only through getRoot; the other members are static factories and public
 * final view references, so callers reach views through fields instead of calling findViewById.
 */
public final class QuickMeetingSettingBinding implements ViewBinding {
  /**
   * The view bind searched from. When the binding is built by inflate, this is the parent passed
   * there, not a view created by the inflation.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public field holds the view whose id has the same name, found under rootView by bind.
   * bind checks each one for null before construction, so none is null here.
   */
  @NonNull
  public final JoinMeetingAiSettingsView aiSettingsView;

  @NonNull
  public final View btnCopyMeetingCode;

  @NonNull
  public final CommonProgressButton btnElvoRiaJoin;

  @NonNull
  public final HeaderView hvActivityElvoRiaSetting;

  @NonNull
  public final View internalMeetingLayout;

  @NonNull
  public final ImageView ivPersonalMeetingCodeTips;

  @NonNull
  public final LinearLayout lltipsLayout;

  @NonNull
  public final com.tencent.wemeet.uikit.widget.message.WMMessage msgInnerPcuLimitOverTips;

  @NonNull
  public final View personalMeetingIdLayout;

  @NonNull
  public final View pmiSettingDetailLayout;

  @NonNull
  public final AnonymousMeetingScheduleSettingView switchInternalMeeting;

  @NonNull
  public final AnonymousMeetingScheduleSettingView switchPersonalMeetingId;

  @NonNull
  public final AddContactsSwitchScheduleSettingView switchVideo;

  @NonNull
  public final TextView tvElvoRiaPersonalMeetingCode;

  @NonNull
  public final TextView tvInternalMeeting;

  @NonNull
  public final TextView tvInternalMeetingInfo;

  @NonNull
  public final TextView tvModifyPmiSetting;

  @NonNull
  public final TextView tvPasswordStatus;

  @NonNull
  public final TextView tvPersonalMeetingId;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final View videoSettingLayout;

  /**
   * Private, so bind is the only way to build an instance. It stores each reference without
   * checks, and the argument order must match the order bind passes them in at its return.
   */
  private QuickMeetingSettingBinding(@NonNull View rootView, @NonNull JoinMeetingAiSettingsView aiSettingsView, @NonNull View btnCopyMeetingCode, @NonNull CommonProgressButton btnElvoRiaJoin, @NonNull HeaderView hvActivityElvoRiaSetting, @NonNull View internalMeetingLayout, @NonNull ImageView ivPersonalMeetingCodeTips, @NonNull LinearLayout lltipsLayout, @NonNull com.tencent.wemeet.uikit.widget.message.WMMessage msgInnerPcuLimitOverTips, @NonNull View personalMeetingIdLayout, @NonNull View pmiSettingDetailLayout, @NonNull AnonymousMeetingScheduleSettingView switchInternalMeeting, @NonNull AnonymousMeetingScheduleSettingView switchPersonalMeetingId, @NonNull AddContactsSwitchScheduleSettingView switchVideo, @NonNull TextView tvElvoRiaPersonalMeetingCode, @NonNull TextView tvInternalMeeting, @NonNull TextView tvInternalMeetingInfo, @NonNull TextView tvModifyPmiSetting, @NonNull TextView tvPasswordStatus, @NonNull TextView tvPersonalMeetingId, @NonNull TextView tvTips, @NonNull TextView tvVideo, @NonNull View videoSettingLayout) {
    this.rootView = rootView;
    this.aiSettingsView = aiSettingsView;
    this.btnCopyMeetingCode = btnCopyMeetingCode;
    this.btnElvoRiaJoin = btnElvoRiaJoin;
    this.hvActivityElvoRiaSetting = hvActivityElvoRiaSetting;
    this.internalMeetingLayout = internalMeetingLayout;
    this.ivPersonalMeetingCodeTips = ivPersonalMeetingCodeTips;
    this.lltipsLayout = lltipsLayout;
    this.msgInnerPcuLimitOverTips = msgInnerPcuLimitOverTips;
    this.personalMeetingIdLayout = personalMeetingIdLayout;
    this.pmiSettingDetailLayout = pmiSettingDetailLayout;
    this.switchInternalMeeting = switchInternalMeeting;
    this.switchPersonalMeetingId = switchPersonalMeetingId;
    this.switchVideo = switchVideo;
    this.tvElvoRiaPersonalMeetingCode = tvElvoRiaPersonalMeetingCode;
    this.tvInternalMeeting = tvInternalMeeting;
    this.tvInternalMeetingInfo = tvInternalMeetingInfo;
    this.tvModifyPmiSetting = tvModifyPmiSetting;
    this.tvPasswordStatus = tvPasswordStatus;
    this.tvPersonalMeetingId = tvPersonalMeetingId;
    this.tvTips = tvTips;
    this.tvVideo = tvVideo;
    this.videoSettingLayout = videoSettingLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickMeetingSettingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at runtime, so a null parent is rejected
    // here, with a NullPointerException naming it, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root adds the inflated views to parent. Its return
    // value is ignored because bind searches parent itself.
    inflater.inflate(R.layout.wm_quick_meeting_setting_view, parent);
    // Binding from parent makes parent the binding's root, so getRoot returns the container the
    // caller supplied.
    return bind(parent);
  }

  @NonNull
  public static QuickMeetingSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the id of the
    // lookup that failed.
    int id;
    // Each lookup sets id first, then breaks out on null, so falling out of the block means id
    // names the missing view; reaching the return inside means all were found. The label and the
    // local String missingId below live in separate Java namespaces and do not clash.
    missingId: {
      id = R.id.aiSettingsView;
      // findChildViewById is generic, so its result is cast to the local's declared type at
      // assignment. A view with this id but another class throws ClassCastException instead of
      // breaking out.
      JoinMeetingAiSettingsView aiSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (aiSettingsView == null) {
        break missingId;
      }

      id = R.id.btnCopyMeetingCode;
      View btnCopyMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyMeetingCode == null) {
        break missingId;
      }

      id = R.id.btnElvoRiaJoin;
      CommonProgressButton btnElvoRiaJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnElvoRiaJoin == null) {
        break missingId;
      }

      id = R.id.hvActivityElvoRiaSetting;
      HeaderView hvActivityElvoRiaSetting = ViewBindings.findChildViewById(rootView, id);
      if (hvActivityElvoRiaSetting == null) {
        break missingId;
      }

      id = R.id.internalMeetingLayout;
      View internalMeetingLayout = ViewBindings.findChildViewById(rootView, id);
      if (internalMeetingLayout == null) {
        break missingId;
      }

      id = R.id.ivPersonalMeetingCodeTips;
      ImageView ivPersonalMeetingCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalMeetingCodeTips == null) {
        break missingId;
      }

      id = R.id.lltipsLayout;
      LinearLayout lltipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lltipsLayout == null) {
        break missingId;
      }

      id = R.id.msgInnerPcuLimitOverTips;
      com.tencent.wemeet.uikit.widget.message.WMMessage msgInnerPcuLimitOverTips = ViewBindings.findChildViewById(rootView, id);
      if (msgInnerPcuLimitOverTips == null) {
        break missingId;
      }

      id = R.id.personalMeetingIdLayout;
      View personalMeetingIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalMeetingIdLayout == null) {
        break missingId;
      }

      id = R.id.pmiSettingDetailLayout;
      View pmiSettingDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (pmiSettingDetailLayout == null) {
        break missingId;
      }

      id = R.id.switchInternalMeeting;
      AnonymousMeetingScheduleSettingView switchInternalMeeting = ViewBindings.findChildViewById(rootView, id);
      if (switchInternalMeeting == null) {
        break missingId;
      }

      id = R.id.switchPersonalMeetingId;
      AnonymousMeetingScheduleSettingView switchPersonalMeetingId = ViewBindings.findChildViewById(rootView, id);
      if (switchPersonalMeetingId == null) {
        break missingId;
      }

      id = R.id.switchVideo;
      AddContactsSwitchScheduleSettingView switchVideo = ViewBindings.findChildViewById(rootView, id);
      if (switchVideo == null) {
        break missingId;
      }

      id = R.id.tvElvoRiaPersonalMeetingCode;
      TextView tvElvoRiaPersonalMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvElvoRiaPersonalMeetingCode == null) {
        break missingId;
      }

      id = R.id.tvInternalMeeting;
      TextView tvInternalMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalMeeting == null) {
        break missingId;
      }

      id = R.id.tvInternalMeetingInfo;
      TextView tvInternalMeetingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalMeetingInfo == null) {
        break missingId;
      }

      id = R.id.tvModifyPmiSetting;
      TextView tvModifyPmiSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPmiSetting == null) {
        break missingId;
      }

      id = R.id.tvPasswordStatus;
      TextView tvPasswordStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordStatus == null) {
        break missingId;
      }

      id = R.id.tvPersonalMeetingId;
      TextView tvPersonalMeetingId = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalMeetingId == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.videoSettingLayout;
      View videoSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null; the rootView passed in
      // becomes the binding's root.
      return new QuickMeetingSettingBinding(rootView, aiSettingsView, btnCopyMeetingCode, btnElvoRiaJoin, hvActivityElvoRiaSetting, internalMeetingLayout, ivPersonalMeetingCodeTips, lltipsLayout, msgInnerPcuLimitOverTips, personalMeetingIdLayout, pmiSettingDetailLayout, switchInternalMeeting, switchPersonalMeetingId, switchVideo, tvElvoRiaPersonalMeetingCode, tvInternalMeeting, tvInternalMeetingInfo, tvModifyPmiSetting, tvPasswordStatus, tvPersonalMeetingId, tvTips, tvVideo, videoSettingLayout);
    }
    // Example: if tvTips is absent, id still holds R.id.tvTips and getResourceName yields its
    // package:type/entry name for the message. The two views after tvTips, tvVideo and
    // videoSettingLayout, are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets one unchecked exception that names the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

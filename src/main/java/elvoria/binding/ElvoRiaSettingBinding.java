/*
 * Gives typed access to the views of the wm_quick_meeting_setting_view layout, so callers need not
 * look each one up by id. inflate adds the layout's views to a caller-supplied parent and hands
 * that parent to bind. bind searches it for every view the class exposes and builds one immutable
 * instance holding them. Required views are checked in a fixed order, and the first one absent
 * stops the search and raises an exception naming its resource id. Two views may be absent and are
 * then stored as null; all the others are known to be present once an instance exists.
 */
package elvoria.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.elvoria.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinMeetingAiSettingsView;
import com.tencent.wemeet.uikit.widget.message.WMMessageEx;
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch;

/**
 * Instances come only from bind, since the constructor is private, so each field marked non-null
 * here has passed a null check before construction.
 */
public final class ElvoRiaSettingBinding implements ViewBinding {
  /**
   * The view the lookups were run against, and the one getRoot returns; when built through inflate
   * it is the parent passed in, not a view created by the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Null when the layout has no view with this id, so code using it must check it first.
   */
  @Nullable
  public final ConstraintLayout btnContainer;

  @NonNull
  public final CommonProgressButton btnElvoRiaJoin;

  @NonNull
  public final WMSwitch cbElvoRiaOpenVideo;

  @NonNull
  public final WMSwitch cbElvoRiaUseMyPersonalCode;

  @NonNull
  public final ConstraintLayout clActivityElvoRiaSettingInternalMeeting;

  @NonNull
  public final ConstraintLayout clActivityElvoRiaSettingOpenVideo;

  @NonNull
  public final ConstraintLayout clQuickPersonalMeetingInfo;

  @NonNull
  public final ConstraintLayout clUseMyPersonalCode;

  @NonNull
  public final HeaderView hvActivityElvoRiaSetting;

  @NonNull
  public final ImageView ivPersonalMeetingCodeTips;

  @NonNull
  public final ImageView ivElvoRiaInfoIcon;

  @NonNull
  public final LinearLayout lltipsLayout;

  @NonNull
  public final JoinMeetingAiSettingsView elvoRiaAiSetting;

  @NonNull
  public final RelativeLayout rvElvoRiaCopyCode;

  @NonNull
  public final WMSwitch swQuickInternalMeeting;

  @NonNull
  public final TextView tvPersonalMeetingId;

  /**
   * Like btnContainer, this may be null, because bind stores whatever the lookup returns without
   * checking it.
   */
  @Nullable
  public final TextView tvPromotionLinkTips;

  @NonNull
  public final TextView tvPromotionTips;

  @NonNull
  public final TextView tvElvoRiaInternalMeeting;

  @NonNull
  public final TextView tvElvoRiaInternalMeetingTips;

  @NonNull
  public final TextView tvElvoRiaOpenVideo;

  @NonNull
  public final TextView tvElvoRiaPMISetting;

  @NonNull
  public final TextView tvElvoRiaPersonalMeetingCode;

  @NonNull
  public final TextView tvElvoRiaPwd;

  @NonNull
  public final TextView tvElvoRiaUseMyPersonalCode;

  @NonNull
  public final WMMessageEx wmLabelInternalMeetingPCULimitOverTips;

  /**
   * Only stores the references it is given; every presence check happens in bind before this is
   * called.
   */
  private ElvoRiaSettingBinding(@NonNull View rootView,
      @Nullable ConstraintLayout btnContainer, @NonNull CommonProgressButton btnElvoRiaJoin,
      @NonNull WMSwitch cbElvoRiaOpenVideo,
      @NonNull WMSwitch cbElvoRiaUseMyPersonalCode,
      @NonNull ConstraintLayout clActivityElvoRiaSettingInternalMeeting,
      @NonNull ConstraintLayout clActivityElvoRiaSettingOpenVideo,
      @NonNull ConstraintLayout clQuickPersonalMeetingInfo,
      @NonNull ConstraintLayout clUseMyPersonalCode, @NonNull HeaderView hvActivityElvoRiaSetting,
      @NonNull ImageView ivPersonalMeetingCodeTips, @NonNull ImageView ivElvoRiaInfoIcon,
      @NonNull LinearLayout lltipsLayout, @NonNull JoinMeetingAiSettingsView elvoRiaAiSetting,
      @NonNull RelativeLayout rvElvoRiaCopyCode, @NonNull WMSwitch swQuickInternalMeeting,
      @NonNull TextView tvPersonalMeetingId, @Nullable TextView tvPromotionLinkTips,
      @NonNull TextView tvPromotionTips, @NonNull TextView tvElvoRiaInternalMeeting,
      @NonNull TextView tvElvoRiaInternalMeetingTips, @NonNull TextView tvElvoRiaOpenVideo,
      @NonNull TextView tvElvoRiaPMISetting,
      @NonNull TextView tvElvoRiaPersonalMeetingCode, @NonNull TextView tvElvoRiaPwd,
      @NonNull TextView tvElvoRiaUseMyPersonalCode,
      @NonNull WMMessageEx wmLabelInternalMeetingPCULimitOverTips) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.btnElvoRiaJoin = btnElvoRiaJoin;
    this.cbElvoRiaOpenVideo = cbElvoRiaOpenVideo;
    this.cbElvoRiaUseMyPersonalCode = cbElvoRiaUseMyPersonalCode;
    this.clActivityElvoRiaSettingInternalMeeting = clActivityElvoRiaSettingInternalMeeting;
    this.clActivityElvoRiaSettingOpenVideo = clActivityElvoRiaSettingOpenVideo;
    this.clQuickPersonalMeetingInfo = clQuickPersonalMeetingInfo;
    this.clUseMyPersonalCode = clUseMyPersonalCode;
    this.hvActivityElvoRiaSetting = hvActivityElvoRiaSetting;
    this.ivPersonalMeetingCodeTips = ivPersonalMeetingCodeTips;
    this.ivElvoRiaInfoIcon = ivElvoRiaInfoIcon;
    this.lltipsLayout = lltipsLayout;
    this.elvoRiaAiSetting = elvoRiaAiSetting;
    this.rvElvoRiaCopyCode = rvElvoRiaCopyCode;
    this.swQuickInternalMeeting = swQuickInternalMeeting;
    this.tvPersonalMeetingId = tvPersonalMeetingId;
    this.tvPromotionLinkTips = tvPromotionLinkTips;
    this.tvPromotionTips = tvPromotionTips;
    this.tvElvoRiaInternalMeeting = tvElvoRiaInternalMeeting;
    this.tvElvoRiaInternalMeetingTips = tvElvoRiaInternalMeetingTips;
    this.tvElvoRiaOpenVideo = tvElvoRiaOpenVideo;
    this.tvElvoRiaPMISetting = tvElvoRiaPMISetting;
    this.tvElvoRiaPersonalMeetingCode = tvElvoRiaPersonalMeetingCode;
    this.tvElvoRiaPwd = tvElvoRiaPwd;
    this.tvElvoRiaUseMyPersonalCode = tvElvoRiaUseMyPersonalCode;
    this.wmLabelInternalMeetingPCULimitOverTips = wmLabelInternalMeetingPCULimitOverTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated straight into parent rather than into a new detached view, and bind is
   * run against parent, so a null parent is rejected up front with an exception named "parent".
   */
  @NonNull
  public static ElvoRiaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation alone does not stop a null from arriving at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because this call, given a non-null root, attaches the inflated
    // views to parent, and the lookups in bind then find them as descendants of parent.
    inflater.inflate(R.layout.wm_quick_meeting_setting_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ElvoRiaSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so that when a required lookup fails, the code
    // after the block can report which view was missing.
    int id;
    // Labelled block used as a structured jump: each failed required lookup breaks out to the
    // error path below. Reaching the end of the block means every required view was found and an
    // instance is returned.
    missingId: {
      // btnContainer and tvPromotionLinkTips are optional in the layout
      ConstraintLayout btnContainer = ViewBindings.findChildViewById(rootView, R.id.btnContainer);

      // Required lookups run in this fixed order, and only the first missing view is reported. For
      // example, if btnElvoRiaJoin is present but cbElvoRiaOpenVideo is absent, the break happens
      // with id equal to R.id.cbElvoRiaOpenVideo, and the views after it are never searched.
      id = R.id.btnElvoRiaJoin;
      CommonProgressButton btnElvoRiaJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnElvoRiaJoin == null) {
        break missingId;
      }

      id = R.id.cbElvoRiaOpenVideo;
      WMSwitch cbElvoRiaOpenVideo = ViewBindings.findChildViewById(rootView, id);
      if (cbElvoRiaOpenVideo == null) {
        break missingId;
      }

      id = R.id.cbElvoRiaUseMyPersonalCode;
      WMSwitch cbElvoRiaUseMyPersonalCode = ViewBindings.findChildViewById(rootView, id);
      if (cbElvoRiaUseMyPersonalCode == null) {
        break missingId;
      }

      id = R.id.clActivityElvoRiaSettingInternalMeeting;
      ConstraintLayout clActivityElvoRiaSettingInternalMeeting = ViewBindings.findChildViewById(rootView, id);
      if (clActivityElvoRiaSettingInternalMeeting == null) {
        break missingId;
      }

      id = R.id.clActivityElvoRiaSettingOpenVideo;
      ConstraintLayout clActivityElvoRiaSettingOpenVideo = ViewBindings.findChildViewById(rootView, id);
      if (clActivityElvoRiaSettingOpenVideo == null) {
        break missingId;
      }

      id = R.id.clQuickPersonalMeetingInfo;
      ConstraintLayout clQuickPersonalMeetingInfo = ViewBindings.findChildViewById(rootView, id);
      if (clQuickPersonalMeetingInfo == null) {
        break missingId;
      }

      id = R.id.clUseMyPersonalCode;
      ConstraintLayout clUseMyPersonalCode = ViewBindings.findChildViewById(rootView, id);
      if (clUseMyPersonalCode == null) {
        break missingId;
      }

      id = R.id.hvActivityElvoRiaSetting;
      HeaderView hvActivityElvoRiaSetting = ViewBindings.findChildViewById(rootView, id);
      if (hvActivityElvoRiaSetting == null) {
        break missingId;
      }

      id = R.id.ivPersonalMeetingCodeTips;
      ImageView ivPersonalMeetingCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalMeetingCodeTips == null) {
        break missingId;
      }

      id = R.id.ivElvoRiaInfoIcon;
      ImageView ivElvoRiaInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivElvoRiaInfoIcon == null) {
        break missingId;
      }

      id = R.id.lltipsLayout;
      LinearLayout lltipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lltipsLayout == null) {
        break missingId;
      }

      id = R.id.elvoRiaAiSetting;
      JoinMeetingAiSettingsView elvoRiaAiSetting = ViewBindings.findChildViewById(rootView, id);
      if (elvoRiaAiSetting == null) {
        break missingId;
      }

      id = R.id.rvElvoRiaCopyCode;
      RelativeLayout rvElvoRiaCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (rvElvoRiaCopyCode == null) {
        break missingId;
      }

      id = R.id.swQuickInternalMeeting;
      WMSwitch swQuickInternalMeeting = ViewBindings.findChildViewById(rootView, id);
      if (swQuickInternalMeeting == null) {
        break missingId;
      }

      id = R.id.tvPersonalMeetingId;
      TextView tvPersonalMeetingId = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalMeetingId == null) {
        break missingId;
      }

      // Optional lookup like btnContainer, so it leaves id untouched; nothing here can break, and
      // id still names tvPersonalMeetingId until the next required lookup reassigns it.
      TextView tvPromotionLinkTips = ViewBindings.findChildViewById(rootView, R.id.tvPromotionLinkTips);

      id = R.id.tvPromotionTips;
      TextView tvPromotionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionTips == null) {
        break missingId;
      }

      id = R.id.tvElvoRiaInternalMeeting;
      TextView tvElvoRiaInternalMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvElvoRiaInternalMeeting == null) {
        break missingId;
      }

      id = R.id.tvElvoRiaInternalMeetingTips;
      TextView tvElvoRiaInternalMeetingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvElvoRiaInternalMeetingTips == null) {
        break missingId;
      }

      id = R.id.tvElvoRiaOpenVideo;
      TextView tvElvoRiaOpenVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvElvoRiaOpenVideo == null) {
        break missingId;
      }

      id = R.id.tvElvoRiaPMISetting;
      TextView tvElvoRiaPMISetting = ViewBindings.findChildViewById(rootView, id);
      if (tvElvoRiaPMISetting == null) {
        break missingId;
      }

      id = R.id.tvElvoRiaPersonalMeetingCode;
      TextView tvElvoRiaPersonalMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvElvoRiaPersonalMeetingCode == null) {
        break missingId;
      }

      id = R.id.tvElvoRiaPwd;
      TextView tvElvoRiaPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvElvoRiaPwd == null) {
        break missingId;
      }

      id = R.id.tvElvoRiaUseMyPersonalCode;
      TextView tvElvoRiaUseMyPersonalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvElvoRiaUseMyPersonalCode == null) {
        break missingId;
      }

      id = R.id.wmLabelInternalMeetingPCULimitOverTips;
      WMMessageEx wmLabelInternalMeetingPCULimitOverTips = ViewBindings.findChildViewById(rootView, id);
      if (wmLabelInternalMeetingPCULimitOverTips == null) {
        break missingId;
      }

      // Reached only when every required lookup found its view; the two optional views are passed
      // on as found, possibly null.
      return new ElvoRiaSettingBinding(rootView, btnContainer, btnElvoRiaJoin,
          cbElvoRiaOpenVideo, cbElvoRiaUseMyPersonalCode,
          clActivityElvoRiaSettingInternalMeeting, clActivityElvoRiaSettingOpenVideo,
          clQuickPersonalMeetingInfo, clUseMyPersonalCode, hvActivityElvoRiaSetting, ivPersonalMeetingCodeTips,
          ivElvoRiaInfoIcon, lltipsLayout, elvoRiaAiSetting, rvElvoRiaCopyCode, swQuickInternalMeeting,
          tvPersonalMeetingId, tvPromotionLinkTips, tvPromotionTips, tvElvoRiaInternalMeeting,
          tvElvoRiaInternalMeetingTips, tvElvoRiaOpenVideo, tvElvoRiaPMISetting,
          tvElvoRiaPersonalMeetingCode, tvElvoRiaPwd, tvElvoRiaUseMyPersonalCode,
          wmLabelInternalMeetingPCULimitOverTips);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // view by its XML id rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout that lacks a required view fail at
    // bind time rather than later, at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

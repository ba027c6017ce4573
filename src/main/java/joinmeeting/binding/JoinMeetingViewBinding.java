/*
 * Binds the join_meeting_view layout's nineteen views to typed final fields for the join-meeting
 * screen: header, meeting-code and name inputs, camera, mic and speaker switches, remember-name
 * row, business card, WeChat binding view and join button. inflate requires a parent, attaches the
 * layout's views directly into it, and then binds the parent, so the parent becomes the root. bind
 * looks up every id in a fixed order. The binding is built only when all are found; otherwise a
 * NullPointerException names the first missing id. The layout and ids come from the base module's
 * R class.
 */
package joinmeeting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.MeetingCodeEditText;
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinMeetingAiSettingsView;
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.BindWeChatView;
import com.tencent.wemeet.sdk.uikit.headerveiw.WmWhiteHeaderView;
import com.tencent.wemeet.sdk.uikit.input.WmFormInputView;
import com.tencent.wemeet.sdk.uikit.wmswitch.WmSwitchView;
import androidx.viewbinding.ViewBindings;

public final class JoinMeetingViewBinding implements ViewBinding {
  /**
   * The view bind searched; after inflate it is the caller's parent, and getRoot returns it.
   */
  @NonNull
  private final View rootView;

  /**
   * Each typed field like this one receives the lookup result through an unchecked generic cast,
   * so a view of another class under the same id throws ClassCastException inside bind.
   */
  @NonNull
  public final BindWeChatView bindWeChatView;

  @NonNull
  public final WmWhiteHeaderView headerView;

  /**
   * Declared as plain View, so any view class with this id is accepted; the same holds for
   * ibHistoryRecordMore, meetingBusinessCard, meetingJoinLayout and meetingRememberNameLayout.
   */
  @NonNull
  public final View ibClearMeetingCode;

  @NonNull
  public final View ibHistoryRecordMore;

  @NonNull
  public final JoinMeetingAiSettingsView joinMeetingAiSettings;

  @NonNull
  public final View meetingBusinessCard;

  /**
   * The camera, mic and speaker switches share the WmSwitchView type but have separate ids, so
   * each must exist in the layout on its own.
   */
  @NonNull
  public final WmSwitchView meetingCameraSwitch;

  @NonNull
  public final MeetingCodeEditText meetingCodeInput;

  @NonNull
  public final TextView meetingJoinBusinessCardTitle;

  @NonNull
  public final TextView meetingJoinBusinessCardValue;

  @NonNull
  public final CommonProgressButton meetingJoinButton;

  @NonNull
  public final View meetingJoinLayout;

  @NonNull
  public final WmSwitchView meetingMicSwitch;

  @NonNull
  public final WmFormInputView meetingNameInput;

  @NonNull
  public final View meetingRememberNameLayout;

  @NonNull
  public final WmSwitchView meetingSpeakerSwitch;

  @NonNull
  public final CheckBox rememberCheckBox;

  @NonNull
  public final TextView rememberNameTitle;

  /**
   * Private and called only at the end of bind, so every one of the nineteen fields is assigned a
   * found, non-null view.
   */
  private JoinMeetingViewBinding(@NonNull View rootView, @NonNull BindWeChatView bindWeChatView, @NonNull WmWhiteHeaderView headerView, @NonNull View ibClearMeetingCode, @NonNull View ibHistoryRecordMore, @NonNull JoinMeetingAiSettingsView joinMeetingAiSettings, @NonNull View meetingBusinessCard, @NonNull WmSwitchView meetingCameraSwitch, @NonNull MeetingCodeEditText meetingCodeInput, @NonNull TextView meetingJoinBusinessCardTitle, @NonNull TextView meetingJoinBusinessCardValue, @NonNull CommonProgressButton meetingJoinButton, @NonNull View meetingJoinLayout, @NonNull WmSwitchView meetingMicSwitch, @NonNull WmFormInputView meetingNameInput, @NonNull View meetingRememberNameLayout, @NonNull WmSwitchView meetingSpeakerSwitch, @NonNull CheckBox rememberCheckBox, @NonNull TextView rememberNameTitle) {
    this.rootView = rootView;
    this.bindWeChatView = bindWeChatView;
    this.headerView = headerView;
    this.ibClearMeetingCode = ibClearMeetingCode;
    this.ibHistoryRecordMore = ibHistoryRecordMore;
    this.joinMeetingAiSettings = joinMeetingAiSettings;
    this.meetingBusinessCard = meetingBusinessCard;
    this.meetingCameraSwitch = meetingCameraSwitch;
    this.meetingCodeInput = meetingCodeInput;
    this.meetingJoinBusinessCardTitle = meetingJoinBusinessCardTitle;
    this.meetingJoinBusinessCardValue = meetingJoinBusinessCardValue;
    this.meetingJoinButton = meetingJoinButton;
    this.meetingJoinLayout = meetingJoinLayout;
    this.meetingMicSwitch = meetingMicSwitch;
    this.meetingNameInput = meetingNameInput;
    this.meetingRememberNameLayout = meetingRememberNameLayout;
    this.meetingSpeakerSwitch = meetingSpeakerSwitch;
    this.rememberCheckBox = rememberCheckBox;
    this.rememberNameTitle = rememberNameTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinMeetingViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Java callers can still pass null despite the annotation; this fails with
    // NullPointerException("parent") before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null root, this inflate call attaches the views to parent, so the returned view
    // is not kept and bind runs on parent.
    inflater.inflate(R.layout.join_meeting_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JoinMeetingViewBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup first stores its id, and a null result breaks out to the error
    // path with that id intact; e.g. if both meetingMicSwitch and rememberCheckBox are missing,
    // only R.id.meetingMicSwitch is reported, because it is checked first.
    missingId: {
      id = R.id.bindWeChatView;
      BindWeChatView bindWeChatView = ViewBindings.findChildViewById(rootView, id);
      if (bindWeChatView == null) {
        break missingId;
      }

      id = R.id.headerView;
      WmWhiteHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ibClearMeetingCode;
      View ibClearMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (ibClearMeetingCode == null) {
        break missingId;
      }

      id = R.id.ibHistoryRecordMore;
      View ibHistoryRecordMore = ViewBindings.findChildViewById(rootView, id);
      if (ibHistoryRecordMore == null) {
        break missingId;
      }

      id = R.id.joinMeetingAiSettings;
      JoinMeetingAiSettingsView joinMeetingAiSettings = ViewBindings.findChildViewById(rootView, id);
      if (joinMeetingAiSettings == null) {
        break missingId;
      }

      id = R.id.meetingBusinessCard;
      View meetingBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (meetingBusinessCard == null) {
        break missingId;
      }

      // Lookups go on in the same order as the fields, so reaching this step means the six views
      // above were all found.
      id = R.id.meetingCameraSwitch;
      WmSwitchView meetingCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (meetingCameraSwitch == null) {
        break missingId;
      }

      id = R.id.meetingCodeInput;
      MeetingCodeEditText meetingCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (meetingCodeInput == null) {
        break missingId;
      }

      id = R.id.meetingJoinBusinessCardTitle;
      TextView meetingJoinBusinessCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetingJoinBusinessCardTitle == null) {
        break missingId;
      }

      id = R.id.meetingJoinBusinessCardValue;
      TextView meetingJoinBusinessCardValue = ViewBindings.findChildViewById(rootView, id);
      if (meetingJoinBusinessCardValue == null) {
        break missingId;
      }

      id = R.id.meetingJoinButton;
      CommonProgressButton meetingJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (meetingJoinButton == null) {
        break missingId;
      }

      // meetingJoinLayout is looked up only to confirm it exists and to hold it as a View; its
      // class is not checked.
      id = R.id.meetingJoinLayout;
      View meetingJoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingJoinLayout == null) {
        break missingId;
      }

      id = R.id.meetingMicSwitch;
      WmSwitchView meetingMicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (meetingMicSwitch == null) {
        break missingId;
      }

      id = R.id.meetingNameInput;
      WmFormInputView meetingNameInput = ViewBindings.findChildViewById(rootView, id);
      if (meetingNameInput == null) {
        break missingId;
      }

      id = R.id.meetingRememberNameLayout;
      View meetingRememberNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingRememberNameLayout == null) {
        break missingId;
      }

      id = R.id.meetingSpeakerSwitch;
      WmSwitchView meetingSpeakerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (meetingSpeakerSwitch == null) {
        break missingId;
      }

      id = R.id.rememberCheckBox;
      CheckBox rememberCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckBox == null) {
        break missingId;
      }

      id = R.id.rememberNameTitle;
      TextView rememberNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (rememberNameTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the arguments follow the
      // constructor's parameter order, which matches the field order.
      return new JoinMeetingViewBinding(rootView, bindWeChatView, headerView, ibClearMeetingCode, ibHistoryRecordMore, joinMeetingAiSettings, meetingBusinessCard, meetingCameraSwitch, meetingCodeInput, meetingJoinBusinessCardTitle, meetingJoinBusinessCardValue, meetingJoinButton, meetingJoinLayout, meetingMicSwitch, meetingNameInput, meetingRememberNameLayout, meetingSpeakerSwitch, rememberCheckBox, rememberNameTitle);
    }
    // getResourceName turns the stored int id into its package:type/name string, so the exception
    // names the missing view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the nineteen required views of the recognition layout: the meeting title,
 * code, type and state text, the start and end date and time text, the close button and button
 * group, and the two custom container views. inflate attaches that layout to a parent and hands
 * the parent to bind. bind resolves every id under that root in a fixed order and builds the
 * binding only when all are present. The private constructor just stores what bind found, so each
 * public field is non-null and fixed for the life of the binding.
 */
package joinmeeting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.joinmeeting.R;
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutTemplateStub;
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.BindWeChatView;

import androidx.viewbinding.ViewBindings;

public final class RecognitionViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BindWeChatView bindWeChatView;

  @NonNull
  public final LinearLayout buttonGroup;

  @NonNull
  public final ConstraintLayout contentDialog;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView joinHint;

  @NonNull
  public final LayoutTemplateStub layoutTemplate;

  @NonNull
  public final TextView meetingCode;

  @NonNull
  public final ConstraintLayout meetingTimeInfoContainer;

  @NonNull
  public final TextView meetingTitle;

  @NonNull
  public final TextView meetingType;

  @NonNull
  public final TextView pmiMeetState;

  @NonNull
  public final TextView tvMeetingDetailMinutes;

  @NonNull
  public final TextView tvMeetingDetailTimeEnd;

  @NonNull
  public final TextView tvMeetingDetailTimeEndDate;

  @NonNull
  public final TextView tvMeetingDetailTimeStart;

  @NonNull
  public final TextView tvMeetingDetailTimeStartDate;

  @NonNull
  public final TextView tvMeetingState;

  @NonNull
  public final TextView tvTimeZone;

  @NonNull
  public final View view2;

  private RecognitionViewBinding(@NonNull View rootView, @NonNull BindWeChatView bindWeChatView,
      @NonNull LinearLayout buttonGroup, @NonNull ConstraintLayout contentDialog,
      @NonNull ImageView ivClose, @NonNull TextView joinHint,
      @NonNull LayoutTemplateStub layoutTemplate, @NonNull TextView meetingCode,
      @NonNull ConstraintLayout meetingTimeInfoContainer, @NonNull TextView meetingTitle,
      @NonNull TextView meetingType, @NonNull TextView pmiMeetState,
      @NonNull TextView tvMeetingDetailMinutes, @NonNull TextView tvMeetingDetailTimeEnd,
      @NonNull TextView tvMeetingDetailTimeEndDate, @NonNull TextView tvMeetingDetailTimeStart,
      @NonNull TextView tvMeetingDetailTimeStartDate, @NonNull TextView tvMeetingState,
      @NonNull TextView tvTimeZone, @NonNull View view2) {
    this.rootView = rootView;
    this.bindWeChatView = bindWeChatView;
    this.buttonGroup = buttonGroup;
    this.contentDialog = contentDialog;
    this.ivClose = ivClose;
    this.joinHint = joinHint;
    this.layoutTemplate = layoutTemplate;
    this.meetingCode = meetingCode;
    this.meetingTimeInfoContainer = meetingTimeInfoContainer;
    this.meetingTitle = meetingTitle;
    this.meetingType = meetingType;
    this.pmiMeetState = pmiMeetState;
    this.tvMeetingDetailMinutes = tvMeetingDetailMinutes;
    this.tvMeetingDetailTimeEnd = tvMeetingDetailTimeEnd;
    this.tvMeetingDetailTimeEndDate = tvMeetingDetailTimeEndDate;
    this.tvMeetingDetailTimeStart = tvMeetingDetailTimeStart;
    this.tvMeetingDetailTimeStartDate = tvMeetingDetailTimeStartDate;
    this.tvMeetingState = tvMeetingState;
    this.tvTimeZone = tvTimeZone;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecognitionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because with a null parent the inflated views would not be attached
    // anywhere and bind would have no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The root is non-null, so the inflated views are attached to parent and become descendants
    // that bind can find.
    inflater.inflate(R.layout.recognition_view, parent);
    return RecognitionViewBinding.bind(parent);
  }

  @NonNull
  public static RecognitionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so on a null result the break carries out the id of the
    // first missing view. With nineteen checks in field order, a layout lacking both joinHint and
    // tvTimeZone reports only joinHint.
    missingId: {
      id = R.id.bindWeChatView;
      BindWeChatView bindWeChatView = ViewBindings.findChildViewById(rootView, id);
      if (bindWeChatView == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.contentDialog;
      ConstraintLayout contentDialog = ViewBindings.findChildViewById(rootView, id);
      if (contentDialog == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.joinHint;
      TextView joinHint = ViewBindings.findChildViewById(rootView, id);
      if (joinHint == null) {
        break missingId;
      }

      id = R.id.layoutTemplate;
      // The generic lookup is cast to the local's type on assignment, so a view with this id that
      // is not a LayoutTemplateStub fails with ClassCastException rather than the missing-view
      // error.
      LayoutTemplateStub layoutTemplate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemplate == null) {
        break missingId;
      }

      id = R.id.meetingCode;
      TextView meetingCode = ViewBindings.findChildViewById(rootView, id);
      if (meetingCode == null) {
        break missingId;
      }

      id = R.id.meetingTimeInfoContainer;
      ConstraintLayout meetingTimeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (meetingTimeInfoContainer == null) {
        break missingId;
      }

      id = R.id.meetingTitle;
      TextView meetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetingTitle == null) {
        break missingId;
      }

      id = R.id.meetingType;
      TextView meetingType = ViewBindings.findChildViewById(rootView, id);
      if (meetingType == null) {
        break missingId;
      }

      id = R.id.pmiMeetState;
      TextView pmiMeetState = ViewBindings.findChildViewById(rootView, id);
      if (pmiMeetState == null) {
        break missingId;
      }

      // The five meeting-detail time views below are each required separately; a layout that drops
      // any one of them, such as the end date, makes bind throw even if the other four are
      // present.
      id = R.id.tvMeetingDetailMinutes;
      TextView tvMeetingDetailMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDetailMinutes == null) {
        break missingId;
      }

      id = R.id.tvMeetingDetailTimeEnd;
      TextView tvMeetingDetailTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDetailTimeEnd == null) {
        break missingId;
      }

      id = R.id.tvMeetingDetailTimeEndDate;
      TextView tvMeetingDetailTimeEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDetailTimeEndDate == null) {
        break missingId;
      }

      id = R.id.tvMeetingDetailTimeStart;
      TextView tvMeetingDetailTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDetailTimeStart == null) {
        break missingId;
      }

      id = R.id.tvMeetingDetailTimeStartDate;
      TextView tvMeetingDetailTimeStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDetailTimeStartDate == null) {
        break missingId;
      }

      id = R.id.tvMeetingState;
      TextView tvMeetingState = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingState == null) {
        break missingId;
      }

      id = R.id.tvTimeZone;
      TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The arguments must follow the
      // constructor's parameter order, because many adjacent parameters share the TextView type
      // and a swap would still compile.
      return new RecognitionViewBinding(rootView, bindWeChatView, buttonGroup, contentDialog,
          ivClose, joinHint, layoutTemplate, meetingCode, meetingTimeInfoContainer, meetingTitle,
          meetingType, pmiMeetState, tvMeetingDetailMinutes, tvMeetingDetailTimeEnd,
          tvMeetingDetailTimeEndDate, tvMeetingDetailTimeStart, tvMeetingDetailTimeStartDate,
          tvMeetingState, tvTimeZone, view2);
    }
    // Converts the failing id to its resource name for the message; if the id has no entry in the
    // root's resources, getResourceName throws Resources.NotFoundException instead of this
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

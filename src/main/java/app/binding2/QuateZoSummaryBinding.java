/*
 * Collects twenty-nine child views of the after_meeting_summary_view layout into final fields, so
 * screen code can fill them without calling findViewById itself. inflate adds that layout's views
 * under a caller-given parent and binds the parent; bind also works on any view that already
 * contains the children. The lookups run in declaration order, and the first absent id stops
 * binding with an exception that names it, so a partly filled binding is never returned. Apart
 * from the root, the instance keeps no state, and nothing here sets text, visibility or listeners.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView;

import androidx.viewbinding.ViewBindings;

public final class QuateZoSummaryBinding implements ViewBinding {
  /**
   * Plain View, never cast: bind accepts any container, and inflate passes the caller's parent,
   * which becomes getRoot's result.
   */
  private final View rootView;

  /**
   * Bound from R.id.basic_info. It and the two guidelines (line_ver_33, line_ver_66) are the only
   * fields whose id spelling differs from the field name.
   */
  public final CardView basicInfo;

  public final Button btnBackHome;

  public final Button btnRebookMeeting;

  /**
   * bind casts to this custom header type, so the layout element with this id must be that class
   * or a subclass.
   */
  public final HeaderView header;

  public final ImageView ivBackground;

  public final ImageView ivTips;

  /**
   * Guidelines draw nothing but are still required; removing either from the layout makes bind
   * throw.
   */
  public final Guideline lineVer33;

  public final Guideline lineVer66;

  public final LinearLayout llNoVideo;

  public final TextView meetingCode;

  public final TextView meetingCreator;

  public final TextView meetingStatus;

  public final TextView meetingTitle;

  public final NestedScrollView nestedScrollView;

  public final RecyclerView rvListVideo;

  public final TopBubbleView summaryTip;

  /**
   * bind casts this id to ConstraintLayout, so the layout element must be one or a subclass.
   */
  public final ConstraintLayout svContent;

  public final TextView tvBeginTimeTitle;

  public final TextView tvDesc;

  public final TextView tvDurationTimeTitle;

  public final TextView tvExportMemberList;

  public final TextView tvMeetingNumberOfPeople;

  public final TextView tvMeetingTime;

  public final TextView tvMemberCountTitle;

  public final TextView tvPlaceholderDescription;

  public final TextView tvStartTime;

  public final TextView tvTitle;

  /**
   * Kept as plain View with no cast, so any view type under this id binds.
   */
  public final View vBtn;

  /**
   * Last lookup in bind: a layout missing only this view still runs twenty-eight successful
   * lookups before failing.
   */
  public final CardView videoListPlaceholder;

  private QuateZoSummaryBinding(@NonNull View rootView, @NonNull CardView basicInfo,
      @NonNull Button btnBackHome, @NonNull Button btnRebookMeeting, @NonNull HeaderView header,
      @NonNull ImageView ivBackground, @NonNull ImageView ivTips, @NonNull Guideline lineVer33,
      @NonNull Guideline lineVer66, @NonNull LinearLayout llNoVideo, @NonNull TextView meetingCode,
      @NonNull TextView meetingCreator, @NonNull TextView meetingStatus,
      @NonNull TextView meetingTitle, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvListVideo, @NonNull TopBubbleView summaryTip,
      @NonNull ConstraintLayout svContent, @NonNull TextView tvBeginTimeTitle,
      @NonNull TextView tvDesc, @NonNull TextView tvDurationTimeTitle,
      @NonNull TextView tvExportMemberList, @NonNull TextView tvMeetingNumberOfPeople,
      @NonNull TextView tvMeetingTime, @NonNull TextView tvMemberCountTitle,
      @NonNull TextView tvPlaceholderDescription, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle, @NonNull View vBtn,
      @NonNull CardView videoListPlaceholder) {
    this.rootView = rootView;
    this.basicInfo = basicInfo;
    this.btnBackHome = btnBackHome;
    this.btnRebookMeeting = btnRebookMeeting;
    this.header = header;
    this.ivBackground = ivBackground;
    this.ivTips = ivTips;
    this.lineVer33 = lineVer33;
    this.lineVer66 = lineVer66;
    this.llNoVideo = llNoVideo;
    this.meetingCode = meetingCode;
    this.meetingCreator = meetingCreator;
    this.meetingStatus = meetingStatus;
    this.meetingTitle = meetingTitle;
    this.nestedScrollView = nestedScrollView;
    this.rvListVideo = rvListVideo;
    this.summaryTip = summaryTip;
    this.svContent = svContent;
    this.tvBeginTimeTitle = tvBeginTimeTitle;
    this.tvDesc = tvDesc;
    this.tvDurationTimeTitle = tvDurationTimeTitle;
    this.tvExportMemberList = tvExportMemberList;
    this.tvMeetingNumberOfPeople = tvMeetingNumberOfPeople;
    this.tvMeetingTime = tvMeetingTime;
    this.tvMemberCountTitle = tvMemberCountTitle;
    this.tvPlaceholderDescription = tvPlaceholderDescription;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.vBtn = vBtn;
    this.videoListPlaceholder = videoListPlaceholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent receives the inflated views directly and becomes the binding's root, so getRoot
   * returns the caller's parent rather than a newly created view.
   */
  @NonNull
  public static QuateZoSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this guard rejects null before inflation, with the
    // argument name as message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent is non-null here, so the two-argument inflate attaches the inflated views to it.
    inflater.inflate(R.layout.after_meeting_summary_view, parent);
    // Binds parent, not the inflated result, so the lookups search everything under parent.
    return bind(parent);
  }

  /**
   * Checks the twenty-nine ids in field order. Each found view must match its cast type, or a
   * ClassCastException escapes, distinct from the missing-view NullPointerException.
   */
  @NonNull
  public static QuateZoSummaryBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id still set.
    int id;
    missingId: {
      // The exception reports the id name, so a missing view here shows basic_info, not basicInfo.
      id = R.id.basic_info;
      CardView basicInfo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (basicInfo == null) {
        break missingId;
      }

      id = R.id.btnBackHome;
      Button btnBackHome = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btnRebookMeeting;
      Button btnRebookMeeting = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRebookMeeting == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderView header = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      // The ids use underscores while the fields do not: line_ver_33 feeds lineVer33 and
      // line_ver_66 feeds lineVer66.
      id = R.id.line_ver_33;
      Guideline lineVer33 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (lineVer33 == null) {
        break missingId;
      }

      id = R.id.line_ver_66;
      Guideline lineVer66 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (lineVer66 == null) {
        break missingId;
      }

      id = R.id.llNoVideo;
      LinearLayout llNoVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoVideo == null) {
        break missingId;
      }

      id = R.id.meetingCode;
      TextView meetingCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meetingCode == null) {
        break missingId;
      }

      id = R.id.meetingCreator;
      TextView meetingCreator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meetingCreator == null) {
        break missingId;
      }

      id = R.id.meetingStatus;
      TextView meetingStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meetingStatus == null) {
        break missingId;
      }

      id = R.id.meetingTitle;
      TextView meetingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meetingTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvListVideo;
      RecyclerView rvListVideo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvListVideo == null) {
        break missingId;
      }

      id = R.id.summaryTip;
      TopBubbleView summaryTip = (TopBubbleView) ViewBindings.findChildViewById(rootView, id);
      if (summaryTip == null) {
        break missingId;
      }

      id = R.id.svContent;
      ConstraintLayout svContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvBeginTimeTitle;
      TextView tvBeginTimeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDurationTimeTitle;
      TextView tvDurationTimeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvExportMemberList;
      TextView tvExportMemberList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExportMemberList == null) {
        break missingId;
      }

      id = R.id.tvMeetingNumberOfPeople;
      TextView tvMeetingNumberOfPeople = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingNumberOfPeople == null) {
        break missingId;
      }

      id = R.id.tvMeetingTime;
      TextView tvMeetingTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTime == null) {
        break missingId;
      }

      id = R.id.tvMemberCountTitle;
      TextView tvMemberCountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCountTitle == null) {
        break missingId;
      }

      id = R.id.tvPlaceholderDescription;
      TextView tvPlaceholderDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderDescription == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBtn;
      // No cast, matching the plain View field.
      View vBtn = ViewBindings.findChildViewById(rootView, id);
      if (vBtn == null) {
        break missingId;
      }

      id = R.id.videoListPlaceholder;
      CardView videoListPlaceholder = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (videoListPlaceholder == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed on unchanged.
      return new QuateZoSummaryBinding(rootView, basicInfo, btnBackHome,
          btnRebookMeeting, header, ivBackground, ivTips, lineVer33, lineVer66, llNoVideo,
          meetingCode, meetingCreator, meetingStatus, meetingTitle, nestedScrollView, rvListVideo,
          summaryTip, svContent, tvBeginTimeTitle, tvDesc, tvDurationTimeTitle, tvExportMemberList,
          tvMeetingNumberOfPeople, tvMeetingTime, tvMemberCountTitle, tvPlaceholderDescription,
          tvStartTime, tvTitle, vBtn, videoListPlaceholder);
    }
    // getResourceName gives package:type/entry, so a missing vBtn yields a name ending in id/vBtn
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

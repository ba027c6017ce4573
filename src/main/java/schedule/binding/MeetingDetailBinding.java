/*
 * Wraps an already inflated meeting-detail view tree, finding each named child once and keeping it
 * in a public final field so callers skip repeated findViewById calls. The static bind method does
 * all the work: it looks up every child id in a fixed order, stops at the first one that is
 * absent, and either builds the binding through the private constructor or throws with that id's
 * resource name. The root passed to bind must be a ConstraintLayout. Nothing here inflates a
 * layout, so callers inflate it themselves and pass its root to bind.
 */
package schedule.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutTemplateStub;

public final class MeetingDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; typed ConstraintLayout
   * because bind casts the passed view to that type.
   */
  private final ConstraintLayout rootView;

  /**
   * Public fields are set once in the constructor and never reassigned, so each one names the same
   * view object for the life of this binding.
   */
  public final LinearLayoutCompat businessContainerLayout;

  public final ImageView copyMeetingCode;

  /**
   * A ConstraintLayout Group, whose visibility setting is applied to the views it references, so
   * changing it affects several views at once.
   */
  public final Group detailMinutesGroup;

  /**
   * Declared as plain View, so only the View API is available without a cast; the same holds for
   * startTimeCD, preLine and sufLine.
   */
  public final View endTimeCD;

  public final ImageView ivMore;

  public final LinearLayoutCompat llPeriodInfo;

  public final ConstraintLayout meetingCodeLayout;

  public final TextView meetingLabel;

  public final TextView meetingLabel2;

  public final ConstraintLayout meetingLayout;

  public final ImageView meetingLogoIv;

  public final ConstraintLayout meetingTitleLayout;

  public final View preLine;

  public final ImageView qrCodeIcon;

  /**
   * Bound as an android.widget.Space, which takes room in the layout but draws nothing.
   */
  public final Space spaceFlag;

  public final View startTimeCD;

  /**
   * Both stubs are bound as LayoutTemplateStub instances found in the tree; this class only holds
   * the references and does nothing else with them.
   */
  public final LayoutTemplateStub stubAvatarCapacityGuide;

  public final LayoutTemplateStub stubBusinessMeetingCapacity;

  public final View sufLine;

  public final TextView tvCheckDetail;

  public final TextView tvMeetingCode;

  public final TextView tvMeetingDetailInfoMeetingCode;

  public final TextView tvMeetingDetailMinutes;

  public final TextView tvMeetingDetailTimeEnd;

  public final TextView tvMeetingDetailTimeEndDate;

  public final TextView tvMeetingDetailTimeStart;

  public final TextView tvMeetingDetailTimeStartDate;

  public final TextView tvMeetingState;

  public final TextView tvMeetingTitle;

  public final TextView tvMoreDetail;

  public final TextView tvPayMeetingIcon;

  public final TextView tvPeriodInfo;

  public final TextView tvRemark;

  public final TextView tvTimeZone;

  public final TextView tvWeworkMeeting;

  private MeetingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat businessContainerLayout, @NonNull ImageView copyMeetingCode,
      @NonNull Group detailMinutesGroup, @NonNull View endTimeCD, @NonNull ImageView ivMore,
      @NonNull LinearLayoutCompat llPeriodInfo, @NonNull ConstraintLayout meetingCodeLayout,
      @NonNull TextView meetingLabel, @NonNull TextView meetingLabel2,
      @NonNull ConstraintLayout meetingLayout, @NonNull ImageView meetingLogoIv,
      @NonNull ConstraintLayout meetingTitleLayout, @NonNull View preLine,
      @NonNull ImageView qrCodeIcon, @NonNull Space spaceFlag, @NonNull View startTimeCD,
      @NonNull LayoutTemplateStub stubAvatarCapacityGuide,
      @NonNull LayoutTemplateStub stubBusinessMeetingCapacity, @NonNull View sufLine,
      @NonNull TextView tvCheckDetail, @NonNull TextView tvMeetingCode,
      @NonNull TextView tvMeetingDetailInfoMeetingCode, @NonNull TextView tvMeetingDetailMinutes,
      @NonNull TextView tvMeetingDetailTimeEnd, @NonNull TextView tvMeetingDetailTimeEndDate,
      @NonNull TextView tvMeetingDetailTimeStart, @NonNull TextView tvMeetingDetailTimeStartDate,
      @NonNull TextView tvMeetingState, @NonNull TextView tvMeetingTitle,
      @NonNull TextView tvMoreDetail, @NonNull TextView tvPayMeetingIcon,
      @NonNull TextView tvPeriodInfo, @NonNull TextView tvRemark, @NonNull TextView tvTimeZone,
      @NonNull TextView tvWeworkMeeting) {
    // Plain assignments in parameter order; adding a view means a new field, a new parameter here,
    // and a matching lookup and constructor argument in bind, all kept in the same order.
    this.rootView = rootView;
    this.businessContainerLayout = businessContainerLayout;
    this.copyMeetingCode = copyMeetingCode;
    this.detailMinutesGroup = detailMinutesGroup;
    this.endTimeCD = endTimeCD;
    this.ivMore = ivMore;
    this.llPeriodInfo = llPeriodInfo;
    this.meetingCodeLayout = meetingCodeLayout;
    this.meetingLabel = meetingLabel;
    this.meetingLabel2 = meetingLabel2;
    this.meetingLayout = meetingLayout;
    this.meetingLogoIv = meetingLogoIv;
    this.meetingTitleLayout = meetingTitleLayout;
    this.preLine = preLine;
    this.qrCodeIcon = qrCodeIcon;
    this.spaceFlag = spaceFlag;
    this.startTimeCD = startTimeCD;
    this.stubAvatarCapacityGuide = stubAvatarCapacityGuide;
    this.stubBusinessMeetingCapacity = stubBusinessMeetingCapacity;
    this.sufLine = sufLine;
    this.tvCheckDetail = tvCheckDetail;
    this.tvMeetingCode = tvMeetingCode;
    this.tvMeetingDetailInfoMeetingCode = tvMeetingDetailInfoMeetingCode;
    this.tvMeetingDetailMinutes = tvMeetingDetailMinutes;
    this.tvMeetingDetailTimeEnd = tvMeetingDetailTimeEnd;
    this.tvMeetingDetailTimeEndDate = tvMeetingDetailTimeEndDate;
    this.tvMeetingDetailTimeStart = tvMeetingDetailTimeStart;
    this.tvMeetingDetailTimeStartDate = tvMeetingDetailTimeStartDate;
    this.tvMeetingState = tvMeetingState;
    this.tvMeetingTitle = tvMeetingTitle;
    this.tvMoreDetail = tvMoreDetail;
    this.tvPayMeetingIcon = tvPayMeetingIcon;
    this.tvPeriodInfo = tvPeriodInfo;
    this.tvRemark = tvRemark;
    this.tvTimeZone = tvTimeZone;
    this.tvWeworkMeeting = tvWeworkMeeting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, so the binding's root and the caller's view are one
    // object.
    return rootView;
  }

  /**
   * Looks up children with ViewBindings.findChildViewById, which searches beneath rootView; each
   * result is assigned to a typed local, so a view of the wrong class under a matching id fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static MeetingDetailBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    // The lookup order decides which id is reported when several are absent: only the first in
    // this order is named. For example, if businessContainerLayout is found but copyMeetingCode is
    // not, id holds R.id.copyMeetingCode when the block exits, and later lookups never run.
    missingId: {
      id = R.id.businessContainerLayout;
      LinearLayoutCompat businessContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessContainerLayout == null) {
        break missingId;
      }

      id = R.id.copyMeetingCode;
      ImageView copyMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (copyMeetingCode == null) {
        break missingId;
      }

      id = R.id.detailMinutesGroup;
      // The Group is looked up like any other child, so it too must carry its own id in the tree
      // or bind fails here.
      Group detailMinutesGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailMinutesGroup == null) {
        break missingId;
      }

      id = R.id.endTimeCD;
      View endTimeCD = ViewBindings.findChildViewById(rootView, id);
      if (endTimeCD == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llPeriodInfo;
      LinearLayoutCompat llPeriodInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPeriodInfo == null) {
        break missingId;
      }

      id = R.id.meetingCodeLayout;
      ConstraintLayout meetingCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingCodeLayout == null) {
        break missingId;
      }

      id = R.id.meetingLabel;
      TextView meetingLabel = ViewBindings.findChildViewById(rootView, id);
      if (meetingLabel == null) {
        break missingId;
      }

      id = R.id.meetingLabel2;
      TextView meetingLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (meetingLabel2 == null) {
        break missingId;
      }

      id = R.id.meetingLayout;
      ConstraintLayout meetingLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingLayout == null) {
        break missingId;
      }

      id = R.id.meetingLogoIv;
      ImageView meetingLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (meetingLogoIv == null) {
        break missingId;
      }

      id = R.id.meetingTitleLayout;
      ConstraintLayout meetingTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingTitleLayout == null) {
        break missingId;
      }

      id = R.id.preLine;
      View preLine = ViewBindings.findChildViewById(rootView, id);
      if (preLine == null) {
        break missingId;
      }

      id = R.id.qrCodeIcon;
      ImageView qrCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIcon == null) {
        break missingId;
      }

      id = R.id.spaceFlag;
      Space spaceFlag = ViewBindings.findChildViewById(rootView, id);
      if (spaceFlag == null) {
        break missingId;
      }

      id = R.id.startTimeCD;
      View startTimeCD = ViewBindings.findChildViewById(rootView, id);
      if (startTimeCD == null) {
        break missingId;
      }

      id = R.id.stubAvatarCapacityGuide;
      LayoutTemplateStub stubAvatarCapacityGuide = ViewBindings.findChildViewById(rootView, id);
      if (stubAvatarCapacityGuide == null) {
        break missingId;
      }

      id = R.id.stubBusinessMeetingCapacity;
      LayoutTemplateStub stubBusinessMeetingCapacity = ViewBindings.findChildViewById(rootView, id);
      if (stubBusinessMeetingCapacity == null) {
        break missingId;
      }

      id = R.id.sufLine;
      View sufLine = ViewBindings.findChildViewById(rootView, id);
      if (sufLine == null) {
        break missingId;
      }

      id = R.id.tvCheckDetail;
      TextView tvCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = R.id.tvMeetingCode;
      TextView tvMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingCode == null) {
        break missingId;
      }

      id = R.id.tvMeetingDetailInfoMeetingCode;
      TextView tvMeetingDetailInfoMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDetailInfoMeetingCode == null) {
        break missingId;
      }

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

      id = R.id.tvMeetingTitle;
      TextView tvMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTitle == null) {
        break missingId;
      }

      id = R.id.tvMoreDetail;
      TextView tvMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetail == null) {
        break missingId;
      }

      id = R.id.tvPayMeetingIcon;
      TextView tvPayMeetingIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMeetingIcon == null) {
        break missingId;
      }

      id = R.id.tvPeriodInfo;
      TextView tvPeriodInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodInfo == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTimeZone;
      TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      id = R.id.tvWeworkMeeting;
      TextView tvWeworkMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvWeworkMeeting == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast comes last, so a root that is not a
      // ConstraintLayout throws ClassCastException only after all children were found.
      return new MeetingDetailBinding((ConstraintLayout) rootView, businessContainerLayout,
          copyMeetingCode, detailMinutesGroup, endTimeCD, ivMore, llPeriodInfo, meetingCodeLayout,
          meetingLabel, meetingLabel2, meetingLayout, meetingLogoIv, meetingTitleLayout, preLine,
          qrCodeIcon, spaceFlag, startTimeCD, stubAvatarCapacityGuide, stubBusinessMeetingCapacity,
          sufLine, tvCheckDetail, tvMeetingCode, tvMeetingDetailInfoMeetingCode,
          tvMeetingDetailMinutes, tvMeetingDetailTimeEnd, tvMeetingDetailTimeEndDate,
          tvMeetingDetailTimeStart, tvMeetingDetailTimeStartDate, tvMeetingState, tvMeetingTitle,
          tvMoreDetail, tvPayMeetingIcon, tvPeriodInfo, tvRemark, tvTimeZone, tvWeworkMeeting);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // itself throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to catch the missing-view case must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

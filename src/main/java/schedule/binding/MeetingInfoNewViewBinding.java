/*
 * Binds the meeting-info screen: a header, an error/loading area, owner and sponsor rows, an
 * introduction text, a scroll view, and three nested sub-layouts. bind looks each child up by id
 * under one root in a fixed order. For btnBottomLayout, topEnrolTipsLayout and topLayout, it hands
 * the found view to MelvitroHostingBinding, EnrollTipsBinding or MeetingDetailBinding and keeps
 * the resulting binding, not the raw view. The first missing top-level view stops bind with a
 * NullPointerException naming its id. inflate adds the layout to a required parent and then runs
 * bind on that parent, so the parent becomes the root.
 */
package schedule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.MeetingInfoPrecipitationView;
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutTemplateStub;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.AvatarBorderView;
import com.tencent.wemeet.uikit.widget.message.WMMessage;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set only by the private constructor, which bind alone calls. Three of
 * them are nested bindings rather than views.
 */
public final class MeetingInfoNewViewBinding implements ViewBinding {
  /**
   * The view passed to bind. For an instance created by inflate, this is the caller's parent
   * ViewGroup.
   */
  @NonNull
  private final View rootView;

  /**
   * A nested binding whose root is the view with id btnBottomLayout; its own views are reached
   * through it.
   */
  @NonNull
  public final MelvitroHostingBinding bottomButtonBinding;

  /**
   * Kept as a plain View because bind only needs to know that it exists; dummyLoadingItems and
   * topSeparator are treated the same way.
   */
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final HeaderView detailInfoHeader;

  @NonNull
  public final View dummyLoadingItems;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final ImageView errorStateBg;

  @NonNull
  public final TextView errorStateText;

  @NonNull
  public final LinearLayoutCompat flatSponsorOwnerContainer;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayoutCompat meetingIntroductionLayout;

  @NonNull
  public final LinearLayout moreMeetingInfoContainer;

  @NonNull
  public final TextView loadingAgainText;

  @NonNull
  public final LinearLayout meetingInfoContainer;

  @NonNull
  public final TextView meetingIntroductionLabel;

  @NonNull
  public final TextView meetingOwner;

  @NonNull
  public final TextView meetingOwnerLabel;

  @NonNull
  public final ImageView meetingOwnerTypeIcon;

  @NonNull
  public final TextView meetingSponsor;

  @NonNull
  public final TextView meetingSponsorLabel;

  @NonNull
  public final AvatarBorderView ownerAvatar;

  @NonNull
  public final ConstraintLayout ownerLayout;

  @NonNull
  public final WMMessage payPlanTips;

  @NonNull
  public final MeetingInfoPrecipitationView precipitationView;

  @NonNull
  public final LinearLayoutCompat sponsorLayout;

  @NonNull
  public final LayoutTemplateStub enrollQuestionStub;

  /**
   * Must be a ScrollView; a view with the svMeetingInfoContent id of any other class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ScrollView meetingInfoScrollView;

  /**
   * Built by EnrollTipsBinding.bind from topEnrolTipsLayout, so its root is that view and not this
   * binding's root.
   */
  @NonNull
  public final EnrollTipsBinding topEnrollTipsBinding;

  /**
   * Built by MeetingDetailBinding.bind from the view with id topLayout.
   */
  @NonNull
  public final MeetingDetailBinding topLayoutBinding;

  @NonNull
  public final TextView meetingIntroductionText;

  @NonNull
  public final View topSeparator;

  /**
   * Stores the root, the 27 views and the 3 nested bindings exactly in the order bind produces
   * them.
   */
  private MeetingInfoNewViewBinding(@NonNull View rootView,
      @NonNull MelvitroHostingBinding bottomButtonBinding, @NonNull View bottomShadow,
      @NonNull HeaderView detailInfoHeader, @NonNull View dummyLoadingItems,
      @NonNull ConstraintLayout errorLayout, @NonNull ImageView errorStateBg,
      @NonNull TextView errorStateText, @NonNull LinearLayoutCompat flatSponsorOwnerContainer,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayoutCompat meetingIntroductionLayout,
      @NonNull LinearLayout moreMeetingInfoContainer, @NonNull TextView loadingAgainText,
      @NonNull LinearLayout meetingInfoContainer, @NonNull TextView meetingIntroductionLabel,
      @NonNull TextView meetingOwner, @NonNull TextView meetingOwnerLabel,
      @NonNull ImageView meetingOwnerTypeIcon, @NonNull TextView meetingSponsor,
      @NonNull TextView meetingSponsorLabel, @NonNull AvatarBorderView ownerAvatar,
      @NonNull ConstraintLayout ownerLayout, @NonNull WMMessage payPlanTips,
      @NonNull MeetingInfoPrecipitationView precipitationView,
      @NonNull LinearLayoutCompat sponsorLayout, @NonNull LayoutTemplateStub enrollQuestionStub,
      @NonNull ScrollView meetingInfoScrollView, @NonNull EnrollTipsBinding topEnrollTipsBinding,
      @NonNull MeetingDetailBinding topLayoutBinding, @NonNull TextView meetingIntroductionText,
      @NonNull View topSeparator) {
    this.rootView = rootView;
    this.bottomButtonBinding = bottomButtonBinding;
    this.bottomShadow = bottomShadow;
    this.detailInfoHeader = detailInfoHeader;
    this.dummyLoadingItems = dummyLoadingItems;
    this.errorLayout = errorLayout;
    this.errorStateBg = errorStateBg;
    this.errorStateText = errorStateText;
    this.flatSponsorOwnerContainer = flatSponsorOwnerContainer;
    this.headerLayout = headerLayout;
    this.meetingIntroductionLayout = meetingIntroductionLayout;
    this.moreMeetingInfoContainer = moreMeetingInfoContainer;
    this.loadingAgainText = loadingAgainText;
    this.meetingInfoContainer = meetingInfoContainer;
    this.meetingIntroductionLabel = meetingIntroductionLabel;
    this.meetingOwner = meetingOwner;
    this.meetingOwnerLabel = meetingOwnerLabel;
    this.meetingOwnerTypeIcon = meetingOwnerTypeIcon;
    this.meetingSponsor = meetingSponsor;
    this.meetingSponsorLabel = meetingSponsorLabel;
    this.ownerAvatar = ownerAvatar;
    this.ownerLayout = ownerLayout;
    this.payPlanTips = payPlanTips;
    this.precipitationView = precipitationView;
    this.sponsorLayout = sponsorLayout;
    this.enrollQuestionStub = enrollQuestionStub;
    this.meetingInfoScrollView = meetingInfoScrollView;
    this.topEnrollTipsBinding = topEnrollTipsBinding;
    this.topLayoutBinding = topLayoutBinding;
    this.meetingIntroductionText = meetingIntroductionText;
    this.topSeparator = topSeparator;
  }

  /**
   * Returns the stored root. After inflate, this is the parent, not a view from
   * meeting_info_new_view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Performs 30 top-level lookups under rootView. Three of them also run a nested bind in the
   * middle of the sequence, so a nested failure stops the method before the later top-level views
   * are checked.
   */
  @NonNull
  public static MeetingInfoNewViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after any break, it names the view that was not
      // found.
      id = R.id.btnBottomLayout;
      // Found as a plain View, since only the nested bind below looks inside it.
      View btnBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomLayout == null) {
        break missingId;
      }
      // This throws if the bottom layout lacks a view that MelvitroHostingBinding requires. That
      // exception escapes this method directly instead of going through the break below.
      MelvitroHostingBinding bottomButtonBinding = MelvitroHostingBinding.bind(btnBottomLayout);

      // This step runs only after the bottom binding has fully succeeded. A failure inside
      // btnBottomLayout therefore hides whether btnBottomShadow is present.
      id = R.id.btnBottomShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.detailInfoHeaderView;
      // HeaderView is a custom type; a view with this id of another class throws
      // ClassCastException on assignment, with no break.
      HeaderView detailInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (detailInfoHeader == null) {
        break missingId;
      }

      id = R.id.dummyLoadingItems;
      View dummyLoadingItems = ViewBindings.findChildViewById(rootView, id);
      if (dummyLoadingItems == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorStateBg;
      ImageView errorStateBg = ViewBindings.findChildViewById(rootView, id);
      if (errorStateBg == null) {
        break missingId;
      }

      id = R.id.errorStateTv;
      TextView errorStateText = ViewBindings.findChildViewById(rootView, id);
      if (errorStateText == null) {
        break missingId;
      }

      id = R.id.flatSponsorOwnerContainer;
      LinearLayoutCompat flatSponsorOwnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flatSponsorOwnerContainer == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.llMeetingIntroduction;
      LinearLayoutCompat meetingIntroductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingIntroductionLayout == null) {
        break missingId;
      }

      id = R.id.llMoreMeetingInfoContainer;
      LinearLayout moreMeetingInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreMeetingInfoContainer == null) {
        break missingId;
      }

      id = R.id.loadingAgainTV;
      TextView loadingAgainText = ViewBindings.findChildViewById(rootView, id);
      if (loadingAgainText == null) {
        break missingId;
      }

      id = R.id.meetingInfoContainer;
      LinearLayout meetingInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (meetingInfoContainer == null) {
        break missingId;
      }

      id = R.id.meetingIntroductionLabel;
      TextView meetingIntroductionLabel = ViewBindings.findChildViewById(rootView, id);
      if (meetingIntroductionLabel == null) {
        break missingId;
      }

      id = R.id.meetingOwner;
      TextView meetingOwner = ViewBindings.findChildViewById(rootView, id);
      if (meetingOwner == null) {
        break missingId;
      }

      id = R.id.meetingOwnerLabel;
      TextView meetingOwnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (meetingOwnerLabel == null) {
        break missingId;
      }

      id = R.id.meetingOwnerTypeIv;
      ImageView meetingOwnerTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (meetingOwnerTypeIcon == null) {
        break missingId;
      }

      id = R.id.meetingSponsor;
      TextView meetingSponsor = ViewBindings.findChildViewById(rootView, id);
      if (meetingSponsor == null) {
        break missingId;
      }

      id = R.id.meetingSponsorLabel;
      TextView meetingSponsorLabel = ViewBindings.findChildViewById(rootView, id);
      if (meetingSponsorLabel == null) {
        break missingId;
      }

      id = R.id.ownerAvatar;
      // Must be an AvatarBorderView, which is enforced by the assignment cast.
      AvatarBorderView ownerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ownerAvatar == null) {
        break missingId;
      }

      id = R.id.ownerLayout;
      ConstraintLayout ownerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerLayout == null) {
        break missingId;
      }

      id = R.id.payPlanTips;
      WMMessage payPlanTips = ViewBindings.findChildViewById(rootView, id);
      if (payPlanTips == null) {
        break missingId;
      }

      id = R.id.precipitationView;
      // Must be a MeetingInfoPrecipitationView or a subclass of it.
      MeetingInfoPrecipitationView precipitationView = ViewBindings.findChildViewById(rootView, id);
      if (precipitationView == null) {
        break missingId;
      }

      id = R.id.sponsorLayout;
      LinearLayoutCompat sponsorLayout = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLayout == null) {
        break missingId;
      }

      id = R.id.stubEnrollQuestion;
      LayoutTemplateStub enrollQuestionStub = ViewBindings.findChildViewById(rootView, id);
      if (enrollQuestionStub == null) {
        break missingId;
      }

      id = R.id.svMeetingInfoContent;
      ScrollView meetingInfoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (meetingInfoScrollView == null) {
        break missingId;
      }

      id = R.id.topEnrolTipsLayout;
      // Located as a plain View here. The check that it is a LinearLayout happens inside
      // EnrollTipsBinding.bind.
      View topEnrolTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topEnrolTipsLayout == null) {
        break missingId;
      }
      // If topEnrolTipsLayout is not a LinearLayout, or lacks ivEnrollTips or tvEnrollStateTips,
      // EnrollTipsBinding.bind throws. Its exception, which names the inner id, leaves this method
      // directly. For example, a missing ivEnrollTips is reported even when tvMeetingIntroduction
      // is also absent.
      EnrollTipsBinding topEnrollTipsBinding = EnrollTipsBinding.bind(topEnrolTipsLayout);

      id = R.id.topLayout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // Nothing here catches an exception from MeetingDetailBinding.bind, so any such exception
      // leaves this method without reaching the break path.
      MeetingDetailBinding topLayoutBinding = MeetingDetailBinding.bind(topLayout);

      id = R.id.tvMeetingIntroduction;
      TextView meetingIntroductionText = ViewBindings.findChildViewById(rootView, id);
      if (meetingIntroductionText == null) {
        break missingId;
      }

      // The final top-level lookup. Once it passes, every constructor argument is non-null.
      id = R.id.vTopSeparator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order. Several neighbours share a
      // type, such as the many TextViews, so a swap would still compile.
      return new MeetingInfoNewViewBinding(rootView, bottomButtonBinding, bottomShadow,
          detailInfoHeader, dummyLoadingItems, errorLayout, errorStateBg, errorStateText,
          flatSponsorOwnerContainer, headerLayout, meetingIntroductionLayout,
          moreMeetingInfoContainer, loadingAgainText, meetingInfoContainer,
          meetingIntroductionLabel, meetingOwner, meetingOwnerLabel, meetingOwnerTypeIcon,
          meetingSponsor, meetingSponsorLabel, ownerAvatar, ownerLayout, payPlanTips,
          precipitationView, sponsorLayout, enrollQuestionStub, meetingInfoScrollView,
          topEnrollTipsBinding, topLayoutBinding, meetingIntroductionText, topSeparator);
    }
    // Reached only through a break. Nested-binding failures never arrive here, because they throw
    // from inside their own bind.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException carrying the resource name of the first missing
    // top-level view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates meeting_info_new_view directly into parent and binds against parent. The parent is
   * therefore mandatory and becomes the binding's root.
   */
  @NonNull
  public static MeetingInfoNewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Rejected up front. Without a parent, the inflated views would be attached to nothing that
    // bind could search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the new views to it. The returned
    // view is ignored, because the lookup starts from parent.
    inflater.inflate(R.layout.meeting_info_new_view, parent);
    // bind searches parent's descendants, where the views just inflated now sit.
    return bind(parent);
  }
}

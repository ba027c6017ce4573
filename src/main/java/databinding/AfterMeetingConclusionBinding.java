package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.quatezo.R;
import androidx.viewbinding.ViewBindings;

public final class AfterMeetingConclusionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView aiAssistantTitle;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View clContinueMeeting;

  @NonNull
  public final View clSummarize;

  @NonNull
  public final View closeDivider;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final View dialogContent;

  @NonNull
  public final View flTopClose;

  @NonNull
  public final TextView goodText;

  @NonNull
  public final ImageView ivAIAssistantIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final View layoutAni;

  @NonNull
  public final LinearLayout llCallQualityContent;

  @NonNull
  public final LinearLayout llCallQualityGood;

  @NonNull
  public final LinearLayout llCallQualityPoor;

  @NonNull
  public final TextView poorText;

  @NonNull
  public final FrameLayout quateZoAiSummaryView;

  @NonNull
  public final FrameLayout quateZoConvertTMRView;

  @NonNull
  public final FrameLayout quateZoRecordContainerView;

  @NonNull
  public final RecyclerView rvBenefit;

  @NonNull
  public final TimeMemCarbonBinding timeMemCarbon;

  @NonNull
  public final TextView tvAIAssistantDesc;

  @NonNull
  public final TextView tvBottomClose;

  @NonNull
  public final TextView tvCallQualityContent;

  @NonNull
  public final TextView tvCallQualityTitle;

  @NonNull
  public final TextView tvCommonDesc;

  @NonNull
  public final TextView tvContinueMeetingSubTip;

  @NonNull
  public final TextView tvContinueMeetingTip;

  @NonNull
  public final TextView tvDoneTitle;

  @NonNull
  public final TextView tvPayBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopClose;

  private AfterMeetingConclusionBinding(@NonNull View rootView, @NonNull TextView aiAssistantTitle, @NonNull View bottomLine, @NonNull View clContinueMeeting, @NonNull View clSummarize, @NonNull View closeDivider, @NonNull TextView commonTitle, @NonNull View dialogContent, @NonNull View flTopClose, @NonNull TextView goodText, @NonNull ImageView ivAIAssistantIcon, @NonNull ImageView ivIcon, @NonNull ImageView ivTopClose, @NonNull View layoutAni, @NonNull LinearLayout llCallQualityContent, @NonNull LinearLayout llCallQualityGood, @NonNull LinearLayout llCallQualityPoor, @NonNull TextView poorText, @NonNull FrameLayout quateZoAiSummaryView, @NonNull FrameLayout quateZoConvertTMRView, @NonNull FrameLayout quateZoRecordContainerView, @NonNull RecyclerView rvBenefit, @NonNull TimeMemCarbonBinding timeMemCarbon, @NonNull TextView tvAIAssistantDesc, @NonNull TextView tvBottomClose, @NonNull TextView tvCallQualityContent, @NonNull TextView tvCallQualityTitle, @NonNull TextView tvCommonDesc, @NonNull TextView tvContinueMeetingSubTip, @NonNull TextView tvContinueMeetingTip, @NonNull TextView tvDoneTitle, @NonNull TextView tvPayBtn, @NonNull TextView tvTitle, @NonNull TextView tvTopClose) {
    this.rootView = rootView;
    this.aiAssistantTitle = aiAssistantTitle;
    this.bottomLine = bottomLine;
    this.clContinueMeeting = clContinueMeeting;
    this.clSummarize = clSummarize;
    this.closeDivider = closeDivider;
    this.commonTitle = commonTitle;
    this.dialogContent = dialogContent;
    this.flTopClose = flTopClose;
    this.goodText = goodText;
    this.ivAIAssistantIcon = ivAIAssistantIcon;
    this.ivIcon = ivIcon;
    this.ivTopClose = ivTopClose;
    this.layoutAni = layoutAni;
    this.llCallQualityContent = llCallQualityContent;
    this.llCallQualityGood = llCallQualityGood;
    this.llCallQualityPoor = llCallQualityPoor;
    this.poorText = poorText;
    this.quateZoAiSummaryView = quateZoAiSummaryView;
    this.quateZoConvertTMRView = quateZoConvertTMRView;
    this.quateZoRecordContainerView = quateZoRecordContainerView;
    this.rvBenefit = rvBenefit;
    this.timeMemCarbon = timeMemCarbon;
    this.tvAIAssistantDesc = tvAIAssistantDesc;
    this.tvBottomClose = tvBottomClose;
    this.tvCallQualityContent = tvCallQualityContent;
    this.tvCallQualityTitle = tvCallQualityTitle;
    this.tvCommonDesc = tvCommonDesc;
    this.tvContinueMeetingSubTip = tvContinueMeetingSubTip;
    this.tvContinueMeetingTip = tvContinueMeetingTip;
    this.tvDoneTitle = tvDoneTitle;
    this.tvPayBtn = tvPayBtn;
    this.tvTitle = tvTitle;
    this.tvTopClose = tvTopClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterMeetingConclusionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.after_meeting_conclusion, parent);
    return bind(parent);
  }

  @NonNull
  public static AfterMeetingConclusionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aiAssistantTitle;
      TextView aiAssistantTitle = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistantTitle == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.clContinueMeeting;
      View clContinueMeeting = ViewBindings.findChildViewById(rootView, id);
      if (clContinueMeeting == null) {
        break missingId;
      }

      id = R.id.clSummarize;
      View clSummarize = ViewBindings.findChildViewById(rootView, id);
      if (clSummarize == null) {
        break missingId;
      }

      id = R.id.closeDivider;
      View closeDivider = ViewBindings.findChildViewById(rootView, id);
      if (closeDivider == null) {
        break missingId;
      }

      id = R.id.commonTitle;
      TextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      View dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.flTopClose;
      View flTopClose = ViewBindings.findChildViewById(rootView, id);
      if (flTopClose == null) {
        break missingId;
      }

      id = R.id.goodText;
      TextView goodText = ViewBindings.findChildViewById(rootView, id);
      if (goodText == null) {
        break missingId;
      }

      id = R.id.ivAIAssistantIcon;
      ImageView ivAIAssistantIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAIAssistantIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivTopClose;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.layoutAni;
      View layoutAni = ViewBindings.findChildViewById(rootView, id);
      if (layoutAni == null) {
        break missingId;
      }

      id = R.id.llCallQualityContent;
      LinearLayout llCallQualityContent = ViewBindings.findChildViewById(rootView, id);
      if (llCallQualityContent == null) {
        break missingId;
      }

      id = R.id.llCallQualityGood;
      LinearLayout llCallQualityGood = ViewBindings.findChildViewById(rootView, id);
      if (llCallQualityGood == null) {
        break missingId;
      }

      id = R.id.llCallQualityPoor;
      LinearLayout llCallQualityPoor = ViewBindings.findChildViewById(rootView, id);
      if (llCallQualityPoor == null) {
        break missingId;
      }

      id = R.id.poorText;
      TextView poorText = ViewBindings.findChildViewById(rootView, id);
      if (poorText == null) {
        break missingId;
      }

      id = R.id.quateZoAiSummaryView;
      FrameLayout quateZoAiSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (quateZoAiSummaryView == null) {
        break missingId;
      }

      id = R.id.quateZoConvertTMRView;
      FrameLayout quateZoConvertTMRView = ViewBindings.findChildViewById(rootView, id);
      if (quateZoConvertTMRView == null) {
        break missingId;
      }

      id = R.id.quateZoRecordContainerView;
      FrameLayout quateZoRecordContainerView = ViewBindings.findChildViewById(rootView, id);
      if (quateZoRecordContainerView == null) {
        break missingId;
      }

      id = R.id.rvBenefit;
      RecyclerView rvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefit == null) {
        break missingId;
      }

      id = R.id.timeMemCarbon;
      View timeMemCarbon = ViewBindings.findChildViewById(rootView, id);
      if (timeMemCarbon == null) {
        break missingId;
      }
      TimeMemCarbonBinding binding_timeMemCarbon = TimeMemCarbonBinding.bind(timeMemCarbon);

      id = R.id.tvAIAssistantDesc;
      TextView tvAIAssistantDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAIAssistantDesc == null) {
        break missingId;
      }

      id = R.id.tvBottomClose;
      TextView tvBottomClose = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomClose == null) {
        break missingId;
      }

      id = R.id.tvCallQualityContent;
      TextView tvCallQualityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCallQualityContent == null) {
        break missingId;
      }

      id = R.id.tvCallQualityTitle;
      TextView tvCallQualityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCallQualityTitle == null) {
        break missingId;
      }

      id = R.id.tvCommonDesc;
      TextView tvCommonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDesc == null) {
        break missingId;
      }

      id = R.id.tvContinueMeetingSubTip;
      TextView tvContinueMeetingSubTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueMeetingSubTip == null) {
        break missingId;
      }

      id = R.id.tvContinueMeetingTip;
      TextView tvContinueMeetingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueMeetingTip == null) {
        break missingId;
      }

      id = R.id.tvDoneTitle;
      TextView tvDoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneTitle == null) {
        break missingId;
      }

      id = R.id.tvPayBtn;
      TextView tvPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPayBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopClose;
      TextView tvTopClose = ViewBindings.findChildViewById(rootView, id);
      if (tvTopClose == null) {
        break missingId;
      }

      return new AfterMeetingConclusionBinding(rootView, aiAssistantTitle, bottomLine, clContinueMeeting, clSummarize, closeDivider, commonTitle, dialogContent, flTopClose, goodText, ivAIAssistantIcon, ivIcon, ivTopClose, layoutAni, llCallQualityContent, llCallQualityGood, llCallQualityPoor, poorText, quateZoAiSummaryView, quateZoConvertTMRView, quateZoRecordContainerView, rvBenefit, binding_timeMemCarbon, tvAIAssistantDesc, tvBottomClose, tvCallQualityContent, tvCallQualityTitle, tvCommonDesc, tvContinueMeetingSubTip, tvContinueMeetingTip, tvDoneTitle, tvPayBtn, tvTitle, tvTopClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

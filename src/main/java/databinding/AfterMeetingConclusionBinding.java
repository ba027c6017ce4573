/*
 * Holds direct references to every view with an ID in the after_meeting_conclusion layout, so
 * callers read fields instead of repeating lookups. inflate adds that layout's views to a given
 * parent and hands the parent to bind. bind looks up each ID beneath that root in a fixed order
 * and fails on the first one it cannot find. One ID, timeMemCarbon, is wrapped in its own
 * TimeMemCarbonBinding rather than stored as a plain view. All fields are final and set once by
 * the private constructor, so a binding only comes from bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.quatezo.R;
import androidx.viewbinding.ViewBindings;

public final class AfterMeetingConclusionBinding implements ViewBinding {
  /**
   * The view bind received; when the binding is built through inflate, this is the caller's
   * parent, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View clContinueMeeting;

  @NonNull
  public final View clSummarize;

  @NonNull
  public final View closeDivider;

  @NonNull
  public final View dialogContent;

  @NonNull
  public final View flTopClose;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final View layoutAni;

  @NonNull
  public final FrameLayout quateZoAiSummaryView;

  @NonNull
  public final FrameLayout quateZoConvertTMRView;

  @NonNull
  public final FrameLayout quateZoRecordContainerView;

  @NonNull
  public final RecyclerView rvBenefit;

  /**
   * Nested binding for the included view found under the timeMemCarbon ID; reach that view's
   * children through this object, since no raw View field is kept for it.
   */
  @NonNull
  public final TimeMemCarbonBinding timeMemCarbon;

  @NonNull
  public final TextView tvBottomClose;

  @NonNull
  public final TextView tvContinueMeetingSubTip;

  @NonNull
  public final TextView tvContinueMeetingTip;

  @NonNull
  public final TextView tvPayBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopClose;

  private AfterMeetingConclusionBinding(@NonNull View rootView, @NonNull View clContinueMeeting, @NonNull View clSummarize, @NonNull View closeDivider, @NonNull View dialogContent, @NonNull View flTopClose, @NonNull ImageView ivTopClose, @NonNull View layoutAni, @NonNull FrameLayout quateZoAiSummaryView, @NonNull FrameLayout quateZoConvertTMRView, @NonNull FrameLayout quateZoRecordContainerView, @NonNull RecyclerView rvBenefit, @NonNull TimeMemCarbonBinding timeMemCarbon, @NonNull TextView tvBottomClose, @NonNull TextView tvContinueMeetingSubTip, @NonNull TextView tvContinueMeetingTip, @NonNull TextView tvPayBtn, @NonNull TextView tvTitle, @NonNull TextView tvTopClose) {
    this.rootView = rootView;
    this.clContinueMeeting = clContinueMeeting;
    this.clSummarize = clSummarize;
    this.closeDivider = closeDivider;
    this.dialogContent = dialogContent;
    this.flTopClose = flTopClose;
    this.ivTopClose = ivTopClose;
    this.layoutAni = layoutAni;
    this.quateZoAiSummaryView = quateZoAiSummaryView;
    this.quateZoConvertTMRView = quateZoConvertTMRView;
    this.quateZoRecordContainerView = quateZoRecordContainerView;
    this.rvBenefit = rvBenefit;
    this.timeMemCarbon = timeMemCarbon;
    this.tvBottomClose = tvBottomClose;
    this.tvContinueMeetingSubTip = tvContinueMeetingSubTip;
    this.tvContinueMeetingTip = tvContinueMeetingTip;
    this.tvPayBtn = tvPayBtn;
    this.tvTitle = tvTitle;
    this.tvTopClose = tvTopClose;
  }

  /**
   * Returns the same view that was passed to bind; after inflate(inflater, parent) that is the
   * parent itself.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterMeetingConclusionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's views go straight into parent and parent becomes the binding's root, so a null
    // parent is rejected here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this LayoutInflater overload attaches the inflated views to parent;
    // its return value is ignored because the lookups run on parent itself.
    inflater.inflate(R.layout.after_meeting_conclusion, parent);
    return bind(parent);
  }

  @NonNull
  public static AfterMeetingConclusionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path. id is
    // assigned before each lookup, so after a break it holds the missing ID. For example, if
    // clContinueMeeting and clSummarize are found but closeDivider is not, id stays at
    // R.id.closeDivider and later IDs are never searched.
    missingId: {
      id = R.id.clContinueMeeting;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the declared type on assignment, so a view of an unrelated class under this ID throws
      // ClassCastException instead of breaking out.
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
      // The nested binding is built as soon as the included view is found, before the remaining
      // lookups; if a later ID is missing, this object is dropped along with the exception.
      TimeMemCarbonBinding binding_timeMemCarbon = TimeMemCarbonBinding.bind(timeMemCarbon);

      id = R.id.tvBottomClose;
      TextView tvBottomClose = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomClose == null) {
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

      // Reached only when all eighteen lookups succeeded; the nested binding takes the place of
      // the raw timeMemCarbon view.
      return new AfterMeetingConclusionBinding(rootView, clContinueMeeting, clSummarize, closeDivider, dialogContent, flTopClose, ivTopClose, layoutAni, quateZoAiSummaryView, quateZoConvertTMRView, quateZoRecordContainerView, rvBenefit, binding_timeMemCarbon, tvBottomClose, tvContinueMeetingSubTip, tvContinueMeetingTip, tvPayBtn, tvTitle, tvTopClose);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view, e.g. ending in id/closeDivider.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, not returned: bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

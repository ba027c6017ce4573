/*
 * Binds a popup rooted at ScheduleCustomPopupView, holding an arrow image, a tips container with a
 * warning icon, two texts and an embedded card with its own binding. The popup can be inflated
 * here, detached or added to a parent, or bound from an existing root. Either way, bind checks the
 * six IDs in order and builds the binding only when all are found.
 */
package schedule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleCustomPopupView;

import androidx.viewbinding.ViewBindings;

public final class ScheduleCustomPopupBinding implements ViewBinding {
  @NonNull
  private final ScheduleCustomPopupView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout clTextTips;

  @NonNull
  public final ImageView ivWarning;

  /**
   * Nested binding produced by PromotionCardSettingBinding.bind on the child with ID
   * promotionCard.
   */
  @NonNull
  public final PromotionCardSettingBinding promotionCard;

  @NonNull
  public final TextView tvPopupKnown;

  @NonNull
  public final TextView tvPopupTips;

  private ScheduleCustomPopupBinding(@NonNull ScheduleCustomPopupView rootView,
      @NonNull ImageView arrow, @NonNull ConstraintLayout clTextTips, @NonNull ImageView ivWarning,
      @NonNull PromotionCardSettingBinding promotionCard, @NonNull TextView tvPopupKnown,
      @NonNull TextView tvPopupTips) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.clTextTips = clTextTips;
    this.ivWarning = ivWarning;
    this.promotionCard = promotionCard;
    this.tvPopupKnown = tvPopupKnown;
    this.tvPopupTips = tvPopupTips;
  }

  @Override
  @NonNull
  public ScheduleCustomPopupView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleCustomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleCustomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the popup root itself, which bind
    // needs for its cast. With attach true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.wm_schedule_meeting_custom_card_popup, parent, false);
    // Passing attachToParent as true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleCustomPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.clTextTips;
      ConstraintLayout clTextTips = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTextTips == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.promotionCard;
      // The card is looked up as a plain View and handed to its own binding. Exceptions from that
      // nested bind propagate, and it runs before tvPopupKnown and tvPopupTips are checked.
      View promotionCard = ViewBindings.findChildViewById(rootView, id);
      if (promotionCard == null) {
        break missingId;
      }
      PromotionCardSettingBinding binPromotionCard = PromotionCardSettingBinding.bind(promotionCard);

      id = R.id.tvPopupKnown;
      TextView tvPopupKnown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopupKnown == null) {
        break missingId;
      }

      id = R.id.tvPopupTips;
      TextView tvPopupTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTips == null) {
        break missingId;
      }

      // The root must be a ScheduleCustomPopupView for this cast. The arguments follow the
      // constructor order, which matches the lookup order.
      return new ScheduleCustomPopupBinding((ScheduleCustomPopupView) rootView, arrow, clTextTips,
          ivWarning, binPromotionCard, tvPopupKnown, tvPopupTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

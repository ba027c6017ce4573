/*
 * Wraps a view tree whose root is a PromotionCardScheduleSettingView holding nine required
 * children: two plain Views, two linear layouts, three TextViews, a ScheduleCheckBox and a
 * WMInfoButton. bind finds each child under the root and throws at the first one absent. Otherwise
 * it hands them, with the cast root, to the private constructor, and callers reach the parts
 * through the public fields and getRoot.
 */
package schedule.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.PromotionCardScheduleSettingView;
import com.tencent.wemeet.module.schedulemeeting.view.widget.ScheduleCheckBox;
import com.tencent.wemeet.uikit.widget.button.WMInfoButton;
import androidx.viewbinding.ViewBindings;

public final class PromotionCardSettingBinding implements ViewBinding {
  private final PromotionCardScheduleSettingView rootView;

  /**
   * Kept as a plain View, so bind applies no cast and accepts any view class at that id.
   */
  public final View dotDividerLine;

  public final LinearLayoutCompat llAll;

  public final LinearLayout llPromotion;

  /**
   * Like dotDividerLine, this is a plain View with no cast, so only its presence is checked.
   */
  public final View overlay;

  public final TextView tvAutoUsePromotionCard;

  public final TextView tvPromotionCardInfo;

  public final TextView tvPromotionTips;

  /**
   * Must be a ScheduleCheckBox in the layout. A different class at wmCbPromotion makes the cast in
   * bind throw ClassCastException.
   */
  public final ScheduleCheckBox wmCbPromotion;

  public final WMInfoButton wmPromotionInfoButton;

  private PromotionCardSettingBinding(PromotionCardScheduleSettingView rootView,
      View dotDividerLine, LinearLayoutCompat llAll,
      LinearLayout llPromotion, View overlay,
      TextView tvAutoUsePromotionCard, TextView tvPromotionCardInfo,
      TextView tvPromotionTips, ScheduleCheckBox wmCbPromotion,
      WMInfoButton wmPromotionInfoButton) {
    this.rootView = rootView;
    this.dotDividerLine = dotDividerLine;
    this.llAll = llAll;
    this.llPromotion = llPromotion;
    this.overlay = overlay;
    this.tvAutoUsePromotionCard = tvAutoUsePromotionCard;
    this.tvPromotionCardInfo = tvPromotionCardInfo;
    this.tvPromotionTips = tvPromotionTips;
    this.wmCbPromotion = wmCbPromotion;
    this.wmPromotionInfoButton = wmPromotionInfoButton;
  }

  @Override
  public PromotionCardScheduleSettingView getRoot() {
    return rootView;
  }

  /**
   * Checks dotDividerLine, llAll, llPromotion, overlay, tvAutoUsePromotionCard,
   * tvPromotionCardInfo, tvPromotionTips, wmCbPromotion and wmPromotionInfoButton in that order.
   * If both llAll and tvPromotionTips are missing, the search stops at llAll, so only llAll is
   * named. Adding llAll and binding again would then report tvPromotionTips.
   */
  public static PromotionCardSettingBinding bind(View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dotDividerLine;
      View dotDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dotDividerLine == null) {
        break missingId;
      }

      id = R.id.llAll;
      // llAll is a LinearLayoutCompat while llPromotion below is a plain LinearLayout, so each of
      // the two ids needs its matching class in the layout.
      LinearLayoutCompat llAll = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llPromotion;
      LinearLayout llPromotion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPromotion == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.tvAutoUsePromotionCard;
      TextView tvAutoUsePromotionCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAutoUsePromotionCard == null) {
        break missingId;
      }

      id = R.id.tvPromotionCardInfo;
      TextView tvPromotionCardInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionCardInfo == null) {
        break missingId;
      }

      id = R.id.tvPromotionTips;
      TextView tvPromotionTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionTips == null) {
        break missingId;
      }

      id = R.id.wmCbPromotion;
      ScheduleCheckBox wmCbPromotion = (ScheduleCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (wmCbPromotion == null) {
        break missingId;
      }

      id = R.id.wmPromotionInfoButton;
      WMInfoButton wmPromotionInfoButton = (WMInfoButton) ViewBindings.findChildViewById(rootView, id);
      if (wmPromotionInfoButton == null) {
        break missingId;
      }

      // The root is cast to PromotionCardScheduleSettingView only here, after all nine lookups, so
      // a root of another class fails with ClassCastException.
      return new PromotionCardSettingBinding((PromotionCardScheduleSettingView) rootView,
          dotDividerLine, llAll, llPromotion, overlay, tvAutoUsePromotionCard, tvPromotionCardInfo,
          tvPromotionTips, wmCbPromotion, wmPromotionInfoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

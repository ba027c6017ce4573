/*
 * Wraps the benefit-info layout, exposing two icons, two linear layouts and four text views as
 * final fields that bind resolves once. bind looks up each child by id in a fixed order and stops
 * at the first one it cannot find, reporting that id's resource name in a NullPointerException.
 * The root must be a FrameLayout, but it is cast only after every child has been found, so a root
 * of another type fails with ClassCastException at construction rather than earlier. The class
 * offers only bind, so the caller inflates the layout and passes its root.
 */
package account.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;

import androidx.viewbinding.ViewBindings;

public final class BenefitInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView infoTipsIcon;

  @NonNull
  public final ImageView pointIcon;

  @NonNull
  public final LinearLayout benefitInfoLayout;

  @NonNull
  public final LinearLayout benefitTimeLayout;

  @NonNull
  public final TextView benefitBottomInfoText;

  @NonNull
  public final TextView benefitInfoText;

  @NonNull
  public final TextView benefitMemberText;

  @NonNull
  public final TextView benefitTimeText;

  /**
   * Parameter order must match the call in bind; several parameters share a type, so a swapped
   * pair would compile and silently wire the wrong view to a field.
   */
  private BenefitInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView infoTipsIcon_,
      @NonNull ImageView pointIcon, @NonNull LinearLayout benefitInfoLayout,
      @NonNull LinearLayout benefitTimeLayout, @NonNull TextView benefitBottomInfoText,
      @NonNull TextView benefitInfoText, @NonNull TextView benefitMemberText,
      @NonNull TextView benefitTimeText) {
    this.rootView = rootView;
    this.infoTipsIcon = infoTipsIcon_;
    this.pointIcon = pointIcon;
    this.benefitInfoLayout = benefitInfoLayout;
    this.benefitTimeLayout = benefitTimeLayout;
    this.benefitBottomInfoText = benefitBottomInfoText;
    this.benefitInfoText = benefitInfoText;
    this.benefitMemberText = benefitMemberText;
    this.benefitTimeText = benefitTimeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup assigns id before searching, so when a break leaves the block, id still holds
    // the identifier that failed; for example, a missing tvBenefitInfo yields its resource name
    // even though the five earlier lookups succeeded.
    missingId: {
      id = R.id.ivInfoTips;
      ImageView infoTipsIcon_ = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoTipsIcon_ == null) {
        break missingId;
      }

      id = R.id.ivPoint;
      ImageView pointIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pointIcon == null) {
        break missingId;
      }

      id = R.id.llBenefitInfo;
      LinearLayout benefitInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (benefitInfoLayout == null) {
        break missingId;
      }

      id = R.id.llBenefitTime;
      LinearLayout benefitTimeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (benefitTimeLayout == null) {
        break missingId;
      }

      id = R.id.tvBenefitBottomInfo;
      TextView benefitBottomInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (benefitBottomInfoText == null) {
        break missingId;
      }

      id = R.id.tvBenefitInfo;
      TextView benefitInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (benefitInfoText == null) {
        break missingId;
      }

      id = R.id.tvBenefitMember;
      TextView benefitMemberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (benefitMemberText == null) {
        break missingId;
      }

      id = R.id.tvBenefitTime;
      TextView benefitTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (benefitTimeText == null) {
        break missingId;
      }

      return new BenefitInfoBinding((FrameLayout) rootView, infoTipsIcon_, pointIcon,
          benefitInfoLayout, benefitTimeLayout, benefitBottomInfoText, benefitInfoText,
          benefitMemberText, benefitTimeText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

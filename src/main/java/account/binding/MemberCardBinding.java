/*
 * Binds the member card: an upgrade button, a benefit title, an expandable benefit area with its
 * text, benefit and member-benefit layouts, a pay-info layout and two divider views. inflate
 * inflates the layout into the parent and binds against that parent, so the parent becomes the
 * binding's root. bind can also be called directly on a tree that already holds these children.
 * bind resolves each child by id in a fixed order and throws a NullPointerException naming the
 * first missing id, so the constructor is reached only when all lookups succeed.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;

import androidx.viewbinding.ViewBindings;

public final class MemberCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView benefitExpandText;

  @NonNull
  public final ConstraintLayout expandLayout;

  @NonNull
  public final LinearLayout benefitLayout;

  @NonNull
  public final LinearLayout memberBenefitLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout payInfoLayout;

  @NonNull
  public final View memberDivider;

  @NonNull
  public final TextView benefitTitleText;

  @NonNull
  public final TextView upgradeButton;

  /**
   * Parameters follow the field declaration order and the call in bind; divider and memberDivider
   * are both plain View, so exchanging them would compile unnoticed.
   */
  private MemberCardBinding(@NonNull View rootView, @NonNull TextView benefitExpandText,
      @NonNull ConstraintLayout expandLayout, @NonNull LinearLayout benefitLayout,
      @NonNull LinearLayout memberBenefitLayout, @NonNull View divider,
      @NonNull LinearLayout payInfoLayout, @NonNull View memberDivider,
      @NonNull TextView benefitTitleText, @NonNull TextView upgradeButton) {
    this.rootView = rootView;
    this.benefitExpandText = benefitExpandText;
    this.expandLayout = expandLayout;
    this.benefitLayout = benefitLayout;
    this.memberBenefitLayout = memberBenefitLayout;
    this.divider = divider;
    this.payInfoLayout = payInfoLayout;
    this.memberDivider = memberDivider;
    this.benefitTitleText = benefitTitleText;
    this.upgradeButton = upgradeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the returned binding's
    // getRoot is parent itself.
    inflater.inflate(R.layout.wm_account_member_card_view, parent);
    return MemberCardBinding.bind(parent);
  }

  @NonNull
  public static MemberCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order sets which id a failure reports: benefitExpandContent is checked first and
      // upgradeBtn last.
      id = R.id.benefitExpandContent;
      TextView benefitExpandText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (benefitExpandText == null) {
        break missingId;
      }

      id = R.id.clBenefitExpand;
      ConstraintLayout expandLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.layoutBenefit;
      LinearLayout benefitLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (benefitLayout == null) {
        break missingId;
      }

      id = R.id.layoutMemberBenefit;
      LinearLayout memberBenefitLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (memberBenefitLayout == null) {
        break missingId;
      }

      // line and memberLine are taken as plain View with no cast, so any view type is accepted
      // there.
      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llPayInfo;
      LinearLayout payInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (payInfoLayout == null) {
        break missingId;
      }

      id = R.id.memberLine;
      View memberDivider = ViewBindings.findChildViewById(rootView, id);
      if (memberDivider == null) {
        break missingId;
      }

      id = R.id.tvBenefitTitle;
      TextView benefitTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (benefitTitleText == null) {
        break missingId;
      }

      id = R.id.upgradeBtn;
      TextView upgradeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      // The root is stored without a cast, so unlike the card bindings it can be any View,
      // including the parent supplied to inflate.
      return new MemberCardBinding(rootView, benefitExpandText, expandLayout, benefitLayout,
          memberBenefitLayout, divider, payInfoLayout, memberDivider, benefitTitleText,
          upgradeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

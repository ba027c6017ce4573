/*
 * Binds eleven views of the bonus_pay_view layout. These are a header with its divider, a change
 * area with text, a tab area with its divider, two tabs (normal and random) each with an indicator
 * and a text, and a TipsLayout. inflate adds the layout into the parent and binds the parent,
 * which getRoot returns. bind builds the binding only when all eleven children are found, stopping
 * at the first missing one.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.sdk.uikit.tips.TipsLayout;
import androidx.viewbinding.ViewBindings;

public final class BonusPayViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bonusPayChangeLayout;

  @NonNull
  public final TextView bonusPayChangeTxt;

  @NonNull
  public final View bonusPayHeader;

  @NonNull
  public final View bonusPayHeaderDivider;

  @NonNull
  public final View bonusPayNormalIndicator;

  @NonNull
  public final TextView bonusPayNormalTxt;

  @NonNull
  public final View bonusPayRandomIndicator;

  @NonNull
  public final TextView bonusPayRandomTxt;

  @NonNull
  public final View bonusPayTabDivider;

  @NonNull
  public final View bonusPayTabLayout;

  /**
   * Typed as TipsLayout, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final TipsLayout bonusPayTips;

  /**
   * Reached only from bind after every lookup succeeded, so each field holds a found view.
   */
  private BonusPayViewBinding(@NonNull View rootView, @NonNull View bonusPayChangeLayout, @NonNull TextView bonusPayChangeTxt, @NonNull View bonusPayHeader, @NonNull View bonusPayHeaderDivider, @NonNull View bonusPayNormalIndicator, @NonNull TextView bonusPayNormalTxt, @NonNull View bonusPayRandomIndicator, @NonNull TextView bonusPayRandomTxt, @NonNull View bonusPayTabDivider, @NonNull View bonusPayTabLayout, @NonNull TipsLayout bonusPayTips) {
    this.rootView = rootView;
    this.bonusPayChangeLayout = bonusPayChangeLayout;
    this.bonusPayChangeTxt = bonusPayChangeTxt;
    this.bonusPayHeader = bonusPayHeader;
    this.bonusPayHeaderDivider = bonusPayHeaderDivider;
    this.bonusPayNormalIndicator = bonusPayNormalIndicator;
    this.bonusPayNormalTxt = bonusPayNormalTxt;
    this.bonusPayRandomIndicator = bonusPayRandomIndicator;
    this.bonusPayRandomTxt = bonusPayRandomTxt;
    this.bonusPayTabDivider = bonusPayTabDivider;
    this.bonusPayTabLayout = bonusPayTabLayout;
    this.bonusPayTips = bonusPayTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusPayViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is turned away here, since the @NonNull annotation has no run-time effect.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bonus_pay_view, parent);
    // inflate with a parent and no flag attaches the new views to it, so binding the parent finds
    // them among its descendants.
    return bind(parent);
  }

  @NonNull
  public static BonusPayViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order of the constructor's parameters. A null result breaks out with id
    // still set to that child's id.
    missingId: {
      id = R.id.bonusPayChangeLayout;
      View bonusPayChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayChangeLayout == null) {
        break missingId;
      }

      id = R.id.bonusPayChangeTxt;
      // Cast at the assignment: this id must name a TextView, as must the normal and random tab
      // texts, or ClassCastException is thrown.
      TextView bonusPayChangeTxt = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayChangeTxt == null) {
        break missingId;
      }

      id = R.id.bonusPayHeader;
      View bonusPayHeader = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayHeader == null) {
        break missingId;
      }

      id = R.id.bonusPayHeaderDivider;
      View bonusPayHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayHeaderDivider == null) {
        break missingId;
      }

      id = R.id.bonusPayNormalIndicator;
      View bonusPayNormalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayNormalIndicator == null) {
        break missingId;
      }

      id = R.id.bonusPayNormalTxt;
      TextView bonusPayNormalTxt = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayNormalTxt == null) {
        break missingId;
      }

      id = R.id.bonusPayRandomIndicator;
      View bonusPayRandomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayRandomIndicator == null) {
        break missingId;
      }

      id = R.id.bonusPayRandomTxt;
      TextView bonusPayRandomTxt = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayRandomTxt == null) {
        break missingId;
      }

      id = R.id.bonusPayTabDivider;
      View bonusPayTabDivider = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayTabDivider == null) {
        break missingId;
      }

      id = R.id.bonusPayTabLayout;
      View bonusPayTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayTabLayout == null) {
        break missingId;
      }

      id = R.id.bonusPayTips;
      // This is the last lookup. When only the tips view is absent, the ten views already found
      // are discarded and the bind throws.
      TipsLayout bonusPayTips = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayTips == null) {
        break missingId;
      }

      return new BonusPayViewBinding(rootView, bonusPayChangeLayout, bonusPayChangeTxt, bonusPayHeader, bonusPayHeaderDivider, bonusPayNormalIndicator, bonusPayNormalTxt, bonusPayRandomIndicator, bonusPayRandomTxt, bonusPayTabDivider, bonusPayTabLayout, bonusPayTips);
    }
    // getResourceName gives the full resource name of the missing id for the exception text; this
    // line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wires the views of a detail page layout into typed fields, so callers can use them without doing
 * their own lookups. bind looks up eleven required children of a given root in a fixed order. It
 * turns three included sub-layouts into their own nested bindings and fails with the resource name
 * of the first missing view. inflate adds the layout's views straight into a caller's parent and
 * then binds that same parent, so the parent becomes the root that getRoot returns.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;

import java.util.Objects;

public final class BusinessCardDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout detailLayout;

  /**
   * emptyList, nativeList and thirdList are nested bindings built from included sub-layouts. Each
   * one was bound by its own class's bind, which checks that class's own required children.
   */
  @NonNull
  public final BusinessCardEmptyBinding emptyList;

  @NonNull
  public final View layoutDivider;

  @NonNull
  public final BusinessCardNativeItemBinding nativeList;

  @NonNull
  public final BusinessCardItemBinding thirdList;

  @NonNull
  public final ConstraintLayout pageTitleLayout;

  @NonNull
  public final ImageView pageBack;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvShare;

  /**
   * Parameter order differs from field order (pageBack comes before layoutDivider), so a new view
   * must be added to the call in bind at the matching position.
   */
  private BusinessCardDetailBinding(@NonNull View rootView, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout detailLayout, @NonNull BusinessCardEmptyBinding emptyList,
      @NonNull BusinessCardNativeItemBinding nativeList, @NonNull BusinessCardItemBinding thirdList,
      @NonNull ConstraintLayout pageTitleLayout, @NonNull ImageView pageBack,
      @NonNull View layoutDivider, @NonNull TextView pageTitle, @NonNull TextView tvConfirm,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.detailLayout = detailLayout;
    this.emptyList = emptyList;
    this.nativeList = nativeList;
    this.thirdList = thirdList;
    this.pageTitleLayout = pageTitleLayout;
    this.pageBack = pageBack;
    this.layoutDivider = layoutDivider;
    this.pageTitle = pageTitle;
    this.tvConfirm = tvConfirm;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCardDetailBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the error path below. Only a run in
    // which all lookups succeed reaches the return, so a binding is never built with a null field.
    missingId: {
      id = R.id.ivBusinessCardDetailPageBack;
      ImageView ivBusinessCardDetailPageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessCardDetailPageBack == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutBusinessCardDetail;
      ConstraintLayout layoutBusinessCardDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessCardDetail == null) {
        break missingId;
      }

      id = R.id.layoutBusinessCardDetailPageTitle;
      ConstraintLayout layoutBusinessCardDetailPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessCardDetailPageTitle == null) {
        break missingId;
      }

      id = R.id.layoutBusinessCardListEmpty;
      View layoutBusinessCardListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessCardListEmpty == null) {
        break missingId;
      }
      // The included view is bound right away, so a child missing inside it throws from
      // BusinessCardEmptyBinding.bind before the later lookups here run.
      BusinessCardEmptyBinding emptyList = BusinessCardEmptyBinding.bind(layoutBusinessCardListEmpty);

      id = R.id.layoutBusinessCardListNative;
      View layoutBusinessCardListNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessCardListNative == null) {
        break missingId;
      }
      // BusinessCardNativeItemBinding.bind casts its root to ConstraintLayout, so the view
      // included under this id must be one.
      BusinessCardNativeItemBinding nativeList = BusinessCardNativeItemBinding.bind(layoutBusinessCardListNative);

      id = R.id.layoutBusinessCardListThird;
      View layoutBusinessCardListThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessCardListThird == null) {
        break missingId;
      }
      BusinessCardItemBinding thirdList = BusinessCardItemBinding.bind(layoutBusinessCardListThird);

      id = R.id.layoutDivider;
      View layoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutDivider == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardDetailPageTitle;
      TextView tvBusinessCardDetailPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardDetailPageTitle == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new BusinessCardDetailBinding(rootView, layoutBottom, layoutBusinessCardDetail,
          emptyList, nativeList, thirdList, layoutBusinessCardDetailPageTitle,
          ivBusinessCardDetailPageBack, layoutDivider, tvBusinessCardDetailPageTitle, tvConfirm,
          tvShare);
    }
    // Reached only after a break, with id still holding the failed lookup. For example, if only
    // tvConfirm is absent, every earlier view was found and the message names tvConfirm's id.
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BusinessCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate below attaches to a non-null root, so a null parent is rejected up
    // front with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.business_card_detail_view, parent);
    // Binding parent rather than an inflated child means the lookups search everything under
    // parent, including any views it held before inflation.
    return BusinessCardDetailBinding.bind(parent);
  }
}

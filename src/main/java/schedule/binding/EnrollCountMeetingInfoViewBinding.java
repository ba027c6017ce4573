/*
 * Holds typed references to the child views of an EnrollCountMeetingInfoView, so callers can reach
 * them without repeated id lookups. The constructor is private, so the static bind method is the
 * only way to create an instance. It looks up sixteen required children by resource id and stops
 * at the first one that is absent. Otherwise it passes all sixteen to the constructor, which
 * stores each in a final field. getRoot hands back the same view that was bound, and the fields
 * reflect the view tree as it was when bind ran.
 */
package schedule.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.EnrollCountMeetingInfoView;
import com.tencent.wemeet.nxui.NXViewStub;

import androidx.viewbinding.ViewBindings;

public final class EnrollCountMeetingInfoViewBinding implements ViewBinding {
  /**
   * Typed as EnrollCountMeetingInfoView rather than View, so getRoot returns the custom view
   * without a cast; bind performs that cast once.
   */
  @NonNull
  private final EnrollCountMeetingInfoView rootView;

  @NonNull
  public final ConstraintLayout clMeetingGuide;

  @NonNull
  public final ConstraintLayout clMeetingMemberLimitCount;

  @NonNull
  public final ConstraintLayout clMeetingRegisterCount;

  @NonNull
  public final ConstraintLayout clMeetingTicketPrice;

  @NonNull
  public final ImageView ivCloseTips;

  @NonNull
  public final ImageView ivGuideLogo;

  @NonNull
  public final ImageView ivMeetingMemberLimitCountFree;

  /**
   * Held as NXViewStub, the class bind casts this child to; a view of any other class under this
   * id makes bind fail with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final NXViewStub ivMeetingMemberLimitCountTrail;

  @NonNull
  public final AppCompatTextView tvMeetingMemberLimitCount;

  @NonNull
  public final AppCompatTextView tvMeetingMemberLimitCountExpansion;

  @NonNull
  public final TextView tvMeetingMemberLimitCountExpansionGuide;

  @NonNull
  public final TextView tvMeetingMemberLimitCountPromp;

  @NonNull
  public final AppCompatTextView tvMeetingRegisterCount;

  @NonNull
  public final TextView tvMeetingRegisterCountPromp;

  @NonNull
  public final AppCompatTextView tvMeetingTicketPrice;

  @NonNull
  public final TextView tvMeetingTicketPricePromp;

  /**
   * Arguments are taken by position, and several share a type (four ConstraintLayouts plus several
   * TextView and AppCompatTextView children). Reordering parameters here without reordering the
   * call in bind would still compile but would wire fields to the wrong views.
   */
  private EnrollCountMeetingInfoViewBinding(@NonNull EnrollCountMeetingInfoView rootView,
      @NonNull ConstraintLayout clMeetingGuide, @NonNull ConstraintLayout clMeetingMemberLimitCount,
      @NonNull ConstraintLayout clMeetingRegisterCount, @NonNull ConstraintLayout clMeetingTicketPrice,
      @NonNull ImageView ivCloseTips, @NonNull ImageView ivGuideLogo,
      @NonNull ImageView ivMeetingMemberLimitCountFree,
      @NonNull NXViewStub ivMeetingMemberLimitCountTrail,
      @NonNull AppCompatTextView tvMeetingMemberLimitCount,
      @NonNull AppCompatTextView tvMeetingMemberLimitCountExpansion,
      @NonNull TextView tvMeetingMemberLimitCountExpansionGuide,
      @NonNull TextView tvMeetingMemberLimitCountPromp,
      @NonNull AppCompatTextView tvMeetingRegisterCount,
      @NonNull TextView tvMeetingRegisterCountPromp,
      @NonNull AppCompatTextView tvMeetingTicketPrice,
      @NonNull TextView tvMeetingTicketPricePromp) {
    this.rootView = rootView;
    this.clMeetingGuide = clMeetingGuide;
    this.clMeetingMemberLimitCount = clMeetingMemberLimitCount;
    this.clMeetingRegisterCount = clMeetingRegisterCount;
    this.clMeetingTicketPrice = clMeetingTicketPrice;
    this.ivCloseTips = ivCloseTips;
    this.ivGuideLogo = ivGuideLogo;
    this.ivMeetingMemberLimitCountFree = ivMeetingMemberLimitCountFree;
    this.ivMeetingMemberLimitCountTrail = ivMeetingMemberLimitCountTrail;
    this.tvMeetingMemberLimitCount = tvMeetingMemberLimitCount;
    this.tvMeetingMemberLimitCountExpansion = tvMeetingMemberLimitCountExpansion;
    this.tvMeetingMemberLimitCountExpansionGuide = tvMeetingMemberLimitCountExpansionGuide;
    this.tvMeetingMemberLimitCountPromp = tvMeetingMemberLimitCountPromp;
    this.tvMeetingRegisterCount = tvMeetingRegisterCount;
    this.tvMeetingRegisterCountPromp = tvMeetingRegisterCountPromp;
    this.tvMeetingTicketPrice = tvMeetingTicketPrice;
    this.tvMeetingTicketPricePromp = tvMeetingTicketPricePromp;
  }

  /**
   * Returns the view that was passed to bind, so getRoot() and that view are the same object.
   */
  @Override
  @NonNull
  public EnrollCountMeetingInfoView getRoot() {
    return rootView;
  }

  /**
   * Looks up each required child under rootView with ViewBindings.findChildViewById, which
   * searches the descendants of rootView but not rootView itself. The checks run in a fixed order
   * and end at the first null, so only one missing view is reported even if several are absent.
   * rootView must be an EnrollCountMeetingInfoView, or the final cast throws ClassCastException
   * after every child was found.
   */
  @NonNull
  public static EnrollCountMeetingInfoViewBinding bind(@NonNull View rootView) {
    // Assigned before each search, so after a break it names the view that was absent. For
    // example, if clMeetingGuide is found but clMeetingMemberLimitCount is not, id equals
    // R.id.clMeetingMemberLimitCount when control leaves the block.
    int id;
    // Leaving this block means a required child view was not found.
    missingId: {
      id = R.id.clMeetingGuide;
      // Each cast assumes the view with this id has the stated class; a null result passes through
      // the cast unchanged, so the null check below still catches it.
      ConstraintLayout clMeetingGuide = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMeetingGuide == null) {
        break missingId;
      }

      id = R.id.clMeetingMemberLimitCount;
      ConstraintLayout clMeetingMemberLimitCount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMeetingMemberLimitCount == null) {
        break missingId;
      }

      id = R.id.clMeetingRegisterCount;
      ConstraintLayout clMeetingRegisterCount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMeetingRegisterCount == null) {
        break missingId;
      }

      id = R.id.clMeetingTicketPrice;
      ConstraintLayout clMeetingTicketPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMeetingTicketPrice == null) {
        break missingId;
      }

      id = R.id.ivCloseTips;
      ImageView ivCloseTips = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTips == null) {
        break missingId;
      }

      id = R.id.ivGuideLogo;
      ImageView ivGuideLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGuideLogo == null) {
        break missingId;
      }

      id = R.id.ivMeetingMemberLimitCountFree;
      ImageView ivMeetingMemberLimitCountFree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMeetingMemberLimitCountFree == null) {
        break missingId;
      }

      id = R.id.ivMeetingMemberLimitCountTrail;
      NXViewStub ivMeetingMemberLimitCountTrail = (NXViewStub) ViewBindings.findChildViewById(rootView, id);
      if (ivMeetingMemberLimitCountTrail == null) {
        break missingId;
      }

      id = R.id.tvMeetingMemberLimitCount;
      AppCompatTextView tvMeetingMemberLimitCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingMemberLimitCount == null) {
        break missingId;
      }

      id = R.id.tvMeetingMemberLimitCountExpansion;
      AppCompatTextView tvMeetingMemberLimitCountExpansion =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingMemberLimitCountExpansion == null) {
        break missingId;
      }

      id = R.id.tvMeetingMemberLimitCountExpansionGuide;
      TextView tvMeetingMemberLimitCountExpansionGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingMemberLimitCountExpansionGuide == null) {
        break missingId;
      }

      id = R.id.tvMeetingMemberLimitCountPromp;
      TextView tvMeetingMemberLimitCountPromp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingMemberLimitCountPromp == null) {
        break missingId;
      }

      id = R.id.tvMeetingRegisterCount;
      AppCompatTextView tvMeetingRegisterCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingRegisterCount == null) {
        break missingId;
      }

      id = R.id.tvMeetingRegisterCountPromp;
      TextView tvMeetingRegisterCountPromp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingRegisterCountPromp == null) {
        break missingId;
      }

      id = R.id.tvMeetingTicketPrice;
      AppCompatTextView tvMeetingTicketPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTicketPrice == null) {
        break missingId;
      }

      id = R.id.tvMeetingTicketPricePromp;
      TextView tvMeetingTicketPricePromp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTicketPricePromp == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the arguments follow the constructor's
      // parameter order exactly.
      return new EnrollCountMeetingInfoViewBinding((EnrollCountMeetingInfoView) rootView,
          clMeetingGuide, clMeetingMemberLimitCount, clMeetingRegisterCount, clMeetingTicketPrice,
          ivCloseTips, ivGuideLogo, ivMeetingMemberLimitCountFree, ivMeetingMemberLimitCountTrail,
          tvMeetingMemberLimitCount, tvMeetingMemberLimitCountExpansion,
          tvMeetingMemberLimitCountExpansionGuide, tvMeetingMemberLimitCountPromp,
          tvMeetingRegisterCount, tvMeetingRegisterCountPromp, tvMeetingTicketPrice,
          tvMeetingTicketPricePromp);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a missing layout child as a NullPointerException; nothing is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the meeting-info block of a webinar settings screen, rooted at a
 * WebinarSettingMeetingInfoView. It holds two ConstraintLayouts for enroll and guest, four images,
 * five texts, a RelativeLayout for tips, a Button and a WMTableItem. bind looks up all fourteen
 * children by ID in a fixed order and breaks to a single throw at the first one missing. The
 * binding is built only when all are present, and the caller supplies a root that already contains
 * these views.
 */
package schedule.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.WebinarSettingMeetingInfoView;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;

import androidx.viewbinding.ViewBindings;

public final class WebinarSettingMeetingInfoBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns the root's own view type.
   */
  @NonNull
  private final WebinarSettingMeetingInfoView rootView;

  @NonNull
  public final ConstraintLayout clWebinarSettingEnroll;

  @NonNull
  public final ConstraintLayout clWebinarSettingGuest;

  /**
   * The four image fields drop part of their IDs. ivEnrollAction is filled from
   * R.id.ivWebinarSettingEnrollAction, and likewise for ivEnrollIcon, ivGuestAction and
   * ivGuestIcon.
   */
  @NonNull
  public final ImageView ivEnrollAction;

  @NonNull
  public final ImageView ivEnrollIcon;

  @NonNull
  public final ImageView ivGuestAction;

  @NonNull
  public final ImageView ivGuestIcon;

  /**
   * bind casts the view with ID llWebinarSettingTips to RelativeLayout. A view of another type
   * there throws ClassCastException rather than reaching the null check.
   */
  @NonNull
  public final RelativeLayout llWebinarSettingTips;

  @NonNull
  public final WMTableItem tableItem;

  @NonNull
  public final TextView tvWebinarSettingEnrollState;

  @NonNull
  public final TextView tvWebinarSettingEnrollTitle;

  @NonNull
  public final TextView tvWebinarSettingGuestCount;

  @NonNull
  public final TextView tvWebinarSettingGuestTitle;

  @NonNull
  public final TextView tvWebinarSettingTipsDesc;

  /**
   * The cast in bind requires the view with ID tvWebinarSettingTipsLink to be a Button or a
   * subclass of it.
   */
  @NonNull
  public final Button tvWebinarSettingTipsLink;

  /**
   * Parameters come in the same order as the fields and the lookups in bind; the constructor is
   * private, so bind is the only way to build an instance.
   */
  private WebinarSettingMeetingInfoBinding(@NonNull WebinarSettingMeetingInfoView rootView,
      @NonNull ConstraintLayout clWebinarSettingEnroll,
      @NonNull ConstraintLayout clWebinarSettingGuest, @NonNull ImageView ivEnrollAction,
      @NonNull ImageView ivEnrollIcon, @NonNull ImageView ivGuestAction,
      @NonNull ImageView ivGuestIcon, @NonNull RelativeLayout llWebinarSettingTips,
      @NonNull WMTableItem tableItem, @NonNull TextView tvWebinarSettingEnrollState,
      @NonNull TextView tvWebinarSettingEnrollTitle, @NonNull TextView tvWebinarSettingGuestCount,
      @NonNull TextView tvWebinarSettingGuestTitle, @NonNull TextView tvWebinarSettingTipsDesc,
      @NonNull Button tvWebinarSettingTipsLink) {
    this.rootView = rootView;
    this.clWebinarSettingEnroll = clWebinarSettingEnroll;
    this.clWebinarSettingGuest = clWebinarSettingGuest;
    this.ivEnrollAction = ivEnrollAction;
    this.ivEnrollIcon = ivEnrollIcon;
    this.ivGuestAction = ivGuestAction;
    this.ivGuestIcon = ivGuestIcon;
    this.llWebinarSettingTips = llWebinarSettingTips;
    this.tableItem = tableItem;
    this.tvWebinarSettingEnrollState = tvWebinarSettingEnrollState;
    this.tvWebinarSettingEnrollTitle = tvWebinarSettingEnrollTitle;
    this.tvWebinarSettingGuestCount = tvWebinarSettingGuestCount;
    this.tvWebinarSettingGuestTitle = tvWebinarSettingGuestTitle;
    this.tvWebinarSettingTipsDesc = tvWebinarSettingTipsDesc;
    this.tvWebinarSettingTipsLink = tvWebinarSettingTipsLink;
  }

  @Override
  @NonNull
  public WebinarSettingMeetingInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static WebinarSettingMeetingInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so the throw below reports the view that stopped the chain.
    // For example, if only tableItem is missing, the first seven lookups succeed and id becomes
    // R.id.tableItem. The check then breaks, the message names that ID, and the remaining six
    // views are never searched.
    missingId: {
      id = R.id.clWebinarSettingEnroll;
      // When a view with this ID exists but is not a ConstraintLayout, the result is a
      // ClassCastException, not the missing-view exception.
      ConstraintLayout clWebinarSettingEnroll = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWebinarSettingEnroll == null) {
        break missingId;
      }

      id = R.id.clWebinarSettingGuest;
      ConstraintLayout clWebinarSettingGuest = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWebinarSettingGuest == null) {
        break missingId;
      }

      id = R.id.ivWebinarSettingEnrollAction;
      ImageView ivEnrollAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEnrollAction == null) {
        break missingId;
      }

      id = R.id.ivWebinarSettingEnrollIcon;
      ImageView ivEnrollIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEnrollIcon == null) {
        break missingId;
      }

      id = R.id.ivWebinarSettingGuestAction;
      ImageView ivGuestAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGuestAction == null) {
        break missingId;
      }

      id = R.id.ivWebinarSettingGuestIcon;
      ImageView ivGuestIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGuestIcon == null) {
        break missingId;
      }

      id = R.id.llWebinarSettingTips;
      RelativeLayout llWebinarSettingTips = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWebinarSettingTips == null) {
        break missingId;
      }

      id = R.id.tableItem;
      // The WMTableItem is cast directly, and its own children are not looked up here.
      WMTableItem tableItem = (WMTableItem) ViewBindings.findChildViewById(rootView, id);
      if (tableItem == null) {
        break missingId;
      }

      id = R.id.tvWebinarSettingEnrollState;
      TextView tvWebinarSettingEnrollState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWebinarSettingEnrollState == null) {
        break missingId;
      }

      id = R.id.tvWebinarSettingEnrollTitle;
      TextView tvWebinarSettingEnrollTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWebinarSettingEnrollTitle == null) {
        break missingId;
      }

      id = R.id.tvWebinarSettingGuestCount;
      TextView tvWebinarSettingGuestCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWebinarSettingGuestCount == null) {
        break missingId;
      }

      id = R.id.tvWebinarSettingGuestTitle;
      TextView tvWebinarSettingGuestTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWebinarSettingGuestTitle == null) {
        break missingId;
      }

      id = R.id.tvWebinarSettingTipsDesc;
      TextView tvWebinarSettingTipsDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWebinarSettingTipsDesc == null) {
        break missingId;
      }

      id = R.id.tvWebinarSettingTipsLink;
      Button tvWebinarSettingTipsLink = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tvWebinarSettingTipsLink == null) {
        break missingId;
      }

      // The root itself must be a WebinarSettingMeetingInfoView, or this cast throws even after
      // all fourteen lookups succeed.
      return new WebinarSettingMeetingInfoBinding((WebinarSettingMeetingInfoView) rootView,
          clWebinarSettingEnroll, clWebinarSettingGuest, ivEnrollAction, ivEnrollIcon, ivGuestAction,
          ivGuestIcon, llWebinarSettingTips, tableItem, tvWebinarSettingEnrollState,
          tvWebinarSettingEnrollTitle, tvWebinarSettingGuestCount, tvWebinarSettingGuestTitle,
          tvWebinarSettingTipsDesc, tvWebinarSettingTipsLink);
    }
    // Reached only through a break. The thrown NullPointerException carries the missing ID's
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gathers the thirty views of the meeting-details block (IPPBX, location, password, PSTN phone
 * numbers, a member-limit row and eight LayoutTemplateStub slots) into one object of final fields.
 * bind is the only entry point: it looks each view up under a given root in a fixed order, stops
 * at the first view that is absent, and throws with that view's resource name. Only when every
 * lookup succeeds does it call the private constructor, which stores the references unchanged.
 * There is no inflate method, so the caller must already hold an inflated root that contains all
 * these views.
 */
package schedule.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.PstnRecyclerView;
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutTemplateStub;
import com.tencent.wemeet.uikit.widget.button.WMInfoButton;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the private constructor. An instance therefore always
 * points at the same views and can only come from bind.
 */
public final class IppbxInfoBinding implements ViewBinding {
  /**
   * The exact view passed to bind; bind never casts it, so it stays a plain View and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final View rootView;

  /**
   * Found by id clIppbx and required to be a ConstraintLayout; clPassword, clPstn and
   * clPstnPassword follow the same rule.
   */
  @NonNull
  public final ConstraintLayout ippbxLayout;

  /**
   * Unlike its cl-prefixed neighbours, clLocation must be a LinearLayoutCompat, and so must
   * llLocationContent. Changing either view's class in the layout means changing the type here
   * too.
   */
  @NonNull
  public final LinearLayoutCompat locationLayout;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final ConstraintLayout pstnLayout;

  @NonNull
  public final LinearLayout pstnContentLayout;

  @NonNull
  public final ConstraintLayout pstnPasswordLayout;

  /**
   * This is one of eight LayoutTemplateStub fields (enrollCount, internalInvite, live,
   * meetingRoom, payOrderInfo, hostKey, webinarSetting, weworkInvite). bind requires every one of
   * them exactly like a plain view, and this class does nothing further with them.
   */
  @NonNull
  public final LayoutTemplateStub enrollCountStub;

  @NonNull
  public final WMInfoButton pstnPhoneInfoButton;

  @NonNull
  public final LayoutTemplateStub internalInviteStub;

  @NonNull
  public final LayoutTemplateStub liveStub;

  @NonNull
  public final LinearLayoutCompat locationContentLayout;

  @NonNull
  public final LayoutTemplateStub meetingRoomStub;

  @NonNull
  public final LayoutTemplateStub payOrderInfoStub;

  @NonNull
  public final TextView pstnMeetingMemberId;

  /**
   * Declared as PstnRecyclerView, so the view with id pstnPhoneNumbers must be that class or a
   * subclass of it.
   */
  @NonNull
  public final PstnRecyclerView pstnPhoneNumbers;

  @NonNull
  public final ImageButton pstnShowAllButton;

  @NonNull
  public final LayoutTemplateStub hostKeyStub;

  @NonNull
  public final TextView ippbxText;

  @NonNull
  public final TextView ippbxNumberText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView locationPromptText;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final TextView passwordPromptText;

  @NonNull
  public final TextView pstnNotAllowCallText;

  @NonNull
  public final TextView pstnPasswordText;

  @NonNull
  public final TextView pstnPasswordPromptText;

  @NonNull
  public final TextView pstnPhoneNumberPromptText;

  @NonNull
  public final LayoutTemplateStub webinarSettingStub;

  @NonNull
  public final LayoutTemplateStub weworkInviteStub;

  /**
   * Last field, last parameter and last lookup in bind. Keeping those three orders aligned keeps
   * the long constructor call in bind readable.
   */
  @NonNull
  public final WMTableItem memberLimitItem;

  /**
   * Takes rootView plus the 30 views in the order bind finds them, and assigns each to its field
   * without checks; bind has already ruled out nulls.
   */
  private IppbxInfoBinding(@NonNull View rootView, @NonNull ConstraintLayout ippbxLayout,
      @NonNull LinearLayoutCompat locationLayout, @NonNull ConstraintLayout passwordLayout,
      @NonNull ConstraintLayout pstnLayout, @NonNull LinearLayout pstnContentLayout,
      @NonNull ConstraintLayout pstnPasswordLayout, @NonNull LayoutTemplateStub enrollCountStub,
      @NonNull WMInfoButton pstnPhoneInfoButton, @NonNull LayoutTemplateStub internalInviteStub,
      @NonNull LayoutTemplateStub liveStub, @NonNull LinearLayoutCompat locationContentLayout,
      @NonNull LayoutTemplateStub meetingRoomStub, @NonNull LayoutTemplateStub payOrderInfoStub,
      @NonNull TextView pstnMeetingMemberId, @NonNull PstnRecyclerView pstnPhoneNumbers,
      @NonNull ImageButton pstnShowAllButton, @NonNull LayoutTemplateStub hostKeyStub,
      @NonNull TextView ippbxText, @NonNull TextView ippbxNumberText,
      @NonNull TextView locationText, @NonNull TextView locationPromptText,
      @NonNull TextView passwordText, @NonNull TextView passwordPromptText,
      @NonNull TextView pstnNotAllowCallText, @NonNull TextView pstnPasswordText,
      @NonNull TextView pstnPasswordPromptText, @NonNull TextView pstnPhoneNumberPromptText,
      @NonNull LayoutTemplateStub webinarSettingStub, @NonNull LayoutTemplateStub weworkInviteStub,
      @NonNull WMTableItem memberLimitItem) {
    this.rootView = rootView;
    this.ippbxLayout = ippbxLayout;
    this.locationLayout = locationLayout;
    this.passwordLayout = passwordLayout;
    this.pstnLayout = pstnLayout;
    this.pstnContentLayout = pstnContentLayout;
    this.pstnPasswordLayout = pstnPasswordLayout;
    this.enrollCountStub = enrollCountStub;
    this.pstnPhoneInfoButton = pstnPhoneInfoButton;
    this.internalInviteStub = internalInviteStub;
    this.liveStub = liveStub;
    this.locationContentLayout = locationContentLayout;
    this.meetingRoomStub = meetingRoomStub;
    this.payOrderInfoStub = payOrderInfoStub;
    this.pstnMeetingMemberId = pstnMeetingMemberId;
    this.pstnPhoneNumbers = pstnPhoneNumbers;
    this.pstnShowAllButton = pstnShowAllButton;
    this.hostKeyStub = hostKeyStub;
    this.ippbxText = ippbxText;
    this.ippbxNumberText = ippbxNumberText;
    this.locationText = locationText;
    this.locationPromptText = locationPromptText;
    this.passwordText = passwordText;
    this.passwordPromptText = passwordPromptText;
    this.pstnNotAllowCallText = pstnNotAllowCallText;
    this.pstnPasswordText = pstnPasswordText;
    this.pstnPasswordPromptText = pstnPasswordPromptText;
    this.pstnPhoneNumberPromptText = pstnPhoneNumberPromptText;
    this.webinarSettingStub = webinarSettingStub;
    this.weworkInviteStub = weworkInviteStub;
    this.memberLimitItem = memberLimitItem;
  }

  /**
   * Returns the root given to bind. The contract comes from the androidx ViewBinding interface, so
   * callers can handle any binding type the same way.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Builds the binding only if all 30 lookups under rootView succeed; there is no partial result
   * and no optional view.
   */
  @NonNull
  public static IppbxInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup. After a break, id still names the view that failed.
      id = R.id.clIppbx;
      // findChildViewById returns null when nothing under rootView has this id. If a view with the
      // id exists but is not a ConstraintLayout, the implicit cast on this assignment throws
      // ClassCastException, and no break happens.
      ConstraintLayout ippbxLayout = ViewBindings.findChildViewById(rootView, id);
      if (ippbxLayout == null) {
        break missingId;
      }

      id = R.id.clLocation;
      LinearLayoutCompat locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.clPassword;
      ConstraintLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.clPstn;
      ConstraintLayout pstnLayout = ViewBindings.findChildViewById(rootView, id);
      if (pstnLayout == null) {
        break missingId;
      }

      id = R.id.clPstnContent;
      // clPstnContent must be a plain LinearLayout, not the compat class used for the location
      // views.
      LinearLayout pstnContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (pstnContentLayout == null) {
        break missingId;
      }

      id = R.id.clPstnPassword;
      ConstraintLayout pstnPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (pstnPasswordLayout == null) {
        break missingId;
      }

      id = R.id.enrollCountStub;
      LayoutTemplateStub enrollCountStub = ViewBindings.findChildViewById(rootView, id);
      if (enrollCountStub == null) {
        break missingId;
      }

      id = R.id.infoBtnPstnPhoneInfo;
      // Must be a WMInfoButton; a view with this id of any other class fails with
      // ClassCastException here.
      WMInfoButton pstnPhoneInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (pstnPhoneInfoButton == null) {
        break missingId;
      }

      id = R.id.internalInviteStub;
      LayoutTemplateStub internalInviteStub = ViewBindings.findChildViewById(rootView, id);
      if (internalInviteStub == null) {
        break missingId;
      }

      id = R.id.liveStub;
      LayoutTemplateStub liveStub = ViewBindings.findChildViewById(rootView, id);
      if (liveStub == null) {
        break missingId;
      }

      id = R.id.llLocationContent;
      LinearLayoutCompat locationContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationContentLayout == null) {
        break missingId;
      }

      id = R.id.meetingRoomStub;
      LayoutTemplateStub meetingRoomStub = ViewBindings.findChildViewById(rootView, id);
      if (meetingRoomStub == null) {
        break missingId;
      }

      id = R.id.payOrderInfoStub;
      LayoutTemplateStub payOrderInfoStub = ViewBindings.findChildViewById(rootView, id);
      if (payOrderInfoStub == null) {
        break missingId;
      }

      id = R.id.pstnMeetingMemberId;
      TextView pstnMeetingMemberId = ViewBindings.findChildViewById(rootView, id);
      if (pstnMeetingMemberId == null) {
        break missingId;
      }

      id = R.id.pstnPhoneNumbers;
      // The custom PstnRecyclerView type is enforced at this assignment, in the same way as the
      // framework types.
      PstnRecyclerView pstnPhoneNumbers = ViewBindings.findChildViewById(rootView, id);
      if (pstnPhoneNumbers == null) {
        break missingId;
      }

      id = R.id.pstnShowAll;
      // pstnShowAll must be an ImageButton.
      ImageButton pstnShowAllButton = ViewBindings.findChildViewById(rootView, id);
      if (pstnShowAllButton == null) {
        break missingId;
      }

      id = R.id.stubHostKey;
      LayoutTemplateStub hostKeyStub = ViewBindings.findChildViewById(rootView, id);
      if (hostKeyStub == null) {
        break missingId;
      }

      // From here through tvPstnPhoneNumberPromp, all nine lookups expect a TextView.
      id = R.id.tvIppbx;
      TextView ippbxText = ViewBindings.findChildViewById(rootView, id);
      if (ippbxText == null) {
        break missingId;
      }

      id = R.id.tvIppbxNumber;
      TextView ippbxNumberText = ViewBindings.findChildViewById(rootView, id);
      if (ippbxNumberText == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tvLocationPromp;
      TextView locationPromptText = ViewBindings.findChildViewById(rootView, id);
      if (locationPromptText == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.tvPasswordPromp;
      TextView passwordPromptText = ViewBindings.findChildViewById(rootView, id);
      if (passwordPromptText == null) {
        break missingId;
      }

      id = R.id.tvPstnNotAllowCall;
      TextView pstnNotAllowCallText = ViewBindings.findChildViewById(rootView, id);
      if (pstnNotAllowCallText == null) {
        break missingId;
      }

      id = R.id.tvPstnPassword;
      TextView pstnPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (pstnPasswordText == null) {
        break missingId;
      }

      id = R.id.tvPstnPasswordPromp;
      TextView pstnPasswordPromptText = ViewBindings.findChildViewById(rootView, id);
      if (pstnPasswordPromptText == null) {
        break missingId;
      }

      id = R.id.tvPstnPhoneNumberPromp;
      TextView pstnPhoneNumberPromptText = ViewBindings.findChildViewById(rootView, id);
      if (pstnPhoneNumberPromptText == null) {
        break missingId;
      }

      id = R.id.webinarSettingStub;
      LayoutTemplateStub webinarSettingStub = ViewBindings.findChildViewById(rootView, id);
      if (webinarSettingStub == null) {
        break missingId;
      }

      id = R.id.weworkInviteStub;
      LayoutTemplateStub weworkInviteStub = ViewBindings.findChildViewById(rootView, id);
      if (weworkInviteStub == null) {
        break missingId;
      }

      id = R.id.wmMemberLimit;
      // The last check. If every earlier view is present and only wmMemberLimit is missing, the
      // exception names wmMemberLimit.
      WMTableItem memberLimitItem = ViewBindings.findChildViewById(rootView, id);
      if (memberLimitItem == null) {
        break missingId;
      }

      // Reached only when all 30 locals are non-null. The arguments follow the constructor's
      // parameter order exactly, and a swap between two views of the same type would compile
      // without error.
      return new IppbxInfoBinding(rootView, ippbxLayout, locationLayout, passwordLayout, pstnLayout, pstnContentLayout, pstnPasswordLayout, enrollCountStub, pstnPhoneInfoButton, internalInviteStub, liveStub, locationContentLayout, meetingRoomStub, payOrderInfoStub, pstnMeetingMemberId, pstnPhoneNumbers, pstnShowAllButton, hostKeyStub, ippbxText, ippbxNumberText, locationText, locationPromptText, passwordText, passwordPromptText, pstnNotAllowCallText, pstnPasswordText, pstnPasswordPromptText, pstnPhoneNumberPromptText, webinarSettingStub, weworkInviteStub, memberLimitItem);
    }
    // Turns the failing id into its full resource name, in the package:type/entry form, for the
    // message. This line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers need no throws clause, and
    // nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

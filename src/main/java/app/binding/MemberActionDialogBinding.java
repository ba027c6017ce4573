/*
 * Holds twenty-three child views of the in-meeting member action dialog as typed public fields.
 * inflate puts the dialog layout straight into the given parent and binds that parent, so the
 * parent, not a new view, becomes the root. bind also works on any view that already contains
 * these children. It looks them up one id at a time in a fixed order and returns a binding only if
 * all are found; otherwise it throws a NullPointerException naming the first missing id. The root
 * is kept as a plain View and never cast, so any container type works.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.base.widget.CircularImageView;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MultiDeviceIconShowLayout;

import androidx.viewbinding.ViewBindings;

public final class MemberActionDialogBinding implements ViewBinding {
  /**
   * Either the parent given to inflate or the view given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView appBotIcon;

  @NonNull
  public final TextView botDesc;

  /**
   * Typed as a plain View, so the layout may use any view class under botLine without breaking the
   * lookup.
   */
  @NonNull
  public final View botLine;

  @NonNull
  public final CircularImageView botLogoImg;

  @NonNull
  public final LinearLayout corpLayout;

  @NonNull
  public final CircularImageView corpLogoImg;

  @NonNull
  public final TextView corpName;

  @NonNull
  public final ImageView corpTipsIcon;

  @NonNull
  public final LinearLayout corpTipsLayout;

  @NonNull
  public final TextView corpTipsText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final AvatarView memberAvatar;

  @NonNull
  public final TextView memberTitle;

  @NonNull
  public final TextView memberUsername;

  @NonNull
  public final MemberMenuView memberMenuView;

  @NonNull
  public final FrameLayout flWeworkDepartmentContainer;

  @NonNull
  public final MultiDeviceIconShowLayout memberMenuMultiDevice;

  @NonNull
  public final TextView brief;

  @NonNull
  public final ConstraintLayout memberMenuContent;

  @NonNull
  public final ConstraintLayout allowMultiDeviceLayout;

  @NonNull
  public final ImageView multiDeviceImage;

  @NonNull
  public final TextView multiDeviceText;

  /**
   * Even the spacer is required: if the layout drops the view with id space, bind fails like it
   * would for any other missing view.
   */
  @NonNull
  public final Space space;

  /**
   * Parameters follow the order in which bind finds the views, not the field order; with seven
   * TextView and four ImageView parameters, swapping two of the same type would still compile but
   * bind the wrong views.
   */
  private MemberActionDialogBinding(@NonNull View rootView, @NonNull TextView botDesc,
      @NonNull View botLine, @NonNull CircularImageView botLogoImg, @NonNull LinearLayout corpLayout,
      @NonNull CircularImageView corpLogoImg, @NonNull TextView corpName,
      @NonNull ImageView corpTipsIcon, @NonNull LinearLayout corpTipsLayout,
      @NonNull TextView corpTipsText, @NonNull FrameLayout flWeworkDepartmentContainer,
      @NonNull ImageView closeImage, @NonNull ConstraintLayout allowMultiDeviceLayout,
      @NonNull ImageView appBotIcon, @NonNull AvatarView memberAvatar,
      @NonNull ConstraintLayout memberMenuContent,
      @NonNull MultiDeviceIconShowLayout memberMenuMultiDevice,
      @NonNull MemberMenuView memberMenuView, @NonNull ImageView multiDeviceImage,
      @NonNull TextView multiDeviceText, @NonNull Space space, @NonNull TextView brief,
      @NonNull TextView memberTitle, @NonNull TextView memberUsername) {
    // Each parameter goes to the field of the same name, so the order of these assignments does
    // not matter; only the argument order at the call in bind does.
    this.rootView = rootView;
    this.botDesc = botDesc;
    this.botLine = botLine;
    this.botLogoImg = botLogoImg;
    this.corpLayout = corpLayout;
    this.corpLogoImg = corpLogoImg;
    this.corpName = corpName;
    this.corpTipsIcon = corpTipsIcon;
    this.corpTipsLayout = corpTipsLayout;
    this.corpTipsText = corpTipsText;
    this.closeImage = closeImage;
    this.appBotIcon = appBotIcon;
    this.memberAvatar = memberAvatar;
    this.memberTitle = memberTitle;
    this.memberUsername = memberUsername;
    this.memberMenuView = memberMenuView;
    this.flWeworkDepartmentContainer = flWeworkDepartmentContainer;
    this.memberMenuMultiDevice = memberMenuMultiDevice;
    this.brief = brief;
    this.memberMenuContent = memberMenuContent;
    this.allowMultiDeviceLayout = allowMultiDeviceLayout;
    this.multiDeviceImage = multiDeviceImage;
    this.multiDeviceText = multiDeviceText;
    this.space = space;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Parent is required because the layout is inflated into it and bind then searches it; a null
   * parent is rejected up front with the message parent.
   */
  @NonNull
  public static MemberActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a root given, this inflate call attaches the new views to parent and returns parent
    // itself, so its return value is not needed.
    inflater.inflate(com.tencent.wemeet.module.base.R.layout.dialog_inmeeting_member_action, parent);
    return bind(parent);
  }

  @NonNull
  public static MemberActionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks to the code after it, where id still holds the id
    // just tried, so one throw site serves all twenty-three checks.
    missingId: {
      // Lookups run in the alphabetical order of their id names, so when several views are absent
      // the first one in this order is reported; if both botLine and tvBrief are missing, the
      // error names botLine.
      id = com.tencent.wemeet.module.base.R.id.botDesc;
      TextView botDesc = ViewBindings.findChildViewById(rootView, id);
      if (botDesc == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.botLine;
      View botLine = ViewBindings.findChildViewById(rootView, id);
      if (botLine == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.botLogoImg;
      CircularImageView botLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (botLogoImg == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.corpLl;
      LinearLayout corpLayout = ViewBindings.findChildViewById(rootView, id);
      if (corpLayout == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.corpLogoImg;
      CircularImageView corpLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (corpLogoImg == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.corpNameText;
      TextView corpName = ViewBindings.findChildViewById(rootView, id);
      if (corpName == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.corpTipsIcon;
      ImageView corpTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (corpTipsIcon == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.corpTipsLl;
      LinearLayout corpTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (corpTipsLayout == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.corpTipsText;
      TextView corpTipsText = ViewBindings.findChildViewById(rootView, id);
      if (corpTipsText == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.flWeworkDepartmentContainer;
      FrameLayout flWeworkDepartmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWeworkDepartmentContainer == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.imgClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.ivAllowMultiDevice;
      // ivAllowMultiDevice is bound as a ConstraintLayout despite its name; the generic lookup
      // casts to that type, so a view of another class under this id throws ClassCastException
      // here instead of the missing-id error.
      ConstraintLayout allowMultiDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (allowMultiDeviceLayout == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.ivAppBot;
      ImageView appBotIcon = ViewBindings.findChildViewById(rootView, id);
      if (appBotIcon == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.memberAvatar;
      AvatarView memberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (memberAvatar == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.memberMenuDialogContent;
      ConstraintLayout memberMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (memberMenuContent == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.memberMenuMultiDevice;
      MultiDeviceIconShowLayout memberMenuMultiDevice = ViewBindings.findChildViewById(rootView, id);
      if (memberMenuMultiDevice == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.memberMenuView;
      MemberMenuView memberMenuView = ViewBindings.findChildViewById(rootView, id);
      if (memberMenuView == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.multiDeviceImageView;
      ImageView multiDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (multiDeviceImage == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.multiDeviceTextView;
      TextView multiDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (multiDeviceText == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.tvBrief;
      TextView brief = ViewBindings.findChildViewById(rootView, id);
      if (brief == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.tvMemberTitle;
      TextView memberTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberTitle == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.tvMemberUsername;
      TextView memberUsername = ViewBindings.findChildViewById(rootView, id);
      if (memberUsername == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null, so every @NonNull field is
      // set.
      return new MemberActionDialogBinding(rootView, botDesc, botLine, botLogoImg, corpLayout,
          corpLogoImg, corpName, corpTipsIcon, corpTipsLayout, corpTipsText, flWeworkDepartmentContainer,
          closeImage, allowMultiDeviceLayout, appBotIcon, memberAvatar, memberMenuContent,
          memberMenuMultiDevice, memberMenuView, multiDeviceImage, multiDeviceText, space, brief,
          memberTitle, memberUsername);
    }
    // Resolves the failing numeric id to its package:type/entry resource name, so the message ends
    // in something like id/memberAvatar instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a card layout holding thirty views to final fields: a Button, text views, image views, and
 * ConstraintLayout and LinearLayoutCompat containers. inflate attaches the layout into the
 * caller's parent and binds that parent, so the parent is the root; bind can also be called
 * directly on an already inflated hierarchy. Views are looked up in a fixed order and the binding
 * is built only when all thirty exist. The first absent ID is reported in a NullPointerException,
 * and a view of an incompatible class fails with a ClassCastException.
 */
package meeting.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.util.R;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable once built: every field is final and the private constructor is reachable only through
 * bind.
 */
public final class ViewCardBinding implements ViewBinding {
  /**
   * Accepted as any View. A root that is not a ViewGroup has no children to search, so bind fails
   * on the first lookup and names R.id.btnJoin.
   */
  @NonNull
  private final View rootView;

  /**
   * Declared as Button, so the view with this ID must be a Button or a subclass; a plain TextView
   * there would throw ClassCastException during bind.
   */
  @NonNull
  public final Button btnJoin;

  @NonNull
  public final ConstraintLayout clRightButtons;

  @NonNull
  public final ConstraintLayout clTitleContainer;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final ImageView ivRingIcon;

  /**
   * leftLines, llLineThreeContainer and llLineTwoContainer are LinearLayoutCompat from AppCompat,
   * so the layout must use that class or a subclass for them.
   */
  @NonNull
  public final LinearLayoutCompat leftLines;

  /**
   * Typed as ConstraintLayout, unlike llLineTwoContainer and llLineThreeContainer, which are
   * LinearLayoutCompat. Each field's class must match the widget in the layout, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llExtraInfoContainer;

  @NonNull
  public final LinearLayoutCompat llLineThreeContainer;

  @NonNull
  public final LinearLayoutCompat llLineTwoContainer;

  @NonNull
  public final ImageView meetingArrow;

  @NonNull
  public final TextView tipContentTv;

  @NonNull
  public final TextView tipGuideTv;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final TextView tvExtraContent;

  @NonNull
  public final TextView tvExtraContentBegin;

  @NonNull
  public final TextView tvExtraContentEnd;

  @NonNull
  public final TextView tvExtraDesc;

  @NonNull
  public final TextView tvInnerPCULimitOver;

  @NonNull
  public final TextView tvInternalMeetingFlag;

  @NonNull
  public final TextView tvInvitationStatus;

  @NonNull
  public final TextView tvMeetingTypeFlag;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRingNum;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTextType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMelvitroHostingType;

  /**
   * Takes the root plus thirty views in the same order bind passes them. Many neighbouring
   * parameters share the TextView type, so a reordering there would compile but assign views to
   * the wrong fields.
   */
  private ViewCardBinding(@NonNull View rootView, @NonNull Button btnJoin,
      @NonNull ConstraintLayout clRightButtons, @NonNull ConstraintLayout clTitleContainer,
      @NonNull ImageView ivRightIcon, @NonNull ImageView ivRingIcon,
      @NonNull LinearLayoutCompat leftLines, @NonNull ConstraintLayout llExtraInfoContainer,
      @NonNull LinearLayoutCompat llLineThreeContainer,
      @NonNull LinearLayoutCompat llLineTwoContainer, @NonNull ImageView meetingArrow,
      @NonNull TextView tipContentTv, @NonNull TextView tipGuideTv,
      @NonNull TextView tvActivityName, @NonNull TextView tvExtraContent,
      @NonNull TextView tvExtraContentBegin, @NonNull TextView tvExtraContentEnd,
      @NonNull TextView tvExtraDesc, @NonNull TextView tvInnerPCULimitOver,
      @NonNull TextView tvInternalMeetingFlag, @NonNull TextView tvInvitationStatus,
      @NonNull TextView tvMeetingTypeFlag, @NonNull TextView tvNumber,
      @NonNull TextView tvPayStatus, @NonNull TextView tvRemark, @NonNull TextView tvRingNum,
      @NonNull TextView tvState, @NonNull TextView tvTextType, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvMelvitroHostingType) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.clRightButtons = clRightButtons;
    this.clTitleContainer = clTitleContainer;
    this.ivRightIcon = ivRightIcon;
    this.ivRingIcon = ivRingIcon;
    this.leftLines = leftLines;
    this.llExtraInfoContainer = llExtraInfoContainer;
    this.llLineThreeContainer = llLineThreeContainer;
    this.llLineTwoContainer = llLineTwoContainer;
    this.meetingArrow = meetingArrow;
    this.tipContentTv = tipContentTv;
    this.tipGuideTv = tipGuideTv;
    this.tvActivityName = tvActivityName;
    this.tvExtraContent = tvExtraContent;
    this.tvExtraContentBegin = tvExtraContentBegin;
    this.tvExtraContentEnd = tvExtraContentEnd;
    this.tvExtraDesc = tvExtraDesc;
    this.tvInnerPCULimitOver = tvInnerPCULimitOver;
    this.tvInternalMeetingFlag = tvInternalMeetingFlag;
    this.tvInvitationStatus = tvInvitationStatus;
    this.tvMeetingTypeFlag = tvMeetingTypeFlag;
    this.tvNumber = tvNumber;
    this.tvPayStatus = tvPayStatus;
    this.tvRemark = tvRemark;
    this.tvRingNum = tvRingNum;
    this.tvState = tvState;
    this.tvTextType = tvTextType;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvMelvitroHostingType = tvMelvitroHostingType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The null check runs before inflation, so a missing parent fails fast with the message parent
    // instead of inflating a detached view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is discarded: with a non-null parent the content is already attached, and
    // bind(parent) finds it among parent's children.
    inflater.inflate(R.layout.wm_view_card, parent);
    return bind(parent);
  }

  /**
   * findChildViewById checks each child of rootView in turn and returns the first descendant with
   * the ID, never rootView itself. If the parent already contains another view with one of these
   * IDs in an earlier child, that view is the one bound.
   */
  @NonNull
  public static ViewCardBinding bind(@NonNull View rootView) {
    // Declared without a value; the compiler accepts its use after the block because every break
    // follows an assignment to it.
    int id;
    // Every break lands after this block with id naming the lookup that failed. Worked case: with
    // all views present except tvPayStatus, the first twenty-two checks pass and the twenty-third
    // breaks with id equal to R.id.tvPayStatus. The message then ends with that ID's resource
    // name.
    missingId: {
      // Each R.id name here equals its field name, so renaming an ID in the layout means updating
      // the reference here; the field name need not change.
      id = R.id.btnJoin;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.clRightButtons;
      ConstraintLayout clRightButtons = ViewBindings.findChildViewById(rootView, id);
      if (clRightButtons == null) {
        break missingId;
      }

      id = R.id.clTitleContainer;
      ConstraintLayout clTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTitleContainer == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.ivRingIcon;
      ImageView ivRingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRingIcon == null) {
        break missingId;
      }

      id = R.id.leftLines;
      LinearLayoutCompat leftLines = ViewBindings.findChildViewById(rootView, id);
      if (leftLines == null) {
        break missingId;
      }

      id = R.id.llExtraInfoContainer;
      ConstraintLayout llExtraInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExtraInfoContainer == null) {
        break missingId;
      }

      id = R.id.llLineThreeContainer;
      LinearLayoutCompat llLineThreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLineThreeContainer == null) {
        break missingId;
      }

      id = R.id.llLineTwoContainer;
      LinearLayoutCompat llLineTwoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLineTwoContainer == null) {
        break missingId;
      }

      id = R.id.meetingArrow;
      ImageView meetingArrow = ViewBindings.findChildViewById(rootView, id);
      if (meetingArrow == null) {
        break missingId;
      }

      id = R.id.tipContentTv;
      TextView tipContentTv = ViewBindings.findChildViewById(rootView, id);
      if (tipContentTv == null) {
        break missingId;
      }

      id = R.id.tipGuideTv;
      TextView tipGuideTv = ViewBindings.findChildViewById(rootView, id);
      if (tipGuideTv == null) {
        break missingId;
      }

      id = R.id.tvActivityName;
      TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tvExtraContent;
      TextView tvExtraContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraContent == null) {
        break missingId;
      }

      id = R.id.tvExtraContentBegin;
      TextView tvExtraContentBegin = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraContentBegin == null) {
        break missingId;
      }

      id = R.id.tvExtraContentEnd;
      TextView tvExtraContentEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraContentEnd == null) {
        break missingId;
      }

      id = R.id.tvExtraDesc;
      TextView tvExtraDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDesc == null) {
        break missingId;
      }

      id = R.id.tvInnerPCULimitOver;
      TextView tvInnerPCULimitOver = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerPCULimitOver == null) {
        break missingId;
      }

      id = R.id.tvInternalMeetingFlag;
      TextView tvInternalMeetingFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalMeetingFlag == null) {
        break missingId;
      }

      id = R.id.tvInvitationStatus;
      TextView tvInvitationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationStatus == null) {
        break missingId;
      }

      id = R.id.tvMeetingTypeFlag;
      TextView tvMeetingTypeFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTypeFlag == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPayStatus;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRingNum;
      TextView tvRingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRingNum == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTextType;
      TextView tvTextType = ViewBindings.findChildViewById(rootView, id);
      if (tvTextType == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Looked up last, so it is reported as missing only when all twenty-nine earlier views were
      // found.
      id = R.id.tvMelvitroHostingType;
      TextView tvMelvitroHostingType = ViewBindings.findChildViewById(rootView, id);
      if (tvMelvitroHostingType == null) {
        break missingId;
      }

      // Reached only from inside the block after all thirty views are known non-null, so every
      // @NonNull field holds a real view.
      return new ViewCardBinding(rootView, btnJoin, clRightButtons, clTitleContainer, ivRightIcon,
          ivRingIcon, leftLines, llExtraInfoContainer, llLineThreeContainer, llLineTwoContainer,
          meetingArrow, tipContentTv, tipGuideTv, tvActivityName, tvExtraContent, tvExtraContentBegin,
          tvExtraContentEnd, tvExtraDesc, tvInnerPCULimitOver, tvInternalMeetingFlag,
          tvInvitationStatus, tvMeetingTypeFlag, tvNumber, tvPayStatus, tvRemark, tvRingNum, tvState,
          tvTextType, tvTime, tvTitle, tvMelvitroHostingType);
    }
    // getResourceName gives the package:type/entry form of id. This line is only reached after a
    // break, so id is always initialised here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

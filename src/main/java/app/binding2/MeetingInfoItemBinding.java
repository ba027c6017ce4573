/*
 * Holds typed references to the child views of one inflated layout so callers can reach each view
 * without their own id lookups. Instances come only from inflate or bind. Inflate attaches the
 * layout's views to a required parent and then binds that parent. Bind walks a fixed list of 26
 * ids under a root and fails on the first id it cannot find. Every field is final and set once, so
 * a binding stays tied to the view tree it was built from and must be rebuilt if that tree is
 * replaced.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.CopyTextViewGroup;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the constructor is
 * private, so the static factories are the only way to get an instance.
 */
public final class MeetingInfoItemBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; for a binding made by inflate this is the caller's parent
   * group, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView copyMeetingCode;

  @NonNull
  public final LinearLayout copyMeetingCodeGroup;

  @NonNull
  public final ImageView copyMeetingUrl;

  @NonNull
  public final CopyTextViewGroup copyMeetingUrlGroup;

  @NonNull
  public final TextView creatorNickname;

  @NonNull
  public final RelativeLayout creatorNicknameGroup;

  @NonNull
  public final TextView creatorNicknameTitle;

  @NonNull
  public final TextView meetingCode;

  @NonNull
  public final RelativeLayout meetingCodeGroup;

  @NonNull
  public final TextView meetingCodeTitle;

  @NonNull
  public final TextView meetingInternalTips;

  @NonNull
  public final TextView meetingPassword;

  @NonNull
  public final RelativeLayout meetingPasswordGroup;

  @NonNull
  public final TextView meetingPasswordTitle;

  @NonNull
  public final TextView meetingPstnPassword;

  @NonNull
  public final RelativeLayout meetingPstnPasswordGroup;

  @NonNull
  public final TextView meetingPstnPasswordTitle;

  @NonNull
  public final TextView meetingUrl;

  @NonNull
  public final RelativeLayout meetingUrlGroup;

  @NonNull
  public final TextView meetingUrlTitle;

  @NonNull
  public final ConstraintLayout organizerGroup;

  @NonNull
  public final TextView organizerName;

  @NonNull
  public final TextView organizerTitle;

  @NonNull
  public final RelativeLayout participateGroup;

  @NonNull
  public final TextView participateId;

  @NonNull
  public final TextView participateTitle;

  private MeetingInfoItemBinding(@NonNull View rootView, @NonNull ImageView copyMeetingCode,
      @NonNull LinearLayout copyMeetingCodeGroup, @NonNull ImageView copyMeetingUrl,
      @NonNull CopyTextViewGroup copyMeetingUrlGroup, @NonNull TextView creatorNickname,
      @NonNull RelativeLayout creatorNicknameGroup, @NonNull TextView creatorNicknameTitle,
      @NonNull TextView meetingCode, @NonNull RelativeLayout meetingCodeGroup,
      @NonNull TextView meetingCodeTitle, @NonNull TextView meetingInternalTips,
      @NonNull TextView meetingPassword, @NonNull RelativeLayout meetingPasswordGroup,
      @NonNull TextView meetingPasswordTitle, @NonNull TextView meetingPstnPassword,
      @NonNull RelativeLayout meetingPstnPasswordGroup, @NonNull TextView meetingPstnPasswordTitle,
      @NonNull TextView meetingUrl, @NonNull RelativeLayout meetingUrlGroup,
      @NonNull TextView meetingUrlTitle, @NonNull ConstraintLayout organizerGroup,
      @NonNull TextView organizerName, @NonNull TextView organizerTitle,
      @NonNull RelativeLayout participateGroup, @NonNull TextView participateId,
      @NonNull TextView participateTitle) {
    this.rootView = rootView;
    this.copyMeetingCode = copyMeetingCode;
    this.copyMeetingCodeGroup = copyMeetingCodeGroup;
    this.copyMeetingUrl = copyMeetingUrl;
    this.copyMeetingUrlGroup = copyMeetingUrlGroup;
    this.creatorNickname = creatorNickname;
    this.creatorNicknameGroup = creatorNicknameGroup;
    this.creatorNicknameTitle = creatorNicknameTitle;
    this.meetingCode = meetingCode;
    this.meetingCodeGroup = meetingCodeGroup;
    this.meetingCodeTitle = meetingCodeTitle;
    this.meetingInternalTips = meetingInternalTips;
    this.meetingPassword = meetingPassword;
    this.meetingPasswordGroup = meetingPasswordGroup;
    this.meetingPasswordTitle = meetingPasswordTitle;
    this.meetingPstnPassword = meetingPstnPassword;
    this.meetingPstnPasswordGroup = meetingPstnPasswordGroup;
    this.meetingPstnPasswordTitle = meetingPstnPasswordTitle;
    this.meetingUrl = meetingUrl;
    this.meetingUrlGroup = meetingUrlGroup;
    this.meetingUrlTitle = meetingUrlTitle;
    this.organizerGroup = organizerGroup;
    this.organizerName = organizerName;
    this.organizerTitle = organizerTitle;
    this.participateGroup = participateGroup;
    this.participateId = participateId;
    this.participateTitle = participateTitle;
  }

  /**
   * Returns the same view on every call; after inflate it is the parent group, which may also hold
   * views that are not part of this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the layout's views are attached straight into it and the parent then
   * serves as the binding root; there is no attach flag, so the views always join the parent.
   */
  @NonNull
  public static MeetingInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the new views to it; the returned
    // view is not kept because bind searches from parent instead.
    inflater.inflate(R.layout.inmeeting_meetinginfo_item, parent);
    // Binding from parent means the lookups run over all of parent's children, including any it
    // held before this call.
    return bind(parent);
  }

  /**
   * Builds the binding only if every required view is found under rootView, checking ids in a
   * fixed order; the first lookup that yields null ends the search and is the only id named in the
   * exception, so each call reports at most one missing view.
   */
  @NonNull
  public static MeetingInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // The labeled block is the single exit for every failed lookup: break skips the constructor
    // call and falls to the error path below, while success returns from inside the block, so code
    // after the block runs only on failure.
    missingId: {
      id = R.id.copyMeetingCode;
      // findChildViewById searches the children of rootView rather than rootView itself, so an id
      // set on the root view counts as missing; if a view is found but has another class, the cast
      // throws ClassCastException instead of reaching the null check.
      ImageView copyMeetingCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (copyMeetingCode == null) {
        break missingId;
      }

      id = R.id.copyMeetingCodeGroup;
      LinearLayout copyMeetingCodeGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (copyMeetingCodeGroup == null) {
        break missingId;
      }

      id = R.id.copyMeetingUrl;
      ImageView copyMeetingUrl = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (copyMeetingUrl == null) {
        break missingId;
      }

      id = R.id.copyMeetingUrlGroup;
      // CopyTextViewGroup is an app widget, so the layout must declare that class or a subclass at
      // this id for the cast to pass.
      CopyTextViewGroup copyMeetingUrlGroup = (CopyTextViewGroup) ViewBindings.findChildViewById(rootView, id);
      if (copyMeetingUrlGroup == null) {
        break missingId;
      }

      id = R.id.creatorNickname;
      TextView creatorNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (creatorNickname == null) {
        break missingId;
      }

      id = R.id.creatorNicknameGroup;
      RelativeLayout creatorNicknameGroup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (creatorNicknameGroup == null) {
        break missingId;
      }

      id = R.id.creatorNicknameTitle;
      TextView creatorNicknameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (creatorNicknameTitle == null) {
        break missingId;
      }

      // Order decides which id is reported: if both meetingCode and meetingUrl were absent, the
      // exception would name meetingCode, because it is checked first and the block exits there.
      id = R.id.meetingCode;
      TextView meetingCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meetingCode == null) {
        break missingId;
      }

      id = R.id.meetingCodeGroup;
      RelativeLayout meetingCodeGroup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (meetingCodeGroup == null) {
        break missingId;
      }

      id = R.id.meetingCodeTitle;
      TextView meetingCodeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meetingCodeTitle == null) {
        break missingId;
      }

      id = R.id.meetingInternalTips;
      TextView meetingInternalTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meetingInternalTips == null) {
        break missingId;
      }

      id = R.id.meetingPassword;
      TextView meetingPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meetingPassword == null) {
        break missingId;
      }

      id = R.id.meetingPasswordGroup;
      RelativeLayout meetingPasswordGroup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (meetingPasswordGroup == null) {
        break missingId;
      }

      id = R.id.meetingPasswordTitle;
      TextView meetingPasswordTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meetingPasswordTitle == null) {
        break missingId;
      }

      id = R.id.meetingPstnPassword;
      TextView meetingPstnPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meetingPstnPassword == null) {
        break missingId;
      }

      id = R.id.meetingPstnPasswordGroup;
      RelativeLayout meetingPstnPasswordGroup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (meetingPstnPasswordGroup == null) {
        break missingId;
      }

      id = R.id.meetingPstnPasswordTitle;
      TextView meetingPstnPasswordTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meetingPstnPasswordTitle == null) {
        break missingId;
      }

      id = R.id.meetingUrl;
      TextView meetingUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meetingUrl == null) {
        break missingId;
      }

      id = R.id.meetingUrlGroup;
      RelativeLayout meetingUrlGroup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (meetingUrlGroup == null) {
        break missingId;
      }

      id = R.id.meetingUrlTitle;
      TextView meetingUrlTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meetingUrlTitle == null) {
        break missingId;
      }

      id = R.id.organizerGroup;
      // ConstraintLayout comes from the androidx library, so a view of this id must be that class
      // or a subclass for the cast to succeed.
      ConstraintLayout organizerGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (organizerGroup == null) {
        break missingId;
      }

      id = R.id.organizerName;
      TextView organizerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (organizerName == null) {
        break missingId;
      }

      id = R.id.organizerTitle;
      TextView organizerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (organizerTitle == null) {
        break missingId;
      }

      id = R.id.participateGroup;
      RelativeLayout participateGroup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (participateGroup == null) {
        break missingId;
      }

      id = R.id.participateId;
      TextView participateId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (participateId == null) {
        break missingId;
      }

      id = R.id.participateTitle;
      TextView participateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (participateTitle == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null, so the constructor never receives a
      // null argument.
      return new MeetingInfoItemBinding(rootView, copyMeetingCode, copyMeetingCodeGroup,
          copyMeetingUrl, copyMeetingUrlGroup, creatorNickname, creatorNicknameGroup,
          creatorNicknameTitle, meetingCode, meetingCodeGroup, meetingCodeTitle,
          meetingInternalTips, meetingPassword, meetingPasswordGroup, meetingPasswordTitle,
          meetingPstnPassword, meetingPstnPasswordGroup, meetingPstnPasswordTitle, meetingUrl,
          meetingUrlGroup, meetingUrlTitle, organizerGroup, organizerName, organizerTitle,
          participateGroup, participateId, participateTitle);
    }
    // id still holds the value set just before the failed lookup; getResourceName expands it to
    // the full package:type/entry name for the message and throws Resources.NotFoundException if
    // the id is unknown to these resources. The local String may share its name with the label
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing an unchecked NullPointerException here makes a layout mismatch fail at bind time
    // rather than as a null dereference later in the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
